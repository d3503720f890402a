/*
 * Hosts the word-search fragment for picking custom dictation words, and decides what happens when
 * the user leaves the screen. A caller opens it through Launcher.start, which puts the word list,
 * the text id and the dict id into the intent. initData reads them back and records the starting
 * list size, and initViews then passes the list and the text id to searchFragment in a bundle. The
 * system back key and the toolbar's back lambda both call confirmExit. It compares the current
 * size of customWords with the starting size and either shows a confirmation dialog or leaves at
 * once.
 */
package com.welsato.parent.module.dictationtool.searchwords

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.dictationtool.DictationTrackLogger
import com.welsato.parent.module.dictationtool.dictation.WordWrap

class SearchWordsActivity : BaseParentActivity() {
    var textId: Long = 0
    /**
     * Size of customWords as received from the intent; it is set only in initData and is the
     * baseline for change detection and for tracking.
     */
    var initialWordCount = 0
        private set
    private var dictId: Long = 0
    val searchFragment: SearchWordsFragment = SearchWordsFragment()
    /**
     * Starts empty and is replaced in initData; its size when leaving is compared with
     * initialWordCount and passed to the tracking logger.
     */
    var customWords: ArrayList<WordWrap> = arrayListOf()
    val trackCenter by lazy { DictationTrackLogger(this) }

    override fun getLayoutId() = R.layout.dictationtool_activity_searchwords

    override fun getNavigationBarTitle() = "自选字词"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to an empty list, which gives initialWordCount 0.
        customWords = intent.getParcelableArrayListExtra(EXTRA_CUSTOMWORDS) ?: arrayListOf()
        initialWordCount = customWords.size
        textId = intent.getLongExtra(EXTRA_TEXTID, 0)
        dictId = intent.getLongExtra(EXTRA_DICT_ID, 0)
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
    }

    override fun getPageInfo(): PageInfo {
        // Built once and cached in curPageInfo, so text_id keeps whatever value textId held at the
        // first call; params from fromPageInfo are copied only where the key is not already
        // present.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("dict_customization")
            val tmpPageInfo = fromPageInfo
            pageInfo.params.putAllIfNotExit(tmpPageInfo?.params)
            pageInfo.addParams("text_id", textId)
            curPageInfo = pageInfo
        }
        return curPageInfo!!
    }

    override fun initViews() {
        super.initViews()
        toolbar?.run {
            this.setBackgroundColor(Color.TRANSPARENT)
            activateNavigationBack(this@SearchWordsActivity)
            activateNavigationBack { confirmExit() }
        }
        fragment {
            contentId = R.id.fl_searchfragment_containeir
            fragment = searchFragment
            // These literal keys have the same values as EXTRA_CUSTOMWORDS and EXTRA_TEXTID.
            setBundle(Bundle().apply {
                putParcelableArrayList("extra_customwords", customWords)
                putLong("extra_textid", textId)
            })
        }
    }

    /**
     * Sends the system back key through confirmExit instead of finishing directly.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    fun showAlertDialog() {
        HAlert.show(this) {
            titleId = R.string.dictationtool_search_dialog_title
            messageId = R.string.dictationtool_search_dialog_subtitle
            buttonLeftId = R.string.dictationtool_search_dialog_left
            buttonRightId = R.string.dictationtool_search_dialog_right
            actionRight {
                trackCenter.logCustomizationFinish("unsaved_customization", initialWordCount, customWords.size)
                // super here is BaseParentActivity's onBackPressed, which skips the override
                // above; calling onBackPressed() would run confirmExit again, and since the size
                // still differs, the dialog would open again.
                super.onBackPressed()
            }
        }
    }

    // Leaving with a changed word list asks for confirmation first
    fun confirmExit(){
        // Example: opened with 3 words and 2 added gives size 5 against 3, so the dialog shows,
        // and confirming logs 3 and 5 under unsaved_customization.
        if (isWordListChanged()) {
            searchFragment.showSearching()
            showAlertDialog()
        } else {
            trackCenter.logCustomizationFinish("no_customization", initialWordCount, customWords.size)
            searchFragment.showSearching()
            super.onBackPressed()
        }
    }

    /**
     * Only counts are compared, so removing one word and adding another counts as unchanged.
     */
    private fun isWordListChanged() = customWords.size != initialWordCount

    companion object Launcher {
        const val EXTRA_CUSTOMWORDS = "extra_customwords"
        const val EXTRA_TEXTID = "extra_textid"
        const val EXTRA_DICT_ID = "extra_dict_id"


        fun start(
            actvity: Activity,
            customwords: ArrayList<WordWrap>,
            textId: Long,
            dictId: Long
        ) {
            // Request code 10086 is the code the calling activity receives in onActivityResult for
            // this screen.
            actvity.startActivityForResult(
                Intent(actvity, SearchWordsActivity::class.java).apply {
                    putExtra(EXTRA_CUSTOMWORDS, customwords)
                    putExtra(EXTRA_TEXTID, textId)
                    putExtra(EXTRA_DICT_ID, dictId)
                },
                10086
            )
        }
    }
}
