package com.welsato.parent.module.debugpanel

import androidx.fragment.app.Fragment

/**
 * One of the debug panel's tool pages: NewDebugPanelActivity opens it in CommonFragmentActivity
 * by its class. What the page shows is not in the tree, so it opens empty.
 */
class PreferenceDebugFragment : Fragment()
