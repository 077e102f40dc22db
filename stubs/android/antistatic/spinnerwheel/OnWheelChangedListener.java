// Stand-in for android-spinnerwheel (antistatic.spinnerwheel), which is not served.
package antistatic.spinnerwheel;

/** Hears each change of a wheel's current item. */
public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
