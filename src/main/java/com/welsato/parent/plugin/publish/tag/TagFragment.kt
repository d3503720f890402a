/*
 * Hosts the tag row of the publish screen. Tapping the row reloads the tag list and opens
 * TagListFragment, and the small close icon clears the chosen tag. viewModel comes from the
 * activity's ViewModelProvider, so any other caller in that activity that asks the same provider
 * for TagViewModel gets this instance. Its uiState is collected by a TagStateCollector, which
 * redraws the row. Each method first asks PatchProxy and returns early when the proxy reports the
 * call as supported.
 */
package com.welsato.parent.plugin.publish.tag

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.module.basebiz.runtime.ext.setAntiShakeClickListener
import com.welsato.parent.plugin.publish.track.PublishTrackViewModel
import kotlinx.coroutines.launch

class TagFragment : BaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val trackViewModel: PublishTrackViewModel by activityViewModels()

    @JvmField
    var viewModel: TagViewModel? = null

    override fun getLayoutId() = R.layout.publish_tag_fragment

    override fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 31739).isSupported) {
            return
        }
        initListener()
        initObserver()
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31737).isSupported) {
            return;
        }
        super.initData()
        activity?.let {
            viewModel =
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(TagViewModel::class.java)
        }
    }


    private fun initListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31734).isSupported) {
            return;
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_tag).setAntiShakeClickListener {
            ClickAgent.onClick(it)
            // Loads the tag list with the current selection (none: an empty item), then opens it.
            viewModel?.sendEvent(PublishTagUiState.Event.Reload(viewModel?.uiState?.value?.selectedTag ?: PublishTagUiState.TagItem()))
            activity?.let { act -> TagListFragment.show(act) }
            // trackViewModel is activity-scoped, so the edited mark is seen by other screens of
            // the same activity.
            trackViewModel.markEdited()
        }

        requireView().findViewById<ImageView>(R.id.iv_close_small).setAntiShakeClickListener {
            ClickAgent.onClick(it)
            // A null selection; once uiState's selectedTag is null, the collector shows the add
            // entry again.
            viewModel?.sendEvent(PublishTagUiState.Event.ItemSelected(null))
        }

    }

    private fun initObserver() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31741).isSupported) {
            return;
        }
        // Tied to the view lifecycle, collection pauses below STARTED and is cancelled when the
        // view is destroyed, so emit is not run for a view that is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel?.uiState?.collect(TagStateCollector(this@TagFragment))
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31740).isSupported) {
            return;
        }
        super.onDestroyView()
    }
}
