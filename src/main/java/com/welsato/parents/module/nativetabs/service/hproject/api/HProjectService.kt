package com.welsato.parents.module.nativetabs.service.hproject.api

/** The device project's service, when one is registered: whether its page is ready. */
interface HProjectService {
    fun isReady(): Boolean
}
