// Stand-in for android-spinnerwheel (antistatic.spinnerwheel), which is not served.
package antistatic.spinnerwheel.adapters;

/** The items a wheel shows. */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
