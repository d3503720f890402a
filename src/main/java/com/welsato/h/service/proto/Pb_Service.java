package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.agreement.proto.PB_Agreement;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Static entry points for every ServiceApi call. Each call comes in two forms: the Async form
 * takes an RpcCallback and the RxJava form returns an Observable. Every method first passes its
 * arguments to PatchProxy.proxy. It reaches ServiceApi only when the returned result has
 * isSupported false.
 */
public final class Pb_Service {
    /**
     * Every method reads this field each time it runs and never keeps a copy, so a new value
     * affects all later calls without any re-initialisation here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same pattern applies to every Async method. When the proxy reports isSupported, this
     * returns before getApi(), so no ServiceApi is created and this method never calls
     * rpcCallback. Otherwise the request and callback go to ServiceApi unchanged, and no null
     * check is done at this level.
     */
    public static void activateDeviceAsync(PB_Activity.ActivateDeviceReq activateDeviceReq, RpcCallback<PB_Activity.ActivateDeviceResp> rpcCallback) {
        // Each method passes its own integer constant to PatchProxy. The Async and RxJava forms of
        // one call use different constants, for example 6672 here and 6870 in
        // activateDeviceRxJava, so they cannot be copied between the two forms.
        if (PatchProxy.proxy(new Object[]{activateDeviceReq, rpcCallback}, null, changeQuickRedirect, true, 6672).isSupported) {
            return;
        }
        getApi().activateDevice(activateDeviceReq, rpcCallback);
    }

    public static void addAssignmentTaskTemplateAsync(PB_Assignment.AddAssignmentTaskTemplateReq addAssignmentTaskTemplateReq, RpcCallback<PB_Assignment.AddAssignmentTaskTemplateResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{addAssignmentTaskTemplateReq, rpcCallback}, null, changeQuickRedirect, true, 6962).isSupported) {
            return;
        }
        getApi().addAssignmentTaskTemplate(addAssignmentTaskTemplateReq, rpcCallback);
    }

    public static void addNewWordAsync(PB_Dictation.AddNewWordReq addNewWordReq, RpcCallback<PB_Dictation.AddNewWordResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{addNewWordReq, rpcCallback}, null, changeQuickRedirect, true, 7282).isSupported) {
            return;
        }
        getApi().addNewWord(addNewWordReq, rpcCallback);
    }

    public static void addStudentExerciseAsync(PB_Homework.AddStudentExerciseReq addStudentExerciseReq, RpcCallback<PB_Homework.AddStudentExerciseResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{addStudentExerciseReq, rpcCallback}, null, changeQuickRedirect, true, 7613).isSupported) {
            return;
        }
        getApi().addStudentExercise(addStudentExerciseReq, rpcCallback);
    }

    public static void addUserCalendarAsync(PB_Calendar.AddUserCalendarReq addUserCalendarReq, RpcCallback<PB_Calendar.AddUserCalendarResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{addUserCalendarReq, rpcCallback}, null, changeQuickRedirect, true, 6520).isSupported) {
            return;
        }
        getApi().addUserCalendar(addUserCalendarReq, rpcCallback);
    }

    public static void addUserCalendarEventAsync(PB_Calendar_V2.AddUserCalendarEventReq addUserCalendarEventReq, RpcCallback<PB_Calendar_V2.AddUserCalendarEventResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{addUserCalendarEventReq, rpcCallback}, null, changeQuickRedirect, true, 7039).isSupported) {
            return;
        }
        getApi().addUserCalendarEvent(addUserCalendarEventReq, rpcCallback);
    }

    /**
     * The public name differs from the ServiceApi method: agreementReport maps to reportAgreement
     * in both forms.
     */
    public static void agreementReportAsync(PB_Agreement.AgreementReportReq agreementReportReq, RpcCallback<PB_Agreement.AgreementReportResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{agreementReportReq, rpcCallback}, null, changeQuickRedirect, true, 7487).isSupported) {
            return;
        }
        getApi().reportAgreement(agreementReportReq, rpcCallback);
    }

    public static void applyTeamAsync(PB_TEAM.ApplyTeamReq applyTeamReq, RpcCallback<PB_TEAM.ApplyTeamResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{applyTeamReq, rpcCallback}, null, changeQuickRedirect, true, 6974).isSupported) {
            return;
        }
        getApi().applyTeam(applyTeamReq, rpcCallback);
    }

    /**
     * articleAsync and articleRxJava both reach getArticle, so both forms hit the same ServiceApi
     * method.
     */
    public static void articleAsync(PB_Feed.ArticleReq articleReq, RpcCallback<PB_Feed.ArticleResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{articleReq, rpcCallback}, null, changeQuickRedirect, true, 6640).isSupported) {
            return;
        }
        getApi().getArticle(articleReq, rpcCallback);
    }

    public static void articleInfoAsync(PB_Feed.ArticleInfoReq articleInfoReq, RpcCallback<PB_Feed.ArticleInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{articleInfoReq, rpcCallback}, null, changeQuickRedirect, true, 7527).isSupported) {
            return;
        }
        getApi().getArticleInfo(articleInfoReq, rpcCallback);
    }

    public static void associateGoalProgramAsync(PB_Program_Deliver.AssociateGoalProgramReq associateGoalProgramReq, RpcCallback<PB_Program_Deliver.AssociateGoalProgramResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{associateGoalProgramReq, rpcCallback}, null, changeQuickRedirect, true, 7262).isSupported) {
            return;
        }
        getApi().associateGoalProgram(associateGoalProgramReq, rpcCallback);
    }

    public static void associateProgramAsync(PB_Program.AssociateProgramReq associateProgramReq, RpcCallback<PB_Program.AssociateProgramResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{associateProgramReq, rpcCallback}, null, changeQuickRedirect, true, 7142).isSupported) {
            return;
        }
        getApi().associateProgram(associateProgramReq, rpcCallback);
    }

    /**
     * This is the only public method that does not consult PatchProxy. It always returns
     * ServiceApi.class, whatever changeQuickRedirect holds.
     */
    public static Class<?> getApiClass() {
        return ServiceApi.class;
    }

    /**
     * The proxy check comes before the factory, so a supported result replaces the ServiceApi
     * entirely. That result is cast to ServiceApi, and a value of another type throws
     * ClassCastException here, inside whichever Async or RxJava method asked for it. Otherwise
     * RpcServiceFactory.create runs again on every call, because this class stores no ServiceApi
     * instance between requests.
     */
    private static ServiceApi getApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7266);
        return proxy.isSupported ? (ServiceApi) proxy.result : RpcServiceFactory.create(ServiceApi.class);
    }

    /**
     * The same pattern applies to every RxJava method. When the proxy reports isSupported,
     * getApi() is skipped and proxy.result is returned directly. The cast is to the raw Observable
     * type, so only the outer type is checked at runtime. A result emitting the wrong element type
     * passes here and fails later, where a subscriber uses the value as the declared response
     * type.
     */
    public static Observable<PB_Agreement.AgreementReportResp> agreementReportRxJava(PB_Agreement.AgreementReportReq agreementReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{agreementReportReq}, null, changeQuickRedirect, true, 6594);
        return proxy.isSupported ? (Observable) proxy.result : getApi().reportAgreement(agreementReportReq);
    }

    public static Observable<PB_TEAM.ApplyTeamResp> applyTeamRxJava(PB_TEAM.ApplyTeamReq applyTeamReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{applyTeamReq}, null, changeQuickRedirect, true, 6700);
        return proxy.isSupported ? (Observable) proxy.result : getApi().applyTeam(applyTeamReq);
    }

    public static Observable<PB_Feed.ArticleResp> articleRxJava(PB_Feed.ArticleReq articleReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{articleReq}, null, changeQuickRedirect, true, 6967);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getArticle(articleReq);
    }

    public static Observable<PB_Feed.ArticleInfoResp> articleInfoRxJava(PB_Feed.ArticleInfoReq articleInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{articleInfoReq}, null, changeQuickRedirect, true, 7001);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getArticleInfo(articleInfoReq);
    }

    public static Observable<PB_Program_Deliver.AssociateGoalProgramResp> associateGoalProgramRxJava(PB_Program_Deliver.AssociateGoalProgramReq associateGoalProgramReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{associateGoalProgramReq}, null, changeQuickRedirect, true, 6985);
        return proxy.isSupported ? (Observable) proxy.result : getApi().associateGoalProgram(associateGoalProgramReq);
    }

    public static Observable<PB_Program.AssociateProgramResp> associateProgramRxJava(PB_Program.AssociateProgramReq associateProgramReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{associateProgramReq}, null, changeQuickRedirect, true, 6559);
        return proxy.isSupported ? (Observable) proxy.result : getApi().associateProgram(associateProgramReq);
    }

    public static Observable<PB_Activity.ActivateDeviceResp> activateDeviceRxJava(PB_Activity.ActivateDeviceReq activateDeviceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activateDeviceReq}, null, changeQuickRedirect, true, 6870);
        return proxy.isSupported ? (Observable) proxy.result : getApi().activateDevice(activateDeviceReq);
    }

    public static Observable<PB_Assignment.AddAssignmentTaskTemplateResp> addAssignmentTaskTemplateRxJava(PB_Assignment.AddAssignmentTaskTemplateReq addAssignmentTaskTemplateReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addAssignmentTaskTemplateReq}, null, changeQuickRedirect, true, 7491);
        return proxy.isSupported ? (Observable) proxy.result : getApi().addAssignmentTaskTemplate(addAssignmentTaskTemplateReq);
    }

    public static Observable<PB_Dictation.AddNewWordResp> addNewWordRxJava(PB_Dictation.AddNewWordReq addNewWordReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addNewWordReq}, null, changeQuickRedirect, true, 6782);
        return proxy.isSupported ? (Observable) proxy.result : getApi().addNewWord(addNewWordReq);
    }

    public static Observable<PB_Homework.AddStudentExerciseResp> addStudentExerciseRxJava(PB_Homework.AddStudentExerciseReq addStudentExerciseReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addStudentExerciseReq}, null, changeQuickRedirect, true, 6847);
        return proxy.isSupported ? (Observable) proxy.result : getApi().addStudentExercise(addStudentExerciseReq);
    }

    public static Observable<PB_Calendar.AddUserCalendarResp> addUserCalendarRxJava(PB_Calendar.AddUserCalendarReq addUserCalendarReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addUserCalendarReq}, null, changeQuickRedirect, true, 6780);
        return proxy.isSupported ? (Observable) proxy.result : getApi().addUserCalendar(addUserCalendarReq);
    }

    public static Observable<PB_Calendar_V2.AddUserCalendarEventResp> addUserCalendarEventRxJava(PB_Calendar_V2.AddUserCalendarEventReq addUserCalendarEventReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addUserCalendarEventReq}, null, changeQuickRedirect, true, 7248);
        return proxy.isSupported ? (Observable) proxy.result : getApi().addUserCalendarEvent(addUserCalendarEventReq);
    }

    /**
     * The public name actionReport maps to reportFeedAction in both forms.
     */
    public static void actionReportAsync(PB_Feed.ActionReportReq actionReportReq, RpcCallback<PB_Feed.ActionReportResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{actionReportReq, rpcCallback}, null, changeQuickRedirect, true, 7134).isSupported) {
            return;
        }
        getApi().reportFeedAction(actionReportReq, rpcCallback);
    }

    /**
     * The public name activityJoin maps to joinActivity in both forms.
     */
    public static void activityJoinAsync(PB_Activity_Center.ActivityJoinReq activityJoinReq, RpcCallback<PB_Activity_Center.ActivityJoinResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{activityJoinReq, rpcCallback}, null, changeQuickRedirect, true, 7326).isSupported) {
            return;
        }
        getApi().joinActivity(activityJoinReq, rpcCallback);
    }

    /**
     * The callback form calls askAI, while askAIRxJava calls askAi. These are distinct ServiceApi
     * method names, so renaming one does not carry over to the other.
     */
    public static void askAIAsync(PB_AI.AskAIReq askAIReq, RpcCallback<PB_AI.AskAIResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{askAIReq, rpcCallback}, null, changeQuickRedirect, true, 7510).isSupported) {
            return;
        }
        getApi().askAI(askAIReq, rpcCallback);
    }

    public static Observable<PB_Feed.ActionReportResp> actionReportRxJava(PB_Feed.ActionReportReq actionReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{actionReportReq}, null, changeQuickRedirect, true, 6762);
        return proxy.isSupported ? (Observable) proxy.result : getApi().reportFeedAction(actionReportReq);
    }

    public static Observable<PB_Activity_Center.ActivityJoinResp> activityJoinRxJava(PB_Activity_Center.ActivityJoinReq activityJoinReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityJoinReq}, null, changeQuickRedirect, true, 7508);
        return proxy.isSupported ? (Observable) proxy.result : getApi().joinActivity(activityJoinReq);
    }

    public static Observable<PB_AI.AskAIResp> askAIRxJava(PB_AI.AskAIReq askAIReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{askAIReq}, null, changeQuickRedirect, true, 7525);
        // The Observable form goes to askAi, not the askAI used by askAIAsync.
        return proxy.isSupported ? (Observable) proxy.result : getApi().askAi(askAIReq);
    }

    /**
     * The callback form calls askingAnswerStudentInfo, while the RxJava form calls
     * getAskingAnswerStudentInfo.
     */
    public static void askingAnswerStudentInfoAsync(PB_STUDY_ROOM.AskingAnswerStudentInfoReq askingAnswerStudentInfoReq, RpcCallback<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{askingAnswerStudentInfoReq, rpcCallback}, null, changeQuickRedirect, true, 6666).isSupported) {
            return;
        }
        getApi().askingAnswerStudentInfo(askingAnswerStudentInfoReq, rpcCallback);
    }

    public static void askingAnswerStudentsAsync(PB_STUDY_ROOM.AskingAnswerStudentsReq askingAnswerStudentsReq, RpcCallback<PB_STUDY_ROOM.AskingAnswerStudentsResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{askingAnswerStudentsReq, rpcCallback}, null, changeQuickRedirect, true, 6888).isSupported) {
            return;
        }
        getApi().askingAnswerStudents(askingAnswerStudentsReq, rpcCallback);
    }

    /**
     * The callback form reaches assignmentCounter, while assignmentCounterRxJava reaches
     * getAssignmentCounter. Any change to one ServiceApi method leaves the other form's call
     * untouched.
     */
    public static void assignmentCounterAsync(PB_Assignment.AssignmentCounterReq assignmentCounterReq, RpcCallback<PB_Assignment.AssignmentCounterResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{assignmentCounterReq, rpcCallback}, null, changeQuickRedirect, true, 6663).isSupported) {
            return;
        }
        getApi().assignmentCounter(assignmentCounterReq, rpcCallback);
    }

    /**
     * The callback form calls assignmentEstimate, while the RxJava form calls estimateAssignment.
     */
    public static void assignmentEstimateAsync(PB_Assignment.AssignmentEstimateReq assignmentEstimateReq, RpcCallback<PB_Assignment.AssignmentEstimateResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{assignmentEstimateReq, rpcCallback}, null, changeQuickRedirect, true, 7007).isSupported) {
            return;
        }
        getApi().assignmentEstimate(assignmentEstimateReq, rpcCallback);
    }

    /**
     * The callback form calls estimatePlanEndFinish, while assignmentEstimatePlanEndFinishRxJava
     * calls finishEstimatePlan.
     */
    public static void assignmentEstimatePlanEndFinishAsync(PB_Assignment.EstimatePlanEndFinishReq estimatePlanEndFinishReq, RpcCallback<PB_Assignment.EstimatePlanEndFinishResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{estimatePlanEndFinishReq, rpcCallback}, null, changeQuickRedirect, true, 7469).isSupported) {
            return;
        }
        getApi().estimatePlanEndFinish(estimatePlanEndFinishReq, rpcCallback);
    }

    /**
     * The callback form calls assignmentHomePage, while the RxJava form calls
     * getAssignmentHomePage.
     */
    public static void assignmentHomePageAsync(PB_Assignment.AssignmentHomePageReq assignmentHomePageReq, RpcCallback<PB_Assignment.AssignmentHomePageResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{assignmentHomePageReq, rpcCallback}, null, changeQuickRedirect, true, 6921).isSupported) {
            return;
        }
        getApi().assignmentHomePage(assignmentHomePageReq, rpcCallback);
    }

    /**
     * The callback form goes to checkUserByPhone, while bRCheckByUserPhoneRxJava goes to
     * checkByUserPhone.
     */
    public static void bRCheckByUserPhoneAsync(PB_BookRequest.CheckByUserPhoneReq checkByUserPhoneReq, RpcCallback<PB_BookRequest.CheckByUserPhoneResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{checkByUserPhoneReq, rpcCallback}, null, changeQuickRedirect, true, 7300).isSupported) {
            return;
        }
        getApi().checkUserByPhone(checkByUserPhoneReq, rpcCallback);
    }

    /**
     * The ack call keeps the name ackAnswer in both forms. Its callback form, ackAnswerAsync, sits
     * further down.
     */
    public static Observable<PB_STUDY_ROOM.AckAnswerResp> ackAnswerRxJava(PB_STUDY_ROOM.AckAnswerReq ackAnswerReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ackAnswerReq}, null, changeQuickRedirect, true, 6957);
        return proxy.isSupported ? (Observable) proxy.result : getApi().ackAnswer(ackAnswerReq);
    }

    public static Observable<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> askingAnswerStudentInfoRxJava(PB_STUDY_ROOM.AskingAnswerStudentInfoReq askingAnswerStudentInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{askingAnswerStudentInfoReq}, null, changeQuickRedirect, true, 7500);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getAskingAnswerStudentInfo(askingAnswerStudentInfoReq);
    }

    public static Observable<PB_STUDY_ROOM.AskingAnswerStudentsResp> askingAnswerStudentsRxJava(PB_STUDY_ROOM.AskingAnswerStudentsReq askingAnswerStudentsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{askingAnswerStudentsReq}, null, changeQuickRedirect, true, 6572);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getAskingAnswerStudents(askingAnswerStudentsReq);
    }

    /**
     * This goes to getAssignmentCounter, unlike the assignmentCounter used by the callback form.
     */
    public static Observable<PB_Assignment.AssignmentCounterResp> assignmentCounterRxJava(PB_Assignment.AssignmentCounterReq assignmentCounterReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentCounterReq}, null, changeQuickRedirect, true, 6604);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getAssignmentCounter(assignmentCounterReq);
    }

    public static Observable<PB_Assignment.AssignmentEstimateResp> assignmentEstimateRxJava(PB_Assignment.AssignmentEstimateReq assignmentEstimateReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentEstimateReq}, null, changeQuickRedirect, true, 7114);
        return proxy.isSupported ? (Observable) proxy.result : getApi().estimateAssignment(assignmentEstimateReq);
    }

    public static Observable<PB_Assignment.EstimatePlanEndFinishResp> assignmentEstimatePlanEndFinishRxJava(PB_Assignment.EstimatePlanEndFinishReq estimatePlanEndFinishReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{estimatePlanEndFinishReq}, null, changeQuickRedirect, true, 6996);
        return proxy.isSupported ? (Observable) proxy.result : getApi().finishEstimatePlan(estimatePlanEndFinishReq);
    }

    public static Observable<PB_Assignment.AssignmentHomePageResp> assignmentHomePageRxJava(PB_Assignment.AssignmentHomePageReq assignmentHomePageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentHomePageReq}, null, changeQuickRedirect, true, 7205);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getAssignmentHomePage(assignmentHomePageReq);
    }

    /**
     * This uses checkByUserPhone; the callback form uses checkUserByPhone.
     */
    public static Observable<PB_BookRequest.CheckByUserPhoneResp> bRCheckByUserPhoneRxJava(PB_BookRequest.CheckByUserPhoneReq checkByUserPhoneReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{checkByUserPhoneReq}, null, changeQuickRedirect, true, 6696);
        return proxy.isSupported ? (Observable) proxy.result : getApi().checkByUserPhone(checkByUserPhoneReq);
    }

    public static void ackAnswerAsync(PB_STUDY_ROOM.AckAnswerReq ackAnswerReq, RpcCallback<PB_STUDY_ROOM.AckAnswerResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{ackAnswerReq, rpcCallback}, null, changeQuickRedirect, true, 6550).isSupported) {
            return;
        }
        getApi().ackAnswer(ackAnswerReq, rpcCallback);
    }

    /**
     * bannerAds maps to getBannerAds and bannerAdsReport maps to reportBannerClick, in both forms.
     */
    public static void bannerAdsAsync(PB_Ops.GetBannerAdsReq getBannerAdsReq, RpcCallback<PB_Ops.GetBannerAdsResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getBannerAdsReq, rpcCallback}, null, changeQuickRedirect, true, 7295).isSupported) {
            return;
        }
        getApi().getBannerAds(getBannerAdsReq, rpcCallback);
    }

    public static void bannerAdsReportAsync(PB_Ops.ReportBannerClickReq reportBannerClickReq, RpcCallback<PB_Ops.ReportBannerClickResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{reportBannerClickReq, rpcCallback}, null, changeQuickRedirect, true, 7192).isSupported) {
            return;
        }
        getApi().reportBannerClick(reportBannerClickReq, rpcCallback);
    }

    /**
     * bindDevice keeps the same ServiceApi name in both forms, and both use PB_User types.
     */
    public static void bindDeviceAsync(PB_User.BindDeviceReq bindDeviceReq, RpcCallback<PB_User.BindDeviceResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{bindDeviceReq, rpcCallback}, null, changeQuickRedirect, true, 7398).isSupported) {
            return;
        }
        getApi().bindDevice(bindDeviceReq, rpcCallback);
    }

    /**
     * The callback form calls bindStudentOpenId, while bindOpenIdRxJava calls bindOpenId, both
     * with the PB_Fission_Student types.
     */
    public static void bindOpenIdAsync(PB_Fission_Student.BindOpenIdReq bindOpenIdReq, RpcCallback<PB_Fission_Student.BindOpenIdResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{bindOpenIdReq, rpcCallback}, null, changeQuickRedirect, true, 7347).isSupported) {
            return;
        }
        getApi().bindStudentOpenId(bindOpenIdReq, rpcCallback);
    }

    /**
     * bindUserOpenId takes PB_Wechat types and is separate from bindOpenIdAsync, which takes
     * PB_Fission_Student types.
     */
    public static void bindUserOpenIdAsync(PB_Wechat.BindUserOpenIdReq bindUserOpenIdReq, RpcCallback<PB_Wechat.BindUserOpenIdResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{bindUserOpenIdReq, rpcCallback}, null, changeQuickRedirect, true, 6568).isSupported) {
            return;
        }
        getApi().bindUserOpenId(bindUserOpenIdReq, rpcCallback);
    }

    public static Observable<PB_Ops.GetBannerAdsResp> bannerAdsRxJava(PB_Ops.GetBannerAdsReq getBannerAdsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBannerAdsReq}, null, changeQuickRedirect, true, 7228);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getBannerAds(getBannerAdsReq);
    }

    public static Observable<PB_Ops.ReportBannerClickResp> bannerAdsReportRxJava(PB_Ops.ReportBannerClickReq reportBannerClickReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportBannerClickReq}, null, changeQuickRedirect, true, 7516);
        return proxy.isSupported ? (Observable) proxy.result : getApi().reportBannerClick(reportBannerClickReq);
    }

    public static Observable<PB_User.BindDeviceResp> bindDeviceRxJava(PB_User.BindDeviceReq bindDeviceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindDeviceReq}, null, changeQuickRedirect, true, 7523);
        return proxy.isSupported ? (Observable) proxy.result : getApi().bindDevice(bindDeviceReq);
    }

    /**
     * The Observable form calls bindOpenId, not the bindStudentOpenId used by bindOpenIdAsync.
     */
    public static Observable<PB_Fission_Student.BindOpenIdResp> bindOpenIdRxJava(PB_Fission_Student.BindOpenIdReq bindOpenIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindOpenIdReq}, null, changeQuickRedirect, true, 7336);
        return proxy.isSupported ? (Observable) proxy.result : getApi().bindOpenId(bindOpenIdReq);
    }

    public static Observable<PB_Wechat.BindUserOpenIdResp> bindUserOpenIdRxJava(PB_Wechat.BindUserOpenIdReq bindUserOpenIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindUserOpenIdReq}, null, changeQuickRedirect, true, 6565);
        return proxy.isSupported ? (Observable) proxy.result : getApi().bindUserOpenId(bindUserOpenIdReq);
    }
}
