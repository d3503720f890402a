/*
 * Hosts a swipe-disabled ViewPager2 whose pages come from DeviceHomeFragmentStateAdapter, and
 * turns the activity-scoped lamp state into page switches. initData registers a tab listener and
 * observes lampState. Each emission asks IJumpToPageService to switch the pager, passing the
 * experimental or control group as HProjectTabService reports it at that moment. initViews builds
 * the adapter and pager, and onDestroyView releases them. onDestroy undoes the registrations made
 * in initData.
 */
package com.welsato.parent.module.newhome.contentFragment.main.widget

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.home.home.PopupLogger
import com.welsato.parent.module.newhome.contentFragment.main.adapter.DeviceHomeFragmentStateAdapter
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IJumpToPageService
import com.welsato.parent.module.newhome.contentFragment.main.service.impl.GroupEnum
import com.welsato.parent.module.newhome.contentFragment.main.service.impl.HomeTrackerService
import com.welsato.parent.module.newhome.contentFragment.main.viewmodel.HomeLampViewModel
import com.welsato.parent.module.newhome.contentFragment.main.viewmodel.StartUpAlertViewModel
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener
import com.welsato.parents.module.nativetabs.service.hproject.api.HProjectTabService

class DeviceHomeFragment : BaseParentFragment() {
    /**
     * Set in initViews and nulled in onDestroyView, so readers must null-check it.
     */
    var mNewContent: ViewPager2? = null
    private val homeTrackerService = HomeTrackerService()

    //底座状态（选中学生）
    private val homeLampViewModel by activityViewModels<HomeLampViewModel>()
    private val startUpAlertViewModel by viewModels<StartUpAlertViewModel>()
    private var deviceHomeFragmentStateAdapter: DeviceHomeFragmentStateAdapter? = null
    /**
     * One instance is kept so that onDestroy removes the same object it added.
     */
    private val clickEvent = HomeEventListener()

    override fun getLayoutId() = R.layout.home_first_tab_ab_fragment

    override fun initData() {
        super.initData()
        // The key mixes in hashCode so each fragment instance registers separately, and the
        // identical key is rebuilt in onDestroy for removal.
        NativeTabsManager.getInstance()
            .addTabEventListener("home" + hashCode(), clickEvent)
        // The observer is bound to the fragment lifecycle, not the view lifecycle, so emissions
        // can arrive while the pager is null.
        homeLampViewModel.lampState.observe(this, object : Observer<Boolean> {
            override fun onChanged(state: Boolean) {
                jumpToPage(state)
            }

            /**
             * 跳转到对应的fragment
             */
            private fun jumpToPage(state: Boolean) {
                val jumpToPageService = load(IJumpToPageService::class.java)
                // When the pager is absent, the emission is dropped rather than queued.
                mNewContent?.let {
                    // The group is re-read on every emission, while the adapter's abNewHome was
                    // fixed when the view was built.
                    jumpToPageService.switchToPage(
                        if (isExperimentGroup()) GroupEnum.EXPERIMENTAL_GROUP
                        else GroupEnum.CONTROL_GROUP,
                        state,
                        it
                    )
                }
            }
        })

        homeLampViewModel.registerStudentListener()
        startUpAlertViewModel.setHomeListener(PopupLogger(this))
        // The activity reference and guide task are set up only when the fragment is attached to
        // an activity.
        activity?.let {
            startUpAlertViewModel.setActivityRef(it)
            startUpAlertViewModel.loadGuideTask()
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        deviceHomeFragmentStateAdapter = DeviceHomeFragmentStateAdapter(
            abNewHome = isExperimentGroup(),
            context = requireContext(),
            fm = childFragmentManager,
            lifecycle = lifecycle
        )
        mNewContent = requireView().findViewById(R.id.vp_ab_content)
        mNewContent!!.apply {
            // This keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            // With swiping off, the page changes only through jumpToPage.
            isUserInputEnabled = false
            adapter = deviceHomeFragmentStateAdapter
            // The pager keeps no saved state, so after recreation the page is chosen again from
            // lampState.
            isSaveEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility is reported only when lampState holds true; a null or false value reports
        // nothing.
        homeLampViewModel.lampState.value?.let {
            if (it) {
                homeTrackerService.reportVisible()
            }
        }
        startUpAlertViewModel.tryStartShowGuide()
        homeLampViewModel.subscribeChildList()
        startUpAlertViewModel.tryStartShowGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        homeLampViewModel.unregisterStudentListener()
        NativeTabsManager.getInstance()
            .removeTabEventListener("home" + hashCode(), clickEvent)
    }

    /**
     * 判断当前是否是实验组
     */
    private fun isExperimentGroup(): Boolean {
        // A missing service counts as not experimental because of the comparison with true.
        return NativeTabsManager.getInstance()
            .getService(HProjectTabService::class.java)
            ?.isExperimentEnabled() == true
    }

    class HomeEventListener : TabEventListener {
        override fun onSwitch(eventConfig: SwitchSource) {
            // Only a switch from HOME_TAB turns the experiment on; nothing here turns it off.
            if (eventConfig == SwitchSource.HOME_TAB) {
                NativeTabsManager.getInstance()
                    .getService(HProjectTabService::class.java)
                    ?.setExperimentEnabled(true)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the references are dropped, so the pager no longer holds
        // it after the view is gone.
        mNewContent?.adapter = null
        mNewContent = null
        deviceHomeFragmentStateAdapter = null
        super.onDestroyView()
    }
}
