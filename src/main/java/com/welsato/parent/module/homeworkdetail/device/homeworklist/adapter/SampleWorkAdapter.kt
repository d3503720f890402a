/*
 * Shows homework cards in a grid list, binding each item as a PB_Launcher.ChildrenHomework: its
 * title, an optional subtitle with a cover mask, the first cover image, a fixed sample badge and
 * an audio or video icon. The editMode field connects setEditMode and bindHomework. setEditMode
 * stores the mode and rebinds every row. bindHomework reads the mode to choose the click
 * behaviour. In mode 1 a card shows a no-select overlay and its clicks only raise a toast. In any
 * other mode, tapping the card opens the homework's schema through the deep-link service. Each
 * method first asks PatchProxy and returns at once if the call is reported as supported.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.android.impression.ImpressionConstraintLayout
import com.welsato.common.base.NCAppContext
import com.welsato.common.image.HImageUtils
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService

class SampleWorkAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.homeworkdetail_device_item_homework,
        null
    ) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    //编辑状态，默认非编辑状态
    private var editMode: Int = 0

    /**
     * The cast is unchecked, so any item in the list that is not a ChildrenHomework throws
     * ClassCastException during binding.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val homework = item as PB_Launcher.ChildrenHomework
        bindHomework(holder, homework)
    }


    /**
     * 数据绑定
     */
    fun bindHomework(holder: BaseViewHolder, homework: PB_Launcher.ChildrenHomework) {
        // When PatchProxy reports the call as supported, no view is touched, and a recycled holder
        // keeps what the previous item set on it.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    holder,
                    homework
                ), this, changeQuickRedirect, false, 19771
            ).isSupported
        ) {
            return
        }
        //条目根布局
        val rootLayout = holder.getView<ImpressionConstraintLayout>(R.id.ill_item_work_root)
        //封面
        val sdvCover = holder.getView<SimpleDraweeView>(R.id.sdv_homework_cover)
        //标题
        val tvTitle = holder.getView<TextView>(R.id.homework_card_title)
        //子标题
        val tvSubTitle = holder.getView<TextView>(R.id.homework_card_subtitle)
        //封面遮罩
        val ivCoverMask = holder.getView<ImageView>(R.id.iv_floatcover)
        //遮罩，禁选
        val ivUnableSelect = holder.getView<ImageView>(R.id.iv_unable_select)
        //状态，未读
        val flStatus = holder.getView<FrameLayout>(R.id.fl_status_container)
        val ivWorkUnRead = holder.getView<ImageView>(R.id.iv_work_unread)
        val ivWorkSample = holder.getView<ImageView>(R.id.iv_work_sample)
        //音频、视频图标
        val flTopIcon = holder.getView<FrameLayout>(R.id.fl_topicon_container)
        val ivTopIcon = holder.getView<ImageView>(R.id.iv_topicon_type)
        // A null or empty title is written as null text, which clears any title left in a recycled
        // holder.
        tvTitle.text = if (homework.title.isNullOrEmpty()) null else homework.title
        //处理子标题显示与隐藏，数据绑定
        if (homework.subTitle.isNotEmpty()) {
            // Every visibility write in this method is guarded by a comparison, so the view is
            // only updated when its state actually changes.
            if (ivCoverMask.visibility != View.VISIBLE) {
                ivCoverMask.visibility = View.VISIBLE
            }
            tvSubTitle.text = homework.subTitle
        } else {
            if (ivCoverMask.visibility != View.INVISIBLE) {
                // The mask is made INVISIBLE rather than GONE, so it keeps its layout space when
                // there is no subtitle.
                ivCoverMask.visibility = View.INVISIBLE
            }
        }
        //封面地址经 HImageUtils 转换后加载
        sdvCover.setImageURI(
            HImageUtils.uriTransform(
                if (homework.coverImage?.urlList?.isNotEmpty() == true)homework.coverImage.urlList[0] else null
            )
        )
        //刷课记录样式对于未读样式不显示
        if (flStatus.visibility != View.VISIBLE) {
            flStatus.visibility = View.VISIBLE
        }
        if (ivWorkUnRead.visibility != View.GONE) {
            ivWorkUnRead.visibility = View.GONE
        }
        if (ivWorkSample.visibility != View.VISIBLE) {
            ivWorkSample.visibility = View.VISIBLE
        }
        //音频、视频图标显示与类型处理
        when (homework.resourceType) {
            1 -> {
                if (flTopIcon.visibility != View.VISIBLE) {
                    flTopIcon.visibility = View.VISIBLE
                }
                ivTopIcon.setImageResource(R.drawable.homeworkdetail_device_audio)
            }
            2 -> {
                if (flTopIcon.visibility != View.VISIBLE) {
                    flTopIcon.visibility = View.VISIBLE
                }
                ivTopIcon.setImageResource(R.drawable.homeworkdetail_device_video)
            }
            else -> {
                if (flTopIcon.visibility != View.GONE) {
                    flTopIcon.visibility = View.GONE
                }
            }
        }
        when {
            editMode != 1 -> {
                if (ivUnableSelect.visibility != View.GONE) {
                    ivUnableSelect.visibility = View.GONE
                }
                // A new listener is created on each bind and holds this row's homework, so a
                // recycled row opens the schema of the item it currently shows.
                rootLayout.setOnClickListener(SchemaClickListener(homework))
            }
            else -> {
                if (ivUnableSelect.visibility != View.VISIBLE) {
                    ivUnableSelect.visibility = View.VISIBLE
                }
                // In edit mode the root's clicks go to a listener that only reports the click.
                // Taps on the visible overlay show the cannot-delete toast instead.
                rootLayout.setOnClickListener(BlankClickListener)
                ivUnableSelect.setOnClickListener(UnableDeleteClickListener)
            }
        }

    }


    //选中/不可选 蒙层转成/消失
    fun setEditMode(toMode: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    toMode
                ), this, changeQuickRedirect, false, 19772
            ).isSupported
        ) {
            return
        }
        // The adapter only rebinds when the mode really changes; calling setEditMode(1) twice
        // triggers one notifyDataSetChanged.
        if (editMode != toMode) {
            editMode = toMode
            notifyDataSetChanged()
        }
    }

    /**
     * 跳转刷课记录，跳转会在跳转逻辑做处理
     */
    class SchemaClickListener(private val homework: PB_Launcher.ChildrenHomework) :
        View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }


        /**
         * The click is first reported to ClickAgent. The jump then goes through the
         * IDeepLinkService returned by load, using the app's current top activity and the stored
         * schema.
         */
        override fun onClick(v: View?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        v
                    ), this, changeQuickRedirect, false, 19770
                ).isSupported
            ) {
                return
            }
              ClickAgent.onClick(v);
            load(IDeepLinkService::class.java).jump(
                NCAppContext.getInstance().topActivity,
                homework.schema
            )
        }
    }


    /**
     * 空白、不做处理，屏蔽状态下事件透传
     */
    object BlankClickListener : View.OnClickListener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onClick(v: View?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        v
                    ), this, changeQuickRedirect, false, 19768
                ).isSupported
            ) {
                return
            }
             ClickAgent.onClick(v);
        }
    }

    /**
     * 不可删除 click，弹 toast
     */
    object UnableDeleteClickListener : View.OnClickListener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onClick(v: View?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        v
                    ), this, changeQuickRedirect, false, 19769
                ).isSupported
            ) {
                return
            }
              ClickAgent.onClick(v);
            // The message is read from the application context, so it does not depend on the
            // clicked view's activity.
            HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_unable_delete))
        }
    }
}
