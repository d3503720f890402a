/*
 * Stateless singleton; each call returns the same constant message.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

internal object StateHiddenLogLambda : () -> String {
    override operator fun invoke(): String = "QuestionCardContainerFragment onStateChanged for STATE_HIDDEN"
}
