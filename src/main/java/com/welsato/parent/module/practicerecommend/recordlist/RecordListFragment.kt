/*
 * Shows one RecordType's practice records as a paged list of date groups, built on
 * BaseListPagerFragment with RecordListPager as its presenter. requestData asks the presenter for
 * a page and, in the callback, merges the page with the groups already in recordAdapter before
 * returning the list to display. Taps on practices come from the adapter into onPracticeClick.
 * That method opens the matching screen and sets reloadPending, and onResume acts on the flag once
 * when the fragment becomes visible again. Most methods begin with a PatchProxy check and return
 * its result, or return early, when it reports the call as supported.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.track.PageStack2
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.fragment.pager.BaseListPagerFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.practicerecommend.isCustomizedPractice
import com.welsato.parent.module.practicerecommend.isFinished
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.onlinereport.NewOnlinePracticeReportActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordListPager.RecordDateGroup

class RecordListFragment : BaseListPagerFragment<RecordListPager.RecordDateGroup, RecordListPageView, RecordListPager>(),
    RecordListAdapter.OnPracticeClickListener, RecordListPageView {

    companion object {
        /**
         * The cast throws if the fragment's presenter is not a RecordListPager.
         */
        fun presenterOf(fragment: RecordListFragment): RecordListPager {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(fragment),
                null as Any?,
                changeQuickRedirect,
                true,
                24729
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as RecordListPager
            }
            return fragment.presenter as RecordListPager
        }

        /**
         * Stores the enum's name under "recordType". initData turns it back into a value with
         * valueOf, so the key must match on both sides.
         */
        fun newInstance(recordType: RecordType): RecordListFragment {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(recordType), this,
                changeQuickRedirect, false,
                24719
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as RecordListFragment
            }
            val recordListFragment = RecordListFragment()
            val bundle = Bundle()
            bundle.putString("recordType", recordType.name)
            recordListFragment.arguments = bundle
            return recordListFragment
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }

    /**
     * Lets an owner follow load results and load errors.
     */
    interface StateListener {
        fun onDataLoaded(hasData: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
    }

    /**
     * Stays ALL until initData reads the fragment arguments.
     */
    var recordType = RecordType.ALL
    @JvmField
    var recordAdapter: RecordListAdapter = mAdapter as RecordListAdapter
    /**
     * Set when a practice is opened and cleared in onResume after the reload, so each return from
     * a practice reloads only once.
     */
    private var reloadPending = false

    var stateListener: StateListener? = null

    /**
     * The name, not value, is what newInstance and initData pass through the arguments.
     */
    enum class RecordType(val value: Int) {
        ALL(0), CUSTOM(1), SELECTION(2)
    }

    override fun onCreatePresenter(): RecordListPager {
        return createPresenter()
    }

    /**
     * Setting listener to this fragment is what routes child taps from fillItems to
     * onPracticeClick.
     */
    override fun createAdapter(): BaseQuickAdapter<RecordListPager.RecordDateGroup, BaseViewHolder> {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false,
            24744
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BaseQuickAdapter<RecordDateGroup, BaseViewHolder>
        }
        val recordListAdapter = RecordListAdapter()
        recordListAdapter.listener = this
        return recordListAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24724
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RecyclerView.LayoutManager
        }
        return LinearLayoutManager(getContext())
    }

    override fun createRecyclerView(): RecyclerView {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24723
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RecyclerView
        }
        // requireView throws when called before the fragment's view exists.
        return requireView().findViewById(R.id.rv_record_list)
    }

    override fun createLoadMoreView(): BaseLoadMoreView {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24726
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BaseLoadMoreView
        }
        return LoadMoreView()
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view), this,
                changeQuickRedirect, false, 24734
            ).isSupported
        ) {
            return
        }
        super.initViews(view)
        // Replaces the default empty state so that the empty message is shown through
        // EmptyLoadStatus.
        load?.replaceEmptyLoadStatus(EmptyLoadStatus())
    }

    override fun obtainLoadTargetView(): View? {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24728
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        // Returns null once the fragment's view is gone.
        return view?.findViewById(R.id.rv_record_list)
    }

    override fun requestData(isRefresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isRefresh), this,
                changeQuickRedirect, false, 24741
            ).isSupported
        ) {
            return
        }
        (presenter as RecordListPager).loadRecords(isRefresh, recordType) { result ->
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(result), this,
                changeQuickRedirect, false, 24722
            )
            if (patchProxyResult.isSupported) {
                return@loadRecords patchProxyResult.result as MutableList<RecordListPager.RecordDateGroup>
            }
            val lastPosition: Int = recordAdapter.data.size
            val mergeGroups: MutableList<RecordDateGroup> = presenterOf(this).mergeGroups(
                recordAdapter.data, result
            )
            // If mergeGroups returns a different count than the page had, the last existing row is
            // rebound. For example, with 4 rows shown, a page of 3 and a merged result of 2,
            // notifyItemChanged(3) is called.
            if (mergeGroups.size != result.size) {
                recordAdapter.notifyItemChanged(lastPosition - 1)
            }
            mergeGroups
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24738
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RecyclerView.ItemDecoration
        }
        // context is null when the fragment is not attached, so the application context from
        // AppUtils is used instead.
        var ctx = context
        if (ctx == null) {
            ctx = AppUtils.getApp()
        }
        return RecordListItemDecoration(ctx!!)
    }

    fun createPresenter(): RecordListPager {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this, changeQuickRedirect, false, 24732
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RecordListPager
        }
        return RecordListPager()
    }

    override fun initData() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 24730)
                .isSupported
        ) {
            return
        }
        super.initData()

        // Missing arguments fall back to ALL. A stored name that matches no RecordType makes
        // valueOf throw IllegalArgumentException.
        val recordTypeStr = arguments?.getString("recordType") ?: RecordType.ALL.name
        recordType = RecordType.valueOf(recordTypeStr)
    }

    override fun showData(isRefresh: Boolean, result: List<RecordListPager.RecordDateGroup>, hasMore: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isRefresh, result, hasMore), this,
                changeQuickRedirect, false, 24731
            ).isSupported
        ) {
            return
        }
        super.showData(isRefresh, result, hasMore)
        // The listener runs after the base class has shown the page, and it receives the refresh
        // flag.
        stateListener?.onDataLoaded(isRefresh)
    }

    override fun onLoadError(refresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(refresh), this,
                changeQuickRedirect, false, 24737
            ).isSupported
        ) {
            return
        }
        super.onLoadError(refresh)
        // Runs after the base class has handled the error, and passes the refresh flag on.
        stateListener?.onLoadingChanged(refresh)
    }

    /**
     * Past the patch check the body is empty, so no loading dialog is shown for this list.
     */
    override fun showLoadingDialog(title: String) {
        if (PatchProxy.proxy(
                arrayOf(title),
                this, changeQuickRedirect, false, 24736
            ).isSupported
        ) {
            return
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_fragment_record_list
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this, changeQuickRedirect, false, 24739
            ).isSupported
        ) {
            return
        }
        super.onResume()
        // Reloads after returning from a practice screen. On a CUSTOM or SELECTION list, the
        // hosting RecordActivity, if it is one, is also asked to reload the ALL records.
        if (reloadPending) {
            onReload()
            if (recordType != RecordType.ALL) {
                (activity as? RecordActivity)?.reloadAllRecords()
            }
            reloadPending = false
        }
    }

    override fun onPracticeClick(practice: Model_Practice.Practice) {
        if (PatchProxy.proxy(
                arrayOf(practice), this,
                changeQuickRedirect, false, 24727
            ).isSupported
        ) {
            return
        }

        // Taps that AntiShakeClickListener.isValidClick rejects are dropped before any state
        // changes.
        if (!AntiShakeClickListener.isValidClick()) {
            return
        }

        // Without an activity the method returns before reloadPending is set, so no reload
        // follows.
        val theActivity = this.activity ?: return
        reloadPending = true

        // Customized practices open by id. Other practices open their report when finished and the
        // practice screen otherwise. Each path first writes exercise_type into the extras of the
        // page on top of PageStack2, if there is one.
        if (practice.isCustomizedPractice()) {
            PageStack2.peekPage()?.pageInfo?.extras?.put("exercise_type", "custom_practice")

            LoadPracticeActivity.openPracticeById(theActivity, practice.id, 111)
        } else {
            PageStack2.peekPage()?.pageInfo?.extras?.put("exercise_type", "selected_general_exercise")

            if (practice.isFinished()) {
                NewOnlinePracticeReportActivity.startById(theActivity, practice.id, practice.spendTime, -1)
            } else {
                OnlinePracticeActivity.launchForResult(this, theActivity, practice, 1000)
            }
        }

    }

    /**
     * Has an effect only when the practice's id is already in the adapter's data. Otherwise
     * updatePractice changes nothing.
     */
    fun refreshPractice(practice: Model_Practice.Practice) {
        if (PatchProxy.proxy(
                arrayOf(practice),
                this,
                changeQuickRedirect,
                false,
                24743
            ).isSupported
        ) {
            return
        }
        recordAdapter.updatePractice(practice)
    }

    override fun onDestroyView() {
        // Past the patch check the method only delegates to the base class.
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 24745).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
