/*
 * Binds user entries in a drop-down title menu. User id 0 shows the generic homework list title
 * with no avatar, and any other id shows a title formatted with the nickname plus the user's
 * avatar. A check mark appears only on the row whose id equals selectedUserId.
 */
package com.welsato.parent.module.myhomework.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User

class HomeworkTitleAdapter(data: MutableList<Model_User.UserInfo>) : BaseQuickAdapter<Model_User.UserInfo, BaseViewHolder>(R.layout.myhomework_item_drop_title_menu, data) {

    @Suppress("SpellCheckingInspection")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(helper: BaseViewHolder, item: Model_User.UserInfo) {
        bindUser(helper, item)
    }

    /**
     * Starts at -1, so no row is checked until a selection is set. A change shows only on rows
     * that are bound after it.
     */
    var selectedUserId = -1L

    fun bindUser(helper: BaseViewHolder, item: Model_User.UserInfo) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23084).isSupported) {
            return
        }

        if (item.userId == 0L) {
            helper.setText(R.id.tv_title, R.string.myhomework_title_homework_list)
            helper.setGone(R.id.iv_avatar, true)
        } else {
            helper.setText(R.id.tv_title, ResUtils.string(R.string.myhomework_title_format_homework, item.nickName))
            helper.setGone(R.id.iv_avatar, false)
            helper.getView<SimpleDraweeView>(R.id.iv_avatar)?.setImageURI(item.icon)
        }

        helper.setGone(R.id.iv_select, selectedUserId != item.userId)
    }
}
