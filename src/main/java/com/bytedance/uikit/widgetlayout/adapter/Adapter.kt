/*
 * Supplies a tab count and a title per zero-based index; ViewAdapter also returns a View per
 * position, given an optional convertView and the parent.
 */
package com.bytedance.uikit.widgetlayout.adapter

import android.view.View
import android.view.ViewGroup

interface Adapter {
    /**
     * 返回当前的数量
     */
    fun getCount(): Int

    /**
     * 根据下标(0开始) 返回对应的tab的标题内容
     *
     * @param position tab的下标
     * @return 返回tab的标题内容
     */
    fun getPageTitle(position: Int): CharSequence

    interface ViewAdapter : Adapter {
        /**
         * 返回对应的view
         */
        fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    }

}
