/*
 * Callback interface through which a chosen sort is reported as its position.
 */
package com.calnorel.jianwei.module.sort

interface OnSortSelectedListener {

    /**
     * 选择排序回调
     */
    fun onSortSelected(position: Int)
}
