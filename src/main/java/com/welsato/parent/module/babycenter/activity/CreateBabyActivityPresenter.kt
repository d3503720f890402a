/*
 * Drives the create-baby screen's device binding: it uploads an avatar, binds a student through
 * the account service, confirms a QR login, and can cancel that confirmation. Each request is
 * wrapped with bindObservableLifeCycle and ioMain, and its result reaches CreateBabyView through
 * LoadingObserver callbacks. Outcomes of the bind and confirm steps are also reported through
 * CreateBabyTracker. TimeTracker times step 6 (bind) and step 7 (confirm) under fixed keys.
 * setCredentials must run before bindDevice or cancelBind, because both confirm calls read token
 * and csrfToken from its fields.
 */
package com.welsato.parent.module.babycenter.activity

import com.bytedance.sdk.account.a.d.a_2 as AccountResponse
import com.bytedance.sdk.account.a.e as AccountService
import com.bytedance.sdk.account.e.d_2 as AccountDelegate
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.TimeTracker
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.exception.BindDeviceException
import com.welsato.parent.module.api.account.exception.ConfirmQrException
import com.welsato.parent.module.basebiz.BizConstants
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CreateBabyActivityPresenter(val tracker: CreateBabyTracker) :
  BaseParentPresenter<CreateBabyView>() {

  private var studentId: Long = 0
  private val accountDelegate: AccountService = AccountDelegate.b(
    NCAppContext.getAppContext()
  )

  var token: String = ""
  var csrfToken: String = ""
  private var serialNumber: String = ""

  /**
   * Stores the values that confirmQrCode later receives from bindDevice and cancelBind; until this
   * runs, token and csrfToken keep their empty defaults.
   */
  fun setCredentials(token: String, csrfToken: String, sn: String) {
    this.token = token
    this.csrfToken = csrfToken
    this.serialNumber = sn
  }

  /**
   * The upload fails with a timeout after BizConstants.UPLOAD_TIMEOUT seconds. On success the view
   * gets both the server image URI and the original local path, followed by a toast. On failure it
   * shows only a toast with the error message.
   */
  fun uploadAvatar(avatarPath: String) {
    val observable = HUpload.toolUploadClient().uploadImageWithRxJava(avatarPath)
      .timeout(BizConstants.UPLOAD_TIMEOUT, TimeUnit.SECONDS)
    bindObservableLifeCycle(observable.ioMain())
      .subscribe(object : LoadingObserver<UploadResult>(view) {
        override fun onNext(t: UploadResult) {
          this@CreateBabyActivityPresenter.view.onAvatarUpdated(t.info.mImageUri, avatarPath)
          this@CreateBabyActivityPresenter.view.showToast(ResUtils.string(R.string.babycenter_msg_avatar_updated))
        }

        override fun onError(msg: String, e: Throwable) {
          this@CreateBabyActivityPresenter.view.showToast(msg)
        }
      })
  }

  /**
   * Chains two requests. bindStudent is step 6, and confirmQrCode with the stored credentials is
   * step 7, which runs only when the bind result is true. The flatMap logs step 6 and switches to
   * the confirm call. The observer below logs step 7 from the confirm response or from the error.
   */
  fun bindDevice(
    deviceType: String,
    code: String,
    studentId: Long,
    miId: Int,
    info: Model_User.UserInfo,
    isNewBaby: Boolean
  ) {
    this.studentId = studentId
    TimeTracker.startTrack("CreateBabyActivityPresenter_step6")
    val step6StartTime = System.currentTimeMillis()
    // Set inside the flatMap just before the confirm request is built and read later by the
    // observer handlers, so it stays 0 when step 6 fails.
    var step7StartTime = 0L
    val observable = IEHAccountService::class.java.load().bindStudent(
      info, miId, isNewBaby, studentId
    )
      .flatMap { bindResponse: PB_Auth.HardwareScanToLoginResp ->
        val consumingStep6 =
          TimeTracker.endTrack("CreateBabyActivityPresenter_step6") / 1000
        val confirmObservable =
          if (bindResponse.result) {
            // After a successful bind the stored baby count goes up by one and the cached baby
            // info is cleared, before the confirm request is returned.
            BabyCenterPs.babyList = BabyCenterPs.babyList + 1
            BabyCenterPs.clearBabyInfo()
            HLogger.tag("CreateBabyActivityPresenter")
              .i(
                "CreateBabyActivityPresenter register success, logid = %s",
                bindResponse.baseResp.logId
              )
            tracker.logHardwareBindResult(deviceType, "", true, true)
            tracker.logDaliDeviceBind(
              step6StartTime,
              1,
              "",
              consumingStep6.toInt(),
              6
            )
            tracker.logHardwareScan(1, "", "bind_login")
            step7StartTime = System.currentTimeMillis()
            // The step-7 timer starts here, so the duration logged later covers only the confirm
            // request.
            TimeTracker.startTrack("CreateBabyActivityPresenter_step7")
            confirmQrCode(token, csrfToken)
          } else {
            HLogger.tag("CreateBabyActivityPresenter")
              .i(
                "CreateBabyActivityPresenter register fail, logid = %s",
                bindResponse.baseResp.logId
              )
            tracker.logHardwareBindResult(deviceType, bindResponse.baseResp.error.eMessage, false, true)
            tracker.logDaliDeviceBind(
              step6StartTime,
              0,
              bindResponse.baseResp.error.eMessage,
              consumingStep6.toInt(),
              6
            )
            tracker.logHardwareScan(0, bindResponse.baseResp.error.eMessage, "bind_login")
            // A false result becomes an error, which skips confirmQrCode and sends
            // BindDeviceException to onError without any step-7 timing log.
            Observable.error<AccountResponse>(
              BindDeviceException(
                NCAppContext.getAppContext().getString(R.string.babycenter_unknown_error)
              )
            )
          }

        return@flatMap confirmObservable
      }
    bindObservableLifeCycle(observable.ioMain())
      .subscribe(object : LoadingObserver<AccountResponse>(view, "绑定中...") {
        // Step-7 duration in seconds, read when a handler logs it
        private val step7Duration get() = TimeTracker.endTrack("CreateBabyActivityPresenter_step7") / 1000

        override fun onNext(response: AccountResponse) {
          // The true branch keeps the loading state on and logs success. The false branch turns
          // loading off and records g, with an empty string standing in for null in the QR-code
          // event only.
          if (response.c) {
            this@CreateBabyActivityPresenter.view.setLoading(true)
            HLogger.tag("CreateBabyActivityPresenter")
              .i(
                "CreateBabyActivityPresenter confirm success, logid = %s",
                response.a
              )
            this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(
              deviceType,
              "",
              true
            )
            this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(
              step7StartTime,
              1,
              "",
              step7Duration.toInt(),
              7
            )
            this@CreateBabyActivityPresenter.tracker.logHardwareScan(1, "", "confirm_qrcode")
          } else {
            this@CreateBabyActivityPresenter.view.setLoading(false)
            HLogger.tag("CreateBabyActivityPresenter")
              .i(
                "CreateBabyActivityPresenter confirm fail, logid = %s",
                response.a
              )
            this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(
              deviceType,
              response.g ?: ""
            )
            this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(
              step7StartTime,
              0,
              response.g,
              step7Duration.toInt(),
              7
            )
            this@CreateBabyActivityPresenter.tracker.logHardwareScan(0, response.g, "confirm_qrcode")
          }
        }

        // Reached for stream errors, including the BindDeviceException from step 6. Only a
        // ConfirmQrException closes the step-7 timer and logs the step-7 and scan events, using
        // its own message when it has one. The final log line still prints the original msg.
        override fun onError(msg: String, e: Throwable) {
          this@CreateBabyActivityPresenter.view.setLoading(false)
          var msgStr = msg

          if (e is ConfirmQrException) {
            msgStr = e.message ?: msg
            this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(step7StartTime, 0, msgStr, step7Duration.toInt(), 7)
            this@CreateBabyActivityPresenter.tracker.logHardwareScan(0, msgStr, "confirm_qrcode")
          }
          this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(deviceType, msgStr)
          HLogger.tag("CreateBabyActivityPresenter").i("CreateBabyActivityPresenter final confirm fail, msg = %s", msg)
        }
      })
  }

  /**
   * forceConfirm is passed through as a string flag: "0" by default on the bind path and "1" from
   * cancelBind.
   */
  private fun confirmQrCode(token: String, csrfToken: String, forceConfirm: String = "0"): Observable<AccountResponse> {
    return IEHAccountService::class.java.load().confirmQrCode(token, csrfToken, forceConfirm)
  }

  /**
   * Sends the confirm with forceConfirm "1" and times it from this call, not from step7StartTime.
   * Success and failure both end with view.onBindFinished. Every outcome logs a scan event whose
   * message is the fixed "user_cancel".
   */
  fun cancelBind(deviceType: String) {
    val startTime: Long = System.currentTimeMillis()
    bindObservableLifeCycle(confirmQrCode(token, csrfToken, "1").ioMain())
      .subscribe(object : LoadingObserver<AccountResponse>(view) {
        // Step-7 duration in seconds, read when this observer is created
        private val step7Duration = TimeTracker.endTrack("CreateBabyActivityPresenter_step7") / 1000

        override fun onNext(response: AccountResponse) {
          if (response.c) {
            this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(deviceType, "", true)
            this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(startTime, 1, "", step7Duration.toInt(), 7)
            this@CreateBabyActivityPresenter.tracker.logHardwareScan(1, "user_cancel", "confirm_qrcode")
            HLogger.tag("CreateBabyActivityPresenter").e("new baby, cancel success, logid = %s", response.a)
          } else {
            this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(deviceType, "old baby, confirm fail, logId = ${response.a}")
            this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(startTime, 0, response.g, step7Duration.toInt(), 7)
            HLogger.tag("CreateBabyActivityPresenter").e("new baby, cancel fail, logid = %s", response.a)
            this@CreateBabyActivityPresenter.tracker.logHardwareScan(0, "user_cancel", "confirm_qrcode")
          }
          this@CreateBabyActivityPresenter.view.onBindFinished()
        }

        override fun onError(msg: String, e: Throwable) {
          val finalMsg = e.message ?: msg
          this@CreateBabyActivityPresenter.tracker.logHardwareConfirmQrCode(deviceType, "new baby, cancel fail, msg = $finalMsg")
          this@CreateBabyActivityPresenter.tracker.logDaliDeviceBind(startTime, 0, finalMsg, step7Duration.toInt(), 7)
          this@CreateBabyActivityPresenter.tracker.logHardwareScan(0, "user_cancel", "confirm_qrcode")
          HLogger.tag("CreateBabyActivityPresenter").e("new baby, cancel fail, msg = $finalMsg")
          this@CreateBabyActivityPresenter.view.onBindFinished()
        }
      })
  }

  companion object
}
