/*
 * Shows mistake items in a BaseQuickAdapter list with load-more support: each row gets the item's
 * image scaled to near screen width, a date and time label from its update time, and a selection
 * checkbox. convert hands each element to bindItem, whose checkbox listener writes the item's
 * isSelected flag and notifies the SelectionListener. Every method first lets PatchProxy run a
 * replacement registered in changeQuickRedirect, and returns early if one exists.
 */
package com.welsato.parent.module.mistakebook.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.utils.DateUtil
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getScreenWidth
import com.welsato.parent.module.mistakebook.MistakeItem
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MistakeAdapter(layoutResId: Int, data: MutableList<Any>): BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /**
     * Notified after any bound checkbox changes state; when null, changes are only stored on the
     * items.
     */
    @JvmField
    var listener: SelectionListener? = null

    init {
        // Clicks on views a0i and q5, the latter being the row image, go to the item-child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.a0i, R.id.q5)
    }

    public override fun convert(holder: BaseViewHolder, item: Any) {
        if (PatchProxy.isSupport(arrayOf(holder, item),this,changeQuickRedirect,false,11583,arrayOf(BaseViewHolder::class.java, Any::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(holder, item),this,changeQuickRedirect,false,11583,arrayOf(BaseViewHolder::class.java, Any::class.java),Void.TYPE)
            return
        }
        // Every element of data must be a MistakeItem, or this cast throws ClassCastException.
        bindItem(holder, item as MistakeItem)
    }

    fun bindItem(holder: BaseViewHolder, item: MistakeItem){
        if (PatchProxy.isSupport(arrayOf(holder, item),this,changeQuickRedirect,false,11582,arrayOf(BaseViewHolder::class.java, MistakeItem::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(holder, item),this,changeQuickRedirect,false,11582,arrayOf(BaseViewHolder::class.java, MistakeItem::class.java),Void.TYPE)
            return
        }
        val image = holder.getView<SimpleDraweeView>(R.id.q5)
        val updateDate = holder.getView<TextView>(R.id.a8z)
        val updateTime = holder.getView<TextView>(R.id.acg)
        val check = holder.getView<CheckBox>(R.id.ej)

        // item的宽高比
        val width = item.wrongItem().width.toDouble()
        val height = item.wrongItem().height.toDouble()
        // A zero or negative dimension falls back to a square: 800 x 600 gives 1.333, while 0 x
        // 600 gives 1.0.
        val aspectRatio = if (width > 0 && height > 0) width / height else 1.0

        // On a 1080px screen at density 3, 44dp is 132px, so w = 948px.
        val w = getScreenWidth() - dp2px(44.0f)

        val params = image.layoutParams
        // Height follows the ratio: 948 / 1.333 = 711px for an 800 x 600 image. aspectRatio is set
        // as well, so the view keeps the same shape.
        params.height = (w / aspectRatio).toInt()
        params.width = w
        image.layoutParams = params
        image.aspectRatio = aspectRatio.toFloat()
        image.setImageURI(item.wrongItem().itemUrl)
        // updateTime is in seconds and becomes milliseconds here. When it is 0, both text views
        // are cleared.
        val updateTimeMillis = item.wrongItem().updateTime * 1000L
        if (updateTimeMillis != 0L) {
            val isToday: Boolean = DateUtil.isToday(updateTimeMillis)
            val isYesterday = DateUtil.isYesterday(updateTimeMillis)
            val time: String = DateUtil.formatTime(updateTimeMillis, "HH:mm")
            // Recent dates get relative labels and older ones get yyyy.MM.dd; HH:mm is shown in
            // every case.
            if (isToday) {
                updateDate.text = "今天"
            } else if (isYesterday) {
                updateDate.text = "昨天"
            } else {
                val date: String = DateUtil.formatTime(updateTimeMillis, "yyyy.MM.dd")
                updateDate.text = date
            }
            updateTime.text = time
        } else {
            updateDate.text = ""
            updateTime.text = ""
        }
        if (item.isSelectable){
            check.visibility = View.VISIBLE
        } else{
            check.visibility = View.GONE
        }
        // Rows are recycled, so the listener is replaced on each bind. It must be set before
        // isChecked below, or the state change would reach the previous row's listener and write
        // into that row's item.
        check.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.isSupport(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()),this,changeQuickRedirect,false,11585,arrayOf(CompoundButton::class.java, Boolean::class.javaPrimitiveType),Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()),this,changeQuickRedirect,false,11585,arrayOf(CompoundButton::class.java, Boolean::class.javaPrimitiveType),Void.TYPE)
                    return
                }
                item.isSelected = isChecked
                listener?.onSelectionChanged()
            }
        })
        // A state change here fires the new listener, which stores the same value back and calls
        // onSelectionChanged during binding.
        check.isChecked = item.isSelected
    }

    fun setListener(listener: SelectionListener) {
        if (PatchProxy.isSupport(arrayOf(listener),this,changeQuickRedirect,false,11584,arrayOf(SelectionListener::class.java),Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(listener),this,changeQuickRedirect,false,11584,arrayOf(SelectionListener::class.java),Void.TYPE)
            return
        }
        this.listener = listener
    }

    /**
     * 数据选择发生变化
     */
    interface SelectionListener {
        fun onSelectionChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
