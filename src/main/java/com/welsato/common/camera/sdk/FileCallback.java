package com.welsato.common.camera.sdk;

import java.io.File;

public interface FileCallback {

    /**
     * Called with the file that PictureResult.toFile wrote, or null when it could not be written.
     */
    void onFileReady(File file);
}
