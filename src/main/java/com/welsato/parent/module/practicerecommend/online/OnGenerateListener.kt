package com.welsato.parent.module.practicerecommend.online

/**
 * Generate practice listener.
 */
interface OnGenerateListener {
    /**
     * Generate practice.
     */
    fun onGenerate()
}
