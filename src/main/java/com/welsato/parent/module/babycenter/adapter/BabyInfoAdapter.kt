/*
 * Binds one card per DeviceUserInfo in a RecyclerView. Each card shows the child's avatar, name,
 * grade, gender and top switch, the bound devices inflated into a container, badges for related
 * users plus an add button, and the account nickname. convert hands each item to bindUserItem,
 * which runs the four binders in turn. Clicks on registered child ids, the switch, device rows and
 * the add button all reach the adapter's item-child-click listener, with the row position minus
 * the header count. The adapter shares a lazily created inflater, a drawable cache and a current
 * user id across all rows.
 */
package com.welsato.parent.module.babycenter.adapter

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth.DeviceUserInfo
import com.welsato.h.auth.proto.PB_Auth.RelatedUserInfo
import com.welsato.h.model_user.proto.Model_User.QingbeiAccountInfo
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.parent.module.babycenter.RelationColors
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.uikit.assemble.TitleValueLayout
import com.welsato.uikit.widget.drawable.TagDrawable

class BabyInfoAdapter(data: MutableList<DeviceUserInfo>) :
    BaseQuickAdapter<DeviceUserInfo, BaseViewHolder>(
        R.layout.babycenter_list_baby,
        data
    ) {

    /**
     * Created on the first bindDevices call from the device container's context, then reused for
     * every row.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Holds one TagDrawable per integer key, shared by every badge with that key in every row.
     */
    private val relationDrawables: MutableMap<Int, TagDrawable> = mutableMapOf()

    /**
     * A value of 0 means unset, and then the row at adapter position 0 counts as the current user.
     */
    private var currentUserId: Long = 0

    init {
        // These views are wired to the item-child-click listener by the base adapter. The switch,
        // device rows and add button are wired by hand below instead.
        addChildClickViewIds(
            R.id.layout_avatar, R.id.layout_nickname, R.id.layout_grade,
            R.id.rd_boy, R.id.rd_girl, R.id.layout_relationship, R.id.layout_qingbei_account
        )
    }

    /**
     * Only read while a row binds, so rows already on screen keep their old top state until they
     * are rebound.
     */
    fun setCurrentUserId(userId: Long) {
        this.currentUserId = userId
    }

    override fun convert(holder: BaseViewHolder, item: DeviceUserInfo) {
        bindUserItem(holder, item)
    }

    private fun bindUserItem(holder: BaseViewHolder, info: DeviceUserInfo) {
        val userInfo = info.userInfo
        bindUserInfo(holder, userInfo)
        bindDevices(holder, info.deviceInfos)
        // The adapter position is passed to AddParentClickListener, which still looks the position
        // up again when clicked.
        bindRelatedUsers(
            holder.adapterPosition, holder.getView(R.id.cl_parent_avatar),
            info.relatedUserInfos
        )
        bindQingbeiAccount(holder, info.qingbeiAccountInfo)
    }

    private fun bindQingbeiAccount(holder: BaseViewHolder, info: QingbeiAccountInfo) {
        val layoutQingbeiAccount = holder.getView<TitleValueLayout>(R.id.layout_qingbei_account)
        layoutQingbeiAccount.setValue(info.nickName)
    }

    private fun bindUserInfo(holder: BaseViewHolder, info: UserInfo) {
        val cbTop: SwitchButton = holder.getView(R.id.cb_top)
        val ivAvatar: SimpleDraweeView = holder.getView(R.id.iv_avatar)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val layoutGrade: TitleValueLayout = holder.getView(R.id.layout_grade)
        val rgGender: RadioGroup = holder.getView(R.id.rg_gender)
        val tvTopStatus: View = holder.getView(R.id.tv_top_status)
        // A null or empty icon falls back to the default head drawable.
        val uri: Uri = if (!info.icon.isNullOrEmpty()) {
            Uri.parse(info.icon)
        } else {
            UriUtil.getUriForResourceId(R.drawable.basebiz_head_default)
        }
        // The last URI is kept in the view's tag, so a recycled view already showing this URI
        // skips setImageURI.
        if (ivAvatar.tag != uri) {
            ivAvatar.setImageURI(uri)
            ivAvatar.tag = uri
        }
        tvName.text = info.nickName
        // A grade of 0 or below sets a null value rather than a grade name.
        layoutGrade.setValue(if (info.stuGrade > 0) {
            GradeUtil.getGradeName(info.stuGrade)
        } else {
            null
        })
        // Radio buttons are found by a tag holding the gender number as text; for example, gender
        // 1 matches tag "1". If no button matches, check(-1) clears the group.
        val genderView = rgGender.findViewWithTag<RadioButton>(info.gender.toString())
        genderView?.let {
            rgGender.check(it.id)
        } ?: run {
            rgGender.check(-1)
        }
        // For example, with currentUserId 0 only the row at position 0 is current; with
        // currentUserId 42 only the row whose userId is 42 is.
        val isCurrentUser: Boolean =
            info.userId == currentUserId || (holder.adapterPosition == 0 && currentUserId == 0L)
        tvTopStatus.visibility = if (isCurrentUser) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Sync the switch with the current user without notifying the listener
        cbTop.setOnCheckedChangeListener(null)
        // toggle runs only when the states differ, so afterwards the switch matches isCurrentUser.
        if (isCurrentUser != cbTop.isChecked) {
            cbTop.toggle(false, false)
        }
        // Each change is reported as a child click on the switch. The position is read from the
        // holder when the change happens and then reduced by the header count; a negative result,
        // such as a detached holder, is dropped.
        cbTop.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
                getOnItemChildClickListener()?.let {
                    val adapterPosition = holder.adapterPosition - headerLayoutCount
                    if (adapterPosition < 0) return
                    it.onItemChildClick(this@BabyInfoAdapter, button, adapterPosition)
                }
            }
        })
    }

    private fun bindDevices(
        holder: BaseViewHolder,
        list: List<UserDevice>?
    ) {
        val devices: ViewGroup = holder.getView(R.id.layout_devices)
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(devices.context)
        }
        // Recycled rows still hold the previous item's device views, so they are cleared before
        // new ones are added.
        devices.removeAllViewsInLayout()
        val size = list?.size ?: 0
        if (size > 0) {
            var index = 0
            list?.forEach {
                val deviceItem = inflater.inflate(R.layout.babycenter_item_device, devices, false)
                val deviceView = deviceItem as TitleValueLayout
                // A lone device gets the plain title. Otherwise the title is numbered from 1; for
                // example, three devices give the title followed by 1, 2 and 3.
                if (size == 1) {
                    deviceView.setTitle(ResUtils.string(R.string.babycenter_bind_device))
                } else {
                    val title = String.format(
                        "%s%d",
                        ResUtils.string(R.string.babycenter_bind_device),
                        index + 1
                    )
                    deviceView.setTitle(title)
                }
                deviceView.setValue(it.deviceNickName)
                // The row's id is its index (0 to size-1), and DeviceClickListener passes this row
                // as the clicked view.
                deviceView.id = index

                devices.addView(deviceView)
                deviceView.setOnClickListener(DeviceClickListener(deviceView, this, inflater, devices, size, holder))
                index++
            }
        } else {
            // A null or empty list shows one placeholder row that cannot be clicked and has no
            // arrow.
            val deviceItem = inflater.inflate(R.layout.babycenter_item_device, devices, false)
            val deviceView = deviceItem as TitleValueLayout
            deviceView.setClickable(false)
            deviceView.setTitle(ResUtils.string(R.string.babycenter_bind_device))
            deviceView.setValue(ResUtils.string(R.string.babycenter_bind_device_none))
            deviceView.setRightArrow(null, 0)

            devices.addView(deviceView)
        }
    }

    private fun bindRelatedUsers(
        index: Int,
        parentsLayout: ViewGroup,
        relatedUsers: List<RelatedUserInfo>
    ) {
        val context = parentsLayout.context
        // Entries with relation type 0 are dropped before anything is laid out.
        val relatedUserInfos = relatedUsers.filter {
            it.relationType != 0
        }.toMutableList()
        val deviceSize = ResUtils.dip2px(44F)
        // The first user with relation type 2 is moved to the front
        relatedUserInfos.indexOfFirst {
            2 == it.relationType
        }.also {
            if (it != 0 && it != -1) {
                relatedUserInfos.add(0, relatedUserInfos.removeAt(it))
            }
        }
        // Old badges from a recycled row are removed before the new set is added.
        parentsLayout.removeAllViews()
        relatedUserInfos.forEach {
            val relationName = it.relationName
            // The drawable is keyed by relationName and cached, so badges with the same name share
            // one instance.
            val drawable = getRelationDrawable(relationName)
            val textView = TextView(context)
            textView.minWidth = deviceSize
            textView.minHeight = deviceSize
            textView.background = drawable

            textView.gravity = Gravity.CENTER
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.text = GradeUtil.getIdentityName(relationName)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
            textView.setTextColor(drawable.getNormalTextColor())
            parentsLayout.addView(textView)
        }
        // The add button appears only while fewer than 20 badges are shown.
        if (relatedUserInfos.size < 20) {
            val addView = View(context)
            addView.layoutParams = ViewGroup.LayoutParams(deviceSize, deviceSize)
            addView.setBackgroundResource(R.drawable.babycenter_icon_add_parent)
            // The fixed id lets the child-click listener tell the add button apart from the other
            // child views.
            addView.id = R.id.babycenter_id_add_parent
            addView.setOnClickListener(AddParentClickListener(addView, this, deviceSize, index))
            parentsLayout.addView(addView)
        }
    }

    /**
     * Finds the row position at click time through findContainingViewHolder on the adapter's
     * RecyclerView, so it follows the row if it moves. A view with no containing holder is
     * ignored.
     */
    class AddParentClickListener(
        private val addView: View,
        private val adapter: BabyInfoAdapter,
        private val deviceSize: Int,
        private val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.getOnItemChildClickListener()?.let {
                val adapterPosition =
                    adapter.recyclerView.findContainingViewHolder(addView)?.adapterPosition ?: -1
                if (adapterPosition == -1) {
                    return
                }
                it.onItemChildClick(
                    adapter,
                    addView,
                    adapterPosition - adapter.headerLayoutCount
                )
            }
        }

    }

    /**
     * Reads the holder's current adapterPosition at click time and ignores -1. It passes the
     * device row, whose id is its device index, as the clicked view.
     */
    class DeviceClickListener(
        private val layout: TitleValueLayout,
        private val adapter: BabyInfoAdapter,
        private val inflater: LayoutInflater,
        private val group: ViewGroup,
        private val i: Int,
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.getOnItemChildClickListener()?.let {
                val adapterPosition = holder.adapterPosition
                if (adapterPosition == -1) {
                    return
                }
                it.onItemChildClick(
                    adapter,
                    layout,
                    adapterPosition - adapter.headerLayoutCount
                )
            }

        }

    }


    /**
     * The first call for a key builds a TagDrawable whose text color comes from RelationColors for
     * that key and stores it. Later calls return the stored instance.
     */
    private fun getRelationDrawable(relationType: Int): TagDrawable {
        relationDrawables[relationType]?.let {
            return it
        } ?: run {
            val builder = TagDrawable(
                solidColor = 0,
                normalTextColor = RelationColors.colorOf(relationType),
                strokeWidth = ResUtils.dip2px(0.5F),
                radiusRatio = 0.5F,
                corners = 15
            )
            relationDrawables[relationType] = builder
            return builder
        }
    }
}
