/*
 * A progress dialog that shows its own layout, with an image spun endlessly about its centre and a
 * transparent window behind it. The views and the animation are created in onCreate. show starts
 * the spin and dismiss stops it.
 */
package com.fenvobex.emptylayout;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvobex.emptylayout.res.R;

public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
	}

	/**
	 * Stays null until onCreate runs; show and dismiss check it so that neither touches the image
	 * before the views exist.
	 */
	private RotateAnimation rotateAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		// The loading_dialog style is the dialog's theme (see the constructor); the progress is a spinner.
		setProgressStyle(STYLE_SPINNER);
		initViews();
	}

	private ImageView loadingImage;
	private TextView messageText;

	private void initViews() {
		loadingImage = findViewById(R.id.loading_image);
		messageText = findViewById(R.id.loading_message);
		// Pivots at half the width and half the height, so the image turns in place: 0 to 360
		// degrees every 750 ms, restarting forever.
		rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(750);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
		setCanceledOnTouchOutside(false);

		// The transparent background lets only the layout's own shapes show, without the default
		// dialog frame.
		getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	@Override
	public void show() {
		// The superclass call goes first because a dialog runs onCreate during its first show,
		// which creates the animation that the check below needs.
		super.show();
		if (rotateAnimation != null) {
			loadingImage.setAnimation(rotateAnimation);
			loadingImage.startAnimation(rotateAnimation);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (rotateAnimation != null) {
			loadingImage.clearAnimation();
		}
	}
}
