package com.welsato.module.web.api

/** The web module's service for the app's start-up. */
interface WebApi {
    fun tryFixArm64NativeCrash()
}
