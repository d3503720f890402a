package com.welsato.common.ui.widget

import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.view.descendants

/** The shown view of the toolbar's menu item [id], the one a user taps. */
fun CommonToolbar.itemView(id: Int): View =
    descendants.first { it is ActionMenuItemView && it.itemData.itemId == id && it.isShown }
