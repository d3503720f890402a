/*
 * Merges words returned by a search into one text held by the presenter, marking them as custom,
 * rebuilds the unit items from the presenter's texts and refreshes the adapter. The adapter's
 * checked and total counters are shifted by the difference from any earlier custom entry for the
 * same item before the new list is handed over. Collapsed items keep the adapter's existing
 * objects, pulled by extractMatchingItem from a shrinking pool, while expanded items take the
 * freshly built objects.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.welsato.common.base.log.HLogger
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

/**
 * 合并自定义词
 */
fun mergeCustomWords(customWordsFromSearch: java.util.ArrayList<Model_Dictation.Word>,
                     itemId: Long, wordAdapter: WordsSelectAdapter, presenter: WordsSelectPresenter, wordType: Int) {
    var mCustomWorsFromSearch = customWordsFromSearch
    val texts = presenter.texts
    for (word in mCustomWorsFromSearch) {
        // 11 表示自定义词
        word.wordType = 11
    }
    val matchedText: Model_Dictation.Text? = texts.firstOrNull { it.textId == itemId }
    // The matched text is removed and added back after the merge, so it ends up last in the list.
    texts.remove(matchedText)
    // Earlier custom words are dropped and replaced by the new set, so merging twice does not
    // duplicate them.
    var words = matchedText?.words?.filter {
        it.wordType != 11
    }?.toMutableList()
    words?.apply { addAll(mCustomWorsFromSearch) }
    matchedText?.words = words
    matchedText?.apply { texts.add(this) }
    presenter.texts = texts
    var textItems = TextItemFactory(presenter).buildTextItems(texts, wordType)
    var withOutCustomTypeData: ArrayList<UnitItem> =
        ArrayList<UnitItem>(wordAdapter.data.filterNot { it.expanded })
    var totalCount = 0
    var totalSelectCount = 0
    var oldSelectCustomCount = 0
    var data = wordAdapter.data
    val customData = data.filter {
        it.itemId == itemId && it.expanded
                && it.dictationType == DictationItemType.CNCharOrWordList
    }
    //如果包含说明之前添加过自定义词
    if (customData.isNotEmpty()) {
        val filter = customData[0].children.filter {
            it.checked
        }
        oldSelectCustomCount = filter.size//之前自定义选中的字数
        // For example, 3 earlier custom children and 5 words from the search add 2 to the total.
        totalCount = customWordsFromSearch.size - (customData[0].children.size)//新增的词数
    } else {

        totalCount = customWordsFromSearch.size
    }

    // For example, 5 words from the search with 2 earlier ones checked add 3 to the checked count.
    totalSelectCount = customWordsFromSearch.size - oldSelectCustomCount//需要新增的词中已选中的字数

    //只刷新该节点数目;
    HLogger.tag("WORD_SELECT").d(msg = {"跳转带来新的自定义数:${customWordsFromSearch.size} "+
            " 之前自定义词选中数:${oldSelectCustomCount} " +
            " 之前自定义词数:${customData.size}  之前总共选中数-${wordAdapter.checkedCount}  之前总共totalWordMun-${wordAdapter.totalCount}" +
            "  增加的选中数目:${totalSelectCount} 增加的totalCount数目:${totalCount}"
    })
    wordAdapter.checkedCount = wordAdapter.checkedCount + totalSelectCount
    wordAdapter.totalCount = wordAdapter.totalCount + totalCount
    HLogger.tag("WORD_SELECT").d(msg = {
        "更新后实际的checkCount-${wordAdapter.checkedCount} " +
                "更新后的实际的总数目-${wordAdapter.totalCount}"
    })

    //展开的直接使用新数据，其他的查找相同dictationType+itemId的旧数据覆盖
    var finaExpandData = ArrayList<UnitItem>()
    for (i in 0 until textItems.size) {
        if (textItems[i].expanded) finaExpandData.add(textItems[i])
        else {
            // Reuses the old collapsed item with the same type and id, keeping its state.
            finaExpandData.add(extractMatchingItem(textItems[i], withOutCustomTypeData))
        }
    }

    wordAdapter.setDiffNewData(finaExpandData)
    wordAdapter.notifyDataSetChanged()
    wordAdapter.notifyCheckedCount()
}

/**
 * 从 withOutCustomTypeData 中找到与 dictationItem 的 dictationType 和 itemId 相同的对象，
 * 并将其从 withOutCustomTypeData 中移除，最后返回找到的对象；找不到时返回新的空对象。
 */
fun extractMatchingItem(dictationItem: UnitItem,withOutCustomTypeData: ArrayList<UnitItem>): UnitItem {
    var  matchingItem=UnitItem()
    // With an empty pool a new empty item is returned.
    if(withOutCustomTypeData.size<=0) return matchingItem
    for (data in withOutCustomTypeData) {
        if (data.dictationType==dictationItem.dictationType && data.itemId==dictationItem.itemId) {
            matchingItem = data
            break
        }
    }
    // Removing the match means each old item is handed out at most once.
    withOutCustomTypeData.remove(matchingItem)
    return matchingItem
}
