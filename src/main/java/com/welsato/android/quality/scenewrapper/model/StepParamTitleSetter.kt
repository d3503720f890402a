/*
 * Turns a stage string into a function object that, when called with a ParamBuilder, sets its
 * title to that stage.
 */
package com.welsato.android.quality.scenewrapper.model

import com.welsato.android.quality.core.model.ParamBuilder

internal class StepParamTitleSetter(private val stage: String): (ParamBuilder) -> Unit {
    override fun invoke(paramBuilder: ParamBuilder) {
        paramBuilder.title = stage
    }
}
