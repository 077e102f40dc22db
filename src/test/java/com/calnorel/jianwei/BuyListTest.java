/*
 * Robolectric tests of the buy tab: its stone list and paging, the type search screen, the price,
 * sort and selector filters, event bus cleanup, the attention list, the province picker, and the
 * form fields the list's presenter sends. StoneTestCase carries the shared machinery: one
 * interceptor, added once, copies every request into SENT; forgetSubscribers unregisters event bus
 * subscribers left over before and after each test; seed and newUserWithShopIn create data through
 * the API; tapText, click and select drive the views with settle pauses. Tests seed stones under a
 * fresh variety() name and then pickType it, so only their own stones are listed; a pull refresh,
 * a reset or the clear icon brings back the whole list.
 */
package com.calnorel.jianwei;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnorel.jianwei.api.*;
import com.calnorel.jianwei.databinding.BuyListBinding;
import com.calnorel.jianwei.model.*;
import com.calnorel.jianwei.module.buy.*;
import com.calnorel.jianwei.module.detail.StoneDetailActivity;
import com.calnorel.jianwei.module.detail.StoneDetailFragment;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.login.LoginActivity;
import com.calnorel.jianwei.module.mine.AttentionActivity;
import com.calnorel.jianwei.module.search.*;
import com.calnorel.jianwei.module.sort.AllProvinceActivity;
import com.calnorel.jianwei.ui.adapter.TypeListAdapter;
import com.calnorel.jianwei.util.AppPreferences;
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter;
import com.nispok.snackbar.SnackbarManager;
import com.norrevo.network.RxServiceGenerator;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.*;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the buy tab's list, paging, filters and sort, the attention list and the province screen. */
public class BuyListTest extends StoneTestCase {

    @Test
    public void buyTabListsStonesOnSalePagesToTheLastAndAPullReloadsWithoutFilters() throws Exception {
        String v = variety(), w = variety();
        TokenModel one = newUserWithShopIn("河北省"), two = newUserWithShopIn("天津");
        // Prices 101 to 112 alternate between the two sellers: even i goes to the Hebei shop, odd
        // i to the Tianjin one.
        for (int i = 1; i <= 12; i++) seed(i % 2 == 0 ? one : two, v, 100 + i, "黄", "横纹", 0);
        HomePageActivity home = home();
        StoneListFragment list = fragment(home, StoneListFragment.class);
        await(() -> !prices(list).isEmpty());
        // The last seeded stone, price 112, heads the unfiltered list.
        assertEquals(asList(v, 112), asList(stones(list).get(0).getVarietyName(), prices(list).get(0)));

        pickType(home, v);
        // With the type filter the first page holds ten rows, 112 down to 103.
        await(() -> prices(list).equals(asList(112, 111, 110, 109, 108, 107, 106, 105, 104, 103)));
        dragToEnd(list);
        // The second page appends the last two, 102 and 101, for twelve rows.
        await(() -> prices(list).size() == 12 && prices(list).get(11) == 101);
        dragToEnd(list);
        await(() -> withText(list.getView(), text(R.string.no_more), true) != null);
        // Requests counted before a third drag; dragToEnd settles itself, so any new page request
        // would already be in SENT.
        int sent = SENT.size();
        dragToEnd(list);
        assertEquals("no page is asked for after the last", sent, SENT.size());

        seed(one, w, 200, "白", "横纹", 0);
        list.getRefreshLayout().onRefresh();
        // The refresh drops the type filter: the new w stone, seeded last at 200, comes first.
        await(() -> w.equals(stones(list).get(0).getVarietyName()));
        BuyListBinding b = fragment(home, BuyListFragment.class).getMBinding();
        assertEquals("", b.etSearch.getText().toString());
        assertFalse(b.ivClear.isShown());
    }

    @Test
    public void typePickedInTheSearchScreenFiltersTheListAndTheClearIconClearsIt() throws Exception {
        String v = variety(), w = variety();
        TokenModel seller = newUserWithShopIn("浙江省");
        // Registering v as a type lets the search screen list it.
        api().addType(v, seller.getId(), seller.getToken()).blockingFirst();
        seed(seller, v, 100, "黄", "横纹", 0);
        seed(seller, v, 200, "黄", "横纹", 0);
        seed(seller, w, 300, "黄", "横纹", 0);
        HomePageActivity home = home();
        StoneListFragment list = fragment(home, StoneListFragment.class);
        BuyListBinding b = fragment(home, BuyListFragment.class).getMBinding();
        b.etSearch.performClick();
        Intent open = nextStarted();
        // The buy tab tells the search screen where it was opened from, under an extra named after
        // SearchTypeFragment's class.
        assertEquals("KEY_REQUEST_SEARCH_FROM_BUY", open.getStringExtra(SearchTypeFragment.class.getName()));
        SearchTypeActivity search = open(SearchTypeActivity.class, open);
        query(search, v + "无此");
        // A query that matches nothing shows the empty hint.
        assertTrue(withText(search.getWindow().getDecorView(), text(R.string.empty_hint), true) != null);
        assertFalse("no offer to add a type from the buy tab", search.findViewById(R.id.empty_action).isShown());
        query(search, v);
        query(search, "");
        TypeListAdapter types = fragment(search, SearchTypeFragment.class).getMAdapter();
        int last = types.getDataCount() - 1;
        assertTrue(last > 0);
        // After the filter is cleared, the last row's name is the item itself.
        assertEquals("a cleared filter names the rows of the whole list", types.getItem(last), types.getName(last));
        query(search, v);
        tapText(search.findViewById(R.id.recyclerView), v);
        // Robolectric does not hand the search screen's result back on its own, so it is passed to
        // home by hand.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Only the two v stones remain, dearer first.
        await(() -> prices(list).equals(asList(200, 100)));
        assertEquals(v, b.etSearch.getText().toString());
        assertTrue(b.ivClear.isShown());

        // The clear icon drops the type: w's stone, seeded last and dearest at 300, heads the list
        // again.
        b.ivClear.performClick();
        await(() -> w.equals(stones(list).get(0).getVarietyName()));
        assertEquals("", b.etSearch.getText().toString());
        assertFalse(b.ivClear.isShown());
    }

    @Test
    public void presetPriceRowsAndATypedRangeFilterTheList() throws Exception {
        String v = variety();
        TokenModel seller = newUserWithShopIn("福建省");
        // Four prices that fall one each into the 100以下, 100-300 and 1000以上 rows, with 250 and 150
        // both in 100-300.
        for (int price : new int[]{50, 150, 250, 2000}) seed(seller, v, price, "黄", "横纹", 0);
        HomePageActivity home = home();
        StoneListFragment list = fragment(home, StoneListFragment.class);
        BuyListBinding b = fragment(home, BuyListFragment.class).getMBinding();
        pickType(home, v);
        // the second tap on the checked row drops its bounds
        String[][] rows = {{"100-300", "250, 150"}, {"100以下", "50"}, {"1000以上", "2000"}, {"1000以上", "2000, 250, 150, 50"}};
        for (String[] row : rows) {
            click(b.rbPrice);
            // Each tap picks a preset row; the expected prices are listed dearest first.
            tapText(b.framePrice.findViewById(R.id.recyclerView), row[0]);
            await(() -> prices(list).toString().equals("[" + row[1] + "]"));
            assertFalse("the price panel closes", b.framePrice.isShown());
        }
        TextView min = b.framePrice.findViewById(R.id.etMin), max = b.framePrice.findViewById(R.id.etMax);
        // 100 to 200 keeps only 150; the next two ranges are rejected, so each await passes at
        // once on the unchanged list.
        for (String[] range : new String[][]{{"100", "200"}, {"100", "12.5"}, {"300", "200"}}) {
            click(b.rbPrice);
            min.setText(range[0]);
            max.setText(range[1]);
            ((ViewGroup) max.getParent()).getChildAt(3).performClick();
            await(() -> prices(list).equals(asList(150)));
        }
        // The settle gives a rejected range time to change the list if it were going to.
        settle(500);
        assertEquals("a max that is no whole number or below min changes nothing", asList(150), prices(list));
        assertEquals(text(R.string.snack_valid_price_error), SnackbarManager.getCurrentSnackbar().getText().toString());
    }

    @Test
    public void selectorFiltersByColourAreaAndLinesAndResetClearsIt() throws Exception {
        String v = variety(), w = variety();
        // Two shops, so the area option has two provinces to tell apart.
        TokenModel hebei = newUserWithShopIn("河北省"), tianjin = newUserWithShopIn("天津");
        seed(hebei, v, 100, "黄", "横纹", 0);
        seed(hebei, v, 200, "白", "横纹", 0);
        seed(tianjin, v, 300, "黄", "斜纹", 0);
        seed(tianjin, w, 400, "灰", "乱纹", 0);
        HomePageActivity home = home();
        StoneListFragment list = fragment(home, StoneListFragment.class);
        BuyListBinding b = fragment(home, BuyListFragment.class).getMBinding();
        pickType(home, v);
        select(b, "黄");
        // Yellow alone matches 300 (Tianjin) and 100 (Hebei).
        await(() -> prices(list).equals(asList(300, 100)));
        select(b, "斜纹");
        // Adding the diagonal-lines option narrows yellow to the Tianjin stone at 300.
        await(() -> prices(list).equals(asList(300)));
        // Tapping yellow and diagonal again unchecks them, and Hebei checked alone gives its two
        // stones, 200 and 100.
        select(b, "黄", "斜纹", "河北省");
        await(() -> prices(list).equals(asList(200, 100)));
        click(b.rbSelector);
        // Unticks Hebei, then the all-areas row, before picking Tianjin alone.
        tapText(b.recyclerSelector, "河北省");
        withText(b.recyclerSelector, text(R.string.c1_area_all), true).performClick();
        select(b, "天津");
        await(() -> prices(list).equals(asList(300)));

        click(b.rbSelector);
        clickText(b.llEmpty, text(R.string.c1_btn_reset));
        // After reset the unfiltered list starts with w's stone, seeded last at 400.
        await(() -> w.equals(stones(list).get(0).getVarietyName()));
        // Only the rows currently laid out are checked; none may stay ticked.
        for (int i = 0; i < b.recyclerSelector.getChildCount(); i++) {
            View row = b.recyclerSelector.getChildAt(i);
            assertFalse(row instanceof CheckBox && ((CheckBox) row).isChecked());
        }
    }

    @Test
    public void optionsWithoutDataLeaveTheSelectorEmpty() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Errors RxJava cannot deliver anywhere are collected here instead of going to the default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The canned answer reports success but carries no data field.
            answering("GetStoneOptions", "{\"IsSuccess\":true,\"Message\":\"\"}", () -> {
                BuyListBinding b = fragment(home(), BuyListFragment.class).getMBinding();
                click(b.rbSelector);
                assertTrue(b.recyclerSelector.isShown());
                assertNull("no colours", withText(b.recyclerSelector, "黄", false));
                return null;
            });
        } finally {
            // The global handler is put back even when the body fails, so later tests see RxJava's
            // default.
            RxJavaPlugins.reset();
        }
        // An empty list shows nothing went to the error handler.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void closedScreensLeaveTheEventBus() throws Exception {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        ActivityController<StoneDetailActivity> detail = Robolectric.buildActivity(StoneDetailActivity.class,
                new Intent(app(), StoneDetailActivity.class).putExtra("KEY_STONE_ID", 1)).setup();
        List<Object> screens = asList(fragment(home.get(), BuyListFragment.class),
                fragment(home.get(), StoneListFragment.class), fragment(detail.get(), StoneDetailFragment.class));
        // All three screens are registered while their activities are alive.
        for (Object screen : screens) assertTrue(EventBus.getDefault().isRegistered(screen));
        home.pause().stop().destroy();
        detail.pause().stop().destroy();
        // Destroying each activity must unregister every one of its screens.
        for (Object screen : screens) assertFalse(screen + " left", EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void eachSortOrdersTheList() throws Exception {
        String v = variety();
        TokenModel seller = newUserWithShopIn("广东省");
        // Seeded in the order 300, 100, 200, so an order by seeding and an order by price differ.
        for (int price : new int[]{300, 100, 200}) seed(seller, v, price, "黄", "横纹", 0);
        HomePageActivity home = home();
        StoneListFragment list = fragment(home, StoneListFragment.class);
        BuyListBinding b = fragment(home, BuyListFragment.class).getMBinding();
        pickType(home, v);
        String[] sorts = app().getResources().getStringArray(R.array.array_sort);
        String[] orders = {"[200, 100, 300]", "[100, 200, 300]", "[300, 200, 100]"};
        // Sort 0 comes last, so each step changes the order from the one before and await cannot
        // pass on stale rows.
        for (int sort : new int[]{1, 2, 0}) {
            click(b.rbSort);
            tapText(b.frameSort.findViewById(R.id.recyclerView), sorts[sort]);
            // Sort 1 lists 200, 100, 300, the reverse of seeding; sort 2 is cheapest first; sort 0
            // is dearest first.
            await(() -> prices(list).toString().equals(orders[sort]));
        }
    }

    @Test
    public void attentionListShowsFollowedStonesAndAsksALoggedOutUserToLogIn() throws Exception {
        String v = variety();
        TokenModel seller = newUserWithShopIn("北京"), buyer = newUserWithShopIn("上海");
        for (int price : new int[]{100, 200, 300}) seed(seller, v, price, "黄", "横纹", 0);
        // The first page of v's stones, taken in the order the API returns them.
        List<StoneModel> stones = onSale(v);
        api().addStoneFollow(buyer.getId(), buyer.getToken(), stones.get(0).getStoneId(), 1).blockingFirst();
        // Rows 0 and 2 are followed; the attention list then expects 300 and 100, so onSale is
        // expected to list them dearest first.
        api().addStoneFollow(buyer.getId(), buyer.getToken(), stones.get(2).getStoneId(), 1).blockingFirst();
        storeSession(buyer);
        AttentionActivity attention = open(AttentionActivity.class, null);
        StoneListFragment list = fragment(attention, StoneListFragment.class);
        await(() -> prices(list).equals(asList(300, 100)));

        AppPreferences.getInstance().setLoggedIn(false);
        // Requests counted before the logged-out screen opens; open settles, so any request would
        // be in SENT.
        int sent = SENT.size();
        AttentionActivity loggedOut = open(AttentionActivity.class, null);
        assertEquals("no request without a login", sent, SENT.size());
        assertTrue(withText(loggedOut.getWindow().getDecorView(), text(R.string.empty_no_data), true) != null);
        clickText(loggedOut.getWindow().getDecorView(), text(R.string.empty_action));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The empty action opens login and closes the attention screen.
        assertTrue(loggedOut.isFinishing());
    }

    @Test
    public void provinceScreenReturnsTheTappedProvince() throws Exception {
        AllProvinceActivity screen = open(AllProvinceActivity.class, null);
        // The tapped province comes back under the "data" extra, with RESULT_OK, and the screen
        // finishes.
        tapText(screen.findViewById(R.id.recyclerView), "浙江省");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("浙江省", shadowOf(screen).getResultIntent().getStringExtra("data"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void presenterSendsEachFilterWithThePageIndexAndARefreshDropsThem() throws Exception {
        StoneListFragment list = fragment(home(), StoneListFragment.class);
        // fields builds the expected form; each step below adds to it, since the presenter keeps
        // every filter already set.
        Map<String, String> sent = fields("varietyName", "V", "pageSize", "10", "pageIndex", "0");
        assertEquals(sent, send(() -> list.setKey("V")));
        sent.putAll(fields("minPrice", "100", "maxPrice", "300"));
        assertEquals(sent, send(() -> list.setPrice("100", "300")));
        sent.putAll(fields("color", "黄", "province", "河北省", "lines", "斜纹"));
        assertEquals(sent, send(() -> list.setSelector("黄", "河北省", "斜纹")));
        sent.put("sort", "2");
        assertEquals(sent, send(() -> list.setSort(2)));
        sent.put("pageIndex", "1");
        // Each load-more sends the same filters with pageIndex one higher: 1, then 2.
        assertEquals(sent, send(list::onLoadMore));
        sent.put("pageIndex", "2");
        assertEquals(sent, send(list::onLoadMore));
        sent.putAll(fields("sort", "1", "pageIndex", "0"));
        // A filter change sends pageIndex 0 again along with the new sort.
        assertEquals("a filter change starts at the first page", sent, send(() -> list.setSort(1)));
        // A refresh sends only the paging fields, dropping every filter.
        assertEquals(fields("pageSize", "10", "pageIndex", "0"), send(list::onRefreshing));
    }
}

/** Runs the app against the replacement, records what it sends and finds what it shows; shared by PublishTest. */
abstract class StoneTestCase extends AppTestCase {
    /** Every request the app sent to the replacement. */
    static final List<Request> SENT = new CopyOnWriteArrayList<>();
    /**
     * Static, so the recording interceptor is added once per run even though this hook runs before
     * every test.
     */
    private static boolean recording;

    @Before
    public void recordRequests() throws Exception {
        if (recording) return;
        recording = true;
        RxServiceGenerator.createService(StoneApi.class);
        // Added to the shared builder, so every service made after this call records its requests
        // in SENT, then sends them on unchanged.
        sharedBuilder().interceptors().add(chain -> {
            SENT.add(chain.request());
            return chain.proceed(chain.request());
        });
    }

    /**
     * Lists leave the event bus only when their screen is destroyed: drop the screens earlier tests left open, so
     * that events reach only the current test's screens.
     */
    @Before
    @After
    public void forgetSubscribers() throws Exception {
        // EventBus keeps its subscribers in a private map, reached here by reflection.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregistering changes that map while it is being
        // walked.
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    static String text(int id) {
        return app().getString(id);
    }

    static HomePageActivity home() throws Exception {
        return open(HomePageActivity.class, null);
    }

    static StoneApi api() {
        return RxServiceGenerator.createService(StoneApi.class);
    }

    static String variety() {
        // nanoTime differs between calls, which keeps each seeded variety apart from every other
        // test's stones.
        return "石" + System.nanoTime();
    }

    /** A new registered user whose shop is in the given province. */
    static TokenModel newUserWithShopIn(String province) throws Exception {
        String phone = newPhone();
        TokenModel user = newUser(phone);
        RxServiceGenerator.createService(UserApi.class)
                .updateUserInfo(user.getId(), "店", phone, province, "", "路1号", user.getToken()).blockingFirst();
        return user;
    }

    /** Publishes (flag 0) or saves (flag 1) a stone at the given current price, half its original price. */
    static void seed(TokenModel user, String variety, int price, String color, String lines, int flag) {
        // The original price is twice the current one: 150 gives "300" and "150".
        api().submitStone(String.valueOf(price * 2), String.valueOf(price), "30", "20", "10", "1", "描述", color, lines,
                variety, "", flag, -1, user.getId(), user.getToken()).blockingFirst();
    }

    static List<StoneModel> onSale(String variety) {
        // Only the first page of 10; enough for the few stones a test seeds per variety.
        return api().getStoneList(fields("varietyName", variety, "pageSize", "10", "pageIndex", "0")).blockingFirst().data;
    }

    /** Answers the buy tab's type search with the given type, as the search screen does. */
    static void pickType(HomePageActivity home, String type) throws Exception {
        fragment(home, BuyListFragment.class).getMBinding().etSearch.performClick();
        // nextStarted returns the search intent that the click recorded, and the result answers it
        // with KEY_TYPE as the search screen would.
        shadowOf(home).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("KEY_TYPE", type));
        settle(300);
    }

    static void query(Activity search, String text) throws Exception {
        ((TextView) search.findViewById(R.id.search_src_text)).setText(text);
        settle(300);
    }

    static List<StoneModel> stones(StoneListFragment list) {
        List<StoneModel> stones = new ArrayList<>();
        // An empty list while the fragment has no view lets await poll before the screen is up.
        if (list == null || list.getView() == null) return stones;
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rv.getAdapter();
        // getDataCount leaves out header and footer rows, so every item read is a stone.
        for (int i = 0; i < adapter.getDataCount(); i++) stones.add((StoneModel) adapter.getItem(i));
        return stones;
    }

    static List<Integer> prices(StoneListFragment list) {
        return stones(list).stream().map(StoneModel::getStoneCurPrice).collect(Collectors.toList());
    }

    /** Drags the list up and scrolls it to its end, as a finger does to load more. */
    static void dragToEnd(StoneListFragment list) throws Exception {
        View layout = list.getRefreshLayout();
        RecyclerView rv = layout.findViewById(R.id.recyclerView);
        // Scrolling back 200 px first lets the drag start off the end, even when the list already
        // sits there.
        rv.scrollBy(0, -200);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // The jump to the end happens mid-gesture, between the move and the lift, so the lift
        // lands at the list's end.
        rv.scrollBy(0, 100_000);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        settle(500);
    }

    /** Opens the buy tab's selector, taps each option, confirms. */
    static void select(BuyListBinding b, String... options) throws Exception {
        // The panel is opened only when it is not showing, so a panel left open by the caller is
        // used as is.
        if (!b.recyclerSelector.isShown()) click(b.rbSelector);
        for (String option : options) tapText(b.recyclerSelector, option);
        clickText(b.llEmpty, text(R.string.c1_btn_confirm));
    }

    static void click(View view) throws Exception {
        view.performClick();
        settle(300);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // A null intent becomes an explicit one for the screen; the settle gives its first load
        // time to land.
        T activity = start(screen, intent == null ? new Intent(app(), screen) : intent);
        settle(500);
        return activity;
    }

    static void clickText(View root, String text) throws Exception {
        // Fails with the text named, instead of a null pointer inside click.
        assertNotNull("nothing shows " + text, withText(root, text, true));
        click(withText(root, text, true));
    }

    /** Taps the list row that shows the text, scrolling down to it. */
    static void tapText(RecyclerView rv, String text) throws Exception {
        // Starts from the top so rows above the current scroll position are found too.
        rv.scrollToPosition(0);
        settle(100);
        // Up to 30 tries, each scrolling half the list's height; only rows laid out and on screen
        // are searched.
        for (int tries = 0; tries < 30; tries++, rv.scrollBy(0, rv.getHeight() / 2), settle(100)) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (withText(rv.getChildAt(i), text, true) != null) {
                    click(rv.getChildAt(i));
                    return;
                }
            }
        }
        fail("no row shows " + text);
    }

    static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Arguments go name, value, name, value; an odd count throws on the last name.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** The fields of the first request the action makes. */
    static Map<String, String> send(Runnable action) throws Exception {
        // The size before the action is the index of the first request the action makes.
        int before = SENT.size();
        action.run();
        await(() -> SENT.size() > before);
        // The cast expects a form-encoded body; if a name repeats, the map keeps its last value.
        FormBody body = (FormBody) SENT.get(before).body();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < body.size(); i++) map.put(body.name(i), body.value(i));
        return map;
    }
}
