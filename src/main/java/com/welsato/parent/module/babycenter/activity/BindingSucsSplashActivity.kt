/*
 * Shows a success splash after a binding, then plays a fixed animation sequence: the success tip
 * fades out, three follow-up tips fade in, and an invite panel slides up. The companion's start
 * packs the scan info and a creator flag into the intent. initViews sets up the three shared
 * animators and the click and page tracking. onResume queues the sequence once, and onDestroy
 * cancels the animators.
 */
package com.welsato.parent.module.babycenter.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.animation.PathInterpolator
import com.welsato.common.ui.utils.UIUtils
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.track.BabycenterTracker
import com.welsato.parent.module.babycenter.presenter.BindingSucsPresenter
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.basebiz.ext.load
import kotlinx.android.synthetic.main.babycenter_activity_binding_sucs_splash.*

class BindingSucsSplashActivity : BaseMVPParentActivity<BaseParentView, BindingSucsPresenter>() {
    companion object {
        /**
         * scanInfo may be null; getDeviceCode then reports an empty string to the tracker.
         */
        fun start(activity: Activity, scanInfo: ScanInfo?, isBabyCreator: Boolean) {
            val intent = Intent(activity, BindingSucsSplashActivity::class.java)
            intent.putExtra("extra_scan_info", scanInfo)
            intent.putExtra("extra_is_baby_creator", isBabyCreator)
            activity.startActivity(intent)
        }
    }

    @JvmField
    val exitAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
    @JvmField
    val tipEnterAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    @JvmField
    val inviteEnterAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    // Set on the first qualifying resume so that later resumes, such as returning from the invite
    // flow, don't post the sequence again.
    private var sequenceQueued = false

    override fun onCreatePresenter(): BindingSucsPresenter {
        return BindingSucsPresenter()
    }

    override fun getLayoutId(): Int = R.layout.babycenter_activity_binding_sucs_splash

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
    }

    override fun initViews() {
        super.initViews()

        setupAnimators()

        tv_skip.setOnClickListener {
            BabycenterTracker.trackClick(
                this,
                getDeviceCode(),
                tv_skip.text.toString()
            )
            finish()
        }

        btn_invite.setOnClickListener {
            presenter.invite(this)
            BabycenterTracker.trackClick(
                this,
                getDeviceCode(),
                btn_invite.text.toString()
            )
            BabycenterTracker.trackInvite(
                this,
                getRelationName(),
                getDeviceCode()
            )
        }

        BabycenterTracker.trackPageView(this, getDeviceCode())
        intent.getParcelableExtra<ScanInfo>("extra_scan_info")?.let {
            BabycenterTracker.trackScanInfo(this, it)
        }
    }

    private fun getDeviceCode(): String {
        return intent.getParcelableExtra<ScanInfo>("extra_scan_info")?.deviceUniqueCode
            ?: ""
    }

    // Finds the related user whose userId matches the current parent and maps its relationName
    // through GradeUtil. If there is no selected child profile or no match, it falls back to the
    // fixed label.
    private fun getRelationName(): String {
        val profile = load(IEHAccountService::class.java).getSelectedChildProfile()
        val parentUserId = load(IEHAccountService::class.java).getParentProfile().userId
        return profile?.relatedUserInfos?.find { it.userInfo.userId == parentUserId }?.let { GradeUtil.getIdentityName(it.relationName) }
            ?: "家长"
    }

    private fun setupAnimators() {
        exitAnimator.duration = 400
        exitAnimator.interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
        // The animator runs from 1 to 0, so the tip's alpha and downward offset shrink together.
        // At a value of 0.5 the alpha is 0.5 and the offset is 15dp; both end at 0.
        exitAnimator.addUpdateListener {
            val fraction = (it ?: return@addUpdateListener).animatedValue as Float
            tv_bind_sucs_tip.alpha = fraction
            tv_bind_sucs_tip.translationY = UIUtils.dp2px(this, 30f) * fraction
        }

        tipEnterAnimator.duration = 400
        tipEnterAnimator.interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
        tipEnterAnimator.addUpdateListener {
            val fraction = (it ?: return@addUpdateListener).animatedValue as Float
            tv_bind_sucs_tip0.alpha = fraction
            tv_bind_sucs_tip1.alpha = fraction
            tv_bind_sucs_tip2.alpha = fraction
        }

        inviteEnterAnimator.duration = 280
        inviteEnterAnimator.interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
        inviteEnterAnimator.addUpdateListener {
            val fraction = (it ?: return@addUpdateListener).animatedValue as Float
            ll_invite.alpha = fraction
            // Uses (1 - fraction), so the panel starts 30dp below its place and rises to 0. At a
            // value of 0.5 it sits 15dp low with alpha 0.5.
            ll_invite.translationY = UIUtils.dp2px(this, 30f) * (1 - fraction)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips when the tip has already started exiting or is invisible, or when a sequence is
        // already queued.
        if (!isTipShown() || sequenceQueued) {
            return
        }
        sequenceQueued = true
        // The 100ms post goes through the panel's handler, so it runs after the view is attached.
        ll_invite.postDelayed(Runnable { start() }, 100)
    }

    // Creates the page info lazily on first request and returns the cached instance after that.
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("bind_success_page")
        }
        return curPageInfo
    }

    private fun isTipShown(): Boolean {
        // True only before the exit animator has started and while the tip is still visible. start
        // checks it again because it runs 100ms after onResume.
        return !exitAnimator.isRunning && !exitAnimator.isStarted && tv_bind_sucs_tip.alpha != 0f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any animator that is still running, so its update listener no longer
        // writes to the views.
        exitAnimator.cancel()
        tipEnterAnimator.cancel()
        inviteEnterAnimator.cancel()
    }

    // Plays the exit, tip and invite animations one after another.
    private fun start() {
        if (!isTipShown()) {
            return
        }
        // Offsets are measured from this call. The exit runs from 1000 to 1400ms, the tips from
        // 1600 to 2000ms, and the invite from 1800 to 2080ms, overlapping the tips by 200ms. Each
        // step checks isFinishing, so tapping skip during the delays prevents later steps from
        // starting.
        ll_invite.postDelayed(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            exitAnimator.start()
        }, 1000)
        ll_invite.postDelayed(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            tipEnterAnimator.start()
        }, 1600)
        ll_invite.postDelayed(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            inviteEnterAnimator.start()
        }, 1800)
    }

    // The empty override consumes back presses, so this screen is closed through the skip link's
    // finish().
    override fun onBackPressed() {

    }
}
