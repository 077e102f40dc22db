/*
 * Tests the app's network layer against a live server. A Probe interface built by
 * RxServiceGenerator posts to any address, and errorCode runs each call through RxProgressObserver
 * and RxHttpCallback with a stub RequestView to capture the code handed to showError. The tests
 * check that an HTTP 404 and a refused connection (mapped to 600) reach the view, that a network
 * interceptor on the shared OkHttp builder sees which token header each request carries, and that
 * an invalid stored token shows the login prompt. The @After hook clears stored preferences so
 * every test starts signed out.
 */
package com.calnorel.jianwei;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calnorel.jianwei.model.TokenModel;
import com.calnorel.jianwei.module.login.LoginActivity;
import com.calnorel.jianwei.module.mine.AttentionActivity;
import com.calnorel.jianwei.util.AppPreferences;
import com.calnorel.jianwei.util.SPUtil;
import com.norrevo.network.ApiUrls;
import com.norrevo.network.RxHttpCallback;
import com.norrevo.network.RxHttpResponse;
import com.norrevo.network.RxProgressObserver;
import com.norrevo.network.RxServiceGenerator;
import com.norrevo.view.RequestView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import retrofit2.http.POST;
import retrofit2.http.Url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NetworkTest extends AppTestCase {

    /** Any address, through the app's Retrofit stack. */
    interface Probe {
        @POST
        Observable<RxHttpResponse<Void>> post(@Url String url);
    }

    @After
    public void loggedOut() {
        // storeSession in one test would otherwise leave a signed-in user for the next.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void callbackHandsTheViewTheHttpStatusOr600ForARefusedConnection() throws Exception {
        Probe probe = RxServiceGenerator.createService(Probe.class);
        int closed;
        // Port 0 lets the system pick a free port; closing the socket at once leaves a port that
        // normally refuses connections, which the callback reports as 600.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals(404, errorCode(probe.post(ApiUrls.HOST + "/no-such-page")));
        assertEquals(600, errorCode(probe.post("http://127.0.0.1:" + closed + "/api/Login")));
    }

    @Test
    public void aServiceSendsOnlyItsOwnToken() throws Exception {
        List<String> sent = new ArrayList<>();
        // String.valueOf turns a missing header into the string "null", so an untokened request
        // records "null".
        Interceptor wire = chain -> {
            sent.add(String.valueOf(chain.request().header("token")));
            return chain.proceed(chain.request());
        };
        // The interceptor goes on the shared builder so every service built from it is observed;
        // the finally block removes it so later tests are unaffected.
        sharedBuilder().networkInterceptors().add(wire);
        try {
            // This service is built with a token but never called; it only checks that its token
            // does not carry over to the next service.
            RxServiceGenerator.createServiceWithToken(Probe.class, "old");
            errorCode(RxServiceGenerator.createServiceWithToken(Probe.class, "").post(ApiUrls.HOST + "/no-such-page"));
        } finally {
            sharedBuilder().networkInterceptors().remove(wire);
        }
        // Collapsing to a set means every request, however many were sent, must have lacked the
        // header.
        assertEquals("each try goes without a token", Collections.singleton("null"), new HashSet<>(sent));
    }

    @Test
    public void serversLoginErrorShowsTheLoginPrompt() throws Exception {
        TokenModel user = newUser(newPhone());
        storeSession(user);
        // The suffix makes the stored token differ from the server's, so the list request is
        // answered with the server's login error.
        SPUtil.getInstance().setToken(user.getToken() + "-expired");
        AttentionActivity activity = start(AttentionActivity.class);
        View empty = activity.findViewById(R.id.emptyLayout);
        TextView action = empty.findViewById(com.fenvobex.emptylayout.res.R.id.empty_action);
        await(action::isShown);
        assertEquals(activity.getString(R.string.empty_no_data), ((TextView) empty.findViewById(
                com.fenvobex.emptylayout.res.R.id.empty_message)).getText().toString());
        assertEquals(activity.getString(R.string.empty_action), action.getText().toString());

        action.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Runs the call as the presenters do and returns the code the view was handed. */
    private static int errorCode(Observable<RxHttpResponse<Void>> call) throws Exception {
        // A real activity is built because the callback may ask the view for one through
        // getActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MIN_VALUE marks "no answer yet"; await polls until showError overwrites it.
        int[] code = {Integer.MIN_VALUE};
        RequestView view = new RequestView() {
            public void addDisposable(Disposable d) {}
            public void removeDisposable(Disposable d) {}
            public void showError(String msg, int c) { code[0] = c; }
            public void hideLoading() {}
            public void showLoading() {}
            public void showContent() {}
            public void showEmptyState() {}
            public Activity getActivity() { return activity; }
        };
        call.compose(new RxProgressObserver<Void>(view, false)).subscribe(new RxHttpCallback<Void>(view) {
            @Override
            public void onSuccess(RxHttpResponse<Void> response) {
                // Every call passed in here must fail, so reaching success fails the test.
                throw new AssertionError("the call should fail");
            }
        });
        await(() -> code[0] != Integer.MIN_VALUE);
        view.hideLoading(); // the callback holds the view weakly: keep it reachable until the answer
        return code[0];
    }
}
