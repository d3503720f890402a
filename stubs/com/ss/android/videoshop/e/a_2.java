// Stand-in for the video-shop player framework's file-descriptor source (com.ss.android.videoshop,
// the maker's player framework, not rebuilt): a file, an offset and a length.
package com.ss.android.videoshop.e;

import java.io.FileDescriptor;

public class a_2 {
    public final FileDescriptor fd;
    public final long offset;
    public final long length;

    public a_2(FileDescriptor fd, long offset, long length) {
        this.fd = fd;
        this.offset = offset;
        this.length = length;
    }
}
