/*
 * Builds the consent view for a facial-verification permission request. renderSub inflates the
 * layout and caches its child views, then initView fills them. initView needs those views already
 * looked up. The title and subtitle come from the first permission entry. The trailing part of the
 * protocol text becomes a link that reports a click event. The inherited allow button stays
 * disabled until the agreement checkbox is ticked.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.bdp.appbase.auth.constant.AuthEvent
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

class FacialVerifyAuthView(activity: Activity, property: AuthViewProperty) : BaseAuthView(activity, property) {
    private lateinit var mTvPermissionName: TextView
    private lateinit var mTvPermissionSubTitle: TextView
    private lateinit var mFlCheckbox: FrameLayout
    lateinit var mCheckBox: CheckBox
    lateinit var mIvCheckBox: ImageView
    private lateinit var mTvProtocol: TextView

    /**
     * Returns the inflated view with every lateinit field assigned; initView reads these fields,
     * so the lookups must come before it.
     */
    override fun renderSub(layoutInflater: LayoutInflater): View {
        val view: View = layoutInflater.inflate(R.layout.bdp_auth_dialog_fragment_facial_verify, null)
        mTvPermissionName = view.findViewById(R.id.bdp_auth_tv_permission_name)
        mTvPermissionSubTitle = view.findViewById(R.id.bdp_auth_tv_permission_subtitle)
        mFlCheckbox = view.findViewById(R.id.bdp_auth_fl_checkbox_select)
        mCheckBox = view.findViewById(R.id.bdp_auth_cb)
        mIvCheckBox = view.findViewById(R.id.bdp_auth_iv_checkbox)
        mTvProtocol = view.findViewById(R.id.bdp_auth_tv_facial_verify_protocol)
        initView()
        return view
    }

    /**
     * Throws a RuntimeException when permissionInfo is empty. Otherwise only the first entry is
     * used and any later entries are ignored.
     */
    private fun initView() {
        if (property.permissionInfo.isEmpty()) {
            throw RuntimeException("permission info is null")
        }

        property.permissionInfo[0].let {
            var permissionName: String? = it.permissionName
            if (TextUtils.isEmpty(permissionName)) {
                // A null or empty permission name falls back to the default title string.
                permissionName = activity.resources.getString(R.string.bdp_auth_facial_verify)
            }
            mTvPermissionName.setText(permissionName)

            val extraData = it.extraData
            // A missing extraData gives an empty name, so the subtitle template is formatted with
            // "" instead of failing.
            val name = if (extraData != null) extraData.getString("name") else ""
            var permissionSubTitle: String? = it.permissionSuffix
            if (TextUtils.isEmpty(permissionSubTitle)) {
                permissionSubTitle = activity.resources.getString(R.string.bdp_auth_facial_verify_desc)
            }
            // The not-null assertion holds because an empty suffix was replaced by the default
            // template above. The name fills the template's format slot, so a template of "Verify
            // %s" with the name "A" becomes "Verify A".
            permissionSubTitle = String.format(permissionSubTitle!!, name)
            mTvPermissionSubTitle.setText(permissionSubTitle)
        }

        val protocolStr = UIUtils.getString(activity, R.string.bdp_auth_facial_verify_protocol_text)
        // For a 10-character text the span covers indexes 6 to 9.
        val spannableString = SpannableString.valueOf(protocolStr)
        // The last four characters of the text act as the protocol link
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#66000000")
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                mEventListener?.onAuthEvent(AuthEvent.EVENT_FACIAL_VERIFY_PROTOCOL_CLICK, null)
            }
        }, protocolStr.length - 4, protocolStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvProtocol.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the link from flashing a colored background when pressed.
        mTvProtocol.highlightColor = activity.resources.getColor(R.color.bdp_auth_transparent)
        mTvProtocol.text = spannableString


        val mCheckBoxDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(mStyle.color.positiveColor)
        }
        val unCheckBoxDrawable = activity.resources.getDrawable(R.drawable.bdp_auth_cb_unchecked_black)

        val checkBoxStateDrawable = StateListDrawable()
        // StateListDrawable uses the first state that matches, so the checked oval and the
        // unchecked drawable never overlap.
        checkBoxStateDrawable.addState(intArrayOf(android.R.attr.state_checked), mCheckBoxDrawable)
        checkBoxStateDrawable.addState(intArrayOf(-android.R.attr.state_checked), unCheckBoxDrawable)
        mCheckBox.setBackground(checkBoxStateDrawable)
        // This is set before the listener is attached, so no change callback fires here; the allow
        // button is disabled directly on the next line instead.
        mCheckBox.isChecked = false

        mAllowButton.isEnabled = false
        // A tap anywhere in the surrounding frame toggles the checkbox, and the listener below
        // still runs.
        mFlCheckbox.setOnClickListener {
            mCheckBox.performClick()
        }
        mCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mIvCheckBox.visibility = View.VISIBLE
                mAllowButton.isEnabled = true
            } else {
                // INVISIBLE keeps the tick icon's space, so the layout does not shift when the box
                // is toggled.
                mIvCheckBox.visibility = View.INVISIBLE
                mAllowButton.isEnabled = false
            }
        }
    }
}
