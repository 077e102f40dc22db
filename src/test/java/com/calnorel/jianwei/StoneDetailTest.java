/*
 * Tests the stone detail screen through the app's StoneApi. Before each test, a newly registered
 * seller uploads two pictures and submits a stone whose variety name comes from the test's own
 * phone number, and stoneId is read back from the buy list filtered by that name. Each test opens
 * the detail through open, which keeps the shown StoneDetailFragment in detail and waits for its
 * data. The tests then check the shown fields, follow, call, share, take-down and edit, plus the
 * about and WXEntryActivity screens. Stored login data is cleared before and after each test so no
 * session carries over.
 */
package com.calnorel.jianwei;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.calnorel.jianwei.api.StoneApi;
import com.calnorel.jianwei.databinding.*;
import com.calnorel.jianwei.model.*;
import com.calnorel.jianwei.module.about.AboutUsActivity;
import com.calnorel.jianwei.module.common.ImagePreviewActivity;
import com.calnorel.jianwei.module.detail.StoneDetailActivity;
import com.calnorel.jianwei.module.detail.StoneDetailFragment;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.mine.AttentionActivity;
import com.calnorel.jianwei.module.publish.PublicStoneActivity;
import com.calnorel.jianwei.module.publish.PublicStoneFragment;
import com.calnorel.jianwei.ui.dialog.ShareDialog;
import com.calnorel.jianwei.wxapi.WXEntryActivity;
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter;
import com.norrevo.network.RxServiceGenerator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import okhttp3.*;

import static com.calnorel.jianwei.AccountsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StoneDetailTest extends AppTestCase {
    /**
     * Bytes sent as the content of each uploaded picture.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /**
     * Each test instance takes its own value from newPhone, and variety is built from it, so
     * onSale's filter picks out only this test's stone.
     */
    private final String ownerPhone = newPhone();
    private final String variety = "石" + ownerPhone;
    private TokenModel owner;
    private int stoneId;
    /**
     * Set by each open call; later taps and assertions act on the most recently opened detail.
     */
    private StoneDetailFragment detail;

    /** A new seller publishes a stone with two pictures through the app's StoneApi, as its publish screen does. */
    @Before
    public void publishStone() throws Exception {
        // Clears stored login before the seller acts through the API, so screens start logged out.
        prefs().clear();
        owner = newUser(ownerPhone);
        // The seller's province and city become the detail's address, and this phone number is
        // what the call button dials.
        users().updateUserInfo(owner.getId(), "石缘阁", ownerPhone, "河北省", "石家庄市", "长安街1号", owner.getToken()).blockingFirst();
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "p" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), PNG));
            // Each upload returns a file id; the two ids are joined with commas for submitStone.
            pictures.add(stones().uploadFile(part).blockingFirst().data.getFileId());
        }
        // 200 shows struck through as the original price and 150 as the current price, so 150/200
        // = 0.75 shows as 7.5折; 30, 20 and 10 make the size.
        stones().submitStone("200", "150", "30", "20", "10", "2", "好石头", "灰", "横纹", variety,
                String.join(",", pictures), 0, -1, owner.getId(), owner.getToken()).blockingFirst();
        // The first stone listed under this test's variety.
        stoneId = onSale().get(0).getStoneId();
    }

    @After
    public void loggedOut() {
        prefs().clear();
    }

    @Test
    public void detailShowsOneOfNSwipeShowsTwoOfNAndTapOpensThePreviewAtThatPicture() throws Exception {
        ProductDetailBinding shown = open(1);
        assertEquals("1/2", text(shown.idText));
        assertEquals(variety, text(shown.varietyText));
        assertEquals("¥150", text(shown.priceText));
        assertEquals("¥200", text(shown.moneyText));
        // The original price is shown struck through.
        assertTrue((shown.moneyText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("7.5折", text(shown.discountText));
        assertEquals("30×20×10 cm", text(shown.specText));
        assertEquals("河北省石家庄市", text(shown.addressText));
        assertEquals("好石头", text(shown.descText));

        // The counter is the position plus one over the picture count, so page 1 of 2 reads 2/2.
        shown.vp.setCurrentItem(1);
        settle(300);
        assertEquals("2/2", text(shown.idText));
        // The preview opens at the pager's current item, 1, with both pictures.
        shown.vp.getChildAt(0).performClick();
        Intent preview = opened(ImagePreviewActivity.class);
        ViewPager pager = start(ImagePreviewActivity.class, preview).findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aStoneWithoutAPictureListShowsWithoutTheCounter() throws Exception {
        // The detail reply for this stone carries no picture list, so the counter must stay
        // hidden.
        answering("GetStoneDetail", "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"stoneId\":" + stoneId
                + ",\"varietyName\":\"" + variety + "\",\"state\":1}}", () -> {
            ProductDetailBinding shown = open(1);
            assertEquals(variety, text(shown.varietyText));
            assertFalse(shown.idText.isShown());
            return null;
        });
    }

    @Test
    public void followShowsItsMessageAndTheStoneJoinsTheAttentionListUntilUnfollowed() throws Exception {
        // Logged out, the follow tap only shows the no-login message.
        assertEquals(message("snack_show_no_login"), snack(() -> open(1).favourButton.performClick()));
        storeSession(newUser(newPhone()));
        ProductDetailBinding shown = open(1);
        assertEquals("关注成功", snack(shown.favourButton::performClick));
        // The follow state reads 1 after following and 0 after unfollowing.
        assertEquals(1, detail.getData().getFollowState());
        RecyclerView list = start(AttentionActivity.class).findViewById(R.id.recyclerView);
        // The attention list loads its data asynchronously, so the test waits until the stone
        // appears.
        await(() -> ids(list).contains(stoneId));

        assertEquals("已取消关注", snack(shown.favourButton::performClick));
        assertEquals(0, detail.getData().getFollowState());
    }

    @Test
    public void callAsksALoggedOutUserToLogInAndDialsTheSellersNumber() throws Exception {
        assertEquals(message("snack_show_no_login"), snack(() -> open(1).callButton.performClick()));
        // Logged out, no dial screen is started.
        assertNull(nextStarted());
        storeSession(newUser(newPhone()));
        open(1).callButton.performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ownerPhone, dial.getDataString());
    }

    @Test
    public void eachShareTargetReportsSuccessAndCopyPutsTheLinkOnTheClipboard() throws Exception {
        ProductDetailBinding shown = open(1);
        // Parallel arrays: the i-th label must send a share to the i-th platform.
        int[] targets = {R.string.c1_share_wechat, R.string.c1_share_circle, R.string.c1_share_qq, R.string.c1_share_weibo};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
        String link = System.getProperty("jianwei.host") + "/Stone/Share?stoneId=" + stoneId;
        // Read once; the list grows with each share, and its last entry is the one just sent.
        List<ShareAction> shares = UMShareAPI.get(RuntimeEnvironment.getApplication()).getShares();
        for (int i = 0; i < targets.length; i++) {
            // Reopened each round, because a successful share closes the dialog.
            Dialog dialog = shareDialog(shown);
            int target = targets[i];
            assertEquals(message("snack_share_success"), snack(() -> tap(dialog.getWindow().getDecorView(), target)));
            ShareAction last = shares.get(shares.size() - 1);
            assertEquals(platforms[i], last.getPlatform());
            assertEquals(link, last.getMedia().getUrl());
            assertFalse(dialog.isShowing());
        }
        Dialog failing = shareDialog(shown);
        // Reports an error through the listener of each ShareDialog in the detail's child
        // fragments.
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) ((ShareDialog) f).getShareListener().onError(SHARE_MEDIA.QQ, new RuntimeException());
        }
        assertTrue("a failed share leaves the dialog open", failing.isShowing());
        // Dismissed before reopening, so getLatestDialog returns the new dialog.
        failing.dismiss();
        Dialog dialog = shareDialog(shown);
        assertEquals(message("snack_copy_success"), snack(() -> tap(dialog.getWindow().getDecorView(), R.string.c1_share_copy)));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());
    }

    @Test
    public void theOwnerTakesTheStoneOffSaleAndPutsItBack() throws Exception {
        storeSession(owner);
        open(0);
        // Kept because open below replaces detail, and this first activity must finish after the
        // take-down.
        StoneDetailActivity first = (StoneDetailActivity) detail.getActivity();
        assertEquals(message("snack_valid_down_success"), snack(() -> tap(detail.getView(), R.string.tv_product_detail_sold_out)));
        await(first::isFinishing);
        assertTrue(onSale().isEmpty());

        // Opened again from the sale tab, now with the stone off sale.
        open(0);
        assertEquals(message("snack_valid_up_success"), snack(() -> tap(detail.getView(), R.string.tv_product_detail_put_away)));
        // Back on sale, the stone is again the first under its variety.
        assertEquals(stoneId, onSale().get(0).getStoneId());
    }

    @Test
    public void editOpensThePublishScreenFilledWithThatStone() throws Exception {
        storeSession(owner);
        open(0);
        tap(detail.getView(), R.string.c1_btn_edit);
        Intent edit = opened(PublicStoneActivity.class);
        // The edit screen gets the stone through the same extra that open uses.
        assertEquals(stoneId, edit.getIntExtra("KEY_STONE_ID", -1));

        PublicStoneActivity publish = start(PublicStoneActivity.class, edit);
        PublicStoneBinding form = fragment(publish, PublicStoneFragment.class).getMBinding();
        // The form fills asynchronously; once the current price reads 150, the other fields have
        // loaded too.
        await(() -> text(form.curPriceEdit).equals("150"));
        assertEquals("200", text(form.priceEdit));
        assertEquals("30", text(form.lengthEdit));
        assertEquals("好石头", text(form.descEdit));
        assertEquals(variety, text(form.varietyText));
        // The checked radio buttons match the two text values submitted after the description.
        assertTrue(form.rbGray.isChecked());
        assertTrue(form.rbHen.isChecked());
    }

    @Test
    public void aboutFromTheMineTabShowsTheReplacementsPage() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        tap(AccountsTest.mineTab(home).getView(), R.string.c1_menu_about);
        Intent about = opened(AboutUsActivity.class);

        WebView page = start(AboutUsActivity.class, about).findViewById(R.id.webVeiw);
        // The about page is loaded from the jianwei.host base.
        assertEquals(System.getProperty("jianwei.host") + "/Stone/AboutUs", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void weChatCallbackScreenIsDeclaredAndOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
        // so this call is the declaration check.
        app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0);
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static StoneApi stones() {
        // A new service each call, used by both the setup and onSale.
        return RxServiceGenerator.createService(StoneApi.class);
    }

    /** This test's stones in the buy list, as the server holds it. */
    private List<StoneModel> onSale() {
        // Only the first page, filtered by this test's variety.
        Map<String, String> page = new HashMap<>();
        page.put("pageIndex", "0");
        page.put("varietyName", variety);
        return stones().getStoneList(page).blockingFirst().data;
    }

    /** Opens the stone's detail as a list does ("Stone": 0 from the sale tab, 1 from the buy tab) and waits for it. */
    private ProductDetailBinding open(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoneDetailActivity.class)
                .putExtra("KEY_STONE_ID", stoneId).putExtra("Stone", from);
        detail = fragment(start(StoneDetailActivity.class, intent), StoneDetailFragment.class);
        try {
            // Checked exceptions are wrapped in AssertionError, so open declares none and can be
            // called inside the lambdas passed to snack.
            await(() -> detail.getData() != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return detail.getMBinding();
    }

    private static Dialog shareDialog(ProductDetailBinding shown) throws Exception {
        // The share button shows the dialog; settle lets it appear before it is fetched.
        shown.shareButton.performClick();
        settle(300);
        return ShadowDialog.getLatestDialog();
    }

    private static List<Integer> ids(RecyclerView list) {
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        // Read from the adapter's data rather than its views, so stones not laid out on screen are
        // included.
        for (int i = 0; i < adapter.getDataCount(); i++) ids.add(((StoneModel) adapter.getItem(i)).getStoneId());
        return ids;
    }
}
