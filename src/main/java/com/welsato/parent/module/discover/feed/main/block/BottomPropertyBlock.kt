/*
 * Renders the bottom row of a feed item: createView inflates the layout, onViewCreated looks up
 * the author and read-count text views, and bind copies a BottomPropertyProps into them. bind
 * depends on onViewCreated having run first, because it formats the read count through the
 * read-count view's own context.
 */
package com.welsato.parent.module.discover.feed.main.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.feedcore.block.BaseBlock

class BottomPropertyBlock : BaseBlock<BottomPropertyBlock.BottomPropertyProps>() {

    private var extraView: TextView? = null
    private var authorView: TextView? = null
    private var readTimesView: TextView? = null

    override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
        return inflater.inflate(R.layout.discover_feed_block_bottom_property, group, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        authorView = view.findViewById(R.id.tv_feed_author)
        readTimesView = view.findViewById(R.id.tv_feed_read_times)
    }

    override fun bind(props: BottomPropertyProps) {
        // GONE, unlike INVISIBLE, also removes the view's space from the row when extraVisible is
        // false.
        extraView?.visibility = if (props.extraVisible) View.VISIBLE else View.GONE
        authorView?.text = props.author
        // readTimes is passed as the format argument of discover_read_times, so a value of "12"
        // fills that string's placeholder.
        readTimesView?.text = readTimesView!!.context.getString(R.string.discover_read_times, props.readTimes)
    }

    class BottomPropertyProps {
        var author = ""
            set(value) {
                field = value
            }

        var readTimes = "0"
            set(value) {
                field = value
            }

        var extraVisible = false
    }
}
