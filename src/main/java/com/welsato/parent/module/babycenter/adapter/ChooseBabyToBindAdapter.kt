/*
 * Binds PB_Auth.DeviceUserInfo rows into the babycenter_list_bind_baby layout, for choosing a baby
 * to bind. For each row, convert writes the nickname and avatar from the nested userInfo. It marks
 * the row view selected when the row's adapter position equals selectedPosition, and shows or
 * hides a tip line depending on the item's status. Selection and tip visibility are written on
 * every bind, so a recycled row never keeps those values from the item it showed before.
 */
package com.welsato.parent.module.babycenter.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User

class ChooseBabyToBindAdapter(data: MutableList<PB_Auth.DeviceUserInfo>) :
    BaseQuickAdapter<PB_Auth.DeviceUserInfo, BaseViewHolder>(R.layout.babycenter_list_bind_baby, data) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts at -1, which no bound row's adapter position equals, so no row is marked selected
     * until this value changes.
     */
    private var selectedPosition = -1

    public override fun convert(helper: BaseViewHolder, item: PB_Auth.DeviceUserInfo) {
        // When PatchProxy reports isSupported, the method returns before touching any view.
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 10907).isSupported) {
            return
        }
        val itemView: View = helper.itemView
        val iv: SimpleDraweeView = helper.getView(R.id.iv_avatar)
        val textView: TextView = helper.getView(R.id.tv_name)
        val userInfo: Model_User.UserInfo? = item.userInfo
        if (userInfo != null) {
            textView.setText(userInfo.nickName)
            // A null or empty icon clears the image, so a recycled view does not keep whatever
            // image it showed before.
            if (userInfo.icon != null && userInfo.icon.length > 0) {
                iv.setImageURI(userInfo.icon)
            } else {
                iv.setImageURI(null as String?)
            }
        }
        itemView.isSelected = helper.adapterPosition == selectedPosition
        // Status 2 shows tv_tip, and every other status hides it.
        if (item.status == 2) {
            (itemView.findViewById<View>(R.id.tv_tip) as TextView).visibility =
                View.VISIBLE
        } else {
            (itemView.findViewById<View>(R.id.tv_tip) as TextView).visibility =
                View.GONE
        }
    }
}
