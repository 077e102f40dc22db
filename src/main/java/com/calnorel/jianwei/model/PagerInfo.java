package com.calnorel.jianwei.model;

import android.os.Bundle;

/** One page of a fragment pager: the fragment's class name, its arguments and its title. */
public class PagerInfo {
    /**
     * Held as a class name string rather than a Class. args and title stay null until set.
     */
    private String clx;
    private Bundle args;
    private String title;

    public String getClx() { return clx; }
    public void setClx(String clx) { this.clx = clx; }
    public Bundle getArgs() { return args; }
    public void setArgs(Bundle args) { this.args = args; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
