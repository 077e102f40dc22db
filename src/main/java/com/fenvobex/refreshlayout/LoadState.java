/*
 * The footer row's status as set on the adapter.
 */
package com.fenvobex.refreshlayout;

public enum LoadState {
    STATE_LOAD_MORE,
    STATE_INVALID_NETWORK,
    STATE_HIDE,
    STATE_REFRESHING,
    STATE_LOAD_ERROR,
    STATE_LOADING, STATE_NO_MORE,
}
