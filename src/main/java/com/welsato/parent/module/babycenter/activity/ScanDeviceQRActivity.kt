/*
 * Runs a camera QR scan page built on FastQRCode and also accepts a QR image picked from the
 * album, decoded through ImageDecodePresenter. Both sources feed handleScanResult, which offers
 * the text to ScanDevicePresenter first; text the presenter does not take is opened as a web page
 * or a deep link. The presenter reports back through the IScanDeviceView callbacks, which store
 * scanInfo and open the pad login, create-baby, bind-list or bind-success pages. Those pages
 * answer in onActivityResult under request codes 1001 and 1002. The scanner must be set up in
 * initData before the lifecycle methods forward onStart, onResume, onPause, onStop and onDestroy
 * to it, and restartScanTask re-arms scanning two seconds after a handled code.
 */
package com.welsato.parent.module.babycenter.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.services.apm.api.EnsureManager
import com.google.zxing.BarcodeFormat
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.ResUtils
import com.welsato.module.web.api.WebApi
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.contract.IScanDeviceView
import com.welsato.parent.module.babycenter.helper.LampGuideHelper
import com.welsato.parent.module.babycenter.pad.view.AuthorizePadLoginActivity
import com.welsato.parent.module.babycenter.presenter.IImageDecodePresenter
import com.welsato.parent.module.babycenter.presenter.ScanDevicePresenter
import com.welsato.parent.module.babycenter.presenter.impl.ImageDecodePresenter
import com.welsato.parent.module.babycenter.tipCreator.FollowRepeatTipCreator
import com.welsato.parent.module.babycenter.tipCreator.FollowSuccessTipCreator
import com.welsato.parent.module.babycenter.track.ScanTracker
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.components.setOnClickListeners
import com.welsato.parent.module.basebiz.event.ScanPageStartEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.SelectMediaType
import com.welsato.parent.module.imageselector.SelectMode
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionActivity
import com.ss.android.lark.fastqrcode.FastQRCode
import com.ss.android.lark.fastqrcode.model.ScanResult
import kotlinx.android.synthetic.main.babycenter_activity_scan_qr.*

class ScanDeviceQRActivity : BaseMVPParentActivity(), View.OnClickListener,
    IScanDeviceView, IImageDecodePresenter.Callback, ImageSelectorActivity.ImageSelectorCallback {


    // Static entry points that start either this scan page or, after a successful scan, the page
    // that creates or binds a child; onQRInfoScanned and onActivityResult call the second start
    // overload unqualified.
    companion object Launcher {

        /**
         * Every method in this class, including those in the nested objects, passes this field to
         * PatchProxy.proxy first. When the returned object reports isSupported, the method returns
         * at once, handing back redirect.result where a value is expected, and its own body is
         * skipped.
         */
        @JvmField
        var scanQrChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the scan page for a result, so the caller's onActivityResult receives whatever
         * result code this page sets before finishing.
         */
        fun start(activity: Activity, requestCode: Int) {
            if (PatchProxy.proxy(
                    arrayOf(activity, requestCode),
                    this,
                    scanQrChangeQuickRedirect,
                    false,
                    9828
                ).isSupported
            )
                return
            activity.startActivityForResult(
                Intent(
                    activity,
                    ScanDeviceQRActivity::class.java
                ), requestCode
            )
        }

        /**
         * Chooses between creating a child and picking from the existing children. Both paths get
         * a bundle carrying the scan info and a quit-dialog flag, and the chosen page reports back
         * to the caller under requestCode.
         */
        fun start(activity: Activity, scanInfo: ScanInfo, requestCode: Int) {
            if (PatchProxy.proxy(
                    arrayOf(activity, scanInfo, requestCode),
                    this,
                    scanQrChangeQuickRedirect,
                    false,
                    9827
                ).isSupported
            )
                return
            val bundle: Bundle = Bundle()
            bundle.putParcelable("extra_scan_info", scanInfo)
            bundle.putBoolean("extra_show_quit_dialog", true)
            val userInfoList = load(IEHAccountService::class.java).childList
            // && binds tighter than ||, so the create path is taken when there are no children, or
            // when there is exactly one child that has status 2 or is the default child. For
            // example, one child with status 2 goes to create, while two children of any status go
            // to BindBabyListActivity.
            if (userInfoList.isEmpty()
                || userInfoList.size == 1
                && (userInfoList[0].status == 2 || userInfoList[0].isDefaultChild)
            ) {
                // babyId stays 0 and no deviceUserInfo extra is added when the child list is
                // empty.
                var babyId = 0L
                if (userInfoList.isNotEmpty()) {
                    bundle.putSerializable("deviceUserInfo", userInfoList[0].userInfo)
                    babyId = userInfoList[0].userInfo.userId
                }
                // With the setting on, the launcher gets babyId and scanInfo directly and the
                // prepared bundle is not used; with it off, the bundle is passed instead.
                if (HSettings.aiLampSetting().h5OnBoardingInfoSwitch){
                    CreateBabyActivity.launcher.start(activity, babyId, scanInfo, requestCode)
                } else {
                    CreateBabyActivity.launcher.start(activity, bundle, requestCode)
                }

            } else {
                BindBabyListActivity.start(activity, bundle, requestCode)
            }
        }
    }

    // A stateless singleton that only shows the cannot-recognise toast, so posting it with a delay
    // holds no reference to the activity. It is used by onDecodeFailed.
    object RecogniseFailedRunnable : Runnable {

        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    scanQrChangeQuickRedirect,
                    false,
                    9831
                ).isSupported
            ) {
                return
            }
            HToast.show(R.string.babycenter_cant_recognise_qr)
        }
    }

    // Holds the last info reported by onQRInfoScanned and is an empty ScanInfo before that.
    // onAssociateResult, showBindSuccess and the 1002 branch of onActivityResult all read it, so a
    // callback that arrives before any scan passes the empty default on.
    var scanInfo: ScanInfo = ScanInfo()
        private set
    // Decodes album images and answers through onDecodeSuccess or onDecodeFailed on this activity;
    // it is released in onDestroy.
    private val imageDecodePresenter: IImageDecodePresenter = ImageDecodePresenter(this)
    // Mirrors the torch state for toggleFlashLight and the light icon. It starts false, so the
    // first tap opens the light.
    private var isFlashOn = false
    // Reused for every delayed restart, so onPause can cancel all pending restarts with a single
    // removeCallbacks on this instance.
    private var restartScanTask: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(
                    emptyArray<Any>(),
                    this, scanQrChangeQuickRedirect, false, 9834
                )
                    .isSupported
            ) {
                return
            }
            // Skips the restart once finish() has been called, because the page is on its way out.
            if (!this@ScanDeviceQRActivity.isFinishing) {
                FastQRCode.restart()
            }
        }
    }

    override fun onCreatePresenter(): ScanDevicePresenter {
        val redirect =
            PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                scanQrChangeQuickRedirect,
                false,
                9837
            )
        return if (redirect.isSupported) {
            redirect.result as ScanDevicePresenter
        } else ScanDevicePresenter()
    }

    /**
     * 获取跳过引导界面的链接url，默认空字符串。
     */
    private fun skipGuideUrl(): String {
        // Inside PatchProxy-guarded code the result is cast straight to String, so a redirect must
        // return a String.
        val redirect =
            PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                scanQrChangeQuickRedirect,
                false,
                9877
            )
        if (redirect.isSupported) {
            return redirect.result as String
        }
        val skipInfo = load(IDeepLinkService::class.java).skipGuide
        // Returns the empty string when the deep link service has no skip-guide info or its url is
        // null, so the trackers always receive a non-null url.
        return skipInfo?.url ?: ""
    }

    override fun initViews() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9843
            ).isSupported
        ) {
            return
        }
        super.initViews()
        setupToolbar()
        // The light button is wrapped in AntiShakeClickListener, so quick repeated taps reach
        // onClick through that wrapper rather than directly.
        setOnClickListeners(AntiShakeClickListener(this), iv_open_light)
        ScanTracker.trackScanPageShow(this, skipGuideUrl())

        val skipInfo = load(IDeepLinkService::class.java).skipGuide
        // The tip text changes only when skip info exists and asks to skip. The checks run in
        // order, so a url containing both "watch" and "pad" gets the watch text. A url with
        // neither word gets the lamp text, and "pad" clears the tip entirely.
        if (skipInfo != null && skipInfo.isSkip) {
            if (skipInfo.url.contains("watch")) {
                tv_scan_tip.setText(R.string.babycenter_scan_watch_device)
            } else if (skipInfo.url.contains("pad")) {
                tv_scan_tip.text = ""
            } else {
                tv_scan_tip.setText(R.string.babycenter_scan_lamp_device)
            }
        }
    }

    /**
     * 两秒后重新开始扫描。
     */
    fun scheduleRestartScan() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9874
            ).isSupported
        ) {
            return
        }
        // Each call posts another delayed run of the same task. The task's own isFinishing check
        // and the removal in onPause keep these runs from firing after the page closes or pauses.
        if (isFinishing) return
        HExecutors.main().postDelayed(restartScanTask, 2000)
    }


    /**
     * 启动图片选择器。
     */
    private fun startImageSelector(activity: FragmentActivity, config: Config) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity, config),
                this, scanQrChangeQuickRedirect, false, 9876
            ).isSupported
        ) {
            return
        }
        // Passing this activity as the callback routes the picked image to onImageSelect and a
        // cancel to onImageSelectCancel.
        ImageSelectorActivity.startUI(activity, config, this)
    }

    /**
     * 从相册选取图片并进入识别流程。
     */
    private fun pickImageFromAlbum() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9872
            ).isSupported
        ) {
            return
        }
        HPermission.with(this).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).apply {
            // apply runs its block immediately on the permission builder, so the selector is
            // started in the same call. Inside the block, this refers to the builder, not the
            // activity.
            if (PatchProxy.proxy(
                    emptyArray<Any>(),
                    this,
                    scanQrChangeQuickRedirect, false, 9835
                )
                    .isSupported
            ) {
                return@apply
            }
            // Requests exactly one image from the album, because only a single QR code is decoded
            // per pick.
            val config = Config()
            config.isSingle = true
            config.selectMode = SelectMode.ALBUM
            config.selectMediaType = SelectMediaType.TYPE_IMAGE
            startImageSelector(
                this@ScanDeviceQRActivity,
                config
            )
        }
    }

    private fun setupToolbar() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9856
            ).isSupported
        ) {
            return
        }
        // The toolbar is made transparent with white back icon and title, so the camera preview
        // shows behind it. getToolbar() may be null, and each call is therefore null-safe.
        getToolbar()?.activateNavigationBack(this, R.drawable.basebiz_nav_white_back)
        getToolbar()?.setBackgroundColor(
            (ResourcesCompat.getColor(
                resources,
                android.R.color.transparent, null
            ))
        )
        getToolbar()?.setTitleColor(R.color.white)
    }

    override fun initMenu() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9849
            ).isSupported
        ) {
            return
        }
        super.initMenu()
        getToolbar()?.apply {
            // Adds the album entry whose id onOptionsItemSelected matches, so the id used here and
            // the id checked there must stay the same.
            addMenuItem(R.id.babycenter_menu_ablumn, NCAppContext.getAppContext().getString(R.string.babycenter_ablumn))
        }
        getToolbar()?.setMenuTitleColor(
            R.id.babycenter_menu_ablumn,
            NCAppContext.getAppContext().getString(R.string.babycenter_ablumn),
            R.color.white
        )
    }

    /**
     * 菜单点击事件处理
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val redirect =
            PatchProxy.proxy(
                arrayOf<Any>(item),
                this,
                scanQrChangeQuickRedirect,
                false,
                9867
            )
        if (redirect.isSupported) {
            return redirect.result as Boolean
        }
        // The album item starts the picker, records the click and consumes the event; any other
        // item goes to the base class, for example the navigation back handled by the toolbar
        // setup.
        if (item.itemId == R.id.babycenter_menu_ablumn) {
            pickImageFromAlbum()
            ScanTracker.trackAlbumClick(this, skipGuideUrl())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9844
            ).isSupported
        ) {
            return
        }
        // Makes the status bar translucent with light mode against the toolbar, so the full-screen
        // camera view reaches the top edge.
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, getToolbar())
    }

    override fun initData() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9864
            ).isSupported
        ) {
            return
        }
        super.initData()
        // Binds the scanner to the qr_qrcode view and limits it to QR codes. Each code it reads is
        // sent to handleScanResult, the same path used by album decoding.
        FastQRCode.init(this, R.id.qr_qrcode, arrayOf(BarcodeFormat.QR_CODE)) { scanResult ->
            handleScanResult(scanResult)
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9871
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onResume", true)
        super.onResume()
        // onResume is forwarded only when a scanner exists, and any exception is logged instead of
        // thrown, so a scanner that failed to initialise does not crash the page on resume.
        try {
            if (FastQRCode.getScanner() != null) {
                FastQRCode.onResume()
            }
        } catch (e: Exception) {
            HLogger.tag("baby-center").e(e)
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9840
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onStart", true)
        super.onStart()
        // The permission request runs on every onStart, so the camera is checked again each time
        // the page comes back to the foreground.
        requestCameraPermission()

        // Announces through the event pool that the scan page has started, after the permission
        // request has been issued.
        HEventPool.publish(ScanPageStartEvent())
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onStart", false)
    }

    /**
     * 请求相机权限。
     */
    private fun requestCameraPermission() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9841
            ).isSupported
        ) {
            return
        }
        // 检查权限页面是否正在显示
        for (activity in ActivityManager.getInstance().activityList) {

            // If any PermissionActivity is already in the activity stack, no second request is
            // stacked on top of it; the scanner is not started in this pass and waits for the next
            // onStart.
            if (activity is PermissionActivity) {
                return
            }
        }
        // Denying the camera permission closes the page, since scanning cannot work without it.
        HPermission.with(this).isCallOnStart().permissions(
            Manifest.permission.CAMERA
        ).onDenied {
            if (PatchProxy.proxy(
                    arrayOf<Any>(it),
                    this, scanQrChangeQuickRedirect, false, 9832
                ).isSupported
            ) {
                return@onDenied
            }
            finish()
        }.apply {
            if (PatchProxy.proxy(
                    emptyArray<Any>(),
                    this, scanQrChangeQuickRedirect, false, 9833
                ).isSupported
            ) {
                return@apply
            }
            HLogger.tag("module-devicesetting")
                .i("ScanDeviceQRActivity requestPermission:call FastQRCode.onStart")
            // This apply block runs immediately on the builder, so FastQRCode.onStart() is called
            // in the same pass that registers onDenied.
            FastQRCode.onStart()
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9875
            ).isSupported
        ) {
            return
        }
        super.onPause()
        // 停止待执行的重启扫描任务
        HExecutors.main().removeCallbacks(restartScanTask)
        // The pending restart is removed before the scanner pauses, so a restart posted earlier
        // cannot restart scanning while the page is paused.
        FastQRCode.onPause()
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9836
            ).isSupported
        ) {
            return
        }
        super.onStop()
        HLogger.tag("module-devicesetting")
            .i("ScanDeviceQRActivity onStop:call FastQRCode.onStop")
        // The scanner's stop follows the activity's own onStop, which keeps it paired with the
        // onStart call made from requestCameraPermission.
        FastQRCode.onStop()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9852
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Drops every callback posted with this activity as its token, which covers the delayed
        // finish posted by onScanProcessed. restartScanTask is posted without a token and is
        // removed in onPause instead.
        HExecutors.main().removeCallbacksAndMessages(this)
        HLogger.tag("module-devicesetting")
            .i("ScanDeviceQRActivity onDestroy:call FastQRCode.onDestroy")
        FastQRCode.onDestroy()
        // Releases the album decoder after the scanner is destroyed, so no decode result arrives
        // on a destroyed page through this presenter.
        imageDecodePresenter.release()
    }

    // Returns true when ScanDevicePresenter takes the code. In that case the follow-up, including
    // any restart, comes from the IScanDeviceView callbacks below.
    private fun presenterHandles(qrCode: String): Boolean {
        val redirect =
            PatchProxy.proxy(
                arrayOf<Any>(qrCode),
                this,
                scanQrChangeQuickRedirect,
                false,
                9838
            )
        return if (redirect.isSupported) {
            redirect.result as Boolean
        } else {
            (presenter as ScanDevicePresenter).handleQrCode(qrCode)
        }
    }




    /**
     * 统一处理扫描结果。
     */
    private fun handleScanResult(lastResult: ScanResult) {
        if (PatchProxy.proxy(
                arrayOf<Any>(lastResult),
                this, scanQrChangeQuickRedirect, false, 9873
            ).isSupported
        ) {
            return
        }
        val qrCode = lastResult.text
        // Text the presenter does not take is treated as a link. Scanning restarts two seconds
        // later, so the same code is not read again while the jump is in progress.
        if (!presenterHandles(qrCode)) {
            jumpTo(qrCode, this)
            scheduleRestartScan()
        }
    }

    private fun jumpTo(qrCode: String, activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(qrCode, activity),
                this, scanQrChangeQuickRedirect, false, 9845
            ).isSupported
        ) {
            return
        }
        // Only an exact match of this one string opens the fixed web page; every other text,
        // including arbitrary non-link text, is handed to the deep link service.
        if ("http://www.company.example/wap/transfer" == qrCode) {
            load(WebApi::class.java).open(
                activity,
                "https://pages.example/magic/page/ejs/5f23ef8422c65b03b8a35055?appType=H"
            )
        } else {
            load(IDeepLinkService::class.java).jump(
                activity,
                qrCode
            )
        }
    }

    override fun showSelectRelation(token: String, sn: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(token, sn),
                this, scanQrChangeQuickRedirect, false, 9846
            ).isSupported
        ) {
            return
        }
        // The token is passed to the Flutter relation page through the route map under the key
        // "token".
        val route = HashMap<String, String>()
        route["token"] = token
        val flutterService = load(IFlutterService::class.java)
        // The presenter is told the relation page opened only when toHFlutterPage returns true, so
        // a failed open leaves the presenter's state unchanged.
        if (flutterService.toHFlutterPage(
                this,
                "/select_relation_name",
                ResUtils.string(R.string.babycenter_choose_relationship),
                route
            )
        ) {
            (presenter as ScanDevicePresenter).onRelationPageOpened()
        }
    }

    /**
     * 处理设备关联结果
     */
    override fun onAssociateResult(
        associateResult: Int,
        userId: Long,
        msg: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(associateResult, userId, msg),
                this, scanQrChangeQuickRedirect, false, 9848
            ).isSupported
        ) {
            return
        }
        HLogger.tag("module-devicesetting")
            .i("ScanDeviceQRActivity onAssociateResult:result=$associateResult")
        // Each result code is matched as given by the presenter. Codes 1, 3 and 5 select the
        // child, set RESULT_OK and finish. Code 2 opens the result page and finishes, code 4 shows
        // the limit toast, and any other code shows the unknown-error toast.
        when (associateResult) {
            // Same flow as 1 and 5 except for the tip creator: the success page opens without
            // finishing the pages below it, and the child userId becomes the selected child before
            // this page finishes.
            3 -> {
                BindSuccessActivity.launcher.start(
                    this,
                    scanInfo,
                    needJoinBabyCenter = false,
                    tipCreator = FollowRepeatTipCreator(),
                    noFinishPrepage = true
                )
                load(IEHAccountService::class.java).setSelectedChild(
                    userId.toString(),
                    "",
                    ""
                )
                setResult(Activity.RESULT_OK)
                finish()
                scheduleRestartScan()
            }

            // The page stays open and scanning restarts two seconds later, so the user can try
            // another code.
            4 -> {
                showToast(R.string.babycenter_associate_exceed)
                scheduleRestartScan()
            }

            // Uses FollowSuccessTipCreator; everything else matches the branch for code 3,
            // including setting userId as the selected child.
            1, 5 -> {
                BindSuccessActivity.launcher.start(
                    this,
                    scanInfo,
                    needJoinBabyCenter = false,
                    tipCreator = FollowSuccessTipCreator(),
                    noFinishPrepage = true
                )
                load(IEHAccountService::class.java).setSelectedChild(
                    userId.toString(),
                    "",
                    ""
                )
                setResult(Activity.RESULT_OK)
                finish()
                scheduleRestartScan()
            }

            // The result code itself, 2, is forwarded to BabyAssociateResultActivity with an empty
            // message.
            2 -> {
                // 进入宝宝关联结果页面
                BabyAssociateResultActivity.start(
                    this,
                    associateResult,
                    ""
                )
                setResult(Activity.RESULT_OK)
                finish()
                scheduleRestartScan()
            }

            else -> {
                // 其他结果仅提示未知错误
                showToast(R.string.babycenter_unknown_error)
                // The page stays open so another code can be scanned after the toast.
                scheduleRestartScan()
            }
        }
    }

    // Reached only from onActivityResult for request 1001. It uses the stored scanInfo for
    // tracking and the splash page, then returns RESULT_OK to whoever opened this scan page.
    private fun showBindSuccess(isRelationCreator: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(isRelationCreator),
                this, scanQrChangeQuickRedirect, false, 9847
            ).isSupported
        ) {
            return
        }
        showToast(R.string.babycenter_bind_success)
        ScanTracker.trackBindSuccess(this, scanInfo)
        BindingSucsSplashActivity.launcher.start(this, scanInfo, isRelationCreator)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onScanProcessed(msg: String?, shouldFinishActivity: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg, shouldFinishActivity),
                this, scanQrChangeQuickRedirect, false, 9870
            ).isSupported
        ) {
            return
        }
        // Blank or null messages show no toast; the finish or restart below still happens.
        if (!msg.isNullOrBlank()) {
            showToast(msg)
        }
        if (shouldFinishActivity) {
            // Finishing is delayed by one second so the toast stays readable. The runnable is
            // posted with this activity as its token, which lets onDestroy cancel it.
            HExecutors.main()
                .postAtTime(object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(
                                emptyArray<Any>(),
                                this,
                                scanQrChangeQuickRedirect, false, 9830
                            )
                                .isSupported
                        ) {
                            return
                        }
                        finish()
                    }
                }, this, SystemClock.uptimeMillis() + 1000)//单位毫秒
        } else {
            // When the page stays, scanning resumes after the two-second delay.
            scheduleRestartScan()
        }
    }

    // Lets the presenter close the page directly, with no result code set here.
    override fun finishPage() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9857
            ).isSupported
        ) {
            return
        }
        finish()
    }

    override fun onQRInfoScanned(scanInfo: ScanInfo) {
        if (PatchProxy.proxy(
                arrayOf<Any>(scanInfo),
                this, scanQrChangeQuickRedirect, false, 9859
            ).isSupported
        ) {
            return
        }
        HLogger.tag("module-devicesetting").i("on QRInfoScanned scanned, scanInfo = $scanInfo")
        // Stored before routing, because the 1002 result and the bind-success path read this field
        // later.
        this.scanInfo = scanInfo
        // The lamp guide is used only when LampGuideHelper is enabled and the code came from a
        // lamp. Pad codes always go to authorised login first. All other sources, including lamp
        // codes while the guide is off, go straight to the create-or-bind routing.
        if (LampGuideHelper.isEnabled() && scanInfo.scanSource == ScanInfo.ScanSource.LAMP) {
            LampGuideHelper.start(this)
        } else if (scanInfo.scanSource == ScanInfo.ScanSource.PAD) {
            // 扫描 pad 二维码进入授权登录
            AuthorizePadLoginActivity.launcher.start(
                this,
                scanInfo,
                1002
            )
        } else {
            // Calls the companion start with request 1001, so its result comes back to
            // showBindSuccess through onActivityResult.
            start(this, scanInfo, 1001)
        }
    }

    override fun getPageInfo(): PageInfo {
        val redirect =
            PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                scanQrChangeQuickRedirect,
                false,
                9863
            )
        if (redirect.isSupported) {
            return redirect.result as PageInfo
        }
        // Created once and cached in curPageInfo, so later calls return the same PageInfo.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("hardware_scan_qr")
        }
        return curPageInfo
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(v),
                this, scanQrChangeQuickRedirect, false, 9862
            ).isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)
        // Only the light button is handled here; other views registered with this listener are
        // ignored.
        if (v.id == R.id.iv_open_light) {
            this.toggleFlashLight()
        }
    }

    /**
     * 切换闪光灯
     */
    private fun toggleFlashLight() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, scanQrChangeQuickRedirect, false, 9858
            ).isSupported
        ) {
            return
        }
        try {
            if (isFlashOn) {
                FastQRCode.getScanView()?.closeFlashLight()
            } else {
                FastQRCode.getScanView()?.openFlashLight()
            }
            // The flag and icon change only after the scan view call returns; if it throws, the
            // catch leaves both as they were.
            isFlashOn = !isFlashOn
            this.iv_open_light.setImageResource(if (isFlashOn) R.drawable.basebiz_icon_flash_light_open else R.drawable.basebiz_icon_flash_light_closed)
        } catch (e: Exception) {
            // Failures are reported through EnsureManager and logged, and are not rethrown, so a
            // torch error does not close the page.
            EnsureManager.ensureNotReachHere(e, "switchFlashLight failed!")
            HLogger.tag("module-devicesetting")
                .e(e, "ScanDeviceQRActivity switchFlashLight: error=$e")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this, scanQrChangeQuickRedirect, false, 9853
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for any request code, closes this page. A cancelled
        // create, bind or pad login page therefore ends the whole scan flow.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // The creator flag defaults to true when the extra is missing; when data is null,
                // nothing happens and the page stays open.
                1001 ->
                    if (null != data) {
                        val isRelationCreator = data.getBooleanExtra(
                            "extra_relation_creator",
                            true
                        )
                        showBindSuccess(isRelationCreator)
                    }
                // Opens the create-or-bind routing with the stored scanInfo under 1001, so binding
                // continues as if the code had been scanned without a login step.
                1002 -> // pad 授权登录成功后继续进入绑定流程
                    start(
                        this,
                        scanInfo,
                        1001
                    )
            }
        } else {
            finish()
        }
    }

    override fun onImageSelect(imageResult: ImageResult) {
        if (PatchProxy.proxy(
                arrayOf<Any>(imageResult),
                this, scanQrChangeQuickRedirect, false, 9855
            ).isSupported
        ) {
            return
        }
        // The picked image goes to the decoder with both numeric arguments set to 2000, and the
        // outcome returns through onDecodeSuccess or onDecodeFailed.
        imageDecodePresenter.decodeImage(
            imageResult.imageUrl,
            2000,
            2000
        )
    }

    // Cancelling the picker does nothing, and the camera scan continues as before.
    override fun onImageSelectCancel() {

    }

    override fun onDecodeSuccess(result: ScanResult) {
        if (PatchProxy.proxy(
                arrayOf<Any>(result),
                this, scanQrChangeQuickRedirect, false, 9854
            ).isSupported
        ) {
            return
        }
        // A decoded album image follows the same path as a camera scan, so presenter handling,
        // link jumps and restarts behave the same way.
        handleScanResult(result)
    }

    override fun onDecodeFailed(e: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(e),
                this, scanQrChangeQuickRedirect, false, 9860
            ).isSupported
        ) {
            return
        }
        HLogger.tag("ScanDeviceQRActivity").e(e)
        // The failure toast is posted 400 milliseconds later through the stateless
        // RecogniseFailedRunnable.
        HExecutors.main().postDelayed(RecogniseFailedRunnable, 400)
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_scan_qr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this, scanQrChangeQuickRedirect, false, 9839
            ).isSupported
        ) {
            return
        }
        // The trace is opened before and closed after super.onCreate, so it covers the base class
        // setup, which includes initViews, initData and the presenter.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity", "onCreate", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(hasFocus),
                this, scanQrChangeQuickRedirect, false, 9869
            ).isSupported
        ) {
            return
        }
        // Only the opening trace is recorded here before the base call runs.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.babycenter.activity.ScanDeviceQRActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
