/*
 * Holds a scene's main scene, sub scene and optional type as plain values behind SceneKey, with
 * each getter returning its constructor argument.
 */
package com.welsato.android.quality.scenewrapper.model

import com.welsato.android.quality.scenewrapper.keys.SceneKey

/**
 * 场景的主场景、子场景与场景类型
 */
class SceneInfo(
    private var main: String,
    private var sub: String,
    private var type: String? = null
) : SceneKey {

    override val mainScene: String
        get() = main

    override val subScene: String
        get() = sub

    override val sceneType: String?
        get() = type
}
