package com.welsato.parents.module.nativetabs.service.hproject.api

/** The device project's tab experiment, when a service for it is registered. */
interface HProjectTabService {
    fun isExperimentEnabled(): Boolean
    fun setExperimentEnabled(enabled: Boolean)
}
