/*
 * Load-status page shown while uploading: it uses its own layout, turns off the reload listener,
 * and on binding attaches the listener given to the constructor to the layout's ProgressImageView
 * as its progress-finish listener.
 */
package com.welsato.parent.module.practicerecommend.uploading

import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus
import com.welsato.parent.module.basebiz.widget.ProgressImageView

class UploadingLoadStatus(listener: ProgressImageView.ProgressEndListener) : LoadStatus() {

    private val progressEndListener = listener

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_load_status_uploading
    }

    override fun enableReloadListener(): Boolean {
        return false
    }

    override fun bindHolder(holder: Holder, msg: String) {
        holder.getView<ProgressImageView>(R.id.piv).setProgressFinishListener(progressEndListener)
    }
}
