/*
 * Binds each assignment task result to a numbered row with its title, an optional subtitle, a
 * cover for the first attached homework, and a status line derived from the task state. bindTask
 * reads the state, subtitle and homework count once, decides from the state whether the task is
 * finished, and uses that to drive the status icons and the cover's visibility. The status line is
 * built last. For finished states, appendDuration adds hour and minute text, rounded up, to the
 * finish label. Both methods return early when the patch proxy reports the call as handled.
 */
package com.welsato.parent.module.myhomework.adapter

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_assignment.proto.Model_Assignment

class HomeworkTaskAdapter(
    data: MutableList<Model_Assignment.AssignmentTaskResult>
) : BaseQuickAdapter<Model_Assignment.AssignmentTaskResult, BaseViewHolder>(
    R.layout.myhomework_list_homework_task, data
) {

    @Suppress("SpellCheckingInspection")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(helper: BaseViewHolder, item: Model_Assignment.AssignmentTaskResult) {
        bindTask(helper, item)
    }

    fun bindTask(helper: BaseViewHolder, item: Model_Assignment.AssignmentTaskResult) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23080).isSupported) {
            return
        }
        val state = item.state
        val subtitle = item.displaySubTitle
        val homeworkSize = item.homework.size

        // states 8 and 10 are the finished task states
        val hasHomework = state == 8 || state == 10

        val iconType = helper.getView<View>(R.id.iv_type)
        val iconCover = helper.getView<SimpleDraweeView>(R.id.iv_cover)
        val tvDescribe = helper.getView<TextView>(R.id.tv_describe)
        val tvSubTitle = helper.getView<TextView>(R.id.tv_subtitle)

        // The index is zero-based in the data, so the first task displays as 1.
        helper.getView<TextView>(R.id.tv_index).text = (item.index + 1).toString()
        helper.getView<TextView>(R.id.tv_title).text = item.displayTitle.toString()
        helper.getView<View>(R.id.iv_status).visibility = if (hasHomework) View.VISIBLE else View.GONE
        // The text status shows only for a finished task that has no homework attached.
        helper.getView<View>(R.id.tv_status).visibility = if (hasHomework && homeworkSize == 0) View.VISIBLE else View.GONE

        if (subtitle.isNullOrBlank()) {
            tvSubTitle.visibility = View.GONE
        } else {
            tvSubTitle.text = subtitle
            val layoutParams = tvSubTitle.layoutParams as ViewGroup.MarginLayoutParams
            // A subtitle that opens with the 《 bracket gets a 5.5 dp left margin and any other
            // gets 10.5 dp. The margin is written into the view's existing layout params.
            layoutParams.leftMargin = ResUtils.dip2px(if (subtitle.startsWith("《")) 5.5f else 10.5f)
            tvSubTitle.visibility = View.VISIBLE
        }

        if (hasHomework && homeworkSize > 0) {

            // Only the first homework in the list feeds the cover and type badge. It uses the same
            // tag caching as the homework card: the tag holds the last cover loaded, or the audio
            // resource URI for mode 3.
            val homework = item.homework[0]
            val homeworkMode = homework.homeworkMode

            iconType.visibility = if (homeworkMode == 2) View.VISIBLE else View.GONE
            if (homeworkMode == 3) {
                val resourceUiUri = UriUtil.getUriForResourceId(R.drawable.myhomework_img_audio)
                iconCover.setImageURI(resourceUiUri)
                iconCover.tag = resourceUiUri
            } else {
                val uri = homework.coverImage
                if (iconCover.tag != homework.coverImage) {
                    FrescoHelper.loadImage(
                        uri,
                        iconCover,
                        ResUtils.dip2px(44f),
                        ResUtils.dip2px(60f)
                    )
                    iconCover.tag = homework.coverImage
                }
            }
            iconCover.visibility = View.VISIBLE
        } else {
            iconType.visibility = View.GONE
            // INVISIBLE rather than GONE, so the cover keeps its layout space even when there is
            // nothing to show.
            iconCover.visibility = View.INVISIBLE
        }

        // States 2 and 3 share the unstart text, and any state not listed produces an empty status
        // line.
        val status = when (item.state) {
            2,
            3 -> {
                ResUtils.string(R.string.myhomework_tips_task_unstart)
            }
            4 -> {
                // for running
                val s = SpannableStringBuilder(ResUtils.string(R.string.myhomework_tips_task_doing))
                s.setSpan(
                    ForegroundColorSpan(ResUtils.color(R.color.myhomework_highlight)),
                    0, s.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                s
            }
            5 -> {
                ResUtils.string(R.string.myhomework_tips_task_pause)
            }
            8,
            10 -> {
                val builder = StringBuilder(ResUtils.string(R.string.myhomework_tips_task_finish)).append(' ')
                appendDuration(builder, item.duration)
                builder
            }
            else -> ""
        }

        tvDescribe.text = status
    }

    private fun appendDuration(builder: StringBuilder, second: Long) {
        if (PatchProxy.proxy(arrayOf(builder, second), this, changeQuickRedirect, false, 23081).isSupported) {
            return
        }
        // Adding 59 rounds the seconds up to a whole minute before the split. For example, 3661
        // gives 1 hour 2 minutes, 3600 gives 1 hour and no minutes, and 3541 rounds up to exactly
        // 1 hour.
        val hour = (second + 59) / 3600
        val minute = (second + 59) / 60 % 60

        if (hour > 0) {
            builder.append(hour.toString())
            builder.append(ResUtils.string(R.string.myhomework_format_task_time_hour))
        }
        // Minutes are written when they are non-zero or when there are no hours, so 0 seconds
        // still prints 0 minutes rather than nothing.
        if (minute > 0 || hour == 0L) {
            builder.append(minute.toString())
            builder.append(ResUtils.string(R.string.myhomework_format_task_time_minute))
        }
    }
}
