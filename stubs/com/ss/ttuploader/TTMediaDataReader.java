// Stand-in for the uploader SDK's data source (com.ss.ttuploader): the uploader reads the file
// that it sends through it. getValue key 0 is the length.
package com.ss.ttuploader;

public interface TTMediaDataReader {
    int open(int index);

    int read(int index, long offset, byte[] buffer, int maxSize);

    long getValue(int index, int valueKey);

    int close(int index);
}
