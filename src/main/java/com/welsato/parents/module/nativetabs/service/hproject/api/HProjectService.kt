package com.welsato.parents.module.nativetabs.service.hproject.api

/** A project's service that starts with the bottom tabs, when one is in the build. */
interface HProjectService {
    fun start()
}
