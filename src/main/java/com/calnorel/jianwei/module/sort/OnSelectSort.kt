package com.calnorel.jianwei.module.sort

/**
 * Gets the adapter's check value after every tap in SortFragment.
 */
interface OnSelectSort {

    /**
     * 选择排序回调
     */
    fun onSelect(int: Int)
}
