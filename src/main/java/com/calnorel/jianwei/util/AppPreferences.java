/*
 * Keeps app-wide flags and user data in one private SharedPreferences file behind a lazily created
 * singleton. The first call must go through getInstance(Context), which opens the file and weakly
 * keeps the application context so the no-argument getInstance can later rebuild the instance.
 * Every method shares the static preferences and editor, and every setter uses commit, so each
 * write reaches disk before it returns. User objects and string lists are stored as JSON text
 * through Gson.
 */
package com.calnorel.jianwei.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.jianwei.model.UserModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppPreferences {
    /**
     * Name of the backing file; changing it makes all stored values unreadable, since nothing
     * migrates the old file.
     */
    private static final String PREFS_NAME = "TB_APPLICATION_SPF_MAIN";
    private static SharedPreferences preferences;
    /**
     * One editor serves every setter; each setter commits its own single change synchronously.
     */
    private static SharedPreferences.Editor editor;

    private static final String KEY_LOGIN = "LOGIN";
    private static final String KEY_FIRST_LAUNCHING = "KEY_FIRST_LAUNCHING";                    // 是否第一次启动
    private static final String KEY_SHOW_GUIDE = "KEY_SHOW_GUIDE";                              // 是否显示过引导
    private static final String KEY_USER_TOKEN = "USER_TOKEN";                                  // Token
    private static final String KEY_USER_INFO = "USER_INFO";                                    // 用户信息
    private static final String KEY_USER_INFO_FILL = "USER_INFO_FILL";                          // 用户信息是否填写过
    private static final String KEY_USER_COLOR = "USER_COLOR";                                  // 用户可选颜色
    private static final String KEY_USER_LINES = "USER_LINES";                                  // 用户可选线型

    private static AppPreferences instance = null;
    /**
     * Held weakly so the singleton does not keep the Context alive; it is the only source the
     * no-argument getInstance has.
     */
    private static WeakReference<Context> appContextRef;

    /**
     * 注意：必须保证其对应的Context生命周期与Application一致
     *
     * @return AppPreferences 对象
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    // The application context is used, so an Activity passed in is never held by
                    // the singleton.
                    instance = new AppPreferences(context.getApplicationContext());
                    appContextRef = new WeakReference<>(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            // Only reached when no instance exists yet. It depends on appContextRef having been
            // set by getInstance(Context), and after clearContext the reference yields null.
            instance = getInstance(appContextRef.get());
        }
        return instance;
    }

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLoggedIn(boolean isLogin) {
        editor.putBoolean(KEY_LOGIN, isLogin).commit();
    }

    public void clear(){
        // Removes every key, including the token and the first-launch and guide flags, so
        // isFirstLaunching and isShowGuide report true again afterwards.
        editor.clear();
        editor.commit();
    }

    /**
     * 判断是否是第一次启动，是则返回true,否则返回false
     *
     * @return true/false
     */
    public boolean isFirstLaunching() {
        // Read-and-consume: the first call ever returns the default true and stores false, so
        // every later call returns false until clear runs.
        boolean firstLaunching = preferences.getBoolean(KEY_FIRST_LAUNCHING, true);
        editor.putBoolean(KEY_FIRST_LAUNCHING, false).commit();
        return firstLaunching;
    }

    /**
     * 判断是否需要显示引导，是则返回true,否则返回false
     *
     * @return true/false
     */
    public boolean isShowGuide() {
        // Same one-shot pattern as isFirstLaunching: true once, then false.
        boolean showGuide = preferences.getBoolean(KEY_SHOW_GUIDE, true);
        editor.putBoolean(KEY_SHOW_GUIDE, false).commit();
        return showGuide;
    }

    /**
     * 清除与Context的引用
     */
    public static void clearContext(){
        // Only affects later rebuilding through getInstance(); an existing instance keeps its
        // preferences.
        appContextRef.clear();
    }

    /**
     * 设置Token
     */
    public void setToken(@org.jetbrains.annotations.Nullable String token){
        // Putting null removes the key, so getToken then returns the empty string.
        editor.putString(KEY_USER_TOKEN, token).commit();
    }

    /**
     * 获取Token
     */
    public String getToken(){
        // Returns the empty string, not null, when no token is stored.
        return preferences.getString(KEY_USER_TOKEN, "");
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(@org.jetbrains.annotations.Nullable UserModel model){
        // A null model is serialized by Gson as the text null, which getUserInfo parses back to
        // null.
        editor.putString(KEY_USER_INFO, new Gson().toJson(model)).commit();
    }

    /**
     * 获取用户信息
     */
    public UserModel getUserInfo(){
        String json = preferences.getString(KEY_USER_INFO, "");
        // An empty or missing value gives null rather than an empty UserModel.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserModel.class);
    }

    /**
     * 用户信息（同 getUserInfo/setUserInfo）
     */
    public UserModel getUser(){
        return getUserInfo();
    }

    public void setUser(@org.jetbrains.annotations.Nullable UserModel model){
        setUserInfo(model);
    }

    /**
     * 设置用户信息填写标记
     */
    public void setUserInfoFilled(boolean filled){
        editor.putBoolean(KEY_USER_INFO_FILL, filled).commit();
    }

    /**
     * 获取用户信息是否填写过
     */
    public boolean isUserInfoFilled(){
        return preferences.getBoolean(KEY_USER_INFO_FILL, false);
    }

    /**
     * 设置用户颜色
     */
    public void setUserColors(String json){
        // The text is stored unchecked; getUserColors later parses it as a JSON array of strings,
        // e.g. ["red","blue"] becomes a two-element list.
        editor.putString(KEY_USER_COLOR, json).commit();
    }

    /**
     * 获取用户颜色
     */
    public ArrayList<String> getUserColors(){
        String json = preferences.getString(KEY_USER_COLOR, "");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Returns null, not an empty list, when nothing was stored.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
    }

    /**
     * 设置用户线型
     */
    public void setUserLines(String json){
        editor.putString(KEY_USER_LINES, json).commit();
    }

    /**
     * 获取用户线型
     */
    public ArrayList<String> getUserLines(){
        String json = preferences.getString(KEY_USER_LINES, "");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Same parsing as getUserColors: null when empty, otherwise a JSON string array.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
    }
}
