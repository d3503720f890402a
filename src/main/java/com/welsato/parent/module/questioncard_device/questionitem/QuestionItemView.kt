/*
 * Screen-side contract that QuestionItemController reaches through getView() for its host
 * activity, web view and card events, plus drag offset handling and bottom sheet access.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.app.Activity
import android.view.View
import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior

interface QuestionItemView : BaseView {
    fun onDragOffset(offset: Float): Boolean
    fun getHostActivity(): Activity?
    fun getWebView(): HWebView?
    fun sendEvent(eventKey: String)
    fun getBottomSheetBehavior(): HBottomSheetBehavior<View>?
}
