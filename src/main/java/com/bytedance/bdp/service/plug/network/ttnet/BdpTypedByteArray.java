/*
 * Wraps an upload body so that writing it reports progress: writeTo copies the stored bytes to the
 * output in 8192-byte chunks and calls the upload callback after each chunk.
 */
package com.bytedance.bdp.service.plug.network.ttnet;

import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * byte array body with progress notify
 */
public class BdpTypedByteArray extends TypedByteArray {

    private final BdpNetworkService.UploadCallBack callback;

    public BdpTypedByteArray(String mimeType, byte[] bytes, BdpNetworkService.UploadCallBack callback, String... fileName) {
        super(mimeType, bytes, fileName);
        this.callback = callback;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        byte[] data = super.getBytes();
        InputStream in = new ByteArrayInputStream(data);
        try {
            long total = 0;
            long totalSize = data.length;
            try {
                int length = 0;
                // Progress counts the bytes written so far against the full length; for example,
                // 20000 bytes reports 8192, 16384 and 20000 of 20000, and empty data reports
                // nothing.
                while ((length = in.read(buf)) != -1) {
                    total += length;
                    out.write(buf, 0, length);
                    callback.onProgress(total, totalSize);
                }
            } catch (Exception e) {
                // IOExceptions propagate to the caller; any other exception goes to
                // callback.onFail with code -1, and writeTo then returns normally.
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                callback.onFail(e, -1, e.getMessage());
            }
        } finally {
            in.close();
        }
    }
}
