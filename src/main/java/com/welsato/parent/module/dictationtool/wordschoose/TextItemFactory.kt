/*
 * Builds UnitItem rows for the words of one or more texts, either as grouped Chinese tables or as
 * a flat English word list. buildTextItems picks the layout from type, then loops over the texts,
 * emitting one title row per text followed by that text's word rows. Each word row carries a
 * WordWrap built from its text, the word and the presenter's dictationId. The builders all write
 * to shared counters on the presenter: subjectNo grows by one per word row, and wordCount gets
 * per-category totals. After the last text, totalWordSize is copied from subjectNo, so it includes
 * rows counted by earlier calls on the same presenter.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_dictation.proto.Model_Dictation.Text
import com.welsato.h.model_dictation.proto.Model_Dictation.Word
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

/**
 * The presenter is exposed as a JVM field. It is the owner of the subjectNo and wordCount counters
 * that every builder here updates.
 */
class TextItemFactory(
    @JvmField val presenter: WordsSelectPresenter
) {
    
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Only type 1 (Chinese tables) and type 3 (English list) build anything. Any other value
     * returns a new empty list and leaves the presenter counters untouched.
     */
    fun buildTextItems(texts: List<Text>, type: Int): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(texts, type), this, patchRedirect, false, 17034)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            when (type) {
                1 -> buildTextSections(texts)
                3 -> buildEnglishTextItems(texts)
                else -> ArrayList()
            }
        }
    }
    
    private fun buildTextSections(texts: List<Text>): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(texts), this, patchRedirect, false, 17033)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            val itemList = ArrayList<UnitItem>()
            
            for (text in texts) {
                // 课文标题
                val textTitle = UnitItem()
                textTitle.dictationType = DictationItemType.CNTextTitle
                textTitle.itemId = text.textId
                textTitle.title = text.textName
                textTitle.checked = true
                itemList.add(textTitle)
                
                // Tables are emitted per text in the fixed order wordType 11, 1, 2, 5. Example: a
                // text with one type-11, two type-1 and no other words yields title, custom bar,
                // custom list, strange-character bar, strange-character list, and adds 3 to
                // subjectNo.
                addTextCharacterTable(text, itemList, 11)
                addTextCharacterTable(text, itemList, 1)
                addTextStrangeWordTable(text, itemList)
                addTextCharacterTable(text, itemList, 5)
            }
            
            // Set once after all texts, so it reflects the tables of every text in this call.
            presenter.wordCount.totalWordSize = presenter.subjectNo
            itemList
        }
    }
    
    /**
     * Adds a bar row and a list row holding one child per word of the given type, in word order.
     * The bar's title, dictationType and filteredCommonWords depend on the type: 5 and 11 copy the
     * text's filteredCommonWords, while 1 sets it false. For a type other than 5, 1 or 11 that has
     * matches, the method returns before adding anything.
     */
    private fun addTextCharacterTable(text: Text, itemList: MutableList<UnitItem>, type: Int) {
        if (!PatchProxy.proxy(arrayOf<Any?>(text, itemList, type), this, patchRedirect, false, 17035).isSupported) {
            val characters = text.words
            val characterList = this.filterWordsByType(characters, type)
            
            if (characterList.isNotEmpty()) {
                // 创建字/词表格条
                val barUnit = UnitItem()
                when (type) {
                    5 -> {
                        barUnit.title = AppUtils.getString(R.string.dictationtool_familiar_character_table)
                        barUnit.filteredCommonWords = text.filteredCommonWords
                        barUnit.dictationType = DictationItemType.CNCharBar
                    }
                    1 -> {
                        barUnit.title = AppUtils.getString(R.string.dictationtool_strange_character_table)
                        barUnit.filteredCommonWords = false
                        barUnit.dictationType = DictationItemType.CNCharBar
                    }
                    11 -> {
                        barUnit.title = AppUtils.getString(R.string.dictationtool_custom_character_table)
                        barUnit.filteredCommonWords = text.filteredCommonWords
                        barUnit.dictationType = DictationItemType.CNShowCustomWorldBar
                        // Only the custom table starts expanded; its list row is expanded as well
                        // further down.
                        barUnit.expanded = true
                    }
                    else -> return
                }
                barUnit.itemId = text.textId
                barUnit.checked = true
                itemList.add(barUnit)
                
                // Holds the same rows as listUnit.children, and its size is what the counters
                // below add.
                val selectedList = ArrayList<UnitItem>()

                // 创建字/词列表条
                val listUnit = UnitItem()
                listUnit.dictationType = DictationItemType.CNCharOrWordList
                listUnit.itemId = text.textId
                
                for (word in characterList) {
                    val charUnit = UnitItem()
                    charUnit.dictationType = DictationItemType.CNSingleCharOrWord
                    charUnit.extraId = word.wordId
                    // Every row in this table, like the bar and list rows, carries the text's id,
                    // which ties it back to its text.
                    charUnit.itemId = text.textId
                    charUnit.title = word.word
                    charUnit.checked = true
                    charUnit.wordWrap = this.createWordWrap(text, word)
                    listUnit.children.add(charUnit)
                    selectedList.add(charUnit)
                    presenter.subjectNo = presenter.subjectNo + 1
                }

                if (type == 11) {
                    listUnit.expanded = true
                }
                itemList.add(listUnit)
                
                // Sends the row count to a different counter by type: 5 adds to
                // familiarCharactersSize, 1 to strangeCharactersSize, and 11 to customUserSize,
                // which is also written to the debug log.
                when (type) {
                    5 -> {
                        val wordCount = presenter.wordCount
                        wordCount.familiarCharactersSize = wordCount.familiarCharactersSize + selectedList.size
                    }
                    1 -> {
                        val wordCount = presenter.wordCount
                        wordCount.strangeCharactersSize = wordCount.strangeCharactersSize + selectedList.size
                    }
                    11 -> {
                        val wordCount = presenter.wordCount
                        wordCount.customUserSize += selectedList.size

                        HLogger.tag("WORD_SELECT").d { "自定义词-" + presenter.wordCount.customUserSize }
                    }
                }
            }
            
            // A custom table with no words still gets a row: a CNAddCustomWorld item with a fixed
            // title, expanded, so the text always shows an entry point for custom words. Empty
            // tables of types 1 and 5 add nothing.
            if (type == 11 && characterList.isEmpty()) {
                val addCustomWorld = UnitItem()
                addCustomWorld.dictationType = DictationItemType.CNAddCustomWorld
                addCustomWorld.itemId = text.textId
                addCustomWorld.title = "添加自选字词"
                addCustomWorld.expanded = true
                itemList.add(addCustomWorld)
            }
        }
    }

    /**
     * Same bar-plus-list shape as the character tables, but for wordType 2 only, with the
     * strange-words title. Each row adds 1 to subjectNo, and strangeWordsSize grows by the row
     * count.
     */
    private fun addTextStrangeWordTable(text: Text, itemList: MutableList<UnitItem>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(text, itemList), this, patchRedirect, false, 17029).isSupported) {
            val characters = text.words
            val characterList = this.filterWordsByType(characters, 2)

            if (characterList.isNotEmpty()) {
                val barUnit = UnitItem()

                barUnit.dictationType = DictationItemType.CNStrangeWordBar
                barUnit.itemId = text.textId
                barUnit.title = AppUtils.getString(R.string.dictationtool_strange_words_table)
                barUnit.checked = true
                itemList.add(barUnit)
                
                val selectedList = ArrayList<UnitItem>()

                // 创建字/词列表条
                val listUnit = UnitItem()
                listUnit.dictationType = DictationItemType.CNCharOrWordList

                for (word in characterList) {
                    val charUnit = UnitItem()
                    charUnit.dictationType = DictationItemType.CNSingleCharOrWord
                    charUnit.extraId = word.wordId
                    charUnit.itemId = text.textId
                    charUnit.title = word.word
                    charUnit.checked = true
                    charUnit.wordWrap = this.createWordWrap(text, word)
                    listUnit.children.add(charUnit)
                    selectedList.add(charUnit)
                    presenter.subjectNo = presenter.subjectNo + 1
                }
                
                itemList.add(listUnit)
                
                val wordCount = presenter.wordCount
                wordCount.strangeWordsSize = wordCount.strangeWordsSize + selectedList.size
            }
        }
    }
    
    /**
     * For each text, adds an EnglishBigUnit title and then one EnglishWord row per word, with no
     * type filtering. Rows go straight into itemList rather than into a list row's children.
     */
    private fun buildEnglishTextItems(texts: List<Text>): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(texts), this, patchRedirect, false, 17028)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            val itemList = ArrayList<UnitItem>()
            
            for (text in texts) {
                // 课文标题
                val textTitle = UnitItem()
                textTitle.dictationType = DictationItemType.EnglishBigUnit
                textTitle.itemId = text.textId
                // The title is the text number and the text name joined by two spaces.
                textTitle.title = "${text.textNoStr}  ${text.textName}"
                textTitle.checked = true
                itemList.add(textTitle)
                
                // 添加该课文下的单词
                val words = text.words
                for (word in words) {
                    val wordUnit = UnitItem()
                    wordUnit.dictationType = DictationItemType.EnglishWord
                    wordUnit.title = NCAppContext.getAppContext().getString(
                        R.string.dictationtool_english_word_template,
                        word.word.toString(),
                        word.meaning.toString()
                    )
                    wordUnit.extraId = word.wordId
                    wordUnit.itemId = text.textId
                    wordUnit.checked = true
                    wordUnit.wordWrap = this.createWordWrap(text, word)
                    itemList.add(wordUnit)
                    // Every word counts, so a text with 4 words adds 4 to subjectNo whatever their
                    // types are.
                    presenter.subjectNo = presenter.subjectNo + 1
                }

                val strangeCount = presenter.wordCount
                // Only types 3 and 4 feed these counters. Example: words of types [3,4,4,9] add 1
                // to strangeCharactersSize and 2 to strangeWordsSize.
                strangeCount.strangeCharactersSize = strangeCount.strangeCharactersSize + this.countWordsByType(words, 3)
                val wordsCount = presenter.wordCount
                wordsCount.strangeWordsSize = wordsCount.strangeWordsSize + this.countWordsByType(words, 4)
            }
            
            // 更新总字词数
            presenter.wordCount.totalWordSize = presenter.subjectNo
            itemList
        }
    }
    
    /**
     * Keeps the input order; an empty result makes the table builders skip their bar and list.
     */
    private fun filterWordsByType(list: List<Word>, type: Int): List<Word> {
        val result = PatchProxy.proxy(arrayOf<Any?>(list, type), this, patchRedirect, false, 17032)
        return if (result.isSupported) {
            result.result as List<Word>
        } else {
            list.filter { it.wordType == type }
        }
    }
    
    /**
     * textNoStr falls back to an empty string when it is null, and dictationId is read from the
     * presenter at the time each row is built.
     */
    private fun createWordWrap(text: Text, word: Word): WordWrap {
        val result = PatchProxy.proxy(arrayOf<Any?>(text, word), this, patchRedirect, false, 17030)
        return if (result.isSupported) {
            result.result as WordWrap
        } else {
            WordWrap(
                textId = text.textId,
                textName = text.textName,
                dictationId = presenter.dictationId,
                word = word,
                textNoStr = text.textNoStr ?: ""
            )
        }
    }
    
    /**
     * Counts matches by wordType; an empty list gives 0.
     */
    private fun countWordsByType(list: List<Word>, type: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(list, type), this, patchRedirect, false, 17031)
        return if (result.isSupported) {
            result.result as Int
        } else {
            list.count { it.wordType == type }
        }
    }
}
