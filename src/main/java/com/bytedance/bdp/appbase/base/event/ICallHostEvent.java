package com.bytedance.bdp.appbase.base.event;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;

/**
 * The host's event log as a mini-app process reaches it over IPC; params travel as JSON text.
 */
public interface ICallHostEvent extends IpcInterface {
    void sendEventV1(String traceId, String category, String key, long value, long type, String extraData);

    void sendEventV3(String eventName, String params);
}
