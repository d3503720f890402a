/*
 * Shows a sticker-download-failed toast in the hosting fragment's context for each event that
 * arrives on the list view model's event stream.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.JediEvent
import com.welsato.android.h.parent.R
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.CommonToast

internal class DownloadFailureObserver(private val fragment: StickerCategoryFragment) : Observer<JediEvent<Effect>?> {
    override fun onChanged(event: JediEvent<Effect>?) {
        onEffectStateChanged(event)
    }

    private fun onEffectStateChanged(result: JediEvent<Effect>?) {
        result?.consume {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context when the event is consumed.
            CommonToast.makeText(
                    fragment.requireContext(),
                    R.string.effect_sticker_download_failed,
                    0
            ).show()
        }
    }
}
