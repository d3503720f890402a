package com.tt.miniapp.titlemenu

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.uicomponents.titlemenu.item.AboutMenuItem
import com.bytedance.bdp.appbase.uicomponents.titlemenu.item.IMenuItem
import com.bytedance.bdp.appbase.uicomponents.titlemenu.item.MenuItemActionListener
import com.bytedance.bdp.appbase.uicomponents.titlemenu.item.MenuItemAdapter
import com.bytedance.bdp.appbase.uicomponents.titlemenu.item.SettingsMenuItem
import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView
import com.tt.miniapp.about.MicroAppSubjectInfoActivity
import com.tt.miniapp.permission.PermissionSettingActivity

/**
 * The title bar's more menu: a dialog at the bottom of the app's screen with its entries, about
 * (the app's subject page) and settings (its permissions); an entry's click closes the menu and
 * opens its page.
 */
class MenuService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    fun getMenuDialog(): Dialog {
        val activity = appContext.currentActivity!!
        val dialog = Dialog(activity)
        val row = LinearLayout(activity).apply { gravity = Gravity.CENTER }
        val listener = object : MenuItemActionListener {
            override fun onMenuItemClick(menuItem: IMenuItem) {
                dialog.dismiss()
                activity.startActivity(pageOf(activity, menuItem.id))
            }
        }
        listOf<MenuItemAdapter>(AboutMenuItem(activity, MenuItemView.MenuItemStyle.LIGHT),
            SettingsMenuItem(activity, MenuItemView.MenuItemStyle.LIGHT)).forEach {
            it.setAppContext(appContext)
            it.setActionListener(listener)
            row.addView(it.view)
        }
        dialog.setContentView(row)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    private fun pageOf(activity: Activity, id: String): Intent = if (id == "settings") {
        PermissionSettingActivity.newIntent(appContext, activity)
    } else {
        val appInfo = appContext.appInfo
        Intent(activity, MicroAppSubjectInfoActivity::class.java)
            .putExtra("icon", appInfo.icon)
            .putExtra("name", appInfo.appName)
            .putExtra("version", appInfo.version)
            .putExtra("bdp_context_id", appContext.uniqueId)
    }
}
