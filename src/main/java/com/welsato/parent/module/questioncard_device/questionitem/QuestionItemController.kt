/*
 * Base presenter for one question card: a subclass builds its View and card JSON, while this class
 * holds the context, root view and bound data. The expected order is setContext, then bindView,
 * which needs the context to call createView, then bind to supply the data; unbindView and
 * clearContext undo these steps. Card JSON is built once, lazily, and passed to bindTemplateData
 * on each read. Messages to the card go through the attached QuestionItemView.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItemV2
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomeworkItem
import com.welsato.parent.module.basebiz.webview.HWebView
import org.json.JSONException
import org.json.JSONObject

abstract class QuestionItemController : BasePresenter<QuestionItemView>() {
    private var context: Context? = null

    fun getContext(): Context? {
        return context
    }

    private var rootView: View? = null

    fun getRootView(): View? {
        return rootView
    }

    /**
     * This is a lateinit field, so reading it through getImageSearchItem before bind has run
     * throws UninitializedPropertyAccessException.
     */
    @Volatile
    private lateinit var imageSearchItem: ImageSearchItemV2

    fun getImageSearchItem(): ImageSearchItemV2 {
        return imageSearchItem
    }

    private var args: Bundle? = null

    fun getArgs(): Bundle? {
        return args
    }


    @Volatile
    private var homeworkItem: LampHomeworkItem? = null

    fun getHomeworkItem(): LampHomeworkItem? {
        return homeworkItem
    }

    @CallSuper
    open fun bind(
        imageSearchItem: ImageSearchItemV2, args: Bundle?, homeworkItem: LampHomeworkItem?
    ) {
        this.imageSearchItem = imageSearchItem
        this.args = args
        this.homeworkItem = homeworkItem
        // Subclasses react here, after all three fields are stored, so onDataBound sees the new
        // item, args and homework item.
        onDataBound()
    }

    @CallSuper
    fun setContext(context: Context) {
        this.context = context
    }

    @CallSuper
    fun clearContext() {
        this.context = null
    }

    @CallSuper
    fun bindView(view: QuestionItemView) {
        this.attachView(view)
        // setContext must have run first; with no context this throws before rootView is set, even
        // though the view is already attached.
        rootView = createView(context ?: throw NullPointerException())
    }

    @CallSuper
    fun unbindView() {
        detachView()
        rootView = null
    }

    open fun onRelease() {
    }

    @Volatile
    private var templateData: JSONObject? = null
    open fun getTemplateData(): JSONObject {
        if (templateData == null) {
            templateData = buildTemplateData()
        }
        // buildTemplateData runs only on the first read, but bindTemplateData runs on every call
        // with the same cached JSONObject, so subclasses can refresh its contents in place before
        // it is returned.
        bindTemplateData(templateData ?: throw NullPointerException())
        return templateData ?: throw NullPointerException()
    }

    fun getHostActivity(): Activity {
        return getView().getHostActivity()!!
    }

    open fun bindTemplateData(templateData: JSONObject) {}

    /**
     * 处理card到原生的消息
     */
    @Throws(JSONException::class)
    open fun handleCardEvent(type: String, data: String?) {

    }

    /**
     * 是否已经处于答题状态
     */
    open fun onFocusChanged(isFocused: Boolean, searchItemId: Int, searchCorrectId: Int) {
    }

    /**
     * 选中变化
     */
    open fun onPageSelectedChanged(selected: Boolean, searchItemId: Int, searchCorrectId: Int) {
    }


    fun getWebView(): HWebView? {
        return if (isBaseViewInitialized()) {
            getView().getWebView()
        } else {
            // When the view is not initialized, the case is reported to ExceptionMonitor and null
            // is returned instead of throwing.
            ExceptionMonitor.ensureNotReachHere(
                Exception("BaseQuestionItemControllerError"), "view not initialized"
            )
            null
        }
    }

    /**
     * 创建 view
     */
    abstract fun createView(context: Context): View

    /**
     * 构造卡片数据
     */
    abstract fun buildTemplateData(): JSONObject

    /**
     * 滚动进度回调
     */
    open fun onScrollProgress(convertOffset: Int, offset: Float) {
    }

    /**
     * 数据加载完毕
     */
    open fun onDataBound() {

    }

    @CallSuper
    fun updateWebView(event: String = "card.render") {
        // Without an argument the event sent is "card.render".
        getView().sendEvent(event)
    }

    open fun getDefaultHeight(): Int {
        return 0;
    }
}
