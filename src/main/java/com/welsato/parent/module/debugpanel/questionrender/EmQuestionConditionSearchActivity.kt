/*
 * A debug screen for searching questions by condition: tapping the search button clears the list
 * and hands the presenter the index text plus the numbers behind the ticked checkboxes. Results
 * appear in rv_questions through the adapter from BaseQuestionListActivity. Whenever loading
 * stops, the presenter is asked to search again with false and an empty string.
 */
package com.welsato.parent.module.debugpanel.questionrender

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.clickListeners
import kotlinx.android.synthetic.main.activity_em_question_condition_search.*

/**
 * 按条件搜题界面。
 */
class EmQuestionConditionSearchActivity : BaseQuestionListActivity<SearchPresenter>() {
    override fun onCreatePresenter() = SearchPresenter()

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        // The index field cannot take focus, so it cannot be typed into, but its text is still
        // read and sent with each search.
        et_index.isFocusable = false

        clickListeners(this, fb_search)
    }

    override fun getRecyclerView(): RecyclerView {
        return rv_questions
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // This runs every time loading ends, so each finished load is followed by another
        // presenter.search(false, "").
        if (!isLoading) {
            presenter.search(false, "")
        }
    }

    override fun getLayoutId() = R.layout.activity_em_question_condition_search

    override fun getToolbarTitle() = "按条件搜题"

    override fun onClick(v: View) {
        if (v.id == R.id.fb_search) {
            // Old results are cleared before the new query, so results from different searches
            // never mix.
            mAdapter.replaceData(ArrayList())
            searchQuestions()
        }
    }

    private fun searchQuestions() {
        // Checkboxes two to six add the numbers 2 to 6 in a fixed order. Ticking cb_two and
        // cb_four gives [2, 4], and ticking none gives an empty list.
        val bukeList = ArrayList<Int>()
        if (cb_two.isChecked) bukeList += 2
        if (cb_three.isChecked) bukeList += 3
        if (cb_four.isChecked) bukeList += 4
        if (cb_five.isChecked) bukeList += 5
        if (cb_six.isChecked) bukeList += 6

        // Chinese, math and English add 1, 2 and 3. Ticking only math and English gives [2, 3].
        val diffList: MutableList<Int> = ArrayList()
        if (cb_chinese.isChecked) diffList += 1
        if (cb_math.isChecked) diffList += 2
        if (cb_english.isChecked) diffList += 3

        presenter.search(true, et_index.text.toString(), bukeList, diffList)
    }


    /**
     * 启动器
     */
    companion object DEFAULT {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EmQuestionConditionSearchActivity::class.java))
        }
    }
}
