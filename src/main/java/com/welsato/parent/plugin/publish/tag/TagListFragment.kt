/*
 * Shows a bottom sheet that lists tags and lets the user pick one. All state goes through a
 * TagViewModel scoped to the host activity, so a picked tag reaches every observer of that view
 * model after the sheet closes. The loadState in uiState decides what appears: a loading overlay,
 * a network-error overlay, or the tag list. Retrying from the error overlay calls onReload, which
 * asks for the list again.
 */
package com.welsato.parent.plugin.publish.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.Load
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TagListFragment : BottomSheetFragment(), OnReloadListener {

    /**
     * Shared with the host activity, so it outlives this sheet and keeps the selection after
     * dismissal.
     */
    private val viewModel by activityViewModels<TagViewModel>()
    @JvmField
    val adapter = TagListAdapter()
    @JvmField
    var load: ILoad? = null

    /**
     * initViews wires the list before the observer can fill it.
     */
    override fun initViews(view: View) {
        initRecycleView()
        initObserver()
        initAdapter()
        initListener()
        // load stays null until this step, and the observer reads it with safe calls, so any state
        // handled earlier skips the overlay.
        initLoad()
    }

    /**
     * The sheet always opens fully expanded.
     */
    override fun getBehaviorState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getDialogHeight(): Float {
        return 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When dialog is null, the status bar is left unchanged.
        dialog?.window?.let { window ->
            StatusBarUtils.quickWhiteStatusWithLightMode(window)
        }
        return inflater.inflate(
            R.layout.publish_dialog_tag_list,
            container,
            false
        )
    }


    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initAdapter() {
        // The tapped row becomes a new TagItem with its id and name and the selected flag set to
        // true.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Report the tapped tag back as selected, then close the sheet
            viewModel.sendEvent(
                PublishTagUiState.Event.ItemSelected(
                    PublishTagUiState.TagItem(
                        item.id,
                        item.name,
                        true
                    )
                )
            )
            dismissAllowingStateLoss()

        }
        // The footer is inflated without a parent view.
        adapter.addFooterView(
            layoutInflater.inflate(
                R.layout.publish_tag_load_more,
                null
            )
        )
    }

    private fun initRecycleView() {
        requireView().findViewById<RecyclerView>(R.id.rcv_tag_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcv_tag_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rcv_tag_list).hasFixedSize()
    }

    private fun initLoad() {
        load = Load.load(requireView().findViewById<FrameLayout>(R.id.fl_load), this)
    }

    /**
     * Retries the list with the current selection, so the chosen tag stays marked.
     */
    override fun onReload() {
        // If nothing has been selected yet, an empty TagItem is sent instead of null.
        viewModel.sendEvent(
            PublishTagUiState.Event.Reload(
                viewModel.uiState.value.selectedTag ?: PublishTagUiState.TagItem()
            )
        )
    }


    private fun initObserver() {
        // Collection is suspended while the lifecycle is below STARTED and resumes on return.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.uiState.collect {
                    when (it.loadState) {
                        is PublishTagUiState.LoadState.Loading -> {
                            load?.showLoading("")
                            HLogger.tag("TagViewModel").e("Loading")
                        }
                        is PublishTagUiState.LoadState.Failure -> {
                            load?.showNetErrorStatus("")
                            HLogger.tag("TagViewModel").e("Fail")
                        }
                        is PublishTagUiState.LoadState.Success -> {
                            // Each Success replaces the whole list with the tags in the latest
                            // state. Loading and Failure leave the previous rows in the adapter.
                            adapter.setList(it.tags)
                            load?.showContent()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(
            activity: FragmentActivity
        ) {
            // A new instance is created and shown through the activity every time this is called.
            activity.dialogFragment<TagListFragment> {
                fragmentName = TagListFragment::class.java.name
                allowEraseState = true
            }
        }
    }
}
