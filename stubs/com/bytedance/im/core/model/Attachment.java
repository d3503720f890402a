// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment): a file
// that a message carries, with its local path, remote url and extra values.
package com.bytedance.im.core.model;

import java.util.HashMap;
import java.util.Map;

public class Attachment {
    private String localPath;
    private String remoteUrl;
    private final Map<String, String> ext = new HashMap<>();

    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public Map<String, String> getExt() { return ext; }
}
