/*
 * Maps ParagraphRawItem instances to ParagraphItem, declaring that class through getRawItemClass
 * and returning null for anything else.
 */
package com.welsato.parent.module.tapread.item.paragraph

import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.IRawItem
import com.welsato.parent.module.basebiz.widget.label.page.IRawItemConverter

class ParagraphItemConverter : IRawItemConverter {
    override fun getRawItemClass(): List<Class<*>> {
        return listOf(ParagraphRawItem::class.java)
    }

    override fun canProcess(rawItem: IRawItem): Boolean {
        return super.canProcess(rawItem)
    }

    override fun convert(rawItem: IRawItem): AbsLabelItem? {
        // A raw item rejected by the inherited canProcess check yields null before the type check.
        if (!canProcess(rawItem)) {
            return null
        }
        return when (rawItem) {
            is ParagraphRawItem -> {
                ParagraphItem(rawItem)
            }
            else -> {
                // Reached only if canProcess accepts an item that is not a paragraph.
                null
            }
        }
    }
}
