package com.welsato.parent.module.homeworkdetail.device.callback

/**
 * Runs once on the page's next resume.
 */
interface ResumeCallback {
    fun onResume()
}
