/*
 * Reads and writes the system clipboard's text. Each call reports its outcome through a listener
 * rather than a return value.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener;
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener;

/**
 * The system clipboard's text.
 */
public interface IClipboardManager {
    void getClipboardData(SimpleDataFetchListener<String> listener);

    void setClipboardData(String data, SimpleOperateListener listener);
}
