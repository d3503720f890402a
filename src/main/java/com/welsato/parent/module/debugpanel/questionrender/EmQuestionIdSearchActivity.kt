/*
 * A screen where a question number is typed in and the matching questions are listed. The list and
 * adapter come from BaseQuestionListActivity, while this class supplies the layout, title,
 * presenter and RecyclerView. initViews turns off paging and routes the search and input buttons
 * to onClick. onClick passes the typed text to QuestionPresenter.search, or passes the field
 * itself to handleInput.
 */
package com.welsato.parent.module.debugpanel.questionrender

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 按题目序号搜题页
 */
class EmQuestionIdSearchActivity : BaseQuestionListActivity<QuestionPresenter>(), QuestionListView {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(activity: Activity) {
            // Each proxied method here asks PatchProxy first; when isSupported is true, the
            // proxy's result (or nothing, for Unit methods) replaces the body below.
            if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 5642).isSupported) {
                return
            }
            activity.startActivity(Intent(activity, EmQuestionIdSearchActivity::class.java))
        }
    }


    public override fun onCreatePresenter(): QuestionPresenter {
        // Delegates to createPresenter, so a PatchProxy replacement there also decides the
        // presenter used here.
        return createPresenter()
    }


    override fun getRecyclerView(): RecyclerView {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5636)
        if (result.isSupported) {
            return result.result as RecyclerView
        }
        return findViewById(R.id.rv_questions)
    }

    fun createPresenter(): QuestionPresenter {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5637)
        if (result.isSupported) {
            return result.result as QuestionPresenter
        }
        return QuestionPresenter()
    }


    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_em_question_id_search
    }


    override fun getToolbarTitle(): String {
        return "按题目序号搜题"
    }


    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5638).isSupported) {
            return
        }
        // super.initViews runs first, so the adapter changes below come after the base setup; the
        // type check smart-casts mAdapter so its loadMoreModule can be reached.
        super.initViews()
        if (mAdapter is LoadMoreModule) {
            // Load-more is switched off so this list never asks for a further page.
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        }
        toolbar?.activateNavigationBack(this)
        // Only these two button ids are routed to onClick; any other id falls through the when
        // below unhandled.
        clickListeners(this, R.id.btn_search, R.id.btn_input)
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5639).isSupported) {
            return
        }
        when (v.id) {
            // The text is passed untrimmed, so an empty field sends an empty string to the
            // presenter.
            R.id.btn_search -> presenter.search(findViewById<EditText>(R.id.et_question_id).text.toString())
            R.id.btn_input -> handleInput(findViewById<EditText>(R.id.et_question_id))
        }

    }


}
