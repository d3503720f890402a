package com.welsato.parent.module.practicerecommend.online

/**
 * Generate practice listener.
 */
internal interface OnGenerateListener {
    /**
     * Generate practice.
     */
    fun onGenerate()
}
