/*
 * Gates and drives a score-task floating entry in a game's activity. init reads a settings JSON
 * and lets a remote config override its "open" flag. It stops early unless isSupport passes, so
 * the UI fields stay null. When supported, it creates the loading dialog and posts creation of the
 * float view to the main thread. It also hooks lifecycle events, builds the polling helper whose
 * results start or stop the float animation, and may schedule a preload. showFloatView shows the
 * entry and starts polling; a click pauses polling, loads the task list and opens the task dialog,
 * which resumes polling once it is dismissed.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreFloatViewHelper
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.TaskLoadingDialog
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.ILifecycleObserver
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.config.SettingsConfigReader
import com.tt.miniapp.settings.keys.Settings
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

/** 小游戏积分任务帮助类 */
class ScoreTaskHelper(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

  /**
   * Set only at the end of a supported init, so an unsupported init reads settings again on every
   * later call.
   */
  private var isInit: Boolean = false

  /** 积分任务弹窗是否显示的标志 */
  open var isTaskDialogShowing: Boolean = false
  /**
   * Assigned at the start of init; reading it before init has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var setting: JSONObject

  /**
   * Stays null until the main-thread post from init runs, which is why showFloatView checks it
   * before use.
   */
  open var scoreFloatViewHelper: ScoreFloatViewHelper? = null

  open var scoreTaskDialogFragment: ScoreTaskDialogFragment? = null

  /**
   * Its query results reach the float animation through the listener built in init.
   */
  open var pollingHelper: TaskPollingHelper? = null

  private var loadingDialog: TaskLoadingDialog? = null

  fun init(activity: FragmentActivity, root: FrameLayout) {
    if (isInit) return
    // Falls back to an empty object when the setting is absent, so "open" reads as 0 unless the
    // config below supplies it.
    setting =
      (SettingsHelper2.getJson(
        BdpBaseApp.getApplication(),
        Settings.BDP_COMMON_GOLD_DISTRIBUTION
      ) ?: JSONObject())
        .apply {
          // The config value replaces the settings' "open" only when the config exists and has
          // that key.
          val config = SettingsConfigReader.getConfig("bdp_common_gold_distribution")
          if (config != null && config.has("open")) {
            putOpt("open", config.optInt("open", 0))
          }
        }
    if (!isSupport()) {
      return
    }

    loadingDialog = TaskLoadingDialog(activity)

    // The float view is built on the main thread, while the loading dialog above is built on the
    // calling thread.
    BdpPool.postMain { scoreFloatViewHelper = ScoreFloatViewHelper(appContext, activity, root) }

    appContext.addLifeObserver(
      object : ILifecycleObserver {
        override fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          // On stop, the animation is halted and expired tasks are purged through TaskDataManager.
          if (event === Lifecycle.Event.ON_STOP) {
            scoreFloatViewHelper?.stopAnimation()
            TaskDataManager.deleteExpiredTask()
          }
          if (event === Lifecycle.Event.ON_DESTROY) {
            destroy()
          }
        }
      }
    )

    val listener =
      object : TaskPollingHelper.TaskQueryStateListener {
        override fun onResult(state: Boolean) {
          // Animates only when the query reports true and no task dialog is open; every other
          // result stops the animation.
          if (state && !isTaskDialogShowing) {
            scoreFloatViewHelper?.showAnimation()
          } else {
            scoreFloatViewHelper?.stopAnimation()
          }
        }
      }

    pollingHelper = TaskPollingHelper(appContext, setting, listener)

    if (setting.has("preload_appid")) {
      if (!TextUtils.isEmpty(setting.optString("preload_appid", ""))) {
        // The preload runs on the logic pool after a 5000 ms delay, and only for a non-empty id.
        BdpPool.postLogic(5000) {
          ScoreTaskUtils.preDownloadMicroApp(setting.optString("preload_appid"))
        }
      }
    }

    isInit = true
  }

  /**
   * Checks in order: the app is a game, "open" equals 1, the app is not blacklisted, and the user
   * is logged in. The first failing check logs its reason and returns false.
   */
  private fun isSupport(): Boolean {
    if (!appContext.appInfo.isGame()) {
      AppBrandLogger.i(TAG, "score task close, because the feature only support game")
      return false
    }

    val value = setting.optInt("open", 0)
    if (value != 1) {
      AppBrandLogger.i(TAG, "score task close, because setting close")
      return false
    }

    val blackListArray =
      appContext.getService(ApiPermissionManager::class.java).getBlackListJsonArray()
    // Matching entries start with "__score_task_" followed by underscore-separated tokens. For
    // example, "__score_task_a1_b2" yields ["a1", "b2"], and a token of "all" or the current app
    // id disables the feature.
    for (idx in 0..blackListArray.length()) {
      val blackValue = blackListArray.optString(idx)
      if (blackValue.startsWith("__score_task_")) {
        val appId = BdpAppInfoUtil.getInstance().getAppId()
        for (scoreTaskEntity in blackValue.split("__score_task_").get(1).split("_")) {
          if (scoreTaskEntity == "all" || scoreTaskEntity == appId) {
            AppBrandLogger.i(TAG, "score task close, because in blacklist")
            return false
          }
        }
      }
    }

    val userInfoManager = appContext.getService(UserInfoManager::class.java)
    if (!userInfoManager.hostClientUserInfo.isLogin) {
      AppBrandLogger.i(TAG, "score task close, because user not login")
      return false
    }

    return true
  }

  /** 显示浮窗 */
  fun showFloatView(activity: FragmentActivity, root: FrameLayout) {
    // init does nothing once it has succeeded, but isSupport is still evaluated on every call.
    if (!isInit) init(activity, root)
    if (!isSupport()) return

    // The null check covers the case where init's posted creation of the float view has not
    // produced a helper.
    BdpPool.postMain {
      if (scoreFloatViewHelper == null) {
        AppBrandLogger.e(TAG, "scoreFloatViewHelper is null, not init")
        return@postMain
      }
      scoreFloatViewHelper?.showFloatView()
      pollingHelper?.start()

      ScoreTaskEvent.mpTaskTabShow(appContext)
      scoreFloatViewHelper?.setClickListen(
        object : View.OnClickListener {
          override fun onClick(view: View) {
            // Polling pauses and the animation stops for the whole time the task list is loading
            // and the dialog is shown.
            pollingHelper?.pause()
            scoreFloatViewHelper?.stopAnimation()
            ScoreTaskEvent.mpTaskTabClick(appContext)
            // There are two guards. The flag is set before the asynchronous load, so a second
            // click during loading returns here.
            if (scoreTaskDialogFragment != null) {
              if (scoreTaskDialogFragment!!.isShowing()) {
                AppBrandLogger.i(TAG, "scoreTaskDialogFragment is showing")
                return
              }
            }
            if (isTaskDialogShowing) {
              AppBrandLogger.i(TAG, "scoreTaskDialogFragment is showing")
              return
            }
            isTaskDialogShowing = true
            showLoadingDialog()

            TaskDataManager.getAllShowTaskDataList(
              appContext,
              object : TaskDataManager.RequestTaskListener {
                override fun onResult(
                  errCode: Int,
                  errMsg: String,
                  taskList: ArrayList<ScoreTask>
                ) {
                  // The loading dialog is hidden directly in the callback, while the remaining UI
                  // work is posted to the main thread.
                  hideLoadingDialog()
                  BdpPool.postMain {
                    // An empty list counts as failure whatever the errCode is; the flag is reset
                    // and polling resumes.
                    if (taskList.isEmpty()) {
                      isTaskDialogShowing = false
                      ScoreTaskUtils.showFailToast()
                      pollingHelper?.start()
                      AppBrandLogger.e(
                        TAG,
                        "getAllShowTaskDataList error, err_code:$errCode, $errMsg"
                      )
                      return@postMain
                    }
                    scoreTaskDialogFragment = ScoreTaskDialogFragment.showDialog(appContext, taskList)
                    // Dismissal clears the flag and the reference and restarts the polling that
                    // the click paused.
                    scoreTaskDialogFragment?.setCustomDismissListener(
                      object : DialogInterface.OnDismissListener {
                        override fun onDismiss(di: DialogInterface) {
                          isTaskDialogShowing = false
                          scoreTaskDialogFragment = null
                          pollingHelper?.start()
                        }
                      }
                    )
                  }
                }
              }
            )
          }
        }
      )
    }
  }

  /**
   * Does nothing when init stopped before creating the dialog.
   */
  fun showLoadingDialog() {
    loadingDialog?.showLoadingDialog()
  }

  fun hideLoadingDialog() {
    loadingDialog?.hideLoadingDialog()
  }

  fun destroy() {}

  companion object {
    /**
     * Log tag shared by every message in this class.
     */
    private const val TAG = "score_v2_ScoreTaskHelper"
  }
}
