package com.calnorel.jianwei.model;

/** EventBus event: a stone was published (state 0), saved (2) or changed. */
public class StoneStates {
    /**
     * Defaults to 0, so an event posted without setState reads as published.
     */
    private int state;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
