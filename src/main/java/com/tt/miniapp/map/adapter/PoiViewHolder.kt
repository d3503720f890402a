/*
 * Inflates one row and fills it from a place. Each bind sets the row's colour, its text lines and
 * its click listener, so a reused row reports the place it shows now.
 */
package com.tt.miniapp.map.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo
import com.welsato.android.h.parent.R

/** One place row of the location picker: its name (else its address) and its distance and address. */
class PoiViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.microapp_m_item_choose_location_poi, parent, false)) {
    val nameTv: TextView = itemView.findViewById(R.id.microapp_m_choose_location_poi_name_tv)
    private val addressTv: TextView = itemView.findViewById(R.id.microapp_m_choose_location_poi_address_tv)

    fun bind(poi: BdpPoiInfo, name: CharSequence?, selected: Boolean, onClick: (BdpPoiInfo) -> Unit) {
        nameTv.text = name ?: poi.poiAddress
        nameTv.setTextColor(if (selected) SELECTED_COLOR else Color.BLACK)
        // A negative distance gives no distance text. For example, 850 gives "850m" and 1500 gives
        // "1.5km", formatted in the device's default locale.
        val distance = when {
            poi.distanceInMeter < 0 -> null
            poi.distanceInMeter < 1000 -> "${poi.distanceInMeter}m"
            else -> String.format("%.1fkm", poi.distanceInMeter / 1000.0)
        }
        // A place without a name already shows its address on the name line, so the address is not
        // repeated here.
        val address = if (poi.poiName == null) null else poi.poiAddress
        addressTv.text = listOfNotNull(distance, address).joinToString(" | ")
        // With neither a distance nor an address, the joined text is empty and the line takes no
        // space.
        addressTv.visibility = if (addressTv.text.isEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { onClick(poi) }
    }

    companion object {
        val SELECTED_COLOR = Color.rgb(42, 144, 215)
    }
}
