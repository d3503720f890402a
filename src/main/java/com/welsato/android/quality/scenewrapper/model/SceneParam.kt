/*
 * Adds the scene's three keys to a ParamBuilder's params just before SceneReporter sends it.
 */
package com.welsato.android.quality.scenewrapper.model

import com.welsato.android.quality.core.model.ParamBuilder
import com.welsato.android.quality.scenewrapper.keys.SceneKey

/**
 * 用于方便构建params
 */
class SceneParam(private val paramBuilder: ParamBuilder, private  var scene: SceneKey?) {

    fun buildParams(): ParamBuilder {
        // With a null scene the builder is returned unchanged; otherwise the keys are written into
        // the same map, so calling again overwrites them.
        scene?.let {
            val params = paramBuilder.params as MutableMap<String, Any>
            params["main_scene"] = it.mainScene
            params["sub_scene"] = it.subScene
            // A missing type is stored as an empty string, never as null.
            params["scene_type"] = it.sceneType ?: ""
        }

        return paramBuilder
    }

    companion object
}
