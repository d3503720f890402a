package com.welsato.parents.module.nativetabs.service.tab.event

/** What happened to a tab: selected, selected again, clicked, asked to scroll to its top, or the home tab shown. */
enum class SwitchSource {
    SELECT, RESELECT, CLICK, SCROLL_TO_TOP, HOME_TAB
}
