/*
 * Gives RecyclerView rows a fixed context menu with info, copy path, save to and delete items, all
 * wired to one click listener stored on the holder. onCreateContextMenu is final, so subclasses
 * cannot change the items. addMenuItem reads the listener when the menu is built, so it must be
 * set first; otherwise the items get null.
 */
package com.tt.miniapp.filemanager

import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) :
    RecyclerView.ViewHolder(view),
    View.OnCreateContextMenuListener {
    private var menuItemClickListener: MenuItem.OnMenuItemClickListener? = null

    fun setMenuItemClickListener(menuItemClickListener : MenuItem.OnMenuItemClickListener?) {
        this.menuItemClickListener = menuItemClickListener
    }

    final override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        menu?.apply {
            addMenuItem(this, MENU_INFO_ID, "info")
            addMenuItem(this, MENU_COPY_PATH_ID, "copy path")
            addMenuItem(this, MENU_SAVE_TO_ID, "save to")
            addMenuItem(this, MENU_DEL_ID, "delete")
        }
    }

    fun addMenuItem(contextMenu: ContextMenu, menuId: Int, menuItemTitle: String) {
        val menuItem = contextMenu.add(Menu.NONE, menuId, Menu.NONE, menuItemTitle)
        menuItem.setOnMenuItemClickListener(menuItemClickListener)
    }

    companion object {
        /**
         * All items use Menu.NONE for group and order, so they appear in the order they are added.
         * Click handlers can tell them apart by these ids.
         */
        protected const val MENU_INFO_ID = 100
        protected const val MENU_DEL_ID = 101
        protected const val MENU_COPY_PATH_ID = 102
        protected const val MENU_SAVE_TO_ID = 104
    }
}
