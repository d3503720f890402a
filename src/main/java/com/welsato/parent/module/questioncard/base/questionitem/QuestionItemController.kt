/*
 * Base presenter for a single question item, generic over the item type and paired with a
 * QuestionItemView. The expected order is attachContext, then bindView, then
 * setViewCreationDeferred(false) to build the root view, then bindItem to store the item and run
 * onItemBound. Template JSON comes from createTemplateData and is cached until updateItem replaces
 * the item. updateItem, refresh and getActivity cast getView() straight to QuestionItemView, so
 * they need a view bound first, while getWebView checks first. Most methods ask PatchProxy before
 * doing their own work and return early, or return its result, when it reports the call as
 * supported.
 */
package com.welsato.parent.module.questioncard.base.questionitem

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.parent.module.basebiz.webview.HWebView

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class QuestionItemController<ITEM : Any> : BasePresenter<QuestionItemView>() {

    private var context: Context? = null
    private var rootView: View? = null

    private var extras: Bundle? = null

    private var deferViewCreation = false

    private var correctStatusEnabled = false

    /**
     * Cache for createTemplateData's result. getTemplateData fills it on first use, and updateItem
     * clears it so the next read rebuilds it from the new item.
     */
    @Volatile
    private var templateData: JSONObject? = null

    /**
     * Null until bindItem or updateItem stores an item, and getItemData throws while it is null.
     */
    @Volatile
    @JvmField
    var imageSearchItem: ITEM? = null

    /**
     * index, total and url change only through the deprecated setters below and otherwise keep
     * their initial values.
     */
    var index: Int = 0
        private set

    var total: Int = 0
        private set

    var url: String = ""
        private set

    private fun clearTemplateData() {
        templateData = null
    }

    fun getItemContext() = context

    fun getRootView() = rootView

    /**
     * Returns the bound item, or throws UninitializedPropertyAccessException before bindItem or
     * updateItem has run, which is how an unset lateinit would behave.
     */
    fun getItemData(): ITEM {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24991)
        if (result.isSupported) {
            return result.result as ITEM
        }
        return imageSearchItem
                ?: throw UninitializedPropertyAccessException("lateinit property imageSearchItem has not been initialized")
    }

    @Throws(JSONException::class)
    open fun onMessage(type: String, value: String?) {
        if (PatchProxy.proxy(arrayOf(type, value), this, changeQuickRedirect, false, 24976).isSupported) {
            return
        }
    }

    open fun getExtraHeight(): Int {
        return 0
    }

    open fun onItemBound() {
    }

    fun getItemExtras() = extras

    open fun onPageScrolled(position: Int, positionOffset: Float) {
    }

    open fun onStateChanged(hidden: Boolean, total: Int) {}

    open fun onSelectionChanged(selected: Boolean, index: Int, total: Int) {}

    open fun onShow() {}

    open fun onHostResume() {}

    open fun onHide() {}

    /**
     * The item and extras are stored before onItemBound runs, so overrides of that hook can
     * already read getItemData and getItemExtras.
     */
    fun bindItem(imageSearchItem: ITEM, extras: Bundle?) {
        if (PatchProxy.proxy(arrayOf(imageSearchItem, extras), this, changeQuickRedirect, false, 24981).isSupported) {
            return
        }
        this.imageSearchItem = imageSearchItem
        this.extras = extras

        onItemBound()
    }

    /**
     * Order matters here. The view gets the new key first, then the item is swapped and the
     * template cache dropped, so refresh and any later getTemplateData work from newValue rather
     * than from the old item's cached JSON.
     */
    open fun updateItem(newValue: ITEM) {
        if (PatchProxy.proxy(arrayOf<Any>(newValue), this, changeQuickRedirect, false, 24990).isSupported) {
            return
        }
        val key = createItemKey(newValue)
        (getView() as QuestionItemView).setItemKey(key)
        imageSearchItem = newValue
        clearTemplateData()
        refresh()
    }

    open fun onWebViewReady(webview: HWebView) {
        if (PatchProxy.proxy(arrayOf<Any>(webview), this, changeQuickRedirect, false, 24985).isSupported) {
            return
        }
    }

    fun attachContext(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 24977).isSupported) {
            return
        }
        this.context = context
    }

    fun detachContext() {
        context = null
    }

    /**
     * 绑定 view
     */
    fun bindView(view: QuestionItemView) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 24982).isSupported) {
            return
        }
        attachView(view)
    }

    /**
     * When the flag is cleared, the root view is created right away from the attached context.
     */
    fun setViewCreationDeferred(deferred: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(deferred), this, changeQuickRedirect, false, 24983).isSupported) {
            return
        }
        deferViewCreation = deferred
        // Passing true only records the flag and leaves any existing rootView as it is. Passing
        // false builds the view now, and context!! throws if attachContext has not run or
        // detachContext has cleared it.
        if (!deferViewCreation) {
            rootView = createView(context!!)
        }
    }

    /**
     * ITEN is a separate type parameter from ITEM, so any value is accepted; updateItem passes the
     * new item.
     */
    abstract fun <ITEN> createItemKey(item: ITEN): QuestionItemKey

    fun setCorrectStatusEnabled(enabled: Boolean) {
        correctStatusEnabled = enabled
    }

    fun unbindView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24978).isSupported) {
            return
        }
        // Only the view link and rootView are dropped here; the context stays until detachContext.
        detachView()
        rootView = null
    }

    @Throws(JSONException::class)
    open fun getTemplateData(): JSONObject {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24979)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        // A cache hit skips createTemplateData, but onTemplateDataLoaded still runs on every call
        // with the same object. Any changes an override makes to it therefore carry over to later
        // calls.
        if (templateData == null) {
            templateData = createTemplateData()
        }
        onTemplateDataLoaded(templateData!!)
        return templateData!!
    }

    open fun onElementsChecked(checkKey: String, elements: JSONArray) {
        if (PatchProxy.proxy(arrayOf(checkKey, elements), this, changeQuickRedirect, false, 24980).isSupported) {
            return
        }
    }

    @Throws(JSONException::class)
    open fun onTemplateDataLoaded(templateData: JSONObject) {
        if (PatchProxy.proxy(arrayOf<Any>(templateData), this, changeQuickRedirect, false, 24992).isSupported) {
            return
        }
    }

    fun refresh() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24988).isSupported) {
            return
        }
        (getView() as QuestionItemView).refreshContent()
    }

    /**
     * A null return leaves rootView null.
     */
    abstract fun createView(context: Context): View?

    @Throws(JSONException::class)
    abstract fun createTemplateData(): JSONObject

    fun getActivity(): Activity? {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24986)
        if (result.isSupported) {
            return result.result as Activity?
        }
        // The unchecked cast fails if getView() returns null or some other type.
        return (getView() as QuestionItemView).getHostActivity()
    }

    fun getWebView(): HWebView? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24984)
        if (proxyResult.isSupported) {
            return proxyResult.result as HWebView?
        }
        var result: HWebView? = null

        // Unlike the other view accessors, this one does not throw when no view is ready. It
        // reports to ExceptionMonitor and returns null.
        if (isBaseViewInitialized()) {
            result = (getView() as QuestionItemView).getWebView()
        } else {
            ExceptionMonitor.ensureNotReachHere(Exception("BaseQuestionItemControllerError"), "view not initialized")
        }
        return result
    }

    @Deprecated("为了从业务层传递参数到对应的 controller 中，但是用法不正确，不要学，正确用法参考 IContainerListener#getQuestionItemExtraData() 的实现")
    fun setUrl(url: String) {
        this.url = url
    }

    @Deprecated("为了从业务层传递参数到对应的 controller 中，但是用法不正确，不要学，正确用法参考 IContainerListener#getQuestionItemExtraData() 的实现")
    fun setIndexAndTotal(index: Int, total: Int) {
        this.index = index
        this.total = total
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
