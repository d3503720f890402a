/*
 * Static entry points for three user calls (load, check-in and check-out). Each one forwards its
 * request to a UserService obtained from m.a and returns that service's Observable. Every service
 * method is annotated with a "$POST" path string and SerializeType.PB.
 */
package com.taldatec.user.rpc;

import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.taldatec.user.user.proto.PB_User;

import io.reactivex.Observable;

public final class UserApi {
    /**
     * Gives callers outside this class the class object of the private UserService interface.
     */
    public static Class<?> getServiceClass() { return UserService.class; }

    /**
     * A fresh m.a lookup happens on every call, and nothing here caches the result.
     */
    private static UserService getService() { return m.a(UserService.class); }

    public static Observable<PB_User.LoadUserV2Resp> loadUser(PB_User.LoadUserV2Req req) { return getService().loadUser(req); }
    public static Observable<PB_User.UserCheckInResp> checkIn(PB_User.UserCheckInReq req) { return getService().checkIn(req); }
    public static Observable<PB_User.UserCheckOutResp> checkOut(PB_User.UserCheckOutReq req) { return getService().checkOut(req); }
    private interface UserService {
        /**
         * Interface fields are implicitly public static final, so serviceClass is a constant that
         * holds SerializeType.class, not UserService.class.
         */
        Class serviceClass = SerializeType.class;
        @f(a = "$POST /h_cloud/user/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_User.LoadUserV2Resp> loadUser(PB_User.LoadUserV2Req req);
        @f(a = "$POST /h_cloud/user/check_in")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_User.UserCheckInResp> checkIn(PB_User.UserCheckInReq req);
        @f(a = "$POST /h_cloud/user/check_out")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_User.UserCheckOutResp> checkOut(PB_User.UserCheckOutReq req);
    }
}
