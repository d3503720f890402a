// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment): a file
// that a message carries, with its local path, remote url, type (a file's extension, "pdf"), upload
// progress (percent) and extra values.
package com.bytedance.im.core.model;

import java.util.HashMap;
import java.util.Map;

public class Attachment {
    private String localPath;
    private String remoteUrl;
    private int uploadProgress;
    private String type;
    private final Map<String, String> ext = new HashMap<>();

    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public Map<String, String> getExt() { return ext; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getUploadProgress() { return uploadProgress; }
    public void setUploadProgress(int uploadProgress) { this.uploadProgress = uploadProgress; }
}
