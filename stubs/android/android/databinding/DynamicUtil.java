// Stand-in for the android.databinding runtime (com.android.databinding:library), which is not served.
package android.databinding;

public class DynamicUtil {
    /** A null Integer reads as 0. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** A null Boolean reads as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
