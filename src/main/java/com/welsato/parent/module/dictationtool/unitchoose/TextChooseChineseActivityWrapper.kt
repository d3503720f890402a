/*
 * Runs a pass-through activity that, as soon as it is created, opens a word-selection screen for
 * the text ids and subject it was started with. It then waits for that screen's result under
 * request code 1. A successful, non-empty selection is turned into a TextSelectInfo and handed to
 * DictationActivity; every result ends with this activity finishing. start() writes the extras
 * that openWordsSelect reads back, and book, grade and edition data come from the shared
 * BookChooseStatusHolder.bookChooseStatus. Each method first calls PatchProxy.proxy, and when that
 * reports isSupported the method returns without running its own body.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.WordCount
import com.welsato.parent.module.dictationtool.dictation.DictationActivity
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectChineseActivity
import java.io.Serializable

class TextChooseChineseActivityWrapper : BaseParentActivity() {

    /**
     * Holds the launcher and the ChangeQuickRedirect field that every PatchProxy.proxy call in
     * this class is given.
     */
    companion object TextChooseChineseWrapperCompanion{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(activity: Activity, textIds: List<Long>, subject: Int) {
            // When the proxy reports isSupported, the launch is skipped entirely, so no intent is
            // built.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(activity, textIds, subject),
                    this, changeQuickRedirect, false, 16801).isSupported
            ) {
                return
            }
            val intent = Intent(activity, TextChooseChineseActivityWrapper::class.java)
            // The cast throws if the list is not Serializable; openWordsSelect reads it back only
            // as an ArrayList, so any other list type arrives there as an empty list.
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_page_from", 1)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this,
                changeQuickRedirect, false, 16803).isSupported
        ) {
            return
        }
        // The true/false onTrace pair brackets the whole of onCreate, including the launch of the
        // selection screen.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onCreate",
            true)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the selection screen is
        // started.
        openWordsSelect()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onCreate",
            false)
    }

    private fun openWordsSelect() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 16804).isSupported) {
            return
        }
        // A missing subject extra defaults to 1, which selects the Chinese path below.
        val subject = getIntent().getIntExtra("subject", 1)
        // A missing or non-ArrayList extra becomes an empty list rather than null.
        val textIds = getIntent().getSerializableExtra("textIds") as? java.util.ArrayList<Long> ?: emptyList<Long>()
        // Subject 1 goes to the Chinese selector with the user's grade; any other value, for
        // example 2, goes to WordsSelectActivity.
        if (subject == 1){
            WordsSelectChineseActivity.launchForResult(
                this, textIds, subject, 1,
                grade = BookChooseStatusHolder.bookChooseStatus.getUserStatus().grade)
        }else{
            val intent = Intent(this, WordsSelectActivity::class.java)
            intent.putExtra("textIds", textIds as Serializable)
            intent.putExtra("subject", subject)
            intent.putExtra("extra_page_from", 1)
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1 as Int)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this, changeQuickRedirect, false, 16808).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with RESULT_OK leads to dictation. Any other outcome still reaches
        // finish().
        if (1 == requestCode as Int) {
            if (Activity.RESULT_OK == resultCode as Int) {
                val checkedWords = data?.getSerializableExtra("checkedWords") as List<WordWrap>
                val wordCount = data?.getParcelableExtra<WordCount>("key_word_count")
                // An empty selection skips dictation, and the activity still finishes below.
                if (checkedWords.isNotEmpty()) {
                    // Subject is read from this activity's own intent, not from the result data.
                    val subject = intent.getIntExtra("subject", 1)
                    // A non-empty selection requires key_word_count in the result, since it is
                    // asserted non-null here.
                    goToDictation(checkedWords, wordCount!!, subject)
                }
            }
        }
        // The wrapper closes after the dictation launch, so leaving dictation does not return to
        // it.
        finish()
    }

    private fun goToDictation(
        checkedWords: List<WordWrap>,
        wordCount: WordCount,
        subject: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(checkedWords, wordCount, subject), this,
                changeQuickRedirect, false, 16810).isSupported) {
            return
        }
        // Starts from the current book id, then overrides startType and wordCount on the built
        // object.
        val selectInfo = buildSelectInfo(
            BookChooseStatusHolder.bookChooseStatus.getBookId())
        selectInfo.startType = "new"
        selectInfo.wordCount = wordCount
        // The first-use flags are written before DictationActivity is launched.
        ensureFirstTimeFlags()
        DictationActivity.launch(this, checkedWords, subject, selectInfo)
    }

    // On first use, marks dictation as used and turns on the guide bubble
    private fun ensureFirstTimeFlags() {
        if (PatchProxy.proxy(Array<Any>(0) { }, this, changeQuickRedirect, false, 16809).isSupported) {
            return
        }
        // After the first call hasUsedDictation stays true, so later calls leave the guide bubble
        // flag untouched.
        if (DictationToolPreferences.hasUsedDictation == false){
            DictationToolPreferences.hasUsedDictation = true
            DictationToolPreferences.isShowingDictationGuideBubble = true
        }
    }

    private fun buildSelectInfo(bookId: Long): TextSelectInfo {
        // Unlike the other methods, a supported proxy supplies the return value through
        // proxy.result.
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(bookId),
            this,
            changeQuickRedirect,
            false,
            16811
        )
        if (proxy.isSupported) {
            return proxy.result as TextSelectInfo
        }
        // The subject comes from bookChooseStatus.currentSubject, not from the intent; 1 gives
        // "chinese" and any other value gives "english".
        val subjectName =
            if (BookChooseStatusHolder.bookChooseStatus.currentSubject == 1) "chinese" else "english"
        val grade = BookChooseStatusHolder.bookChooseStatus.getUserStatus()
            .grade
        BookChooseStatusHolder.bookChooseStatus.getUserStatus().term
        // For subject 1, edition 1 maps to "authority" and any other edition to "authority_5year";
        // other subjects use getEditionName() as is.
        val editionName = if (BookChooseStatusHolder.bookChooseStatus.currentSubject == 1) {
            if (BookChooseStatusHolder.bookChooseStatus.getUserStatus().edition == 1) "authority" else "authority_5year"
        } else {
            BookChooseStatusHolder.bookChooseStatus.getEditionName()
        }
        return TextSelectInfo(
            bookId, subjectName, grade, "first",
            editionName)
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                emptyArray<Any>(), this, changeQuickRedirect, false, 16806).isSupported
        ) {
            return
        }
        // The true/false onTrace pair surrounds super.onResume.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onResume",
            true)
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onResume",
            false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                emptyArray<Any>(), this, changeQuickRedirect, false, 16805).isSupported
        ) {
            return
        }
        // The true/false onTrace pair surrounds super.onStart.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onStart",
            true)
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onStart",
            false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect,
                false, 16812).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
