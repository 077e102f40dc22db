/*
 * Constants shared across screens: string keys, request codes, tab event names and product type
 * values.
 */
package com.calnorel.jianwei.core

object Keys {
    /**
     * Unlike the other keys, this value differs from its constant name.
     */
    const val KEY_PRODUCT = "Stone"

    const val KEY_TYPE = "KEY_TYPE"
    const val KEY_STONE_ID = "KEY_STONE_ID"
    const val KEY_EVENT_RESET = "KEY_EVENT_RESET"
    const val KEY_REQUEST_SEARCH_FROM_BUY = "KEY_REQUEST_SEARCH_FROM_BUY"
    const val KEY_REQUEST_SEARCH_FROM_SALE = "KEY_REQUEST_SEARCH_FROM_SALE"

    /**
     * Request codes are consecutive, distinct values from 0x1001 to 0x1007 (4097 to 4103), so a
     * new code must not reuse one.
     */
    const val REQUEST_CODE_ADD_TYPE = 0x1001
    const val REQUEST_CODE_ALL = 0x1002
    const val REQUEST_CODE_LOGIN = 0x1003
    const val REQUEST_CODE_LOGOUT = 0x1004
    const val REQUEST_CODE_MOD = 0x1005
    const val REQUEST_CODE_REGISTER = 0x1006
    const val REQUEST_CODE_SEARCH = 0x1007

    const val EVENT_CODE_TAB_0 = "EVENT_CODE_TAB_0"
    const val EVENT_CODE_TAB_1 = "EVENT_CODE_TAB_1"
    const val EVENT_CODE_TAB_2 = "EVENT_CODE_TAB_2"

    /**
     * Product types are plain Ints: 0 buy, 1 focus, 2 sale.
     */
    const val TYPE_PRODUCT_BUY = 0
    const val TYPE_PRODUCT_FOCUS = 1
    const val TYPE_PRODUCT_SALE = 2
}
