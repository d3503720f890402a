package com.welsato.parent.module.debugpanel.page

import androidx.fragment.app.Fragment

/**
 * A drawer page of DebugPanelActivity. What the page shows is not in the tree, so it opens empty.
 */
class V6PanelFragment : Fragment()
