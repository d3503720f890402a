/*
 * A mutable property reference bound to a BubbleTipsLayout's textView. get and set cast the
 * receiver and access the property directly, while name, owner and JVM getter signature describe
 * the property to Kotlin reflection.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.widget.TextView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class InitBubbleTipsTextViewReference internal constructor(receiver: BubbleTipsLayout) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BubbleTipsLayout).textView
    }

    override fun set(value: Any?) {
        (receiver as BubbleTipsLayout).textView = value as TextView
    }

    override val name: String
        get() = "textView"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BubbleTipsLayout::class.java)
    }

    override fun getSignature(): String {
        return "getTextView()Landroid/widget/TextView;"
    }
}
