/*
 * Splits the shared device payload stream into a bind stream and an unbind stream: each keeps
 * payloads of one subType and passes on only their deviceValue.
 */
package com.welsato.parent.module.ws.device

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.device.DeviceSubType
import com.welsato.common.homework.model.ws.device.DeviceValue
import com.welsato.parent.module.ws.api.WsMarker
import io.reactivex.Observable

@ClaymoreImpl
class DeviceWsServiceImpl : WsMarker {

    /**
     * Each call builds a new chain over the same subject, and payloads with any other subType are
     * dropped.
     */
    fun getDeviceBind(): Observable<DeviceValue> {
        return DevicePayloadSubject.getPayloadSubject()
            .filter { t -> t.subType == DeviceSubType.BIND }
            .map { t -> t.deviceValue }
    }

    fun getDeviceUnbind(): Observable<DeviceValue> {
        return DevicePayloadSubject.getPayloadSubject()
            .filter { t -> t.subType == DeviceSubType.UNBIND }
            .map { t -> t.deviceValue }
    }

}
