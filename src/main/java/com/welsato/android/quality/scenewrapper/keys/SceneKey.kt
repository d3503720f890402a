/*
 * Names a scene by its main scene, its sub scene and an optional type; SceneParam writes these
 * into the report params.
 */
package com.welsato.android.quality.scenewrapper.keys

interface SceneKey {

    // 一级场景
    public val mainScene: String

    // 二级场景
    public val subScene: String

    /**
     * 场景类型
     */
    public val sceneType: String?
}
