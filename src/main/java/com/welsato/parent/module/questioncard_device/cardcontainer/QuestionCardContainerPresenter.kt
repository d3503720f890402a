/*
 * Bases a question-card container presenter on three steps: set a Context, bind a search page with
 * its arguments (which fires onPageBound), then attach a view. Attaching builds a layer view
 * through the subclass's createLayerView and checks its layout params. Detaching takes that view
 * out of its parent and drops it. Subclasses supply the question item, card actions, visibility
 * and layer view, and may override the no-op callbacks.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController

abstract class QuestionCardContainerPresenter :
    BasePresenter<QuestionCardContainerView>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var context: Context? = null

    var layerView: View? = null
        private set

    private var arguments: Bundle? = null

    var searchPage: Pb_SEARCH_SDK.ImageSearchPage? = null
        private set

    open fun onPageBound() {}

    fun setContext(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context),
                this,
                changeQuickRedirect,
                false,
                25166
            ).isSupported
        ) {
            return
        }
        this.context = context
    }

    /**
     * Unlike setContext this has no patch hook; once cleared, onViewAttached throws at context!!
     * until setContext runs again.
     */
    fun clearContext() {
        this.context = null
    }


    /**
     * Both values are stored before onPageBound runs, so an override already sees the new
     * searchPage.
     */
    fun bindPage(page: Pb_SEARCH_SDK.ImageSearchPage?, arguments: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(page, arguments),
                this,
                changeQuickRedirect,
                false,
                25162
            ).isSupported
        ) {
            return
        }
        this.arguments = arguments
        this.searchPage = page
        onPageBound()
    }


    open fun onViewAttached(view: QuestionCardContainerView) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                25167
            ).isSupported
        ) {
            return
        }
        attachView(view)
        // context!! throws NullPointerException if setContext never ran or clearContext followed
        // it; a null layer view is allowed and passes the check.
        layerView = createLayerView(context!!)
        checkLayerView()
    }

    open fun onViewDetached() {
        if (PatchProxy.proxy(
                arrayOf<Any>(), this, changeQuickRedirect, false,
                25161
            ).isSupported
        ) {
            return
        }
        detachView()
        // Only a parent that is a ViewGroup gets the view removed; either way the reference is
        // cleared afterwards.
        layerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        layerView = null
    }

    private fun checkLayerView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                25168
            ).isSupported
        ) {
            return
        }
        layerView?.run {
            val params = layoutParams
            // Null params pass, and FrameLayout.LayoutParams passes because it extends
            // MarginLayoutParams; a plain ViewGroup.LayoutParams throws a bare Throwable that
            // catch blocks for Exception do not stop.
            if (params != null && params !is ViewGroup.MarginLayoutParams) {
                throw Throwable("QuestionCardContainerPresenter layerView must be ViewGroup.MarginLayoutParams")
            }
        }
    }

    /**
     * The caller picks T and the cast is unchecked, so a mismatched controller type fails with
     * ClassCastException where the result is used.
     */
    fun <T : QuestionItemController> findQuestionItem(cardIndex: Int): T {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(cardIndex),
            this,
            changeQuickRedirect,
            false,
            25165
        )
        if (result.isSupported) {
            return result.result as T
        }
        return view.getQuestionItem(cardIndex)
    }


    abstract fun createQuestionItem(): QuestionItemController
    abstract fun createCardActions(): CardActions?
    abstract fun isCardVisible(): Boolean
    open fun isDismissible(): Boolean = true

    open fun onCardIndexChanged(cardIndex: Int) {}

    open fun onCardCollapsed() {}

    open fun onResumed() {}

    open fun onQuestionItemChanged(cardIndex: Int, item: QuestionItemController) {}

    open fun onQuestionIdChanged(questionId: Int?) {}

    abstract fun createLayerView(context: Context): View?
}
