/*
 * Exposes one static call that sends a protobuf request to the study room entrance endpoint and
 * returns the response as an RxJava Observable. Each static method first offers its arguments to
 * PatchProxy, and if the proxy reports support, it returns the proxy's result in place of the
 * normal body.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;

import io.reactivex.Observable;

public final class StudyRoomApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    private interface StudyRoomService {
        /**
         * Interface fields are implicitly public static final, so this is one shared constant.
         */
        Class serializeType = SerializeType.class;

        @f(a = "$POST /h_cloud/client/study_room/entrance/control")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetH5EntranceResp> getH5Entrance(PB_STUDY_ROOM.GetH5EntranceReq req);
    }
    private static StudyRoomService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8143);
        if (proxy.isSupported) {
            return (StudyRoomService) proxy.result;
        }
        // Nothing here caches the service, so m.a is called again on every request.
        return m.a(StudyRoomService.class);
    }

    public static Observable<PB_STUDY_ROOM.GetH5EntranceResp> getH5Entrance(PB_STUDY_ROOM.GetH5EntranceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8381);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getService().getH5Entrance(req);
    }
}
