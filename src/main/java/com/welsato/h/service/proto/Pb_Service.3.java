package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.collect_data.proto.PB_Collect_data;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.network.proto.PB_Network;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.startup.proto.PB_Startup;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;

import io.reactivex.Observable;

// Wraps the service calls as async callbacks and reactive observables.
public final class Pb_Service {
    // Hotfix hook: when a patch is installed, calls are redirected through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every wrapper has the same shape: offer the call to PatchProxy first and forward it to
     * getApi() only when the patch does not claim it. The Async form hands the reply to an
     * RpcCallback, and the RxJava form returns an Observable.
     */
    public static void checkHasTeamAsync(PB_TEAM.CheckHasTeamReq req,
            RpcCallback<PB_TEAM.CheckHasTeamResp> callback) {
        // The patch check comes before getApi() so an installed patch can take over the whole
        // call. When isSupported is true, this method returns without touching the API or the
        // callback, so any reply to the callback is left to the patch.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6718).isSupported) {
            return;
        }
        // This is reached only when no patch claims the call. getApi() is called on every
        // invocation rather than kept in a field, so whatever it returns at that moment receives
        // the request.
        getApi().checkHasTeamAsync(req, callback);
    }

    public static Observable<PB_TEAM.CheckHasTeamResp> checkHasTeamRxJava(PB_TEAM.CheckHasTeamReq req) {
        // The array holds the parameters in declaration order, here only req. The last number
        // belongs to this method alone, and no two methods in this class share one, so a new
        // wrapper needs a number not used here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6817);
        // The patch result is read only when isSupported is true. Otherwise result.result is
        // ignored, whatever it holds.
        if (result.isSupported) {
            // This raw cast is unchecked. A patch result that is not an Observable throws
            // ClassCastException here, and a null result reaches the caller as null instead of
            // falling through to the API.
            return (Observable) result.result;
        }
        // The Observable is returned as getApi() gives it. This class adds no subscription,
        // scheduler or error handling, so those are the caller's to set.
        return getApi().checkHasTeamRxJava(req);
    }

    public static void checkNetworkAsync(PB_Network.CheckNetworkReq req,
            RpcCallback<PB_Network.CheckNetworkResp> callback) {
        // The target argument is null because these methods are static and have no instance to
        // pass. The same null appears in every wrapper here.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6937).isSupported) {
            return;
        }
        getApi().checkNetworkAsync(req, callback);
    }

    /**
     * As in every RxJava wrapper, a patch that claims this call must supply the Observable itself,
     * since getApi() is then skipped.
     */
    public static Observable<PB_Network.CheckNetworkResp> checkNetworkRxJava(PB_Network.CheckNetworkReq req) {
        // The array holds only req because the RxJava form has no callback parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6790);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().checkNetworkRxJava(req);
    }

    public static void checkRedPacketActivityAsync(PB_Activity.CheckRedPacketActivityReq req,
            RpcCallback<PB_Activity.CheckRedPacketActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7458).isSupported) {
            return;
        }
        getApi().checkRedPacketActivityAsync(req, callback);
    }

    public static Observable<PB_Activity.CheckRedPacketActivityResp> checkRedPacketActivityRxJava(PB_Activity.CheckRedPacketActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6642);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().checkRedPacketActivityRxJava(req);
    }

    /**
     * The response is the shared PB_CommResp.BoolResp rather than a type from PB_Auth. Callers
     * therefore handle this reply like any other BoolResp.
     */
    public static void chooseDeviceLoginAsync(PB_Auth.ChooseDeviceLoginReq req,
            RpcCallback<PB_CommResp.BoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7553).isSupported) {
            return;
        }
        getApi().chooseDeviceLoginAsync(req, callback);
    }

    /**
     * The Observable emits the shared BoolResp, matching chooseDeviceLoginAsync.
     */
    public static Observable<PB_CommResp.BoolResp> chooseDeviceLoginRxJava(PB_Auth.ChooseDeviceLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6833);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().chooseDeviceLoginRxJava(req);
    }

    /**
     * This takes CounterClearReq and answers with CounterClearResp, both distinct from the
     * counterAsync types.
     */
    public static void clearCounterAsync(PB_User.CounterClearReq req,
            RpcCallback<PB_User.CounterClearResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7482).isSupported) {
            return;
        }
        getApi().clearCounterAsync(req, callback);
    }

    public static Observable<PB_User.CounterClearResp> clearCounterRxJava(PB_User.CounterClearReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7176);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clearCounterRxJava(req);
    }

    public static void clearPushRedBadgeAsync(PB_User.ClearPushRedBadgeReq req,
            RpcCallback<PB_User.ClearPushRedBadgeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7188).isSupported) {
            return;
        }
        getApi().clearPushRedBadgeAsync(req, callback);
    }

    public static Observable<PB_User.ClearPushRedBadgeResp> clearPushRedBadgeRxJava(PB_User.ClearPushRedBadgeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7408);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clearPushRedBadgeRxJava(req);
    }

    public static void clientStartupAsync(PB_Startup.ClientStartupReq req,
            RpcCallback<PB_Startup.ClientStartupResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7004).isSupported) {
            return;
        }
        getApi().clientStartupAsync(req, callback);
    }

    public static Observable<PB_Startup.ClientStartupResp> clientStartupRxJava(PB_Startup.ClientStartupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7033);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clientStartupRxJava(req);
    }

    public static void closeStudyRoomAsync(PB_STUDY_ROOM.CloseStudyRoomReq req,
            RpcCallback<PB_STUDY_ROOM.CloseStudyRoomResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6977).isSupported) {
            return;
        }
        getApi().closeStudyRoomAsync(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.CloseStudyRoomResp> closeStudyRoomRxJava(PB_STUDY_ROOM.CloseStudyRoomReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7091);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().closeStudyRoomRxJava(req);
    }

    /**
     * The parameter is named rep and its type is CollectDataRep. The argument array must hold rep
     * in the same position that req holds elsewhere.
     */
    public static void collectDataAsync(PB_Collect_data.CollectDataRep rep,
            RpcCallback<PB_Collect_data.CollectDataResp> callback) {
        if (PatchProxy.proxy(new Object[]{rep, callback}, null, changeQuickRedirect, true, 7337).isSupported) {
            return;
        }
        getApi().collectDataAsync(rep, callback);
    }

    /**
     * This takes the same rep type as collectDataAsync. Only the way the result comes back
     * differs.
     */
    public static Observable<PB_Collect_data.CollectDataResp> collectDataRxJava(PB_Collect_data.CollectDataRep rep) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rep}, null, changeQuickRedirect, true, 6686);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().collectDataRxJava(rep);
    }

    public static void collectFGiftAsync(PB_USER_GUIDE.CollectFGiftReq req,
            RpcCallback<PB_USER_GUIDE.CollectFGiftResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6865).isSupported) {
            return;
        }
        getApi().collectFGiftAsync(req, callback);
    }

    public static Observable<PB_USER_GUIDE.CollectFGiftResp> collectFGiftRxJava(PB_USER_GUIDE.CollectFGiftReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7577);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().collectFGiftRxJava(req);
    }

    public static void collectUserInfoAsync(PB_User.CollectUserInfoReq req,
            RpcCallback<PB_User.CollectUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7461).isSupported) {
            return;
        }
        getApi().collectUserInfoAsync(req, callback);
    }

    public static Observable<PB_User.CollectUserInfoResp> collectUserInfoRxJava(PB_User.CollectUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6728);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().collectUserInfoRxJava(req);
    }

    public static void commitQuestionnaireAsync(PB_Questionnaire.CommitQuestionnaireReq req,
            RpcCallback<PB_Questionnaire.CommitQuestionnaireResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6765).isSupported) {
            return;
        }
        getApi().commitQuestionnaireAsync(req, callback);
    }

    public static Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireRxJava(PB_Questionnaire.CommitQuestionnaireReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7037);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().commitQuestionnaireRxJava(req);
    }

    /**
     * This takes the same request and response types as commitQuestionnaireAsync but forwards to a
     * separate API method under its own number. Editing one of the pair does not change the other.
     */
    public static void commitQuestionnaireAnswerAsync(PB_Questionnaire.CommitQuestionnaireReq req,
            RpcCallback<PB_Questionnaire.CommitQuestionnaireResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6722).isSupported) {
            return;
        }
        getApi().commitQuestionnaireAnswerAsync(req, callback);
    }

    /**
     * This is the RxJava form of the Answer variant. It must keep the Answer API method, because
     * commitQuestionnaireRxJava already covers the other one with identical types.
     */
    public static Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireAnswerRxJava(PB_Questionnaire.CommitQuestionnaireReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6717);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().commitQuestionnaireAnswerRxJava(req);
    }

    /**
     * The request and response types are CommonAuthReq and CommonAuthResp, which differ in name
     * from the method. Keep both wrappers on that pair.
     */
    public static void commonUploadAuthAsync(PB_Auth.CommonAuthReq req,
            RpcCallback<PB_Auth.CommonAuthResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7451).isSupported) {
            return;
        }
        getApi().commonUploadAuthAsync(req, callback);
    }

    public static Observable<PB_Auth.CommonAuthResp> commonUploadAuthRxJava(PB_Auth.CommonAuthReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6939);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().commonUploadAuthRxJava(req);
    }

    public static void completeActivityAsync(PB_Activity_Flow.CompleteActivityReq req,
            RpcCallback<PB_Activity_Flow.CompleteActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7293).isSupported) {
            return;
        }
        getApi().completeActivityAsync(req, callback);
    }

    public static Observable<PB_Activity_Flow.CompleteActivityResp> completeActivityRxJava(PB_Activity_Flow.CompleteActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7156);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().completeActivityRxJava(req);
    }

    /**
     * Request and response types come from PB_Assignment, which is imported from the assigment
     * package.
     */
    public static void confirmEvaluationAsync(PB_Assignment.ConfirmEvaluationReq req,
            RpcCallback<PB_Assignment.ConfirmEvaluationResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6660).isSupported) {
            return;
        }
        getApi().confirmEvaluationAsync(req, callback);
    }

    public static Observable<PB_Assignment.ConfirmEvaluationResp> confirmEvaluationRxJava(PB_Assignment.ConfirmEvaluationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7020);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmEvaluationRxJava(req);
    }

    public static void confirmNewbieActivityAsync(PB_Activity.ConfirmNewbieActivityReq req,
            RpcCallback<PB_Activity.ConfirmNewbieActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7121).isSupported) {
            return;
        }
        getApi().confirmNewbieActivityAsync(req, callback);
    }

    public static Observable<PB_Activity.ConfirmNewbieActivityResp> confirmNewbieActivityRxJava(PB_Activity.ConfirmNewbieActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6614);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmNewbieActivityRxJava(req);
    }

    /**
     * The request and response are PB_TEAM.ConfirmRedDotReq and ConfirmRedDotResp. The Team part
     * appears only in the method name.
     */
    public static void confirmTeamRedDotAsync(PB_TEAM.ConfirmRedDotReq req,
            RpcCallback<PB_TEAM.ConfirmRedDotResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7603).isSupported) {
            return;
        }
        getApi().confirmTeamRedDotAsync(req, callback);
    }

    public static Observable<PB_TEAM.ConfirmRedDotResp> confirmTeamRedDotRxJava(PB_TEAM.ConfirmRedDotReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6978);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmTeamRedDotRxJava(req);
    }

    /**
     * Both subscription wrappers, confirm and create, take their types from PB_BookRequest, as
     * does createUserUpload.
     */
    public static void confirmUserSubscriptionAsync(PB_BookRequest.ConfirmUserSubscriptionReq req,
            RpcCallback<PB_BookRequest.ConfirmUserSubscriptionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6770).isSupported) {
            return;
        }
        getApi().confirmUserSubscriptionAsync(req, callback);
    }

    public static Observable<PB_BookRequest.ConfirmUserSubscriptionResp> confirmUserSubscriptionRxJava(PB_BookRequest.ConfirmUserSubscriptionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6881);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmUserSubscriptionRxJava(req);
    }

    public static void confirmWatchTeamProgramAsync(PB_TEAM.ConfirmWatchTeamProgramReq req,
            RpcCallback<PB_TEAM.ConfirmWatchTeamProgramResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6990).isSupported) {
            return;
        }
        getApi().confirmWatchTeamProgramAsync(req, callback);
    }

    public static Observable<PB_TEAM.ConfirmWatchTeamProgramResp> confirmWatchTeamProgramRxJava(PB_TEAM.ConfirmWatchTeamProgramReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6566);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmWatchTeamProgramRxJava(req);
    }

    public static void correctPracticeAsync(PB_Practice.CorrectPracticeReq req,
            RpcCallback<PB_Practice.CorrectPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7202).isSupported) {
            return;
        }
        getApi().correctPracticeAsync(req, callback);
    }

    public static Observable<PB_Practice.CorrectPracticeResp> correctPracticeRxJava(PB_Practice.CorrectPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6654);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().correctPracticeRxJava(req);
    }

    public static void countNewWordAsync(PB_Dictation.CountNewWordReq req,
            RpcCallback<PB_Dictation.CountNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6750).isSupported) {
            return;
        }
        getApi().countNewWordAsync(req, callback);
    }

    /**
     * The number here differs from countNewWordAsync's. Async and RxJava forms of one call never
     * share a number in this class.
     */
    public static Observable<PB_Dictation.CountNewWordResp> countNewWordRxJava(PB_Dictation.CountNewWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7573);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().countNewWordRxJava(req);
    }

    /**
     * Request and response come from PB_Program, not PB_User, even though the method name mentions
     * a user.
     */
    public static void countUserProgramRefAsync(PB_Program.CountUserProgramRefReq req,
            RpcCallback<PB_Program.CountUserProgramRefResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7560).isSupported) {
            return;
        }
        getApi().countUserProgramRefAsync(req, callback);
    }

    public static Observable<PB_Program.CountUserProgramRefResp> countUserProgramRefRxJava(PB_Program.CountUserProgramRefReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6918);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().countUserProgramRefRxJava(req);
    }

    /**
     * The request type is CounterReq, unlike clearCounterAsync, which takes CounterClearReq. Each
     * of the two has its own number and its own API method.
     */
    public static void counterAsync(PB_User.CounterReq req, RpcCallback<PB_User.CounterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7596).isSupported) {
            return;
        }
        getApi().counterAsync(req, callback);
    }

    public static Observable<PB_User.CounterResp> counterRxJava(PB_User.CounterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6843);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().counterRxJava(req);
    }

    public static void createStudyRoomAsync(PB_STUDY_ROOM.CreateStudyRoomReq req,
            RpcCallback<PB_STUDY_ROOM.CreateStudyRoomResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7368).isSupported) {
            return;
        }
        getApi().createStudyRoomAsync(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.CreateStudyRoomResp> createStudyRoomRxJava(PB_STUDY_ROOM.CreateStudyRoomReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7184);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createStudyRoomRxJava(req);
    }

    /**
     * The request type is CreateTemReq and the response is CreateTeamResp. Both createTeam
     * wrappers must use that same pair, or they will no longer match the API methods they forward
     * to.
     */
    public static void createTeamAsync(PB_Fission_Student.CreateTemReq req,
            RpcCallback<PB_Fission_Student.CreateTeamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6852).isSupported) {
            return;
        }
        getApi().createTeamAsync(req, callback);
    }

    /**
     * This takes the same CreateTemReq as createTeamAsync and returns CreateTeamResp as an
     * Observable.
     */
    public static Observable<PB_Fission_Student.CreateTeamResp> createTeamRxJava(PB_Fission_Student.CreateTemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6950);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createTeamRxJava(req);
    }

    public static void createUserSubscriptionAsync(PB_BookRequest.CreateUserSubscriptionReq req,
            RpcCallback<PB_BookRequest.CreateUserSubscriptionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7559).isSupported) {
            return;
        }
        getApi().createUserSubscriptionAsync(req, callback);
    }

    public static Observable<PB_BookRequest.CreateUserSubscriptionResp> createUserSubscriptionRxJava(PB_BookRequest.CreateUserSubscriptionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6635);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createUserSubscriptionRxJava(req);
    }

    public static void createUserUploadAsync(PB_BookRequest.CreateUserUploadReq req,
            RpcCallback<PB_BookRequest.CreateUserUploadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6608).isSupported) {
            return;
        }
        getApi().createUserUploadAsync(req, callback);
    }

    public static Observable<PB_BookRequest.CreateUserUploadResp> createUserUploadRxJava(PB_BookRequest.CreateUserUploadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6785);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createUserUploadRxJava(req);
    }

    /**
     * This wrapper follows the same shape. Its types come from PB_Activity_Center, and the method
     * name differs from the request type name.
     */
    public static void dailyAttendanceCheckItemStatAsync(PB_Activity_Center.CheckItemStatReq req,
            RpcCallback<PB_Activity_Center.CheckItemStatResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6979).isSupported) {
            return;
        }
        getApi().dailyAttendanceCheckItemStatAsync(req, callback);
    }
}
