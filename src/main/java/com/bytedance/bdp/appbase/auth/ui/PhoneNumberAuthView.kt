/*
 * Renders the phone-number authorization body. It shows the first permission's name and a phone
 * number read from that permission's extra data under the key "phoneNumber". renderSub binds the
 * three views before calling initView, which relies on the lateinit fields already being set. The
 * rounded icon view is only bound here and is not otherwise changed.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.ui.image.RoundedImageView
import com.welsato.android.h.parent.R

internal class PhoneNumberAuthView(activity: Activity, property: AuthViewProperty) :
    BaseAuthView(activity, property) {

    private lateinit var mPhoneNumberView: TextView
    private lateinit var mPermissionNameView: TextView
    private lateinit var mPhoneIcon: RoundedImageView

    override fun renderSub(layoutInflater: LayoutInflater): View {
        val rootView = layoutInflater.inflate(R.layout.bdp_auth_dialog_fragment_phone_num, null)

        mPhoneNumberView = rootView.findViewById(R.id.bdp_auth_phone_num)
        mPermissionNameView = rootView.findViewById(R.id.bdp_auth_phone_permission_name)
        mPhoneIcon = rootView.findViewById(R.id.bdp_auth_phone_icon)

        initView()

        return rootView
    }

    private fun initView() {
        // An empty list throws with the same message that the other views use for a null list.
        if (property.permissionInfo.isEmpty()) {
            throw RuntimeException("permission info is null")
        }
        val permissionEntity = property.permissionInfo[0]
        mPermissionNameView.text = permissionEntity.permissionName
        val extraData = permissionEntity.extraData
        // Without extra data, the number view keeps its layout text. A null lookup result shows an
        // empty string instead.
        if (extraData != null) {
            val phoneNumber = extraData.getString("phoneNumber")
            mPhoneNumberView.text = phoneNumber ?: ""
        }
    }
}
