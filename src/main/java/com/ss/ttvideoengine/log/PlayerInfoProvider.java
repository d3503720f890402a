/*
 * Lets the logger pull byte and version maps, loader info and typed log values out of the player.
 */
package com.ss.ttvideoengine.log;

import java.util.Map;

/**
 * 播放器Info信息获取界口
 */
public interface PlayerInfoProvider {

    /**
     * bytesInfo and versionInfo return raw Maps, so their key and value types are left to the
     * implementer.
     */
    Map bytesInfo();

    Map versionInfo();

    void onInfo(int type, Map value);

    String getMediaLoaderInfo();

    /**
     * The four getLogValue methods read one value per int key, each in a fixed return type.
     */
    String getLogValueStr(int key);

    int getLogValueInt(int key);

    long getLogValueLong(int key);

    float getLogValueFloat(int key);
}
