package com.welsato.parent.module.bdp.service.scene

import com.bytedance.bdp.serviceapi.hostimpl.scene.BdpSceneService

/**
 * The parent app's launch scenes: it keeps no table of scene values, so a launch from any place
 * (such as a jump from another mini-app, "in_mp") carries none.
 */
class BdpSceneServiceImpl : BdpSceneService {
    override fun getScene(from: String): String = ""
}
