/*
 * Maps between a layout's root tag, its layout resource id and the binding class for that layout.
 * getLayoutId turns a tag string such as "layout/fg_login_0" into R.layout.fg_login. getDataBinder
 * turns that id plus the root view into a new binding through the class's static bind, so a lookup
 * normally runs tag, then id, then binding. The class holds no state, and both methods are plain
 * switches covering the same 29 layouts.
 */
package android.databinding;

import android.view.View;

/**
 * The app's table from a layout to its binding class, as the data-binding compiler generates it:
 * DataBindingUtil turns a root tag "layout/<name>_0" into the layout id and the layout id into
 * the binding of that root.
 */
class DataBinderMapper {

    /**
     * Has no fields, so one instance can serve every lookup.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns a fresh binding for the layout id, or null when the id matches none of the cases
     * below, and the caller decides what null means. Each bind call checks the view's tag again
     * itself. A view inflated from another layout but passed under this id therefore throws a
     * RuntimeException instead of coming back as the wrong binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java case labels must be constant expressions, so this switch compiles only while the
        // R.layout fields stay static final ints.
        switch (layoutId) {
            // When adding a layout, add a case here and a matching tag case in getLayoutId, or its
            // tag will resolve to an id that yields null.
            case com.calnorel.jianwei.R.layout.activity_home_page:
                // This is the two-argument bind, so bindingComponent is passed on as given, and a
                // null component stays null rather than being replaced by DataBindingUtil's
                // default.
                return com.calnorel.jianwei.databinding.ActivityHomePageBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.common_tablayout:
                return com.calnorel.jianwei.databinding.CommonTablayoutBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.dialog_share:
                return com.calnorel.jianwei.databinding.DialogShareBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.diglog_take_picture:
                return com.calnorel.jianwei.databinding.DiglogTakePictureBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_add_type:
                return com.calnorel.jianwei.databinding.FgAddTypeBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_buy:
                return com.calnorel.jianwei.databinding.FgBuyBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_buy_list:
                // Binding class names do not always follow the layout name: fg_buy_list binds with
                // BuyListBinding, and fg_home, fg_login and several other fg_ layouts below differ
                // in the same way. Check the class here rather than deriving it from the file
                // name.
                return com.calnorel.jianwei.databinding.BuyListBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_home:
                return com.calnorel.jianwei.databinding.HomeBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_login:
                return com.calnorel.jianwei.databinding.LoginBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_price:
                return com.calnorel.jianwei.databinding.PriceBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_product_detail:
                return com.calnorel.jianwei.databinding.ProductDetailBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_public_stone:
                return com.calnorel.jianwei.databinding.PublicStoneBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_register:
                return com.calnorel.jianwei.databinding.RegisterBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_reset_pwd:
                return com.calnorel.jianwei.databinding.ResetPwdFragmentBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_sale:
                return com.calnorel.jianwei.databinding.SaleFragmentBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_selector:
                return com.calnorel.jianwei.databinding.SelectorFragmentBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_user:
                return com.calnorel.jianwei.databinding.FgUserBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.fg_user_info:
                return com.calnorel.jianwei.databinding.FgUserInfoBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.item_header_price:
                return com.calnorel.jianwei.databinding.ItemHeaderPriceBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.item_product:
                return com.calnorel.jianwei.databinding.ItemProductBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_foot_price:
                return com.calnorel.jianwei.databinding.LayoutFootPriceBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_all:
                return com.calnorel.jianwei.databinding.LayoutItemAllBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_price:
                return com.calnorel.jianwei.databinding.LayoutItemPriceBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_selector:
                return com.calnorel.jianwei.databinding.LayoutItemSelectorBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_sort:
                return com.calnorel.jianwei.databinding.LayoutItemSortBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_stone_detail_pic:
                return com.calnorel.jianwei.databinding.LayoutItemStoneDetailPicBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_stone_pic:
                return com.calnorel.jianwei.databinding.LayoutItemStonePicBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_item_type:
                return com.calnorel.jianwei.databinding.LayoutItemTypeBinding.bind(view, bindingComponent);
            case com.calnorel.jianwei.R.layout.layout_price_parent:
                return com.calnorel.jianwei.databinding.LayoutPriceParentBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, including the 0 that getLayoutId returns for an
        // unknown tag, so a tag miss ends as null here.
        return null;
    }

    /**
     * Returns the layout id for a root tag, or 0 when the tag matches no case. The tag must match
     * exactly, including the "layout/" prefix and the "_0" suffix. For example, "layout/fg_sale_0"
     * gives R.layout.fg_sale, while "fg_sale" or "layout/fg_sale_1" gives 0.
     */
    int getLayoutId(String tag) {
        // A switch on a String throws NullPointerException for a null tag, so a view without a tag
        // must be caught before this call. Matching uses equals, so case matters.
        switch (tag) {
            case "layout/activity_home_page_0":
                return com.calnorel.jianwei.R.layout.activity_home_page;
            case "layout/common_tablayout_0":
                return com.calnorel.jianwei.R.layout.common_tablayout;
            case "layout/dialog_share_0":
                return com.calnorel.jianwei.R.layout.dialog_share;
            case "layout/diglog_take_picture_0":
                return com.calnorel.jianwei.R.layout.diglog_take_picture;
            case "layout/fg_add_type_0":
                return com.calnorel.jianwei.R.layout.fg_add_type;
            case "layout/fg_buy_0":
                return com.calnorel.jianwei.R.layout.fg_buy;
            case "layout/fg_buy_list_0":
                return com.calnorel.jianwei.R.layout.fg_buy_list;
            case "layout/fg_home_0":
                return com.calnorel.jianwei.R.layout.fg_home;
            case "layout/fg_login_0":
                return com.calnorel.jianwei.R.layout.fg_login;
            case "layout/fg_price_0":
                return com.calnorel.jianwei.R.layout.fg_price;
            case "layout/fg_product_detail_0":
                return com.calnorel.jianwei.R.layout.fg_product_detail;
            case "layout/fg_public_stone_0":
                return com.calnorel.jianwei.R.layout.fg_public_stone;
            case "layout/fg_register_0":
                return com.calnorel.jianwei.R.layout.fg_register;
            case "layout/fg_reset_pwd_0":
                return com.calnorel.jianwei.R.layout.fg_reset_pwd;
            case "layout/fg_sale_0":
                return com.calnorel.jianwei.R.layout.fg_sale;
            case "layout/fg_selector_0":
                return com.calnorel.jianwei.R.layout.fg_selector;
            case "layout/fg_user_0":
                return com.calnorel.jianwei.R.layout.fg_user;
            case "layout/fg_user_info_0":
                return com.calnorel.jianwei.R.layout.fg_user_info;
            case "layout/item_header_price_0":
                return com.calnorel.jianwei.R.layout.item_header_price;
            case "layout/item_product_0":
                return com.calnorel.jianwei.R.layout.item_product;
            case "layout/layout_foot_price_0":
                return com.calnorel.jianwei.R.layout.layout_foot_price;
            case "layout/layout_item_all_0":
                return com.calnorel.jianwei.R.layout.layout_item_all;
            case "layout/layout_item_price_0":
                return com.calnorel.jianwei.R.layout.layout_item_price;
            case "layout/layout_item_selector_0":
                return com.calnorel.jianwei.R.layout.layout_item_selector;
            case "layout/layout_item_sort_0":
                return com.calnorel.jianwei.R.layout.layout_item_sort;
            case "layout/layout_item_stone_detail_pic_0":
                return com.calnorel.jianwei.R.layout.layout_item_stone_detail_pic;
            case "layout/layout_item_stone_pic_0":
                return com.calnorel.jianwei.R.layout.layout_item_stone_pic;
            case "layout/layout_item_type_0":
                return com.calnorel.jianwei.R.layout.layout_item_type;
            case "layout/layout_price_parent_0":
                return com.calnorel.jianwei.R.layout.layout_price_parent;
        }
        // 0 means an unknown tag and cannot collide with a real layout, since Android resource ids
        // are never 0.
        return 0;
    }
}
