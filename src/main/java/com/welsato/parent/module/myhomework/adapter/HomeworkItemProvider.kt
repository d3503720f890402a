/*
 * Renders one selectable homework card in a multi-type list: a cover image, an info line that
 * depends on the mode, a mode-2 type badge, an unread dot, and a checkbox with a status label. A
 * full bind runs through bindItem. A bind with payloads runs through bindPayload, which redraws
 * only the checkbox and status, so toggling selection does not reload images. Both paths end in
 * bindSelectionAndStatus, which asks the shared ManageStatusHolder whether manage mode is on. Each
 * bind method returns early when the patch proxy reports the call as handled.
 */
package com.welsato.parent.module.myhomework.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.myhomework.SelectableHomework

class HomeworkItemProvider(
    private val manageStatusHolder: ManageStatusHolder,
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<SelectableHomework>() {

    @Suppress("SpellCheckingInspection")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(helper: BaseViewHolder, item: SelectableHomework) {
        bindItem(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: SelectableHomework, payloads: List<Any>) {
        bindPayload(helper, item, payloads)
    }

    fun bindItem(helper: BaseViewHolder, item: SelectableHomework) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23060).isSupported) {
            return
        }
        val homework = item.homework
        val homeworkMode = homework.homeworkMode

        val icon = helper.getView<SimpleDraweeView>(R.id.iv_homework)

        // Mode 5 shows the homework title, modes 2 and 3 show a seconds value, and every other
        // mode shows the question count.
        val homeworkInfo: String = when (homeworkMode) {
            5 -> {
                homework.title
            }
            2,
            3 -> {
                // Integer division drops the remainder, so a duration of 65500 becomes 65 before
                // it fills the seconds format string.
                val second = homework.duration  / 1000
                ResUtils.string(R.string.myhomework_time_format_second, second)
            }
            else -> {
                ResUtils.string(R.string.myhomework_number_of_question, homework.sumItems)
            }
        }

        // mode 3 shows a built-in audio cover instead of the homework's cover image
        if (homeworkMode == 3) {
            val resourceUiUri = UriUtil.getUriForResourceId(R.drawable.myhomework_img_audio)
            icon.setImageURI(resourceUiUri)
            icon.tag = resourceUiUri
        } else {
            val uri = homework.coverImage
            // The tag records which cover this recycled view last loaded, so an unchanged cover is
            // not requested again. The mode-3 branch stores a Uri instead, which never equals a
            // cover string, so the cover is loaded again when the view is reused for another mode.
            if (icon.tag != homework.coverImage) {
                FrescoHelper.loadImage(
                    uri,
                    icon,
                    ResUtils.dip2px(97f),
                    ResUtils.dip2px(130f)
                )
                icon.tag = homework.coverImage
            }
        }

        helper.setText(R.id.tv_homework_number, homeworkInfo)

        helper.getView<View>(R.id.iv_type).visibility = if (homeworkMode == 2) View.VISIBLE else View.GONE

        // The dot appears only for unread homework whose showType is not 1; being read or having
        // showType 1 hides it.
        val showCircleView = !(homework.hasRead || (homework?.showType == 1))

        helper.getView<View>(R.id.v_circle).visibility = if (showCircleView) View.VISIBLE else View.GONE

        bindSelectionAndStatus(
            helper.getView<ImageView>(R.id.iv_select),
            item,
            helper.getView<TextView>(R.id.rtv_status)
        )
    }

    /**
     * The payload contents are not inspected: any payload rebind refreshes just the selection and
     * status views.
     */
    fun bindPayload(helper: BaseViewHolder, item: SelectableHomework, payloads: List<Any>) {
        if (PatchProxy.proxy(arrayOf(helper, item, payloads), this, changeQuickRedirect, false, 23061).isSupported) {
            return
        }

        bindSelectionAndStatus(
            helper.getView<ImageView>(R.id.iv_select),
            item,
            helper.getView<TextView>(R.id.rtv_status)
        )
    }

    private fun bindSelectionAndStatus(ivSelect: ImageView, item: SelectableHomework, tvState: TextView) {
        if (PatchProxy.proxy(arrayOf(ivSelect, item, tvState), this, changeQuickRedirect, false, 23062).isSupported) {
            return
        }

        // The checkbox is visible only in manage mode, and its image follows item.selected there.
        // Outside manage mode it is gone whatever the selection.
        if (manageStatusHolder.isManageMode()) {
            ivSelect.visibility = View.VISIBLE
            ivSelect.setImageResource(if (item.selected) R.drawable.basebiz_icon_checked_with_stroke else R.drawable.basebiz_icon_unchecked)
        } else {
            ivSelect.visibility = View.GONE
        }

        val status = item.homework.status
        // Statuses 6 and 7 show the send and unsend labels with their own backgrounds. Any other
        // status hides the label, and it must be hidden explicitly because the view may be
        // recycled from a row that showed one.
        when (status) {
            6 -> {
                tvState.setText(R.string.myhomework_send)
                tvState.setBackgroundResource(R.drawable.myhomework_background_homework_mark_checked)
                tvState.visibility = View.VISIBLE
            }
            7 -> {
                tvState.setText(R.string.myhomework_unsend)
                tvState.setBackgroundResource(R.drawable.myhomework_background_homework_mark_unchecked)
                tvState.visibility = View.VISIBLE
            }
            else -> {
                tvState.visibility = View.GONE
            }
        }

    }
}
