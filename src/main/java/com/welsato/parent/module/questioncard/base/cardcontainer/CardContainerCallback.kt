package com.welsato.parent.module.questioncard.base.cardcontainer

import android.os.Bundle
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey

interface CardContainerCallback {

    /**
     * 用户左右滑动卡片
     */
    fun onPageSelected(position: Int)

    /**
     * 新增一道题
     */
    fun addItem(index:Int, key:QuestionItemKey, total:Int)

    fun showCard()

    /**
     * The sheet settled in or passed through newState (a BottomSheetBehavior state).
     */
    fun onBehaviorStateChanged(newState: Int) {}

    fun hideCard()

    /**
     * Builds the Bundle for the item at position, given total items.
     */
    fun <ITEM : Any> buildArguments(position: Int, total: Int, item: ITEM): Bundle
}
