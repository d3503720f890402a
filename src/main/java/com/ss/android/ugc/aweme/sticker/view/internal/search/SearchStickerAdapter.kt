/*
 * Shows search-result effects in a sticker list and keeps the visible rows in step with selection,
 * download progress and download failures. The init block subscribes to three LiveData sources
 * tied to the activity's lifecycle. Each selection or download update refreshes only the rows it
 * touches, using the effect as the change payload. setData resets the tracked selection, hands the
 * list to the base adapter and logs show events. Effect ids are remembered across calls, so an
 * effect shown in several searches is logged only once per adapter.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.JediEvent
import com.welsato.android.h.parent.R
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.ViewHolderConfigure
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.viewholder.EffectGameViewHolder
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.viewholder.EffectStickerViewHolder
import com.ss.android.ugc.aweme.sticker.presenter.EffectSelection
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.utils.StickerUtils
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.BaseStickerViewHolder
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.StickerAdapter
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.ViewTypeRegistrar
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import com.ss.android.ugc.aweme.sticker.widget.StickerWidgetFactory
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.repository.api.CommonDataState
import com.ss.android.ugc.tools.view.widget.SafeToast

internal class SearchStickerAdapter(
    val activity: FragmentActivity,
    val stickerDataManager: StickerDataManager,
    private val stickerMobHelper: StickerMobHelper,
    val tagHandler: StickerTagHandler,
    listViewModel: StickerListActions<Effect>,
    val viewHolderConfigure: ViewHolderConfigure
) : StickerAdapter<Effect>(listViewModel) {

    /**
     * Effect ids that have already been logged as shown; it is never cleared, so it lasts as long
     * as the adapter.
     */
    private val reportedIds = HashSet<String>()
    /**
     * Index of the selected effect as returned by getViewTypeOf, or -1 when there is none; it is
     * reset on each setData call.
     */
    var selectedPosition: Int = -1

    init {
        // Sets the base adapter's data offset; every notifyItemChanged call below adds one to the
        // looked-up index.
        dataOffset = -1

        //observe selection change
        stickerDataManager.selectionHolder().selectionChanges().observe(
            activity,
            Observer<EffectSelection> { selection ->
                if (selection != null) {
                    val oldEffect = selection.oldEffect
                    val newEffect = selection.newEffect
                    // A negative lookup result means the effect is not in the current list, so
                    // that row is not refreshed.
                    val oldPosition = getViewTypeOf(oldEffect)
                    val newPosition = getViewTypeOf(newEffect)
                    // The old row is refreshed before the new one is marked, so the selection
                    // highlight moves between the two rows.
                    if (oldPosition >= 0) notifyItemChanged(oldPosition + 1, oldEffect)
                    if (newPosition >= 0) {
                        selectedPosition = newPosition
                        notifyItemChanged(newPosition + 1, newEffect)
                    } else {
                        // The new selection is outside this list, so no row is recorded as
                        // selected.
                        selectedPosition = -1
                    }
                }
            })

        //observe downloading state change
        listViewModel.downloadStates.observe(
            activity,
            Observer<Triple<Effect, CommonDataState, Int>> { downloadState ->
                if (downloadState != null) {
                    // Only the effect is used from the triple; the state and the number are
                    // ignored here, and the row rebinds with the effect as payload.
                    val effect = downloadState.component1()
                    val position = getViewTypeOf(effect)
                    if (position >= 0) notifyItemChanged(position + 1, effect)
                }
            })
        // consume runs the toast at most once per event, so it does not show again when the
        // observer re-attaches after a configuration change.
        listViewModel.eventData.observe(activity, Observer<JediEvent<Effect>> { event ->
            event?.consume {
                SafeToast.make(
                    activity,
                    R.string.effect_sticker_download_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    override fun registerViewTypes(registry: ViewTypeRegistrar<Effect, BaseStickerViewHolder<Effect>>) {
        super.registerViewTypes(registry)
        // This view type applies only when the item at that index is a game effect, and it is then
        // bound with the game view holder.
        registry.register({ viewType -> StickerUtils.isGameEffect(getItemAt(viewType)) }) { parent ->
            val factory = StickerWidgetFactory.createContainer(viewHolderConfigure, parent.context)
            EffectGameViewHolder(
                factory.first,
                factory.second,
                stickerDataManager,
                tagHandler,
                listViewModel
            )
        }
        // Registered without a predicate and built the same way as the game holder, but bound with
        // the regular sticker view holder.
        registry.register { parent ->
            val factory = StickerWidgetFactory.createContainer(viewHolderConfigure, parent.context)
            EffectStickerViewHolder(
                factory.first,
                factory.second,
                stickerDataManager,
                tagHandler,
                listViewModel
            )
        }

    }

    override fun setData(effectList: List<Effect>) {
        // Cleared first so a selection index from the previous list is never applied to the new
        // one.
        selectedPosition = -1
        super.setData(effectList)
        // Reporting runs after the list is set, against the full new list. For example, [A, B]
        // logs A at 1 and B at 2; a later [C, A] logs only C, at 1.
        reportEffects(effectList)
    }

    // reports each effect once, with its 1-based position in the list
    private fun reportEffects(effects: List<Effect>) {
        var position = 0

        for (effect in effects) {
            // The count goes up before the check, so positions still follow list order even when
            // effects are skipped.
            ++position
            if (!reportedIds.contains(effect.getEffectId())) {
                reportedIds.add(effect.getEffectId())

                stickerMobHelper.logEffectShow(effect, "", "", position)
            }
        }

    }

}
