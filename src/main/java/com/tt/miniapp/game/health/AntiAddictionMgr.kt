/*
 * Runs a mini-game's anti-addiction flows: real-name verification through the verify input dialog,
 * and suspend dialogs that stop play. authenticateRealName first fetches the host user and only
 * then shows the verify dialog. showSuspendDialog shows either that dialog or an exit-only prompt.
 * Both dialogs set the shared dialogShowing flag before they show and clear it on dismiss, and
 * interceptResume reports that flag. submitVerifyInfo posts the card number and name as JSON and
 * hands the outcome to its callback on the main thread.
 */
package com.tt.miniapp.game.health

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.tt.miniapp.game.health.ui.AbsDialog
import com.tt.miniapp.game.health.ui.dialog.PromptDialog
import com.tt.miniapp.game.health.ui.dialog.verifyinput.VerifyInputDialog
import com.tt.miniapp.game.health.util.HealthUtil
import com.tt.miniapp.game.health.verify.VerifyCallback
import com.tt.miniapp.manager.HostUserInfoHolder
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapphost.util.AnimationUtils2
import com.welsato.android.h.parent.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * A mini-game's anti-addiction manager: the user's real-name verification (the verify dialog,
 * submitted to the platform's `/api/apps/health/verify`) and the dialogs that suspend play; while
 * one of its dialogs shows, the game is not resumed.
 */
class AntiAddictionMgr(appContext: BdpAppContext) : GameHealthService(appContext) {

    /** The game that the anti-addiction rules apply to. */
    class AntiConfig(@JvmField val appId: Long)

    /**
     * Only the digits of the app id are kept before parsing, so "tt12ab34" gives 1234. A null id,
     * an id with no digits, or one too long for a Long gives 0.
     */
    val antiConfig = AntiConfig(appContext.appInfo.appId?.filter { it.isDigit() }?.toLongOrNull() ?: 0L)

    /**
     * Volatile, so a read of this flag from any thread sees the latest show or dismiss.
     */
    @Volatile
    private var dialogShowing = false

    fun getCurrentActivity(): FragmentActivity? = appContext.currentActivity as? FragmentActivity

    /** True while a dialog of this manager holds the game. */
    fun interceptResume(): Boolean = dialogShowing

    override fun authenticateRealName(onResult: (Int, String?) -> Unit) {
        appContext.getService(UserInfoManager::class.java).fetchHostClientUserInfo(object : UserInfoManager.UserInfoCallback {
            override fun onFetched(userInfo: HostUserInfoHolder.HostClientUserInfo) {
                val activity = getCurrentActivity()
                when {
                    // The checks run in this order, so a logged-out user gets 21100 even when
                    // there is no activity. 21112 is only reached when the user is logged in and
                    // the current activity is missing or not a FragmentActivity.
                    !userInfo.isLogin -> onResult(21100, null)
                    activity == null -> onResult(21112, null)
                    else -> showVerify(activity, userInfo.userId.orEmpty(), "api",
                        AnimationUtils2.getString(R.string.microapp_g_health_vi_btn_cancel), onResult)
                }
            }
        })
    }

    /**
     * cmd 1: play stops until the user verifies the real name (leaving exits the game); cmd 2:
     * play stops with the extra's title and content, and the only way on is to exit the game.
     */
    override fun showSuspendDialog(cmd: Int, extra: JSONObject, onResult: (Int) -> Unit) {
        val activity = getCurrentActivity()
        when {
            // The cmd is checked before the activity, so cmd 3 gets 20000 even with no activity.
            cmd != 1 && cmd != 2 -> onResult(20000)
            activity == null -> onResult(CODE_NOT_SUPPORTED)
            cmd == 1 -> {
                // The verification's own outcome is discarded here. CODE_OK is reported as soon as
                // the dialog is shown, not when the user finishes.
                showVerify(activity, extra.optString("uid"), extra.optString("from", "duration"), null) { _, _ -> }
                onResult(CODE_OK)
            }
            else -> {
                // This is set before the prompt shows and cleared by runOnDismiss, so the game
                // stays held until the prompt closes.
                dialogShowing = true
                PromptDialog.newInst(extra.optString("title"), extra.optString("content"),
                    AnimationUtils2.getString(R.string.microapp_g_health_vg_btn_exit), null, 0)
                    .clickLeft(AbsDialog.LeftBtnListener { dialog ->
                        dialog.dismissAllowingStateLoss()
                        // The current activity is looked up again at click time rather than
                        // reusing the one captured above.
                        appContext.getService(HealthUtil::class.java).exitMiniGame(getCurrentActivity())
                    })
                    .runOnDismiss { dialogShowing = false }
                    .show(activity)
                onResult(CODE_OK)
            }
        }
    }

    private fun showVerify(activity: FragmentActivity, uid: String, from: String, btnLTxt: CharSequence?,
                           onResult: (Int, String?) -> Unit) {
        dialogShowing = true
        val dialog = VerifyInputDialog.newInst(appContext, uid, btnLTxt, from, 0)
        // The dialog records the server's answer in mVerifiedRespCode. Null, when no answer was
        // recorded, gives 21101. Zero gives CODE_OK. Any other code becomes 21111 with that code
        // in the message, so 5 gives "verify failed: 5".
        dialog.runOnDismiss {
            dialogShowing = false
            when (val code = dialog.mVerifiedRespCode) {
                null -> onResult(21101, null)
                0 -> onResult(CODE_OK, null)
                else -> onResult(21111, "verify failed: $code")
            }
        }.show(activity)
    }

    /**
     * Submits the user's id card number and name; the platform answers {"err_no": 0} when they
     * match, else its err_no and err_tips. Asks on the calling thread, answers on the main thread.
     */
    fun submitVerifyInfo(uid: String?, card: String, name: String, from: String?, verifyCallback: VerifyCallback) {
        // The caller's callback is wrapped so both outcomes are posted to the main thread, while
        // getScene is read directly on the calling thread.
        val callback = object : VerifyCallback {
            override fun onFailed(code: Int, msg: String?) = MainThreadRunner.runOnMainThread { verifyCallback.onFailed(code, msg) }
            override fun onSuccess() = MainThreadRunner.runOnMainThread { verifyCallback.onSuccess() }
            override fun getScene(): String = verifyCallback.scene
        }
        val body = JSONObject().put("app_id", appContext.appInfo.appId).put("uid", uid ?: "")
            .put("id_card", card).put("name", name).put("scene", callback.scene).put("from", from ?: "")
        try {
            // The host comes from a system property, falling back to the requester's default.
            // Trailing slashes are trimmed, so a host with or without a final "/" yields a single
            // slash before the path.
            val url = System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL)
                .trimEnd('/') + "/api/apps/health/verify"
            val connection = URL(url).openConnection() as HttpURLConnection
            val answer = try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                // A non-200 status reports -1 with the status in the message and returns, and the
                // finally still disconnects.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    callback.onFailed(-1, "http ${connection.responseCode}")
                    return
                }
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            } finally {
                connection.disconnect()
            }
            // A missing err_no counts as -1, so an answer without it is a failure.
            val errNo = answer.optInt("err_no", -1)
            if (errNo == 0) callback.onSuccess() else callback.onFailed(errNo, answer.optString("err_tips"))
        } catch (e: Exception) {
            BdpLogger.e("AntiAddictionMgr", "submitVerifyInfo", e)
            // Any exception, from building the URL, connecting, writing, reading or parsing the
            // JSON, is reported as -1 with its message.
            callback.onFailed(-1, e.message ?: "network error")
        }
    }
}
