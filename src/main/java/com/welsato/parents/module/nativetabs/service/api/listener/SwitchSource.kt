package com.welsato.parents.module.nativetabs.service.api.listener

/** What switched the tab: a click, the program, or a click on the tab already selected. */
class SwitchSource private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        private val CLICK = SwitchSource("click")
        private val PROGRAMMATIC = SwitchSource("programmatic")
        private val RESELECT = SwitchSource("reselect")

        fun click(): SwitchSource = CLICK

        fun programmatic(): SwitchSource = PROGRAMMATIC

        fun reselect(): SwitchSource = RESELECT
    }
}
