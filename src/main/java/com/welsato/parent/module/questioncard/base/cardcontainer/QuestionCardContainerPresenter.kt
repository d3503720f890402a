/*
 * Base presenter for a question card container that keeps a context, arguments, an image search
 * page and a layer view. Subclasses build the layer and supply the callback, items and event
 * handling. setContext must come before attach, which attaches the view, builds the layer and
 * checks its layout params. bindData and updateImageSearchPage store data and then notify the
 * onDataBound hook or the view. release detaches the view and removes the layer. Methods that call
 * PatchProxy.proxy return early when it reports isSupported.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey

abstract class QuestionCardContainerPresenter : BasePresenter<QuestionCardContainerView>() {

    /**
     * Set by setContext and cleared by clearContext. attach reads it with !!, so it must be
     * non-null by then.
     */
    private var context: Context? = null
    private var arguments: Bundle? = null
    private var imageSearchPage: ImageSearchPage? = null
    /**
     * Built by createLayerView during attach. release removes it from its parent and drops the
     * reference.
     */
    private var layerView: View? = null

    fun getArguments(): Bundle? = arguments

    fun getImageSearchPage(): ImageSearchPage? = imageSearchPage

    open fun onCreate() {

    }

    fun setContext(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 24970).isSupported) {
            return
        }
        this.context = context
    }

    open fun onDataBound() {

    }

    fun clearContext() {
        context = null
    }

    /**
     * Both fields are assigned before onDataBound runs, so getArguments and getImageSearchPage
     * already return the new values inside the hook. Either value may be null.
     */
    fun bindData(imageSearchPage: ImageSearchPage?, arguments: Bundle?) {
        if (PatchProxy.proxy(arrayOf(imageSearchPage, arguments), this, changeQuickRedirect, false, 24969).isSupported) {
            return
        }
        this.arguments = arguments
        this.imageSearchPage = imageSearchPage
        onDataBound()
    }

    /**
     * 指定宿主 Test AB
     */
    abstract fun isCardEnabled():Boolean

    /**
     * The !! throws NullPointerException if setContext was never called or clearContext ran after
     * it. attachView runs before createLayerView, so the view is already attached while the layer
     * is being built.
     */
    open fun attach(view: QuestionCardContainerView) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24974).isSupported) {
            return
        }
        attachView(view)
        val context: Context = this.context!!
        layerView = createLayerView(context)
        checkLayoutParams()
    }

    /**
     * The layer is removed only when its parent is a ViewGroup, but the field is nulled either
     * way, so a second call finds nothing to remove.
     */
    open fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24966).isSupported) {
            return
        }
        detachView()
        val parent = layerView?.parent
        if (parent is ViewGroup) {
            parent.removeView(layerView)
        }
        layerView = null
    }

    open fun onPause() {

    }

    /**
     * A null layer, or one with no layout params yet, passes this check. Any other params type
     * throws a Throwable, which makes attach fail after the view has been attached.
     */
    private fun checkLayoutParams() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24973).isSupported) {
            return
        }
        val lp = layerView?.layoutParams ?: return
        if (lp !is ViewGroup.MarginLayoutParams) {
            throw Throwable("QuestionCardContainerPresenter layerView must be ViewGroup.MarginLayoutParams")
        }
    }

    abstract fun getCallback(): CardContainerCallback

    abstract fun createLayerView(context: Context): View?

    fun updateImageSearchPage(imageSearchPage: ImageSearchPage) {
        if (PatchProxy.proxy(arrayOf(imageSearchPage), this, changeQuickRedirect, false, 24971).isSupported) {
            return
        }
        // The page is stored before the view is notified, so a getImageSearchPage call made during
        // onImageSearchPageChanged sees the new page.
        this.imageSearchPage = imageSearchPage
        view.onImageSearchPageChanged()
    }

    abstract fun createItem(): QuestionItemController<*>?

    abstract fun <ITEM> getItems(): List<ITEM>

    abstract fun <ITEM : Any> handleEvent(event: QuestionItemKey, extras: ITEM): Boolean

    open fun onItemSelected(position: Int) {

    }

    open fun onPageChanged(position: Int?) {

    }

    open fun shouldShowLayer() = true

    /**
     * Only hides the layer: it stays in its parent until release. Nothing happens when no layer
     * exists.
     */
    fun hideLayerView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24968).isSupported) {
            return
        }
        layerView?.visibility = View.GONE
    }

    fun getLayerView(): View? = layerView
    open fun onItemChanged(index: Int, item: QuestionItemController<*>?) {

    }

    fun refreshView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24967).isSupported) {
            return
        }
        view.refreshItems()
    }

    /**
     * Delegates to the attached view. A PatchProxy result is cast to T without a check.
     */
    fun <T : QuestionItemController<*>> getItem(position: Int): T? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 24972)
        if (result.isSupported) {
            return result.result as T
        }
        return view.getItem(position)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
