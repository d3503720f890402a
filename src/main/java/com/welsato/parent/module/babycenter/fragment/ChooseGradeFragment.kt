/*
 * Shows a bottom sheet where the user picks one grade from four column groups, then reports the
 * numeric grade (parsed from the chosen child's tag) and its label to a callback. show puts the
 * starting grade id and title into the arguments and attaches the callback. initData reads those
 * arguments, and initViews marks the matching child in whichever group holds that tag. A checked
 * item clears the other group's selection, records the grade, calls back and dismisses. Closing
 * any other way calls back with -1 and an empty string, and the confirmed flag keeps that from
 * following a real pick.
 */
package com.welsato.parent.module.babycenter.fragment

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.NumberParser
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout

class ChooseGradeFragment : BottomSheetFragment(), View.OnClickListener, SelectAbleColumnLayout.OnCheckedListener {
    /**
     * Set once a result has been sent, so onDismiss does not report again; initViews resets it for
     * each new view.
     */
    private var confirmed=false
    private var title: CharSequence? =null
    private var selectedText=""
    /**
     * -1 means no grade; it also stays -1 when the argument is absent, because it is the getInt
     * default.
     */
    private var gradeId=-1

    private var preschoolLayout: SelectAbleColumnLayout?=null
    private var primaryLayout: SelectAbleColumnLayout?=null
    private var juniorLayout: SelectAbleColumnLayout?=null
    private var otherLayout: SelectAbleColumnLayout?=null
    /**
     * The group holding the current check, so a pick in a different group can clear it and only
     * one group shows a selection.
     */
    private var selectedLayout: SelectAbleColumnLayout?=null
    private var callback:((grade:Int,text:String)->Unit)? =null
    fun setCallback(callback:((grade:Int,text:String)->Unit)?){
        this.callback=callback
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run { StatusBarUtils.quickWhiteStatusWithLightMode(this) }
        return inflater.inflate(R.layout.babycenter_dialog_grade, container, false)
    }

    override fun initData() {
        super.initData()
        arguments?.run {
            gradeId=getInt("extra_baby_grade_id",gradeId)
            title=getCharSequence("extra_title")
        }
    }

    override fun initViews(view: View) {
        confirmed = false
        preschoolLayout = bindLayout(view, R.id.select_grade_preschool, gradeId)
        primaryLayout = bindLayout(view, R.id.select_grade_primary_school, gradeId)
        juniorLayout = bindLayout(view, R.id.select_grade_junior_school, gradeId)
        otherLayout = bindLayout(view, R.id.select_grade_other, gradeId)
        view.findViewById<TextView>(R.id.tv_title).text=title
        clickListeners(this,  R.id.iv_close)
    }

    /**
     * Returns null when the id is not a SelectAbleColumnLayout. Otherwise it selects the child
     * whose tag text equals currentTag (grade 3 matches tag "3", or index -1 if none) and makes
     * this group selectedLayout on a match.
     */
    private fun bindLayout(
        view: View,
        layoutId: Int,
        currentTag: Int,
    ): SelectAbleColumnLayout? {
        val selectAbleColumnLayout =
            view.findViewById<View>(layoutId) as? SelectAbleColumnLayout
        return selectAbleColumnLayout?.apply {
            val index = findIndexByTag(currentTag, this)
            selectedItem = index
            checkedListener = this@ChooseGradeFragment
            if (index!=-1){
                selectedLayout=this
            }
        }
    }

    /**
     * Tags are compared as strings, so the int is converted first; an absent tag gives -1.
     */
    private fun findIndexByTag(tag: Int, layout: SelectAbleColumnLayout): Int {
        val v = layout.findViewWithTag<View>(tag.toString())
        return if (v == null) -1 else layout.indexOfChild(v)
    }

    /**
     * Returns -1 for an out-of-range index, and also for a tag that is null or not a number, since
     * a null tag becomes the text "null" and fails to parse.
     */
    private fun getChildTagValue(index: Int, layout: SelectAbleColumnLayout): Int {
        val count = layout.childCount
        if (index < 0 || count <= index) {
            return -1
        }
        val child = layout.getChildAt(index)
        val value = NumberParser.parseIntOrDefault(child.tag.toString(), -1)
        return if (-1 == value) -1 else value
    }

    /**
     * This runs for both checks and unchecks. The group switch, gradeId and selectedText update
     * either way, but only a check sends the result.
     */
    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        (buttonView.parent as? SelectAbleColumnLayout)?.run {
            if (this != selectedLayout) {
                // clear the selection in the previously selected group
                selectedLayout?.selectedItem = -1
                selectedLayout = this
            }
            (buttonView.getTag(R.id.widgetLayoutViewIndex) as? Int)?.let { tag->
                gradeId= getChildTagValue(tag, this)
                // Non-text children leave the previous label in place.
                if (buttonView is TextView){
                    selectedText=buttonView.text?.toString()?:""
                }
            }
            if (isChecked){
                confirmed=true
                callback?.invoke(gradeId,selectedText)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            else -> {
            }
        }
    }

    /**
     * If this was a plain close, with no pick before it, the caller still gets exactly one answer,
     * meaning "none".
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
     * Drops the reference so the destroyed fragment no longer keeps the caller's lambda.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback=null
    }
    companion object {
        /**
         * The callback is attached only if dialogFragment returns an instance; it is kept in a
         * field, not in the arguments bundle.
         */
        fun show(activity: FragmentActivity,gradeId:Int,title:CharSequence,callback:((grade:Int,text:String)->Unit)?) {
            activity.dialogFragment<ChooseGradeFragment> {
                fragmentName = ChooseGradeFragment::class.java.name
                fragmentTag = "extra_baby_grade_id"
                allowEraseState=true
                bundle {
                    putInt("extra_baby_grade_id", gradeId)
                    putCharSequence("extra_title", title)
                }
            }?.setCallback(callback)
        }
    }

    override fun getDialogHeight(): Float {
        return 0f
    }

    /**
     * Opens the sheet fully expanded.
     */
    override fun getBehaviorState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }
}
