/*
 * Holds the latest keyword and result list. Only a new result list redraws, so setKeyword must
 * come before setResultList for the marks to match the shown results.
 */
package com.tt.miniapp.map.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpPoiInfo

/** The places that a keyword search found, the keyword marked in their names; a tap hands the place on. */
class SearchResultAdapter(private val onClick: (BdpPoiInfo) -> Unit) : RecyclerView.Adapter<PoiViewHolder>() {
    private var keyword = ""
    private var results: List<BdpPoiInfo> = emptyList()

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setResultList(list: List<BdpPoiInfo>) {
        results = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PoiViewHolder(parent)

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        val poi = results[position]
        val name = poi.poiName?.let { SpannableString(it) }
        // An empty keyword marks nothing. The match is case-sensitive and finds the first
        // occurrence only: "Park" in "City Park" gives start 5 and a span from 5 to 9.
        val start = if (keyword.isEmpty()) -1 else name?.indexOf(keyword) ?: -1
        if (name != null && start >= 0) {
            name.setSpan(ForegroundColorSpan(PoiViewHolder.SELECTED_COLOR), start, start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Search rows are never shown as chosen; only the keyword takes the highlight colour.
        holder.bind(poi, name, false, onClick)
    }
}
