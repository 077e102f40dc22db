// Stand-in for android-spinnerwheel (antistatic.spinnerwheel), which is not served.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/** A wheel whose items stand one above the other and scroll up and down. */
public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context) {
        super(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
