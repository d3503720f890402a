package com.welsato.common.camera.sdk;

import java.io.File;

public interface FileCallback {

    /**
     * Called by PictureResult.toFile with the written file, or null when it could not be written.
     */
    void onFileReady(File file);
}
