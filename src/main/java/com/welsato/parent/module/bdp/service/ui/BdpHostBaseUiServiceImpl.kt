/*
 * Adapts the host app's own UI to the mini-program platform's base UI interface. Transitions,
 * toasts, action sheets and the custom launch look are produced with host resources, while the
 * dialog and factory hooks yield null or false and the picker and modal hooks show nothing. All
 * overrides except updateMultiPickerView and hideToast, and each listener created here, first pass
 * their arguments to PatchProxy with the companion's changeQuickRedirect and return the patch's
 * answer when isSupported is set. No state is kept between calls, so getHostCustomUiConfig builds
 * all its configs anew and inflates a fresh loading view each time.
 */
package com.welsato.parent.module.bdp.service.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomColorConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomDrawableConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomLaunchViewConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomRadiusConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpDatePickerConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpTimePickerConfig
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IMultiPicker
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IToast
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.toast.HToast

class BdpHostBaseUiServiceImpl : BdpHostBaseUIService {
    override fun overridePendingTransition(
        activity: Activity,
        enterAnim: Int,
        exitAnim: Int,
        animationType: Int,
        businessType: String
    ) {
        // When PatchProxy reports isSupported, the patch has taken over the call and the local
        // transition is skipped; the same check opens the patched methods below.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    enterAnim,
                    exitAnim,
                    animationType,
                    businessType
                ), this, changeQuickRedirect, false, 13659
            ).isSupported
        ) {
            return
        }
        // animation type 1 slides the page in from the right
        if (animationType == 1) {
            activity.overridePendingTransition(
                R.anim.microapp_i_loading_slide_in_right,
                R.anim.microapp_i_loading_scale_out
            )
        } else {
            // Any other animationType, including 0 or a negative value, uses the scale-in entry
            // and slide-out-left exit animations; businessType plays no part in the choice.
            activity.overridePendingTransition(
                R.anim.microapp_i_loading_scale_in,
                R.anim.microapp_i_loading_slide_out_left
            )
        }
    }

    override fun getLoadingDialog(activity: Activity, text: String): Dialog? {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(activity, text), this, changeQuickRedirect, false, 13657)
        if (result.isSupported) {
            return result.result as Dialog?
        }
        // Without a patch result the host offers no loading dialog and returns null.
        return null
    }

    override fun createMultiPicker(activity: Activity): IMultiPicker<*>? {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13656)
        if (result.isSupported) {
            return result.result as IMultiPicker<*>?
        }
        // Returns null unless a patch supplies a picker, so no host multi-picker is created.
        return null
    }

    /**
     * Returns false for every column, list and current index without touching any view.
     */
    override fun updateMultiPickerView(column: Int, list: MutableList<*>?, current: Int): Boolean =
        false

    override fun showToast(
        context: Context,
        params: String?,
        title: String?,
        duration: Long,
        icon: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    params,
                    title,
                    duration,
                    icon
                ), this, changeQuickRedirect, false, 13662
            ).isSupported
        ) {
            return
        }
        // Maps the icon name to a drawable: "success" gives basebiz_toast_success, while null or
        // any unlisted name such as "warn" gives 0.
        val iconId =
            when (icon) {
                "loading" -> R.drawable.basebiz_loading
                "success" -> R.drawable.basebiz_toast_success
                "fail" -> R.drawable.basebiz_toast_error
                else -> 0
            }
        // A duration equal to Toast.LENGTH_LONG (1) or a millisecond count longer than a short
        // toast (2000 ms) gives a long toast. A millisecond count such as 1500 gives a short one.
        val isLong = duration.toInt() == Toast.LENGTH_LONG || duration > 2000L
        // The message comes from title only; a null title shows an empty message rather than
        // failing.
        HToast.show {
            this.iconId = iconId
            msg = title ?: ""
            durationLong = isLong
        }
    }

    override fun createToast(activity: Activity): IToast? {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 13663)
        if (result.isSupported) {
            return result.result as IToast?
        }
        // Returns null unless a patch supplies one, so no host IToast object is handed out.
        return null
    }

    /**
     * The body is empty, so no call reaches HToast from here.
     */
    override fun hideToast() {
    }

    override fun showActionSheet(
        activity: Activity,
        params: String?,
        items: Array<out String>?,
        callback: BdpShowActionSheetCallback
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    params,
                    items,
                    callback
                ), this, changeQuickRedirect, false, 13660
            ).isSupported
        ) {
            return
        }
        // A null items array ends the call quietly, without showing a sheet or calling callback.
        if (items == null) {
            return
        }
        try {
            // A finishing activity gets no sheet, since attaching a window to it could fail;
            // callback is not called in that case either.
            val realActivity = if (activity.isFinishing) null else activity
            if (realActivity == null) return
            BottomActionSheetBuilder(realActivity).apply {
                // Entries are added in the order of items, one ActionSheetTitle per string, and an
                // empty array still creates and shows the sheet.
                for (item in items) {
                    addSheet(ActionSheetTitle(item))
                }
                addClickListener(object : BottomActionSheet.OnClickListener {
                    override fun onClick(index: Int) {
                        // Inside the anonymous listener, this is the listener object, while
                        // changeQuickRedirect still resolves to the outer class's companion field.
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(index),
                                this,
                                changeQuickRedirect,
                                false,
                                13651
                            ).isSupported
                        ) {
                            return
                        }
                        // The index reported by the sheet is forwarded to callback unchanged.
                        callback.onItemClick(index)
                    }
                })
            }.create().show()
        } catch (e: Exception) {
            // Any exception from building or showing the sheet is swallowed after logging a fixed
            // message; neither the exception nor its stack trace is logged, and callback is not
            // called.
            HLogger.tag("module-bdp").e("showActionSheet# Error")
        }
    }

    /**
     * Like showMultiPickerView, showDatePickerView, showTimePickerView and showModal, this has
     * nothing after the patch check, so without a patch no picker appears and callback is never
     * invoked.
     */
    override fun showPickerView(
        activity: Activity,
        params: String?,
        currentIndex: Int,
        values: MutableList<String>,
        callback: BdpNormalPickerCallback<String>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    params,
                    currentIndex,
                    values,
                    callback
                ), this, changeQuickRedirect, false, 13654
            ).isSupported
        ) {
            return
        }
    }

    override fun showMultiPickerView(
        activity: Activity,
        params: String?,
        values: List<List<String>>?,
        item: IntArray?,
        callback: BdpMultiPickerCallback
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    params,
                    values,
                    item,
                    callback
                ), this, changeQuickRedirect, false, 13655
            ).isSupported
        ) {
            return
        }
    }

    override fun showDatePickerView(
        activity: Activity,
        pickerConfig: BdpDatePickerConfig,
        callback: BdpDatePickerCallback<String>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    pickerConfig,
                    callback
                ), this, changeQuickRedirect, false, 13661
            ).isSupported
        ) {
            return
        }
    }

    override fun showTimePickerView(
        activity: Activity,
        pickerConfig: BdpTimePickerConfig,
        callback: BdpTimePickerCallback<String>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    pickerConfig,
                    callback
                ), this, changeQuickRedirect, false, 13658
            ).isSupported
        ) {
            return
        }
    }

    override fun showModal(
        activity: Activity,
        modalConfig: BdpModalConfig,
        callback: BdpShowModalCallback
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    modalConfig,
                    callback
                ), this, changeQuickRedirect, false, 13653
            ).isSupported
        ) {
            return
        }
    }

    override fun getHostCustomUiConfig(): BdpCustomUiConfig {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13664)
        if (result.isSupported) {
            return result.result as BdpCustomUiConfig
        }
        // Colours are given as #RRGGBB strings and passed to the builder as text.
        val bdpCustomColorConfig = BdpCustomColorConfig.Builder()
            .setPositiveColor("#0088FF")
            .setPositiveTextColor("#1F2021")
            .setPositiveItemNegativeColor("#EAF5FF")
            .build()

        // The logo and avatar values are passed as Float ratios and the button radius as an Int,
        // each set to 20.
        val bdpCustomRadiusConfig = BdpCustomRadiusConfig.Builder()
            .setAppLogoCornerRadiusRatio(20f)
            .setAvatarCornerRadiusRatio(20f)
            .setBtnCornerRadius(20)
            .build()

        // Inflated with the application context and no parent, so a new view is made on each call,
        // no activity theme applies, and layout attributes on the root of bdp_page_loading are not
        // turned into layout params.
        val loadingView: View = FrameLayout.inflate(
            NCAppContext.getAppContext(),
            R.layout.bdp_page_loading,
            null
        )
        val simpleDraweeView: SimpleDraweeView =
            loadingView.findViewById(R.id.sdv_loading_view)
        // setOldController lets Fresco reuse the view's existing controller, and
        // setAutoPlayAnimations starts an animated basebiz_page_loading once it loads; the
        // resource id is turned into a URI because the builder takes a URI.
        simpleDraweeView.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(simpleDraweeView.controller)
            .setUri(UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
            .setAutoPlayAnimations(true)
            .build()
        val launchViewConfig =
            BdpCustomLaunchViewConfig.Builder()
                .setAppLaunchLoadingView(loadingView)
                .setAppLaunchLoadingListener(object : BdpCustomLaunchViewConfig.LaunchLoadingListener {
                    // The three callbacks only write log lines; the controller handed to
                    // onLoadingStart is not kept.
                    override fun onLoadingStart(controller: BdpCustomLaunchViewConfig.ILaunchLoadingController?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(controller),
                                this,
                                changeQuickRedirect,
                                false,
                                13650
                            ).isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-bdp").d("BdpHostBaseUiServiceImpl# loading start")
                    }

                    override fun onLoadingEnd() {
                        if (PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                13648
                            ).isSupported
                        ) {
                            return
                        }
                        HLogger.tag("module-bdp").d("BdpHostBaseUiServiceImpl# loading end")
                    }

                    override fun onLoadingFail(errMsg: String?) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(errMsg),
                                this,
                                changeQuickRedirect,
                                false,
                                13649
                            ).isSupported
                        ) {
                            return
                        }
                        // errMsg is not included in this log line.
                        HLogger.tag("module-bdp").e("BdpHostBaseUiServiceImpl# loading fail")
                    }

                })
                .build()

        // All three capsule drawables are transparent ColorDrawables, set on every build
        // regardless of channel.
        val customDrawableConfigBuilder: BdpCustomDrawableConfig.Builder =
            BdpCustomDrawableConfig.Builder()
                .setAppCapsuleDrawable(ColorDrawable(Color.TRANSPARENT))
                .setAppCapsuleBlackDrawable(ColorDrawable(Color.TRANSPARENT))
                .setAppLoadingCapsuleDrawable(ColorDrawable(Color.TRANSPARENT))
        // The three more-menu drawables are set only when the channel reports debug enabled, all
        // to basebiz_menu_more_icon; otherwise those setters are not called.
        if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext())) {
            customDrawableConfigBuilder
                .setAppLoadingMoreMenuDrawable(getDrawable2(R.drawable.basebiz_menu_more_icon))
                .setAppMoreMenuDrawable(getDrawable2(R.drawable.basebiz_menu_more_icon))
                .setAppMoreMenuBlackDrawable(getDrawable2(R.drawable.basebiz_menu_more_icon))
        }
        // build runs after the conditional, so the debug-only drawables are included when they
        // were set.
        val drawableConfig: BdpCustomDrawableConfig = customDrawableConfigBuilder.build()

        // Combines the four configs built above into the single value returned to the platform.
        return BdpCustomUiConfig.Builder()
            .setBdpCustomLaunchViewConfig(launchViewConfig)
            .setBdpCustomColorConfig(bdpCustomColorConfig)
            .setBdpCustomRadiusConfig(bdpCustomRadiusConfig)
            .setBdpCustomDrawableConfig(drawableConfig)
            .build()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
