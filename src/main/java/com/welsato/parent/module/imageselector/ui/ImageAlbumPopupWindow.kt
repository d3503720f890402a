/*
 * Full-width popup that lists albums for the picker. The constructor inflates the layout, makes
 * the window focusable and dismissible by an outside touch, sets its height, and then initViews
 * wires a capped-height RecyclerView to an ImageAlbumAdapter styled by the given theme. The host
 * supplies albums through onLoadImageAlbumSuccess. Tapping a row reports the album to
 * onAlbumSelectListener and dismisses the popup, and tapping the container also dismisses it.
 */
package com.welsato.parent.module.imageselector.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.parent.module.imageselector.Style
import com.welsato.parent.module.imageselector.model.ImageAlbum
import com.welsato.uikit.widget.layout.MaxLimitRecyclerView

/**
 * description：选择相册功能用的PopWindow
 */
class ImageAlbumPopupWindow(
    context: Context,
    @Px
    targetHeight: Int,
    style: Style.Theme
) : PopupWindow(), OnItemClickListener {

    /**
     * Initialised in declaration order, before the init block below, so it exists when initViews
     * attaches it.
     */
    private val imageAlbumAdapter: ImageAlbumAdapter = ImageAlbumAdapter()
    var onAlbumSelectListener: OnAlbumSelectListener? = null

    init {
        //初始化view，宽高设置
        val albumRootView = LayoutInflater.from(context)
            .inflate(R.layout.imageselector_layout_album_list, null)
        isFocusable = true //设置可聚焦
        // Semi-transparent black, alpha 123 of 255, behind the list.
        setBackgroundDrawable(ColorDrawable(Color.argb(123, 0, 0, 0)))  //点击外部消失，popupWindow背景色填色
        isOutsideTouchable = true  //点击外部可消失
        width = ViewGroup.LayoutParams.MATCH_PARENT //管他有没有设置match_parent
        // A targetHeight of 0 means wrap content; any other value is used as the height in pixels.
        height = if (targetHeight == 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            targetHeight
        } //高度设置自适应
        contentView = albumRootView //塞布局文件
        // Lets the window extend past the screen bounds.
        isClippingEnabled = false
        // Example: targetHeight 1000 gives a 1000px window with the list capped at 800px, and the
        // result is truncated by toInt().
        initViews(
            albumRootView,
            style,
            (targetHeight * 0.8).toInt()
        ) //列表最大高度为目标高度的0.8
    }

    private fun initViews(
        albumRootView: View,
        style: Style.Theme,
        @Px
        recyclerViewMaxHeight: Int
    ) = PatchProxy.proxy(
        arrayOf(
            albumRootView,
            style,
            Integer.valueOf(recyclerViewMaxHeight)
        ),
        this,
        changeQuickRedirect,
        false,
        22310
    ).run {
        if (isSupported) {
        } else {

            val albumRecyclerView =
                albumRootView.findViewById<MaxLimitRecyclerView>(R.id.rv_album)
            val flContainer = albumRootView.findViewById<View>(R.id.cl_container)

            albumRecyclerView.mMaxHeight = recyclerViewMaxHeight
            albumRecyclerView.adapter = imageAlbumAdapter
            albumRecyclerView.layoutManager = LinearLayoutManager(albumRootView.context)
            albumRecyclerView.setBackgroundColor(
                albumRootView.resources.getColor(style.dialogBackgroundColor) //下半部分背景色
            )
            // Only the dark theme sets shader colours, a gradient from transparent to opaque
            // black; other themes keep the view's own values.
            if (style == Style.getDarkTheme()) {
                albumRecyclerView.shaderColorStart =
                    Color.argb(0, 0, 0, 0)
                albumRecyclerView.shaderColorEnd =
                    Color.argb(255, 0, 0, 0) //底部渐变背景色设置
            }
            imageAlbumAdapter.style = style
            // The popup is its own item-click listener and handles taps in onItemClick.
            imageAlbumAdapter.setOnItemClickListener(this@ImageAlbumPopupWindow)
            // ClickAgent.onClick records the click before the popup is dismissed.
            flContainer.setOnClickListener { view: View? ->
                ClickAgent.onClick(view)
                dismiss()
            } //点击外部消失
        }
    }

    fun onLoadImageAlbumSuccess(imageAlbums: List<ImageAlbum>) =
        PatchProxy.proxy(
            arrayOf(imageAlbums),
            this,
            changeQuickRedirect,
            false,
            22308
        ).run {
            if (isSupported) {
            } else {

                // Replaces the whole list rather than appending to it.
                imageAlbumAdapter.replaceData(imageAlbums)
            }
        }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) = PatchProxy.proxy(
        arrayOf(adapter, view, Integer.valueOf(position)),
        this,
        changeQuickRedirect,
        false,
        22309
    ).run {
        if (isSupported) {
        } else {

            // Assumes every adapter entry is an ImageAlbum. The listener is notified before
            // dismiss, and with no listener set the popup only closes.
            val imageAlbum = adapter.data[position] as ImageAlbum
            onAlbumSelectListener?.onAlbumSelect(imageAlbum)
            dismiss()
        }
    }

    interface OnAlbumSelectListener {
        fun onAlbumSelect(imageAlbum: ImageAlbum)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
