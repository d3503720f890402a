/*
 * Feeds an uploader random-access reads from one local file, opened lazily and read by absolute
 * offset. setFile chooses the file, open or the first getValue call opens it and records its
 * length, read seeks and copies bytes, and close drops the handle. A positive fileLength is the
 * shared sign that the file is open, and the index argument is only logged in open or passed on by
 * getValue.
 */
package com.welsato.parent.module.basebiz.upload.prehot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.base.log.HLogger;
import com.ss.ttuploader.TTMediaDataReader;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

public class PrehotMediaDataReader implements TTMediaDataReader {
    public static ChangeQuickRedirect changeQuickRedirect;
    File file;
    long fileLength;
    RandomAccessFile randomAccessFile;

    public void setFile(File file) {
        // Switching to a different file closes the current handle and resets the length, so the
        // next open reads the new file; setting the same file keeps the open handle.
        if (this.file != file) {
            close(0);
        }
        this.file = file;
    }

    @Override // com.ss.ttuploader.TTMediaDataReader
    public int open(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 12593);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        HLogger.tag("Upload").i(String.format(Locale.CHINA, "TTMediaDataReaderImpl open:%d", Integer.valueOf(index)));
        // A recorded length means the file is already open, so the call succeeds without
        // reopening.
        if (this.fileLength > 0) {
            return 1;
        }
        File currentFile = this.file;
        if (currentFile == null || !currentFile.exists() || !this.file.isFile()) {
            return -1;
        }
        try {
            this.randomAccessFile = new RandomAccessFile(this.file, "r");
        } catch (Throwable unused) {
            this.randomAccessFile = null;
            return -1;
        }
        // The length is captured once here; later growth of the file is not seen by read or
        // getValue.
        this.fileLength = this.file.length();
        return 1;
    }

    @Override // com.ss.ttuploader.TTMediaDataReader
    public int read(int index, long offset, byte[] buffer, int maxSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index), new Long(offset), buffer, new Integer(maxSize)}, this, changeQuickRedirect, false, 12594);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.randomAccessFile == null) {
            return -1;
        }
        int result = -1;
        // Reading at or past the recorded end returns 0 without touching the file; with fileLength
        // 1000, an offset of 1000 ends here.
        if (offset >= this.fileLength) {
            return 0;
        }
        try {
            this.randomAccessFile.seek(offset);
            // RandomAccessFile.read returns the byte count, possibly below maxSize, or -1 at end
            // of file; if seek or read throws, result stays -1.
            result = this.randomAccessFile.read(buffer, 0, maxSize);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        HLogger.tag("Upload").i(String.format(Locale.CHINA, "TTMediaDataReaderImpl offset:%d,maxSize:%d,result:%d", Long.valueOf(offset), Integer.valueOf(maxSize), Integer.valueOf(result)));
        return result;
    }

    @Override // com.ss.ttuploader.TTMediaDataReader
    public long getValue(int index, int valueKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index), new Integer(valueKey)}, this, changeQuickRedirect, false, 12595);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        if (this.fileLength <= 0) {
            open(index);
        }
        // key 0 asks for the file length
        if (valueKey == 0) {
            HLogger.tag("Upload").i(String.format(Locale.CHINA, "getValue: %d", Long.valueOf(this.fileLength)));
            return this.fileLength;
        }
        return 0;
    }

    @Override // com.ss.ttuploader.TTMediaDataReader
    public int close(int index) {
        // Fields are cleared before the close call, so the reader counts as closed even if closing
        // the file throws.
        RandomAccessFile currentRandomAccessFile = this.randomAccessFile;
        this.randomAccessFile = null;
        this.fileLength = 0;
        if (currentRandomAccessFile != null) {
            try {
                currentRandomAccessFile.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return 0;
    }
}
