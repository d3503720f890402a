/*
 * Keeps the address entry, the nearby places, the chosen place and an error flag as separate
 * state, and rebuilds the row list from them on each read. Every setter redraws the whole list. In
 * error mode the count and view type switch to a single row, and binding skips that row, so its
 * text and height are set only when its holder is created.
 */
package com.tt.miniapp.map.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo
import com.welsato.android.h.parent.R

/**
 * The places around the map's centre: the centre's address first, then the places nearby. A tap
 * marks the place chosen and hands it on. While showing an error, one row of the list's visible
 * height says the search failed.
 */
class PoiListAdapter(private val onClick: (BdpPoiInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var addressPoi: BdpPoiInfo? = null
    private var poiList: List<BdpPoiInfo> = emptyList()
    private var selected: BdpPoiInfo? = null
    private var showingError = false
    private var topHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * With an address and three nearby places there are four rows, and the address is at position
     * 0. Without an address the nearby places start at 0.
     */
    private val items: List<BdpPoiInfo>
        get() = listOfNotNull(addressPoi) + poiList

    fun setTopHeight(height: Int) {
        topHeight = height
        notifyDataSetChanged()
    }

    fun setAddressPoi(poi: BdpPoiInfo) {
        addressPoi = poi
        notifyDataSetChanged()
    }

    fun setPoiList(list: List<BdpPoiInfo>) {
        poiList = list
        notifyDataSetChanged()
    }

    fun setShowingError(showing: Boolean) {
        showingError = showing
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (showingError) 1 else items.size

    override fun getItemViewType(position: Int) = if (showingError) TYPE_ERROR else TYPE_POI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PoiViewHolder(parent)
        if (viewType == TYPE_ERROR) {
            // The height is read only here, so a later setTopHeight reaches only error rows
            // created after it.
            holder.itemView.layoutParams.height = topHeight
            holder.nameTv.setText(R.string.microapp_m_choose_location_search_failed)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (showingError) return
        val poi = items[position]
        (holder as PoiViewHolder).bind(poi, poi.poiName, poi === selected) {
            // The full redraw clears the old row's colour before the callback hears the new
            // choice.
            selected = it
            notifyDataSetChanged()
            onClick(it)
        }
    }

    private companion object {
        const val TYPE_POI = 0
        const val TYPE_ERROR = 1
    }
}
