/*
 * Follows an official Aweme account for a game and picks one of three flows from the "type" value
 * stored under the key bdp_awe_follow_experiment. Type 1 checks the follow state and shows
 * FollowDialog if the account is not followed. Type 2 checks the state and follows directly. Any
 * other value, including missing settings, opens the user profile. Each call overwrites the uid,
 * secUid, callback flag and listener fields that the asynchronous callbacks and
 * followAwemeAccountForDialog read later, so a second call before the first ends redirects its
 * results. Start, state and result are reported through DragEventReporter.
 */
package com.tt.miniapp.game.follow

import android.app.Activity
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeService
import com.bytedance.bdp.appbase.service.protocol.aweme.FollowAwemeModel
import com.bytedance.bdp.appbase.service.protocol.hostRelated.AwemeFollowService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.aweme.BdpAwemeService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.FollowAwemeCallback
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.settings.config.SettingsConfigReader

class AwemeFollowServiceImpl(context: BdpAppContext) : AwemeFollowService(context) {

    /**
     * When false, a failure does not reach the listener. It is turned into onSuccess(null), and
     * follow results are passed as null.
     */
    @JvmField
    var mHasCallback = false
    /**
     * These are set only in followAwemeOfficialAccount. Reading them in
     * followAwemeAccountForDialog before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var mUid: String
    private lateinit var mSecUid: String
    val mGameId: String?
    val mGameName: String?
    @JvmField
    val context: BdpAppContext

    /**
     * appId and appName are read once here and reused in every event report.
     */
    init {
        this.context = context
        mGameId = context.appInfo.appId
        mGameName = context.appInfo.appName
    }

    override fun followAwemeOfficialAccount(activity: Activity, awemeModel: FollowAwemeModel, listener: AwemeFollowService.FollowAwemeOfficialAccountListener?) {
        mUid = awemeModel.uid
        mSecUid = awemeModel.secUid
        mHasCallback = awemeModel.hasFollowedCallback
        // The protocol allows no listener: the follow still runs, and its outcome goes nowhere.
        mListener = listener ?: object : AwemeFollowService.FollowAwemeOfficialAccountListener {
            override fun onFailure(msg: String) {}
            override fun onSuccess(hasFollowed: Boolean?) {}
        }
        DragEventReporter.reportFollowStart(context, true, mGameId, mGameName)
        // A missing settings object, or a missing or non-integer "type", leaves 0. That selects
        // the profile flow.
        var type: Int = 0
        val jsonObject = SettingsConfigReader.getJsonObject(getSettingsKey())
        if (jsonObject != null) {
            type = jsonObject.optInt("type", 0)
        }
        when (type) {
            1 -> {
                followWithDialog(activity, awemeModel)
            }
            2 -> {
                followViaAccountInfo(activity, awemeModel)
            }
            else -> {
                followByOpeningProfile(activity, awemeModel)
            }
        }
    }


    /**
     * 打开抖音用户关注页
     */
    private fun followByOpeningProfile(activity: Activity, followModel: FollowAwemeModel) {
        // Opens the profile with follow enabled. Both outcomes report a result event before the
        // listener is called.
        context.getService(AwemeService::class.java).openAwemeUserProfile(activity, followModel.uid, followModel.secUid, true, object : FollowAwemeCallback {

            override fun onFailure(code: Int, msg: String?) {
                DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, false)
                if (mHasCallback) {
                    // A null message is reported as "unknown".
                    mListener.onFailure(msg ?: "unknown")
                } else {
                    mListener.onSuccess(null)
                }
            }

            override fun onFollowAwemeResult(hasFollowed: Boolean?) {
                DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, hasFollowed)
                // The follow state reaches the listener only when the callback flag is set.
                mListener.onSuccess(if (mHasCallback) hasFollowed else null)
            }
        })
    }

    /**
     * 先查询是否已经关注，未关注则直接关注
     */
    private fun followViaAccountInfo(activity: Activity, followModel: FollowAwemeModel) {
        val awemeService = BdpManager.getInst().getService(BdpAwemeService::class.java)
        awemeService.getAwemeOfficialAccountInfo(followModel.uid, followModel.secUid, object : BdpAwemeService.GetAwemeOfficialAccountInfoListener {
            override fun onResponse(info: BdpAwemeService.AwemeOfficialAccountInfo?) {
                if (info != null) {
                    DragEventReporter.reportFollowedState(context, true, mGameId, mGameName, info.mHasFollowed)
                    if (!info.mHasFollowed) {
                        // A state of 1 or 2 counts as followed, and only then is the success
                        // dialog shown. Any other state is reported as not followed.
                        awemeService.followAwemeAccountWithOutJump(followModel.uid, followModel.secUid, 1, -1, -1, null, -1, null, object : BdpAwemeService.FollowStatusListener {
                            override fun onFollow(state: Int) {
                                val followSucc = state == 1 || state == 2
                                if (followSucc) {
                                    showFollowSuccessDialog(activity)
                                }
                                DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, followSucc)
                                mListener.onSuccess(if (mHasCallback) followSucc else null)
                            }
                        })
                    } else {
                        // An account that is already followed is treated as a successful follow:
                        // the dialog is shown and the result is true.
                        showFollowSuccessDialog(activity)
                        DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, true)
                        mListener.onSuccess(if (mHasCallback) true else null)
                    }
                } else {
                    // Missing account info is reported as a failed follow.
                    DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, false)
                    if (mHasCallback) {
                        mListener.onFailure("can't get official account info.")
                    } else {
                        mListener.onSuccess(null)
                    }

                }
            }
        }
        )
    }

    /**
     * 先查询是否已经关注，未关注则展示关注弹窗
     */
    private fun followWithDialog(activity: Activity, followModel: FollowAwemeModel) {
        // If the service is absent, nothing runs and the listener is never called. On the
        // not-followed path this method does not call the listener either;
        // followAwemeAccountForDialog reports the result when it runs.
        val awemeService = BdpManager.getInst().getService(BdpAwemeService::class.java)
        awemeService?.getAwemeOfficialAccountInfo(followModel.uid, followModel.secUid, object : BdpAwemeService.GetAwemeOfficialAccountInfoListener {
            override fun onResponse(info: BdpAwemeService.AwemeOfficialAccountInfo?) {
                if (info != null) {
                    DragEventReporter.reportFollowedState(context, true, mGameId, mGameName, info.mHasFollowed)
                    if (!info.mHasFollowed) {
                        // The dialog is given this service, and it is created and shown on the UI
                        // thread.
                        BdpThreadUtil.runOnUIThread(object : Runnable {
                            override fun run() {
                                FollowDialog(activity, info.mName, info.mAvatar, this@AwemeFollowServiceImpl).show()
                                DragEventReporter.reportDialogShow(context, true, mGameId, mGameName)
                            }
                        })

                    } else {
                        showFollowSuccessDialog(activity)
                        DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, true)
                        mListener.onSuccess(if (mHasCallback) true else null)
                    }
                } else {
                    DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, false)
                    if (mHasCallback) {
                        mListener.onFailure("can't get official account info.")
                    } else {
                        mListener.onSuccess(null)
                    }
                }
            }
        })
    }

    /**
     * The dialog is posted to the UI thread so the service callbacks can call this method on
     * whatever thread they run.
     */
    fun showFollowSuccessDialog(activity: Activity) {
        BdpThreadUtil.runOnUIThread(ShowDialogRunnable(activity))
    }

    /**
     * Uses mUid and mSecUid from the most recent followAwemeOfficialAccount call. It applies the
     * same state 1 or 2 success rule as the direct flow.
     */
    fun followAwemeAccountForDialog(activity: Activity) {
        val awemeService = BdpManager.getInst().getService(BdpAwemeService::class.java)
        awemeService?.followAwemeAccountWithOutJump(mUid, mSecUid, 1, -1, -1, null, -1, null, object : BdpAwemeService.FollowStatusListener {
            override fun onFollow(state: Int) {
                val followSucc = state == 1 || state == 2
                if (followSucc) {
                    showFollowSuccessDialog(activity)
                }
                DragEventReporter.reportFollowResult(context, true, mGameId, mGameName, followSucc)
                mListener.onSuccess(if (mHasCallback) followSucc else null)
            }
        })
    }

    private class ShowDialogRunnable(private val activity: Activity) : Runnable {
        override fun run() {
            FollowSuccessDialog(activity).show()
        }
    }

    companion object {
        /**
         * lazyOf wraps a value that already exists, so getSettingsKey returns this key with no
         * deferred work.
         */
        private val sTestSettingsKey = lazyOf("bdp_awe_follow_experiment")

        fun getSettingsKey() = sTestSettingsKey.value
    }

    /**
     * Replaced at the start of every followAwemeOfficialAccount call. Callbacks still pending from
     * an earlier call report to the newest listener.
     */
    lateinit var mListener: AwemeFollowService.FollowAwemeOfficialAccountListener
}
