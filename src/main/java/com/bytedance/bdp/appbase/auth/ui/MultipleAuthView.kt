/*
 * Builds the body of a permission dialog that lists several requested permissions as tappable
 * rows, each with a round check indicator, and reports the user's choices through the result
 * listener. renderSub copies the property's permissions into mRequestPermissions and pre-selects
 * the default-chosen and required ones into chosenPermissionSet. It then builds a ListView whose
 * adapter draws every row through getItemView. Row taps add or remove entries in
 * chosenPermissionSet and keep the allow button enabled only while something is ticked.
 * updateMultiItemWidth supplies the measured row width, which getItemView needs to decide whether
 * a suffix fits inline or goes behind an expandable hint whose open state lives in
 * expandPermissionSet.
 */
package com.bytedance.bdp.appbase.auth.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.PermissionInfoEntity
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

internal class MultipleAuthView(activity: Activity, property: AuthViewProperty) : BaseAuthView(activity, property) {

    /**
     * Snapshot of the requested permissions. Its order is both the row order and the order of
     * entries in the granted and denied result lists.
     */
    @JvmField
    val mRequestPermissions: MutableList<PermissionInfoEntity> = mutableListOf()
    /**
     * Permissions currently ticked. Set semantics mean repeated taps never add duplicates.
     * Required entries are added in renderSub and never removed, because taps on their rows are
     * ignored.
     */
    @JvmField
    val chosenPermissionSet: LinkedHashSet<PermissionInfoEntity> = linkedSetOf()
    /**
     * Permissions whose overflowing suffix is expanded. This is kept outside the row views because
     * ListView recycles them, so getItemView restores the arrow rotation and the suffix visibility
     * from this set on every bind.
     */
    @JvmField
    val expandPermissionSet: LinkedHashSet<PermissionInfoEntity> = linkedSetOf()

    private var mAdapter: BaseAdapter? = null
    private var mListView: ListView? = null
    /**
     * Stays zero until updateMultiItemWidth supplies a width. While it is zero, getItemView treats
     * every suffix as fitting and shows it inline.
     */
    var permissionInfoContainerFlWidth = 0//权限名+后缀flv的宽度，避免多次布局时去计算大小

    override fun renderSub(layoutInflater: LayoutInflater): View {

        // Fails loudly instead of rendering an empty list when the property carries no
        // permissions.
        if (property.permissionInfo == null) {
            throw RuntimeException("permission info is null")
        }

        // Clearing before addAll keeps a repeated render from duplicating rows.
        mRequestPermissions.clear()
        mRequestPermissions.addAll(property.permissionInfo!!)

        // Only DEFAULT_CHOSEN and REQUIRED entries start ticked. If there are none, the allow
        // button starts disabled until the user ticks a row.
        for (i in mRequestPermissions) {
            if (i.permissionType == PermissionInfoEntity.PermissionType.DEFAULT_CHOSEN || i.permissionType == PermissionInfoEntity.PermissionType.REQUIRED) {
                chosenPermissionSet.add(i)
            }
        }
        mAllowButton.isEnabled = (chosenPermissionSet.isNotEmpty())

        val listView = initListView()
        // Redraws the rows so they reflect the selection just computed.
        mAdapter?.notifyDataSetChanged()
        // One entry per requested permission, in list order, marked true only if it is in
        // chosenPermissionSet. For example, three permissions with the second unticked give true,
        // false, true.
        mAllowButton.setOnClickListener {
            val list: MutableList<AppAuthResultListener.PermissionEntity> = mutableListOf()
            for (permission in mRequestPermissions) {
                list.add(
                    AppAuthResultListener.PermissionEntity(
                        permission.permissionKey,
                        chosenPermissionSet.contains(permission)
                    )
                )
            }
            mResultListener?.onGranted(list, null)
        }
        // Denial reports every permission as false, regardless of what was ticked.
        mCancelButton.setOnClickListener {
            val list: MutableList<AppAuthResultListener.PermissionEntity> = mutableListOf()
            for (permission in mRequestPermissions) {
                list.add(
                    AppAuthResultListener.PermissionEntity(
                        permission.permissionKey,
                        false
                    )
                )
            }
            mResultListener?.onDenied(list, null)
        }
        return listView
    }

    /**
     * The adapter reads mRequestPermissions directly, so each notifyDataSetChanged shows that
     * list's current contents. The half-dip footer draws a line under the last row.
     */
    private fun initListView(): ListView {
        mListView = ListView(activity)
        mListView?.isHorizontalScrollBarEnabled = false
        mListView?.isVerticalScrollBarEnabled = false
        mListView?.dividerHeight = 0
        //添加底部分割线
        val seperatorView = View(activity)
        seperatorView.layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            UIUtils.dip2Px(activity, 0.5f).toInt()
        )
        seperatorView.setBackgroundColor(activity.resources.getColor(R.color.bdp_auth_black_7))
        mListView?.addFooterView(seperatorView)

        mAdapter = object : BaseAdapter() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                return getItemView(position, convertView, parent)
            }

            override fun getItem(position: Int): Any {
                return mRequestPermissions[position]
            }

            // Row ids are simply the positions.
            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getCount(): Int {
                return mRequestPermissions.size
            }
        }
        mListView!!.adapter = mAdapter
        return mListView!!
    }

    /**
     * 需要显示提示后缀的条件
     *      1. 有后缀，无后缀就不用再多余的展示icon
     *      2. 后缀长度 + 权限名 大于 整行的宽度
     */
    @SuppressLint("SetTextI18n")
    fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // ListView may pass a recycled convertView. For that reason, every visibility, maxWidth,
        // listener and check state below is set on each call, overwriting whatever the previous
        // row left.
        val requestPermission = mRequestPermissions[position]
        val contentView =
            (convertView ?: LayoutInflater.from(activity).inflate(R.layout.bdp_auth_multi_permission_item_view, null))
        val ivPermissionCheckboxFG: ImageView =
            contentView.findViewById(R.id.bdp_auth_checkbox_fg)
        val ivHint: ImageView = contentView.findViewById(R.id.bdp_auth_permission_hint)
        val permissionInfoTv: TextView = contentView.findViewById(R.id.bdp_auth_permission_name)
        val permissionCheckFl: FrameLayout = contentView.findViewById(R.id.bdp_auth_check_container)
        val cbPermission: CheckBox = contentView.findViewById(R.id.bdp_auth_cb)
        val permissionHintTv: TextView = contentView.findViewById(R.id.bdp_auth_tv_permission_suffix)

        val stroke = UIUtils.dip2Px(activity, 1f).toInt()
        val autStyle = mStyle.color
        // Required rows get a solid oval in the required color, with the foreground check shown
        // and the darker text color. Other rows get a state list that swaps between the
        // positive-color oval when checked and the negative-color oval with a grey outline when
        // unchecked.
        if (requestPermission.permissionType == PermissionInfoEntity.PermissionType.REQUIRED) {
            ivPermissionCheckboxFG.visibility = View.VISIBLE
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(autStyle.requiredCheckBoxColor)
            drawable.setStroke(stroke, autStyle.transparentColor)
            cbPermission.background = drawable
            permissionInfoTv.setTextColor(autStyle.getBlackColor(4))
        } else {
            val bgDrawable = GradientDrawable()
            bgDrawable.shape = GradientDrawable.OVAL
            bgDrawable.setColor(autStyle.positiveColor)
            bgDrawable.setStroke(stroke, autStyle.transparentColor)
            val normalDrawable = GradientDrawable()
            normalDrawable.shape = GradientDrawable.OVAL
            normalDrawable.setColor(autStyle.negativeCheckBoxColor)
            normalDrawable.setStroke(stroke, Color.parseColor("#E8E8E8"))
            val selector = StateListDrawable()
            selector.addState(intArrayOf(android.R.attr.state_checked), bgDrawable)
            selector.addState(intArrayOf(-android.R.attr.state_checked), normalDrawable)
            cbPermission.background = selector
            permissionInfoTv.setTextColor(autStyle.getBlackColor(1))
        }
        val permissionName = requestPermission.permissionName
        val permissionSuffix = requestPermission.permissionSuffix
        //权限suffix 是否显示出来
        val hasSuffixMaxLengthBeyond: Boolean
        // Worked example at density 3: the hint space is 69 px, and the check width falls back to
        // 72 px before the container is measured. With a 600 px container, the limit is 600 - 72 -
        // 69 = 459 px. A full text measuring 500 px overflows, so the name is shown alone and the
        // suffix moves to the collapsible hint line.
        val hintSpace = UIUtils.dip2Px(activity, 23f)
        //<24,checktext,hint>
        val checkWidth =
            if (permissionCheckFl.measuredWidth == 0) UIUtils.dip2Px(activity, 24f) else permissionCheckFl.measuredWidth.toFloat()
        val hasSuffix = !TextUtils.isEmpty(permissionSuffix)
        val hintWidth =
            if (ivHint.measuredWidth == 0) UIUtils.dip2Px(activity, 24f) else ivHint.measuredWidth.toFloat()
        // The measured text includes the full-width parentheses that wrap the suffix, so the
        // overflow test uses the same string that the inline form displays.
        val fullText =
            if (hasSuffix) "$permissionName（$permissionSuffix）" else permissionName
        //计算长度
        hasSuffixMaxLengthBeyond = if (permissionInfoContainerFlWidth != 0 && hasSuffix) {
            val textLength = permissionInfoTv.paint.measureText(fullText)
            val lenMax = permissionInfoContainerFlWidth - checkWidth.toInt() - hintSpace
            textLength > lenMax
        } else {
            false
        }
        if (hasSuffixMaxLengthBeyond) {
            // Leaves room for both the check container and the hint icon beside the name.
            permissionInfoTv.maxWidth =
                permissionInfoContainerFlWidth - (checkWidth + hintWidth).toInt()
//            直接显示权限名
            permissionInfoTv.text = permissionName
//            放置后缀文本VIEW
            permissionHintTv.text = permissionSuffix
            ivHint.visibility = View.VISIBLE
//            更新后缀文本view
            if(expandPermissionSet.contains(requestPermission)) {
                ivHint.rotation = 180F
                permissionHintTv.visibility = View.VISIBLE
            } else {
                ivHint.rotation = 0F
                permissionHintTv.visibility = View.GONE
            }
            // The handler captures this row's views and permission, and it is replaced each time
            // the view is rebound. Recording the state in expandPermissionSet lets a later bind
            // restore it.
            ivHint.setOnClickListener {
                if(permissionHintTv.visibility == View.VISIBLE) {
                    permissionHintTv.visibility = View.GONE
                    ivHint.rotation = 0F
                    expandPermissionSet.remove(requestPermission)
                } else {
                    permissionHintTv.visibility = View.VISIBLE
                    ivHint.rotation = 180F
                    expandPermissionSet.add(requestPermission)
                }
            }
        } else {
            // With the hint icon hidden, only the check container is subtracted from the width.
            permissionInfoTv.maxWidth =
                permissionInfoContainerFlWidth - checkWidth.toInt()
//            隐藏后缀文本显示按钮
            ivHint.visibility = View.GONE
            permissionHintTv.visibility = View.GONE
//            看情况在不能显示的时候，将suffix添加在name后面
            val sp = SpannableStringBuilder(fullText)
            val colorSpan = ForegroundColorSpan(
                    activity.resources.getColor(
                            R.color.bdp_auth_black_4
                    )
            )
            sp.setSpan(
                    colorSpan, permissionName.length, fullText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            permissionInfoTv.text = sp
        }

        // The foreground check image follows the checkbox state. Required rows were made visible
        // above and stay visible because they are always checked.
        val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        ivPermissionCheckboxFG.visibility = View.VISIBLE
                    } else {
                        ivPermissionCheckboxFG.visibility = View.GONE
                    }
                }
            }
        cbPermission.setOnCheckedChangeListener(checkedChangeListener)
        // The checkbox itself ignores taps, so every toggle goes through the row handler, which
        // keeps chosenPermissionSet and the check state in step.
        cbPermission.isClickable = false
        contentView.setOnClickListener {
            // Required permissions cannot be unticked, so taps on their rows do nothing.
            if (requestPermission.permissionType == PermissionInfoEntity.PermissionType.REQUIRED) {
                return@setOnClickListener
            }
            cbPermission.isChecked = !cbPermission.isChecked
            if (cbPermission.isChecked) {
                chosenPermissionSet.add(requestPermission)
            } else {
                chosenPermissionSet.remove(requestPermission)
            }
            mAllowButton.isEnabled = chosenPermissionSet.size != 0
        }
        // This is set after the listener is attached, so binding a recycled view also updates the
        // foreground check image for this row.
        cbPermission.isChecked = chosenPermissionSet.contains(requestPermission)
        return contentView
    }

    /**
     * An unchanged width skips the redraw. A new width redraws every row, so the inline-or-hint
     * decision is made again.
     */
    override fun updateMultiItemWidth(measureWidth: Int) {
        if(permissionInfoContainerFlWidth == measureWidth) {
            return
        }
        permissionInfoContainerFlWidth = measureWidth
        mAdapter?.notifyDataSetChanged()
    }

}
