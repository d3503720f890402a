package com.tt.miniapp.component.nativeview.canvas

import com.he.IPlatformCamera
import com.tt.miniapp.base.MiniAppContext

/**
 * A camera that the game engine asked the Helium service for, made for the app's context.
 */
class PlatformCamera(val appContext: MiniAppContext) : IPlatformCamera
