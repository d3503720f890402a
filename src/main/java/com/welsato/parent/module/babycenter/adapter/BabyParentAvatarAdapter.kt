/*
 * Adapts a list of PB_Auth.RelatedUserInfo rows on BaseQuickAdapter, passing 0 as the layout id
 * and no initial data. The constructor is protected. convert sets nothing on the holder: it asks
 * PatchProxy first and returns either way.
 */
package com.welsato.parent.module.babycenter.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.h.auth.proto.PB_Auth

class BabyParentAvatarAdapter protected constructor() :
    BaseQuickAdapter<PB_Auth.RelatedUserInfo, BaseViewHolder>(0) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun convert(helper: BaseViewHolder, item: PB_Auth.RelatedUserInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 10906).isSupported) {
            return
        }
    }
}
