/*
 * A lamp header fragment with a white layout, built like AppbarDeviceHeaderFragment but using the
 * _immersive_header view ids and black drawables. initViews calls the base setup and then binds
 * this fragment as the click listener. onClick sends the nickname, device-name, scan, about and
 * state taps to the inherited actions. listenDeviceUserName observes subtitle and title on
 * headerViewModel for as long as the view lives. updateLampUsingState and updateManageChildIcon
 * set the state text and show or clear the trailing icons from usingState and count.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.basebiz.components.ViewClickBinder

class ImmersiveDeviceHeaderFragment : LampDeviceHeaderFragment(), View.OnClickListener {

    /**
     * Every PatchProxy.proxy guard in this class reads this field, including the guards inside the
     * nested observers.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    /**
     * The ids used below carry the _immersive_header suffix and must all exist in this layout,
     * since each lookup is used without a null check.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_lamp_tool_bar_white
    }

    override fun initViews(view: android.view.View) {
        // When the proxy reports isSupported the method exits early and skips its own body; each
        // method below starts with the same guard.
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false, 24737
            ).isSupported
        ) {
            return
        }
        // Base view setup comes first, then ViewClickBinder attaches this fragment so onClick
        // receives the header taps.
        super.initViews(view)
        ViewClickBinder.bindClickListener(this, this)
    }

    override fun onClick(v: View?) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false, 24735
            ).isSupported
        ) {
            return
        }
        // The tap is reported to ClickAgent first; a null view has no id and falls through every
        // branch.
        ClickAgent.onClick(v)
        when (v?.id) {
            // Both name views lead to the same child-management dialog.
            R.id.tv_device_name_immersive_header -> {
                childManageDialog()
            }
            R.id.tv_nick_name_immersive_header -> {
                childManageDialog()
            }
            R.id.ib_device_scan_immersive_header -> {
                scan()
            }
            R.id.ib_device_about_immersive_header -> {
                userGuide()
            }
            R.id.rfl_state_container_immersive_header -> {
                changeLampUsingState()
            }
        }
    }


    override fun listenDeviceUserName() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24738
            ).isSupported
        ) {
            return
        }
        // Both observers use viewLifecycleOwner, so they deliver only while the view is alive and
        // are dropped when it is destroyed.
        headerViewModel.subtitle.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                updateDeviceName(t)
            }

            fun updateDeviceName(t: String?) {
                if (com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(t),
                        this,
                        changeQuickRedirect,
                        false, 24730
                    ).isSupported
                ) {
                    return
                }
                // The device name is written as received, with no formatting.
                requireView().findViewById<TextView>(R.id.tv_device_name_immersive_header).text = t
            }

        })
        headerViewModel.title.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                updateNickName(t)
            }

            fun updateNickName(t: String?) {
                if (com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(t),
                        this,
                        changeQuickRedirect,
                        false, 24731
                    ).isSupported
                ) {
                    return
                }
                // The nickname is passed through the home_child_nick_name string resource before
                // display.
                requireView().findViewById<TextView>(R.id.tv_nick_name_immersive_header).text =
                    getString(R.string.home_child_nick_name, t)
            }
        })
    }

    override fun updateManageChildIcon() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24736
            ).isSupported
        ) {
            return
        }
        // A null count is treated as 0, so a value of 3 shows the black switch icon, and 1 or null
        // removes it.
        if ((headerViewModel.count.value ?: 0) > 1) {
            requireView().findViewById<TextView>(R.id.tv_device_name_immersive_header)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, ColorResolver.getDrawable(R.drawable.lamp_device_user_switch_black), null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_device_name_immersive_header)
                .setCompoundDrawables(null, null, null, null)
        }
    }

    override fun updateLampUsingState(state: String) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(state),
                this,
                changeQuickRedirect,
                false, 24732
            ).isSupported
        ) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_device_state_immersive_header).text = state
        // The icon follows usingState from the view model rather than the state argument, so
        // FOCUS_MODE adds the black down arrow, and anything else, including null, removes it.
        val curState = headerViewModel.usingState.value
        if (curState == LampUsingState.FOCUS_MODE || curState == LampUsingState.SCREEN_LOCK) {
            // The intrinsic-bounds call gives the arrow its natural size so it is drawn, and the
            // all-null setCompoundDrawables call below clears every side.
            requireView().findViewById<TextView>(R.id.tv_device_state_immersive_header)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, ColorResolver.getDrawable(R.drawable.home_arrow_down_black), null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_device_state_immersive_header)
                .setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * No observer removal is needed here, because the observers registered above detach when
     * viewLifecycleOwner is destroyed.
     */
    override fun onDestroyView() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false, 24739
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }
}
