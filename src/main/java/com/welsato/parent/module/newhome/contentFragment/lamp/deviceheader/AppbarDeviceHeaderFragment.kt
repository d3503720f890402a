/*
 * A lamp home-page header fragment with a transparent layout that shows the child's nickname, the
 * device name and the lamp's usage state. After the base setup, it registers itself as the click
 * listener. Clicks are sent by view id to the base-class actions: child management, scanning, the
 * user guide and changing the state. Two LiveData observers on headerViewModel copy title and
 * subtitle into the text views. The state text, the arrow beside it and the child-switch icon are
 * updated from the view model's usingState and count values.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.basebiz.components.ViewClickBinder

class AppbarDeviceHeaderFragment : LampDeviceHeaderFragment(), View.OnClickListener {

    /**
     * Read by every PatchProxy.proxy guard in this class, including the guards inside the
     * anonymous observers, which reach it through the enclosing scope.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }
    override fun initViews(view: android.view.View) {
        // If the proxy call reports isSupported, the method returns at once and its own body never
        // runs; the same early-return guard opens each method below.
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false, 24727
            ).isSupported
        ) {
            return
        }
        // The base setup runs before ViewClickBinder registers this fragment as listener, so
        // clicks then reach onClick below.
        super.initViews(view)
        ViewClickBinder.bindClickListener(this, this)
    }

    /*处理点击事件*/
    override fun onClick(v: View?) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false, 24725
            ).isSupported
        ) {
            return
        }
        // A null view gives a null id, which matches no branch, so the click is only reported to
        // ClickAgent.
        ClickAgent.onClick(v)
        when (v?.id) {
            // Tapping the nickname or the device name opens the same child-management dialog.
            R.id.tv_nick_name -> {
                childManageDialog()
            }
            R.id.tv_device_name -> {
                childManageDialog()
            }
            R.id.ib_device_scan -> {
                scan()
            }
            R.id.ib_device_about -> {
                userGuide()
            }
            R.id.rfl_state_container -> {
                changeLampUsingState()
            }
        }
    }

    //监听昵称和设备名称
    override fun listenDeviceUserName() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24728
            ).isSupported
        ) {
            return
        }
        // Bound to viewLifecycleOwner, so updates arrive only while the view exists and stop once
        // it is destroyed, which keeps requireView() inside the callbacks valid.
        headerViewModel.title.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                updateNickName(t)
            }

            fun updateNickName(t: String?) {
                if (com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(t),
                        this,
                        changeQuickRedirect,
                        false, 24720
                    ).isSupported
                ) {
                    return
                }
                // The title is formatted into the home_child_nick_name string, while the subtitle
                // below is shown unchanged.
                requireView().findViewById<TextView>(R.id.tv_nick_name).text =
                    getString(R.string.home_child_nick_name, t)

            }

        })

        headerViewModel.subtitle.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                updateDeviceName(t)
            }

            fun updateDeviceName(t: String?) {
                if (com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(t),
                        this,
                        changeQuickRedirect,
                        false, 24721
                    ).isSupported
                ) {
                    return
                }
                requireView().findViewById<TextView>(R.id.tv_device_name).text = t
            }

        })
    }

    //灯具状态的改变
    override fun updateLampUsingState(state: String) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(state),
                this,
                changeQuickRedirect,
                false, 24722
            ).isSupported
        ) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_device_state).text = state
        // The arrow depends on the view model's usingState, not on the text passed in: SCREEN_LOCK
        // shows the white down arrow, and any other value or null clears it.
        val curState = headerViewModel.usingState.value
        if (curState == LampUsingState.FOCUS_MODE || curState == LampUsingState.SCREEN_LOCK) {
            requireView().findViewById<TextView>(R.id.tv_device_state)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, ColorResolver.getDrawable(R.drawable.home_arrow_down_white), null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_device_state)
                .setCompoundDrawables(null, null, null, null)
        }

    }


    override fun updateManageChildIcon() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24726
            ).isSupported
        ) {
            return
        }
        // A missing count is taken as 0, so a count of 2 shows the switch icon, and a count of 1,
        // 0 or null clears it.
        if ((headerViewModel.count.value ?: 0) > 1) {
            requireView().findViewById<TextView>(R.id.tv_device_name)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, ColorResolver.getDrawable(R.drawable.lamp_device_user_switch), null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_device_name)
                .setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Every id looked up above must exist in this layout, because the lookups are used without
     * null checks.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_lamp_tool_bar_transparent
    }

    override fun onDestroyView() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24729
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }
}
