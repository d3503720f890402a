package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel

import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DashBoardStatus
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.HighLightItem

/** What the lamp tab's dynamic area shows, and what its page asks of it. */
interface DynamicAreaContract {

    data class DynamicAreaUiState(
        val dashBoardStatus: DashBoardStatus,
        val highLightList: List<HighLightItem>,
        val fastEntranceList: List<FastEntranceItem>
    ) : UiState

    sealed class Effect : UiEvent {
        /** Load all of the area again for the child [userId]. */
        class Refresh(val userId: Long) : Effect()

        class FastEntranceClick(val index: Int) : Effect()

        class HighLightClick(val index: Int) : Effect()

        /** Load the dashboard again. */
        object Reload : Effect()
    }
}
