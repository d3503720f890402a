// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the content of one share: its
// title, text and link, and the panel, channel and token that it goes out with.
package com.bytedance.ug.sdk.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class ShareContent implements Cloneable {
    private String title;
    private String text;
    private String targetUrl;
    private String panelId;
    private String resourceId;
    private String shareToken;
    private ShareChannelType shareChannelType;
    private ShareStrategy shareStrategy;
    private ShareContentType shareContentType;
    private String imageUrl;
    private Bitmap image;
    private ShareEventCallback eventCallBack;
    private String fileUrl;
    private String fileName;
    private String videoUrl;
    private ShareExtra extraParams;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getShareToken() {
        return shareToken;
    }

    public ShareChannelType getShareChanelType() {
        return shareChannelType;
    }

    public void setShareChannelType(ShareChannelType type) {
        shareChannelType = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public ShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public ShareContentType getShareContentType() {
        return shareContentType;
    }

    public ShareExtra getExtraParams() {
        return extraParams;
    }

    public ShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    @Override
    public ShareContent clone() {
        try {
            return (ShareContent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        private final ShareContent content = new ShareContent();

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setText(String text) {
            content.text = text;
            return this;
        }

        public Builder setTargetUrl(String url) {
            content.targetUrl = url;
            return this;
        }

        public Builder setShareStrategy(ShareStrategy strategy) {
            content.shareStrategy = strategy;
            return this;
        }

        public Builder setShareContentType(ShareContentType type) {
            content.shareContentType = type;
            return this;
        }

        public Builder setShareChannelType(ShareChannelType type) {
            content.shareChannelType = type;
            return this;
        }

        public Builder setImageUrl(String url) {
            content.imageUrl = url;
            return this;
        }

        public Builder setImage(Bitmap image) {
            content.image = image;
            return this;
        }

        public Builder setFileUrl(String url) {
            content.fileUrl = url;
            return this;
        }

        public Builder setFileName(String name) {
            content.fileName = name;
            return this;
        }

        public Builder setExtraParams(ShareExtra extra) {
            content.extraParams = extra;
            return this;
        }

        public Builder setEventCallBack(ShareEventCallback callback) {
            content.eventCallBack = callback;
            return this;
        }

        public ShareContent build() {
            return content.clone();
        }
    }
}
