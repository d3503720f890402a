/*
 * Exposes six homework and assignment calls as static methods, each returning an RxJava Observable
 * of the paired response message. Every public method first asks PatchProxy whether a patch
 * handles it. If the result reports isSupported, that result is cast and returned; otherwise the
 * call goes through getService to the matching HomeworkService method. Each HomeworkService method
 * carries an f annotation whose string starts with $POST and a j annotation holding
 * SerializeType.PB. No state is shared beyond the static changeQuickRedirect field.
 */
package com.welsato.h.c.homework;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.homework.point.proto.PB_Homework_Point;
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework;

import io.reactivex.Observable;

public final class HomeworkApi {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a numeric id that differs
     * per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives a patch the first chance to supply the service, and otherwise returns
     * m.a(HomeworkService.class). It runs on every request, and this class keeps no instance of
     * its own.
     */
    private static HomeworkService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7899);
        return proxy.isSupported ? (HomeworkService) proxy.result : m.a(HomeworkService.class);
    }

    /**
     * Private, so callers reach these calls only through the static wrappers below. Each method
     * takes one request object and returns an Observable of its paired response type.
     */
    private interface HomeworkService {
        public static final Class serializeType = SerializeType.class;

        /**
         * The f string begins with $POST followed by a path, and every declaration here uses that
         * form under /h_cloud/hardw.
         */
        @f(a = "$POST /h_cloud/hardw/assignment/temp/device_version")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp> getDeviceVersionByDuidInAssignment(PB_Assignment.GetDeviceVersionByDuidInAssignmentReq getDeviceVersionByDuidInAssignmentReq);

        @f(a = "$POST /h_cloud/hardw/homework/get_point")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework_Point.MGetHomeworkPointResp> getHomeworkPoint(PB_Homework_Point.MGetHomeworkPointReq mGetHomeworkPointReq);

        @f(a = "$POST /h_cloud/hardw/homework/get_point_history")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework_Point.GetPointHistoryResp> getPointHistory(PB_Homework_Point.GetPointHistoryReq getPointHistoryReq);

        @f(a = "$POST /h_cloud/hardw/homework/lamp/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Lamp_Homework.LoadLampHomeworkResp> loadLampHomework(PB_Lamp_Homework.LoadLampHomeworkReq loadLampHomeworkReq);

        @f(a = "$POST /h_cloud/hardw/homework/send_point")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework_Point.SendHomeworkPointResp> sendHomeworkPoint(PB_Homework_Point.SendHomeworkPointReq sendHomeworkPointReq);

        @f(a = "$POST /h_cloud/hardw/homework/lamp/submit_manual_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Lamp_Homework.SubmitLampManualCorrectionInfoResp> submitLampManualCorrectionInfo(PB_Lamp_Homework.SubmitLampManualCorrectionInfoReq submitLampManualCorrectionInfoReq);
    }

    /**
     * Passes the request inside the Object array, with null as target and true as flag, as each
     * static method here does. A supported proxy result is cast to the raw Observable type without
     * a check.
     */
    public static Observable<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp> getDeviceVersionByDuidInAssignment(PB_Assignment.GetDeviceVersionByDuidInAssignmentReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7837);
        return proxy.isSupported ? (Observable) proxy.result : getService().getDeviceVersionByDuidInAssignment(req);
    }

    public static Observable<PB_Homework_Point.GetPointHistoryResp> getPointHistory(PB_Homework_Point.GetPointHistoryReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8077);
        return proxy.isSupported ? (Observable) proxy.result : getService().getPointHistory(req);
    }

    public static Observable<PB_Lamp_Homework.LoadLampHomeworkResp> loadLampHomework(PB_Lamp_Homework.LoadLampHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7911);
        return proxy.isSupported ? (Observable) proxy.result : getService().loadLampHomework(req);
    }

    public static Observable<PB_Homework_Point.MGetHomeworkPointResp> getHomeworkPoint(PB_Homework_Point.MGetHomeworkPointReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7931);
        return proxy.isSupported ? (Observable) proxy.result : getService().getHomeworkPoint(req);
    }

    public static Observable<PB_Homework_Point.SendHomeworkPointResp> sendHomeworkPoint(PB_Homework_Point.SendHomeworkPointReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7832);
        return proxy.isSupported ? (Observable) proxy.result : getService().sendHomeworkPoint(req);
    }

    /**
     * Like the other wrappers, it does not check the request for null; the request is handed
     * unchanged to the proxy and then to the service.
     */
    public static Observable<PB_Lamp_Homework.SubmitLampManualCorrectionInfoResp> submitLampManualCorrectionInfo(PB_Lamp_Homework.SubmitLampManualCorrectionInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 8032);
        return proxy.isSupported ? (Observable) proxy.result : getService().submitLampManualCorrectionInfo(req);
    }
}
