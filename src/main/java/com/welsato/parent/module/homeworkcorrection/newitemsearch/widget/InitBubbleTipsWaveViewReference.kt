/*
 * A mutable property reference bound to a BubbleTipsLayout's waveView. get and set cast the
 * receiver and access the property directly, while name, owner and JVM getter signature describe
 * it to Kotlin reflection.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class InitBubbleTipsWaveViewReference internal constructor(receiver: BubbleTipsLayout) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as BubbleTipsLayout).waveView
    }

    override fun set(value: Any?) {
        (receiver as BubbleTipsLayout).waveView = value as View
    }

    override val name: String
        get() = "waveView"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BubbleTipsLayout::class.java)
    }

    override fun getSignature(): String {
        return "getWaveView()Landroid/view/View;"
    }
}
