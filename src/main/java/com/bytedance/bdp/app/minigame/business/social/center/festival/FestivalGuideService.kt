/*
 * Decides from the spring entrance settings whether a festival entrance float should appear, and
 * if so builds and shows it on the main thread. init calls checkSwitch first, and checkSwitch
 * fills iconUrl, centerLink and centerType as a side effect. init then hands those fields to
 * FestivalGuideHelper, so they hold values only after checkSwitch has run. show only forwards to
 * the helper and does nothing before init has created it.
 */
package com.bytedance.bdp.app.minigame.business.social.center.festival

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.welsato.android.h.parent.R
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings

class FestivalGuideService(val context: BdpAppContext) : ContextService<BdpAppContext>(context) {
  /**
   * Stays null until checkSwitch passes and the main-thread block in init has run, so show does
   * nothing before that.
   */
  var mHelper: FestivalGuideHelper? = null

  @JvmField
  var iconUrl: String? = null
  @JvmField
  var centerLink: String? = null
  @JvmField
  var centerType: String? = null


  fun init(rootLayout: FrameLayout) {
    if (!checkSwitch()) {
      return
    }
    BdpPool.runOnMain {
      val view : LuckyBagFloatLayout = LayoutInflater.from(context.applicationContext).inflate(R.layout.microapp_m_lucky_bag, null, false) as LuckyBagFloatLayout
      // The non-null assertions rely on checkSwitch having just set all three fields, and it
      // returns true only when each is non-empty.
      mHelper = FestivalGuideHelper(rootLayout,view,FestivalViewStatus.RIGHT, 1f/3f,context,AbsFloatViewDelegate.Property(), centerType!!, centerLink!!, iconUrl!!)
      show()
    }
  }

  fun show() {
    mHelper?.show()
  }

  /**
   * Reads the spring entrance config and decides whether the festival entrance should be shown.
   */
  private fun checkSwitch(): Boolean {
    // Defaults to 0 and is compared against the configured start and end times below.
    val now = SettingsHelper2.getCurrentTime(context.applicationContext, 0L)
    val settings = SettingsHelper2.getSettingsJson(context.applicationContext, Settings.BDP_SPRING_ENTRANCE_CONFIG)
    try {
      val startTime = settings.optLong(Settings.BdpSpringEntranceConfig.START_TIME.toString(), 0L)
      val endTime = settings.optLong(Settings.BdpSpringEntranceConfig.END_TIME.toString(), 0L)
      val switch = settings.optInt(Settings.BdpSpringEntranceConfig.SWITCH.toString(), 0)
      val enableWhiteList = settings.optInt(Settings.BdpSpringEntranceConfig.ENABLE_WHITE_LIST.toString(), 0)
      val hasWhiteListApiPermission = context.getService(PermissionService::class.java).hasWhiteListApiPermission("_hasFestivalEntrance")
      val isApiInBlockList = context.getService(PermissionService::class.java).isApiInBlockList("_noFestivalEntrance")
      centerLink = settings.optString(Settings.BdpSpringEntranceConfig.CENTER_LINK.toString(), "")
      centerType = settings.optString(Settings.BdpSpringEntranceConfig.CENTER_TYPE.toString(), "")
      iconUrl = settings.optString(Settings.BdpSpringEntranceConfig.ICON_URL.toString(), "")
      // With startTime 100, endTime 200 and now 150, the range check passes; if both times are
      // missing, the range is 0..0 and only now equal to 0 passes. The white list applies only
      // when enableWhiteList is 1, while any block-list hit always hides the entrance.
      return (now in startTime..endTime) && switch != 0 && !isApiInBlockList && (enableWhiteList != 1 || hasWhiteListApiPermission) && !TextUtils.isEmpty(centerLink) && !TextUtils.isEmpty(centerType) && !TextUtils.isEmpty(iconUrl)
    } catch (_: Exception) {
      return false
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  companion object
}
