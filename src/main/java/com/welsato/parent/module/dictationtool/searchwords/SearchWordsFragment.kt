/*
 * Lets a user search Chinese words, collect the ones they pick into a custom list and save that
 * list for one text, handing the saved words back to the hosting SearchWordsActivity as an
 * activity result. The word list arrives through the fragment arguments and is rendered as
 * character or word tiles in a flow layout. Search text goes to the presenter, and the view
 * callbacks swap between the searching, failed, result and list states by toggling visibility.
 * Adding or deleting a tile edits customWords and pushes the same list to the activity, while
 * originalWords stays as the starting snapshot. renderCustomWords only shows the argument words if
 * initData has already filled customWords.
 */
package com.welsato.parent.module.dictationtool.searchwords

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.welsato.common.ui.extutils.dp2px
import com.welsato.android.h.parent.R
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.tool.proto.PBQueryTool
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.dictationtool.DictationTrackLogger
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseCharView
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseFlowLayout
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseWordView
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.widget.searchview.DictationSearchView

class SearchWordsFragment : BaseMVPParentFragment<SearchWordsView, SearchWordsPresenter>(), View.OnClickListener, SearchWordsView {

    private lateinit var customWordsFlow: ChineseFlowLayout
    lateinit var dictationSearchView: DictationSearchView
    private lateinit var btnSaveWords: FlatButton
    private lateinit var llSearchingState: LinearLayout
    private lateinit var llSearchResultState: LinearLayout
    private lateinit var tvTextSearchResultContent: TextView
    private lateinit var viewBaseLine: View
    private lateinit var ivLoading: ImageView
    private lateinit var scrollView: ScrollView // 最外边的滚动视图

    /**
     * Working list that the user edits; each add or remove is also assigned to the activity's
     * customWords, so both hold the same list object.
     */
    private var customWords = arrayListOf<WordWrap>()
    /**
     * Snapshot of the words the screen opened with, used only to correct the isExist flags of
     * search results.
     */
    private var originalWords = arrayListOf<WordWrap>()
    /**
     * Starting size, used for the finish log and to keep saving possible after every word is
     * deleted.
     */
    private var initialWordCount = 0
    /**
     * Sent with each search and save request and echoed back in the result intent; stays 0 when
     * there are no arguments.
     */
    var textId : Long = 0
    /**
     * One full turn around the view's own centre; setupLoadingAnimation makes it loop every 600 ms
     * until cancel() is called.
     */
    private var loadingAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )


    override fun getLayoutId(): Int {
        return R.layout.dictationtool_fragment_searchwords
    }

    override fun onCreatePresenter(): SearchWordsPresenter {
        return createSearchPresenter()
    }


    companion object

    fun createSearchPresenter(): SearchWordsPresenter {
        return SearchWordsPresenter()
    }

    override fun initData() {
        super.initData()
        // Both lists are built as separate ArrayList copies of the same parcelable list, so
        // editing customWords never changes originalWords.
        arguments?.run {
            originalWords =
                ArrayList(getParcelableArrayList<WordWrap>("extra_customwords"))
            customWords =
                ArrayList(getParcelableArrayList<WordWrap>("extra_customwords"))
            initialWordCount = customWords.size
            textId = this.getLong("extra_textid")
        }
        setupLoadingAnimation()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        customWordsFlow = rootView.findViewById(R.id.custom_words_flow_containier)
        dictationSearchView = rootView.findViewById(R.id.dictation_search_view)
        llSearchingState = rootView.findViewById(R.id.ll_searching_state)
        ivLoading = rootView.findViewById(R.id.iv_loading)
        llSearchResultState = rootView.findViewById(R.id.ll_search_result)
        viewBaseLine = rootView.findViewById(R.id.view_line)
        btnSaveWords = rootView.findViewById(R.id.btn_save_words)
        tvTextSearchResultContent = rootView.findViewById(R.id.tv_search_result_content)
        scrollView = rootView.findViewById(R.id.dictation_scroller_container)

        dictationSearchView.trackCenter = getWordTracker()
        setupCallbacks()
        renderCustomWords()
    }

    /**
     * Delivers RESULT_OK with the saved words and closes the activity; it is posted to run 100 ms
     * after hideInputMethod is called.
     */
    private class SearchResultRunnable(
        private val activity: SearchWordsActivity,
        private val intent: Intent
    ) : Runnable {
        override fun run() {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Logs the initial and current word counts, then converts the words returned for the text into
     * normal dictation words; a null list yields an empty result list.
     */
    override fun showAddedWords(list: List<Model_AI_Dictation.Word>?) {
        activity?.let {
            val activity = it as SearchWordsActivity
            activity.trackCenter
                .logCustomizationFinish(
                    "saved_customization",
                    initialWordCount,
                    customWords.size
                )
            val newList = list.orEmpty().map { word ->
                with(DictationWordUtils) { word.toNormalDictationWord() }
            }
            val intent = Intent()
            intent.putExtra("key_custom_words", ArrayList(newList))
            intent.putExtra("key_custom_words_textid", textId)
            dictationSearchView.hideInputMethod()
            dictationSearchView.postDelayed(SearchResultRunnable(activity,intent),100)
        }
    }

    /**
     * Hides the word list, save button and result list so that only the spinner row and baseline
     * show while a request is in flight.
     */
    override fun showSearching() {
        llSearchResultState.visibility = View.GONE
        customWordsFlow.visibility = View.GONE
        btnSaveWords.visibility = View.GONE
        dictationSearchView.searchResultRecycleView.visibility = View.GONE
        llSearchingState.visibility = View.VISIBLE
        viewBaseLine.visibility = View.VISIBLE
        ivLoading.startAnimation(loadingAnimation)
    }


    override fun showLoadFailed() {
        loadingAnimation.cancel()
        llSearchingState.visibility = View.GONE
        llSearchResultState.visibility = View.VISIBLE
        viewBaseLine.visibility = View.VISIBLE
        tvTextSearchResultContent.setText(R.string.dictationtool_search_error)
    }

    // 获取到结果
    override fun showSearchResult(resp: PBQueryTool.SearchZHWordsResp?) {
        // A null response is ignored, so the spinner keeps running and the searching row stays
        // visible.
        resp ?: return
        loadingAnimation.cancel()
        llSearchingState.visibility = View.GONE
        llSearchResultState.visibility = View.GONE
        // 如果没有任何结果
        if (resp.words.size == 0) {
            llSearchResultState.visibility = View.VISIBLE
            dictationSearchView.searchResultRecycleView.visibility = View.GONE
            viewBaseLine.visibility = View.VISIBLE
            tvTextSearchResultContent.setText(R.string.dictationtool_search_nodata)
        } else {
            viewBaseLine.visibility = View.GONE
            dictationSearchView.searchResultRecycleView.visibility = View.VISIBLE
            updateSearchResults(resp)
        }
    }

    /**
     * Sends the whole current list, not just the words added here, converted to AI dictation
     * words, together with textId.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_save_words) {
            val newList = customWords.map {
                DictationWordUtils.toAiDictationWord(it.word)
            }
            (presenter as SearchWordsPresenter).addWordsToText(textId,newList)
        }

    }

    /**
     * Duplicates are checked before the private addWord appends the word, so a word already in the
     * list gets no second tile. A word with an empty string is still stored but gets no tile. For
     * example, a one-character word gets a ChineseCharView and a two-character word gets a
     * ChineseWordView.
     */
    fun addWord(wordAI: Model_AI_Dictation.Word) {
        val word = with(DictationWordUtils) { wordAI.toNormalDictationWord() }
        val isExisted = customWords.any { it.word.wordId == word.wordId }
        addWord(word)
        if (isExisted || word.word.isEmpty()) {
            return
        }
        if (word.word.length == 1) {
            addCharView(word)
        } else {
            addWordView(word)
        }
    }


    private fun setupLoadingAnimation(){
        loadingAnimation.duration = 600L
        loadingAnimation.repeatMode = Animation.RESTART
        loadingAnimation.repeatCount = Animation.INFINITE
    }

    private fun setupCallbacks() {
        // Empty search text sends no request.
        dictationSearchView.setSearchTextListener { searchText ->
            if (searchText.isNotEmpty()) {
                (presenter as SearchWordsPresenter).searchWord(textId,searchText)
            }
        }
        // Picking a result adds it and returns to the list, scrolled to the bottom; cancel and
        // clear return without scrolling.
        dictationSearchView.itemClickCallBack = { word ->
            addWord(word)
            showCustomWordsView(true)
        }
        dictationSearchView.btnCancelCallback = {
            showCustomWordsView(false)
        }
        dictationSearchView.btnClearCallback = {
            showCustomWordsView(false)
        }

        clickListeners(this, btnSaveWords)
    }

    /**
     * Matches by wordId, so re-adding the same word changes nothing. New entries are wrapped with
     * the current textId and fixed empty and zero values. This path only ever enables the save
     * button; disabling happens in renderCustomWords and removeWord.
     */
    private fun addWord(word: Model_Dictation.Word) {
        var isExisted = false
        for (customWord in customWords) {
            if (customWord.word.wordId == word.wordId) {
                isExisted = true
            }
        }
        if (!isExisted) {
            customWords.add(
                WordWrap(textId, "", 0, word)
            )

            activity?.let {
                (it as SearchWordsActivity).customWords = customWords
            }
        }
        if (customWords.size > 0) {
            btnSaveWords.setEnabled(true)
        }
    }

    // 渲染所有的词语
    fun renderCustomWords() {
        // Saving starts disabled and is enabled only by a later add or remove.
        btnSaveWords.setEnabled(false)
        if (customWords.isEmpty()) {
            customWordsFlow.visibility = View.GONE
            return
        }
        // The tile builders dereference activity with !!, so rendering stops here when the
        // fragment is detached.
        if (activity == null) return;
        customWordsFlow.visibility = View.VISIBLE
        for (customWord in customWords) {
            // Words whose string is empty match neither branch and get no tile.
            if (customWord.word.word.length == 1) {
                addCharView(customWord.word)
            } else if (customWord.word.word.length > 1) {
                addWordView(customWord.word)
            }
        }
    }

    /**
     * When wordAdded is true, a word was just added and the list scrolls to the bottom so the new
     * entry is visible.
     */
    private fun showCustomWordsView(wordAdded: Boolean) {
        dictationSearchView.searchResultRecycleView.visibility = View.GONE
        llSearchResultState.visibility = View.GONE
        llSearchingState.visibility = View.GONE
        customWordsFlow.visibility = View.VISIBLE
        btnSaveWords.visibility = View.VISIBLE
        if (wordAdded) {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Limits the tile to the screen width minus 64 dp; the tile's delete callback removes both the
     * entry and this exact view.
     */
    private fun addWordView(word: Model_Dictation.Word) {
        val context = activity!!
        val chineseWordView = ChineseWordView(context)
        chineseWordView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        chineseWordView.initWordView(
            word.wordId,
            word.word,
            word.pinyin,
            UIUtils.getScreenWidth(context)- dp2px(64f),
            false,
            false,
            4) { _, wordId ->
            removeWord(wordId, chineseWordView)
        }
        customWordsFlow.addView(chineseWordView)
    }

    private fun addCharView(word: Model_Dictation.Word) {
        val context = activity!!
        val charView = ChineseCharView(context, null, 0, 2)
        charView.deleteCallback = { wordId ->
            removeWord(wordId, charView)
        }
        charView.bindCharacter(word.wordId, word.word, word.pinyin, false, false)
        customWordsFlow.addView(charView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    }


    /**
     * Rewrites isExist on the response words in place, so the adapter marks them by the current
     * list rather than by what the server reported. Example: a word added in this session is shown
     * as existing, and a word from the starting list that the user deleted is shown as not
     * existing.
     */
    private fun updateSearchResults(resp: PBQueryTool.SearchZHWordsResp){
        // 标志哪些已经添加
        val addedIds = mutableListOf<Long>().apply {
            customWords.forEach { add(it.word.wordId) }
        }
        val originIds = mutableListOf<Long>().apply {
            originalWords.forEach { add(it.word.wordId) }
        }
        resp.words.forEach {
            if (!it.isExist && addedIds.contains(it.wordId)) {
                it.isExist = true
            }
            // 原来已经存在，但是现在删除了
            if (originIds.contains(it.wordId)) {
                if (it.isExist && !addedIds.contains(it.wordId)) {
                    it.isExist = false
                }
            }
        }
        dictationSearchView.adapter.setList(resp.words)
    }

    /**
     * Removes only the first entry with this id; the break ends the loop right after the removal,
     * so iteration does not continue over the modified list. The view is removed even if no entry
     * matched.
     */
    private fun removeWord(l: Long, view: View){
        for (customWord in customWords) {
            if (customWord.word.wordId == l) {
                customWords.remove(customWord)
                break
            }
        }

        customWordsFlow.removeView(view)
        activity?.apply {
            (this as SearchWordsActivity).customWords = customWords
        }

        getWordTracker()?.logCustomizationPageClick("word_delete")
        // If the screen opened with words, saving stays enabled after all are deleted, so an empty
        // list can be saved. Example: starting with 3 words and deleting all 3 leaves it enabled.
        // Starting with 0, adding 1 and deleting it disables it again.
        btnSaveWords.setEnabled(customWords.size != 0 || initialWordCount != 0)
    }


    /**
     * Returns null when the fragment is not attached to an activity, so tracking calls are then
     * skipped.
     */
    private fun getWordTracker(): DictationTrackLogger? {
        return activity?.let {
            (it as SearchWordsActivity).trackCenter
        }

    }
}
