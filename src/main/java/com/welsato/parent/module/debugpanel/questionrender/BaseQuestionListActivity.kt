package com.welsato.parent.module.debugpanel.questionrender

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter

/**
 * The debug panel's question searches: the list of the questions found (QuestionAdapter), which
 * the search screens fill through their presenter.
 */
abstract class BaseQuestionListActivity<P : BaseParentPresenter<QuestionListView>> :
    BaseMVPParentActivity<QuestionListView, P>(), QuestionListView, View.OnClickListener {

    val mAdapter: BaseQuickAdapter<EmQuestionModel, BaseViewHolder> = QuestionAdapter()

    abstract fun getRecyclerView(): RecyclerView

    override fun initViews() {
        super.initViews()
        getRecyclerView().layoutManager = LinearLayoutManager(this)
        getRecyclerView().adapter = mAdapter
    }

    override fun showQuestions(questions: List<EmQuestionModel>, append: Boolean) {
        if (append) {
            mAdapter.addData(questions)
        } else {
            mAdapter.setList(questions)
        }
    }

    /** Puts the cursor in the field and opens the keyboard for it. */
    fun handleInput(editText: EditText) {
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
    }
}
