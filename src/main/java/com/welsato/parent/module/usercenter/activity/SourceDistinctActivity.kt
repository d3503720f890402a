/*
 * Shows an onboarding screen that asks whether the user has a lamp and sends them on to the home
 * screen or to a grade-info second step. initData reads an optional link Uri, attaches the
 * skip-guide presenter to the lifecycle and registers a load-status setup, and initViews binds the
 * two choices and starts the privacy check. Once privacy resolves, ready or unavailable alike, the
 * clipboard state stream is subscribed, and a true value asks the skip-guide presenter to inspect
 * the launching intent. A skipping result navigates without user input, and every route marks the
 * guide finished and finishes this activity.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.DensityHelper
import com.welsato.loadretry.core.Load
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.runtime.registry.FileSelectorRegister
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.loadstatus.EmptyStatus
import com.welsato.parent.module.basebiz.loadstatus.ErrorStatus
import com.welsato.parent.module.basebiz.loadstatus.LoadingStatus
import com.welsato.parent.module.basebiz.loadstatus.NetErrorStatus
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.store.sp.SpSettings
import com.welsato.parent.module.usercenter.service.ServiceRegistry
import com.welsato.parent.module.usercenter.service.clipboard.ClipboardStateSource
import com.welsato.parent.module.usercenter.track.TrackHelper
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import com.welsato.parent.module.usercenter.presenter.CheckSkipGuidePresenter
import com.welsato.parent.module.usercenter.presenter.DeepLinkContract
import com.welsato.parent.module.usercenter.privacy.PrivacyPresenter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SourceDistinctActivity : BaseParentActivity(), DeepLinkContract.View,
    PrivacyPresenter.PrivacyView {

    private var linkUri: Uri? = null
    private val tracker = TrackHelper(this)
    private val privacyPresenter = PrivacyPresenter(this, tracker, this)
    private val skipGuidePresenter = CheckSkipGuidePresenter(this)

    override fun initData() {
        super.initData()
        // The extra is read as a Parcelable and safe-cast, so a missing or non-Uri extra leaves
        // linkUri null.
        linkUri = intent.getParcelableExtra<Parcelable>("link_uri") as? Uri
        lifecycle.addObserver(skipGuidePresenter)

        // The runnable is handed to the register here, and notifyReady is called on it later from
        // onLampReady.
        FileSelectorRegister.register(LoadStatusInitializer)
    }

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activity_source_distinct
    }


    override fun onResume() {
        super.onResume()

        // This is reapplied on every resume while enabled, so coming back to this screen restores
        // the custom density.
        if (isDensityEnabled()) {
            DensityHelper.setCustomDensity(this, application, 375f)
        }
    }

    override fun initViews() {
        super.initViews()
        bindClickListeners()
        privacyPresenter.checkPrivacy()
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.ll_have_lamp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are tracked as 1 for the lamp choice and 2 for the no-lamp choice.
                tracker.trackClick(1)
                navigateAfterGuide()
            }
        })
        findViewById<LinearLayout>(R.id.ll_not_have_lamp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tracker.trackClick(2)
                openStepTwo()
            }
        })
    }

    override fun onLampReady() {
        FileSelectorRegister.notifyReady()
        subscribeClipboardState()
        tracker.trackPageShow()
    }

    override fun onLampUnavailable() {
        // An unavailable result is handled exactly like a ready one, so the page carries on either
        // way.
        onLampReady()
    }

    private fun subscribeClipboardState() {
        // If no activity is tracked as current, this one is registered so that the manager has a
        // current activity before clipboard events arrive.
        if (ActivityManager.getInstance().currentActivity == null) {
            ActivityManager.getInstance().onActivityCreated(this)
        }
        // The registry lookup may return null, and the safe call then skips the subscription, so
        // no skip-guide check ever runs.
        val clipboardStateSource = ServiceRegistry.get(ClipboardStateSource::class.java)
        clipboardStateSource?.subscribe(object : Observer<Boolean> {
            override fun onError(e: Throwable) {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onComplete() {

            }

            override fun onNext(aBoolean: Boolean) {
                onClipboardState(aBoolean)
            }

            private fun onClipboardState(enable: Boolean) {
                HLogger.tag("module-usercenter").i(javaClass.name + " clipboardEnable " + enable)
                // Only a true value triggers the skip-guide check, and false is only logged.
                if (enable) {
                    skipGuidePresenter.subscribeSkipGuide(intent)
                }
            }

        })
    }

    override fun showSkipGuide(skipGuide: SkipGuide) {
        if (!skipGuide.skip) {
            // A non-skipping result leaves the user here to pick one of the two options manually.
            return
        }
        val source = skipGuide.source
        if (!TextUtils.isEmpty(source)) {
            tracker.trackSource(source)
        }
        // The stored URL is cleared first, and navigateAfterGuide then sets a fresh one.
        IDeepLinkService::class.java.load().clearUrlBeforeCheckGuide()
        navigateAfterGuide(source)
    }

    /**
     * With the default null source, as on the lamp button, the scan URL is stored, while a source
     * of "sms" stores the login URL instead.
     */
    private fun navigateAfterGuide(source: String? = null) {
        SpSettings.setGuideFinished(true)
        var urlBeforeCheckGuide = "hparents://scan?skip_guide=true&source=on_boarding"
        if ("sms" == source) {
            urlBeforeCheckGuide = "hparents://login?source=sms"
        }
        IDeepLinkService::class.java.load().setUrlBeforeCheckGuide(urlBeforeCheckGuide)
        // The flag is true only when the screen was opened without a link Uri.
        IHomeService::class.java.load().toMainActivityHome(this, linkUri == null)
        finish()
    }

    private fun openStepTwo() {
        SpSettings.setGuideFinished(true)
        StepTwoActivity.start(this, linkUri)
        finish()
    }

    override fun showError(e: Throwable) {
        HLogger.tag("checkLampDownloader").e(e)
        // Errors are logged and mapped to a non-skipping result, which returns early, so the user
        // stays on this screen.
        showSkipGuide(SkipGuide(false, ""))
    }

    companion object {
        fun start(activity: Activity, linkUri: Uri?) {
            val intent = Intent(activity, SourceDistinctActivity::class.java)
            // The extra is added only for a non-null Uri, and initData then reads a missing extra
            // back as null.
            if (linkUri != null) {
                intent.putExtra("link_uri", linkUri)
            }
            activity.startActivity(intent)
        }
    }

    // Sets up the default loading, error, empty and retry views.
    private object LoadStatusInitializer : Runnable {
        override fun run() {
            Load.newBuilder()
                .loading(LoadingStatus())
                .error(ErrorStatus())
                .empty(EmptyStatus())
                .netError(NetErrorStatus())
                .build()
        }
    }
}
