package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

class ScheduleSetSubTitle(
    private val subTitle: String
) : () -> ScheduleEffect {
    /**
     * Returns an effect, not a state change, so the list state stays untouched.
     */
    override fun invoke(): ScheduleEffect {
        return ScheduleEffect.SetSubTitle(subTitle)
    }

}
