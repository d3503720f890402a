/*
 * Gives callers one IHTools singleton that forwards reportRepoUsage to whichever bridge
 * ServiceLocator yields. DualPathTask decides between primary and fallback.
 */
package com.welsato.common.process.tools

import com.bytedance.hprocess.DualPathTask

class HToolsRouter private constructor() : IHTools {
    companion object {
        val instance = HToolsRouter()
    }

    /**
     * Resolved once, when instance is first created, so the choice holds for the rest of the
     * process.
     */
    private val bridge: IHTools = ServiceLocator.execute()

    override fun reportRepoUsage(repo: String, process: String) {
        bridge.reportRepoUsage(repo, process)
    }

    // Supplies the callback bridge for the tools process and the service proxy for the other processes
    object ServiceLocator : DualPathTask<IHTools>() {
        /**
         * Lazy, so only the chosen path builds its object. HToolsService also calls fallback() and
         * must get this same bridge instance.
         */
        private val toolsProcessCallbackBridge: IHTools by lazy {
            HToolsCallbackBridge()
        }

        private val mainProcessBridge: IHTools by lazy {
            HToolsServiceProxy.instance
        }

        override fun fallback(): IHTools = toolsProcessCallbackBridge

        override fun primary(): IHTools = mainProcessBridge
    }
}
