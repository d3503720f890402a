/*
 * Wraps RecyclerView layout so that a NullPointerException whose message matches either of two
 * ViewHolder-related texts is reported rather than thrown. Any other NullPointerException is
 * rethrown. On each match, monitorViewHolderNpe collects context and hands it to EnsureManager:
 * the first child without a ViewHolder, the activity, its visible fragment and child fragment, the
 * view's id and parent, and adapter counts. relayoutCount is shared between the two methods and
 * counts consecutive failures. A successful layout clears it, and the adapter is refreshed only
 * while the count is below MAX_RELAYOUT_COUNT.
 */
package androidx.recyclerview.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.services.apm.api.EnsureManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welsato.parent.module.basebiz.util.ActivityUtil
import java.util.LinkedHashMap

/**
 * 布局时捕获 ViewHolder 为空引起的 NPE，上报现场信息后刷新数据重新布局，
 * 连续重试不超过 MAX_RELAYOUT_COUNT 次
 */
class SafeRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Consecutive caught layout NPEs, also sent in the report as retLayoutCount.
     */
    private var relayoutCount = 0

    override fun dispatchLayout() {
        try {
            super.dispatchLayout()
            // Reset only after a layout that did not throw, so the retry cap applies to failures
            // in a row.
            relayoutCount = 0
        } catch (e: NullPointerException) {
            val exMsg = e.message ?: ""
            if (exMsg.contains("boolean androidx.recyclerview.widget.RecyclerView") || exMsg.contains(".shouldIgnore()")) {
                monitorViewHolderNpe(e)
                // With MAX_RELAYOUT_COUNT 2, failures seen at counts 0 and 1 trigger a refresh,
                // while a third failure at count 2 is only reported.
                if (relayoutCount < MAX_RELAYOUT_COUNT) {
                    // notifyDataSetChanged invalidates all items and requests a fresh layout,
                    // which re-enters dispatchLayout.
                    adapter?.notifyDataSetChanged()
                }
                // Incremented even when no refresh is issued, so the report keeps showing how many
                // failures occurred.
                relayoutCount++
            } else {
                throw e
            }
        }
    }

    private fun monitorViewHolderNpe(e: Exception) {
        var nullHolderChild: View? = null
        var nullHolderChildPosition = -1
        // Records the first child, by index, with no ViewHolder; index stays -1 and the child null
        // when every child has one.
        val childCount: Int = mChildHelper.getChildCount()
        for (i in 0 until childCount) {
            val child: View = mChildHelper.getChildAt(i)
            if (getChildViewHolderInt(child) == null) {
                nullHolderChild = child
                nullHolderChildPosition = i
                break
            }
        }
        // LinkedHashMap keeps the report keys in insertion order.
        val params = LinkedHashMap<String, String>()

        ActivityUtil.getActivityByContext(context)?.let {
            params["activity"] = it.toString()
            getCurrentFragment(it)?.let { fragment ->
                params["fragment"] = fragment.toString()
                getChildFragment(fragment)?.let { child ->
                    params["childFragment"] = child.toString()
                }
            }
        }

        params["retLayoutCount"] = relayoutCount.toString()
        try {
            // getResourceName throws when the id has no resource entry, for example an unset id,
            // so the raw integer is used instead.
            params["recyclerViewId"] = "${resources.getResourceName(id)}"
        } catch (e: Exception) {
            params["recyclerViewId"] = "$id"
        }
        params["recyclerViewParent"] = "$parent"
        params["recyclerViewPos"] = "${(parent as ViewGroup).indexOfChild(this)}"
        params["adapterCount"] = "${adapter?.itemCount ?: 0}"
        // Header and footer counts are added only for BaseQuickAdapter.
        if (adapter is BaseQuickAdapter<*, *>) {
            (adapter as BaseQuickAdapter<*, *>).let {
                params["adapterHeaderCount"] = "${it.headerLayoutCount}"
                params["adapterFooterCount"] = "${it.footerLayoutCount}"
            }
        }
        if (nullHolderChild != null) {
            params["nullHolderChildPosition"] = "$nullHolderChildPosition"
            params["nullHolderChild"] = "${nullHolderChild}"
            params["nullHolderChildWidth"] = "${nullHolderChild.width}"
            params["nullHolderChildHeight"] = "${nullHolderChild.height}"
        }

        EnsureManager.ensureNotReachHere(e, "ViewHolderNPE", params)
    }

    /**
     * Returns the last fragment in list order whose userVisibleHint and isVisible are both true,
     * or null if the activity is not a FragmentActivity or nothing qualifies.
     */
    private fun getCurrentFragment(activity: Activity): Fragment? {
        var fragmentByTag: Fragment? = null

        if (activity is FragmentActivity) {
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val fragments: MutableList<Fragment> = fragmentManager.fragments

            for (fragment in fragments) {
                if (fragment.userVisibleHint && fragment.isVisible) {
                    fragmentByTag = fragment
                }
            }
        }

        return fragmentByTag
    }

    private fun getChildFragment(fragment: Fragment): Fragment? {
        var fragmentByTag: Fragment? = null

        // childFragmentManager requires the fragment to be attached to a host, so a detached
        // fragment yields null.
        if (fragment.host != null) {
            val fragmentManager: FragmentManager = fragment.childFragmentManager
            val fragments: MutableList<Fragment> = fragmentManager.fragments

            for (it in fragments) {
                if (it.userVisibleHint && it.isVisible) {
                    fragmentByTag = it
                }
            }
        }

        return fragmentByTag
    }
}
