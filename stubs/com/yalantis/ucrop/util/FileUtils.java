// Stand-in for uCrop's file utility (com.yalantis:ucrop, not served on Maven Central): copies a file.
package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {
    private FileUtils() {
    }

    /** Copies pathFrom to pathTo; nothing happens when both name the same file. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo)) {
            return;
        }
        try (FileChannel in = new FileInputStream(pathFrom).getChannel();
             FileChannel out = new FileOutputStream(pathTo).getChannel()) {
            in.transferTo(0, in.size(), out);
        }
    }
}
