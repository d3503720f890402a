package com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.Impression
import com.bytedance.article.common.impression.h
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.android.impression.ImpressionConstraintLayout
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.ITrackHandler
import com.welsato.common.utils.DateUtil
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.device.tracker.HomeworkTracker

/**
 * Multi-type list of homework rows. It keeps its own select mode, a selected count and an optional
 * set of selected resource ids. When PatchProxy reports a call as supported, every method returns
 * right away, using the proxy's result where one is needed.
 */
class HomeworkListAdapter(
    @JvmField val tabName: String,
    @JvmField val track: ITrackHandler,
    @JvmField val listener: ItemClickListener<SubmissionItem.WorkItem>
) : BaseMultiItemQuickAdapter<SubmissionItem, BaseViewHolder>(ArrayList()) {
    /**
     * Null until setSelectedIds runs. Until then, isSelected is always false and addSelectedId
     * does nothing.
     */
    private var selectedIds: MutableSet<Long>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Item types 101 to 104 must match the cases in bindItem. An unlisted type has no layout.
        addItemType(
            101,
            R.layout.homeworkdetail_device_item_year_gap
        )
        addItemType(
            102,
            R.layout.homeworkdetail_device_item_month_gap
        )
        addItemType(
            103,
            R.layout.homeworkdetail_device_item_homework
        )
        addItemType(
            104,
            R.layout.homeworkdetail_device_today_empty_header
        )
        setDiffCallBackInner()
    }

    override fun convert(holder: BaseViewHolder, item: SubmissionItem) {
        bindItem(holder, item)
    }

    private var selectedCount = 0

    fun getSelectedCount(): Int {
        return selectedCount
    }

    /**
     * Sets the count without calling the listener; updateSelectedCount also notifies.
     */
    fun setSelectedCount(selectedCount: Int) {
        this.selectedCount = selectedCount
    }

    fun hasSelection(): Boolean {
        return selectedCount > 0
    }

    fun setSelectedIds(dataList: List<PB_Launcher.ChildrenOutputInfo>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dataList),
                this,
                changeQuickRedirect,
                false,
                19757
            ).isSupported
        ) {
            return
        }
        // Replaces any earlier set, so ids added before this call are dropped. An empty list gives
        // an empty, non-null set.
        selectedIds = mutableSetOf()
        for (item in dataList) {
            selectedIds!!.add(item.resourceId)
        }
    }

    fun isSelected(id: Long): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(id),
            this,
            changeQuickRedirect,
            false,
            19759
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return selectedIds != null && selectedIds!!.contains(id)
    }

    fun addSelectedId(id: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(id),
                this,
                changeQuickRedirect,
                false,
                19760
            ).isSupported
        ) {
            return
        }
        if (selectedIds != null) {
            selectedIds!!.add(id)
        }
    }

    private fun setDiffCallBackInner() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19764).isSupported) {
            return
        }
        setDiffCallback(object : DiffUtil.ItemCallback<SubmissionItem>() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun areContentsTheSame(
                oldItem: SubmissionItem,
                newItem: SubmissionItem
            ): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(oldItem, newItem),
                    this,
                    changeQuickRedirect,
                    false,
                    19755
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }

                // Two work items count as unchanged when their resourceId matches, so DiffUtil
                // skips rebinding them even if title, status or selection differ. Other rows
                // compare by id().
                return if (oldItem is SubmissionItem.WorkItem && newItem is SubmissionItem.WorkItem) {
                    oldItem.workInfo().resourceId == newItem.workInfo().resourceId
                } else oldItem.id() == newItem.id()
            }

            override fun areItemsTheSame(oldItem: SubmissionItem, newItem: SubmissionItem): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(oldItem, newItem),
                    this,
                    changeQuickRedirect,
                    false,
                    19756
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }

                // Rows are matched by id() alone. Header and work items share this id space, so
                // ids must not collide across types.
                return oldItem.id() == newItem.id()
            }
        })
    }

    fun bindItem(holder: BaseViewHolder, item: SubmissionItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, item),
                this,
                changeQuickRedirect,
                false,
                19765
            ).isSupported
        ) {
            return
        }
        // Any other itemType is left unbound.
        when (item.itemType) {
            101 -> {
                bindYearItem(holder, item)
            }

            102 -> {
                bindMonthItem(holder, item)
            }

            103 -> {
                bindWorkItem(holder, item)
            }

            104 -> {
                bindEmptyHeader()
            }
        }
    }

    private fun bindYearItem(holder: BaseViewHolder, item: SubmissionItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, item),
                this,
                changeQuickRedirect,
                false,
                19761
            ).isSupported
        ) {
            return
        }
        // A 101 row binds only a MonthHeaderItem; any other class leaves the inflated view as it
        // was.
        if (item !is SubmissionItem.MonthHeaderItem) return
        val tvYear = holder.getView<TextView>(R.id.tv_year)
        tvYear.visibility = View.VISIBLE
        tvYear.text = item.text()
    }

    private fun bindMonthItem(holder: BaseViewHolder, item: SubmissionItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, item),
                this,
                changeQuickRedirect,
                false,
                19762
            ).isSupported
        ) {
            return
        }
        // A 102 row binds only a DateHeaderItem; any other class leaves the view untouched.
        if (item !is SubmissionItem.DateHeaderItem) return
        val tvMonthDay = holder.getView<TextView>(R.id.tv_month_day)
        tvMonthDay.visibility = View.VISIBLE
        tvMonthDay.text = item.text()
    }

    private fun bindWorkItem(holder: BaseViewHolder, item: SubmissionItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, item),
                this,
                changeQuickRedirect,
                false,
                19763
            ).isSupported
        ) {
            return
        }
        // Views are fetched from the holder each bind. Every branch below sets visibility both
        // ways because holders are reused across items.
        if (item !is SubmissionItem.WorkItem) return
        // homeworkdetail_device_item_homework.xml
        val iconWorkRoot =
            holder.getView<ImpressionConstraintLayout>(R.id.ill_item_work_root)
        val sdvHwCover = holder.getView<SimpleDraweeView>(R.id.sdv_homework_cover)
        val tvTitle = holder.getView<TextView>(R.id.homework_card_title)
        val tvSubtitle = holder.getView<TextView>(R.id.homework_card_subtitle)
        val icFloatcover = holder.getView<ImageView>(R.id.iv_floatcover)
        val icUnableSelect = holder.getView<ImageView>(R.id.iv_unable_select)
        val fl_status_container = holder.getView<FrameLayout>(R.id.fl_status_container)
        val ivWorkUnread = holder.getView<ImageView>(R.id.iv_work_unread)
        val ivWorkSample = holder.getView<ImageView>(R.id.iv_work_sample)
        val flTopIconContainer = holder.getView<FrameLayout>(R.id.fl_topicon_container)
        val ivTopIconType = holder.getView<ImageView>(R.id.iv_topicon_type)

        // bind 数据

        if (item.workInfo().title == null || item.workInfo().title.isEmpty()) {
            tvTitle.text = null
        } else {
            tvTitle.text = item.workInfo().title
        }
        if (item.workInfo().subTitle == null || item.workInfo().subTitle.isEmpty()) {
            tvSubtitle.text = null
        } else {
            tvSubtitle.text = item.workInfo().subTitle
        }
        // 判断是否需要展示浮标
        if (!item.workInfo().subTitle.isNullOrEmpty()) {
            // The float cover goes INVISIBLE rather than GONE, so it keeps its layout space.
            if (icFloatcover.visibility != View.VISIBLE) {
                icFloatcover.visibility = View.VISIBLE
            }
            tvSubtitle.text = item.workInfo().subTitle
        } else {
            if (icFloatcover.visibility != View.INVISIBLE) {
                icFloatcover.visibility = View.INVISIBLE
            }
        }
        // If coverImage or urlList is null, a null URI is passed. An empty list throws and skips
        // setImageURI.
        try {
            val hasCoverUrl =
                (item.workInfo().coverImage != null
                        && item.workInfo().coverImage.urlList != null
                        && !item.workInfo().coverImage.urlList.isEmpty())
            // 列表为空时 get(0) 抛出的异常由下方 catch 吞掉
            sdvHwCover.setImageURI(
                HImageUtils.uriTransform(
                    if (item.workInfo().coverImage != null && item.workInfo().coverImage.urlList != null
                    ) item.workInfo().coverImage.urlList.get(0) else null
                )
            )
        } catch (e: Exception) {
        }

        iconWorkRoot.setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        19752
                    ).isSupported
                ) {
                    return
                }
                ClickAgent.onClick(v)
                // The date is formatted with a pattern from a string resource. Unread is sent as
                // "1" or "0", and the resource id as a string.
                HomeworkTracker.trackWorkClick(
                    track,
                    tabName,
                    DateUtil.formatTime(
                        item.workInfo().createTime,
                        NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_item_format_date_tract)
                    ),
                    item.workInfo().title,
                    item.workInfo().tagType.toString(),
                    item.source(),
                    if (item.isUnread()) "1" else "0",
                    item.workInfo().resourceId.toString()
                )
                val service: IDeepLinkService = load(IDeepLinkService::class.java)
                service.jump(
                    NCAppContext.getInstance().getTopActivity(),
                    item.workInfo().schema
                )
                if (item.isUnread()) {
                    // The status is written onto workInfo and the badge is hidden in place. The
                    // row is not rebound, so the list is not redrawn here.
                    item.workInfo().status = PB_Launcher.HomeworkStatus.HOMEWORK_STATUS_NOT_UNREAD.getValue()
                    // 消费未读
                    if (fl_status_container.visibility != View.GONE) {
                        fl_status_container.visibility = View.GONE
                    }
                }
            }
        })

        // Select mode takes precedence over the media-type icon; both use flTopIconContainer and
        // ivTopIconType.
        if (isSelectMode()) {
            // 多选模式
            if (flTopIconContainer.visibility != View.VISIBLE) {
                flTopIconContainer.visibility = View.VISIBLE
            }
            // This replaces the deep-link listener set just above, so in select mode tapping the
            // card neither tracks nor jumps; only the top icon reacts. Keep this after the first
            // setOnClickListener.
            iconWorkRoot.setOnClickListener(NoopClickListener)
            flTopIconContainer.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(v),
                            this,
                            changeQuickRedirect,
                            false,
                            19754
                        ).isSupported
                    ) {
                        return
                    }
                    ClickAgent.onClick(v)
                    // Flips the item's own flag, then keeps selectedCount and
                    // HomeworkAdapterHelper's resource-id set in step with it. The count is not
                    // clamped, so it goes up by one per select and down by one per deselect, e.g.
                    // 2 → 3 → 2.
                    item.setSelected(!item.isSelected())
                    if (item.isSelected()) {
                        ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_select)
                        selectedCount++
                        HomeworkAdapterHelper.selectedResourceIds().add(item.workInfo().resourceId)
                        listener.onSelectCountChange(selectedCount)
                    } else {
                        ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_unselect)
                        selectedCount--
                        HomeworkAdapterHelper.selectedResourceIds().remove(item.workInfo().resourceId)
                        listener.onSelectCountChange(selectedCount)
                    }
                    listener.onItemClick(item, item.isSelected())
                    HLogger.tag("delete_work").d("已选中=$selectedCount")
                }
            })
            // 判断是否支持删除
            if (item.workInfo().isDeletable) {
                // Deletable items show select or unselect to match item.isSelected(), so a reused
                // holder shows the right state.
                if (icUnableSelect.visibility != View.GONE) {
                    icUnableSelect.visibility = View.GONE
                }
                if (item.isSelected()) {
                    ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_select)
                } else {
                    ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_unselect)
                }
            } else {
                // Non-deletable items show the blocking icon, which toasts when tapped.
                if (icUnableSelect.visibility != View.VISIBLE) {
                    icUnableSelect.visibility = View.VISIBLE
                }
                icUnableSelect.setOnClickListener(UnableDeleteClickListener)
            }
        } else {
            // 非多选模式
            if (icUnableSelect.visibility != View.GONE) {
                icUnableSelect.visibility = View.GONE
            }
            // Swaps out the selection toggle left from a select-mode bind. Taps then only reach
            // ClickAgent.
            flTopIconContainer.setOnClickListener(PlainClickListener)
            // mediaType 1 shows the audio icon and 2 the video icon; any other value hides the
            // container.
            when (item.mediaType()) {
                1 -> {
                    if (flTopIconContainer.visibility != View.VISIBLE) {
                        flTopIconContainer.visibility = View.VISIBLE
                    }
                    ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_audio)
                }

                2 -> {
                    if (flTopIconContainer.visibility != View.VISIBLE) {
                        flTopIconContainer.visibility = View.VISIBLE
                    }
                    if (ivTopIconType.visibility != View.VISIBLE) {
                        ivTopIconType.visibility = View.VISIBLE
                    }
                    ivTopIconType.setImageResource(R.drawable.homeworkdetail_device_video)
                }

                else -> if (flTopIconContainer.visibility != View.GONE) {
                    flTopIconContainer.visibility = View.GONE
                }
            }
        }
        // 各种状态底标
        if (item.isUnread()) {
            // 未读
            if (fl_status_container.visibility != View.VISIBLE) {
                // An unread row shows the unread icon and hides the sample icon. A read row hides
                // the whole status container.
                fl_status_container.visibility = View.VISIBLE
            }
            if (ivWorkUnread.visibility != View.VISIBLE) {
                ivWorkUnread.visibility = View.VISIBLE
            }
            if (ivWorkSample.visibility != View.GONE) {
                ivWorkSample.visibility = View.GONE
            }
        } else {
            // 非未读未举例
            if (fl_status_container.visibility != View.GONE) {
                fl_status_container.visibility = View.GONE
            }
        }

        // Show tracking fires only on the visible callback and sends the same fields as the click
        // event.
        val impression = Impression.Builder()
            .a(object : h {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun a(visible: Boolean) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(if (visible) 1.toByte() else 0.toByte()),
                            this,
                            changeQuickRedirect,
                            false,
                            19751
                        ).isSupported
                    ) {
                        return
                    }
                    if (visible) {
                        HomeworkTracker.trackWorkShow(
                            track,
                            tabName,
                            DateUtil.formatTime(
                                item.workInfo().createTime,
                                NCAppContext.getAppContext()
                                    .getString(R.string.homeworkdetail_device_item_format_date_tract)
                            ),
                            item.workInfo().title,
                            item.workInfo().tagType.toString(),
                            item.source(),
                            if (item.isUnread()) "1" else "0",
                            item.workInfo().resourceId.toString()
                        )
                    }
                }
            })
            .a(0.1f)
            .build()
        iconWorkRoot.a(impression)
    }

    private fun bindEmptyHeader() {
    }

    /**
     * 多选相关
     */
    fun isSelectMode(): Boolean {
        // editMode 0 means select mode, as noted at the field.
        return editMode == 0
    }

    // 0 为多选模式，1 为普通模式
    private var editMode = 1

    /**
     * 切换完编辑态会自动更新全部 UI
     */
    fun toggleSelectMode() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19767).isSupported) {
            return
        }
        // 1 - editMode flips 0 to 1 and 1 to 0.
        applyMode(1 - editMode, true)
    }

    private fun applyMode(mode: Int, updateList: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(mode, if (updateList) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                19766
            ).isSupported
        ) {
            return
        }
        // Switching to the current mode does nothing, and nothing is redrawn.
        if (mode == editMode) {
            return
        }
        editMode = mode
        if (updateList) {
            // Every row is rebound, so select-mode icons and listeners appear or go away on all
            // visible items.
            notifyDataSetChanged()
        }
    }

    fun updateSelectedCount(newCount: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(newCount),
                this,
                changeQuickRedirect,
                false,
                19758
            ).isSupported
        ) {
            return
        }
        // Overwrites the count that item clicks keep. Callers should pass a value that matches the
        // selected items.
        selectedCount = newCount
        listener.onSelectCountChange(selectedCount)
    }

    /**
     * Shared by all rows; shows a toast that the item cannot be deleted.
     */
    private object UnableDeleteClickListener : View.OnClickListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(v: View) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    19749
                ).isSupported
            ) {
                return
            }
            ClickAgent.onClick(v)
            HToast.show(
                NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_device_unable_delete)
            )
        }
    }

    private object PlainClickListener : View.OnClickListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(v: View) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    19750
                ).isSupported
            ) {
                return
            }
            ClickAgent.onClick(v)
        }
    }

    /**
     * Set on the card root in select mode so a tap only reaches ClickAgent.
     */
    private object NoopClickListener : View.OnClickListener {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(v: View) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(v),
                    this,
                    changeQuickRedirect,
                    false,
                    19753
                ).isSupported
            ) {
                return
            }
            ClickAgent.onClick(v)
        }
    }
}
