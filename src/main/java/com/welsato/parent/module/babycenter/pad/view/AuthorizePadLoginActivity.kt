/*
 * Runs the pad authorization login screen, which takes the ScanInfo passed in by launch and hands
 * it to AuthorizePadLoginViewModel. Clicks on the toolbar back, confirm, cancel, checkbox and
 * agreement links are all turned into AuthorizePadLoginEvent values sent to the view model, with
 * no decisions made here. In return, the activity collects uiState to recolour the agreement text,
 * and it passes one-off effects to EffectCollector. The Init event is sent only after the
 * listeners and collectors have been set up in initViews.
 */
package com.welsato.parent.module.babycenter.pad.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.TouchDelegate
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.lifecycle.lifecycleScope
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginEvent
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginViewModel
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.components.mvi.TrackViewModelFactory
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import kotlinx.android.synthetic.main.babycenter_activity_authorize_pad_login.*
import kotlinx.coroutines.flow.collect

/**
 * 平板授权登录页面
 */
class AuthorizePadLoginActivity : BaseParentActivity() {
    
    /**
     * The view model is created on the first getViewModel call through TrackViewModelFactory. The
     * companion's viewModelOf gives EffectCollector the same instance.
     */
    private val viewModelLazy = viewModels<AuthorizePadLoginViewModel> { TrackViewModelFactory(this) }
    private fun getViewModel() = viewModelLazy.value
    
    /**
     * Starts as an empty ScanInfo so the field is never null, even before initData replaces it.
     */
    private var scanInfo: ScanInfo = ScanInfo()

    /**
     * 获取当前页面的埋点信息
     *
     * @return PageInfo 页面埋点信息
     */
    override fun getPageInfo(): PageInfo? {
        // Builds the PageInfo once and returns the cached object on every later call.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("authorize_page_login")
        }
        return curPageInfo
    }

    override fun initData() {
        super.initData()
        // If the extra is missing, this falls back to an empty ScanInfo, so init always receives a
        // value.
        scanInfo = intent.getParcelableExtra<ScanInfo>(KEY_SCAN_INFO) ?: ScanInfo()
        getViewModel().init(scanInfo, this)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        observeState()
        setupViews()
        getViewModel().sendEvent(AuthorizePadLoginEvent.Init)
    }

    private fun setupToolbar() {
        toolbar?.setOnBackPressed(R.drawable.basebiz_cancel_black, object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                getViewModel().sendEvent(AuthorizePadLoginEvent.BackPressed)
            }
        })
    }

    private fun observeState() {
        // Collection runs only while the activity is started. Every new state rebuilds the whole
        // agreement text in the chosen colour.
        lifecycleScope.launchWhenStarted {
            getViewModel().uiState.collect { state ->
                val colorId = if (state.isUnchecked) {
                    R.color.babycenter_uncheck_text_color
                } else {
                    R.color.brandThemeColor
                }
                applyAgreementColor(colorId)
            }
        }
        
        // Effects are collected from the created state, earlier than uiState, through a new
        // EffectCollector bound to this activity.
        lifecycleScope.launchWhenCreated {
            getViewModel().effect.collect(EffectCollector(this@AuthorizePadLoginActivity))
        }
    }

    private fun setupViews() {
        // 授权按钮点击
        button_authorize.setOnClickListener {
            // The checkbox state and the label as currently shown are read at click time and
            // passed along, so the view model decides what happens.
            val isChecked = checkbox_agreement.isChecked
            val buttonText = button_authorize.text.toString()
            getViewModel().sendEvent(AuthorizePadLoginEvent.ConfirmClick(isChecked, buttonText))
        }
        
        // 取消按钮点击
        tv_cancel.setOnClickListener {
            val cancelText = tv_cancel.text.toString()
            getViewModel().sendEvent(AuthorizePadLoginEvent.CancelClick(cancelText))
        }
        
        // 协议勾选框状态变化
        checkbox_agreement.setOnCheckedChangedListener(object : UICheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(view: UICheckBox, check: Boolean) {
                // Only a change to checked sends an event. Unchecking sends nothing.
                if (check) {
                    getViewModel().sendEvent(AuthorizePadLoginEvent.AgreementChecked)
                }
            }
        })
        
        // 扩大勾选框的点击区域
        checkbox_agreement.post(object : Runnable {
            override fun run() {
                // Posted so it runs after layout, when getHitRect gives real bounds. For example,
                // if dp2px returns 24 px, the rect grows by 24 on every side, 48 px wider and
                // taller.
                val expand = UIUtils.dp2px(this@AuthorizePadLoginActivity, 8f)
                val delegate = TouchDelegate(
                    Rect().also { checkbox_agreement.getHitRect(it) }.run {
                        top -= expand
                        bottom += expand
                        left -= expand
                        right += expand
                        this
                    },
                    checkbox_agreement
                )
                (checkbox_agreement.parent as? View)?.touchDelegate = delegate
            }
        })
    }

    /**
     * The URL is read from currentState when the link is clicked, not when the span is built.
     */
    private inner class UserAgreementSpan(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 发送事件给ViewModel
            getViewModel().sendEvent(AuthorizePadLoginEvent.OpenUrl(getViewModel().currentState.texts.agreementUrl))
        }

        /**
         * Applies the colour chosen by the current uiState and removes the default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResUtils.color(color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Works like UserAgreementSpan but reads privacyUrl at click time.
     */
    private inner class PrivacyPolicySpan(@ColorRes private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 发送事件给ViewModel
            getViewModel().sendEvent(AuthorizePadLoginEvent.OpenUrl(getViewModel().currentState.texts.privacyUrl))
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResUtils.color(color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Rebuilds the full text on each call. The agreement and privacy names come from currentState
     * at that moment, and each is given its own colour and click span.
     */
    private fun applyAgreementColor(@ColorRes colorRes: Int) {
        SpanUtils.with(tv_agreement_policy)
            .append("\u5df2\u9605\u8bfb\u5e76\u540c\u610f")
            .append(getViewModel().currentState.texts.agreementName)
            .setForegroundColor(ResUtils.color(colorRes))
            .setClickSpan(UserAgreementSpan(colorRes))
            .append("\n\u53ca")
            .append(getViewModel().currentState.texts.privacyName)
            .setForegroundColor(ResUtils.color(colorRes))
            .setClickSpan(PrivacyPolicySpan(colorRes))
            .create()
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_authorize_pad_login
    }

    companion object {
        private const val KEY_SCAN_INFO = "extra_scan_info"

        /**
         * Started for a result. The SuccessFinish effect sets RESULT_OK, while other ways of
         * closing leave the result unset.
         */
        fun launch(activity: Activity, scanInfo: ScanInfo, requestCode: Int) {
            val intent = Intent(activity, AuthorizePadLoginActivity::class.java)
            intent.putExtra(KEY_SCAN_INFO, scanInfo)
            activity.startActivityForResult(intent, requestCode)
        }

        // 供 EffectCollector 获取 ViewModel
        fun viewModelOf(activity: AuthorizePadLoginActivity) = activity.getViewModel()
    }
}
