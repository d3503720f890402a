package com.welsato.parent.module.debugpanel

import androidx.fragment.app.Fragment

// The drawer pages of DebugPanelActivity. What each page shows is not in the tree, so each opens
// empty, as the grid's tool pages do.

class DefaultPanelFragment : Fragment()

class UxPanelFragment : Fragment()

class CaseFragment : Fragment()

class VcPanelFragment : Fragment()

class VPanelFragment : Fragment()

class UuPanelFragment : Fragment()

class UzPanelFragment : Fragment()

class V3PanelFragment : Fragment()

class V5PanelFragment : Fragment()

class V7PanelFragment : Fragment()

class V8PanelFragment : Fragment()
