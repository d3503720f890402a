// Stand-in for the downloader SDK's queueing choice (com.ss.android.socialbase.downloader, not
// served): ENQUEUE_NONE starts at once, ENQUEUE_TAIL waits behind the queued downloads.
package com.ss.android.socialbase.downloader.constants;

public enum EnqueueType {
    ENQUEUE_NONE,
    ENQUEUE_TAIL
}
