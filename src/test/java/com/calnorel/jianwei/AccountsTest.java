/*
 * Robolectric tests that drive the account screens through their real fragments and bindings:
 * login, two-step registration, password reset, the mine tab and the user-info form. Each test
 * checks the result both on screen and on the server through UserApi. loggedOut clears the
 * preferences before and after every test, so each one starts with no session. Form errors are
 * read back as snackbar text and compared with string resources looked up by name, while other
 * refusals are compared with literal text.
 */
package com.calnorel.jianwei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.jianwei.api.UserApi;
import com.calnorel.jianwei.databinding.*;
import com.calnorel.jianwei.model.*;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.info.UserInfoActivity;
import com.calnorel.jianwei.module.info.UserInfoFragment;
import com.calnorel.jianwei.module.login.LoginActivity;
import com.calnorel.jianwei.module.login.LoginFragment;
import com.calnorel.jianwei.module.mine.UserFragment;
import com.calnorel.jianwei.module.register.RegisterActivity;
import com.calnorel.jianwei.module.register.RegisterFragment;
import com.calnorel.jianwei.module.reset.ResetPwdActivity;
import com.calnorel.jianwei.module.reset.ResetPwdFragment;
import com.calnorel.jianwei.util.AppPreferences;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.norrevo.network.RxServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class AccountsTest extends AppTestCase {

    /**
     * Because it runs both before and after each test, no session carries over into the next test,
     * whatever order the tests run in.
     */
    @Before
    @After
    public void loggedOut() {
        prefs().clear();
    }

    @Test
    public void loginShowsTheWrongPasswordMessageThenOpensHomeAndStoresTheSession() throws Exception {
        String phone = newPhone();
        TokenModel user = newUser(phone);
        LoginFragment login = fragment(start(LoginActivity.class), LoginFragment.class);
        LoginBinding form = login.getMBinding();
        form.etPhone.setText(phone);
        form.etPassword.setText("abc99999");
        // abc99999 has letters and digits, so it gets past the form's checks; the refusal arrives
        // as literal text and no session is stored.
        assertEquals("手机号或密码错误", snack(() -> tap(login.getView(), R.string.c1_btn_login)));
        assertFalse(prefs().isLoggedIn());

        form.etPassword.setText(PWD);
        tap(login.getView(), R.string.c1_btn_login);
        // Login completes asynchronously, so the test waits for the stored session before checking
        // which screen opened.
        await(prefs()::isLoggedIn);
        opened(HomePageActivity.class);
        // The stored user id must match the account that was created, and the stored token must be
        // accepted by the server for a profile fetch.
        assertEquals(user.getId(), prefs().getUserInfo().getUserId());
        assertTrue(users().getUserInfo(user.getId(), prefs().getToken()).blockingFirst().success);
    }

    @Test
    public void registerInTwoStepsWithTheSmsCodeLogsInAndOpensHome() throws Exception {
        String phone = newPhone();
        RegisterFragment register = fragment(start(RegisterActivity.class), RegisterFragment.class);
        RegisterBinding form = register.getMBinding();
        form.phoneEdit.setText(phone);
        // Sending the code shows the success message and starts the countdown. The password fields
        // stay hidden until the code has been checked.
        assertEquals(message("snack_send_sms_success"), snack(form.sendCodeText::performClick));
        assertNotEquals("the countdown runs", message("lbl_get_code"), text(form.sendCodeText));
        assertFalse(form.pwdEdit.isShown());
        // the button leaves the screen and comes back: the stopped count resets it, and a new one runs
        ViewGroup row = (ViewGroup) form.sendCodeText.getParent();
        // The index is kept so that the button goes back to its old place in the row.
        int at = row.indexOfChild(form.sendCodeText);
        row.removeView(form.sendCodeText);
        await(form.sendCodeText::isEnabled);
        assertEquals(message("lbl_get_code"), text(form.sendCodeText));
        row.addView(form.sendCodeText, at);
        form.sendCodeText.startCountDown();
        // The first visible tick of a new count is 59s, and the button stays disabled while it
        // counts.
        await(() -> text(form.sendCodeText).equals("59s"));
        assertFalse(form.sendCodeText.isEnabled());

        // With the right code for this phone, Next reveals the password fields. The same password
        // entered twice then completes registration and logs in.
        form.codeEdit.setText(smsCode(phone));
        tap(register.getView(), R.string.tv_register_next);
        await(form.pwdEdit::isShown);
        form.pwdEdit.setText(PWD);
        form.pwdConfirmEdit.setText(PWD);
        tap(register.getView(), R.string.tv_register_commit);
        await(prefs()::isLoggedIn);
        opened(HomePageActivity.class);
        // The id and token the app stored for the new account must be accepted by the server.
        assertTrue(users().getUserInfo(prefs().getUserInfo().getUserId(), prefs().getToken()).blockingFirst().success);
    }

    @Test
    public void resetSetsANewPasswordThatThenLogsIn() throws Exception {
        String phone = newPhone();
        newUser(phone);
        ResetPwdActivity activity = start(ResetPwdActivity.class);
        ResetPwdFragment reset = fragment(activity, ResetPwdFragment.class);
        ResetPwdFragmentBinding form = reset.getMBinding();
        form.phoneEdit.setText(phone);
        form.sendCodeButton.performClick();
        // The label changing from its default text shows that the code request was accepted and
        // the countdown began.
        await(() -> !text(form.sendCodeButton).equals(message("lbl_get_code")));

        form.codeEdit.setText(smsCode(phone));
        form.pwdEdit.setText("xyz98765");
        // isFinishing is checked only after settling for 1600 ms, which gives the screen time to
        // close after its success message.
        assertEquals(message("snack_reset_success"), snack(() -> tap(reset.getView(), R.string.c1_btn_submit)));
        settle(1600);
        assertTrue(activity.isFinishing());
        // Afterwards the server accepts only the new password: xyz98765 logs in and the old PWD is
        // refused.
        assertTrue(users().login(phone, "xyz98765").blockingFirst().success);
        assertFalse(users().login(phone, PWD).blockingFirst().success);
    }

    @Test
    public void mineTabOffersLoginOrShowsTheUsersDataAndLogoutAsksFirstThenClearsTheSessionAndOpensLogin() throws Exception {
        UserFragment out = mineTab(start(HomePageActivity.class));
        // With no session, the shop-name field shows the not-logged-in text and the logout entry
        // is hidden.
        assertEquals(message("string_not_login"), text(out.getBinding().tvShopNameValue));
        assertFalse(withText(out.getView(), message("c1_menu_logout"), false).isShown());
        tap(out.getView(), R.string.c1_menu_login);
        opened(LoginActivity.class);
        tap(out.getView(), R.string.c1_menu_register);
        opened(RegisterActivity.class);
        // Opening the register screen from the logged-out tab also finishes the home activity.
        assertTrue(out.getActivity().isFinishing());

        String phone = newPhone();
        // The session is stored before HomePageActivity starts, so the tab loads this user's data.
        storeSession(newUser(phone));
        HomePageActivity home = start(HomePageActivity.class);
        UserFragment mine = mineTab(home);
        FgUserBinding shown = mine.getBinding();
        // The phone arrives asynchronously, so the test waits for it before checking the other
        // fields.
        await(() -> text(shown.tvPhoneValue).equals(phone));
        assertEquals("unfilled fields show the default", message("string_default"), text(shown.tvShopNameValue));
        assertFalse(withText(mine.getView(), message("c1_menu_login"), false).isShown());

        tap(mine.getView(), R.string.c1_menu_logout);
        settle(200);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(message("dialog_log_out"), text(ask.findViewById(R.id.tvContent)));
        // Logout asks first: cancelling the dialog keeps the session and opens no screen.
        ask.findViewById(R.id.tvCancel).performClick();
        settle(200);
        assertTrue(prefs().isLoggedIn());
        assertNull(nextStarted());

        tap(mine.getView(), R.string.c1_menu_logout);
        settle(200);
        // Confirming clears the session, leaving an empty token, opens the login screen and
        // finishes the home activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        settle(200);
        assertFalse(prefs().isLoggedIn());
        assertEquals("", prefs().getToken());
        opened(LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void editUserInfoIsPrefilledTakesTheRegionFromTheWheelsAndTheMineTabThenShowsIt() throws Exception {
        String phone = newPhone();
        String shopPhone = newPhone();
        TokenModel user = newUser(phone);
        // The profile is set on the server and copied into preferences first, so the form has
        // saved values to prefill.
        users().updateUserInfo(user.getId(), "旧店", phone, "浙江省", "杭州市", "西湖路2号", user.getToken()).blockingFirst();
        storeSession(user);
        prefs().setUser(users().getUserInfo(user.getId(), user.getToken()).blockingFirst().data);

        UserInfoActivity activity = start(UserInfoActivity.class);
        FgUserInfoBinding form = fragment(activity, UserInfoFragment.class).getMBinding();
        assertEquals("旧店", text(form.etShopName));
        // Province and city are shown joined together with no separator.
        assertEquals("浙江省杭州市", text(form.tvPAndC));
        assertEquals("西湖路2号", text(form.etAddress));
        assertEquals(phone, text(form.tvMobile));

        // The row counts follow the picker's data: two province rows and one city row give 河北省保定市.
        pickRegion(form, 2, 1);
        assertEquals("河北省保定市", text(form.tvPAndC));
        form.etShopName.setText("石缘阁");
        form.etAddress.setText("长安街1号");
        form.tvMobile.setText(shopPhone);
        // Saving from the toolbar menu shows the success message and closes the form.
        assertEquals(message("snack_save_success"), snack(() -> menu(activity, R.id.action_save)));
        assertTrue(activity.isFinishing());
        // A fresh home screen must show the saved shop name, region and shop phone.
        FgUserBinding shown = mineTab(start(HomePageActivity.class)).getBinding();
        await(() -> text(shown.tvShopNameValue).equals("石缘阁"));
        assertEquals("河北省保定市", text(shown.tvAreaValue));
        assertEquals(shopPhone, text(shown.tvPhoneValue));

        // a municipality: the city holds the province, and the mine tab shows the city alone
        UserInfoActivity again = start(UserInfoActivity.class);
        FgUserInfoBinding form2 = fragment(again, UserInfoFragment.class).getMBinding();
        // One province row and no city row select 上海 and 上海市, which the form still shows joined.
        pickRegion(form2, 1, 0);
        assertEquals("上海上海市", text(form2.tvPAndC));
        // Only the save matters here; its message text isn't checked.
        snack(() -> menu(again, R.id.action_save));
        FgUserBinding shown2 = mineTab(start(HomePageActivity.class)).getBinding();
        await(() -> text(shown2.tvAreaValue).equals("上海市"));
    }

    @Test
    public void loginChecksEmptyFieldsBeforeFormatsPhoneBeforePassword() throws Exception {
        LoginFragment login = fragment(start(LoginActivity.class), LoginFragment.class);
        // The cases fix the order of the checks. 1234 with an empty password reports the empty
        // password, so emptiness is checked before format. 12345678901 is rejected as a phone
        // before the short password is looked at. An eight-letter password with no digits is
        // rejected on format.
        String[][] cases = {{"", "", "snack_valid_phone_empty"}, {"1234", "", "snack_valid_pwd_empty"},
                {"12345678901", "abc", "snack_valid_phone_error"}, {newPhone(), "abcdefgh", "snack_valid_pwd_error"}};
        for (String[] c : cases) {
            login.getMBinding().etPhone.setText(c[0]);
            login.getMBinding().etPassword.setText(c[1]);
            assertEquals(c[0] + "/" + c[1], message(c[2]), snack(() -> tap(login.getView(), R.string.c1_btn_login)));
        }
        // None of the failed checks may open another screen.
        assertNull(nextStarted());
    }

    @Test
    public void registerChecksEachStepInOrderAndShowsTheServersRefusals() throws Exception {
        String phone = newPhone();
        RegisterFragment register = fragment(start(RegisterActivity.class), RegisterFragment.class);
        RegisterBinding form = register.getMBinding();
        // The send-code button runs its own phone checks, empty and then format, before any
        // request.
        assertEquals(message("snack_valid_phone_empty"), snack(form.sendCodeText::performClick));
        form.phoneEdit.setText("1234");
        assertEquals(message("snack_valid_phone_error"), snack(form.sendCodeText::performClick));
        form.phoneEdit.setText(phone);
        // A code is requested for the valid phone so that smsCode can supply it for the step
        // below.
        snack(form.sendCodeText::performClick);
        String code = smsCode(phone);
        String[][] first = {{"", "", "snack_valid_phone_empty"}, {"1234", "", "snack_valid_phone_error"},
                {phone, "", "snack_valid_code_empty"}, {phone, "12345", "snack_valid_code_error"},
                {phone, code.equals("000000") ? "111111" : "000000", null}};
        for (String[] c : first) {
            form.phoneEdit.setText(c[0]);
            form.codeEdit.setText(c[1]);
            String expected = c[2] == null ? "验证码错误" : message(c[2]);
            assertEquals(expected, snack(() -> tap(register.getView(), R.string.tv_register_next)));
        }
        // No case in the first step may reveal the password fields.
        assertFalse(form.pwdEdit.isShown());

        form.codeEdit.setText(code);
        tap(register.getView(), R.string.tv_register_next);
        await(form.pwdEdit::isShown);
        // Each field is checked for emptiness and then format, the password before its
        // confirmation, and only then are the two compared. abc12399 is valid but differs from
        // PWD, which gives the mismatch text.
        String[][] second = {{"", PWD, "snack_valid_pwd_empty"}, {"abc", PWD, "snack_valid_pwd_error"},
                {PWD, "", "snack_valid_pwd_empty"}, {PWD, "abcdefgh", "snack_valid_pwd_error"}, {PWD, "abc12399", null}};
        for (String[] c : second) {
            form.pwdEdit.setText(c[0]);
            form.pwdConfirmEdit.setText(c[1]);
            String expected = c[2] == null ? "两次输入的密码不一致" : message(c[2]);
            assertEquals(expected, snack(() -> tap(register.getView(), R.string.tv_register_commit)));
        }
        // A refused second step leaves no session and opens no screen.
        assertFalse(prefs().isLoggedIn());
        assertNull(nextStarted());
    }

    @Test
    public void resetChecksPhoneThenCodeThenPasswordAndShowsTheServersRefusals() throws Exception {
        String phone = newPhone();
        newUser(phone);
        ResetPwdFragment reset = fragment(start(ResetPwdActivity.class), ResetPwdFragment.class);
        ResetPwdFragmentBinding form = reset.getMBinding();
        form.phoneEdit.setText("1234");
        // 1234 fails the local format check. A well-formed but unregistered phone gets the literal
        // refusal when it asks for a code.
        assertEquals(message("snack_valid_phone_error"), snack(form.sendCodeButton::performClick));
        form.phoneEdit.setText(newPhone());
        assertEquals("该手机号未注册", snack(form.sendCodeButton::performClick));
        // The form is checked phone, then code, then password. In the last case 123456 passes the
        // format checks, so the request goes through and is refused with the literal text.
        String[][] cases = {{"1234", "", "", "snack_valid_phone_error"}, {phone, "12345", "abc", "snack_valid_code_error"},
                {phone, "123456", "abc", "snack_valid_pwd_error"}, {phone, "123456", "xyz98765", null}};
        for (String[] c : cases) {
            form.phoneEdit.setText(c[0]);
            form.codeEdit.setText(c[1]);
            form.pwdEdit.setText(c[2]);
            String expected = c[3] == null ? "验证码错误" : message(c[3]);
            assertEquals(expected, snack(() -> tap(reset.getView(), R.string.c1_btn_submit)));
        }
        // After all the refusals, the original password still logs in.
        assertTrue(users().login(phone, PWD).blockingFirst().success);
    }

    @Test
    public void userInfoChecksShopNameThenRegionThenAddressThenPhone() throws Exception {
        TokenModel user = newUser(newPhone());
        storeSession(user);
        UserInfoActivity activity = start(UserInfoActivity.class);
        FgUserInfoBinding form = fragment(activity, UserInfoFragment.class).getMBinding();
        // The phone field is emptied so that, by the end, it is the only invalid field left, which
        // shows it is checked last.
        form.tvMobile.setText("");
        // Each fix moves the error on to the next field: shop name, region, address, then phone.
        assertEquals(message("snack_shop_name_error"), snack(() -> menu(activity, R.id.action_save)));
        form.etShopName.setText("石缘阁");
        assertEquals(message("snack_address_error"), snack(() -> menu(activity, R.id.action_save)));
        // With zero rows the drag is only a press and release in place, and confirming it still
        // satisfies the region check.
        pickRegion(form, 0, 0);
        assertEquals(message("snack_address_detail_error"), snack(() -> menu(activity, R.id.action_save)));
        form.etAddress.setText("长安街1号");
        assertEquals(message("snack_valid_phone_error"), snack(() -> menu(activity, R.id.action_save)));
        // Every refusal leaves the screen open and the server profile without a shop name.
        assertFalse(activity.isFinishing());
        assertNull(users().getUserInfo(user.getId(), user.getToken()).blockingFirst().data.getShopName());
    }

    // ---------------------------------------------------------------- helpers, shared with StoneDetailTest

    static AppPreferences prefs() {
        // Built from the Robolectric application's context.
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    static UserApi users() {
        // A live UserApi service; callers block on blockingFirst to read server state directly,
        // without going through the screens.
        return RxServiceGenerator.createService(UserApi.class);
    }

    static String message(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Looks up a string resource by its name, so tests can name messages such as
        // snack_valid_phone_empty as plain text. An unknown name gives id 0, and getString then
        // throws.
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }

    static String text(View view) {
        // Assumes a TextView or a subclass such as the form's EditText fields; any other view
        // throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** Runs the action and returns the text of the snackbar it brings up. */
    static String snack(Runnable action) throws Exception {
        // Comparing against the snackbar shown before keeps a message left from an earlier action
        // from being taken for this one, even when both messages have the same text.
        Snackbar before = SnackbarManager.getCurrentSnackbar();
        action.run();
        await(() -> SnackbarManager.getCurrentSnackbar() != null && SnackbarManager.getCurrentSnackbar() != before);
        return SnackbarManager.getCurrentSnackbar().getText().toString();
    }

    /** Asserts the next screen the app asked to open, and returns its intent. */
    static Intent opened(Class<?> cls) {
        Intent next = nextStarted();
        // Throws NullPointerException before the name comparison when no screen was started.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static void tap(View root, int textRes) {
        // The view is found by its visible text, so a changed label string breaks the lookup.
        // isShown also requires every ancestor to be visible.
        View view = withText(root, root.getContext().getString(textRes), false);
        assertTrue(root.getContext().getString(textRes) + " is shown", view.isShown());
        view.performClick();
    }

    /** Taps the item in the toolbar's menu, where the fragments put their items. */
    static void menu(Activity activity, int id) {
        // performIdentifierAction returns false when no menu item has that id, which fails the
        // assertion.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(id, 0));
    }

    static UserFragment mineTab(HomePageActivity home) throws Exception {
        // Clicks the bottom tab button and waits before looking up the fragment it shows.
        home.findViewById(R.id.rbMine).performClick();
        settle(300);
        return fragment(home, UserFragment.class);
    }

    /** Opens the city picker, drags the province and city wheels up by the given rows, and confirms. */
    private static void pickRegion(FgUserInfoBinding form, int province, int city) throws Exception {
        form.tvPAndC.performClick();
        settle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int[] wheel : new int[][]{{R.id.whProvince, province}, {R.id.wlCity, city}}) {
            View view = picker.findViewById(wheel[0]);
            // One wheel row is taken as 40 dp, scaled by the display density. For example, at
            // density 2 a row is 80 px, so a two-row drag ends at y = 500 - 160 = 340.
            float row = 40 * view.getResources().getDisplayMetrics().density;
            long t = SystemClock.uptimeMillis();
            // Down at y=500, one move per row upward, then up at the last point; with zero rows
            // this is a press and release in place.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
            for (int i = 1; i <= wheel[1]; i++) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - i * row, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - wheel[1] * row, 0));
        }
        // tvRight confirms the picker's choice into the form.
        picker.findViewById(R.id.tvRight).performClick();
        settle(300);
    }
}
