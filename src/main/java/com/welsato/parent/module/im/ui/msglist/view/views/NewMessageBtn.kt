/*
 * A frame layout that inflates its own content and shows a new-message count in a text view: the
 * number itself up to 99, a fixed string above that. Child lookups go through findCachedView,
 * which builds an id-keyed map on first use so repeated count updates reuse the same view.
 */
package com.welsato.parent.module.im.ui.msglist.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

class NewMessageBtn @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    private var viewCache: HashMap<Int, View?>? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this frame and
        // findViewById on it can reach them.
        LayoutInflater.from(context).inflate(R.layout.dali_im_message_new_message_btn,this,true)
    }

    fun setMessageCount(count: Long) {
        // For example, 5 is formatted into the counting string, while 100 takes the fixed text
        // with no number.
        if (count <= 99) {
            findCachedView<TextView>(R.id.tv_new_message_number).text =
                    NCAppContext.getAppContext().getString(R.string.dali_im_message_list_new_message, count)
        } else {
            findCachedView<TextView>(R.id.tv_new_message_number).text =
                    NCAppContext.getAppContext().getString(R.string.dali_im_message_list_new_message_more)
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    fun <T: View> findCachedView(id: Int): T {
        val cache = viewCache?: HashMap<Int, View?>().let {
            viewCache = it
            it
        }

        return cache[id]?.let {
            it as T
        } ?: findViewById<T>(id).let {
            cache[id] = it
            it
        }
    }

}
