package com.welsato.parent.module.basebiz.ui.slide

/** The activity whose content the user can swipe back from: the components tier's name for it. */
typealias SlideActivity = com.welsato.parent.module.basebiz.slide.SlideBackActivity
