/*
 * Turns a flat list of WordWrap entries into UnitItem rows for the selection screen, in one of two
 * layouts. buildWordItems is the only public entry; type 1 takes the grouped Chinese layout and
 * any other value takes the flat English layout. Both paths build one header row first. While
 * building, they add to counters on the shared presenter: subjectNo grows by one per word row, and
 * wordCount fields grow by section size. wordCount.totalWordSize is then copied from subjectNo, so
 * it also counts rows added earlier on the same presenter.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

class MyWordsItemFactory(private val presenter: WordsSelectPresenter) {
    
    companion object {
        /**
         * Passed with a per-method integer to every PatchProxy.proxy call in this class. When the
         * returned result reports isSupported, that method returns the proxied result and skips
         * its own body.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Picks the layout from type. Only the value 1 gives the grouped Chinese layout; every other
     * value, including 0 or an unknown code, falls through to the English layout.
     */
    fun buildWordItems(myWords: List<WordWrap>, type: Int): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(myWords, type), this, patchRedirect, false, 17025)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            if (type == 1) {
                this.buildCnItems(myWords)
            } else {
                this.buildMyWordsItems(myWords)
            }
        }
    }
    
    /**
     * Builds one EnglishBigUnit header, then one EnglishWord row per entry in input order, with
     * every row pre-checked. An empty list still yields the header alone, and no counter except
     * totalWordSize is touched.
     */
    private fun buildMyWordsItems(myWords: List<WordWrap>): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(myWords), this, patchRedirect, false, 17021)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            val itemList = ArrayList<UnitItem>()
            val bigUnitItem = UnitItem()
            bigUnitItem.dictationType = DictationItemType.EnglishBigUnit
            bigUnitItem.title = ResUtils.string(R.string.dictationtool_mywords_title)
            bigUnitItem.checked = true
            itemList.add(bigUnitItem)
            for (wordWrap in myWords) {
                val wordUnitItem = UnitItem()
                wordUnitItem.dictationType = DictationItemType.EnglishWord
                // The row text comes from a template resource filled with the word and its
                // meaning. Both go through toString(), so a null value would appear as the text
                // "null".
                wordUnitItem.title = NCAppContext.getAppContext().getString(
                    R.string.dictationtool_english_word_template,
                    wordWrap.word.word.toString(),
                    wordWrap.word.meaning.toString()
                )
                wordUnitItem.extraId = wordWrap.word.wordId
                // itemId comes from each wrap's own textId rather than a single text, because
                // these entries can belong to different texts.
                wordUnitItem.itemId = wordWrap.textId
                wordUnitItem.checked = true
                wordUnitItem.wordWrap = wordWrap
                itemList.add(wordUnitItem)
                // One increment per word row. For 5 words, subjectNo rises by 5 whatever the word
                // types are.
                presenter.subjectNo = presenter.subjectNo + 1
            }
            val wordCount = presenter.wordCount
            // Every word gets a row, but only wordType 3 adds to strangeCharactersSize and only
            // wordType 4 adds to strangeWordsSize. Example: types [3,3,4,7,7] add 2 and 1 and
            // leave the two type-7 words out of both counters.
            wordCount.strangeCharactersSize = wordCount.strangeCharactersSize + this.countWordsByType(myWords, 3)
            wordCount.strangeWordsSize =
                wordCount.strangeWordsSize + this.countWordsByType(myWords, 4)
            wordCount.totalWordSize = presenter.subjectNo
            itemList
        }
    }

    /**
     * Builds a CNTextTitle header, then an optional character section, then an optional
     * strange-word section. The order of the two calls fixes their order on screen, and each call
     * appends to the same itemList.
     */
    private fun buildCnItems(myWords: List<WordWrap>): List<UnitItem> {
        val result = PatchProxy.proxy(arrayOf<Any?>(myWords), this, patchRedirect, false, 17024)
        return if (result.isSupported) {
            result.result as List<UnitItem>
        } else {
            val itemList = ArrayList<UnitItem>()
            val bigUnitItem = UnitItem()
            bigUnitItem.dictationType = DictationItemType.CNTextTitle
            bigUnitItem.title = ResUtils.string(R.string.dictationtool_mywords_title)
            bigUnitItem.checked = true
            itemList.add(bigUnitItem)
            this.addCharacterSection(myWords, itemList)
            this.addStrangeWordSection(myWords, itemList)
            // This runs after both sections, so subjectNo already includes their children.
            presenter.wordCount.totalWordSize = presenter.subjectNo
            itemList
        }
    }
    
    /**
     * Gathers wordType 1 words first and wordType 5 words after them, each group in input order.
     * If both groups are empty, no bar or list is added and the counters stay as they were.
     */
    private fun addCharacterSection(myWords: List<WordWrap>, itemList: MutableList<UnitItem>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(myWords, itemList), this, patchRedirect, false, 17022).isSupported) {
            val characters = ArrayList<WordWrap>()
            characters.addAll(this.filterWordsByType(myWords, 1))
            characters.addAll(this.filterWordsByType(myWords, 5))
            if (characters.isNotEmpty()) {
                val characterBar = UnitItem()
                characterBar.dictationType = DictationItemType.CNCharBar
                characterBar.title = AppUtils.getString(R.string.dictationtool_global_character_of_my_words)
                characterBar.checked = true
                characterBar.filteredCommonWords = false
                itemList.add(characterBar)

                // Word rows go into this unit's children rather than into itemList, so the section
                // adds exactly two rows to itemList: the bar and this list.
                val characterListUnit = UnitItem()
                characterListUnit.dictationType = DictationItemType.CNCharOrWordList
                
                for (wordWrap in characters) {
                    val charUnit = UnitItem()
                    charUnit.dictationType = DictationItemType.CNSingleCharOrWord
                    charUnit.extraId = wordWrap.word.wordId
                    charUnit.itemId = wordWrap.textId
                    charUnit.title = wordWrap.word.word
                    charUnit.checked = true
                    charUnit.wordWrap = wordWrap
                    characterListUnit.children.add(charUnit)
                    presenter.subjectNo = presenter.subjectNo + 1
                }
                itemList.add(characterListUnit)
                val wordCount = presenter.wordCount
                // Both type-1 and type-5 words count toward strangeCharactersSize here. Example:
                // two of type 1 and one of type 5 add 3.
                wordCount.strangeCharactersSize = wordCount.strangeCharactersSize + characters.size
            }
        }
    }
    
    /**
     * Handles wordType 2 only, using the same bar-plus-list shape. An empty result adds nothing.
     * Otherwise subjectNo and strangeWordsSize both grow by the number of matches.
     */
    private fun addStrangeWordSection(myWords: List<WordWrap>, itemList: MutableList<UnitItem>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(myWords, itemList), this, patchRedirect, false, 17026).isSupported) {
            val strangeWords = this.filterWordsByType(myWords, 2)
            if (strangeWords.isNotEmpty()) {
                val strangeWordBar = UnitItem()
                strangeWordBar.dictationType = DictationItemType.CNStrangeWordBar
                strangeWordBar.title = AppUtils.getString(R.string.dictationtool_global_words_of_my_words)
                strangeWordBar.checked = true
                itemList.add(strangeWordBar)

                val strangeWordListUnit = UnitItem()
                strangeWordListUnit.dictationType = DictationItemType.CNCharOrWordList
                
                for (wordWrap in strangeWords) {
                    val wordUnit = UnitItem()
                    wordUnit.dictationType = DictationItemType.CNSingleCharOrWord
                    wordUnit.extraId = wordWrap.word.wordId
                    wordUnit.itemId = wordWrap.textId
                    wordUnit.title = wordWrap.word.word
                    wordUnit.checked = true
                    wordUnit.wordWrap = wordWrap
                    strangeWordListUnit.children.add(wordUnit)
                    presenter.subjectNo = presenter.subjectNo + 1
                }
                itemList.add(strangeWordListUnit)
                val wordCount = presenter.wordCount
                wordCount.strangeWordsSize = wordCount.strangeWordsSize + strangeWords.size
            }
        }
    }
    
    /**
     * Keeps the input order and returns an empty list when nothing matches.
     */
    private fun filterWordsByType(list: List<WordWrap>, type: Int): List<WordWrap> {
        val result = PatchProxy.proxy(arrayOf<Any?>(list, type), this, patchRedirect, false, 17023)
        return if (result.isSupported) {
            result.result as List<WordWrap>
        } else {
            list.filter { it.word.wordType == type }
        }
    }
    
    /**
     * Counts matches without building a filtered list; an empty input gives 0.
     */
    private fun countWordsByType(list: List<WordWrap>, type: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(list, type), this, patchRedirect, false, 17020)
        return if (result.isSupported) {
            result.result as Int
        } else {
            list.count { it.word.wordType == type }
        }
    }
}
