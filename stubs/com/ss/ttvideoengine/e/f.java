// Stand-in for the video engine SDK's downloader listener (com.ss.ttvideoengine, the maker's
// engine, not served).
package com.ss.ttvideoengine.e;

import com.ss.ttvideoengine.utils.Error;

import java.util.List;

public interface f {
    /** The task ended: error is null when it completed. */
    void a(d_2 downloader, a_2 task, Error error);

    /** bytesWritten more bytes were written, timeMs after the task started. */
    void a(d_2 downloader, a_2 task, long bytesWritten, long timeMs);

    /** The task resumed at fileOffset of expectedTotalBytes. */
    void b(d_2 downloader, a_2 task, long fileOffset, long expectedTotalBytes);

    /** The tasks that the downloader holds, asked for with d_2.a(Context). */
    void a(d_2 downloader, List<a_2> tasks, Error error);

    void a(d_2 downloader, a_2 task, int state);
}
