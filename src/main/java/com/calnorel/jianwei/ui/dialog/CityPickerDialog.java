/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and area, fed by a
 * CityDataLoader built when the view is created. Turning the province wheel rebuilds the city
 * wheel, which in turn rebuilds the area wheel, and each step resets the next wheel to its first
 * entry; turning the area wheel only updates the chosen area. The chosen names live in three
 * fields that the confirm button hands to OnCityPickedListener before the dialog closes, while
 * cancel closes it without a callback.
 */
package com.calnorel.jianwei.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.calnorel.jianwei.R;

/**
 * 底部弹出框<br/>展示地址列表以供用户选择
 */
public class CityPickerDialog extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {
    //取消、标题、确认、滚动选项框面板
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private LinearLayout wheelsPanel;

    //数据源，用于展示列表内容
    private CityDataLoader dataLoader;

    //当前选中的省市区
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;

    //省市区列表
    private WheelVerticalView provinceWheel;
    private WheelVerticalView cityWheel;
    private WheelVerticalView areaWheel;

    private int selectionIndex;

    private View rootView;

    //最终的确认事件
    private OnCityPickedListener onCityPickedListener;
    /**
     * 3个底面板列表滚动事件响应时调用的处理方法，包括3类.<br/>
     * 1.由省列表触发市列表与区列表的联动<br/>
     * 2.由市列表触发区列表的联动<br/>
     * 3.由区列表触发修改选中的区域.用于展示
     */
    @Override
    public void onChanged(AbstractWheel wheel, int oldIndex, int newIndex) {
        // A province change rebuilds the cities, and updateCities itself rebuilds the areas, so
        // this path needs no separate area update.
        if (wheel == provinceWheel) {
            updateCities();
        }
        if (wheel == cityWheel) {
            updateAreas();
        } else if (wheel == areaWheel) {
            // The area list is looked up again from selectedCity, which updateAreas set when the
            // current city was chosen.
            selectedArea = dataLoader.getAreaName(newIndex, selectedCity);
        }
    }

    /**
     * 取消或确认按钮被点击时调用的处理方法.<br/>
     * 点击确认按钮 响应确认事件<br/>
     * 点击取消按钮 关闭弹出框
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvLeft:
                // Cancel closes the dialog without calling the listener.
                getDialog().dismiss();
                break;
            case R.id.tvRight:
                if (onCityPickedListener != null) {
                    // The three names can be empty strings when the data has no cities or areas
                    // for the chosen province or city.
                    onCityPickedListener.onCityPicked(selectedProvince, selectedCity, selectedArea);
                }
                getDialog().dismiss();
                break;
        }
    }

    /**
     * 创建时设置无标题的底部弹出样式.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created for the style to apply; dialog_bottom
        // is also used as the window animation in onStart.
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs here, so the wheels and their data are ready before the fragment returns
        // its view.
        rootView = inflater.inflate(R.layout.dg_city_wheel, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full screen width while keeping the height from the layout,
        // then anchors it to the bottom edge.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom);
    }

    /**
     * 初始化各项view.<br/>包括3个列表数据的填充以及联动
     */
    private void initViews(View view) {
        // The loader parses the JSON asset in its constructor, so the file is read and parsed
        // again each time this view is created.
        dataLoader = new CityDataLoader(getContext());
        cancelView = view.findViewById(R.id.tvLeft);
        titleView = view.findViewById(R.id.tvTitle);
        confirmView = view.findViewById(R.id.tvRight);
        wheelsPanel = view.findViewById(R.id.llWheelsPanel);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        titleView.setText(R.string.choice_way_to_pick);

        //initialize wheel views
        provinceWheel = view.findViewById(R.id.whProvince);

        cityWheel = view.findViewById(R.id.wlCity);
        cityWheel.setVisibleItems(3);

        areaWheel = view.findViewById(R.id.wlArea);
        areaWheel.setVisibleItems(3);

        ArrayWheelAdapter provinceAdapter = new ArrayWheelAdapter<String>(getContext(), dataLoader.getProvinceNames());
        provinceWheel.setViewAdapter(provinceAdapter);

        //添加并记录省、市、区列表滚动时的响应方法
        provinceWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);

        // Starting at the first province and calling updateCities directly seeds the city and area
        // wheels and all three selected fields before the user touches anything.
        provinceWheel.setCurrentItem(0);
        updateCities();
    }

    /**
     * 更改城市列表里的数据.
     *
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = dataLoader.getProvinceName(pCurrent);
        // getCityNames also caches the city array that updateAreas then indexes through
        // getCityName, so this lookup must happen before updateAreas after a province change.
        String[] cities = dataLoader.getCityNames(selectedProvince);

        ArrayWheelAdapter cityAdapter = new ArrayWheelAdapter<String>(getContext(), cities);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(0);
        // updateAreas is called directly rather than relying on a change event from
        // setCurrentItem, so the area wheel always follows the new city list.
        updateAreas();
    }

    /**
     * 跟随城市的变化 同步更改区域列表.<br/>默认以第一个区域为展示区域
     *
     */
    private void updateAreas() {
        int cCurrent = cityWheel.getCurrentItem();
        // Relies on the city array cached by the preceding getCityNames call in updateCities.
        selectedCity = dataLoader.getCityName(cCurrent);
        String[] areas = dataLoader.getAreaNames(selectedCity);

        ArrayWheelAdapter areaAdapter = new ArrayWheelAdapter<String>(getContext(), areas);
        areaWheel.setViewAdapter(areaAdapter);
        areaWheel.setCurrentItem(0);

        //更改区域时，选择第一个区域展示
        selectedArea = dataLoader.getAreaName(0, selectedCity);
    }

    /**
     * 从外部接收一个事件监听，记录用户点击确认后执行的方法.
     */
    public void setOnCityPickedListener(OnCityPickedListener onCityPickedListener) {
        // Only the latest listener is kept; with none set, confirm just closes the dialog.
        this.onCityPickedListener = onCityPickedListener;
    }

    /**
     * Receives the three names in province, city, area order when confirm is pressed.
     */
    public interface OnCityPickedListener {
        void onCityPicked(String province, String city, String area);
    }

}
