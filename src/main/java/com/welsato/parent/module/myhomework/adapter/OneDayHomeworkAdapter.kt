/*
 * Adapts a list of HomeworkExtra items so that each row gets a view type from its homework's
 * showType. The constructor copies the list into a mutable list and then, from init, registers two
 * item providers that both receive the same manageStatusHolder. When the list asks for a row's
 * type, getItemType passes the item to getViewType, which hands it to resolveViewType. Each method
 * first asks PatchProxy whether to redirect the call.
 */
package com.welsato.parent.module.myhomework.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welsato.parent.module.myhomework.HomeworkExtra
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The same manageStatusHolder instance goes to both providers, so single and multi rows read one
 * shared status.
 */
class OneDayHomeworkAdapter(data: List<HomeworkExtra>, private val manageStatusHolder : HomeworkSelectable) : BaseProviderMultiAdapter<HomeworkExtra>(data.toMutableList()) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Registering in init means the providers are in place before the adapter binds any row.
        registerItemProvider()
    }

    /**
     * Indexes the given list directly, so a position outside it throws rather than falling back to
     * type 0.
     */
    override fun getItemType(data: List<HomeworkExtra>, position: Int): Int = getViewType(data[position])

    fun getViewType(t: HomeworkExtra): Int {
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // and the body below is skipped; the other methods open with the same guard.
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 8781, arrayOf<Class<*>>(Any::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 8781, arrayOf<Class<*>>(Any::class.java), Int::class.java) as Int
        }
        return resolveViewType(t)
    }

    // Show type 1 and 2 map to their own view types, anything else to 0.
    fun resolveViewType(homeworkExtra: HomeworkExtra): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(homeworkExtra), this, changeQuickRedirect, false, 8780, arrayOf<Class<*>>(HomeworkExtra::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(homeworkExtra), this, changeQuickRedirect, false, 8780, arrayOf<Class<*>>(HomeworkExtra::class.java), Int::class.java) as Int
        }
        return when (homeworkExtra.homework.showType) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    fun registerItemProvider() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8782, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8782, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        addItemProvider(SingleHomeworkProvider(manageStatusHolder))
        addItemProvider(MultiHomeworkProvider(manageStatusHolder))
    }

}
