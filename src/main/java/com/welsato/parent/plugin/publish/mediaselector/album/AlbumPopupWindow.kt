package com.welsato.parent.plugin.publish.mediaselector.album

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel

/**
 * The album list that drops below the selector's title, the given height tall: one row an album
 * (MediaAlbumAdapter); a tap hands the album to the listener and closes the list.
 */
class AlbumPopupWindow(context: Context, height: Int) :
    android.widget.PopupWindow(RecyclerView(context), ViewGroup.LayoutParams.MATCH_PARENT, height, true) {

    interface OnAlbumSelectListener {
        fun onAlbumSelect(imageAlbum: MediaFolderModel)
    }

    private val adapter = MediaAlbumAdapter()
    private var listener: OnAlbumSelectListener? = null

    var albums: List<MediaFolderModel> = emptyList()
        set(value) {
            field = value
            adapter.setList(value)
        }

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onAlbumSelect(albums[position])
            dismiss()
        }
    }

    fun setOnAlbumSelectListener(listener: OnAlbumSelectListener) {
        this.listener = listener
    }
}
