/*
 * A focusable popup whose content is a RecyclerView of albums, full width and at the height the
 * caller gives. MediaAlbumAdapter draws the rows passed to setAlbums. A tap on a row sends that
 * album to the listener set through setAlbumSelectListener, then closes the popup.
 */
package com.welsato.parent.module.im.mediaselector.album

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel

/**
 * The chat media selector's albums, dropped below its title at the given height: a row each
 * (MediaAlbumAdapter); the album tapped goes to the listener, and the list closes.
 */
class AlbumPopupWindow(context: Context, height: Int) :
    PopupWindow(RecyclerView(context), ViewGroup.LayoutParams.MATCH_PARENT, height, true) {

    interface AlbumSelectListener {
        fun onAlbumSelect(imageAlbum: MediaFolderModel)
    }

    private val albumAdapter = MediaAlbumAdapter()
    private var albumSelectListener: AlbumSelectListener? = null

    init {
        // Gives the list a white backdrop.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val list = contentView as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = albumAdapter
        // With no listener set, a tap only closes the popup. The cast expects every row item to be
        // a MediaFolderModel, as setAlbums supplies.
        albumAdapter.setOnItemClickListener { _, _, position ->
            albumSelectListener?.onAlbumSelect(albumAdapter.getItem(position) as MediaFolderModel)
            dismiss()
        }
    }

    fun setAlbumSelectListener(listener: AlbumSelectListener) {
        albumSelectListener = listener
    }

    /**
     * Hands the albums to the adapter, which shows one row per album.
     */
    fun setAlbums(albums: List<MediaFolderModel>) {
        albumAdapter.setList(albums)
    }
}
