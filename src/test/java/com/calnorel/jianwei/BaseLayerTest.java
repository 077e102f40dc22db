/*
 * Robolectric tests of the app's base layer: the data binding behind the "mine" tab, adapter
 * change notifications around header and footer rows, paged loading on the attention list, a
 * dialog that is detached and attached again, the empty layout's states, the shared login store
 * and the landing page's delays. Tests that need data first register a user and write stones and
 * follows through StoneApi (submit, ownOnSale, follow), then store the session so the screen loads
 * them. Gestures go through dragUp and waits through await and settle, so answers from the backend
 * replacement reach the main looper. loggedOut clears the one preference store before and after
 * each test.
 */
package com.calnorel.jianwei;

import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.jianwei.api.StoneApi;
import com.calnorel.jianwei.databinding.FgUserBinding;
import com.calnorel.jianwei.model.StoneModel;
import com.calnorel.jianwei.model.TokenModel;
import com.calnorel.jianwei.model.UserModel;
import com.calnorel.jianwei.module.about.AboutUsActivity;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.login.LoginActivity;
import com.calnorel.jianwei.module.mine.AttentionActivity;
import com.calnorel.jianwei.module.mine.UserFragment;
import com.calnorel.jianwei.ui.adapter.PriceSortAdapter;
import com.calnorel.jianwei.ui.adapter.StoneAdapter;
import com.calnorel.jianwei.ui.dialog.TakePictureDialog;
import com.calnorel.jianwei.util.FragmentHelper;
import com.calnorel.jianwei.util.AppPreferences;
import com.calnorel.jianwei.util.SPUtil;
import com.fenvobex.refreshlayout.LoadState;
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter;
import com.norrevo.network.RxServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BaseLayerTest extends AppTestCase {

    /** The store is one static instance for the whole run: every test starts and ends logged out. */
    @Before
    @After
    public void loggedOut() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void taggedViewsFillTheBindingAndAVariableChangeRebindsThem() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        // Tapping the "mine" tab shows UserFragment; the settle lets its fragment transaction and
        // first binding run before the binding is read.
        home.findViewById(R.id.rbMine).performClick();
        settle(300);
        FgUserBinding b = fragment(home, UserFragment.class).getBinding();
        // Binding a root that is already bound must hand back the same binding object, not a new
        // one.
        assertSame("the root tag leads through the app's table to this binding", b, DataBindingUtil.bind(b.getRoot()));
        assertEquals("a view in sViewsWithIds lands in its slot", R.id.tvShopNameDes, b.tvShopNameDes.getId());
        // The value view is expected as the second child (index 1) of the description view's
        // parent.
        assertSame("the view tagged binding_3 lands in its slot",
                b.tvShopNameValue, ((ViewGroup) b.tvShopNameDes.getParent()).getChildAt(1));
        View logout = withText(b.getRoot(), home.getString(R.string.c1_menu_logout), false);
        View login = withText(b.getRoot(), home.getString(R.string.c1_menu_login), false);
        // With no user set, the shop name shows the "not logged in" text and the logout row is
        // hidden.
        assertEquals(home.getString(R.string.string_not_login), b.tvShopNameValue.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());

        UserModel user = new UserModel();
        user.setShopName("石缘斋");
        user.setProvince("河北");
        user.setCity("保定");
        b.setUser(user);
        b.setLoggedIn(true);
        // The binding runs its rebind later, not inside the setters, so the main looper is idled
        // before the views are read.
        settle(50);
        assertEquals("石缘斋", b.tvShopNameValue.getText().toString());
        // Province and city are joined with no separator: "河北" + "保定" gives "河北保定".
        assertEquals("河北保定", b.tvAreaValue.getText().toString());
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals(View.GONE, login.getVisibility());

        withText(b.getRoot(), home.getString(R.string.c1_menu_about), false).performClick();
        // The click only records the intent; nextStarted reads it without any new screen being
        // created.
        assertEquals("the fragment variable wired the row's click", AboutUsActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void adapterNotifiesTheRowsItAddsAndRemovesPastItsHeaderAndFooter() {
        PriceSortAdapter prices = new PriceSortAdapter(RuntimeEnvironment.getApplication(), -1);
        List<String> events = record(prices);
        // n counts any rows the adapter already holds before the test adds its own.
        int n = prices.getDataCount();
        prices.addItems(Arrays.asList("1-2", "3-4"));
        prices.addItem("5-6");
        prices.removeItem(prices.getItem(1));
        // With one header row, the two rows added after n existing ones start at position n + 1,
        // and the single row after them at n + 3; the removal is expected at position 1.
        assertEquals("rows sit one past the header",
                Arrays.asList("+" + (n + 1) + "x2", "+" + (n + 3) + "x1", "-1x1"), events);

        StoneAdapter stones = new StoneAdapter(RuntimeEnvironment.getApplication());
        events = record(stones);
        StoneModel first = new StoneModel();
        stones.addItems(Arrays.asList(first, new StoneModel(), new StoneModel()));
        stones.addItems(Arrays.asList(new StoneModel(), new StoneModel()));
        stones.addItem(new StoneModel());
        stones.removeItem(first);
        // StoneAdapter has no header here: 3 rows at 0, the next page of 2 at 3, one more at 5,
        // and removing the first row reports position 0.
        assertEquals("a next page is inserted where the old rows end",
                Arrays.asList("+0x3", "+3x2", "+5x1", "-0x1"), events);
        // Six rows added, one removed, leaves five data rows; the sixth counted row is the footer.
        assertEquals("one footer row", 6, stones.getItemCount());
    }

    @Test
    public void listAppendsTheNextPageAndStopsPagingAtTheLast() throws Exception {
        String phone = newPhone();
        TokenModel user = newUser(phone);
        storeSession(user);
        // The phone in the variety name keeps these stones apart from those of every other test
        // run against the same replacement.
        String variety = "页石" + phone;
        for (int i = 0; i < 11; i++) submit(user, variety, 100 + i);
        // ownOnSale asks for 50 rows, enough to reach all 11 stones in one page.
        for (StoneModel stone : ownOnSale(user)) follow(user, stone.getStoneId());

        AttentionActivity activity = start(AttentionActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // The first page holds 10 stones, which leaves the eleventh for the second page.
        await(() -> adapter.getDataCount() == 10);
        StoneAdapter.ProductHolder row = (StoneAdapter.ProductHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("item_product's tagged views show the stone", variety, row.getMBinding().tvVarietyName.getText().toString());

        View layout = activity.findViewById(R.id.rrLayout);
        // dragUp always returns true, so await keeps dragging until the second page has arrived.
        await(() -> dragUp(layout) && adapter.getDataCount() == 11);
        // One more drag finds nothing further and leaves the adapter in the no-more state, with
        // the footer saying so.
        await(() -> dragUp(layout) && adapter.getLoadState() == LoadState.STATE_NO_MORE);
        TextView footer = list.findViewById(com.fenvobex.refreshlayout.R.id.footer_text);
        assertEquals(activity.getString(R.string.no_more), footer.getText().toString());
        assertTrue(footer.isShown());

        dragUp(layout);
        dragUp(layout);
        // Two extra drags plus the settle give any further page request time to land before the
        // count is checked.
        settle(500);
        assertEquals("no page is asked for after the last", LoadState.STATE_NO_MORE, adapter.getLoadState());
        assertEquals(11, adapter.getDataCount());
    }

    @Test
    public void aDialogWhoseViewIsMadeAgainShowsAgain() throws Exception {
        FragmentManager fm = start(LoginActivity.class).getSupportFragmentManager();
        TakePictureDialog dialog = new TakePictureDialog();
        FragmentHelper.showDialog(fm, dialog);
        fm.executePendingTransactions();
        // Detaching and attaching again destroys and remakes the dialog fragment's view; the
        // dialog must show again with its content.
        fm.beginTransaction().detach(dialog).commitNow();
        fm.beginTransaction().attach(dialog).commitNow();
        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(dialog.getDialog().findViewById(R.id.tvTake));
    }

    @Test
    public void emptyLayoutShowsEmptyThenLoadingOnRetryAndHidesForItems() throws Exception {
        String phone = newPhone();
        TokenModel user = newUser(phone);
        storeSession(user);
        AttentionActivity activity = start(AttentionActivity.class);
        View empty = activity.findViewById(R.id.emptyLayout);
        TextView message = empty.findViewById(com.fenvobex.emptylayout.res.R.id.empty_message);
        // A new user follows nothing, so the first load ends with the empty hint.
        await(() -> empty.isShown() && message.getText().toString().equals(activity.getString(R.string.empty_hint)));

        submit(user, "空石" + phone, 300);
        follow(user, ownOnSale(user).get(0).getStoneId());
        // The retry is pressed only after a stone was seeded and followed, so the reload has one
        // row to find.
        empty.findViewById(com.fenvobex.emptylayout.res.R.id.empty_retry).performClick();
        assertTrue(empty.isShown());
        // Read right after the click, without settling: the loading text shows before the answer
        // comes in.
        assertEquals(activity.getString(R.string.empty_loading), message.getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount() == 1);
        // One row is enough for the empty layout to go away.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void loginStateWrittenThroughOneNameIsReadThroughTheOthersAndTheFirstLaunchFlagIsOneShot() throws Exception {
        UserModel user = new UserModel();
        user.setUserId("u-" + newPhone());
        // The login flag and the user go in through SPUtil and the token through AppPreferences;
        // all three are read back through SPUtil.
        SPUtil.getInstance().setLoggedIn(true);
        SPUtil.getInstance().setUser(user);
        AppPreferences.getInstance().setToken("tk-" + user.getUserId());
        assertTrue(SPUtil.getInstance().isLoggedIn());
        assertEquals(user.getUserId(), SPUtil.getInstance().getUserInfo().getUserId());
        assertEquals("tk-" + user.getUserId(), SPUtil.getInstance().getToken());

        SPUtil.getInstance().clear();
        assertFalse(SPUtil.getInstance().isLoggedIn());
        // After a clear the token reads as an empty string.
        assertEquals("", AppPreferences.getInstance().getToken());

        start(LandingPageActivity.class);
        // The clear above reset the first-launch flag, so this launch takes the 2 s path; 2100 ms
        // leaves a margin.
        settle(2100);
        assertNotNull("the first launch opens home after 2 s", nextStarted());
        // nextStarted already took the first launch's intent, so a non-null result here comes from
        // this second launch.
        start(LandingPageActivity.class);
        settle(1100);
        assertNotNull("a later launch waits 1 s", nextStarted());
    }

    // ---------------------------------------------------------------- helpers

    static void submit(TokenModel user, String variety, int price) {
        // The original price is price + 50 and the current price is price, for example 100 gives
        // "150" and "100"; the 0 in flag position matches seed's publish flag.
        assertTrue(RxServiceGenerator.createService(StoneApi.class).submitStone(String.valueOf(price + 50),
                String.valueOf(price), "30", "20", "10", "1", "一块石头", "红色", "水线", variety, "", 0, -1,
                user.getId(), user.getToken()).blockingFirst().success);
    }

    static List<StoneModel> ownOnSale(TokenModel user) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("token", user.getToken());
        // Only the user's stones with state "1" are listed, first page of 50.
        params.put("state", "1");
        params.put("pageSize", "50");
        params.put("pageIndex", "0");
        return RxServiceGenerator.createService(StoneApi.class).getUserStoneListByState(params).blockingFirst().data;
    }

    static void follow(TokenModel user, int stoneId) {
        // The final 1 is passed unchanged to addStoneFollow; the call must report success.
        assertTrue(RxServiceGenerator.createService(StoneApi.class)
                .addStoneFollow(user.getId(), user.getToken(), stoneId, 1).blockingFirst().success);
    }

    /** The user scrolls back a little, then drags the list up by 480 px towards its end. Always true, for await. */
    static boolean dragUp(View layout) throws InterruptedException {
        // Scrolling back 300 px first makes each drag move the list again, even when a previous
        // drag already reached the end.
        layout.findViewById(R.id.recyclerView).scrollBy(0, -300);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 600, 0));
        for (int y = 580; y >= 100; y -= 20) {
            // Moves go from y = 580 to 100 in 20 px steps; each event time is t + (600 - y), so
            // 580 is at +20 ms and 100 at +500 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + (600 - y), MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        // The finger lifts at +600 ms where the last move ended, closing the gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 200, 100, 0));
        settle(100);
        return true;
    }

    static List<String> record(RecyclerView.Adapter<?> adapter) {
        List<String> events = new ArrayList<>();
        // Only inserts and removals are recorded, as "+start x count" and "-start x count"; other
        // change notices leave the list as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("+" + start + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("-" + start + "x" + count);
            }
        });
        return events;
    }
}
