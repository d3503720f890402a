package com.welsato.parent.module.feedcore

import android.view.View

/**
 * Function: 通用viewholder
 *
 */
class QuickSpecialViewHolder<T>(itemView: View) : BaseFeedViewHolder<T>(itemView)
