/*
 * Reads a province, city and area tree from the city2.json asset once, at construction, and
 * flattens it into a province-name array plus two maps: city names keyed by province name and area
 * names keyed by city name. Callers walk it top-down, and getCityNames for a province must come
 * before getCityName, because getCityName indexes the array that the latest getCityNames call left
 * in a field. Unknown names yield a one-element array holding an empty string rather than null.
 */
package com.calnorel.jianwei.ui.dialog;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址数据源，用于提供省市区名称列表以及联动的数据接口.
 */
public class CityDataLoader {
    //数据源的根节点
    private JsonObject rootJson;
    //一个解析json数据的工具
    JsonParser jsonParser;
    //上下文
    private Context context;

    /**
     * Filled in province order by parseCityList; stays null if the asset cannot be read or has no
     * citylist key.
     */
    private String[] provinceNames;
    /**
     * Last array returned by getCityNames; getCityName reads from it, so it reflects whichever
     * province was looked up most recently.
     */
    private String[] cityNames;
    /**
     * Overwritten by each getAreaNames call; getAreaName does not rely on its earlier value since
     * it fetches the list again.
     */
    private String[] areaNames;

    //区域名按城市名存储，方便根据城市查找区域
    private Map<String, String[]> areasByCity = new HashMap<>();
    //城市名按省名存储，方便根据省查找城市
    private Map<String, String[]> citiesByProvince = new HashMap<>();


    /**
     * A constructor by  a {@linkplain Context}<br/>
     * Initialize this class with the {@linkplain Context context} to
     * parse the city_json data from assets.
     *
     * @param context The context;
     */
    public CityDataLoader(Context context) {
        this.context = context;
        jsonParser = new JsonParser();
        // Parsing runs here on the calling thread, so the lists are ready as soon as the
        // constructor returns.
        load();
    }

    /**
     * 读取assets中的city2.json并解析
     */
    public void load() {
        try {
            InputStream is = context.getAssets().open("city2.json");
            byte[] b = new byte[is.available()];
            is.read(b);
            String json = new String(b, "UTF-8");
            is.close();
            // The whole file is decoded as UTF-8 before parsing, so the Chinese place names keep
            // their characters.
            this.rootJson = jsonParser.parse(json).getAsJsonObject();

            parseCityList();
        } catch (IOException e) {
            // On a read failure only the stack trace is printed; rootJson and the name arrays stay
            // unset, and getProvinceNames then returns null.
            e.printStackTrace();
        }

    }

    /**
     * 从根节点中迭代解析
     * {
     * "citylist": [{
     * "p": provinceName,
     * "c": [{
     * "n": cityName,
     * "a": [{
     * "s": areaName
     * }]
     * }]
     * }]
     * }
     */
    private void parseCityList() {
        if (rootJson.has("citylist")) {
            JsonArray cityArray = rootJson.getAsJsonArray("citylist");

            // Sized to the province count so that a wheel index maps straight to
            // provinceNames[index].
            provinceNames = new String[cityArray.size()];

            for (int pIndex = 0; pIndex < cityArray.size(); pIndex++) {
                JsonObject province = cityArray.get(pIndex).getAsJsonObject();
                String pName = province.get("p").getAsString();

                provinceNames[pIndex] = pName;

                // A province without a c key gets no map entry, so getCityNames falls back to the
                // empty-string array for it.
                if (province.has("c")) {
                    JsonArray city = province.get("c").getAsJsonArray();
                    String[] cNames = new String[city.size()];
                    for (int cIndex = 0; cIndex < city.size(); cIndex++) {
                        JsonObject cNode = city.get(cIndex).getAsJsonObject();
                        // A city node without n leaves its slot null and its areas are not read.
                        if (cNode.has("n")) {
                            String cName = cNode.get("n").getAsString();
                            cNames[cIndex] = cName;

                            if (cNode.has("a")) {
                                JsonArray area = cNode.get("a").getAsJsonArray();
                                String[] aNames = new String[area.size()];
                                for (int aIndex = 0; aIndex < area.size(); aIndex++) {
                                    JsonObject aNode = area.get(aIndex).getAsJsonObject();
                                    String aName = aNode.get("s").getAsString();
                                    aNames[aIndex] = aName;
                                }
                                // Keyed by city name alone, so a city name that appears under two
                                // provinces keeps the areas of the province parsed later.
                                areasByCity.put(cName, aNames);
                            }
                        }
                    }
                    citiesByProvince.put(pName, cNames);
                }

            }

        }
    }

    /**
     * 获取省名列表,以支持方便的迭代省名.
     *
     * @return 数组形式的省名列表
     */
    public String[] getProvinceNames() {
        return provinceNames;
    }

    /**
     * 获取城市名列表,以支持批量操作城市名
     *
     * @param pName 迭代城市名，用省名迭代找城市名
     * @return 数组形式的城市名列表
     */
    public String[] getCityNames(String pName) {
        // Also stores the result in cityNames so that later getCityName calls index this
        // province's cities. Example: a province absent from the map gives {""}, getCityName(0)
        // then returns "", and getAreaNames("") falls back to {""} in turn.
        cityNames = citiesByProvince.get(pName);
        if (cityNames == null) {
            // The fallback is never empty and is cached too, so index 0 is always valid for callers.
            return cityNames = new String[]{""};
        } else {
            return cityNames;
        }
    }

    /**
     * 获取区域名列表,以支持批量操作区域名
     *
     * @param cName 迭代区域名，用城市名迭代找区域名
     * @return 数组形式的区域名列表
     */
    public String[] getAreaNames(String cName) {
        areaNames = areasByCity.get(cName);
        if (areaNames == null) {
            // Unlike getCityNames, this fallback is returned without being stored in areaNames.
            return new String[]{""};
        } else {
            return areaNames;
        }
    }

    /**
     * 按照下标获取省名
     *
     * @param position 下标
     * @return 省名
     */
    public String getProvinceName(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside the parsed province count.
        return provinceNames[position];
    }

    /**
     * 按照下标获取城市名
     *
     * @param position 下标
     * @return 城市名
     */
    public String getCityName(int position) {
        // Reads the array cached by the most recent getCityNames call, so it must follow that call
        // for the intended province.
        return cityNames[position];
    }

    /**
     * 按照下标获取区域名
     *
     * @param position 下标
     * @return 区域名
     */
    public String getAreaName(int position, String cName) {
        // Fetches the list afresh by city name, so it does not depend on an earlier getAreaNames
        // call; position must lie within that list.
        areaNames = getAreaNames(cName);
        return areaNames[position];
    }
}
