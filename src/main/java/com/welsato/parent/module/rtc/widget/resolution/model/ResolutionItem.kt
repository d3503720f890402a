package com.welsato.parent.module.rtc.widget.resolution.model

/** One row of the resolution picker: the name it shows and what choosing it does. */
data class ResolutionItem(val title: String, val onSelect: (() -> Unit)? = null)
