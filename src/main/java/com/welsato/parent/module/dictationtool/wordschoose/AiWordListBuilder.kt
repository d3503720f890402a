/*
 * Turns the AI dictation response, a list of texts each holding its words, into a flat list of
 * UnitItem rows for the word chooser. buildItems picks the Chinese layout for type 1 and the
 * English layout for any other type. For Chinese, each text gets a title row and then a header row
 * plus a grid row for each word type 11, 1, 2 and 5, in that order, skipping types with no words.
 * Word rows sit inside the grid's children, not in the flat list. Every word row carries a
 * WordWrap built by toWordWrap from its text and word.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

/**
 * Description: 实现自定义听写列表数据转换
 */
class AiWordListBuilder {

    /**
     * Type 1 selects the per-text Chinese layout; every other value, including 0 or an unknown
     * code, falls through to the English layout.
     */
    fun buildItems(words: List<Model_AI_Dictation.TextWords>, type: Int): List<UnitItem> {
        return when (type) {
            1 -> buildItemsByText(words)
            else -> buildEnglishItems(words)
        }
    }

    /**
     * 按课文生成中文条目
     */
    private fun buildItemsByText(words: List<Model_AI_Dictation.TextWords>): List<UnitItem> {
        // Example: one text whose words have types 1, 2, 1, 5 yields seven top-level rows: the
        // title, a strange-character header and a grid of two, a strange-word header and a grid of
        // one, then a familiar-character header and a grid of one. Words whose type is none of 11,
        // 1, 2 or 5 appear in no section.
        val items = ArrayList<UnitItem>()
        words.forEach {
            //课文标题
            val titleItem = UnitItem().apply {
                dictationType = DictationItemType.CNTextTitle
                itemId = it.textId
                title = it.textName
                checked = false
            }
            items.add(titleItem)

            //自定义生字
            addCharSection(it, items, 11)
            //陌生生字
            addCharSection(it, items, 1)
            //生词
            addStrangeWordsSection(it, items)
            //熟悉生字
            addCharSection(it, items, 5)
        }
        return items
    }

    private fun addCharSection(
        textWords: Model_AI_Dictation.TextWords,
        result: MutableList<UnitItem>,
        wordType: Int
    ) {
        val wordList = textWords.words
        // Only words of the requested type are kept, in their original order; when none match
        // nothing is added, so the text gets neither header nor grid for that type.
        val charList = filterByWordType(wordList, wordType)
        if (charList.isNotEmpty()) {
            // Only 1, 5 and 11 have a title; any other type returns here before the header is
            // added, leaving result untouched.
            val title = when (wordType) {
                1 -> AppUtils.getString(R.string.dictationtool_strange_character_table)
                5 -> AppUtils.getString(R.string.dictationtool_familiar_character_table)
                11 -> AppUtils.getString(R.string.dictationtool_custom_character_table)
                else -> return
            }

            //生字表头
            val header = UnitItem().apply {
                this.title = title
                dictationType = DictationItemType.CNCharBar
                itemId = textWords.textId
                checked = false
            }
            result.add(header)

            //grid
            val itemList = mutableListOf<UnitItem>()
            val grid = UnitItem().apply {
                dictationType = DictationItemType.CNCharOrWordList
            }
            charList.forEach {
                val charItem = UnitItem().apply {
                    dictationType = DictationItemType.CNSingleCharOrWord
                    extraId = it.wordId
                    itemId = textWords.textId
                    this.title = it.word
                    checked = false
                    wordWrap = toWordWrap(textWords, it)
                }
                // Word rows go into the grid's children only, so the flat result holds a single
                // grid row per section while the header and word rows carry the text's id.
                grid.children.add(charItem)
                itemList.add(charItem)
            }

            result.add(grid)
        }
    }

    /**
     * 生词
     */
    private fun addStrangeWordsSection(
        textWords: Model_AI_Dictation.TextWords,
        result: MutableList<UnitItem>
    ) {
        // Same header-plus-grid shape as addCharSection, fixed to word type 2 with a
        // CNStrangeWordBar header and the strange-words title.
        val strangeWords = filterByWordType(textWords.words, 2)
        if (strangeWords.isNotEmpty()) {

            //生词表头
            val header = UnitItem().apply {
                dictationType = DictationItemType.CNStrangeWordBar
                itemId = textWords.textId
                title = AppUtils.getString(R.string.dictationtool_strange_words_table)
                checked = false
            }
            result.add(header)

            //grid
            val grid = UnitItem().apply {
                dictationType = DictationItemType.CNCharOrWordList
            }
            strangeWords.forEach {
                val charItem = UnitItem().apply {
                    dictationType = DictationItemType.CNSingleCharOrWord
                    extraId = it.wordId
                    itemId = textWords.textId
                    title = it.word
                    checked = false
                    wordWrap = toWordWrap(textWords, it)
                }
                grid.children.add(charItem)
            }
            result.add(grid)
        }
    }

    private fun buildEnglishItems(words: List<Model_AI_Dictation.TextWords>): List<UnitItem> {
        val items = ArrayList<UnitItem>()
        // Each text adds its EnglishBigUnit title and then one top-level EnglishWord row per word,
        // in the given order; no wordType filtering happens here, so every word of the text is
        // listed.
        words.forEach { it ->
            val titleItem = UnitItem().apply {
                dictationType = DictationItemType.EnglishBigUnit
                itemId = it.textId
                title = it.textName
            }
            items.add(titleItem)

            val wordList = it.words
            wordList.forEach { word ->
                val wordItem = UnitItem().apply {
                    dictationType = DictationItemType.EnglishWord
                    title = NCAppContext.getAppContext().getString(
                        R.string.dictationtool_english_word_template,
                        word.word.toString(), word.meaning.toString()
                    )
                    extraId = word.wordId
                    itemId = it.textId
                    wordWrap = toWordWrap(it, word)
                }
                items.add(wordItem)
            }
        }

        return items
    }

    private fun filterByWordType(
        words: List<Model_AI_Dictation.Word>,
        wordType: Int
    ): List<Model_AI_Dictation.Word> {
        return words.filterTo(ArrayList()) {
            it.wordType == wordType
        }
    }

    private fun toWordWrap(
        textWords: Model_AI_Dictation.TextWords,
        item: Model_AI_Dictation.Word
    ): WordWrap {
        // The proto word is converted with DictationWordUtils' toNormalDictationWord extension,
        // and the WordWrap pairs it with the text's id and name.
        val model = with(DictationWordUtils) { item.toNormalDictationWord() }
        return WordWrap(
            textWords.textId,
            textWords.textName,
            0L, model
        )
    }

}
