/*
 * Exposes two static network calls: one asks whether an account agreement must be signed, and the
 * other signs it. Each takes a PB_Stu_Manage request and returns an RxJava Observable of the
 * matching response. Every public call, and the service lookup, first hands its arguments to
 * PatchProxy.proxy along with changeQuickRedirect. When the returned result reports isSupported,
 * its value is returned in place of the normal path. Otherwise the request goes through getService
 * to the private interface, which declares both POST paths.
 */
package com.welsato.dali.agreement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.m;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage;

import io.reactivex.Observable;

public final class AccountAgreementApi {
    /**
     * Shared redirect argument passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the other methods, this returns the interface class directly without consulting the
     * proxy.
     */
    public static Class<?> getServiceClass() {
        return AccountAgreementService.class;
    }

    // Each call first offers itself to the hotfix proxy, which may supply the result instead.
    private static AccountAgreementService getService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3397);
        return result.isSupported ? (AccountAgreementService) result.result : m.a(AccountAgreementService.class);
    }

    /**
     * Both methods use SerializeType.PB and a POST path under /daliuser/account/agreement.
     */
    private interface AccountAgreementService {
        public static final Class serializeType = SerializeType.class;

        @j(a = SerializeType.PB)
        @h(a = true)
        @f(a = "$POST /daliuser/account/agreement/status")
        Observable<PB_Stu_Manage.IsNeedSignAccountAgreementResp> isNeedSignAccountAgreement(PB_Stu_Manage.IsNeedSignAccountAgreementReq isNeedSignAccountAgreementReq);

        @j(a = SerializeType.PB)
        @h(a = true)
        @f(a = "$POST /daliuser/account/agreement/sign")
        Observable<PB_Stu_Manage.SignAccountAgreementResp> signAccountAgreement(PB_Stu_Manage.SignAccountAgreementReq signAccountAgreementReq);
    }

    /**
     * When the proxy declines, the request reaches getService, which consults the proxy again
     * before obtaining the service.
     */
    public static Observable<PB_Stu_Manage.SignAccountAgreementResp> signAccountAgreement(PB_Stu_Manage.SignAccountAgreementReq signAccountAgreementReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{signAccountAgreementReq}, null, changeQuickRedirect, true, 3399);
        return result.isSupported ? (Observable) result.result : getService().signAccountAgreement(signAccountAgreementReq);
    }

    public static Observable<PB_Stu_Manage.IsNeedSignAccountAgreementResp> isNeedSignAccountAgreement(PB_Stu_Manage.IsNeedSignAccountAgreementReq isNeedSignAccountAgreementReq) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isNeedSignAccountAgreementReq}, null, changeQuickRedirect, true, 3409);
        return result.isSupported ? (Observable) result.result : getService().isNeedSignAccountAgreement(isNeedSignAccountAgreementReq);
    }
}
