// Stand-in for the android.databinding runtime (com.android.databinding:library), which is not served.
package android.databinding;

/**
 * The component handed to every binding. The app's binding adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
