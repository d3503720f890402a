/*
 * Shows a bottom sheet with one column of relationship options and reports the chosen option's
 * numeric tag and label to a callback. show passes the starting id through the arguments, and
 * initData reads it. initViews selects the child whose tag matches that id and registers for check
 * events and the close button. A check records the choice, calls back and dismisses. Any other
 * dismissal calls back with -1 and an empty string, and the confirmed flag stops a second report
 * after a real pick.
 */
package com.welsato.parent.module.babycenter.fragment

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.NumberParser
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout

class ChooseRelationshipFragment : BottomSheetFragment(),
    View.OnClickListener, SelectAbleColumnLayout.OnCheckedListener {
    private var confirmed=false
    private var relationshipLayout: SelectAbleColumnLayout?=null
    private var callback:((identify:Int,text:String)->Unit)? =null
    fun setCallback(callback:((identify:Int,text:String)->Unit)?){
        this.callback=callback
    }
    private var selectedText=""
    /**
     * -1 means no relationship; it is also the default when the argument is missing.
     */
    private var identify=-1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run { StatusBarUtils.quickWhiteStatusWithLightMode(this) }
        return inflater.inflate(R.layout.babycenter_dialog_relationship, container, false)
    }

    override fun initData() {
        super.initData()
        arguments?.run {
            identify=getInt("extra_parent_identify",identify)
        }
    }

    override fun initViews(view: View) {
        confirmed = false
        relationshipLayout = view.findViewById(R.id.select_relationship)
        relationshipLayout?.run {
            // If no child tag matches, this gets -1, so nothing is preselected.
            selectedItem = findIndexByTag(identify)
            checkedListener = this@ChooseRelationshipFragment
        }

        view.findViewById<View>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * Compares tags as text and returns -1 when the view has no such tag or the layout was not
     * found.
     */
    private fun findIndexByTag(tag: Int): Int {
        relationshipLayout?.run {
            val v = findViewWithTag<View>(tag.toString())
            return if (v == null) -1 else indexOfChild(v)
        }
        return -1
    }

    /**
     * Returns -1 for a missing layout, an index outside the children, or a tag that does not parse
     * as an int.
     */
    private fun getChildTagValue(index: Int): Int {
        relationshipLayout?.run {
            val count = childCount
            if (index < 0 || count <= index) {
                return -1
            }
            val child = getChildAt(index)
            val value = NumberParser.parseIntOrDefault(child.tag.toString(), -1)
            return if (-1 == value) -1 else value
        }
        return -1
    }

    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        // Unchecks are ignored here. With only one group, there is no other selection to clear.
        if (isChecked){
            (buttonView.getTag(R.id.widgetLayoutViewIndex) as? Int)?.let { tag->
                identify= getChildTagValue(tag)
                if (buttonView is TextView){
                    selectedText=buttonView.text?.toString()?:""
                }
            }
            confirmed=true
            callback?.invoke(identify,selectedText)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only the close button is registered, so any click dismisses, and onDismiss then reports -1.
     */
    override fun onClick(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Reports "no selection" only when no pick already called back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            // dismissed without a choice: report no selection
            confirmed = true
            callback?.invoke(-1,"")
        }
    }

    /**
     * Clears the lambda so it is not held after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback=null
    }


    companion object {
        /**
         * setCallback is skipped when dialogFragment yields null.
         */
        fun show(activity: FragmentActivity,identify:Int,callback:((identify:Int,text:String)->Unit)?) {
            activity.dialogFragment<ChooseRelationshipFragment> {
                fragmentName = ChooseRelationshipFragment::class.java.name
                fragmentTag = "extra_parent_identify"
                allowEraseState=true
                bundle {
                    putInt("extra_parent_identify", identify)
                }
            }?.setCallback(callback)
        }
    }

    override fun getDialogHeight(): Float {
        return 0f
    }
}
