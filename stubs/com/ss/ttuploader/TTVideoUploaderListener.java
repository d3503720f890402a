// Stand-in for the uploader SDK's video listener (com.ss.ttuploader). what: 0 done (info set),
// 1 progress (parameter in percent), 2 failed.
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    void onNotify(int what, long parameter, TTVideoInfo info);

    void onLog(int what, int code, String info);

    String getStringFromExtern(int key);

    void onUploadVideoStage(int stage, long timestamp);

    int videoUploadCheckNetState(int errorCode, int tryCount);
}
