/*
 * Contract to start and stop optimizing and to expose an untyped optimizer instance.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.liveplayer

interface ILivePlayerDns {
    fun getOptimizerInstance(): Any?

    fun startOptimize()

    fun stopOptimize()
}
