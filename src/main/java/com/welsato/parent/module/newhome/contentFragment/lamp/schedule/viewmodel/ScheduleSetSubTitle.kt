/*
 * Builds a one-shot effect that carries a subtitle string for the schedule screen to show.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect

class ScheduleSetSubTitle(
    private val subTitle: String
) : () -> ScheduleEffect {
    /**
     * Returns a new effect object on each call, always with the same text.
     */
    override fun invoke(): ScheduleEffect {
        return ScheduleEffect.ShowSubtitleEffect(subTitle)
    }

}
