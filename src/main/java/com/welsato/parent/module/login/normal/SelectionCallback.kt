package com.welsato.parent.module.login.normal

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Keeps the text-selection menu (copy, paste) off the phone-number input: no action mode is
 * started.
 */
class SelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
    }
}
