package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import com.ss.android.ugc.tools.repository.api.CommonDataState

/** The state a row is bound with. */
fun <T> StickerListActions<T>.getItemState(data: T): Pair<CommonDataState, Int?> = queryDownloadState(data)

/** The item's index in the list, or a negative number when it is not in it. */
fun <T> StickerListActions<T>.getViewType(data: T): Int = getEffectPosition(data)
