/*
 * Rebuilds word-chooser rows from a flat list of WordWrap values, grouping them by textId.
 * buildItems picks the Chinese layout for type 1 and the English layout otherwise. Both layouts
 * first bucket the wraps in a LinkedHashMap, so texts appear in the order of their first word.
 * Each Chinese group gets a title row and header-plus-grid sections for word types 11, 1, 2 and 5.
 * Each English group gets a title row followed by one row per word, and every word row keeps the
 * WordWrap it came from.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

/**
 * Description: 实现自定义听写列表数据转换
 */
class WordListItemBuilder {

    fun buildItems(words: List<WordWrap>, type: Int): List<UnitItem> {
        return when (type) {
            1 -> buildItemsByText(words)
            else -> buildEnglishItems(words)
        }
    }

    /**
     * 按课文分组生成中文条目
     */
    private fun buildItemsByText(words: List<WordWrap>): List<UnitItem> {
        val items = ArrayList<UnitItem>()
        val textsMap = LinkedHashMap<Long, MutableList<WordWrap>>()
        for (word in words) {
            // Example: wraps with textIds 7, 3, 7 give groups 7 → [first, third] and 3 → [second];
            // words keep their order within a group.
            textsMap.getOrPut(word.textId) { mutableListOf() }.add(word)
        }
        textsMap.forEach { (_, localHashWrap) ->
            addTextSection(items, localHashWrap)
        }
        return items
    }

    private fun addTextSection(
        result: MutableList<UnitItem>,
        localHashWrap: List<WordWrap>
    ) {
        // Each group is created holding its first word, so it is never empty and firstOrNull only
        // guards; the title row carries the text name but, unlike the section headers, no itemId.
        localHashWrap.firstOrNull()?.let { wrap ->

            //课文标题
            val titleItem = UnitItem().apply {
                dictationType = DictationItemType.CNTextTitle
                title = wrap.textName
            }
            result.add(titleItem)

            //自定义生字
            addCharSection(localHashWrap, result, 11)

            //陌生生字
            addCharSection(localHashWrap, result, 1)

            //生词
            addStrangeWordsSection(localHashWrap, result)

            //熟悉生字
            addCharSection(localHashWrap, result, 5)

        }
    }

    /**
     * 生词
     */
    private fun addStrangeWordsSection(
        words: List<WordWrap>,
        result: MutableList<UnitItem>
    ) {
        val strangeWords = filterByWordType(words, 2)
        if (strangeWords.isNotEmpty()) {
            val firstItem = strangeWords.firstOrNull()
            // The section's itemId comes from the first matching wrap; the 0L fallback cannot
            // apply because the list was just checked as non-empty.
            val textId = firstItem?.textId ?: 0L

            //生词表头
            val header = UnitItem().apply {
                dictationType = DictationItemType.CNStrangeWordBar
                itemId = textId
                title = AppUtils.getString(R.string.dictationtool_strange_words_table)
            }
            result.add(header)

            //grid
            val grid = UnitItem().apply {
                dictationType = DictationItemType.CNCharOrWordList
            }
            strangeWords.forEach {
                val charItem = UnitItem().apply {
                    dictationType = DictationItemType.CNSingleCharOrWord
                    extraId = it.word.wordId
                    itemId = textId
                    title = it.word.word
                    // The row keeps the original WordWrap object rather than a rebuilt one.
                    wordWrap = it
                }
                grid.children.add(charItem)
            }
            result.add(grid)

        }
    }

    private fun addCharSection(
        words: List<WordWrap>,
        result: MutableList<UnitItem>,
        wordType: Int
    ) {
        val charList = filterByWordType(words, wordType)
        if (charList.isNotEmpty()) {
            val firstItem = charList.firstOrNull()
            val textId = firstItem?.textId ?: 0L
            // Types other than 1, 5 and 11 return here before anything is added.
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
                itemId = textId
            }
            result.add(header)

            //grid
            val grid = UnitItem().apply {
                dictationType = DictationItemType.CNCharOrWordList
            }
            charList.forEach {
                val charItem = UnitItem().apply {
                    dictationType = DictationItemType.CNSingleCharOrWord
                    extraId = it.word.wordId
                    // Every row in the section uses the first wrap's textId, which matches each
                    // wrap's own id because all wraps in a group share one textId.
                    itemId = textId
                    this.title = it.word.word
                    wordWrap = it
                }
                grid.children.add(charItem)
            }
            result.add(grid)
        }
    }

    private fun filterByWordType(
        words: List<WordWrap>,
        wordType: Int
    ): List<WordWrap> {
        return words.filterTo(ArrayList()) {
            // Matching reads wordType on the wrapped word, and input order is kept.
            it.word.wordType == wordType
        }
    }

    private fun buildEnglishItems(words: List<WordWrap>): List<UnitItem> {
        val items = mutableListOf<UnitItem>()
        val textsMap = LinkedHashMap<Long, MutableList<WordWrap>>()
        for (word in words) {
            textsMap.getOrPut(word.textId) { mutableListOf() }.add(word)
        }
        textsMap.forEach { (_, localHashWrap) ->
            addEnglishTextSection(items, localHashWrap)
        }
        return items
    }

    private fun addEnglishTextSection(
        result: MutableList<UnitItem>,
        localHashWrap: List<WordWrap>
    ) {
        localHashWrap.firstOrNull()?.let { wrap ->

            //课文标题
            val titleItem = UnitItem().apply {
                dictationType = DictationItemType.EnglishBigUnit
                // The English title joins textNoStr and textName with two spaces.
                title = "${wrap.textNoStr}  ${wrap.textName}"
            }
            result.add(titleItem)

            // Every wrap in the group becomes a top-level EnglishWord row whatever its wordType,
            // and the row's itemId is its own textId.
            localHashWrap.forEach { wordWrap ->
                val word = UnitItem().apply {
                    dictationType = DictationItemType.EnglishWord
                    title = NCAppContext.getAppContext().getString(
                        R.string.dictationtool_english_word_template,
                        wordWrap.word.word.toString(), wordWrap.word.meaning.toString()
                    )
                    extraId = wordWrap.word.wordId
                    itemId = wordWrap.textId
                    this.wordWrap = wordWrap
                }
                result.add(word)
            }
        }
    }


}
