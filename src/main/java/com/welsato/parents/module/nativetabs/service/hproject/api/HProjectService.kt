package com.welsato.parents.module.nativetabs.service.hproject.api

/**
 * A project's service, when one is in the build: it starts with the bottom tabs, and says whether
 * its page is ready.
 */
interface HProjectService {
    fun start()

    fun isReady(): Boolean
}
