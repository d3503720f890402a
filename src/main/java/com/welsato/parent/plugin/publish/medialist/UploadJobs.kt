package com.welsato.parent.plugin.publish.medialist

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/** The media list's running uploads, keyed by the media's uri, so one of them or all can be stopped. */
class UploadJobs {
    private val jobs = ConcurrentHashMap<String, Job>()

    fun put(uri: String, job: Job) {
        jobs[uri] = job
    }

    fun cancel(uri: String) {
        jobs.remove(uri)?.cancel()
    }

    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }
}
