package com.welsato.parent.plugin.publish.imageedit.widget

/** A row of menu items of which one at a time is selected; a click on an item goes to the listener. */
class MenuItemManager<T>(private val items: Map<T, ImageEditMenuItem>, listener: Listener<T>) {
    interface Listener<T> {
        fun onMenuItemSelected(menuItemManager: MenuItemManager<T>, item: T)
    }

    var selected: T? = null
        private set

    init {
        items.forEach { (key, view) ->
            view.setOnClickListener { listener.onMenuItemSelected(this, key) }
        }
    }

    fun select(item: T) {
        selected = item
        items.forEach { (key, view) -> view.isSelected = key == item }
    }
}
