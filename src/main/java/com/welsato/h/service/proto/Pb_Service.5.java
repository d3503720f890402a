package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.feedback.proto.PB_Feedback;
import com.welsato.h.fission.proto.PB_Fission;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.popup.proto.PB_Popup;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.user.proto.PB_User;

import io.reactivex.Observable;

/**
 * Static entry points for the RPC calls, each offered as a callback form ending in Async and an
 * Observable form ending in RxJava. Every method asks PatchProxy first and reaches getApi() only
 * when the answer is not supported. That check has to stay ahead of the API call, or a redirected
 * method would also send its request. No method checks its arguments for null; they go into the
 * argument array and on to getApi() as given.
 */
@SuppressWarnings("ALL")
public final class Pb_Service {
    /**
     * Passed to every PatchProxy.proxy call in this class and never assigned here. Because it is
     * public and static, whatever sets it affects all methods at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The number passed to PatchProxy differs for every method in this class, including between
     * the Async and RxJava forms of the same call. A new method needs a number not yet used here.
     */
    public static Observable<PB_Feed.FeedIncCountResp> feedIncCountRxJava(
            PB_Feed.FeedIncCountReq feedIncCountReq) {
        // Every call passes null and true in the same places; only the argument array and the
        // number change from method to method. The array is built on every call, whether or not a
        // redirect applies.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedIncCountReq}, null,
                changeQuickRedirect, true, 7406);
        // The raw cast checks only that the result is an Observable. Its element type is not
        // checked, so a redirect result of the wrong type fails with ClassCastException only when
        // a subscriber reads an item as FeedIncCountResp. The same holds for every RxJava method
        // below.
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().incFeedCount(feedIncCountReq);
    }

    /**
     * Callback form: the result comes back through rpcCallback and the method itself returns
     * nothing.
     */
    public static void feedbackErrorReportAsync(PB_Feedback.ErrorReportReq errorReportReq,
            RpcCallback<PB_Feedback.ErrorReportResp> rpcCallback) {
        // When the redirect is supported, this method returns without calling getApi() and without
        // touching rpcCallback, so answering the callback is left to whatever handled the
        // redirect. The same holds for every Async method below.
        if (PatchProxy.proxy(new Object[]{errorReportReq, rpcCallback}, null, changeQuickRedirect,
                true, 6945).isSupported) {
            return;
        }
        getApi().reportFeedbackError(errorReportReq, rpcCallback);
    }

    /**
     * Unlike feedbackErrorReportAsync, which calls reportFeedbackError, this form calls
     * reportError. Other pairs split the same way: filterBookRequests and filterBookRequest,
     * getFissionMyHistory and getMyHistory, getFissionMyTeam and getMyTeam, joinFissionShare and
     * joinShare, judgeFissionJoin and judgeJoin, among others. Editing one API method therefore
     * changes only one of the two forms of a call.
     */
    public static Observable<PB_Feedback.ErrorReportResp> feedbackErrorReportRxJava(
            PB_Feedback.ErrorReportReq errorReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorReportReq}, null,
                changeQuickRedirect, true, 7286);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().reportError(errorReportReq);
    }

    public static void fetchPopupAsync(PB_Popup.FetchPopupReq fetchPopupReq,
            RpcCallback<PB_Popup.FetchPopupResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{fetchPopupReq, rpcCallback}, null, changeQuickRedirect,
                true, 6849).isSupported) {
            return;
        }
        getApi().fetchPopup(fetchPopupReq, rpcCallback);
    }

    public static Observable<PB_Popup.FetchPopupResp> fetchPopupRxJava(
            PB_Popup.FetchPopupReq fetchPopupReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fetchPopupReq}, null,
                changeQuickRedirect, true, 6743);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().fetchPopup(fetchPopupReq);
    }

    /**
     * The popup message call takes and returns PB_STUDY_ROOM types, not PB_Popup ones, and goes to
     * fetchMessage.
     */
    public static void fetchPopupMessageAsync(PB_STUDY_ROOM.FetchMessageReq fetchMessageReq,
            RpcCallback<PB_STUDY_ROOM.FetchMessageResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{fetchMessageReq, rpcCallback}, null, changeQuickRedirect,
                true, 6863).isSupported) {
            return;
        }
        getApi().fetchMessage(fetchMessageReq, rpcCallback);
    }

    public static Observable<PB_STUDY_ROOM.FetchMessageResp> fetchPopupMessageRxJava(
            PB_STUDY_ROOM.FetchMessageReq fetchMessageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fetchMessageReq}, null,
                changeQuickRedirect, true, 6992);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().fetchMessage(fetchMessageReq);
    }

    public static void filterBookRequestAsync(
            PB_BookRequest.FilterBookRequestReq filterBookRequestReq,
            RpcCallback<PB_BookRequest.FilterBookRequestResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{filterBookRequestReq, rpcCallback}, null,
                changeQuickRedirect, true, 7586).isSupported) {
            return;
        }
        getApi().filterBookRequests(filterBookRequestReq, rpcCallback);
    }

    public static Observable<PB_BookRequest.FilterBookRequestResp> filterBookRequestRxJava(
            PB_BookRequest.FilterBookRequestReq filterBookRequestReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filterBookRequestReq}, null,
                changeQuickRedirect, true, 7355);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().filterBookRequest(filterBookRequestReq);
    }

    public static void findDailyUserTasksAsync(
            PB_Dictation.FindDailyUserTasksReq findDailyUserTasksReq,
            RpcCallback<PB_Dictation.FindDailyUserTasksResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{findDailyUserTasksReq, rpcCallback}, null,
                changeQuickRedirect, true, 7123).isSupported) {
            return;
        }
        getApi().findDailyUserTasks(findDailyUserTasksReq, rpcCallback);
    }

    public static Observable<PB_Dictation.FindDailyUserTasksResp> findDailyUserTasksRxJava(
            PB_Dictation.FindDailyUserTasksReq findDailyUserTasksReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{findDailyUserTasksReq}, null,
                changeQuickRedirect, true, 6656);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().findDailyUserTasks(findDailyUserTasksReq);
    }

    public static void findRelatedStudentAsync(PB_User.FindRelatedStudentReq findRelatedStudentReq,
            RpcCallback<PB_User.FindRelatedStudentResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{findRelatedStudentReq, rpcCallback}, null,
                changeQuickRedirect, true, 7243).isSupported) {
            return;
        }
        getApi().findRelatedStudent(findRelatedStudentReq, rpcCallback);
    }

    public static Observable<PB_User.FindRelatedStudentResp> findRelatedStudentRxJava(
            PB_User.FindRelatedStudentReq findRelatedStudentReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{findRelatedStudentReq}, null,
                changeQuickRedirect, true, 7536);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().findRelatedStudent(findRelatedStudentReq);
    }

    public static void fingerItemAsync(PB_Homework.FingerItemReq fingerItemReq,
            RpcCallback<PB_Homework.FingerItemResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{fingerItemReq, rpcCallback}, null, changeQuickRedirect,
                true, 7566).isSupported) {
            return;
        }
        getApi().fingerItem(fingerItemReq, rpcCallback);
    }

    /**
     * fingerItem and fingerItemV2 take the same FingerItemReq and differ only in response type and
     * API method.
     */
    public static Observable<PB_Homework.FingerItemResp> fingerItemRxJava(
            PB_Homework.FingerItemReq fingerItemReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fingerItemReq}, null,
                changeQuickRedirect, true, 7339);
        return proxy.isSupported ? (Observable) proxy.result : getApi().fingerItem(fingerItemReq);
    }

    public static void fingerItemV2Async(PB_Homework.FingerItemReq fingerItemReq,
            RpcCallback<PB_Homework.FingerItemV2Resp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{fingerItemReq, rpcCallback}, null, changeQuickRedirect,
                true, 7401).isSupported) {
            return;
        }
        getApi().fingerItemV2(fingerItemReq, rpcCallback);
    }

    public static Observable<PB_Homework.FingerItemV2Resp> fingerItemV2RxJava(
            PB_Homework.FingerItemReq fingerItemReq) {
        // This call passes the same argument array, null and true as fingerItemRxJava when given
        // the same request. The number, 6552 against 7339, is the only argument that tells the two
        // apart.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fingerItemReq}, null,
                changeQuickRedirect, true, 6552);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().fingerItemV2(fingerItemReq);
    }

    public static void fissionCreateShareAsync(PB_Fission.CreateShareReq createShareReq,
            RpcCallback<PB_Fission.CreateShareResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{createShareReq, rpcCallback}, null, changeQuickRedirect,
                true, 7237).isSupported) {
            return;
        }
        getApi().createFissionShare(createShareReq, rpcCallback);
    }

    public static Observable<PB_Fission.CreateShareResp> fissionCreateShareRxJava(
            PB_Fission.CreateShareReq createShareReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{createShareReq}, null,
                changeQuickRedirect, true, 7078);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().createFissionShare(createShareReq);
    }

    /**
     * This method takes the same request and response types as fissionCreateShareAsync and differs
     * only in calling createFissionShare2.
     */
    public static void fissionCreateShareWebAsync(PB_Fission.CreateShareReq createShareReq,
            RpcCallback<PB_Fission.CreateShareResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{createShareReq, rpcCallback}, null, changeQuickRedirect,
                true, 7409).isSupported) {
            return;
        }
        getApi().createFissionShare2(createShareReq, rpcCallback);
    }

    public static Observable<PB_Fission.CreateShareResp> fissionCreateShareWebRxJava(
            PB_Fission.CreateShareReq createShareReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{createShareReq}, null,
                changeQuickRedirect, true, 7074);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().createFissionShare2(createShareReq);
    }

    public static void fissionCreateTeamAsync(PB_Fission.CreateFissionTeamReq createFissionTeamReq,
            RpcCallback<PB_Fission.CreateFissionTeamResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{createFissionTeamReq, rpcCallback}, null,
                changeQuickRedirect, true, 7070).isSupported) {
            return;
        }
        getApi().createFissionTeam(createFissionTeamReq, rpcCallback);
    }

    public static Observable<PB_Fission.CreateFissionTeamResp> fissionCreateTeamRxJava(
            PB_Fission.CreateFissionTeamReq createFissionTeamReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{createFissionTeamReq}, null,
                changeQuickRedirect, true, 7504);
        return proxy.isSupported ? (Observable) proxy.result
               : getApi().createFissionTeam(createFissionTeamReq);
    }

    public static void fissionEditAddrAsync(PB_Fission.EditAddrReq editAddrReq,
            RpcCallback<PB_Fission.EditAddrResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{editAddrReq, rpcCallback}, null, changeQuickRedirect,
                true, 7234).isSupported) {
            return;
        }
        getApi().editFissionAddr(editAddrReq, rpcCallback);
    }

    public static Observable<PB_Fission.EditAddrResp> fissionEditAddrRxJava(
            PB_Fission.EditAddrReq editAddrReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editAddrReq}, null,
                changeQuickRedirect, true, 6861);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().editFissionAddr(editAddrReq);
    }

    /**
     * This method takes the same request and response types as fissionEditAddrAsync and differs
     * only in calling editFissionAddr2.
     */
    public static void fissionEditAddrWebAsync(PB_Fission.EditAddrReq editAddrReq,
            RpcCallback<PB_Fission.EditAddrResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{editAddrReq, rpcCallback}, null, changeQuickRedirect,
                true, 7374).isSupported) {
            return;
        }
        getApi().editFissionAddr2(editAddrReq, rpcCallback);
    }

    public static Observable<PB_Fission.EditAddrResp> fissionEditAddrWebRxJava(
            PB_Fission.EditAddrReq editAddrReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editAddrReq}, null,
                changeQuickRedirect, true, 6889);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().editFissionAddr2(editAddrReq);
    }

    public static void fissionGetBroadcastAsync(PB_Fission.GetBroadcastReq getBroadcastReq,
            RpcCallback<PB_Fission.GetBroadcastResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getBroadcastReq, rpcCallback}, null, changeQuickRedirect,
                true, 7521).isSupported) {
            return;
        }
        getApi().getFissionBroadcast(getBroadcastReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetBroadcastResp> fissionGetBroadcastRxJava(
            PB_Fission.GetBroadcastReq getBroadcastReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBroadcastReq}, null,
                changeQuickRedirect, true, 6845);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionBroadcast(getBroadcastReq);
    }

    /**
     * This method takes the same request and response types as fissionGetBroadcastAsync and
     * differs only in calling getFissionBroadcast2.
     */
    public static void fissionGetBroadcastWebAsync(PB_Fission.GetBroadcastReq getBroadcastReq,
            RpcCallback<PB_Fission.GetBroadcastResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getBroadcastReq, rpcCallback}, null, changeQuickRedirect,
                true, 7360).isSupported) {
            return;
        }
        getApi().getFissionBroadcast2(getBroadcastReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetBroadcastResp> fissionGetBroadcastWebRxJava(
            PB_Fission.GetBroadcastReq getBroadcastReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBroadcastReq}, null,
                changeQuickRedirect, true, 7253);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionBroadcast2(getBroadcastReq);
    }

    public static void fissionGetCarouselAsync(PB_Fission.GetCarouselReq getCarouselReq,
            RpcCallback<PB_Fission.GetCarouselResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getCarouselReq, rpcCallback}, null, changeQuickRedirect,
                true, 6804).isSupported) {
            return;
        }
        getApi().getFissionCarousel(getCarouselReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetCarouselResp> fissionGetCarouselRxJava(
            PB_Fission.GetCarouselReq getCarouselReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getCarouselReq}, null,
                changeQuickRedirect, true, 6920);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionCarousel(getCarouselReq);
    }

    public static void fissionGetEventEndTimeAsync(PB_Fission.GetEventEndTimeReq getEventEndTimeReq,
            RpcCallback<PB_Fission.GetEventEndTimeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getEventEndTimeReq, rpcCallback}, null,
                changeQuickRedirect, true, 6911).isSupported) {
            return;
        }
        getApi().getFissionEventEndTime(getEventEndTimeReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetEventEndTimeResp> fissionGetEventEndTimeRxJava(
            PB_Fission.GetEventEndTimeReq getEventEndTimeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getEventEndTimeReq}, null,
                changeQuickRedirect, true, 7588);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionEventEndTime(getEventEndTimeReq);
    }

    public static void fissionGetItemListAsync(
            PB_Fission.GetFissionItemListReq getFissionItemListReq,
            RpcCallback<PB_Fission.GetFissionItemListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFissionItemListReq, rpcCallback}, null,
                changeQuickRedirect, true, 7397).isSupported) {
            return;
        }
        getApi().getFissionItemList(getFissionItemListReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetFissionItemListResp> fissionGetItemListRxJava(
            PB_Fission.GetFissionItemListReq getFissionItemListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFissionItemListReq}, null,
                changeQuickRedirect, true, 6738);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionItemList(getFissionItemListReq);
    }

    public static void fissionGetMembersByInviteIdAsync(
            PB_Fission.GetMembersByInviteIdReq getMembersByInviteIdReq,
            RpcCallback<PB_Fission.GetMembersByInviteIdResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMembersByInviteIdReq, rpcCallback}, null,
                changeQuickRedirect, true, 7073).isSupported) {
            return;
        }
        getApi().getFissionMembersByInviteId(getMembersByInviteIdReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetMembersByInviteIdResp> fissionGetMembersByInviteIdRxJava(
            PB_Fission.GetMembersByInviteIdReq getMembersByInviteIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMembersByInviteIdReq}, null,
                changeQuickRedirect, true, 6517);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getMembersByInviteId(getMembersByInviteIdReq);
    }

    public static void fissionGetMembersByUidAsync(
            PB_Fission.GetMembersByUidReq getMembersByUidReq,
            RpcCallback<PB_Fission.GetMembersByUidResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMembersByUidReq, rpcCallback}, null, changeQuickRedirect,
                true, 7124).isSupported) {
            return;
        }
        getApi().getFissionMembersByUid(getMembersByUidReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetMembersByUidResp> fissionGetMembersByUidRxJava(
            PB_Fission.GetMembersByUidReq getMembersByUidReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMembersByUidReq}, null,
                changeQuickRedirect, true, 6846);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getMembersByUid(getMembersByUidReq);
    }

    public static void fissionGetMembersByUidWebAsync(
            PB_Fission.GetMembersByUidReq getMembersByUidReq,
            RpcCallback<PB_Fission.GetMembersByUidResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMembersByUidReq, rpcCallback}, null,
                changeQuickRedirect, true, 6710).isSupported) {
            return;
        }
        getApi().getFissionMembersByUid2(getMembersByUidReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetMembersByUidResp> fissionGetMembersByUidWebRxJava(
            PB_Fission.GetMembersByUidReq getMembersByUidReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMembersByUidReq}, null,
                changeQuickRedirect, true, 6721);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getFissionMembersByUid(getMembersByUidReq);
    }

    public static void fissionGetMyHistoryAsync(
            PB_Fission.GetMyHistoryReq getMyHistoryReq,
            RpcCallback<PB_Fission.GetMyHistoryResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMyHistoryReq, rpcCallback}, null, changeQuickRedirect,
                true, 6648).isSupported) {
            return;
        }
        getApi().getFissionMyHistory(getMyHistoryReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetMyHistoryResp> fissionGetMyHistoryRxJava(
            PB_Fission.GetMyHistoryReq getMyHistoryReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMyHistoryReq}, null,
                changeQuickRedirect, true, 7116);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().getMyHistory(getMyHistoryReq);
    }

    public static void fissionGetMyTeamAsync(
            PB_Fission.GetMyTeamReq getMyTeamReq,
            RpcCallback<PB_Fission.GetMyTeamResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMyTeamReq, rpcCallback}, null, changeQuickRedirect,
                true, 7171).isSupported) {
            return;
        }
        getApi().getFissionMyTeam(getMyTeamReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetMyTeamResp> fissionGetMyTeamRxJava(
            PB_Fission.GetMyTeamReq getMyTeamReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMyTeamReq}, null,
                changeQuickRedirect, true, 7042);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMyTeam(getMyTeamReq);
    }

    public static void fissionGetSuccessGroupRecentlyAsync(
            PB_Fission.GetSuccessGroupRecentlyReq getSuccessGroupRecentlyReq,
            RpcCallback<PB_Fission.GetSuccessGroupRecentlyResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getSuccessGroupRecentlyReq, rpcCallback}, null,
                changeQuickRedirect, true, 7522).isSupported) {
            return;
        }
        getApi().getFissionSuccessGroupRecently(getSuccessGroupRecentlyReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetSuccessGroupRecentlyResp> fissionGetSuccessGroupRecentlyRxJava(
            PB_Fission.GetSuccessGroupRecentlyReq getSuccessGroupRecentlyReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getSuccessGroupRecentlyReq}, null,
                changeQuickRedirect, true, 7402);
        return proxy.isSupported ? (Observable) proxy.result
               : getApi().getSuccessGroupRecently(getSuccessGroupRecentlyReq);
    }

    public static void fissionGetTeamDetailAsync(
            PB_Fission.GetFissionTeamDetailReq getFissionTeamDetailReq,
            RpcCallback<PB_Fission.GetFissionTeamDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFissionTeamDetailReq, rpcCallback}, null,
                changeQuickRedirect, true, 7145).isSupported) {
            return;
        }
        getApi().getFissionTeamDetail(getFissionTeamDetailReq, rpcCallback);
    }

    public static Observable<PB_Fission.GetFissionTeamDetailResp> fissionGetTeamDetailRxJava(
            PB_Fission.GetFissionTeamDetailReq getFissionTeamDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFissionTeamDetailReq}, null,
                changeQuickRedirect, true, 7180);
        return proxy.isSupported ? (Observable) proxy.result
               : getApi().getFissionTeamDetail(getFissionTeamDetailReq);
    }

    public static void fissionJoinShareAsync(PB_Fission.JoinShareReq joinShareReq,
            RpcCallback<PB_Fission.JoinShareResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{joinShareReq, rpcCallback}, null, changeQuickRedirect,
                true, 6951).isSupported) {
            return;
        }
        getApi().joinFissionShare(joinShareReq, rpcCallback);
    }

    public static Observable<PB_Fission.JoinShareResp> fissionJoinShareRxJava(
            PB_Fission.JoinShareReq joinShareReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{joinShareReq}, null,
                changeQuickRedirect, true, 6983);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().joinShare(joinShareReq);
    }

    public static void fissionJoinTeamAsync(PB_Fission.JoinFissionTeamReq joinFissionTeamReq,
            RpcCallback<PB_Fission.JoinFissionTeamResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{joinFissionTeamReq, rpcCallback}, null,
                changeQuickRedirect, true, 6546).isSupported) {
            return;
        }
        getApi().joinFissionTeam(joinFissionTeamReq, rpcCallback);
    }

    public static Observable<PB_Fission.JoinFissionTeamResp> fissionJoinTeamRxJava(
            PB_Fission.JoinFissionTeamReq joinFissionTeamReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{joinFissionTeamReq}, null,
                changeQuickRedirect, true, 7055);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().joinFissionTeam(joinFissionTeamReq);
    }

    public static void fissionJudgeItemAsync(PB_Fission.JudgeFissionItemReq judgeFissionItemReq,
            RpcCallback<PB_Fission.JudgeFissionItemResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{judgeFissionItemReq, rpcCallback}, null,
                changeQuickRedirect, true, 7483).isSupported) {
            return;
        }
        getApi().judgeFissionItem(judgeFissionItemReq, rpcCallback);
    }

    public static Observable<PB_Fission.JudgeFissionItemResp> fissionJudgeItemRxJava(
            PB_Fission.JudgeFissionItemReq judgeFissionItemReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{judgeFissionItemReq}, null,
                changeQuickRedirect, true, 7256);
        return proxy.isSupported ? (Observable) proxy.result
                : getApi().judgeFissionItem(judgeFissionItemReq);
    }

    public static void fissionJudgeJoinAsync(PB_Fission.JudgeJoinReq judgeJoinReq,
            RpcCallback<PB_Fission.JudgeJoinResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{judgeJoinReq, rpcCallback}, null, changeQuickRedirect,
                true, 7341).isSupported) {
            return;
        }
        getApi().judgeFissionJoin(judgeJoinReq, rpcCallback);
    }

    public static Observable<PB_Fission.JudgeJoinResp> fissionJudgeJoinRxJava(
            PB_Fission.JudgeJoinReq judgeJoinReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{judgeJoinReq}, null,
                changeQuickRedirect, true, 6655);
        return proxy.isSupported ? (Observable) proxy.result : getApi().judgeJoin(judgeJoinReq);
    }

    public static void followAsync(PB_Follow.FollowReq followReq,
            RpcCallback<PB_Follow.FollowResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{followReq, rpcCallback}, null, changeQuickRedirect, true,
                6777).isSupported) {
            return;
        }
        getApi().follow(followReq, rpcCallback);
    }

}
