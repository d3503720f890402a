package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bonbonteen.proto.PB_Bonbonteen;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.vision.proto.PB_Vision;

import io.reactivex.Observable;

/**
 * Static facade over the object returned by getApi(). Every request type here has two entry
 * points: an Async method that reports through an RpcCallback and returns nothing, and an RxJava
 * method that returns an Observable. Each method first lets the PatchProxy hook take the call, and
 * only falls through to getApi() when the hook does not.
 */
public final class Pb_Service {
    /**
     * Public, static and non-final, so code outside this class can assign it. Every method passes
     * it to PatchProxy.proxy, so one assignment affects every entry point at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Template for every Async method below. If the hook reports isSupported, the method returns
     * before getApi() is reached, and nothing in this method invokes rpcCallback. A caller that
     * waits only on the callback relies on the hook's replacement to call it.
     */
    public static void bonBonCheckCanUploadAsync(PB_Bonbonteen.CheckCanUploadReq checkCanUploadReq, RpcCallback<PB_Bonbonteen.CheckCanUploadResp> rpcCallback) {
        // The argument array lists the parameters in declaration order, callback included. The
        // instance slot is null because the method is static. The integer differs in every call in
        // this class, including between the Async and RxJava twins of one request, so keep each
        // value with its own method when moving or copying code.
        if (PatchProxy.proxy(new Object[]{checkCanUploadReq, rpcCallback}, null, changeQuickRedirect, true, 7103).isSupported) {
            return;
        }
        // The request and the callback go through unchanged. No null check is made here, so a null
        // request or callback reaches getApi() as is.
        getApi().checkCanUpload(checkCanUploadReq, rpcCallback);
    }

    /**
     * Template for every RxJava method below. The returned Observable comes either from the hook
     * or from getApi(), never from both.
     */
    public static Observable<PB_Bonbonteen.CheckCanUploadResp> bonBonCheckCanUploadRxJava(PB_Bonbonteen.CheckCanUploadReq checkCanUploadReq) {
        // The argument array holds only the request, because this variant has no callback. The
        // integer is separate from the Async twin's value.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkCanUploadReq}, null, changeQuickRedirect, true, 7284);
        if (proxy.isSupported) {
            // This is a cast to the raw Observable type, so only the Observable class is checked
            // here. A non-Observable result throws ClassCastException at this line. A wrong
            // element type passes here and fails later, where a subscriber uses the item. A null
            // result is returned as null.
            return (Observable) proxy.result;
        }
        // Unlike the patched branch, this path always goes through getApi(), so whatever getApi()
        // does on each call happens on every unpatched call.
        return getApi().checkCanUpload(checkCanUploadReq);
    }

    /**
     * Same Async pattern as above. Only the request type, the hook integer and the getApi() method
     * change.
     */
    public static void bonBonGetMyCashAsync(PB_Bonbonteen.GetMyCashReq getMyCashReq, RpcCallback<PB_Bonbonteen.GetMyCashResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMyCashReq, rpcCallback}, null, changeQuickRedirect, true, 6610).isSupported) {
            return;
        }
        getApi().getMyCash(getMyCashReq, rpcCallback);
    }

    /**
     * Same RxJava pattern as above, with its own hook integer.
     */
    public static Observable<PB_Bonbonteen.GetMyCashResp> bonBonGetMyCashRxJava(PB_Bonbonteen.GetMyCashReq getMyCashReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMyCashReq}, null, changeQuickRedirect, true, 7144);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getMyCash(getMyCashReq);
    }

    public static void bonBonGetMyUploadListAsync(PB_Bonbonteen.GetMyUploadListReq getMyUploadListReq, RpcCallback<PB_Bonbonteen.GetMyUploadListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMyUploadListReq, rpcCallback}, null, changeQuickRedirect, true, 7015).isSupported) {
            return;
        }
        getApi().getMyUploadList(getMyUploadListReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetMyUploadListResp> bonBonGetMyUploadListRxJava(PB_Bonbonteen.GetMyUploadListReq getMyUploadListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMyUploadListReq}, null, changeQuickRedirect, true, 6894);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getMyUploadList(getMyUploadListReq);
    }

    public static void bonBonGetPublicKeyAsync(PB_Bonbonteen.GetPublicKeyReq getPublicKeyReq, RpcCallback<PB_Bonbonteen.GetPublicKeyResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getPublicKeyReq, rpcCallback}, null, changeQuickRedirect, true, 6988).isSupported) {
            return;
        }
        getApi().getPublicKey(getPublicKeyReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetPublicKeyResp> bonBonGetPublicKeyRxJava(PB_Bonbonteen.GetPublicKeyReq getPublicKeyReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getPublicKeyReq}, null, changeQuickRedirect, true, 6525);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getPublicKey(getPublicKeyReq);
    }

    public static void bonBonGetQuestInfoAsync(PB_Bonbonteen.GetQuestInfoReq getQuestInfoReq, RpcCallback<PB_Bonbonteen.GetQuestInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getQuestInfoReq, rpcCallback}, null, changeQuickRedirect, true, 6892).isSupported) {
            return;
        }
        getApi().getQuestInfo(getQuestInfoReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetQuestInfoResp> bonBonGetQuestInfoRxJava(PB_Bonbonteen.GetQuestInfoReq getQuestInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getQuestInfoReq}, null, changeQuickRedirect, true, 6970);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getQuestInfo(getQuestInfoReq);
    }

    public static void bonBonGetShotQuestsAsync(PB_Bonbonteen.GetShotQuestsReq getShotQuestsReq, RpcCallback<PB_Bonbonteen.GetShotQuestsResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getShotQuestsReq, rpcCallback}, null, changeQuickRedirect, true, 6545).isSupported) {
            return;
        }
        getApi().getShotQuests(getShotQuestsReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetShotQuestsResp> bonBonGetShotQuestsRxJava(PB_Bonbonteen.GetShotQuestsReq getShotQuestsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getShotQuestsReq}, null, changeQuickRedirect, true, 6899);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getShotQuests(getShotQuestsReq);
    }

    public static void bonBonGetUploadBookDetailAsync(PB_Bonbonteen.GetUploadBookDetailReq getUploadBookDetailReq, RpcCallback<PB_Bonbonteen.GetUploadBookDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getUploadBookDetailReq, rpcCallback}, null, changeQuickRedirect, true, 7549).isSupported) {
            return;
        }
        getApi().getUploadBookDetail(getUploadBookDetailReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetUploadBookDetailResp> bonBonGetUploadBookDetailRxJava(PB_Bonbonteen.GetUploadBookDetailReq getUploadBookDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getUploadBookDetailReq}, null, changeQuickRedirect, true, 7561);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUploadBookDetail(getUploadBookDetailReq);
    }

    public static void bonBonGetUploadPaperDetailAsync(PB_Bonbonteen.GetUploadPaperDetailReq getUploadPaperDetailReq, RpcCallback<PB_Bonbonteen.GetUploadPaperDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getUploadPaperDetailReq, rpcCallback}, null, changeQuickRedirect, true, 7198).isSupported) {
            return;
        }
        getApi().getUploadPaperDetail(getUploadPaperDetailReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetUploadPaperDetailResp> bonBonGetUploadPaperDetailRxJava(PB_Bonbonteen.GetUploadPaperDetailReq getUploadPaperDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getUploadPaperDetailReq}, null, changeQuickRedirect, true, 7400);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUploadPaperDetail(getUploadPaperDetailReq);
    }

    public static void bonBonGetUploadQuestAsync(PB_Bonbonteen.GetUploadQuestReq getUploadQuestReq, RpcCallback<PB_Bonbonteen.GetUploadQuestResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getUploadQuestReq, rpcCallback}, null, changeQuickRedirect, true, 6871).isSupported) {
            return;
        }
        getApi().getUploadQuest(getUploadQuestReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetUploadQuestResp> bonBonGetUploadQuestRxJava(PB_Bonbonteen.GetUploadQuestReq getUploadQuestReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getUploadQuestReq}, null, changeQuickRedirect, true, 7439);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUploadQuest(getUploadQuestReq);
    }

    public static void bonBonGetUserSchoolAsync(PB_Bonbonteen.GetUserSchoolReq getUserSchoolReq, RpcCallback<PB_Bonbonteen.GetUserSchoolResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getUserSchoolReq, rpcCallback}, null, changeQuickRedirect, true, 6530).isSupported) {
            return;
        }
        getApi().getUserSchool(getUserSchoolReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.GetUserSchoolResp> bonBonGetUserSchoolRxJava(PB_Bonbonteen.GetUserSchoolReq getUserSchoolReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getUserSchoolReq}, null, changeQuickRedirect, true, 7093);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserSchool(getUserSchoolReq);
    }

    public static void bonBonJoinEventAsync(PB_Bonbonteen.JoinEventReq joinEventReq, RpcCallback<PB_Bonbonteen.JoinEventResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{joinEventReq, rpcCallback}, null, changeQuickRedirect, true, 7186).isSupported) {
            return;
        }
        getApi().joinEvent(joinEventReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.JoinEventResp> bonBonJoinEventRxJava(PB_Bonbonteen.JoinEventReq joinEventReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{joinEventReq}, null, changeQuickRedirect, true, 6637);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().joinEvent(joinEventReq);
    }

    public static void bonBonShowMyAllCashAsync(PB_Bonbonteen.ShowMyAllCashReq showMyAllCashReq, RpcCallback<PB_Bonbonteen.ShowMyAllCashResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{showMyAllCashReq, rpcCallback}, null, changeQuickRedirect, true, 6832).isSupported) {
            return;
        }
        getApi().showMyAllCash(showMyAllCashReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.ShowMyAllCashResp> bonBonShowMyAllCashRxJava(PB_Bonbonteen.ShowMyAllCashReq showMyAllCashReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{showMyAllCashReq}, null, changeQuickRedirect, true, 7226);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().showMyAllCash(showMyAllCashReq);
    }

    /**
     * The public name spells ISBN in capitals, but the call goes to uploadBookIsbn. A search for
     * one spelling will not find the other.
     */
    public static void bonBonUploadBookISBNAsync(PB_Bonbonteen.UploadBookISBNReq uploadBookISBNReq, RpcCallback<PB_Bonbonteen.UploadBookISBNResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{uploadBookISBNReq, rpcCallback}, null, changeQuickRedirect, true, 7065).isSupported) {
            return;
        }
        getApi().uploadBookIsbn(uploadBookISBNReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.UploadBookISBNResp> bonBonUploadBookISBNRxJava(PB_Bonbonteen.UploadBookISBNReq uploadBookISBNReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadBookISBNReq}, null, changeQuickRedirect, true, 7444);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadBookIsbn(uploadBookISBNReq);
    }

    public static void bonBonUploadBookPageAsync(PB_Bonbonteen.UploadBookPageReq uploadBookPageReq, RpcCallback<PB_Bonbonteen.UploadBookPageResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{uploadBookPageReq, rpcCallback}, null, changeQuickRedirect, true, 7060).isSupported) {
            return;
        }
        getApi().uploadBookPage(uploadBookPageReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.UploadBookPageResp> bonBonUploadBookPageRxJava(PB_Bonbonteen.UploadBookPageReq uploadBookPageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadBookPageReq}, null, changeQuickRedirect, true, 7040);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadBookPage(uploadBookPageReq);
    }

    public static void bonBonUploadGpsAsync(PB_Bonbonteen.UploadGpsReq uploadGpsReq, RpcCallback<PB_Bonbonteen.UploadGpsResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{uploadGpsReq, rpcCallback}, null, changeQuickRedirect, true, 7480).isSupported) {
            return;
        }
        getApi().uploadGps(uploadGpsReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.UploadGpsResp> bonBonUploadGpsRxJava(PB_Bonbonteen.UploadGpsReq uploadGpsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadGpsReq}, null, changeQuickRedirect, true, 6966);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadGps(uploadGpsReq);
    }

    public static void bonBonUploadShotAsync(PB_Bonbonteen.UploadShotReq uploadShotReq, RpcCallback<PB_Bonbonteen.UploadShotResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{uploadShotReq, rpcCallback}, null, changeQuickRedirect, true, 7269).isSupported) {
            return;
        }
        getApi().uploadShot(uploadShotReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.UploadShotResp> bonBonUploadShotRxJava(PB_Bonbonteen.UploadShotReq uploadShotReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadShotReq}, null, changeQuickRedirect, true, 7130);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadShot(uploadShotReq);
    }

    /**
     * The trailing Req is part of the public method names, bonBonUploadTestPaperReqAsync and
     * bonBonUploadTestPaperReqRxJava. The call goes to uploadTestPaper, which has no Req suffix.
     */
    public static void bonBonUploadTestPaperReqAsync(PB_Bonbonteen.UploadTestPaperReq uploadTestPaperReq, RpcCallback<PB_Bonbonteen.UploadTestPaperResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{uploadTestPaperReq, rpcCallback}, null, changeQuickRedirect, true, 7591).isSupported) {
            return;
        }
        getApi().uploadTestPaper(uploadTestPaperReq, rpcCallback);
    }

    public static Observable<PB_Bonbonteen.UploadTestPaperResp> bonBonUploadTestPaperReqRxJava(PB_Bonbonteen.UploadTestPaperReq uploadTestPaperReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadTestPaperReq}, null, changeQuickRedirect, true, 6971);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadTestPaper(uploadTestPaperReq);
    }

    /**
     * The entry points are ordered by public name, not by proto package. That is why
     * PB_Program_Deliver, PB_Activity, PB_BookRequest and the others interleave from here on.
     */
    public static void buyProgramAsync(PB_Program_Deliver.BuyProgramReq buyProgramReq, RpcCallback<PB_Program_Deliver.BuyProgramResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{buyProgramReq, rpcCallback}, null, changeQuickRedirect, true, 7611).isSupported) {
            return;
        }
        getApi().buyProgram(buyProgramReq, rpcCallback);
    }

    public static Observable<PB_Program_Deliver.BuyProgramResp> buyProgramRxJava(PB_Program_Deliver.BuyProgramReq buyProgramReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buyProgramReq}, null, changeQuickRedirect, true, 6802);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().buyProgram(buyProgramReq);
    }

    /**
     * The request goes to buyRedPacketGift unchanged. The hook can still take over the call before
     * any purchase request is sent.
     */
    public static void buyRedPacketGiftAsync(PB_Activity.BuyRedPacketGiftReq buyRedPacketGiftReq, RpcCallback<PB_Activity.BuyRedPacketGiftResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{buyRedPacketGiftReq, rpcCallback}, null, changeQuickRedirect, true, 7292).isSupported) {
            return;
        }
        getApi().buyRedPacketGift(buyRedPacketGiftReq, rpcCallback);
    }

    public static Observable<PB_Activity.BuyRedPacketGiftResp> buyRedPacketGiftRxJava(PB_Activity.BuyRedPacketGiftReq buyRedPacketGiftReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buyRedPacketGiftReq}, null, changeQuickRedirect, true, 7348);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().buyRedPacketGift(buyRedPacketGiftReq);
    }

    /**
     * The public name puts CIP first, but the call goes to judgeCipDuplicate with the words
     * reversed. The request and response types keep the CIPJudgeDuplicate order.
     */
    public static void cIPJudgeDuplicateAsync(PB_BookRequest.CIPJudgeDuplicateReq cIPJudgeDuplicateReq, RpcCallback<PB_BookRequest.CIPJudgeDuplicateResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{cIPJudgeDuplicateReq, rpcCallback}, null, changeQuickRedirect, true, 7263).isSupported) {
            return;
        }
        getApi().judgeCipDuplicate(cIPJudgeDuplicateReq, rpcCallback);
    }

    public static Observable<PB_BookRequest.CIPJudgeDuplicateResp> cIPJudgeDuplicateRxJava(PB_BookRequest.CIPJudgeDuplicateReq cIPJudgeDuplicateReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cIPJudgeDuplicateReq}, null, changeQuickRedirect, true, 7414);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().judgeCipDuplicate(cIPJudgeDuplicateReq);
    }

    public static void cancelRaiseHandAsync(PB_STUDY_ROOM.CancelRaiseHandReq cancelRaiseHandReq, RpcCallback<PB_STUDY_ROOM.CancelRaiseHandResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{cancelRaiseHandReq, rpcCallback}, null, changeQuickRedirect, true, 7178).isSupported) {
            return;
        }
        getApi().cancelRaiseHand(cancelRaiseHandReq, rpcCallback);
    }

    public static Observable<PB_STUDY_ROOM.CancelRaiseHandResp> cancelRaiseHandRxJava(PB_STUDY_ROOM.CancelRaiseHandReq cancelRaiseHandReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cancelRaiseHandReq}, null, changeQuickRedirect, true, 7133);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().cancelRaiseHand(cancelRaiseHandReq);
    }

    public static void cardRecognizeAsync(PB_Vision.CardRecognizeReq cardRecognizeReq, RpcCallback<PB_Vision.CardRecognizeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{cardRecognizeReq, rpcCallback}, null, changeQuickRedirect, true, 7384).isSupported) {
            return;
        }
        getApi().cardRecognize(cardRecognizeReq, rpcCallback);
    }

    public static Observable<PB_Vision.CardRecognizeResp> cardRecognizeRxJava(PB_Vision.CardRecognizeReq cardRecognizeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cardRecognizeReq}, null, changeQuickRedirect, true, 6910);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().cardRecognize(cardRecognizeReq);
    }

    public static void checkActivityAsync(PB_Activity_Center.CheckActivityReq checkActivityReq, RpcCallback<PB_Activity_Center.CheckActivityResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkActivityReq, rpcCallback}, null, changeQuickRedirect, true, 7105).isSupported) {
            return;
        }
        getApi().checkActivity(checkActivityReq, rpcCallback);
    }

    public static Observable<PB_Activity_Center.CheckActivityResp> checkActivityRxJava(PB_Activity_Center.CheckActivityReq checkActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkActivityReq}, null, changeQuickRedirect, true, 6987);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkActivity(checkActivityReq);
    }

    /**
     * The public name adds Team, but the call goes to checkApplyPermission. Team appears only in
     * the PB_TEAM types.
     */
    public static void checkApplyTeamPermissionAsync(PB_TEAM.CheckApplyPermissionReq checkApplyPermissionReq, RpcCallback<PB_TEAM.CheckApplyPermissionResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkApplyPermissionReq, rpcCallback}, null, changeQuickRedirect, true, 7096).isSupported) {
            return;
        }
        getApi().checkApplyPermission(checkApplyPermissionReq, rpcCallback);
    }

    public static Observable<PB_TEAM.CheckApplyPermissionResp> checkApplyTeamPermissionRxJava(PB_TEAM.CheckApplyPermissionReq checkApplyPermissionReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkApplyPermissionReq}, null, changeQuickRedirect, true, 7181);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkApplyPermission(checkApplyPermissionReq);
    }

    /**
     * The public name ends in ConfigControl, but the call goes to checkConfig with
     * PB_ConfigControl types.
     */
    public static void checkConfigControlAsync(PB_ConfigControl.CheckConfigReq checkConfigReq, RpcCallback<PB_ConfigControl.CheckConfigResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkConfigReq, rpcCallback}, null, changeQuickRedirect, true, 7169).isSupported) {
            return;
        }
        getApi().checkConfig(checkConfigReq, rpcCallback);
    }

    public static Observable<PB_ConfigControl.CheckConfigResp> checkConfigControlRxJava(PB_ConfigControl.CheckConfigReq checkConfigReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkConfigReq}, null, changeQuickRedirect, true, 6589);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkConfig(checkConfigReq);
    }

    /**
     * The hook check runs before the login check is sent. While it reports isSupported, no request
     * reaches getApi() from this method.
     */
    public static void checkDeviceLoginAsync(PB_Auth.CheckDeviceLoginReq checkDeviceLoginReq, RpcCallback<PB_Auth.CheckDeviceLoginResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkDeviceLoginReq, rpcCallback}, null, changeQuickRedirect, true, 7317).isSupported) {
            return;
        }
        getApi().checkDeviceLogin(checkDeviceLoginReq, rpcCallback);
    }

    public static Observable<PB_Auth.CheckDeviceLoginResp> checkDeviceLoginRxJava(PB_Auth.CheckDeviceLoginReq checkDeviceLoginReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkDeviceLoginReq}, null, changeQuickRedirect, true, 6704);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkDeviceLogin(checkDeviceLoginReq);
    }

    public static void checkDictAsync(PB_AI.CheckDictReq checkDictReq, RpcCallback<PB_AI.CheckDictResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkDictReq, rpcCallback}, null, changeQuickRedirect, true, 6514).isSupported) {
            return;
        }
        getApi().checkDict(checkDictReq, rpcCallback);
    }

    public static Observable<PB_AI.CheckDictResp> checkDictRxJava(PB_AI.CheckDictReq checkDictReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkDictReq}, null, changeQuickRedirect, true, 6577);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkDict(checkDictReq);
    }

    /**
     * Both checkFollowExisted variants pass the request to the getApi() method of the same name.
     * The only differences from the pattern are the PB_Follow types and the two hook integers.
     */
    public static void checkFollowExistedAsync(PB_Follow.CheckFollowExistedReq checkFollowExistedReq, RpcCallback<PB_Follow.CheckFollowExistedResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkFollowExistedReq, rpcCallback}, null, changeQuickRedirect, true, 7528).isSupported) {
            return;
        }
        getApi().checkFollowExisted(checkFollowExistedReq, rpcCallback);
    }

    public static Observable<PB_Follow.CheckFollowExistedResp> checkFollowExistedRxJava(PB_Follow.CheckFollowExistedReq checkFollowExistedReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkFollowExistedReq}, null, changeQuickRedirect, true, 7621);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().checkFollowExisted(checkFollowExistedReq);
    }
}
