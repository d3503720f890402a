/*
 * Shows a bottom-sheet popup that lists children to pick from, opened through the companion's
 * show() via dialogFragment. onCreateView inflates the layout, and initViews wires the close icon,
 * the child list and the bottom row. Tapping a row stores the choice with the account service,
 * notifies the listener and dismisses. The bottom row instead jumps through the deep-link service,
 * tracks a click with no child and dismisses. Dialog show and dismiss events go to
 * childSelectorListener, which starts as a tracker-backed default held through a WeakReference and
 * is cleared in onDestroy.
 */
package com.welsato.parent.module.childcomponents.childselector.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.parent.module.childcomponents.childselector.listener.ChildSelectorListener
import com.welsato.parent.module.childcomponents.childselector.adapter.ChildSelectorAdapter
import com.welsato.parent.module.childcomponents.childselector.model.ChildSelectorItem
import com.welsato.parent.module.childcomponents.childselector.data.ChildSelectorListModel
import com.welsato.parent.module.childcomponents.childselector.tracker.ChildSelectorTracker
import com.welsato.parent.module.commonui.iconfont.IconFontView
import com.welsato.parent.module.commonui.uibase.layout.MaxLimitRecyclerView
import com.welsato.parent.module.deeplink.api.IDeepLinkService

import java.lang.ref.WeakReference

class ChildSelectorPopupFragment : BottomSheetFragment() {
    /**
     * Member methods resolve this instance field, not the companion's field of the same name, in
     * their PatchProxy calls.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null
    var mChildAdapter: ChildSelectorAdapter? = null
    /**
     * Read once in initViews, where buildChildList supplies the adapter's starting data.
     */
    private val listModel = ChildSelectorListModel()
    val childSelectorTracker = ChildSelectorTracker()
    /**
     * onPopupDismiss is empty, so the default listener tracks only the popup showing and child
     * taps.
     */
    private val defaultChildSelectorListener: ChildSelectorListener = object :ChildSelectorListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onPopupShow(){
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12686).isSupported) {
                return
            }
            childSelectorTracker.trackPopupShow()
        }
        override fun onPopupDismiss(){
        }
        override fun onChildSelected(selectedItem: ChildSelectorItem?){
            if (PatchProxy.proxy(arrayOf(selectedItem), this, changeQuickRedirect, false, 12687).isSupported) {
                return
            }
            childSelectorTracker.trackChildClick(selectedItem)
        }
    }
    /**
     * The default listener is a field of this fragment, so the weak reference stays valid while
     * the fragment lives. A listener assigned from outside is held only weakly and can be
     * collected if nothing else keeps it, and calls then go nowhere through get().
     */
    var childSelectorListener : WeakReference<ChildSelectorListener>? =  WeakReference(defaultChildSelectorListener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this, changeQuickRedirect, false, 12699
        )
        if (patchProxyResult.isSupported) {
            // When PatchProxy handles the call, its result is returned instead of inflating the
            // layout.
            return patchProxyResult.result as View?
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.child_components_popup_layout, container, false)
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 12697).isSupported) {
            return
        }
        // requireView throws if no view exists yet, so initViews must run after onCreateView has
        // returned one.
        requireView().findViewById<IconFontView>(R.id.ifv_close)
            .setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(
                            arrayOf(view),
                            this, changeQuickRedirect, false, 12689
                        ).isSupported
                    ) {
                        return
                    }
                    ClickAgent.onClick(view)
                    // dismissAllowingStateLoss still dismisses after the host's state has been
                    // saved, where plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
            })
        // The list is set up only when the RecyclerView is found and the fragment has a context.
        // Otherwise mChildAdapter stays null and no rows are shown.
        requireView().findViewById<MaxLimitRecyclerView?>(R.id.rcv_child_list)
            ?.let { rlEmptyBackground ->
                context?.let {
                    mChildAdapter = ChildSelectorAdapter(listModel.buildChildList())
                    // Registering the row container id sends taps through onItemChildClick rather
                    // than an item click listener.
                    mChildAdapter!!.addChildClickViewIds(R.id.ll_child_item)
                    mChildAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                        var changeQuickRedirect: ChangeQuickRedirect? = null

                        override fun onItemChildClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            i: Int
                        ) {
                            if (PatchProxy.proxy(
                                    arrayOf(adapter, view, i),
                                    this, changeQuickRedirect, false, 12688
                                ).isSupported
                            ) {
                                return
                            }
                            // The selection is stored before the listener hears of it. childId is
                            // passed as a string together with the deviceType and modelType of the
                            // same row i. The listener then gets the row from the adapter
                            // argument, and only when that adapter is a ChildSelectorAdapter.
                            mChildAdapter?.let {
                                load(IEHAccountService::class.java)
                                    .setSelectedChild(
                                        it.data[i].childId.toString(),
                                        it.data[i].deviceType,
                                        it.data[i].modelType
                                    )
                            }

                            (adapter as? ChildSelectorAdapter)?.data?.get(i)?.let { selectedItem ->
                                childSelectorListener?.get()?.onChildSelected(selectedItem)
                            }
                            // Every row tap closes the popup, whether or not a listener was
                            // notified.
                            dismissAllowingStateLoss()

                        }
                    })
                    // Both shader ends are argb(0, 0, 0, 0), fully transparent, so no tint is
                    // drawn at the list edges.
                    rlEmptyBackground.shaderColorStart = Color.argb(0, 0, 0, 0)
                    rlEmptyBackground.shaderColorEnd = Color.argb(0, 0, 0, 0)
                    // Example of the height cap set below: a real screen height of 2400 px gives
                    // 2400 × 0.7 = 1680, and subtracting 112dp (336 px at density 3) leaves a cap
                    // of 1344 px.
                    rlEmptyBackground.setAdapter(mChildAdapter)
                    // At most 70% of the screen height, minus the header and bottom bar
                    rlEmptyBackground.mMaxHeight = (UIUtils.getRealScreenHeight(it).toFloat() * 0.7).toInt() - 112f.dp2px()
                    // The default LinearLayoutManager lays the rows out as a vertical list.
                    rlEmptyBackground.layoutManager = LinearLayoutManager(getContext())
                }
            }
        requireView().findViewById<LinearLayout>(R.id.ll_popup_bottom)
            .setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(
                            arrayOf(view),
                            this, changeQuickRedirect, false, 12690
                        ).isSupported
                    ) {
                        return
                    }
                    ClickAgent.onClick(view)
                    load(IDeepLinkService::class.java).jump(
                        activity,
                        "hparents://flutter?route=/device_users"
                    )
                    // Null records a tap that picked no child. onChildSelected is not called on
                    // this path and no selection is stored.
                    childSelectorTracker.trackChildClick(null)
                    dismissAllowingStateLoss()
                }
            })
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Entry point for callers: it needs only the activity, and the fragment is then built and
         * shown through dialogFragment.
         */
        fun show(activity: FragmentActivity) {
            if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 12685)
                    .isSupported
            ) {
                return
            }
            activity.dialogFragment<ChildSelectorPopupFragment> {
                // Inside the builder block, this is the builder being configured, so the companion
                // is named explicitly as the PatchProxy target.
                if (PatchProxy.proxy(
                        arrayOf(this),
                        this@Companion, changeQuickRedirect, false, 12684
                    ).isSupported
                ) {
                    return@dialogFragment
                }
                // The builder is told which class to instantiate by its class name, and the fixed
                // tag goes with it.
                fragmentName = ChildSelectorPopupFragment::class.java.name
                fragmentTag = "ChildSelectorPopupFragment"
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(savedInstanceState),
            this, changeQuickRedirect, false, 12696
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Dialog
        }
        // The listeners are attached to the dialog the superclass creates. Each event reads
        // childSelectorListener at the moment it fires, so a listener replaced after creation
        // still gets later events.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onShow(di: DialogInterface?) {
                if (PatchProxy.proxy(arrayOf(di), this, changeQuickRedirect, false, 12691)
                        .isSupported
                ) {
                    return
                }
               // If the reference was cleared or collected, the show event is dropped silently.
               childSelectorListener?.get()?.onPopupShow()
            }
        })
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onDismiss(di: DialogInterface?) {
                if (PatchProxy.proxy(arrayOf(di), this, changeQuickRedirect, false, 12692)
                        .isSupported
                ) {
                    return
                }
                childSelectorListener?.get()?.onPopupDismiss()
            }
        })
        return dialog
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12695).isSupported) {
            return
        }
        super.onDestroy()
        // Cleared after super.onDestroy, so any callback that runs later finds null and does
        // nothing.
        childSelectorListener = null
    }

    override fun onDestroyView() {
        // Apart from the PatchProxy check, this only defers to the superclass.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12698).isSupported) {
            return
        }
        super.onDestroyView()
    }

    override fun shouldModify(): Boolean = false
}
