/*
 * Drives the app by hand inside Robolectric: main runs the run test through JUnitCore, and run
 * opens LandingPageActivity and then applies each command read from standard input to the view
 * tree of the dialog or activity on top. After most commands, settle advances the main looper,
 * pops finished activities (handing their result down and resuming the one beneath) and opens the
 * activities the app started. The screens deque and the lifecycles map must stay in step: open
 * adds to both and settle removes from both. print then lists the top screen's visible texts and
 * saves a numbered PNG of it.
 */
package com.calnorel.jianwei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Hosts the app in Robolectric as a phone would: starts the launcher activity, then reads one action a line from
 * standard input (tap ID, type ID TEXT, item ID POSITION, pull ID, scroll ID, swipe ID, allow, menu ID, back, wait MS,
 * show; swipe turns a pager's page, or drags a view up; a view is named by its id, words or description, with _ for
 * a space), follows the screens the app opens and, after each action, prints the screen on top and writes a PNG of it
 * to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class RunApp {
    /**
     * Back stack of live activities with the top at the head of the deque; once it is empty,
     * settle ends the process.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Controller for each activity in screens, kept so settle and open can later pause, stop,
     * restart or destroy that activity.
     */
    private final Map<Activity, ActivityController<? extends Activity>> lifecycles = new HashMap<>();
    /**
     * Screenshot counter; print pre-increments it, so files are numbered 01, 02, … and sort in the
     * order they were taken.
     */
    private int shots;

    public static void main(String[] args) {
        // Sets the property to its own value when one is given with -D, so the default applies
        // only when none was passed.
        System.setProperty("jianwei.host", System.getProperty("jianwei.host", "http://127.0.0.1:8080"));
        // Set before JUnitCore starts, so the Robolectric runner sees it when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Resetting java.util.logging removes its console handlers, so only this runner's lines
        // reach standard output.
        java.util.logging.LogManager.getLogManager().reset();
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Exit code 0 only on success; System.exit also ends the JVM if the app left threads
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The landing screen comes up first, as on a phone, and is printed before any command.
        open(Robolectric.buildActivity(LandingPageActivity.class));
        print();
        // Gives the landing screen 2500 ms of looper time to open its next screen before the first
        // command is read.
        settle(2500);
        // UTF-8, so non-ASCII words typed into fields or used to name views match what the app
        // shows.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            // At most three words, so the text for type keeps its spaces: "type title two words"
            // gives w[2] = "two words".
            String[] w = line.trim().split("\\s+", 3);
            // Resolved once per command, before acting; a showing dialog takes the place of the
            // activity.
            View root = top();
            try {
                switch (w[0]) {
                    case "tap": {
                        // A tap on a pager goes to its current page. The loop then climbs to the
                        // first clickable ancestor, so tapping a label inside a clickable row
                        // clicks the row.
                        View v = shown(find(root, w[1]));
                        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                        // If no ancestor is clickable, this is the last View parent reached;
                        // performClick still runs any click listener it has.
                        v.performClick();
                        break;
                    }
                    // A view that is not a TextView gives a ClassCastException, reported with "!";
                    // without a third word the field is cleared.
                    case "type": ((TextView) find(root, w[1])).setText(w.length > 2 ? w[2] : ""); break;
                    case "item": {
                        View list = find(root, w[1]);
                        // A non-numeric position raises NumberFormatException, which is an
                        // IllegalArgumentException and so is reported with "!".
                        int position = Integer.parseInt(w[2]);
                        // A RecyclerView has a holder only for positions currently laid out.
                        if (list instanceof RecyclerView) {
                            ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
                        } else {
                            AdapterView<?> cells = (AdapterView<?>) list;
                            // AdapterView children are counted from the first visible position:
                            // position 7 with first visible 5 clicks child 2.
                            cells.performItemClick(cells.getChildAt(position - cells.getFirstVisiblePosition()), position,
                                    cells.getItemIdAtPosition(position));
                        }
                        break;
                    }
                    // The named view must itself implement OnRefreshListener; onRefresh is called
                    // directly, with no drag gesture.
                    case "pull": ((SwipeRefreshLayout.OnRefreshListener) find(root, w[1])).onRefresh(); break;
                    // One large vertical offset brings a scrolling container to its end in a
                    // single step.
                    case "scroll": find(root, w[1]).scrollBy(0, 100_000); break;
                    case "swipe": {
                        View v = find(root, w[1]);
                        // A pager moves one page forward; the pager clamps past its last page.
                        if (v instanceof ViewPager) {
                            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1);
                        } else {
                            // Drags upward from the centre to half its height, in view-local
                            // coordinates at 0, 50 and 100 ms; a 400×720 view goes from (200, 360)
                            // to (200, 180).
                            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
                            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                            v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y / 2, 0));
                            v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y / 2, 0));
                        }
                        break;
                    }
                    case "allow": {
                        // Answers the top activity's last permission request: the permissions are
                        // granted in the shadow application, and the zero-filled result array
                        // equals PERMISSION_GRANTED for each one.
                        ShadowActivity.PermissionsRequest asked = shadowOf(screens.peek()).getLastRequestedPermission();
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                        screens.peek().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                                new int[asked.requestedPermissions.length]);
                        break;
                    }
                    // The menu item is named by its id resource name on the top activity.
                    case "menu": shadowOf(screens.peek()).clickMenuItem(id(w[1])); break;
                    // Goes to the activity even while a dialog shows.
                    case "back": screens.peek().onBackPressed(); break;
                    // wait and show skip the 300 ms settle below; wait already prints through
                    // settle.
                    case "wait": settle(Long.parseLong(w[1])); continue;
                    case "show": print(); continue;
                    // Unknown verbs are echoed with "?" and nothing runs.
                    default: System.out.println("? " + line); continue;
                }
            } catch (IllegalArgumentException | ClassCastException e) {
                System.out.println("! " + e.getMessage());
                continue;
            }
            // 300 ms lets the action's clicks, animations and replies finish, then follows screen
            // changes and prints.
            settle(300);
        }
    }

    /** Runs the main looper for the given time, letting network answers land, and follows started or closed screens. */
    private void settle(long millis) throws Exception {
        // Runs in 100 ms steps of looper time, so a non-negative millis gets at least that much
        // (300 gives steps at 0, 100, 200 and 300). The short real sleep lets background threads
        // deliver replies between steps.
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Pops every finished activity from the top and destroys it. Its result code and intent go
        // to the activity beneath, which is restarted and resumed as on returning to it.
        while (!screens.isEmpty() && screens.peek().isFinishing()) {
            Activity done = screens.pop();
            lifecycles.remove(done).pause().stop().destroy();
            if (!screens.isEmpty()) {
                shadowOf(screens.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
                lifecycles.get(screens.peek()).restart().start().resume();
                // Runs the work posted by resuming before the next finished check.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Intent next;
        // Every intent the app started becomes a new screen. The recursive settle follows a screen
        // that at once starts or finishes another.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component, such as a dial or share, leaves the app and is only
            // reported.
            if (next.getComponent() == null) {
                System.out.println("== outside the app: " + next);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            open(Robolectric.buildActivity(cls, next));
            settle(300);
        }
        // With nothing left on the stack, the app has closed and the process exits with 0.
        if (screens.isEmpty()) {
            System.out.println("== the app has closed");
            System.exit(0);
        }
        print();
    }

    /** The new screen comes up; the one under it, if still open, goes to the background. */
    private void open(ActivityController<? extends Activity> screen) {
        // A finishing screen below is left alone, since settle will pause, stop and destroy it.
        if (!screens.isEmpty() && !screens.peek().isFinishing()) lifecycles.get(screens.peek()).pause().stop();
        // setup takes the new activity through create, start, postCreate, resume and visible
        // before it is pushed.
        screens.push(screen.setup().get());
        lifecycles.put(screen.get(), screen);
    }

    private View top() {
        // The latest dialog stays returned after it is dismissed, so it counts as on top only
        // while isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : screens.peek().getWindow().getDecorView();
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name that is no id resource, and find then falls back to
        // text.
        return screens.peek().getResources().getIdentifier(name, "id", screens.peek().getPackageName());
    }

    /** A pager stands for the page it shows. */
    private static View shown(View v) {
        // The loop runs only for a ViewPager; the page shown is the child whose left edge equals
        // the pager's horizontal scroll (page 1 of a 400 px pager sits at 400 when scrollX is
        // 400). If none matches, the pager itself is used.
        for (int i = 0; v instanceof ViewPager && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getLeft() == v.getScrollX()) return ((ViewGroup) v).getChildAt(i);
        }
        return v;
    }

    /** A view by its id name, or else the shown view whose text or hint is the given words. */
    private View find(View root, String name) {
        // Order: id in the top root, then id in the activity window (a view behind a dialog), then
        // text on clickable views, then text on any view.
        View v = root.findViewById(id(name));
        if (v == null) v = screens.peek().getWindow().getDecorView().findViewById(id(name));
        if (v == null) v = byText(root, name.replace('_', ' '), true);
        if (v == null) v = byText(root, name.replace('_', ' '), false);
        if (v == null) throw new IllegalArgumentException("no view " + name + " on screen");
        return v;
    }

    /**
     * Depth-first search that skips invisible subtrees and matches the description, text or hint
     * exactly. With clickable true, a matching non-clickable view is passed over but its children
     * are still searched.
     */
    private View byText(View v, String text, boolean clickable) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean named = text.equals(String.valueOf(v.getContentDescription())) || v instanceof TextView
                && (text.contentEquals(((TextView) v).getText()) || text.equals(String.valueOf(((TextView) v).getHint())));
        if (named && (v.isClickable() || !clickable)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text, clickable);
            if (found != null) return found;
        }
        return null;
    }

    private void print() throws Exception {
        View root = top();
        // The header names the top activity and adds " (dialog)" when the root is a dialog's
        // window.
        System.out.println("== " + screens.peek().getClass().getSimpleName() + (root != screens.peek().getWindow()
                .getDecorView() ? " (dialog)" : ""));
        texts(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter advances even when nothing is saved, so file numbers can have gaps.
        File png = new File(dir, String.format("%02d-%s.png", ++shots, screens.peek().getClass().getSimpleName()));
        // A root not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing works because the class uses Robolectric's native graphics mode.
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [" + png + "]");
        }
    }

    /**
     * Lists each visible TextView that has text or a hint, prefixed with its id name; empty text
     * shows the hint in parentheses. Hidden subtrees are skipped whole, and indent is passed on
     * unchanged, so the list is flat.
     */
    private void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) {
            String name = "";
            if (v.getId() != View.NO_ID) try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id that has no resource name.
                name = v.getResources().getResourceEntryName(v.getId()) + ": ";
            } catch (RuntimeException noName) {
                // a view without a resource id
            }
            CharSequence text = ((TextView) v).getText();
            System.out.println(indent + name + (text.length() > 0 ? text : "(" + ((TextView) v).getHint() + ")"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
