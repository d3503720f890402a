/*
 * Downloads the update file with an HTTP GET into a local file, reporting whole-percent progress
 * and stopping when the inherited cancelled flag is set. download returns the written file on a
 * 200 response and null for any other status. HTTP and I/O failures are rethrown as
 * RuntimeException. The connection is always disconnected before returning.
 */
package com.bytedance.app_updater.download;

import com.bytedance.app_updater.core.DownloadThread;
import com.bytedance.app_updater.model.UpdateInfo;
import com.bytedance.app_updater.utils.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloader extends DownloadThread {
    @Override
    protected File download(UpdateInfo updateInfo) throws RuntimeException, InterruptedException {
        HttpRequest httpRequest = null;
        int percent = 0;

        String downloadUrl = updateInfo.getFileDownloadUrl();
        // The local target path is taken from the config's getUpdateUrl value, not from the
        // download URL.
        File localFileName = new File(updaterConfig.getUpdateUrl());

        try {
            httpRequest = HttpRequest.get(downloadUrl);
            if (httpRequest.isOk()) {
                // This is -1 when Content-Length is absent or unparseable. Then progress comes out
                // negative and the guard below suppresses every progress callback.
                int totalSize = httpRequest.getContentLength();
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = httpRequest.getConnection().getInputStream();
                    os = new FileOutputStream(localFileName);

                    byte data[] = new byte[2048];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        // Example: with totalSize 10000, the first 2048-byte read gives
                        // 2048*100.0/10000 = 20.48, so progress is 20 and onProgress(20) fires.
                        // Because a callback fires only when progress rises, there are at most 100
                        // of them.
                        int progress = (int) (total * 100.0 / totalSize);
                        if (totalSize != -1 && progress > percent) {
                            percent = progress;
                            onProgress(percent, updateInfo);
                        }
                        os.write(data, 0, count);
                        // Cancellation is checked once per chunk, after that chunk has been
                        // written. The partial file stays on disk, and the finally blocks still
                        // close both streams and disconnect.
                        if (cancelled) {
                            throw new InterruptedException();
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    if (os != null) {
                        try { os.close(); } catch (IOException ignored) { }
                    }
                    if (is != null) {
                        try { is.close(); } catch (IOException ignored) { }
                    }
                }
            } else {
                // no file came of it: a file an earlier download left there is not handed on
                return null;
            }
        } catch (HttpRequest.HttpRequestException e) {
            throw new RuntimeException(e);
        } finally {
            if (httpRequest != null) {
                httpRequest.disconnect();
            }
        }
        return localFileName;
    }
}
