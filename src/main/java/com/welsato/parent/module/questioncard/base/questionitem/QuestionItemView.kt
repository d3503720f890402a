/*
 * Contract the item view fulfils for QuestionItemController. It supplies the host activity, the
 * web view and the bottom sheet, refreshes its content and takes the item's key; each getter may
 * return null.
 */
package com.welsato.parent.module.questioncard.base.questionitem

import android.app.Activity
import android.view.View

import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior

interface QuestionItemView : BaseView {

    fun getHostActivity(): Activity?

    fun getWebView(): HWebView?

    fun getBottomSheet(): HBottomSheetBehavior<View>?

    fun refreshContent()

    fun setItemKey(key: QuestionItemKey)
}
