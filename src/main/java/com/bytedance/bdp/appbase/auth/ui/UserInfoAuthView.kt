/*
 * Builds the body of a user-info permission dialog on top of BaseAuthView. It shows the permission
 * name plus the nickname, avatar and account origin taken from the first permission entry's extra
 * data. renderSub binds the views before initView fills them. The avatar is fetched through the
 * host's BdpImageService into the rounded image view, whose corners come from the style's avatar
 * ratio.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.ui.image.RoundedImageView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.welsato.android.h.parent.R

class UserInfoAuthView(activity: Activity, property: AuthViewProperty) : BaseAuthView(activity, property) {

    // 权限信息
    private lateinit var mPermissionNameView: TextView
    // 头像
    private lateinit var mUserIconView: RoundedImageView
    // 名称
    private lateinit var mUserNameView: TextView
    // 账号来源
    private lateinit var mAccountOriginView: TextView

    /**
     * Binding must come first, since initView writes to all four lateinit views.
     */
    override fun renderSub(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.bdp_auth_dialog_user_info, null)
        mPermissionNameView = view.findViewById(R.id.bdp_auth_user_permission_name)
        mUserIconView = view.findViewById(R.id.bdp_auth_user_head_icon)
        mUserNameView = view.findViewById(R.id.bdp_auth_user_name)
        mAccountOriginView = view.findViewById(R.id.bdp_auth_user_account_origin)

        initView()

        return view
    }

    private fun initView() {
        if (property.permissionInfo.isEmpty()) {
            throw RuntimeException("permission info is null")
        }
        // An empty list throws above; only the first entry is displayed.
        val permissionInfo = property.permissionInfo[0]
        // 设置权限名称
        mPermissionNameView.setText(permissionInfo.permissionName)
        // 设置用户信息
        val extraData = permissionInfo.extraData
        var userNickName = ""
        var userAvatarUrl = ""
        var accountOrigin = ""
        // Without extra data, all three values stay as empty strings, so the name and origin show
        // blank.
        if (extraData != null) {
            userNickName = extraData.optString("nickName")
            userAvatarUrl = extraData.optString("avatarUrl")
            accountOrigin = extraData.optString("accountOrigin")
        }
        // An empty URL skips the image request entirely. Otherwise the host image service loads
        // the image into mUserIconView.
        if (!TextUtils.isEmpty(userAvatarUrl)) {
            val opt = BdpLoadImageOptions(Uri.parse(userAvatarUrl))
                .bitmapLoadCallback(object : BdpBitmapLoadCallback {
                    override fun onSuccess() {
                    }

                    override fun onFail(e: Exception?) {
                    }
                })
                .into(mUserIconView)
            BdpManager.getInst().getService(BdpImageService::class.java)
                .loadImage(activity, opt)
        }
        mUserIconView.setBorderColor(Color.WHITE)
        mUserIconView.setBorderWidth(UIUtils.dip2Px(activity, 1f))
        val dimen = mStyle.cornerRadius
        val ratio = dimen.avatarCornerRadiusRatio
        // The radius scales with the laid-out height. For example, a height of 120 px with ratio
        // 0.1 gives a radius of 12. When isRatioOval accepts the ratio, the view is drawn as an
        // oval and this radius is unused.
        val radius = (mUserIconView.layoutParams.height * ratio).toInt()
        if (dimen.isRatioOval(ratio)) {
            mUserIconView.setIsOval(true)
        } else {
            mUserIconView.setCornerRadius(radius)
        }
        // These are set after the avatar request is issued, so the text appears without waiting
        // for the image.
        mUserNameView.text = userNickName
        mAccountOriginView.text = accountOrigin
    }
}
