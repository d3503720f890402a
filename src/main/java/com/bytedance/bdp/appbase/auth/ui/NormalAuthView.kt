/*
 * Renders the single-permission dialog body. It inflates a fixed layout, sets the top margins of
 * its two text views, and shows the first permission's name. When the permission has a non-empty
 * suffix, that suffix goes in the second text view below the name. renderSub must bind both
 * lateinit views before applyProperty runs, because applyProperty writes to them directly.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

internal class NormalAuthView(activity: Activity, property: AuthViewProperty) :
    BaseAuthView(activity, property) {

    private lateinit var mContentView: TextView
    private lateinit var mContentHintView: TextView

    override fun renderSub(layoutInflater: LayoutInflater): View {
        val rootView = layoutInflater.inflate(R.layout.bdp_auth_normal_single, null)

        mContentView = rootView.findViewById(R.id.bdp_auth_normal_content)
        mContentHintView = rootView.findViewById(R.id.bdp_auth_extra_content)

        applyProperty()

        return rootView
    }

    private fun applyProperty() {
        // Only the first entry is used. The !! and the index throw if the list is null or empty.
        val permissionEntity = property.permissionInfo!![0]

        (mContentHintView.layoutParams as LinearLayout.LayoutParams).topMargin = UIUtils.dip2Px(activity, 8f).toInt()
        (mContentView.layoutParams as LinearLayout.LayoutParams).topMargin = UIUtils.dip2Px(activity, 4f).toInt()

        mContentView.text = permissionEntity.permissionName

        // A null or empty suffix leaves the hint view with whatever text the layout declares.
        if(!TextUtils.isEmpty(permissionEntity.permissionSuffix)) {
            mContentHintView.text = permissionEntity.permissionSuffix
        }

    }
}
