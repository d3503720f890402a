// Stand-in for the RTC SDK's log compressor (com.ss.video.rtc.engine, the maker's RTC SDK, not served): zips the log folder.
package com.ss.video.rtc.engine.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCompressor {
    /** The log folder's files in one zip named after it, beside the folder; null without a folder. */
    public static File compress(String name, String logDir) throws IOException {
        File[] files = logDir == null ? null : new File(logDir).listFiles(File::isFile);
        if (files == null) {
            return null;
        }
        File zip = new File(new File(logDir).getParentFile(), name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
        return zip;
    }
}
