// Stand-in for the uploader SDK's image uploader (com.ss.ttuploader). No object store here: start()
// reads each file on a background thread and reports to the listener progress (1, in percent),
// one result per file (3, keyed by the SHA-1 of its bytes, see LocalStore) and the end (0); a file
// that can't be read fails the batch (2). A preheated uploader is started once and uploads the
// file of its media reader each time allowContinueUpload() is called. The network settings
// (domain, key, retries, timeouts) have nothing to tune here and are only kept.
package com.ss.ttuploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TTImageUploader {
    private volatile TTImageUploaderListener listener;
    private String[] filePaths = new String[0];
    private boolean preheat;
    private TTMediaDataReader mediaReader;
    private volatile boolean stopped;
    private String authorization;
    private String serverParameter;
    private String userKey;
    private String imageUploadDomain;
    private int socketNum;
    private boolean openBoe;

    public void setListener(TTImageUploaderListener listener) {
        this.listener = listener;
    }

    public TTImageUploaderListener getListener() {
        return listener;
    }

    public void setFilePath(int count, String[] paths) {
        filePaths = paths == null ? new String[0] : paths;
    }

    public void setPreheatUploader(boolean preheat) {
        this.preheat = preheat;
    }

    public void setMediaDataReader(TTMediaDataReader reader, int count) {
        mediaReader = reader;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setServerParameter(String serverParameter) {
        this.serverParameter = serverParameter;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getImageUploadDomain() {
        return imageUploadDomain;
    }

    public void setImageUploadDomain(String domain) {
        imageUploadDomain = domain;
    }

    public int getSocketNum() {
        return socketNum;
    }

    public void setSocketNum(int socketNum) {
        this.socketNum = socketNum;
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
        stopped = false;
        if (!preheat) {
            new Thread(this::uploadFiles, "ttuploader-image").start();
        }
    }

    /** Preheated: uploads the file that the media reader serves now. */
    public void allowContinueUpload() {
        new Thread(this::uploadFromReader, "ttuploader-image").start();
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
    }

    private void uploadFiles() {
        String[] paths = filePaths;
        for (int i = 0; i < paths.length && !stopped; i++) {
            File file = new File(paths[i]);
            final int index = i;
            try (InputStream in = new FileInputStream(file)) {
                String key = LocalStore.read(in, file.length(),
                        percent -> notify(1, (index * 100 + percent) / paths.length, null));
                finishFile(file.length(), key);
            } catch (IOException e) {
                fail(file.length());
                return;
            }
        }
        if (!stopped) {
            notify(0, 100, null);
        }
    }

    private void uploadFromReader() {
        TTMediaDataReader reader = mediaReader;
        if (reader == null || reader.open(0) < 0) {
            fail(0);
            return;
        }
        long length = reader.getValue(0, 0);
        // the reader fills the start of the buffer with the bytes from an offset: 0 at the end
        InputStream in = new InputStream() {
            private long offset;

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) > 0 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] buffer, int off, int len) throws IOException {
                byte[] chunk = off == 0 ? buffer : new byte[len];
                int n = reader.read(0, offset, chunk, len);
                if (n < 0) {
                    throw new IOException("read failed at " + offset);
                }
                if (chunk != buffer) {
                    System.arraycopy(chunk, 0, buffer, off, n);
                }
                offset += n;
                return n == 0 ? -1 : n;
            }
        };
        try {
            String key = LocalStore.read(in, length, percent -> notify(1, percent, null));
            reader.close(0);
            finishFile(length, key);
            notify(0, 100, null);
        } catch (IOException e) {
            reader.close(0);
            fail(length);
        }
    }

    private void finishFile(long size, String key) {
        UploadEventManager.instance.add(true, size, key, true);
        TTImageInfo info = new TTImageInfo();
        info.mImageToskey = key;
        info.mImageUri = key;
        notify(3, 100, info);
    }

    private void fail(long size) {
        UploadEventManager.instance.add(true, size, null, false);
        notify(2, 0, null);
    }

    private void notify(int what, long parameter, TTImageInfo info) {
        TTImageUploaderListener current = listener;
        if (current != null) {
            current.onNotify(what, parameter, info);
        }
    }
}
