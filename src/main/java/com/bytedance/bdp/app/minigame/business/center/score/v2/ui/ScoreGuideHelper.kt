/*
 * Shows a one-time guide overlay beside the score float view for a logged-in user, then records
 * that the user has seen it. An IO task checks the login and the stored show count, then inflates
 * the layout. It then posts to the main thread to attach, position and time out the view. The
 * overlay is kept only while the float view is showing; otherwise it is removed and nothing is
 * saved. The stored value is one JSON object under a fixed key, mapping encoded user ids to
 * counts.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.welsato.android.h.parent.R
import com.tt.miniapp.storage.MiniAppStorage
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.util.EnvironmentUtil
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.miniapphost.util.ClockUtil
import org.json.JSONObject

public class ScoreGuideHelper(public val bdpAppContext: BdpAppContext, public val rootLayout: FrameLayout, public val scoreFloatView: ScoreFloatViewHelper) {
        public var mGuideView: View? = null
        public var mImageView: ImageView? = null

        // 展示游戏引导浮层
        public fun showGuideView() {
            // This runs on an IO thread because it reads storage. All view changes are posted to
            // the main thread below.
            BdpPool.execute(BdpTask.TaskType.IO) {
                val userInfo = bdpAppContext.getService(UserInfoManager::class.java).hostClientUserInfo
                if ((!userInfo.isLogin) || TextUtils.isEmpty(userInfo.userId)) {
                    return@execute
                }
                val usSpDataName = "MiniAppSpData"
                val spDataScoreShowKey = "score_guide_show"
                var spValue: String? = null
                // The stored-count check is skipped only when the app is a local test and the
                // build is debug. In that case the guide can show on every call.
                if (!bdpAppContext.appInfo.isLocalTest || !EnvironmentUtil.isDebug()) {
                    spValue = MiniAppStorage.getValue(usSpDataName, spDataScoreShowKey, "")
                    if (!TextUtils.isEmpty(spValue)) {
                        val JSONObject = JSONObject(spValue)
                        // A user with no entry yields 0, so the guide can show.
                        val showTimes = JSONObject.optInt(ClockUtil.encode(userInfo.userId) ?: "", 0)
                        if (showTimes > 0) {
                            //这人已经显示过浮层了，不能再显示
                            return@execute
                        }
                    }
                }
                // This stops a second overlay from being added while the current one is visible.
                if (mGuideView != null && mGuideView!!.isShown) {
                    return@execute
                }
                mGuideView = LayoutInflater.from(bdpAppContext.applicationContext).inflate(R.layout.microapp_m_score_guide, null)
                mGuideView?.let { guideView ->
                    mImageView = guideView.findViewById(R.id.close_button)
                    BdpPool.postMain{
                        mImageView?.setOnClickListener({ hideGuideView() })
                        // Added hidden. It becomes visible only when the float view is showing;
                        // otherwise it is removed again and nothing is recorded.
                        guideView.visibility = View.GONE
                        rootLayout.addView(mGuideView)
                        val infoParams = guideView.layoutParams as FrameLayout.LayoutParams
                        if (scoreFloatView.isShowFloatView()) {
                            val floatViewRect: Rect = scoreFloatView.getPosition()
                            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            infoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            infoParams.gravity = Gravity.END
                            // This places the overlay 2 dp above the float view's bottom edge. For
                            // example, a bottom of 300 px at 3x density gives a top margin of 294
                            // px.
                            infoParams.topMargin = floatViewRect.bottom - AnimationUtils2.dip2Px(bdpAppContext.applicationContext, 2f).toInt()
                            infoParams.rightMargin = AnimationUtils2.dip2Px(bdpAppContext.applicationContext, 25f).toInt()
                            guideView.visibility = View.VISIBLE
                            // The overlay hides itself after 3 seconds; the close button can end
                            // it sooner.
                            BdpPool.postMain(3000) { hideGuideView() }

                            //这个弹窗应该只显示1次
                            if (!bdpAppContext.appInfo.isLocalTest || !EnvironmentUtil.isDebug()) {
                                // This merges into the JSON read earlier, so entries for other
                                // users are kept.
                                val oldDataJson = if (TextUtils.isEmpty(spValue)) {
                                    JSONObject()
                                } else {
                                    JSONObject(spValue!!)
                                }
                                oldDataJson.putOpt(ClockUtil.encode(userInfo.userId) ?: "", 1)
                                MiniAppStorage.putValue(usSpDataName, spDataScoreShowKey, oldDataJson.toString())
                            }
                        } else {
                            // The float view is not showing, so the hidden overlay is detached
                            // without recording a show, and a later call may try again.
                            rootLayout.removeView(guideView)
                        }
                    }
                }
            }
        }

        /**
         * This does nothing when no overlay is held. Otherwise it detaches the overlay and clears
         * the reference, so that showGuideView can inflate a new one.
         */
        public fun hideGuideView() {
            if (mGuideView != null) {
                mGuideView!!.visibility = View.GONE
                rootLayout.removeView(mGuideView)
                mGuideView = null
            }
        }

        companion object
    }
