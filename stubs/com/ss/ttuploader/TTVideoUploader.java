// Stand-in for the uploader SDK's video uploader (com.ss.ttuploader). No video store here: start()
// reads the file at pathName on a background thread and reports progress (1, in percent) and the
// result (0: the video's id and store key are the SHA-1 of its bytes, see LocalStore, and there is
// no cover); a file that can't be read fails (2). The network settings have nothing to tune here
// and are only kept.
package com.ss.ttuploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TTVideoUploader {
    private volatile TTVideoUploaderListener listener;
    private volatile boolean closed;
    private String pathName;
    private String authorization;
    private String serverParameter;
    private String userKey;
    private String videoUploadDomain;
    private int sliceReTryCount;
    private boolean openBoe;

    public TTVideoUploaderListener getListener() {
        return listener;
    }

    public void setListener(TTVideoUploaderListener listener) {
        this.listener = listener;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setServerParameter(String serverParameter) {
        this.serverParameter = serverParameter;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getVideoUploadDomain() {
        return videoUploadDomain;
    }

    public void setVideoUploadDomain(String domain) {
        videoUploadDomain = domain;
    }

    public int getSliceReTryCount() {
        return sliceReTryCount;
    }

    public void setSliceReTryCount(int count) {
        sliceReTryCount = count;
    }

    public boolean getOpenBoe() {
        return openBoe;
    }

    public void setOpenBoe(boolean openBoe) {
        this.openBoe = openBoe;
    }

    public void setFileRetryCount(int count) {
    }

    public void setSliceTimeout(int seconds) {
    }

    public void setMaxFailTime(int seconds) {
    }

    public void start() {
        closed = false;
        new Thread(this::upload, "ttuploader-video").start();
    }

    public void close() {
        closed = true;
    }

    private void upload() {
        File file = new File(pathName == null ? "" : pathName);
        try (InputStream in = new FileInputStream(file)) {
            String key = LocalStore.read(in, file.length(), percent -> notify(1, percent, new TTVideoInfo()));
            UploadEventManager.instance.add(false, file.length(), key, true);
            TTVideoInfo info = new TTVideoInfo();
            info.mVideoId = key.substring(key.indexOf('/') + 1);
            info.mTosKey = key;
            info.mCoverUrl = "";
            notify(0, 100, info);
        } catch (IOException e) {
            UploadEventManager.instance.add(false, file.length(), null, false);
            notify(2, 0, new TTVideoInfo());
        }
    }

    private void notify(int what, long parameter, TTVideoInfo info) {
        TTVideoUploaderListener current = listener;
        if (current != null && !closed) {
            current.onNotify(what, parameter, info);
        }
    }
}
