// Stand-in for the uploader SDK's result of one uploaded video (com.ss.ttuploader): its id, store
// key and cover.
package com.ss.ttuploader;

public class TTVideoInfo {
    public String mVideoId;
    public String mTosKey;
    public String mCoverUrl;
}
