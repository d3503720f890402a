package com.welsato.parent.module.play

/**
 * Lets a play url be rewritten before it is used; the default returns it as is.
 */
interface PlayUrlTransformer {
    /**
     * 对原始播放地址进行转换
     *
     * @param playUrl playUrl
     * @return 转换后的url
     */
    fun transformUrl(playUrl: String): String
}
