// Stand-in for the crash-rescue and patch SDK's configuration (com.bytedance.frankie): what the app
// tells it about itself, and how it asks the patch server.
package com.bytedance.frankie;

import android.app.Application;

public interface IFrankieConfig {
    String getAppId();

    String getDeviceId();

    String getUpdateVersionCode();

    boolean isMainProcess();

    Application getApplication();

    String executePatchRequest(int maxSize, String pluginConfigServerUrl, byte[] localPatchInfoBytes,
                               String contentType);

    String getChannel();
}
