package com.welsato.parent.module.newhome.service.api

/** The new home module's service, as the zlink start-up reaches it. */
interface INewHomeService {
    fun onZlinkInit()
}
