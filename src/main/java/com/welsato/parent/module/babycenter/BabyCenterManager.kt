package com.welsato.parent.module.babycenter

import androidx.fragment.app.FragmentActivity
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs

/**
 * The child centre's shared pieces: the account's kept list of babies and the grade picker.
 */
object BabyCenterManager {

    val cachedBabyList: MutableList<PB_Auth.DeviceUserInfo>
        get() = load(IEHAccountService::class.java).getChildList().toMutableList()

    fun showGradeDialog(activity: FragmentActivity, grade: Int, title: CharSequence, callback: (Int, String) -> Unit) {
        load(IBabyService::class.java).showGradeDialog(activity, grade, title, callback)
    }
}

/**
 * The rows of the baby list: the top baby first, the others in the account's order.
 */
fun buildItems(babies: List<PB_Auth.DeviceUserInfo>): MutableList<PB_Auth.DeviceUserInfo> {
    val topUserId = BabyCenterPs.compatibleTopUserId
    return babies.sortedByDescending { it.userInfo?.userId?.toString() == topUserId }.toMutableList()
}

/**
 * The relation of the parent the baby belongs to (relation type 2), or null.
 */
fun List<PB_Auth.RelatedUserInfo>.findSelfRelation(): PB_Auth.RelatedUserInfo? =
    BabyCenterHelper.findRelationByType(this)
