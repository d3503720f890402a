package com.welsato.parent.module.babycenter.activity

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The view of the baby removal screens (ManageBabyActivity, RemoveBabyActivity): told whether the
 * removal that their presenter sent went through.
 */
interface DeleteResultListener : BaseParentView {
    fun onDeleteResult(success: Boolean)
}
