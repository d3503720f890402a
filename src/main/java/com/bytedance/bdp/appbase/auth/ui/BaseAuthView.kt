/*
 * Builds the shared frame of a permission-authorization dialog. render() inflates a common root
 * layout, binds its views, styles them from property.style, then asks the subclass for its content
 * through renderSub and places it in the content container. When a single permission is requested,
 * the allow and cancel buttons report it to the result listener directly. Subclasses get item
 * widths through updateMultiItemWidth. After layout, a posted pass sizes the content area to the
 * space left by the title and bottom bars. The click handlers read the listeners only when tapped,
 * so the listeners can be set after render().
 */
package com.bytedance.bdp.appbase.auth.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdp.appbase.auth.constant.AuthEvent
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewStyle
import com.bytedance.bdp.appbase.auth.ui.view.CheckItemView
import com.bytedance.bdp.appbase.auth.ui.view.MaxWHLinearLayout
import com.bytedance.bdp.appbase.auth.util.AuthDialogUtil
import com.bytedance.bdp.appbase.ui.image.RoundedImageView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.welsato.android.h.parent.R
import com.tt.miniapphost.AppBrandLogger

/**
 * Base for the authorization dialog views; activity supplies the inflater, resources and image
 * loading, and property drives both the UI and the single-permission result.
 */
abstract class BaseAuthView(
    @JvmField val activity: Activity,

    /**
     * 授权的数据源 用于
     * 1. UI的初始化
     * 2. 简单逻辑的处理
     */
    @JvmField val property: AuthViewProperty
) {

    /**
     * Receives clicks from the privacy-policy row and the privacy-protected icon; this class
     * always passes null as extraInfo.
     */
    interface AuthViewEventListener {
        fun onAuthEvent(event: AuthEvent, extraInfo: String?)
    }

    /**
     * All lateinit views are assigned only inside render(); touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootContainer: MaxWHLinearLayout
    private lateinit var mTitleContainer: LinearLayout
    protected lateinit var mAppIcon: RoundedImageView
    private lateinit var mTitle: TextView
    private lateinit var mSubTitle: TextView
    private lateinit var mContentContainer: FrameLayout
    private lateinit var mBottomContainer: LinearLayout
    protected lateinit var mRememberChoiceContainer: LinearLayout
    protected lateinit var mRememberChoiceCb: CheckItemView
    protected lateinit var mAllowButton: TextView
    protected lateinit var mCancelButton: TextView
    private lateinit var mInnerTitleContainer: LinearLayout
    private lateinit var mBottomExtraContainer: LinearLayout
    private lateinit var mLlPrivacyPolicy: LinearLayout
    private lateinit var mTvPrivacyPolicy: TextView
    private lateinit var mTvPrivacyPolicyHint: TextView
    private lateinit var mIvPrivacyProtected: ImageView

    /**
     * Assigned once in init from property.style, so later changes to property.style are not seen
     * here.
     */
    protected val mStyle: AuthViewStyle

    protected var mResultListener: AppAuthResultListener? = null
    protected var mEventListener: AuthViewEventListener? = null

    /**
     * Set to true by render() unless more than one permission is requested; the allow and cancel
     * handlers act only while it is true.
     */
    @JvmField
    var mSingleAuth: Boolean = false

    init {
        mStyle = property.style
    }

    /**
     * 子类构建渲染自己的自己的content
     */
    protected abstract fun renderSub(layoutInflater: LayoutInflater): View

    /**
     * The order is required: views must be bound before configView() styles them, and renderSub
     * runs last so the subclass content goes into an already configured container. The returned
     * view is the inflated root and is not yet attached to any parent.
     */
    fun render(): View {
        val layoutInflater = LayoutInflater.from(activity)
        //公共部分UI
        val commonView = layoutInflater.inflate(R.layout.bdp_auth_root_layout, null)
        mRootContainer = commonView.findViewById(R.id.bdp_auth_dialog_container)
        mTitleContainer = commonView.findViewById(R.id.bdp_auth_dialog_title_container)
        mAppIcon = commonView.findViewById(R.id.bdp_auth_dialog_app_icon)
        mTitle = commonView.findViewById(R.id.bdp_auth_dialog_app_name)
        mSubTitle = commonView.findViewById(R.id.bdp_auth_dialog_title_hint)
        mContentContainer = commonView.findViewById(R.id.bdp_auth_dialog_content_container)
        mBottomContainer = commonView.findViewById(R.id.bdp_auth_dialog_bottom_container)
        mRememberChoiceContainer = commonView.findViewById(R.id.bdp_auth_always_choice_container)
        mRememberChoiceCb = commonView.findViewById(R.id.bdp_auth_always_choice_item)
        mAllowButton = commonView.findViewById(R.id.bdp_auth_dialog_allow)
        mCancelButton = commonView.findViewById(R.id.bdp_auth_dialog_cancel)
        mBottomExtraContainer =
            commonView.findViewById(R.id.bdp_auth_bottom_extra_container)
        mLlPrivacyPolicy =
            commonView.findViewById(R.id.bdp_auth_permission_privacy_policy)
        mTvPrivacyPolicy =
            commonView.findViewById(R.id.bdp_auth_privacy_policy_app_name)
        mTvPrivacyPolicyHint =
            commonView.findViewById(R.id.microapp_m_tv_privacy_policy_hint)
        mInnerTitleContainer = commonView.findViewById(R.id.bdp_auth_ll_title_container)
        mIvPrivacyProtected = commonView.findViewById(R.id.bdp_auth_iv_privacy_protocol)

        configView()
        // Example: with style.maxWidth 300px on a density-2 screen, 32dp is 64px, so each item
        // gets 236px; a maxWidth of 0 or less falls back to the full screen width.
        if (property.permissionInfo.size > 1) {
            //多权限时，调整 item 的宽度
            val style = AuthDialogUtil.getAdjustMultiPermissionDialogStyle(activity)
            val itemWidth = if (style.maxWidth > 0) {
                style.maxWidth - UIUtils.dip2Px(activity, 32F).toInt()
            } else {
                DevicesUtil.getScreenWidth(activity) - UIUtils.dip2Px(activity, 32F).toInt()
            }
            updateMultiItemWidth(itemWidth)
        } else {
            mSingleAuth = true
        }

        //子类渲染部分
        val subContentView = renderSub(layoutInflater)
        // measureAuthView() must follow addView so the posted pass measures a container that
        // already holds the subclass content.
        mContentContainer.addView(subContentView)

        measureAuthView()

        return commonView
    }

    fun setResultListener(listener: AppAuthResultListener) {
        this.mResultListener = listener
    }

    fun setEventListener(listener: AuthViewEventListener) {
        this.mEventListener = listener
    }

    /**
     * No-op hook. It is called once from render() with an estimated width and again after layout
     * with the real inner content width.
     */
    protected open fun updateMultiItemWidth(measureWidth: Int) {
    }

    /**
     * Posting to the root defers the work until after the first layout pass, when measuredWidth
     * and measuredHeight hold real values.
     */
    private fun measureAuthView() {
        mRootContainer.post {
            // 4: 订阅消息弹窗
            if (property.authViewType != 4) {
                // Message subscription dialogs (type 4) skip this block because configView()
                // already gave the content container weight 1.
                val scrollViewUsableSpaceHeight = mRootContainer.measuredHeight
                val bottomContainerHeight =
                    if (mBottomContainer.measuredHeight == 0) {
                        mBottomContainer.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                mRootContainer.measuredWidth,
                                View.MeasureSpec.AT_MOST
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        mBottomContainer.measuredHeight
                    } else mBottomContainer.measuredHeight

                // A GONE extra bar is not measured and its measuredHeight is used as is.
                val bottomExtraContainerHeight =
                    if (mBottomExtraContainer.measuredHeight == 0 && mBottomExtraContainer.visibility != View.GONE) {
                        mBottomExtraContainer.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                mRootContainer.measuredWidth,
                                View.MeasureSpec.AT_MOST
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        mBottomExtraContainer.measuredHeight
                    } else mBottomExtraContainer.measuredHeight
                AppBrandLogger.i(
                    "BaseAuthView",
                    "bottomContainerHeight",
                    bottomContainerHeight,
                    "bottomExtraContainerHeight",
                    bottomExtraContainerHeight
                )

                val lp = mContentContainer.layoutParams
                // Example: root 800px, title 120px, bottom 150px, extra 60px leaves the content
                // 470px high. This fixes the content height so the root's max size is not
                // exceeded.
                lp.height = scrollViewUsableSpaceHeight -
                        mTitleContainer.measuredHeight -
                        bottomContainerHeight -
                        bottomExtraContainerHeight
                mContentContainer.layoutParams = lp
            }

            // The app name may take only what the subtitle leaves free. For example, an inner
            // title width of 600px and a subtitle width of 200px cap the name at 400px.
            val maxWidth = mInnerTitleContainer.measuredWidth - mSubTitle.measuredWidth
            mTitle.maxWidth = maxWidth
            mTitle.layoutParams = mTitle.layoutParams.apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            // This second call passes the width actually laid out, minus horizontal padding,
            // replacing the estimate given in render().
            updateMultiItemWidth(mContentContainer.measuredWidth - mContentContainer.paddingLeft - mContentContainer.paddingRight)
        }
    }

    /**
     * Applies the style and property data to the bound views and wires the click handlers; it runs
     * before the subclass content exists.
     */
    private fun configView() {
        // Type 4 uses the subscription dialog limits. Its content container gets height 0 and
        // weight 1, so it fills the leftover space instead of receiving a fixed height later.
        if (property.authViewType == 4) {
            //订阅消息的弹窗不指定mContentContainer的高度
            val style = AuthDialogUtil.getAdjustSubscribeMsgPermissionDialogStyle(activity)
            mRootContainer.setMaxWidthAndHeight(style.maxWidth, style.maxHeight)

            (mContentContainer.layoutParams as LinearLayout.LayoutParams?)?.apply {
                height = 0
                weight = 1F
                mContentContainer.layoutParams = this
            } ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F).apply {
                mContentContainer.layoutParams = this
            }
        } else {
            val style = AuthDialogUtil.getAdjustMultiPermissionDialogStyle(activity)
            mRootContainer.setMaxWidthAndHeight(style.maxWidth, style.maxHeight)
        }

        // load  小程序icon
        if (!TextUtils.isEmpty(property.appIconURL)) {
            val requestOption =
                BdpLoadImageOptions(Uri.parse(property.appIconURL!!))
                    .bitmapLoadCallback(object : BdpBitmapLoadCallback {
                        override fun onFail(e: Exception) {
                            mAppIcon.visibility = (View.GONE)
                        }

                        override fun onSuccess() {
                        }
                    })
                    .into(mAppIcon)
            BdpManager.getInst().getService(BdpImageService::class.java)
                .loadImage(activity, requestOption)
        } else {
            //如果icon url为空，直接不显示icon
            mAppIcon.visibility = (View.GONE)
        }
        mAppIcon.setBorderColor(Color.WHITE)
        mAppIcon.setBorderWidth(UIUtils.dip2Px(activity, 2F))
        val cornerRadius = mStyle.cornerRadius
        // A ratio the style treats as oval makes the icon a circle. Otherwise the radius is icon
        // height times the ratio, for example 96px times 0.25 gives 24px.
        if (cornerRadius.isRatioOval(cornerRadius.appLogoCornerRadiusRatio)) {
            mAppIcon.setIsOval(true)
        } else {
            mAppIcon.setCornerRadius(
                (mAppIcon.layoutParams.height * cornerRadius.appLogoCornerRadiusRatio).toInt()
            )
        }

        //标题
        mTitle.text = property.authTitleText
        // The leading space separates the subtitle from the title text drawn beside it.
        mSubTitle.text = " ${property.authSubTitleText}"

        //隐私协议
        property.privacyPolicyConfig?.let {
            // If customerText is set, it becomes the whole hint and the app name view is left
            // untouched. Otherwise the app name, or an empty string, is followed by the suffix, or
            // by the default string resource.
            UIUtils.setViewVisibility(mLlPrivacyPolicy, View.VISIBLE)
            if (!TextUtils.isEmpty(it.customerText)) {
                mTvPrivacyPolicyHint.text = it.customerText
            } else {
                mTvPrivacyPolicy.text = it.appName ?: ""
                mTvPrivacyPolicyHint.text = it.privacyPolicySuffix
                    ?: UIUtils.getString(activity, R.string.bdp_auth_permission_privacy_policy)
            }
            mLlPrivacyPolicy.setOnClickListener {
                mEventListener?.onAuthEvent(AuthEvent.EVENT_PRIVACY_POLICY_CLICK, null)
            }
        }

        //按钮
        mAllowButton.setOnClickListener {
            if (mSingleAuth) {
                val permissionEntity = property.permissionInfo[0]
                mResultListener?.onGranted(
                    listOf(AppAuthResultListener.PermissionEntity(permissionEntity.permissionKey, true)),
                    null
                )
            }
        }
        mAllowButton.text = property.allowText
        mAllowButton.setTextColor(mStyle.color.positiveTextColor)
        (mAllowButton.background as GradientDrawable).apply {
            setCornerRadius(mStyle.cornerRadius.buttonCornerRadius)
            setColor(mStyle.color.positiveBackgroundColor)
        }
        mCancelButton.setOnClickListener {
            if (mSingleAuth) {
                val permissionEntity = property.permissionInfo[0]
                mResultListener?.onDenied(
                    listOf(AppAuthResultListener.PermissionEntity(permissionEntity.permissionKey, false)),
                    null
                )
            }
        }
        mCancelButton.text = property.cancelText
        mCancelButton.setTextColor(mStyle.color.negativeTextColor)
        (mCancelButton.background as GradientDrawable).apply {
            setCornerRadius(mStyle.cornerRadius.buttonCornerRadius)
            setColor(mStyle.color.negativeBackgroundColor)
        }

        //隐私保护图标
        mIvPrivacyProtected.visibility = mStyle.layout.userPrivacyTipVisibility
        mIvPrivacyProtected.setOnClickListener {
            mEventListener?.onAuthEvent(AuthEvent.EVENT_PRIVACY_PROTECTED_CLICK, null)
        }

        //记住选择
        mRememberChoiceCb.setCheckBoxBackgroundColor(
            mStyle.color.positiveColor,
            activity.resources.getColor(R.color.bdp_auth_white)
        )

        // This visibility decides whether measureAuthView() subtracts the extra bar's height from
        // the content area.
        mBottomExtraContainer.visibility = mStyle.layout.bottomLayoutVisibility

        //更新边距
        val contentPadding = mStyle.layout.contentPadding
        // Style paddings are in dp and converted to pixels. For example, 12dp on a density-2
        // screen becomes 24px.
        val leftPadding = UIUtils.dip2Px(activity, contentPadding.left.toFloat()).toInt()
        val topPadding = UIUtils.dip2Px(activity, contentPadding.top.toFloat()).toInt()
        val rightPadding = UIUtils.dip2Px(activity, contentPadding.right.toFloat()).toInt()
        val bottomPadding = UIUtils.dip2Px(activity, contentPadding.bottom.toFloat()).toInt()
        // Left, top and right replace the layout's padding, but the bottom adds to it: a layout
        // bottom padding of 8px plus a 24px style bottom gives 32px.
        mContentContainer.setPadding(
            leftPadding, topPadding, rightPadding,
            bottomPadding + mContentContainer.paddingBottom
        )
    }
}
