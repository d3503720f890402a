/*
 * Shows a brief, centered, non-cancelable dialog that animates a "+N" gold amount. Awards that
 * arrive while a dialog is showing are merged into one follow-up dialog. The object's two fields
 * are shared by every caller: the busy flag blocks new dialogs, and the pending total collects
 * what arrives in the meantime. A delayed main-thread task closes each dialog after 1250 ms,
 * clears the flag and shows any pending total.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R
import com.tt.miniapp.dialog.TouchDialog

/**
 * 新增gold的效果
 */
public object ScoreGoldGrantUtil {
        /**
         * Gold received while a dialog was up. For example, awards of 5 and 3 arriving during a
         * +10 dialog leave 8 here, which is shown next as +8.
         */
        private var nextGoldNum = 0L
        private var isShowGoldDialog = false

        public fun showGoldGrantDialog(appContext: BdpAppContext, activity: Activity?, goldNum: Long){
            if (activity == null) {
                return
            }
            if (isShowGoldDialog) {
                // 连续获得多个金币，则记录一下，等上一次动画完成后，直接补发一次动画
                nextGoldNum += goldNum
                return
            }
            // This is set before the dialog is built, so any call that comes before the timer
            // fires only adds to the pending sum.
            isShowGoldDialog = true
            val contentView = LayoutInflater.from(activity).inflate(R.layout.microapp_m_dialog_score_gold_reward, null, false)
            val rewardImage = contentView.findViewById<ImageView>(R.id.microapp_m_score_gold_reward_image)
            val animation = AnimationUtils.loadAnimation(activity, R.anim.microapp_g_score_gold)
            rewardImage.animation = animation
            rewardImage.animation.start()
            val goldCountText = contentView.findViewById<TextView>(R.id.microapp_m_score_gold_count_text)
            goldCountText.text = "+$goldNum"
            val goldRewardDialog = TouchDialog(activity, R.style.microapp_m_DialogTheme)
            val params = FrameLayout.LayoutParams(
                UIUtils.dip2Px(activity, 144f).toInt(),
                UIUtils.dip2Px(activity, 157f).toInt()
            )
            params.gravity = Gravity.CENTER
            goldRewardDialog.addContentView(contentView, params)
            goldRewardDialog.setCancelable(false)
            val window = goldRewardDialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.microapp_m_NoAnimationDialog)
            }
            goldRewardDialog.setCanceledOnTouchOutside(false)
            // If the activity is finishing, no dialog is shown, but the timer below still runs and
            // clears the busy flag.
            if (!activity.isFinishing) {
                goldRewardDialog.show()
            }
            BdpPool.postMain(1250) {
                goldRewardDialog.dismiss()
                isShowGoldDialog = false
                if (nextGoldNum != 0L) {
                    showGoldGrantDialog(appContext, activity, nextGoldNum)
                    // This is reset after the call. The flag is already false at that point, so
                    // the call shows the sum rather than adding it back here.
                    nextGoldNum = 0L
                }
            }
        }
    }
