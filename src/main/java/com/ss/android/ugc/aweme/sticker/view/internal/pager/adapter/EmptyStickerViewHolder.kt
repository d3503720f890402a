/*
 * Builds a blank, transparent, full-width row whose height is given in dp and converted to pixels,
 * so it only adds spacing and binds nothing of its own.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.utils.DisplayUtils

class EmptyStickerViewHolder<T>(parent: ViewGroup, heightDp: Int) :
    BaseStickerViewHolder<T>(
        View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(parent.context, heightDp.toFloat()).toInt()
            )
            setBackgroundColor(Color.TRANSPARENT)
        }
    )
