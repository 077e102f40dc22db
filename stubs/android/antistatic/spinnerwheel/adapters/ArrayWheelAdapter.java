// Stand-in for android-spinnerwheel (antistatic.spinnerwheel), which is not served.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/** Shows the items of an array, each as its toString(). */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
