/*
 * Entry points for opening the dictation-tool screens, split by language, word selection, new
 * words and weak spots; callers pass a Context or Activity together with the ids or subject that
 * select the content.
 */
package com.welsato.parent.module.dictationtool.api

import android.app.Activity
import android.content.Context

interface DictationToolService {
    fun toEnglishDictationUI(context: Context)
    fun toChineseDictationUI(context: Context)
    fun toEnglishWordsSelectUI(activity: Activity, textIds: List<Long>)
    fun toChineseWordsSelectUI(activity: Activity, textIds: List<Long>)
    fun toEnglishWordsSelectUIFromTapRead(context: Context, textId: Long)

    fun toNewWordsUi(activity: Activity, selectedSubject: Int)
    fun toWeakSpotUI(activity: Activity, subject: Int, childId: Long, capabilityType: Int)
}
