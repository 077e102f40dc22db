/*
 * UI tests of selling stones, run against a live backend through helpers inherited from
 * StoneTestCase (seed, onSale, api, variety). Each test signs in a new user with a shop, opens the
 * sale tab or the publish form, and drives the form through its data-binding fields. The result is
 * then checked on screen (success layout, snackbar text, list pages) and on the server through
 * onSale or the API. The helpers at the end share these steps: addPicture taps a cell and chooses
 * a dialog option, pickType answers the type search with a result intent, fill sets the seven text
 * fields in a fixed order, and salePage finds a list by its state.
 */
package com.calnorel.jianwei;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.calnorel.jianwei.databinding.*;
import com.calnorel.jianwei.model.StoneModel;
import com.calnorel.jianwei.model.TokenModel;
import com.calnorel.jianwei.module.add.*;
import com.calnorel.jianwei.module.buy.StoneListFragment;
import com.calnorel.jianwei.module.detail.*;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.publish.*;
import com.calnorel.jianwei.module.sale.SaleHandler;
import com.calnorel.jianwei.module.search.*;
import com.calnorel.jianwei.ui.dialog.TakePictureDialog;
import com.calnorel.jianwei.util.PermissionHelper;
import com.nispok.snackbar.SnackbarManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.*;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the sale tab, publishing, saving and editing a stone, the type search and adding a type. */
public class PublishTest extends StoneTestCase {

    @Test
    public void aStonePublishedFromTheSaleTabIsOnSaleAndInTheBuyList() throws Exception {
        String v = variety();
        storeSession(newUserWithShopIn("福建省"));
        HomePageActivity home = saleTab();
        fragment(home, SaleHandler.class).getMBinding().publishIcon.performClick();
        Intent open = nextStarted();
        assertEquals(PublicStoneActivity.class.getName(), open.getComponent().getClassName());
        PublicStoneActivity pub = open(PublicStoneActivity.class, open);
        PublicStoneFragment form = fragment(pub, PublicStoneFragment.class);
        PublicStoneBinding b = form.getMBinding();

        // The first tap happens before the camera is granted: it must ask for CAMERA and open no
        // picture dialog.
        tapPicture(b, 0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(pub).getLastRequestedPermission().requestedPermissions[0]);
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            assertFalse("no picture dialog before the permission", f instanceof TakePictureDialog);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // One picture is taken and one picked, covering both dialog paths; the picture count
        // checked below is therefore 2.
        addPicture(b, 0, R.id.tvTake);
        addPicture(b, 1, R.id.tvPick);
        b.rbYellow.performClick();
        b.rbXie.performClick();
        pickType(b, v);
        fill(b, "500", "300", "30", "20", "10", "2", "一块黄石");
        clickText(b.llBottom, text(R.string.c1_btn_publish));
        await(b.llSuccess::isShown);
        // The done menu item closes the form after the success layout appears.
        shadowOf(pub).clickMenuItem(R.id.action_done);
        assertTrue(pub.isFinishing());

        await(() -> varieties(salePage(home, 0)).contains(v));
        StoneModel s = onSale(v).get(0);
        // Expected values follow the steps above: yellow and 斜纹 from the two radio buttons, then
        // price 500, current price 300, length 30, width 20, height 10, quantity 2, the
        // description and 2 pictures.
        assertEquals(asList("黄", "斜纹", 500, 300, 30, 20, 10, 2, "一块黄石", 2),
                asList(s.getStoneColor(), s.getStoneLines(), s.getStonePrice(), s.getStoneCurPrice(), s.getStoneLength(),
                        s.getStoneWidth(), s.getStoneHeigth(), s.getQuantity(), s.getStoneDesc(),
                        s.getStonePicInfoEntityList().size()));
        // Fetching the first stored picture and checking its content type shows the upload reached
        // the server as an image.
        try (Response picture = new OkHttpClient().newCall(new Request.Builder()
                .url(s.getStonePicInfoEntityList().get(0).getPicAdrr()).build()).execute()) {
            assertEquals("image/jpeg", picture.header("Content-Type"));
        }
    }

    @Test
    public void submitChecksPicturesColourLinesTypePriceNumbersAndDescriptionInThatOrder() throws Exception {
        PublicStoneBinding b = publishScreen();
        assertPublishSays(b, R.string.snack_stone_picture_error);
        addPicture(b, 0, R.id.tvPick);
        assertPublishSays(b, R.string.snack_stone_color_error);
        b.rbGray.performClick();
        assertPublishSays(b, R.string.snack_stone_line_error);
        b.rbHen.performClick();
        assertPublishSays(b, R.string.snack_stone_name_error);
        pickType(b, variety());
        assertPublishSays(b, R.string.snack_cur_error);
        // With only the current price filled, the other empty fields still fail the
        // positive-number check.
        b.curPriceEdit.setText("100");
        assertPublishSays(b, R.string.snack_positive_error);
        // A width of "0" fails the same check as the empty fields.
        fill(b, "200", "100", "30", "0", "10", "1", "");
        assertPublishSays(b, R.string.snack_positive_error);
        // "12.5" is rejected with the same message, so a fractional width counts as not positive.
        b.widthEdit.setText("12.5");
        assertPublishSays(b, R.string.snack_positive_error);
        b.widthEdit.setText("20");
        // fill set the description to "", so once the numbers pass, the description check is next.
        assertPublishSays(b, R.string.snack_stone_des_error);
        b.descEdit.setText("灰石");
        clickText(b.llBottom, text(R.string.c1_btn_publish));
        await(b.llSuccess::isShown);
    }

    @Test
    public void savingPutsTheStoneInTheDrafts() throws Exception {
        String v = variety();
        PublicStoneBinding b = publishScreen();
        // The home screen is opened before publishing so its sale tab can be checked after the
        // form closes.
        HomePageActivity home = saleTab();
        addPicture(b, 0, R.id.tvTake);
        b.rbWhite.performClick();
        b.rbLuan.performClick();
        pickType(b, v);
        fill(b, "200", "100", "30", "20", "10", "1", "草稿石");
        clickText(b.llBottom, text(R.string.c1_btn_save_draft));
        await(b.llSuccess::isShown);
        assertEquals(text(R.string.tv_save_success), b.tvStates.getText().toString());
        PublicStoneActivity pub = (PublicStoneActivity) b.getRoot().getContext();
        assertEquals(text(R.string.save_product), pub.getSupportActionBar().getTitle());
        shadowOf(pub).clickMenuItem(R.id.action_done);

        // Page index 2 is the drafts list; salePage then looks the list up by state 2.
        fragment(home, SaleHandler.class).getMBinding().viewPager.setCurrentItem(2);
        // A new user's drafts hold only this stone, so the list must equal exactly [v].
        await(() -> varieties(salePage(home, 2)).equals(asList(v)));
        assertTrue("a draft is not on sale", onSale(v).isEmpty());
    }

    @Test
    public void saleTabSearchFiltersOnlyTheCurrentPageAndTheClearIconClearsIt() throws Exception {
        String a = variety(), b = variety();
        TokenModel me = newUserWithShopIn("福建省");
        seed(me, a, 100, "黄", "横纹", 0);
        seed(me, b, 200, "黄", "横纹", 0);
        seed(me, b, 300, "黄", "横纹", 0);
        // Changing the state of one b stone moves it off page 0: page 0 then lists [b, a] and page
        // 1 lists [b], as awaited below.
        api().UpdateStoneState(onSale(b).get(0).getStoneId(), me.getId(), -1, me.getToken()).blockingFirst();
        storeSession(me);
        HomePageActivity home = saleTab();
        await(() -> varieties(salePage(home, 0)).equals(asList(b, a)));
        await(() -> varieties(salePage(home, 1)).equals(asList(b)));

        SaleFragmentBinding sale = fragment(home, SaleHandler.class).getMBinding();
        sale.searchEdit.performClick();
        Intent search = nextStarted();
        // The extra tells the search screen the request came from the sale tab.
        assertEquals("KEY_REQUEST_SEARCH_FROM_SALE", search.getStringExtra(SearchTypeFragment.class.getName()));
        // Returning type a, as the search screen would, filters page 0 to [a].
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("KEY_TYPE", a));
        await(() -> varieties(salePage(home, 0)).equals(asList(a)));
        assertEquals(a, sale.searchEdit.getText().toString());
        assertTrue(sale.clearIcon.isShown());
        // After a pause, page 1 must still list [b], showing the filter touched only the current
        // page.
        settle(300);
        assertEquals("the other pages keep their list", asList(b), varieties(salePage(home, 1)));

        sale.clearIcon.performClick();
        await(() -> varieties(salePage(home, 0)).equals(asList(b, a)));
        assertEquals("", sale.searchEdit.getText().toString());
        assertFalse(sale.clearIcon.isShown());
    }

    @Test
    public void aTypeThatDoesNotExistIsAddedFromTheSearchScreenAndPicked() throws Exception {
        String v = variety();
        PublicStoneBinding b = publishScreen();
        b.varietyText.performClick();
        Intent search = nextStarted();
        SearchTypeActivity types = open(SearchTypeActivity.class, search);
        query(types, v);
        // The empty search result offers an add action, which opens the add-type screen.
        clickText(types.getWindow().getDecorView(), text(R.string.empty_action_add));
        Intent add = nextStarted();
        AddTypeActivity adding = open(AddTypeActivity.class, add);
        fragment(adding, AddTypeFragment.class).getMBinding().etName.setText(v);
        clickText(adding.getWindow().getDecorView(), text(R.string.c1_btn_save));
        await(adding::isFinishing);
        assertTrue(api().getTypeList(new HashMap<>()).blockingFirst().data.contains(v));

        // Results are passed back by hand, as the framework would: the add screen's result to the
        // search screen, then a tap on v, then the search screen's result to the form.
        shadowOf(types).receiveResult(add, Activity.RESULT_OK, shadowOf(adding).getResultIntent());
        tapText(types.findViewById(R.id.recyclerView), v);
        shadowOf((Activity) b.getRoot().getContext()).receiveResult(search, Activity.RESULT_OK,
                shadowOf(types).getResultIntent());
        assertEquals(v, b.varietyText.getText().toString());
    }

    @Test
    public void editingAStoneFromItsDetailChangesIt() throws Exception {
        String v = variety();
        TokenModel me = newUserWithShopIn("福建省");
        seed(me, v, 300, "黄", "横纹", 0);
        int id = onSale(v).get(0).getStoneId();
        storeSession(me);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        StoneDetailActivity detail = start(StoneDetailActivity.class,
                new Intent().putExtra("KEY_STONE_ID", id).putExtra("Stone", 0));
        // Editing starts only after the detail has loaded the stone, seen as its type name
        // appearing.
        await(() -> v.equals(fragment(detail, StoneDetailFragment.class).getMBinding().varietyText.getText().toString()));
        clickText(detail.getWindow().getDecorView(), text(R.string.c1_btn_edit));
        PublicStoneActivity pub = start(PublicStoneActivity.class, nextStarted());
        PublicStoneBinding b = fragment(pub, PublicStoneFragment.class).getMBinding();
        // The form is prefilled from the stone; waiting for the current price shows loading has
        // finished.
        await(() -> "300".equals(b.curPriceEdit.getText().toString()));
        assertEquals(v, b.varietyText.getText().toString());
        assertTrue(b.rbYellow.isChecked() && b.rbHen.isChecked());

        addPicture(b, 0, R.id.tvPick);
        b.rbBlack.performClick();
        b.curPriceEdit.setText("250");
        b.descEdit.setText("改过的描述");
        clickText(b.llBottom, text(R.string.c1_btn_publish));
        await(b.llSuccess::isShown);
        List<StoneModel> after = onSale(v);
        // The same id and a list size of 1 show the stone was changed in place, not published
        // again.
        assertEquals("the same stone, changed", asList(id, 250, "黑", "横纹", "改过的描述", 1),
                asList(after.get(0).getStoneId(), after.get(0).getStoneCurPrice(), after.get(0).getStoneColor(),
                        after.get(0).getStoneLines(), after.get(0).getStoneDesc(), after.size()));
    }

    @Test
    public void eachPriceFieldShowsItsOwnPriceOnlyWhenItIsPositive() throws Exception {
        PublicStoneBinding b = publishScreen();
        // Each pair sets one price positive and the other zero: {500, 0} must show "500" and an
        // empty current price, {0, 300} an empty price and "300".
        for (int[] prices : new int[][]{{500, 0}, {0, 300}}) {
            StoneModel stone = new StoneModel();
            stone.setStonePrice(prices[0]);
            stone.setStoneCurPrice(prices[1]);
            b.setStoneModel(stone);
            // Bindings apply on the next frame, so they are forced before the fields are read.
            b.executePendingBindings();
            assertEquals(asList(prices[0] > 0 ? "500" : "", prices[1] > 0 ? "300" : ""),
                    asList(b.priceEdit.getText().toString(), b.curPriceEdit.getText().toString()));
        }
    }

    @Test
    public void aDeniedCameraOpensNoPictureDialogAndIsReportedAsDenied() throws Exception {
        storeSession(newUserWithShopIn("福建省"));
        PublicStoneActivity pub = open(PublicStoneActivity.class, null);
        PublicStoneFragment form = fragment(pub, PublicStoneFragment.class);
        List<String> answers = new ArrayList<>();
        PermissionHelper.requestPermissions(form, new PermissionHelper.PermissionCallback() {
            public void onGranted() { answers.add("granted"); }
            public void onRequestGranted() { answers.add("granted after asking"); }
            public void onRequestDenied() { answers.add("denied"); }
        }, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(pub).getLastRequestedPermission();
        // With the rationale flag set, the denial is treated as one the app may ask again later,
        // yet the callback must still report only "denied".
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        pub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The pause gives any dialog time to attach before the check below.
        settle(300);
        assertEquals("asked again later, still denied now", asList("denied"), answers);
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            assertFalse(f instanceof TakePictureDialog);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The publish screen of a new signed-in user who has allowed the camera. */
    static PublicStoneBinding publishScreen() throws Exception {
        storeSession(newUserWithShopIn("福建省"));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        PublicStoneActivity pub = open(PublicStoneActivity.class, null);
        return fragment(pub, PublicStoneFragment.class).getMBinding();
    }

    static HomePageActivity saleTab() throws Exception {
        HomePageActivity home = home();
        click(home.findViewById(R.id.rbSale));
        return home;
    }

    static void tapPicture(PublicStoneBinding b, int position) throws Exception {
        // Clicks the cell at this position; the same number is passed as position and id.
        b.cvPicture.performItemClick(b.cvPicture.getChildAt(position), position, position);
        settle(300);
    }

    /** Taps the picture cell, then "take" or "pick" in the dialog; waits for the upload to fill the cell. */
    static void addPicture(PublicStoneBinding b, int position, int way) throws Exception {
        // The cell count is read before the tap; the upload is done once the grid holds one more
        // cell.
        int cells = b.cvPicture.getAdapter().getCount();
        tapPicture(b, position);
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        await(() -> b.cvPicture.getAdapter().getCount() == cells + 1);
    }

    /** Answers the form's type search with the given type, as the search screen does. */
    static void pickType(PublicStoneBinding b, String type) throws Exception {
        b.varietyText.performClick();
        // nextStarted is the search request the click launched, answered with the chosen type
        // under KEY_TYPE.
        shadowOf((Activity) b.getRoot().getContext())
                .receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("KEY_TYPE", type));
    }

    /** Original and current price, length, width, height, quantity, description. */
    static void fill(PublicStoneBinding b, String... values) {
        // The seven fields take values in this order; fewer than seven values throws, and extra
        // values are ignored.
        EditText[] edits = {b.priceEdit, b.curPriceEdit, b.lengthEdit, b.widthEdit, b.heightEdit, b.quantityEdit, b.descEdit};
        for (int i = 0; i < edits.length; i++) edits[i].setText(values[i]);
    }

    static void assertPublishSays(PublicStoneBinding b, int message) throws Exception {
        // Each attempt must show the expected snackbar and must not reach the success layout.
        clickText(b.llBottom, text(R.string.c1_btn_publish));
        assertEquals(app().getString(message), SnackbarManager.getCurrentSnackbar().getText().toString());
        assertFalse(b.llSuccess.isShown());
    }

    /**
     * Lists are found by their state, not their page index; null is returned when no list with
     * that state is attached yet.
     */
    static StoneListFragment salePage(HomePageActivity home, int state) {
        for (Fragment f : fragment(home, SaleHandler.class).getChildFragmentManager().getFragments()) {
            if (f instanceof StoneListFragment && ((StoneListFragment) f).getState() == state) return (StoneListFragment) f;
        }
        return null;
    }

    static List<String> varieties(StoneListFragment list) {
        // Only the type names are kept, so tests can compare page contents in list order.
        return stones(list).stream().map(StoneModel::getVarietyName).collect(Collectors.toList());
    }
}
