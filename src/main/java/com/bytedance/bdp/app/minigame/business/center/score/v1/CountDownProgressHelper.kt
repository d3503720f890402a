/*
 * Drives a circular countdown float view that advances one progress step per second, then holds a
 * waiting text for five seconds before the next round. A single Handler runnable carries the whole
 * loop and reposts itself only while mState is 1. start and stop switch that state, and they are
 * called from the activity resume and pause callbacks registered in init. Each start fetches
 * counts on a worker thread and posts the result back to the handler. The result rewrites the run
 * and wait texts, and only then is the runnable posted, so ticking begins after the reply or
 * failure.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.CircleCountDownView
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.ClickListener
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.network.BdpAppNet
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.util.ResUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.welsato.android.h.parent.R
import com.tt.miniapp.AppbrandConstant
import com.tt.miniapp.base.activity.ActivityServiceInterface
import com.tt.miniapphost.AppBrandLogger

import org.json.JSONObject

class CountDownProgressHelper(
    activity: Activity,
    private val appContext: BdpAppContext,
    root: FrameLayout,
    private val circleView: CircleCountDownView,
    property: AbsFloatViewDelegate.Property,
    listener: ClickListener,
    private val needRequest: Boolean,
    totalProgress: Int,
    textForRun: String?,
    textForWaite: String?,
    textCenterY: Float,
    bitmap: Bitmap,
    bitMapLeft: Float,
    bitMapTop: Float
) : AbsFloatViewDelegate<CircleCountDownView>
    (root, circleView, property) {

    // 3: counting down, 4: finished and waiting before the next round
    private var mShowState = 3

    /**
     * Length of the waiting phase in milliseconds; with one tick per 1000 ms the wait lasts five
     * ticks.
     */
    private val mPauseTotalTime = 5000

    /**
     * Any non-positive total falls back to 300 steps, so a full round takes that many seconds.
     */
    private val mTotalProgress = if (totalProgress <= 0) 300 else totalProgress

    private var mTextForRun: String =
        if (TextUtils.isEmpty(textForRun)) ResUtils.getString(R.string.microapp_g_gold_text_lottery) else textForRun!!

    private var mTextForWaite: String =
        if (TextUtils.isEmpty(textForWaite)) ResUtils.getString(R.string.microapp_g_gold_text_count) else textForWaite!!

    /**
     * Milliseconds spent in the waiting phase so far; reset to 0 when a new round begins.
     */
    private var mPauseTime = 0
    private var mCurProgress = 0
    /**
     * 0 before the first start, 1 while running, 2 after stop; only 1 lets the runnable repost
     * itself.
     */
    private var mState = 0
    private val mTitleBarHeight: Int
    private var mIsInit = false
    /**
     * Set once a reply shows no counts left; while it is true and needRequest is false, updateText
     * skips the network call. It starts false, so the first update always requests.
     */
    private var mNoLottery = false

    private val handler = Handler()
    /**
     * Reposts first, and only while mState is 1, so a stop ends the chain at the next run.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (mState == 1) {
                handler.postDelayed(this, 1000)
            }
            if (mShowState == 3) {
                // With 300 steps, a tick at 298 shows 298 and moves to 299; the next shows 299 and
                // reaches 300; the tick after that takes the else branch and switches to the wait
                // text.
                if (mCurProgress < mTotalProgress) {
                    circleView.setProgressAndText(mCurProgress, mTextForRun)
                    mCurProgress += 1
                } else {
                    mCurProgress = mTotalProgress
                    mShowState = 4
                    circleView.setProgressAndText(mCurProgress, mTextForWaite)
                }
                // Refreshes the counts one step before the end without reposting the runnable,
                // since immediateUpdate is false.
                if (mTotalProgress - mCurProgress == 1) {
                    updateText(false)
                }
            } else {
                mPauseTime += 1000
                // Five ticks of 1000 ms reach 5000, then progress restarts at 0 with the run text.
                if (mPauseTime >= mPauseTotalTime) {
                    mPauseTime = 0
                    mCurProgress = 0
                    mShowState = 3
                    circleView.setProgressAndText(mCurProgress, mTextForRun)
                }
            }
        }
    }

    /**
     * Base texts kept before updateText appends counts to mTextForRun and mTextForWaite, so each
     * reply rebuilds from them rather than stacking suffixes.
     */
    private val textRun = mTextForRun
    private val textWait = mTextForWaite


    init {
        circleView.setBitMap(bitmap, bitMapLeft, bitMapTop)
        circleView.setTotalProgress(mTotalProgress)
        circleView.setTextAndPosition(mTextForRun, textCenterY)
        circleView.setClickListener(listener)
        mTitleBarHeight = UIUtils.getTitleBarHeight(appContext.applicationContext, appContext.appInfo.isLandScape)
        // Registers this helper so the activity's resume and pause call start and stop.
        appContext.getService(ActivityServiceInterface::class.java).registerActivityLifecycleCallbacks(this)
        bindMoveWithChildView(circleView)
        // only the top edge is moved below the title bar, the other edges keep their values
        val area = attachArea
        attachArea = area.copy(area.component1(), area.component2(), mTitleBarHeight.toFloat(), area.component4())
    }

    fun start() {
        AppBrandLogger.i("CountDownHelper", "start countdown")
        // A second start while running does nothing; otherwise pending ticks are dropped, and the
        // runnable is posted again only from the updateText callbacks.
        if (mState == 1) return
        mState = 1
        handler.removeCallbacks(runnable)
        updateText(true)
    }

    fun stop() {
        AppBrandLogger.i("CountDownHelper", "pause countdown")
        // State 2 keeps the runnable from reposting itself.
        mState = 2
        handler.removeCallbacks(runnable)
    }

    override fun onActivityResumed(activity: Activity) {
        start()
    }

    override fun onActivityPaused(activity: Activity) {
        stop()
    }

    fun updateText(immediateUpdate: Boolean) {
        // Shortcut when no request is wanted and the counts are known to be used up: shows the
        // view once and restarts ticking with the current texts.
        if (!needRequest && mNoLottery) {
            if (!mIsInit) {
                mIsInit = true
                BdpThreadUtil.runOnUIThread(object : Runnable {
                    override fun run() {
                        circleView.visibility = View.VISIBLE
                    }
                })
            }
            if (immediateUpdate) {
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
            return
        }
        this.getLotteryInfo(object : RequestResult {
            override fun onSuccess(maxCount: Int, usedCount: Int, totalCount: Int, playTime: Int) {
                // No counts left gives the plain texts. Otherwise, with total 3 and used 1, the
                // run text gets "×2" and the wait text "+1"; a non-positive difference keeps the
                // plain run text.
                if (maxCount <= usedCount) {
                    mTextForRun = textRun
                    mTextForWaite = textWait
                    mNoLottery = true
                } else {
                    mTextForWaite = "${textWait}+1"
                    val count: Int = totalCount - usedCount
                    if (count > 0) {
                        mTextForRun = "${textRun}×$count"
                    } else {
                        mTextForRun = textRun
                    }
                    mNoLottery = false
                }

                // Only the first result makes the view visible, and it does so on the UI thread.
                if (!mIsInit) {
                    mIsInit = true
                    BdpThreadUtil.runOnUIThread(object : Runnable {
                        override fun run() {
                            circleView.setText(mTextForRun)
                            circleView.visibility = View.VISIBLE
                        }
                    })
                }
                if (immediateUpdate) {
                    if (mTotalProgress != 0) {
                        // Aligns the local step with the reported play time: with 300 steps, play
                        // time 650 gives 50; a current step of 10 jumps to 50, while 40 stays
                        // because it is within 30.
                        val progress = playTime % mTotalProgress
                        if (Math.abs(progress - mCurProgress) > 30) {
                            mCurProgress = progress
                        }
                    }
                    // Removing first keeps a single chain of ticks rather than two.
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                }
            }

            override fun onFail() {
                // On failure the plain texts return, and mNoLottery keeps its previous value.
                mTextForRun = textRun
                mTextForWaite = textWait
                if (!mIsInit) {
                    mIsInit = true
                    BdpThreadUtil.runOnUIThread(object : Runnable {
                        override fun run() {
                            circleView.setText(mTextForRun)
                            circleView.visibility = View.VISIBLE
                        }
                    })
                }
                if (immediateUpdate) {
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                }
            }
        })
    }

    /**
     * The request runs on the worker thread, and the listener is called on the handler's thread,
     * so its fields are only touched there.
     */
    private fun getLotteryInfo(listener: RequestResult) {
        BdpThreadUtil.runOnWorkThread(object : Runnable {
            override fun run() {
                try {
                    // Parameters are appended with "&", which assumes the base URL already has a
                    // query part.
                    var url =
                        AppbrandConstant.SnssdkAPI.getInst().getUrl()
                    val sb = StringBuilder(url)
                    sb.append("&source=").append("sdk")
                    sb.append("&game_id=").append(appContext.appInfo.appId)
                    sb.append("&aid=").append(BdpAppInfoUtil.getInstance().getAppId())
                    url = sb.toString()
                    val headerArray = HashMap<String, String>()
                    headerArray.put("content-type", "application/json")

                    val bdpResponse: BdpResponse =
                        BdpAppNet.get(BdpManager.getInst().getService(BdpContextService::class.java).hostApplication, url, headerArray)
                    if (!TextUtils.isEmpty(bdpResponse.stringBody)) {
                        val body = bdpResponse.stringBody
                        val jsonObject = JSONObject(body)
                        // A missing status_code reads as -1 and counts as failure; only 0 is
                        // success.
                        val status_code = jsonObject.optInt("status_code", -1)
                        if (status_code == 0) {
                            val js = jsonObject.optJSONObject("data")
                            // Missing fields default to 0 used, 5 max, 0 total and 0 play time.
                            val usedCount = js.optInt("used_lottery_changes", 0)
                            val maxCount = js.optInt("max_lottery_changes", 5)
                            val totalCount = js.optInt("total_lottery_changes", 0)
                            val playTime = js.optInt("play_time", 0)
                            handler.post { listener.onSuccess(maxCount, usedCount, totalCount, playTime) }
                        } else {
                            handler.post { listener.onFail() }
                        }
                    } else {
                        handler.post { listener.onFail() }
                    }
                } catch (e: Exception) {
                    // Any exception in building, fetching or parsing goes to onFail on the handler
                    // thread.
                    handler.post { listener.onFail() }
                }
            }
        })
    }

    /**
     * Callback for getLotteryInfo; both methods run on the handler's thread.
     */
    interface RequestResult {
        fun onSuccess(maxCount: Int, usedCount: Int, totalCount: Int, playTime: Int)
        fun onFail()
    }

    companion object {
        const val SHOW = 1
    }
}
