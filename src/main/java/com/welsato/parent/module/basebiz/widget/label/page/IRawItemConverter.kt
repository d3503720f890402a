/*
 * Converts raw items into label items; canProcess matches when any listed class is the raw item's
 * class or a supertype of it.
 */
package com.welsato.parent.module.basebiz.widget.label.page

interface IRawItemConverter {

    fun getRawItemClass(): List<Class<*>>

    fun canProcess(rawItem: IRawItem):Boolean{
        getRawItemClass().forEach {
            if (it.isAssignableFrom(rawItem::class.java)){
                return true
            }
        }
        return false
    }

    fun convert(rawItem: IRawItem): AbsLabelItem?
}
