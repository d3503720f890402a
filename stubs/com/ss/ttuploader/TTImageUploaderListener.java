// Stand-in for the uploader SDK's image listener (com.ss.ttuploader). what: 0 all done, 1 progress
// (parameter in percent), 2 failed, 3 one file done (info set), 4 failed before the upload began.
package com.ss.ttuploader;

public interface TTImageUploaderListener {
    void onNotify(int what, long parameter, TTImageInfo info);
}
