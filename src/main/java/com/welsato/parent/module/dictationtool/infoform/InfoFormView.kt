/*
 * Callbacks the presenter invokes for load failure, tree refresh and save outcome.
 */
package com.welsato.parent.module.dictationtool.infoform

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface InfoFormView  : BaseParentView {
    fun showSaveResult(isSave:Boolean)

    fun showLoadError()

    fun refreshKnowledgeTree()
}
