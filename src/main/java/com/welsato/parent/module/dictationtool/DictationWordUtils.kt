/*
 * Dictation word helpers: identity and single-character checks on two word proto types,
 * field-by-field conversion between the normal and AI dictation Word types, and a gate for the AI
 * lamp feature. Every function first calls PatchProxy.proxy with a null receiver and the static
 * flag true, and returns the proxied result when isSupported. The two converters copy the same
 * fields in the same order, so any field added to one converter needs adding to the other to
 * survive a round trip.
 */
package com.welsato.parent.module.dictationtool

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.setting.HSettings

object DictationWordUtils {

/**
 * Shared by every function in this object and passed to each PatchProxy.proxy call.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * All three of wordId, text and pinyin must match. The same wordId with a different pinyin returns
 * false.
 */
fun isSameAcademicWord(word: Model_Dictation.Word, wordId: Long, text: String, pinyin: String): Boolean {
    return PatchProxy.proxy(arrayOf(word, wordId, text, pinyin), null, changeQuickRedirect, true, 15706).run { if (isSupported) { result as Boolean } else { (word.wordId == wordId && word.word == text && word.pinyin == pinyin) } }
}

/**
 * Same three-field rule, applied to the academic-analysis Word type.
 */
fun isSameAcademicWord(
    word: PB_Ehp_Academic_analysis.Word,
    wordId: Long,
    text: String,
    pinyin: String
): Boolean {
    return PatchProxy.proxy(arrayOf(word, wordId, text, pinyin), null, changeQuickRedirect, true, 15710).run { if (isSupported) { result as Boolean } else { (word.wordId == wordId && word.word == text && word.pinyin == pinyin) } }
}

/**
 * length counts UTF-16 units, so a character outside the Basic Multilingual Plane has length 2 and
 * is not treated as single.
 */
fun isSingleCharWord(word: Model_Dictation.Word): Boolean {
    return PatchProxy.proxy(arrayOf(word), null, changeQuickRedirect, true, 15705).run { if (isSupported) { result as Boolean } else { word.word.length == 1 } }
}

fun isSingleCharAcademicWord(word: PB_Ehp_Academic_analysis.Word): Boolean {
    return PatchProxy.proxy(arrayOf(word), null, changeQuickRedirect, true, 15704).run { if (isSupported) { result as Boolean } else { word.word.length == 1 } }
}

/**
 * with(source) makes the bare names below read from source, while it refers to the new AI word.
 * The this passed to the proxy is source.
 */
fun toAiDictationWord(source: Model_Dictation.Word): Model_AI_Dictation.Word { with(source) {
    return PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 15708).run {
        if (isSupported) {
            result as Model_AI_Dictation.Word
        } else {
            Model_AI_Dictation.Word().also {
                it.wordId = wordId
                it.word = word
                it.pinyin = pinyin
                it.wordPronFile = wordPronFile
                it.wordType = wordType
                it.dictationWords = dictationWords
                it.dictationPinyin = dictationPinyin
                it.dictationPronFile = dictationPronFile
                it.meaning = meaning
                it.meaningPinyin = meaningPinyin
                it.meaningPronFile = meaningPronFile
                it.pos = pos
                // A null posMeanings stays null. Otherwise each entry is rebuilt as a new AI
                // PosWithMeaning carrying the same pos and meaning.
                it.posMeanings = posMeanings?.map { word ->
                    Model_AI_Dictation.PosWithMeaning().also {
                        it.pos = word.pos
                        it.meaning = word.meaning
                    }
                }
                it.groupWord = groupWord
                it.groupWordImageUrl = groupWordImageUrl
            }
        }
    }
} }

/**
 * Mirror of toAiDictationWord: the receiver's fields are copied into a new normal Word, and
 * posMeanings entries are rebuilt the same way.
 */
fun Model_AI_Dictation.Word.toNormalDictationWord(): Model_Dictation.Word {
    return PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 15709).run {
        if (isSupported) {
            result as Model_Dictation.Word
        } else {
            Model_Dictation.Word().also {
                it.wordId = wordId
                it.word = word
                it.pinyin = pinyin
                it.wordPronFile = wordPronFile
                it.wordType = wordType
                it.dictationWords = dictationWords
                it.dictationPinyin = dictationPinyin
                it.dictationPronFile = dictationPronFile
                it.meaning = meaning
                it.meaningPinyin = meaningPinyin
                it.meaningPronFile = meaningPronFile
                it.pos = pos
                it.posMeanings = posMeanings?.map { word ->
                    Model_Dictation.PosWithMeaning().also {
                        it.pos = word.pos
                        it.meaning = word.meaning
                    }
                }
                it.groupWord = groupWord
                it.groupWordImageUrl = groupWordImageUrl
            }
        }
    }
}

/**
 * Both conditions must hold. Because && short-circuits, the settings are read only when the device
 * check passes, and a version of 0 or below returns false.
 */
fun isAiLampEnabled(): Boolean {
    return PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 15711).run { if (isSupported) { result as Boolean } else { DeviceModelChecker.isSelectedDeviceValid() && HSettings.aiLampSetting().childListenTaskMiniLampVersion > 0 } }
}
}
