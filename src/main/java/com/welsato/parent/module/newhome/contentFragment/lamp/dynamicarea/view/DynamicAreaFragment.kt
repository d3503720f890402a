/*
 * Draws the lamp home's dynamic area (child avatar and status, a rotating highlight strip,
 * fast-entrance tiles and a lamp image) and sends taps back to DynamicAreaViewModel as Effect
 * events. Each time the activity-scoped LampViewModel reports a loaded lamp, a Refresh with the
 * selected child's id is sent, and every state the view model then emits redraws all three
 * sections. The lamp image follows the device header's using state. An "updateUnreadCount" event
 * from HEventPool relabels the kind-21 fast entrance; that listener lives from onViewCreated to
 * onDestroy, so it checks isAdded and isVisible before touching views.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.lamp.LampState
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampDeviceHeaderViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampDeviceHeaderViewModelFactory
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampUsingState
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DashBoardStatus
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.HighLightItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.guide.FastEntranceGuide
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaContract.Effect
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaContract.DynamicAreaUiState
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaViewModelFactory
import kotlinx.android.synthetic.main.home_new_lamp_dynamic_area.*
import kotlinx.coroutines.flow.collect

class DynamicAreaFragment : BaseParentFragment() {
    private val newLampHomeLampViewModel: LampViewModel by activityViewModels()
    /**
     * Scoped to the activity rather than this fragment, so this owner and class give back the same
     * instance, built with the shared LampViewModel.
     */
    private val lampDeviceHeaderViewModel: LampDeviceHeaderViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            LampDeviceHeaderViewModelFactory(newLampHomeLampViewModel)
        )[LampDeviceHeaderViewModel::class.java]
    }

    /**
     * Scoped to this fragment; lazy so the factory and activity lookup run only on first use,
     * after the fragment is attached.
     */
    private val dynamicAreaViewModel: DynamicAreaViewModel by lazy {
        ViewModelProvider(
            this,
            DynamicAreaViewModelFactory(newLampHomeLampViewModel)
        )[DynamicAreaViewModel::class.java]
    }

    /*
     * Event Listener
     */
    private val iFastEntranceEventListener = object : HEventListener() {
        // Returns true on every path, including the early exit while the fragment is detached or
        // hidden.
        override fun callback(event: HEvent): Boolean {
            if (!isAdded || !isVisible) return true
            val unreadMessageAccount = load(IImService::class.java).getUnreadMessageCnt()
            HLogger.tag(LOG_TAG).i("unreadMessageAccount is $unreadMessageAccount")
            val view = rcv_fast_entrances_area
            // The logged count is not used here; the kind-21 item found by FastEntranceEventFilter
            // gets its label recomputed by FastEntranceLabelSetter, and nothing happens if the
            // list view is gone.
            view?.refreshItem(view.findItem(FastEntranceEventFilter), FastEntranceLabelSetter)
            return true
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // Sends the index the carousel shows at tap time, so the view model resolves which
        // highlight was clicked.
        fl_highlight_area.setOnClickListener {
            dynamicAreaViewModel.sendEvent(
                Effect.HighLightClick(
                    mrcv_highlight_area.currentIndex
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        dynamicAreaViewModel.track(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are set up here once the view exists
        // and are dropped with it.
        initObserver()

        HEventPool.addListener("updateUnreadCount", iFastEntranceEventListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission change made while paused is picked up on return.
        dynamicAreaViewModel.checkContactsPermission(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed in onDestroy, not with the view, so the callback's isAdded/isVisible guard
        // covers the time between views.
        HEventPool.removeListener("updateUnreadCount", iFastEntranceEventListener)
    }

    private fun initObserver() {

        // Failure and error states change nothing, so the area keeps its last drawn data; only a
        // loaded state triggers a Refresh.
        newLampHomeLampViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is LampState.Failure -> {}
                is LampState.LampErrorState -> {}
                is LampState.LampLoadedState -> {
                    dynamicAreaViewModel.sendEvent(Effect.Refresh(load(IEHAccountService::class.java).getSelectedChildUserId().toLong()))
                }
            }
        }
        // Collection is suspended while the view lifecycle is below STARTED and cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dynamicAreaViewModel.uiState.collect { state: DynamicAreaUiState ->
                drawUserInfo(state.dashBoardStatus)
                drawHighLightArea(state.highLightList)
                drawFastEntrances(state.fastEntranceList)
            }
        }
        dynamicAreaViewModel.observeLearningEvents(viewLifecycleOwner)
        lampDeviceHeaderViewModel.usingState.observe(this.viewLifecycleOwner) {
            // SCREEN_LOCK has its own image, UNKNOWN and OFFLINE share the offline image, and any
            // other state shows the normal one.
            val resId = when (it) {
                LampUsingState.SCREEN_LOCK -> R.drawable.home_img_new_lamp_screenlock
                LampUsingState.UNKNOWN, LampUsingState.OFFLINE -> {
                    R.drawable.home_img_new_lamp_offline
                }
                else -> {
                    R.drawable.home_img_new_lamp_normal
                }
            }
            iv_lamp_img.setImageDrawable(getDrawable2(resId))
        }
    }

    private fun drawUserInfo(dashBoardStatus: DashBoardStatus) {
        val deviceUserInfo = load(IEHAccountService::class.java).getSelectedChildProfile()
        // Avatar is left as it is when there is no selected profile or it has no userInfo.
        deviceUserInfo?.userInfo?.let {
            sdv_child_avatar.setImageURI(it.icon)
        }

        val statusText = dashBoardStatus.statusText()
        tv_child_status.text = statusText

        // Size steps down with length, covering every length: 8 characters gives 20sp, 9 gives
        // 17sp, 12 gives 14sp.
        if (statusText.length in 0..8) {
            tv_child_status.textSize = 20f
        } else if (statusText.length == 9) {
            tv_child_status.textSize = 17f
        } else if (statusText.length >= 10) {
            tv_child_status.textSize = 14f
        }

        // The "more" row is shown only when moreText is non-empty.
        ll_get_more.visibility =
            if (dashBoardStatus.moreText().isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun drawHighLightArea(highLightList: List<HighLightItem>) {
        // with no data the placeholder stays as it is
        if (highLightList.isNotEmpty()) {
            val helpListFinal: MutableList<String> = mutableListOf()
            // The carousel takes plain strings, so each item is reduced to its text in list order.
            highLightList.forEach {
                helpListFinal.add(it.text())
            }

            mrcv_highlight_area.updateHighlights(helpListFinal)
            // Text is replaced and auto-scroll restarted on every emission that has highlights.
            mrcv_highlight_area.startAutoScroll()
        }
    }

    private fun drawFastEntrances(dataList: List<FastEntranceItem>) {
        // An empty list keeps the current tiles; a tile tap sends its position, and tapping a
        // kind-21 tile also resets FastEntranceGuide.
        if (dataList.isNotEmpty()) {
            rcv_fast_entrances_area?.update(
                dataList
            ) { fastEntrance, position ->
                dynamicAreaViewModel.sendEvent(Effect.FastEntranceClick(position))
                if (fastEntrance.kind() == 21) {
                    FastEntranceGuide.instance().reset()
                }
            }
        }

        // Posted so it runs after the update is handed to the view, and it runs even when dataList
        // was empty; the view is read again inside because it may be gone by then.
        rcv_fast_entrances_area?.post {
            val fastEntranceRecycleView = rcv_fast_entrances_area ?: return@post
            // Returns without showing the guide when no kind-21 item or no tv_fast_entrance view
            // in it is found.
            val targetView = fastEntranceRecycleView.findItemView(
                fastEntranceRecycleView.findItem(FastEntrancePostFilter),
                R.id.tv_fast_entrance
            ) ?: return@post
            // The guide is anchored to that text view before show, so bind must come first.
            FastEntranceGuide.instance().bind(targetView)
            FastEntranceGuide.instance().show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_new_lamp_dynamic_area
    }

    companion object {
        const val LOG_TAG = "DynamicAreaFragment"
    }
}
