/*
 * Lists one day's homework cells, each drawn with one of two layouts. getItemType picks the type
 * from the homework's sumPages, and the init block registers one HomeworkItemProvider per type;
 * both providers share the same ManageStatusHolder, so every cell can read the current manage
 * mode.
 */
package com.welsato.parent.module.myhomework.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.widget.CompatibleProviderMultiAdapter
import com.welsato.parent.module.myhomework.SelectableHomework

class DailyHomeworkAdapter(
    data: MutableList<SelectableHomework>,
    manageStatusHolder: ManageStatusHolder
) :
    CompatibleProviderMultiAdapter<SelectableHomework>(data) {

    override fun getItemType(data: List<SelectableHomework>, position: Int): Int {
        when {
            // When patchRedirect is set and PatchProxy reports the call as supported, the proxy's
            // result is returned and the body below is skipped.
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(data, position),
                        this,
                        patchRedirect,
                        false,
                        23059)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as Int
                }
            }
        }
        val homework = data[position].homework
        // Zero or one page gives type 1, which uses the single-homework layout; two or more pages
        // give type 2, which uses the multi-homework layout.
        return if (homework.sumPages <= 1) 1 else 2
    }

    init {
        addItemProvider(
            HomeworkItemProvider(
                manageStatusHolder,
                2,
                R.layout.myhomework_item_muti_homework
            )
        )
        addItemProvider(
            HomeworkItemProvider(
                manageStatusHolder,
                1,
                R.layout.myhomework_item_single_homework
            )
        )
    }

    companion object {
        private var patchRedirect: ChangeQuickRedirect? = null
    }
}
