/*
 * Shows a feed item's title: bind sets the text and picks its color from the highlighted flag,
 * using the text view found in onViewCreated.
 */
package com.welsato.parent.module.discover.feed.main.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.feedcore.block.BaseBlock

class TopTitleBlock : BaseBlock<TopTitleBlock.TitleProps>() {

    private var titleView: TextView? = null

    override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
        return inflater.inflate(R.layout.discover_feed_block_top_title, group, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleView = view.findViewById(R.id.tv_feed_title)
    }

    override fun bind(props: TitleProps) {
        titleView?.text = props.title
        // The color is set on every bind, so a reused block switches color whenever the flag
        // changes: highlighted gives mediumGreyTextColor, otherwise color_111.
        titleView?.setTextColor(
            context!!.resources.getColor(
                if (props.highlighted)
                    R.color.mediumGreyTextColor
                else
                    R.color.color_111
            )
        )
    }

    class TitleProps {
        var title: String = ""
            set(value) {
                field = value
            }

        var highlighted = false
    }
}
