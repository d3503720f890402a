/*
 * Routes the dictation feature's entry points to screens. Each method picks an activity and passes
 * a subject code: the English methods pass 3 and the Chinese methods pass 1. The two dictation
 * entries first check stored preferences. If a book-choose page already counts as shown, they open
 * text selection directly; otherwise they open book selection. The class keeps no state of its own
 * and only reads those preference flags.
 */
package com.welsato.parent.module.dictationtool

import android.app.Activity
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.dictationtool.api.DictationToolService
import com.welsato.parent.module.dictationtool.infoform.BookChooseActivity
import com.welsato.parent.module.dictationtool.mywords.MyWordsActivity
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseActivity
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper
import com.welsato.parent.module.dictationtool.weakspot.WeakSpotActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity

@ClaymoreImpl
class DictationToolServiceImpl : DictationToolService {

    override fun toEnglishDictationUI(context: Context) {
        toDictationUI(context, 3)
    }

    override fun toChineseDictationUI(context: Context) {
        toDictationUI(context, 1)
    }

    override fun toEnglishWordsSelectUIFromTapRead(context: Context, textId: Long) {
        // The launcher takes a list of text ids, so the single tapped text is wrapped in a
        // one-element list.
        val ids = arrayListOf(textId)
        WordsSelectActivity.launchWithTextIds(context, ids, 3)
    }

    /**
     * Both word-selection entries go through the same wrapper and differ only in the subject code
     * they pass, 3 here and 1 below.
     */
    override fun toEnglishWordsSelectUI(activity: Activity, textIds: List<Long>) {
        TextChooseChineseActivityWrapper.start(activity, textIds, 3)
    }

    override fun toChineseWordsSelectUI(activity: Activity, textIds: List<Long>) {
        TextChooseChineseActivityWrapper.start(activity, textIds, 1)
    }

    override fun toWeakSpotUI(activity: Activity, subject: Int, childId: Long, capabilityType: Int) {
        WeakSpotActivity.start(activity, subject, childId, capabilityType)
    }

    override fun toNewWordsUi(activity: Activity, selectedSubject: Int) {
        MyWordsActivity.launch(activity, selectedSubject)
    }

    /**
     * For example, subject 3 with the shared flag and the English flag both false sends the user
     * to BookChooseActivity. If either flag is true, it goes to TextChooseActivity with true.
     */
    private fun toDictationUI(context: Context, selectSubject: Int) {
        if (hasBookChoosePageShowed(selectSubject)) {
            TextChooseActivity.start(context, true, selectSubject)
        } else {
            BookChooseActivity.start(context, selectSubject)
        }
    }

    /**
     * The shared flag wins over the per-subject flags. Any subject code other than 1 or 3 counts
     * as shown, so it always skips book selection.
     */
    private fun hasBookChoosePageShowed(selectSubject: Int): Boolean {
        return when {
            DictationToolPreferences.hasShowedBookChoosePage -> true
            selectSubject == 1 -> DictationToolPreferences.hasShowChineseChoosePage
            selectSubject == 3 -> DictationToolPreferences.hasShowEnglishChoosePage
            else -> true
        }
    }
}
