package com.teldalix.healthy

class StubRequestHandler : RequestHandler() {
    /**
     * Always answers with a NOT_IMP error.
     */
    fun handle(req: HealthRequest, callback: (HealthReport?, HealthError?) -> Unit) {
        // Runs synchronously, with a null report, before handle returns.
        callback(null, createError(ErrorCode.NOT_IMP, "Not yet implemented"))
    }
}
