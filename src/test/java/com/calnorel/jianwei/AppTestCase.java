package com.calnorel.jianwei;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.jianwei.api.SmsApi;
import com.calnorel.jianwei.api.UserApi;
import com.calnorel.jianwei.model.TokenModel;
import com.calnorel.jianwei.model.UserModel;
import com.calnorel.jianwei.server.JianWeiServer;
import com.calnorel.jianwei.util.AppPreferences;
import com.norrevo.network.RxServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend replacement, started once for the whole test run on a free port of
 * 127.0.0.1, which the app reaches through its one setting (jianwei.host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp")
public abstract class AppTestCase {
    /** The password of every user newUser registers. */
    protected static final String PWD = "abc12345";
    /**
     * This collects everything printed to stdout, where the replacement server prints SMS codes.
     */
    private static final ByteArrayOutputStream SMS = new ByteArrayOutputStream();
    /**
     * The counter is seeded from the clock so that runs against a server still holding earlier
     * users rarely repeat a phone.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 10_000_000);

    static {
        // When jianwei.host is already set, neither the server nor the capture starts. SMS then
        // stays empty and smsCode returns null.
        if (System.getProperty("jianwei.host") == null) {
            try {
                PrintStream console = System.out;
                // Only println(String) also echoes to the console. The buffer sees all output,
                // flushed on each line.
                System.setOut(new PrintStream(SMS, true, "UTF-8") {
                    @Override
                    public void println(String line) {
                        super.println(line);
                        console.println(line);
                    }
                });
                // Port 0 lets the system pick a free port. Setting the property in the static
                // block puts it in place before any test builds a service.
                System.setProperty("jianwei.host", "http://127.0.0.1:" + JianWeiServer.start(0).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app keeps one preference store for the process: each test starts as a first launch, logged out. */
    @Before
    public void clearPreferences() {
        com.calnorel.jianwei.util.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @After
    public void tearDownGlide() {
        com.bumptech.glide.Glide.tearDown();
    }

    /** A phone number no test has used yet (13x, as the app's phone rule wants). */
    protected static String newPhone() {
        // The modulo keeps eight digits, so a counter of 12345 gives 13800012345. Numbers repeat
        // after 100 million.
        return String.format("138%08d", PHONES.incrementAndGet() % 100_000_000);
    }

    /** The last code the replacement's SMS gateway printed for this phone. */
    protected static String smsCode(String phone) throws Exception {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})").matcher(SMS.toString("UTF-8"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Runs the main looper for the given time while network answers land on it. */
    protected static void settle(long millis) throws InterruptedException {
        // Steps are inclusive of both ends, so settle(200) idles five 50 ms steps. The real sleep
        // lets network threads post their answers.
        for (long t = 0; t <= millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Settles until the condition holds, or fails after a few seconds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // 100 tries of settle(50), two steps each, give about 10 s of looper time and at least 2 s
        // of real sleep.
        for (int i = 0; i < 100; i++) {
            if (condition.call()) return;
            settle(50);
        }
        throw new AssertionError("the app never reached the expected state");
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app asked to open, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <T> T fragment(FragmentActivity activity, Class<T> cls) {
        // Only one level of child fragments is searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) return cls.cast(child);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + activity);
    }

    /** Registers the phone (password PWD) through the app's own SmsApi and UserApi. */
    protected static TokenModel newUser(String phone) throws Exception {
        // Registration reads the code from the captured log, so it needs the capture started
        // above.
        RxServiceGenerator.createService(SmsApi.class).getCode(phone, "0").blockingFirst();
        return RxServiceGenerator.createService(UserApi.class)
                .register(phone, PWD, PWD, smsCode(phone)).blockingFirst().data;
    }

    /** RxServiceGenerator's shared builder: its interceptors are on every service it makes from then on. */
    protected static OkHttpClient.Builder sharedBuilder() throws Exception {
        // This reads a private static field by name, so renaming it in RxServiceGenerator breaks
        // this helper.
        Field builder = RxServiceGenerator.class.getDeclaredField("okHttpBuilder");
        builder.setAccessible(true);
        return (OkHttpClient.Builder) builder.get(null);
    }

    /** Runs the action while a server that answers the path (for example "GetStoneOptions") with this JSON stands in. */
    protected static void answering(String path, String json, Callable<?> action) throws Exception {
        // Only requests whose path ends in "/" plus path get the canned answer. All others go on
        // to the real server.
        Interceptor canned = chain -> !chain.request().url().encodedPath().endsWith("/" + path) ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        sharedBuilder().interceptors().add(canned);
        try {
            action.call();
        } finally {
            // Removal happens in finally, so a failing action cannot leave the canned answer for
            // later tests.
            sharedBuilder().interceptors().remove(canned);
        }
    }

    /** Stores the session the way LoginPresenter does. */
    protected static void storeSession(TokenModel token) {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        UserModel model = new UserModel();
        // Only the user id is set on the stored user.
        model.setUserId(token.getId());
        prefs.setUserInfo(model);
        prefs.setToken(token.getToken());
    }

    /** The first view under root showing exactly this text; with shownOnly, the first such view that is on screen. */
    protected static TextView withText(View root, String text, boolean shownOnly) {
        // The root is checked before its children, so the first match in tree order wins. With no
        // match the result is null.
        if (root instanceof TextView && (!shownOnly || root.isShown())
                && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text, shownOnly);
            if (found != null) return found;
        }
        return null;
    }
}
