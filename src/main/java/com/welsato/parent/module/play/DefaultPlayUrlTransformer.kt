/*
 * Identity PlayUrlTransformer that returns every play URL unchanged, empty included.
 */
package com.welsato.parent.module.play

internal class DefaultPlayUrlTransformer : PlayUrlTransformer {

    override fun transformUrl(playUrl: String): String {
        return playUrl
    }
}
