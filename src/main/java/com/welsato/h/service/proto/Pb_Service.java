package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.annotation.RpcFlag;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.h;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.activity_center.proto.PB_Activity_Center;
import com.welsato.h.activity_flow.proto.PB_Activity_Flow;
import com.welsato.h.agreement.proto.PB_Agreement;
import com.welsato.h.ai.proto.PB_AI;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bonbonteen.proto.PB_Bonbonteen;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.bookknowledge.proto.PB_Book_Edition;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.collect_data.proto.PB_Collect_data;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.ehp.home.proto.PB_Ehp_Home;
import com.welsato.h.ehp.study.task.proto.PB_Ehp_Study_Task;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.feed.proto.PB_Feed;
import com.welsato.h.feedback.proto.PB_Feedback;
import com.welsato.h.fission.proto.PB_Fission;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.guide_handler.proto.PB_Guide;
import com.welsato.h.h5.proto.PB_H5;
import com.welsato.h.hardware.proto.PB_Hardware;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.inbox.proto.PB_Inbox;
import com.welsato.h.incentive.proto.PB_Incentive;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.mall.proto.PB_Mall;
import com.welsato.h.media_homework.proto.PB_MediaHomework;
import com.welsato.h.message.proto.PB_Message;
import com.welsato.h.misc.proto.PB_Misc;
import com.welsato.h.network.proto.PB_Network;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.popup.proto.PB_Popup;
import com.welsato.h.popup_message.proto.PB_Popup_message;
import com.welsato.h.pose.proto.PB_Pose;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.program.proto.PB_Program;
import com.welsato.h.program_deliver.proto.PB_Program_Deliver;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.quest.proto.PB_Quest;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.read.proto.PB_READ;
import com.welsato.h.reading.proto.PB_READING;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.startup.proto.PB_Startup;
import com.welsato.h.study_report.proto.PB_Study_Report;
import com.welsato.h.study_stat.proto.PB_StudyStat;
import com.welsato.h.ehp.share.proto.PB_Ehp_Share;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.task.proto.PB_Task;
import com.welsato.h.team.proto.PB_TEAM;
import com.welsato.h.upload_event.proto.PB_UPLOAD_EVENT;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;
import com.welsato.h.vision.proto.PB_Vision;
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
        return proxy.isSupported ? (Observable) proxy.result : getApi().askAI(askAIReq);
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

    public static void assignmentCounterAsync(PB_Assignment.AssignmentCounterReq assignmentCounterReq, RpcCallback<PB_Assignment.AssignmentCounterResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{assignmentCounterReq, rpcCallback}, null, changeQuickRedirect, true, 6663).isSupported) {
            return;
        }
        getApi().assignmentCounter(assignmentCounterReq, rpcCallback);
    }

    public static void assignmentEstimateAsync(PB_Assignment.AssignmentEstimateReq assignmentEstimateReq, RpcCallback<PB_Assignment.AssignmentEstimateResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{assignmentEstimateReq, rpcCallback}, null, changeQuickRedirect, true, 7007).isSupported) {
            return;
        }
        getApi().assignmentEstimate(assignmentEstimateReq, rpcCallback);
    }

    public static void assignmentEstimatePlanEndFinishAsync(PB_Assignment.EstimatePlanEndFinishReq estimatePlanEndFinishReq, RpcCallback<PB_Assignment.EstimatePlanEndFinishResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{estimatePlanEndFinishReq, rpcCallback}, null, changeQuickRedirect, true, 7469).isSupported) {
            return;
        }
        getApi().estimatePlanEndFinish(estimatePlanEndFinishReq, rpcCallback);
    }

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

    public static Observable<PB_Assignment.AssignmentCounterResp> assignmentCounterRxJava(PB_Assignment.AssignmentCounterReq assignmentCounterReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentCounterReq}, null, changeQuickRedirect, true, 6604);
        return proxy.isSupported ? (Observable) proxy.result : getApi().assignmentCounter(assignmentCounterReq);
    }

    public static Observable<PB_Assignment.AssignmentEstimateResp> assignmentEstimateRxJava(PB_Assignment.AssignmentEstimateReq assignmentEstimateReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentEstimateReq}, null, changeQuickRedirect, true, 7114);
        return proxy.isSupported ? (Observable) proxy.result : getApi().assignmentEstimate(assignmentEstimateReq);
    }

    public static Observable<PB_Assignment.EstimatePlanEndFinishResp> assignmentEstimatePlanEndFinishRxJava(PB_Assignment.EstimatePlanEndFinishReq estimatePlanEndFinishReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{estimatePlanEndFinishReq}, null, changeQuickRedirect, true, 6996);
        return proxy.isSupported ? (Observable) proxy.result : getApi().estimatePlanEndFinish(estimatePlanEndFinishReq);
    }

    public static Observable<PB_Assignment.AssignmentHomePageResp> assignmentHomePageRxJava(PB_Assignment.AssignmentHomePageReq assignmentHomePageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{assignmentHomePageReq}, null, changeQuickRedirect, true, 7205);
        return proxy.isSupported ? (Observable) proxy.result : getApi().assignmentHomePage(assignmentHomePageReq);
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
     * Both forms call bindStudentOpenId with the PB_Fission_Student types.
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

    public static Observable<PB_Fission_Student.BindOpenIdResp> bindOpenIdRxJava(PB_Fission_Student.BindOpenIdReq bindOpenIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindOpenIdReq}, null, changeQuickRedirect, true, 7336);
        return proxy.isSupported ? (Observable) proxy.result : getApi().bindStudentOpenId(bindOpenIdReq);
    }

    public static Observable<PB_Wechat.BindUserOpenIdResp> bindUserOpenIdRxJava(PB_Wechat.BindUserOpenIdReq bindUserOpenIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindUserOpenIdReq}, null, changeQuickRedirect, true, 6565);
        return proxy.isSupported ? (Observable) proxy.result : getApi().bindUserOpenId(bindUserOpenIdReq);
    }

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
        getApi().checkHasTeam(req, callback);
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
        return getApi().checkHasTeam(req);
    }

    public static void checkNetworkAsync(PB_Network.CheckNetworkReq req,
            RpcCallback<PB_Network.CheckNetworkResp> callback) {
        // The target argument is null because these methods are static and have no instance to
        // pass. The same null appears in every wrapper here.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6937).isSupported) {
            return;
        }
        getApi().checkNetwork(req, callback);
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
        return getApi().checkNetwork(req);
    }

    public static void checkRedPacketActivityAsync(PB_Activity.CheckRedPacketActivityReq req,
            RpcCallback<PB_Activity.CheckRedPacketActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7458).isSupported) {
            return;
        }
        getApi().checkRedPacketActivity(req, callback);
    }

    public static Observable<PB_Activity.CheckRedPacketActivityResp> checkRedPacketActivityRxJava(PB_Activity.CheckRedPacketActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6642);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().checkRedPacketActivity(req);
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
        getApi().chooseDeviceLogin(req, callback);
    }

    /**
     * The Observable emits the shared BoolResp, matching chooseDeviceLoginAsync.
     */
    public static Observable<PB_CommResp.BoolResp> chooseDeviceLoginRxJava(PB_Auth.ChooseDeviceLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6833);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().chooseDeviceLogin(req);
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
        getApi().clearCounter(req, callback);
    }

    public static Observable<PB_User.CounterClearResp> clearCounterRxJava(PB_User.CounterClearReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7176);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clearCounter(req);
    }

    public static void clearPushRedBadgeAsync(PB_User.ClearPushRedBadgeReq req,
            RpcCallback<PB_User.ClearPushRedBadgeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7188).isSupported) {
            return;
        }
        getApi().clearPushRedBadge(req, callback);
    }

    public static Observable<PB_User.ClearPushRedBadgeResp> clearPushRedBadgeRxJava(PB_User.ClearPushRedBadgeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7408);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clearPushRedBadge(req);
    }

    public static void clientStartupAsync(PB_Startup.ClientStartupReq req,
            RpcCallback<PB_Startup.ClientStartupResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7004).isSupported) {
            return;
        }
        getApi().clientStartup(req, callback);
    }

    public static Observable<PB_Startup.ClientStartupResp> clientStartupRxJava(PB_Startup.ClientStartupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7033);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().clientStartup(req);
    }

    public static void closeStudyRoomAsync(PB_STUDY_ROOM.CloseStudyRoomReq req,
            RpcCallback<PB_STUDY_ROOM.CloseStudyRoomResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6977).isSupported) {
            return;
        }
        getApi().closeStudyRoom(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.CloseStudyRoomResp> closeStudyRoomRxJava(PB_STUDY_ROOM.CloseStudyRoomReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7091);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().closeStudyRoom(req);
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
        getApi().uploadCollectData(rep, callback);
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
        return getApi().collectData(rep);
    }

    public static void collectFGiftAsync(PB_USER_GUIDE.CollectFGiftReq req,
            RpcCallback<PB_USER_GUIDE.CollectFGiftResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6865).isSupported) {
            return;
        }
        getApi().collectGift(req, callback);
    }

    public static Observable<PB_USER_GUIDE.CollectFGiftResp> collectFGiftRxJava(PB_USER_GUIDE.CollectFGiftReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7577);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().collectGift(req);
    }

    public static void collectUserInfoAsync(PB_User.CollectUserInfoReq req,
            RpcCallback<PB_User.CollectUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7461).isSupported) {
            return;
        }
        getApi().collectUserInfo(req, callback);
    }

    public static Observable<PB_User.CollectUserInfoResp> collectUserInfoRxJava(PB_User.CollectUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6728);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().collectUserInfo(req);
    }

    public static void commitQuestionnaireAsync(PB_Questionnaire.CommitQuestionnaireReq req,
            RpcCallback<PB_Questionnaire.CommitQuestionnaireResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6765).isSupported) {
            return;
        }
        getApi().commitQuestionnaireAnswer(req, callback);
    }

    public static Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireRxJava(PB_Questionnaire.CommitQuestionnaireReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7037);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().commitQuestionnaireAnswer(req);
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
        getApi().commitQuestionnaireAnswer2(req, callback);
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
        return getApi().commitQuestionnaireAnswer2(req);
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
        getApi().commonAuth(req, callback);
    }

    public static Observable<PB_Auth.CommonAuthResp> commonUploadAuthRxJava(PB_Auth.CommonAuthReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6939);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().commonAuth(req);
    }

    public static void completeActivityAsync(PB_Activity_Flow.CompleteActivityReq req,
            RpcCallback<PB_Activity_Flow.CompleteActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7293).isSupported) {
            return;
        }
        getApi().completeActivityFlow(req, callback);
    }

    public static Observable<PB_Activity_Flow.CompleteActivityResp> completeActivityRxJava(PB_Activity_Flow.CompleteActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7156);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().completeActivityFlow(req);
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
        getApi().confirmEvaluation(req, callback);
    }

    public static Observable<PB_Assignment.ConfirmEvaluationResp> confirmEvaluationRxJava(PB_Assignment.ConfirmEvaluationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7020);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmEvaluation(req);
    }

    public static void confirmNewbieActivityAsync(PB_Activity.ConfirmNewbieActivityReq req,
            RpcCallback<PB_Activity.ConfirmNewbieActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7121).isSupported) {
            return;
        }
        getApi().confirmNewbieActivity(req, callback);
    }

    public static Observable<PB_Activity.ConfirmNewbieActivityResp> confirmNewbieActivityRxJava(PB_Activity.ConfirmNewbieActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6614);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmNewbieActivity(req);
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
        getApi().confirmRedDot(req, callback);
    }

    public static Observable<PB_TEAM.ConfirmRedDotResp> confirmTeamRedDotRxJava(PB_TEAM.ConfirmRedDotReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6978);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmRedDot(req);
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
        getApi().confirmUserSubscription(req, callback);
    }

    public static Observable<PB_BookRequest.ConfirmUserSubscriptionResp> confirmUserSubscriptionRxJava(PB_BookRequest.ConfirmUserSubscriptionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6881);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmUserSubscription(req);
    }

    public static void confirmWatchTeamProgramAsync(PB_TEAM.ConfirmWatchTeamProgramReq req,
            RpcCallback<PB_TEAM.ConfirmWatchTeamProgramResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6990).isSupported) {
            return;
        }
        getApi().confirmWatchTeamProgram(req, callback);
    }

    public static Observable<PB_TEAM.ConfirmWatchTeamProgramResp> confirmWatchTeamProgramRxJava(PB_TEAM.ConfirmWatchTeamProgramReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6566);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().confirmWatchTeamProgram(req);
    }

    public static void correctPracticeAsync(PB_Practice.CorrectPracticeReq req,
            RpcCallback<PB_Practice.CorrectPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7202).isSupported) {
            return;
        }
        getApi().correctPractice(req, callback);
    }

    public static Observable<PB_Practice.CorrectPracticeResp> correctPracticeRxJava(PB_Practice.CorrectPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6654);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().correctPractice(req);
    }

    public static void countNewWordAsync(PB_Dictation.CountNewWordReq req,
            RpcCallback<PB_Dictation.CountNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6750).isSupported) {
            return;
        }
        getApi().countNewWord(req, callback);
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
        return getApi().countNewWord(req);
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
        getApi().countUserProgramRef(req, callback);
    }

    public static Observable<PB_Program.CountUserProgramRefResp> countUserProgramRefRxJava(PB_Program.CountUserProgramRefReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6918);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().countUserProgramRef(req);
    }

    /**
     * The request type is CounterReq, unlike clearCounterAsync, which takes CounterClearReq. Each
     * of the two has its own number and its own API method.
     */
    public static void counterAsync(PB_User.CounterReq req, RpcCallback<PB_User.CounterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7596).isSupported) {
            return;
        }
        getApi().getCounter(req, callback);
    }

    public static Observable<PB_User.CounterResp> counterRxJava(PB_User.CounterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6843);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getCounter(req);
    }

    public static void createStudyRoomAsync(PB_STUDY_ROOM.CreateStudyRoomReq req,
            RpcCallback<PB_STUDY_ROOM.CreateStudyRoomResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7368).isSupported) {
            return;
        }
        getApi().createStudyRoom(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.CreateStudyRoomResp> createStudyRoomRxJava(PB_STUDY_ROOM.CreateStudyRoomReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7184);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createStudyRoom(req);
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
        getApi().createStudentTeam(req, callback);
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
        return getApi().createStudentTeam(req);
    }

    public static void createUserSubscriptionAsync(PB_BookRequest.CreateUserSubscriptionReq req,
            RpcCallback<PB_BookRequest.CreateUserSubscriptionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7559).isSupported) {
            return;
        }
        getApi().createUserSubscription(req, callback);
    }

    public static Observable<PB_BookRequest.CreateUserSubscriptionResp> createUserSubscriptionRxJava(PB_BookRequest.CreateUserSubscriptionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6635);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createUserSubscription(req);
    }

    public static void createUserUploadAsync(PB_BookRequest.CreateUserUploadReq req,
            RpcCallback<PB_BookRequest.CreateUserUploadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6608).isSupported) {
            return;
        }
        getApi().createUserUpload(req, callback);
    }

    public static Observable<PB_BookRequest.CreateUserUploadResp> createUserUploadRxJava(PB_BookRequest.CreateUserUploadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6785);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().createUserUpload(req);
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
        getApi().checkItemStat(req, callback);
    }

    public static Observable<PB_Activity_Center.CheckItemStatResp> dailyAttendanceCheckItemStatRxJava(
            PB_Activity_Center.CheckItemStatReq req) {
        // The Object array lists the parameters in declaration order. The trailing integer differs for
        // every method in this class, and no two methods share one. When adding or changing a method,
        // keep the array in step with its signature and give it an integer of its own.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6723);
        if(result.isSupported) {
            // Raw cast: the redirected result must be an Observable of the declared response type. Any
            // other object fails right here with ClassCastException. An Observable of the wrong element
            // type gets through and only fails when a subscriber reads an item.
            return (Observable)result.result;
        }
        // getApi() is called again for every request, so the instance used is looked up per call and
        // not held by this class.
        return getApi().checkItemStat(req);
    }

    public static void dailyAttendanceCheckRewardAsync(PB_Activity_Center.CheckRewardReq req,
            RpcCallback<PB_Activity_Center.CheckRewardResp> callback) {
        // If PatchProxy reports the call as supported, this method returns without touching the
        // callback. Delivering a response then rests with whatever took the call, so callers must not
        // assume this method itself invokes the callback.
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6883).isSupported) {
            return;
        }
        // Reached only when PatchProxy declines the call. The same callback object is handed straight
        // to the API call.
        getApi().checkReward(req, callback);
    }

    /**
     * The RxJava form passes its own integer to PatchProxy, distinct from the 6883 used by the Async
     * form, so the pair is not tied together at this step.
     */
    public static Observable<PB_Activity_Center.CheckRewardResp> dailyAttendanceCheckRewardRxJava(PB_Activity_Center.CheckRewardReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6792);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().checkReward(req);
    }

    public static void deleteAllHomeworkAsync(PB_Homework.DeleteAllReq req,
            RpcCallback<PB_Homework.DeleteAllResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6813).isSupported) {
            return;
        }
        getApi().deleteAllHomework(req, callback);
    }

    public static Observable<PB_Homework.DeleteAllResp> deleteAllHomeworkRxJava(PB_Homework.DeleteAllReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6746);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAllHomework(req);
    }

    public static void deleteAllNewWordAsync(PB_Dictation.DeleteAllNewWordReq req,
            RpcCallback<PB_Dictation.DeleteAllNewWordResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6885).isSupported) {
            return;
        }
        getApi().deleteAllNewWord(req, callback);
    }

    public static Observable<PB_Dictation.DeleteAllNewWordResp> deleteAllNewWordRxJava(PB_Dictation.DeleteAllNewWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7097);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAllNewWord(req);
    }

    /**
     * Takes the same PB_Homework.DeleteAll request and response types as deleteAllHomeworkAsync, but
     * it calls deleteAllWrongItems. The message types alone do not tell the two endpoints apart, so
     * choose the method by name.
     */
    public static void deleteAllWrongItemAsync(PB_Homework.DeleteAllReq req,
            RpcCallback<PB_Homework.DeleteAllResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7329).isSupported) {
            return;
        }
        getApi().deleteAllWrongItems(req, callback);
    }

    /**
     * Same types as deleteAllHomeworkRxJava, but this one calls deleteAllWrongItems. Passing a
     * request built for one to the other compiles without complaint.
     */
    public static Observable<PB_Homework.DeleteAllResp> deleteAllWrongItemRxJava(PB_Homework.DeleteAllReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7149);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAllWrongItems(req);
    }

    /**
     * V2 has its own request and response types. This differs from deleteAllWrongItemAsync above,
     * which shares the PB_Homework.DeleteAll types with the homework delete.
     */
    public static void deleteAllWrongItemV2Async(PB_Homework.DeleteAllWrongItemV2Req req,
            RpcCallback<PB_Homework.DeleteAllWrongItemV2Resp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7108).isSupported) {
            return;
        }
        getApi().deleteAllWrongItemV2(req, callback);
    }

    public static Observable<PB_Homework.DeleteAllWrongItemV2Resp> deleteAllWrongItemV2RxJava(
            PB_Homework.DeleteAllWrongItemV2Req req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6731);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAllWrongItemV2(req);
    }

    public static void deleteAssignmentFromParentAsync(PB_Assignment.DeleteAssignmentFromParentReq req,
            RpcCallback<PB_Assignment.DeleteAssignmentFromParentResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7342).isSupported) {
            return;
        }
        getApi().deleteAssignmentFromParent(req, callback);
    }

    public static Observable<PB_Assignment.DeleteAssignmentFromParentResp> deleteAssignmentFromParentRxJava(
            PB_Assignment.DeleteAssignmentFromParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6719);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAssignmentFromParent(req);
    }

    public static void deleteAssignmentPlanAsync(PB_Assignment.DeleteAssignmentPlanReq req,
            RpcCallback<PB_Assignment.DeleteAssignmentPlanResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7488).isSupported) {
            return;
        }
        getApi().deleteAssignmentPlan(req, callback);
    }

    public static Observable<PB_Assignment.DeleteAssignmentPlanResp> deleteAssignmentPlanRxJava(
            PB_Assignment.DeleteAssignmentPlanReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7622);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAssignmentPlan(req);
    }

    public static void deleteAssignmentTaskAsync(PB_Assignment.DeleteAssignmentTaskReq req,
            RpcCallback<PB_Assignment.DeleteAssignmentTaskResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7367).isSupported) {
            return;
        }
        getApi().deleteAssignmentTask(req, callback);
    }

    public static Observable<PB_Assignment.DeleteAssignmentTaskResp> deleteAssignmentTaskRxJava(
            PB_Assignment.DeleteAssignmentTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7501);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAssignmentTask(req);
    }

    public static void deleteAssignmentTaskTemplateAsync(PB_Assignment.DeleteAssignmentTaskTemplateReq req,
            RpcCallback<PB_Assignment.DeleteAssignmentTaskTemplateResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6669).isSupported) {
            return;
        }
        getApi().deleteAssignmentTaskTemplate(req, callback);
    }

    public static Observable<PB_Assignment.DeleteAssignmentTaskTemplateResp> deleteAssignmentTaskTemplateRxJava(
            PB_Assignment.DeleteAssignmentTaskTemplateReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6592);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteAssignmentTaskTemplate(req);
    }

    public static void deleteDeviceUserAsync(PB_Auth.DeleteDeviceUserInfoReq req,
            RpcCallback<PB_Auth.DeleteDeviceUserInfoResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7529).isSupported) {
            return;
        }
        getApi().deleteDeviceUserInfo(req, callback);
    }

    public static Observable<PB_Auth.DeleteDeviceUserInfoResp> deleteDeviceUserRxJava(
            PB_Auth.DeleteDeviceUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7089);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteDeviceUserInfo(req);
    }

    public static void deleteOrgOperatorAsync(PB_Organization.DeleteOrgOperatorReq req,
            RpcCallback<PB_Organization.DeleteOrgOperatorResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6858).isSupported) {
            return;
        }
        getApi().deleteOrgOperator(req, callback);
    }

    public static Observable<PB_Organization.DeleteOrgOperatorResp> deleteOrgOperatorRxJava(
            PB_Organization.DeleteOrgOperatorReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6752);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteOrgOperator(req);
    }

    public static void deletePoseImageInfoAsync(PB_Pose.DeletePoseImageInfoReq req,
            RpcCallback<PB_Pose.DeletePoseImageInfoResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7378).isSupported) {
            return;
        }
        getApi().deletePoseImageInfo(req, callback);
    }

    public static Observable<PB_Pose.DeletePoseImageInfoResp> deletePoseImageInfoRxJava(
            PB_Pose.DeletePoseImageInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7369);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deletePoseImage(req);
    }

    public static void deleteProgramInstanceRecordAsync(PB_Program.DeleteProgramInstanceRecordReq req,
            RpcCallback<PB_Program.DeleteProgramInstanceRecordResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6521).isSupported) {
            return;
        }
        getApi().deleteProgramInstanceRecord(req, callback);
    }

    public static Observable<PB_Program.DeleteProgramInstanceRecordResp> deleteProgramInstanceRecordRxJava(
            PB_Program.DeleteProgramInstanceRecordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7016);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().removeProgramInstanceRecord(req);
    }

    public static void deleteUserCalendarAsync(PB_Calendar.DeleteUserCalendarReq req,
            RpcCallback<PB_Calendar.DeleteUserCalendarResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7452).isSupported) {
            return;
        }
        getApi().deleteUserCalendar(req, callback);
    }

    public static Observable<PB_Calendar.DeleteUserCalendarResp> deleteUserCalendarRxJava(
            PB_Calendar.DeleteUserCalendarReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7563);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteUserCalendar(req);
    }

    public static void deleteUserCalendarEventInstanceAsync(
            PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req,
            RpcCallback<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7296).isSupported) {
            return;
        }
        getApi().deleteUserCalendarEventInstance(req, callback);
    }

    /**
     * Carries 7297, one above the Async form's 7296. No other code in this class depends on that
     * adjacency.
     */
    public static Observable<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> deleteUserCalendarEventInstanceRxJava(
            PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7297);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteUserCalendarEventInstance(req);
    }

    public static void deleteUserMedalsAsync(PB_Incentive.DeleteUserMedalsReq req,
            RpcCallback<PB_Incentive.DeleteUserMedalsResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6701).isSupported) {
            return;
        }
        getApi().deleteUserMedals(req, callback);
    }

    public static Observable<PB_Incentive.DeleteUserMedalsResp> deleteUserMedalsRxJava(PB_Incentive.DeleteUserMedalsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6980);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deleteUserMedals(req);
    }

    public static void deviceCheckLoginAsync(PB_Auth.DeviceCheckLoginReq req,
            RpcCallback<PB_Auth.DeviceCheckLoginResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6727).isSupported) {
            return;
        }
        getApi().deviceCheckLogin(req, callback);
    }

    public static Observable<PB_Auth.DeviceCheckLoginResp> deviceCheckLoginRxJava(PB_Auth.DeviceCheckLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7153);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().deviceCheckLogin(req);
    }

    public static void deviceLoginAsync(PB_Auth.DeviceLoginReq req, RpcCallback<PB_Auth.DeviceLoginResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6665).isSupported) {
            return;
        }
        getApi().loginDevice(req, callback);
    }

    public static Observable<PB_Auth.DeviceLoginResp> deviceLoginRxJava(PB_Auth.DeviceLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7031);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().loginDevice(req);
    }

    /**
     * Logout, login-status upload and user registration all answer with the shared
     * PB_CommResp.BoolResp and not a response type of their own. A callback typed for BoolResp fits
     * any of them.
     */
    public static void deviceLogoutAsync(PB_Auth.DeviceLogoutReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7189).isSupported) {
            return;
        }
        getApi().logoutDevice(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> deviceLogoutRxJava(PB_Auth.DeviceLogoutReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7120);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().logoutDevice(req);
    }

    public static void deviceUploadLoginStatusAsync(PB_Auth.DeviceUploadLoginStatusReq req,
            RpcCallback<PB_CommResp.BoolResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6886).isSupported) {
            return;
        }
        getApi().uploadDeviceLoginStatus(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> deviceUploadLoginStatusRxJava(PB_Auth.DeviceUploadLoginStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7505);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().uploadDeviceLoginStatus(req);
    }

    public static void deviceUserRegisterAsync(PB_Auth.DeviceUserRegisterReq req,
            RpcCallback<PB_CommResp.BoolResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6991).isSupported) {
            return;
        }
        getApi().registerDeviceUser(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> deviceUserRegisterRxJava(PB_Auth.DeviceUserRegisterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6829);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().registerDeviceUser(req);
    }

    public static void dictationErrorReportAsync(PB_Dictation.DictationErrorReportReq req,
            RpcCallback<PB_Dictation.DictationErrorReportResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7390).isSupported) {
            return;
        }
        getApi().reportDictationError(req, callback);
    }

    public static Observable<PB_Dictation.DictationErrorReportResp> dictationErrorReportRxJava(
            PB_Dictation.DictationErrorReportReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7554);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().reportDictationError(req);
    }

    public static void doAnswerAsync(PB_STUDY_ROOM.DoAnswerReq req, RpcCallback<PB_STUDY_ROOM.DoAnswerResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6596).isSupported) {
            return;
        }
        getApi().doAnswer(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.DoAnswerResp> doAnswerRxJava(PB_STUDY_ROOM.DoAnswerReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7138);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().doAnswer(req);
    }

    public static void donateTeamPointsAsync(PB_TEAM.DonateTeamPointsReq req,
            RpcCallback<PB_TEAM.DonateTeamPointsResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 7246).isSupported) {
            return;
        }
        getApi().donateTeamPoints(req, callback);
    }

    public static Observable<PB_TEAM.DonateTeamPointsResp> donateTeamPointsRxJava(PB_TEAM.DonateTeamPointsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7005);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().donateTeamPoints(req);
    }

    public static void earnBookRequestCashAsync(PB_BookRequest.EarnBookRequestCashReq req,
            RpcCallback<PB_BookRequest.EarnBookRequestCashResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6506).isSupported) {
            return;
        }
        getApi().earnBookRequestCash(req, callback);
    }

    public static Observable<PB_BookRequest.EarnBookRequestCashResp> earnBookRequestCashRxJava(
            PB_BookRequest.EarnBookRequestCashReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7607);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().earnBookRequestCash(req);
    }

    /**
     * The by-field variant below answers with this same BaseErrorMockResp, so one callback type
     * serves both requests.
     */
    public static void errorMockAsync(PB_Ops.BaseErrorMockReq req, RpcCallback<PB_Ops.BaseErrorMockResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6737).isSupported) {
            return;
        }
        getApi().mockBaseError(req, callback);
    }

    public static Observable<PB_Ops.BaseErrorMockResp> errorMockRxJava(PB_Ops.BaseErrorMockReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 6622);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().mockBaseError(req);
    }

    /**
     * Takes a by-field request but answers with the same BaseErrorMockResp as errorMockAsync.
     */
    public static void errorMockByFieldAsync(PB_Ops.BaseErrorMockByFieldReq req,
            RpcCallback<PB_Ops.BaseErrorMockResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6597).isSupported) {
            return;
        }
        getApi().mockBaseErrorByField(req, callback);
    }

    public static Observable<PB_Ops.BaseErrorMockResp> errorMockByFieldRxJava(PB_Ops.BaseErrorMockByFieldReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {req}, null, changeQuickRedirect, true, 7025);
        if(result.isSupported) {
            return (Observable)result.result;
        }
        return getApi().mockBaseErrorByField(req);
    }

    public static void feedIncCountAsync(PB_Feed.FeedIncCountReq req,
            RpcCallback<PB_Feed.FeedIncCountResp> callback) {
        if(PatchProxy.proxy(new Object[] { req, callback }, null, changeQuickRedirect, true, 6609).isSupported) {
            return;
        }
        getApi().incFeedCount(req, callback);
    }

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
     * reportError. Other pairs split the same way, such as filterBookRequests and
     * filterBookRequest. Editing one API method therefore changes only one of the two forms of a
     * call.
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
                : getApi().getFissionMembersByInviteId(getMembersByInviteIdReq);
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
                : getApi().getFissionMyHistory(getMyHistoryReq);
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
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFissionMyTeam(getMyTeamReq);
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
               : getApi().getFissionSuccessGroupRecently(getSuccessGroupRecentlyReq);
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
                : getApi().joinFissionShare(joinShareReq);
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
        return proxy.isSupported ? (Observable) proxy.result : getApi().judgeFissionJoin(judgeJoinReq);
    }

    public static void followAsync(PB_Follow.FollowReq followReq,
            RpcCallback<PB_Follow.FollowResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{followReq, rpcCallback}, null, changeQuickRedirect, true,
                6777).isSupported) {
            return;
        }
        getApi().follow(followReq, rpcCallback);
    }

    /**
     * Only the RxJava form exists for follow; there is no Async counterpart here.
     */
    public static Observable<PB_Follow.FollowResp> followRxJava(PB_Follow.FollowReq req) {
        // The Object[] holds the parameters in declaration order, so a replacement sees req at
        // index 0. Reordering or adding parameters changes what the replacement receives.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7049);
        // isSupported is checked before getApi() so that a replacement fully stands in for the
        // request, and no network call is made alongside it.
        if (proxy.isSupported) {
            // proxy.result is cast to a raw Observable. A non-Observable result throws
            // ClassCastException here; an Observable of the wrong element type fails only later,
            // where a subscriber uses the item.
            return (Observable) proxy.result;
        }
        return getApi().follow(req);
    }

    /**
     * The Async form returns nothing, and the result reaches the caller only through the listener.
     */
    public static void genPracticeAsync(final PB_Practice.GenPracticeReq req, final RpcCallback<PB_Practice.GenPracticeResp> listener) {
        // On the replaced path this returns without calling listener, so it is the replacement's
        // job to complete the callback. Nothing in this method does so.
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6623).isSupported) {
            return;
        }
        // The listener goes straight to the API object; this class adds no thread switch, retry or
        // error mapping.
        getApi().genPractice(req, listener);
    }

    /**
     * Same request type as genPracticeAsync but a separate constant, so each of the two forms can
     * be replaced on its own.
     */
    public static Observable<PB_Practice.GenPracticeResp> genPracticeRxJava(PB_Practice.GenPracticeReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6523);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().genPractice(req);
    }

    public static void genPracticeInWeekAsync(final PB_Practice.GenPracticeInWeekReq req, final RpcCallback<PB_Practice.GenPracticeInWeekResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6876).isSupported) {
            return;
        }
        getApi().genWeekPractice(req, listener);
    }

    public static Observable<PB_Practice.GenPracticeInWeekResp> genPracticeInWeekRxJava(PB_Practice.GenPracticeInWeekReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6976);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().genWeekPractice(req);
    }

    public static void genPracticeUsingHomeworkAsync(final PB_Practice.GenPracticeUsingHomeworkReq req, final RpcCallback<PB_Practice.GenPracticeUsingHomeworkResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6617).isSupported) {
            return;
        }
        getApi().genHomeworkPractice(req, listener);
    }

    public static Observable<PB_Practice.GenPracticeUsingHomeworkResp> genPracticeUsingHomeworkRxJava(PB_Practice.GenPracticeUsingHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6624);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().genHomeworkPractice(req);
    }

    public static void getActivityAsync(final PB_Fission_Student.GetActivityReq req, final RpcCallback<PB_Fission_Student.GetActivityResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7417).isSupported) {
            return;
        }
        getApi().getStudentActivity(req, listener);
    }

    public static Observable<PB_Fission_Student.GetActivityResp> getActivityRxJava(PB_Fission_Student.GetActivityReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7590);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getStudentActivity used by the Async form above.
        return getApi().getStudentActivity(req);
    }

    public static void getActivityRankAsync(final PB_Activity.GetActivityRankReq req, final RpcCallback<PB_Activity.GetActivityRankResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7532).isSupported) {
            return;
        }
        getApi().getActivityRank(req, listener);
    }

    public static Observable<PB_Activity.GetActivityRankResp> getActivityRankRxJava(PB_Activity.GetActivityRankReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7119);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getActivityRank(req);
    }

    public static void getAnswerRewardRecordAsync(final PB_STUDY_ROOM.GetAnswerRewardRecordReq req, final RpcCallback<PB_STUDY_ROOM.GetAnswerRewardRecordResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7618).isSupported) {
            return;
        }
        getApi().getAnswerRewardRecord(req, listener);
    }

    public static Observable<PB_STUDY_ROOM.GetAnswerRewardRecordResp> getAnswerRewardRecordRxJava(PB_STUDY_ROOM.GetAnswerRewardRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6941);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getAnswerRewardRecord(req);
    }

    public static void getArticleReadAsync(final PB_READ.GetArticleReadReq req, final RpcCallback<PB_READ.GetArticleReadResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6949).isSupported) {
            return;
        }
        getApi().getArticleRead(req, listener);
    }

    public static Observable<PB_READ.GetArticleReadResp> getArticleReadRxJava(PB_READ.GetArticleReadReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7581);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getArticleRead(req);
    }

    public static void getAssignmentPlanTotalDayAsync(final PB_Assignment.GetAssignmentPlanTotalDayReq req, final RpcCallback<PB_Assignment.GetAssignmentPlanTotalDayResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6997).isSupported) {
            return;
        }
        getApi().getAssignmentPlanTotalDay(req, listener);
    }

    public static Observable<PB_Assignment.GetAssignmentPlanTotalDayResp> getAssignmentPlanTotalDayRxJava(PB_Assignment.GetAssignmentPlanTotalDayReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6946);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getAssignmentPlanTotalDay(req);
    }

    public static void getBookAsync(final PB_Dictation.GetBookReq req, final RpcCallback<PB_Dictation.GetBookResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6705).isSupported) {
            return;
        }
        // The Async form calls getBook, while the RxJava form calls getDictationBook, for the same
        // PB_Dictation request type.
        getApi().getBook(req, listener);
    }

    public static Observable<PB_Dictation.GetBookResp> getBookRxJava(PB_Dictation.GetBookReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6771);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getBook used by the Async form above.
        return getApi().getDictationBook(req);
    }

    public static void getBookAvailabilityAsync(final PB_BookRequest.GetBookAvailabilityReq req, final RpcCallback<PB_BookRequest.GetBookAvailabilityResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7440).isSupported) {
            return;
        }
        getApi().getBookAvailability(req, listener);
    }

    public static Observable<PB_BookRequest.GetBookAvailabilityResp> getBookAvailabilityRxJava(PB_BookRequest.GetBookAvailabilityReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7203);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookAvailability(req);
    }

    public static void getBookByRealPictureAsync(final PB_BookRequest.GetBookInfoByPictureRealReq getBookInfoReq, final RpcCallback<PB_BookRequest.GetBookInfoByPictureRealResp> listener) {
        if (PatchProxy.proxy(new Object[]{getBookInfoReq, listener}, null, changeQuickRedirect, true, 7071).isSupported) {
            return;
        }
        // The Async form calls getBookInfoByRealPicture, while the RxJava form calls
        // getBookInfoByPictureReal. Both take a GetBookInfoByPictureRealReq, which is distinct
        // from the GetBookInfoByPictureReq handled by getBookInfoByPicture.
        getApi().getBookInfoByRealPicture(getBookInfoReq, listener);
    }

    public static Observable<PB_BookRequest.GetBookInfoByPictureRealResp> getBookByRealPictureRxJava(PB_BookRequest.GetBookInfoByPictureRealReq getBookInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBookInfoReq}, null, changeQuickRedirect, true, 7376);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // The word order is swapped compared with getBookInfoByRealPicture in the Async form.
        return getApi().getBookInfoByPictureReal(getBookInfoReq);
    }

    public static void getBookInfoByISBNAsync(final PB_BookRequest.GetBookInfoByISBNReq getBookInfoReq, final RpcCallback<PB_BookRequest.GetBookInfoByISBNResp> listener) {
        if (PatchProxy.proxy(new Object[]{getBookInfoReq, listener}, null, changeQuickRedirect, true, 6602).isSupported) {
            return;
        }
        getApi().getBookInfoByIsbn(getBookInfoReq, listener);
    }

    public static Observable<PB_BookRequest.GetBookInfoByISBNResp> getBookInfoByISBNRxJava(PB_BookRequest.GetBookInfoByISBNReq getBookInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBookInfoReq}, null, changeQuickRedirect, true, 7478);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookInfoByIsbn(getBookInfoReq);
    }

    public static void getBookInfoByPictureAsync(final PB_BookRequest.GetBookInfoByPictureReq getBookInfoReq, final RpcCallback<PB_BookRequest.GetBookInfoByPictureResp> listener) {
        if (PatchProxy.proxy(new Object[]{getBookInfoReq, listener}, null, changeQuickRedirect, true, 7379).isSupported) {
            return;
        }
        getApi().getBookInfoByPicture(getBookInfoReq, listener);
    }

    public static Observable<PB_BookRequest.GetBookInfoByPictureResp> getBookInfoByPictureRxJava(PB_BookRequest.GetBookInfoByPictureReq getBookInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBookInfoReq}, null, changeQuickRedirect, true, 6763);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookInfoByPicture(getBookInfoReq);
    }

    /**
     * The wrapper is named after book info, but the request and response are the PB_Book_Edition
     * edition-list types, and both forms call getBookEditionList.
     */
    public static void getBookInfoListAsync(final PB_Book_Edition.GetBookEditionListReq getBookInfoReq, final RpcCallback<PB_Book_Edition.GetBookEditionListResp> listener) {
        if (PatchProxy.proxy(new Object[]{getBookInfoReq, listener}, null, changeQuickRedirect, true, 6841).isSupported) {
            return;
        }
        getApi().getBookEditionList(getBookInfoReq, listener);
    }

    public static Observable<PB_Book_Edition.GetBookEditionListResp> getBookInfoListRxJava(PB_Book_Edition.GetBookEditionListReq getBookInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getBookInfoReq}, null, changeQuickRedirect, true, 6812);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookEditionList(getBookInfoReq);
    }

    public static void getBookRequestEnumsAsync(final PB_BookRequest.GetBookRequestEnumsReq req, final RpcCallback<PB_BookRequest.GetBookRequestEnumsResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7511).isSupported) {
            return;
        }
        getApi().getBookRequestEnums(req, listener);
    }

    public static Observable<PB_BookRequest.GetBookRequestEnumsResp> getBookRequestEnumsRxJava(PB_BookRequest.GetBookRequestEnumsReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7407);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookRequestEnums(req);
    }

    public static void getBookRequestKeyAsync(final PB_BookRequest.GetBookRequestKeyReq req, final RpcCallback<PB_BookRequest.GetBookRequestKeyResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6834).isSupported) {
            return;
        }
        getApi().getBookRequestKey(req, listener);
    }

    public static Observable<PB_BookRequest.GetBookRequestKeyResp> getBookRequestKeyRxJava(PB_BookRequest.GetBookRequestKeyReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7066);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBookRequestKey(req);
    }

    public static void getBusinessContentDetailAsync(final PB_Launcher.GetBusinessContentDetailReq req, final RpcCallback<PB_Launcher.GetBusinessContentDetailResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6786).isSupported) {
            return;
        }
        getApi().getBusinessContentDetail(req, listener);
    }

    public static Observable<PB_Launcher.GetBusinessContentDetailResp> getBusinessContentDetailRxJava(PB_Launcher.GetBusinessContentDetailReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7018);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getBusinessContentDetail(req);
    }

    public static void getCacheAudioAsync(final PB_Skill.GetCacheAudioReq req, final RpcCallback<PB_Skill.GetCacheAudioResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7346).isSupported) {
            return;
        }
        getApi().getCacheAudio(req, listener);
    }

    public static Observable<PB_Skill.GetCacheAudioResp> getCacheAudioRxJava(PB_Skill.GetCacheAudioReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7518);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getCacheAudio(req);
    }

    public static void getCacheDeviceResourceAsync(final PB_Skill.GetCacheDeviceResourceReq req, final RpcCallback<PB_Skill.GetCacheDeviceResourceResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7534).isSupported) {
            return;
        }
        getApi().getCacheDeviceResource(req, listener);
    }

    public static Observable<PB_Skill.GetCacheDeviceResourceResp> getCacheDeviceResourceRxJava(PB_Skill.GetCacheDeviceResourceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6508);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getCacheDeviceResource(req);
    }

    public static void getChildrenDayQuestionnaireDetailAsync(final PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq getActivityReq, final RpcCallback<PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> listener) {
        if (PatchProxy.proxy(new Object[]{getActivityReq, listener}, null, changeQuickRedirect, true, 7463).isSupported) {
            return;
        }
        getApi().getStudentQuestionnaireDetail(getActivityReq, listener);
    }

    public static Observable<PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> getChildrenDayQuestionnaireDetailRxJava(PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq getActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getActivityReq}, null, changeQuickRedirect, true, 7183);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getStudentQuestionnaireDetail used by the Async form.
        return getApi().getStudentQuestionnaireDetail(getActivityReq);
    }

    public static void getChildrenHomeworkAsync(final PB_Launcher.GetChildrenHomeworkReq req, final RpcCallback<PB_Launcher.GetChildrenHomeworkResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7285).isSupported) {
            return;
        }
        // The Async form calls getChildrenHomework, while the RxJava form calls
        // getLauncherChildrenHomework.
        getApi().getChildrenHomework(req, listener);
    }

    public static Observable<PB_Launcher.GetChildrenHomeworkResp> getChildrenHomeworkRxJava(PB_Launcher.GetChildrenHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7162);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getChildrenHomework used by the Async form.
        return getApi().getLauncherChildrenHomework(req);
    }

    public static void getClassAsync(final PB_STUDY_ROOM.GetClassReq req, final RpcCallback<PB_STUDY_ROOM.GetClassResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7038).isSupported) {
            return;
        }
        // This calls an API method named getClass that takes a request and a listener, an overload
        // distinct from Object.getClass(). The RxJava form uses getStudyClass instead.
        getApi().getClass(req, listener);
    }

    public static Observable<PB_STUDY_ROOM.GetClassResp> getClassRxJava(PB_STUDY_ROOM.GetClassReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7287);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getClass used by the Async form.
        return getApi().getStudyClass(req);
    }

    /**
     * The wrapper name speaks of collect-data upload, but the types are the general
     * PB_Auth.AuthReq and AuthResp.
     */
    public static void getCollectDataUploadAuthAsync(final PB_Auth.AuthReq req, final RpcCallback<PB_Auth.AuthResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7486).isSupported) {
            return;
        }
        // Both forms call the generic auth method, the collect_data auth path.
        getApi().auth(req, listener);
    }

    public static Observable<PB_Auth.AuthResp> getCollectDataUploadAuthRxJava(PB_Auth.AuthReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7320);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from auth used by the Async form.
        return getApi().auth(req);
    }

    public static void getConfigControlAsync(final PB_ConfigControl.GetConfigReq req, final RpcCallback<PB_ConfigControl.GetConfigResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6693).isSupported) {
            return;
        }
        getApi().getConfig(req, listener);
    }

    public static Observable<PB_ConfigControl.GetConfigResp> getConfigControlRxJava(PB_ConfigControl.GetConfigReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7082);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getConfig(req);
    }

    public static void getCourseAsync(final PB_course.GetCourseReq getCourseReq, final RpcCallback<PB_course.GetCourseResp> listener) {
        if (PatchProxy.proxy(new Object[]{getCourseReq, listener}, null, changeQuickRedirect, true, 7168).isSupported) {
            return;
        }
        // The Async form calls loadCourse, while the RxJava form calls getCourse, for the same
        // GetCourseReq.
        getApi().loadCourse(getCourseReq, listener);
    }

    public static Observable<PB_course.GetCourseResp> getCourseRxJava(PB_course.GetCourseReq getCourseReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getCourseReq}, null, changeQuickRedirect, true, 7507);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from loadCourse used by the Async form.
        return getApi().getCourse(getCourseReq);
    }

    public static void getDailyWordAsync(final PB_Activity.GetDailyWordReq req, final RpcCallback<PB_Activity.GetDailyWordResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 6989).isSupported) {
            return;
        }
        getApi().getDailyWord(req, listener);
    }

    public static Observable<PB_Activity.GetDailyWordResp> getDailyWordRxJava(PB_Activity.GetDailyWordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7233);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getDailyWord(req);
    }

    /**
     * The wrapper says get, but both forms call scanDailyWordDirectory with the Scan request and
     * response types.
     */
    public static void getDailyWordDirectoryAsync(final PB_Activity.ScanDailyWordDirectoryReq req, final RpcCallback<PB_Activity.ScanDailyWordDirectoryResp> listener) {
        if (PatchProxy.proxy(new Object[]{req, listener}, null, changeQuickRedirect, true, 7294).isSupported) {
            return;
        }
        getApi().scanDailyWordDirectory(req, listener);
    }

    public static Observable<PB_Activity.ScanDailyWordDirectoryResp> getDailyWordDirectoryRxJava(PB_Activity.ScanDailyWordDirectoryReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6512);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDailyWordDirectory(req);
    }

    public static void getDeviceQuestionnaireAsync(final PB_Activity.GetDeviceQuestionnaireReq getActivityReq, final RpcCallback<PB_Activity.GetDeviceQuestionnaireResp> listener) {
        if (PatchProxy.proxy(new Object[]{getActivityReq, listener}, null, changeQuickRedirect, true, 6842).isSupported) {
            return;
        }
        getApi().getDeviceQuestionnaire(getActivityReq, listener);
    }

    public static Observable<PB_Activity.GetDeviceQuestionnaireResp> getDeviceQuestionnaireRxJava(PB_Activity.GetDeviceQuestionnaireReq getActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getActivityReq}, null, changeQuickRedirect, true, 6855);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getDeviceQuestionnaire(getActivityReq);
    }

    /**
     * Both V2 methods route to getDictationKnowledgeTree. V3 uses the same request and response
     * types but goes to getDictationKnowledgeTree2, and getKnowledgeTree goes to
     * getDictationKnowledgeTreeBase, so the endpoint depends only on which wrapper is called.
     */
    public static void getDictationKnowledgeTreeV2Async(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        // The argument array lists the parameters in declaration order, callback included. Each
        // method passes its own constant here, and no two methods in this class share one.
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 7353).isSupported) {
            // When the proxy reports support, the call is treated as handled and getApi() is never
            // reached. The callback was only given to the proxy, so this method never invokes it
            // on that path; any reply has to come from the proxy.
            return;
        }
        // The callback goes to getApi() unchanged. This method does not wrap or intercept the
        // result or error.
        getApi().getDictationKnowledgeTree(getDictationKnowledgeTreeReq, rpcCallback);
    }

    /**
     * The callback is gone from the proxy arguments, so the array holds only the request.
     */
    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTreeV2RxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 7291);
        // The proxy result is cast to a raw Observable. If the proxy supplies another type, the
        // cast throws ClassCastException. A wrong element type is not caught here and only shows
        // up where the items are used. If the result is null, the caller receives null instead of
        // an Observable.
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTree(getDictationKnowledgeTreeReq);
    }

    /**
     * Same request and response types as V2, but this one routes to getDictationKnowledgeTree2.
     */
    public static void getDictationKnowledgeTreeV3Async(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 7225).isSupported) {
            return;
        }
        getApi().getDictationKnowledgeTree2(getDictationKnowledgeTreeReq, rpcCallback);
    }

    /**
     * The Observable counterpart of V3. It also goes to getDictationKnowledgeTree2, so V2 and V3
     * stay on separate endpoints in both forms.
     */
    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTreeV3RxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 6564);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTree2(getDictationKnowledgeTreeReq);
    }

    /**
     * Fetches the dictation user task through the callback form, with the same proxy short-circuit
     * as every other method here.
     */
    public static void getDictationUserTaskAsync(PB_Dictation.GetDictationUserTaskReq getDictationUserTaskReq, RpcCallback<PB_Dictation.GetDictationUserTaskResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationUserTaskReq, rpcCallback}, null, changeQuickRedirect, true, 6908).isSupported) {
            return;
        }
        getApi().getDictationUserTask(getDictationUserTaskReq, rpcCallback);
    }

    public static Observable<PB_Dictation.GetDictationUserTaskResp> getDictationUserTaskRxJava(PB_Dictation.GetDictationUserTaskReq getDictationUserTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationUserTaskReq}, null, changeQuickRedirect, true, 7433);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationUserTask(getDictationUserTaskReq);
    }

    /**
     * Follow count call. The request goes to getApi() as given, with no defaulting or validation
     * in this layer.
     */
    public static void getFollowCountAsync(PB_Follow.GetFollowCountReq getFollowCountReq, RpcCallback<PB_Follow.GetFollowCountResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowCountReq, rpcCallback}, null, changeQuickRedirect, true, 7578).isSupported) {
            return;
        }
        getApi().getFollowCount(getFollowCountReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowCountResp> getFollowCountRxJava(PB_Follow.GetFollowCountReq getFollowCountReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowCountReq}, null, changeQuickRedirect, true, 6915);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowCount(getFollowCountReq);
    }

    /**
     * The followers list is served by getFollowers. It shares GetFollowListReq and
     * GetFollowListResp with the following list, so the two lists differ only by which wrapper is
     * called.
     */
    public static void getFollowerListAsync(PB_Follow.GetFollowListReq getFollowListReq, RpcCallback<PB_Follow.GetFollowListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowListReq, rpcCallback}, null, changeQuickRedirect, true, 6689).isSupported) {
            return;
        }
        getApi().getFollowers(getFollowListReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowListResp> getFollowerListRxJava(PB_Follow.GetFollowListReq getFollowListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowListReq}, null, changeQuickRedirect, true, 7420);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowers(getFollowListReq);
    }

    /**
     * The following list uses the same request and response types as the followers list, but its
     * callback form goes through getFollowList.
     */
    public static void getFollowingListAsync(PB_Follow.GetFollowListReq getFollowListReq, RpcCallback<PB_Follow.GetFollowListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getFollowListReq, rpcCallback}, null, changeQuickRedirect, true, 7312).isSupported) {
            return;
        }
        getApi().getFollowList(getFollowListReq, rpcCallback);
    }

    public static Observable<PB_Follow.GetFollowListResp> getFollowingListRxJava(PB_Follow.GetFollowListReq getFollowListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getFollowListReq}, null, changeQuickRedirect, true, 6619);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getFollowList2(getFollowListReq);
    }

    /**
     * Goal program detail call. A null request or callback reaches the proxy and getApi()
     * unchanged, since nothing here checks for null.
     */
    public static void getGoalProgramDetailAsync(PB_Program_Deliver.GetGoalProgramDetailReq getGoalProgramDetailReq, RpcCallback<PB_Program_Deliver.GetGoalProgramDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGoalProgramDetailReq, rpcCallback}, null, changeQuickRedirect, true, 7104).isSupported) {
            return;
        }
        getApi().getGoalProgramDetail(getGoalProgramDetailReq, rpcCallback);
    }

    public static Observable<PB_Program_Deliver.GetGoalProgramDetailResp> getGoalProgramDetailRxJava(PB_Program_Deliver.GetGoalProgramDetailReq getGoalProgramDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGoalProgramDetailReq}, null, changeQuickRedirect, true, 7421);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGoalProgramDetail(getGoalProgramDetailReq);
    }

    /**
     * Guide record lookup. It passes straight through when the proxy declines.
     */
    public static void getGuideRecordAsync(PB_Guide.GetGuideRecordReq getGuideRecordReq, RpcCallback<PB_Guide.GetGuideRecordResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGuideRecordReq, rpcCallback}, null, changeQuickRedirect, true, 7222).isSupported) {
            return;
        }
        getApi().getGuideRecord(getGuideRecordReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetGuideRecordResp> getGuideRecordRxJava(PB_Guide.GetGuideRecordReq getGuideRecordReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGuideRecordReq}, null, changeQuickRedirect, true, 6509);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGuideRecord(getGuideRecordReq);
    }

    /**
     * Guide task detail selected by type. Any type value is forwarded as is, with no range check
     * in this layer.
     */
    public static void getGuideTaskDetailByTypeAsync(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq, RpcCallback<PB_Guide.GetGuideTaskDetailByTypeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getGuideTaskDetailByTypeReq, rpcCallback}, null, changeQuickRedirect, true, 7127).isSupported) {
            return;
        }
        getApi().getGuideTaskDetailByType(getGuideTaskDetailByTypeReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetGuideTaskDetailByTypeResp> getGuideTaskDetailByTypeRxJava(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getGuideTaskDetailByTypeReq}, null, changeQuickRedirect, true, 6999);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getGuideTaskDetailByType(getGuideTaskDetailByTypeReq);
    }

    /**
     * Weekly homework report. Any time window is defined by the request, because this method adds
     * nothing to it.
     */
    public static void getHomeworkWeekReportAsync(PB_Study_Report.GetHomeworkWeekReportReq getHomeworkWeekReportReq, RpcCallback<PB_Study_Report.GetHomeworkWeekReportResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getHomeworkWeekReportReq, rpcCallback}, null, changeQuickRedirect, true, 6632).isSupported) {
            return;
        }
        getApi().getHomeworkWeekReport(getHomeworkWeekReportReq, rpcCallback);
    }

    public static Observable<PB_Study_Report.GetHomeworkWeekReportResp> getHomeworkWeekReportRxJava(PB_Study_Report.GetHomeworkWeekReportReq getHomeworkWeekReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getHomeworkWeekReportReq}, null, changeQuickRedirect, true, 7373);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getHomeworkWeekReport(getHomeworkWeekReportReq);
    }

    /**
     * The method name says IncentiveMedal, but the API method it reaches is getMedal.
     */
    public static void getIncentiveMedalAsync(PB_Incentive.GetMedalReq getMedalReq, RpcCallback<PB_Incentive.GetMedalResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMedalReq, rpcCallback}, null, changeQuickRedirect, true, 6606).isSupported) {
            return;
        }
        getApi().getMedal(getMedalReq, rpcCallback);
    }

    public static Observable<PB_Incentive.GetMedalResp> getIncentiveMedalRxJava(PB_Incentive.GetMedalReq getMedalReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMedalReq}, null, changeQuickRedirect, true, 7062);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMedal(getMedalReq);
    }

    /**
     * The method name says KnowledgeInfoList, but the call goes to getKnowledgeInfosByBookId with
     * the matching request type.
     */
    public static void getKnowledgeInfoListByBookIdAsync(PB_Book_Edition.GetKnowledgeInfosByBookIdReq getKnowledgeInfosByBookIdReq, RpcCallback<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getKnowledgeInfosByBookIdReq, rpcCallback}, null, changeQuickRedirect, true, 7257).isSupported) {
            return;
        }
        getApi().getKnowledgeInfosByBookId(getKnowledgeInfosByBookIdReq, rpcCallback);
    }

    public static Observable<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> getKnowledgeInfoListByBookIdRxJava(PB_Book_Edition.GetKnowledgeInfosByBookIdReq getKnowledgeInfosByBookIdReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getKnowledgeInfosByBookIdReq}, null, changeQuickRedirect, true, 7327);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getKnowledgeInfosByBookId(getKnowledgeInfosByBookIdReq);
    }

    /**
     * Despite the generic name, this takes the dictation request type and routes to
     * getDictationKnowledgeTreeBase, not to the practice knowledge tree.
     */
    public static void getKnowledgeTreeAsync(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 6729).isSupported) {
            return;
        }
        getApi().getDictationKnowledgeTreeBase(getDictationKnowledgeTreeReq, rpcCallback);
    }

    public static Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getKnowledgeTreeRxJava(PB_Dictation.GetDictationKnowledgeTreeReq getDictationKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getDictationKnowledgeTreeReq}, null, changeQuickRedirect, true, 7475);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getDictationKnowledgeTreeBase(getDictationKnowledgeTreeReq);
    }

    /**
     * This is the practice knowledge tree. It uses PB_Practice types and is separate from the
     * dictation tree above, even though the names are close.
     */
    public static void getKnowledgeTreeRespAsync(PB_Practice.GetKnowledgeTreeReq getKnowledgeTreeReq, RpcCallback<PB_Practice.GetKnowledgeTreeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getKnowledgeTreeReq, rpcCallback}, null, changeQuickRedirect, true, 6680).isSupported) {
            return;
        }
        getApi().getKnowledgeTree(getKnowledgeTreeReq, rpcCallback);
    }

    public static Observable<PB_Practice.GetKnowledgeTreeResp> getKnowledgeTreeRespRxJava(PB_Practice.GetKnowledgeTreeReq getKnowledgeTreeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getKnowledgeTreeReq}, null, changeQuickRedirect, true, 7131);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadKnowledgeTree(getKnowledgeTreeReq);
    }

    /**
     * Launcher assignment call. All four launcher calls below follow the same two-form pattern.
     */
    public static void getLauncherAssignmentAsync(PB_Launcher.GetLauncherAssignmentReq getLauncherAssignmentReq, RpcCallback<PB_Launcher.GetLauncherAssignmentResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherAssignmentReq, rpcCallback}, null, changeQuickRedirect, true, 7135).isSupported) {
            return;
        }
        getApi().getLauncherAssignment(getLauncherAssignmentReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherAssignmentResp> getLauncherAssignmentRxJava(PB_Launcher.GetLauncherAssignmentReq getLauncherAssignmentReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherAssignmentReq}, null, changeQuickRedirect, true, 7453);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherAssignment(getLauncherAssignmentReq);
    }

    public static void getLauncherContentInfoAsync(PB_Launcher.GetLauncherContentInfoReq getLauncherContentInfoReq, RpcCallback<PB_Launcher.GetLauncherContentInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherContentInfoReq, rpcCallback}, null, changeQuickRedirect, true, 7170).isSupported) {
            return;
        }
        getApi().getLauncherContentInfo(getLauncherContentInfoReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherContentInfoResp> getLauncherContentInfoRxJava(PB_Launcher.GetLauncherContentInfoReq getLauncherContentInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherContentInfoReq}, null, changeQuickRedirect, true, 6542);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherContentInfo(getLauncherContentInfoReq);
    }

    public static void getLauncherEntranceAsync(PB_Launcher.GetLauncherEntranceReq getLauncherEntranceReq, RpcCallback<PB_Launcher.GetLauncherEntranceResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLauncherEntranceReq, rpcCallback}, null, changeQuickRedirect, true, 7045).isSupported) {
            return;
        }
        getApi().getLauncherEntrance(getLauncherEntranceReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetLauncherEntranceResp> getLauncherEntranceRxJava(PB_Launcher.GetLauncherEntranceReq getLauncherEntranceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLauncherEntranceReq}, null, changeQuickRedirect, true, 7306);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLauncherEntrance(getLauncherEntranceReq);
    }

    /**
     * Recommended homework is grouped under the launcher types, but the API method it reaches is
     * named getRecommendedHomework.
     */
    public static void getLauncherRecommendedHomeworkAsync(PB_Launcher.GetRecommendedHomeworkReq getRecommendedHomeworkReq, RpcCallback<PB_Launcher.GetRecommendedHomeworkResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getRecommendedHomeworkReq, rpcCallback}, null, changeQuickRedirect, true, 7445).isSupported) {
            return;
        }
        getApi().getRecommendedHomework(getRecommendedHomeworkReq, rpcCallback);
    }

    public static Observable<PB_Launcher.GetRecommendedHomeworkResp> getLauncherRecommendedHomeworkRxJava(PB_Launcher.GetRecommendedHomeworkReq getRecommendedHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getRecommendedHomeworkReq}, null, changeQuickRedirect, true, 6538);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getRecommendedHomework(getRecommendedHomeworkReq);
    }

    /**
     * Lesson detail call for courses. The request and callback are forwarded unchanged.
     */
    public static void getLessonDetailAsync(PB_course.GetLessonDetailReq getLessonDetailReq, RpcCallback<PB_course.GetLessonDetailResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLessonDetailReq, rpcCallback}, null, changeQuickRedirect, true, 6839).isSupported) {
            return;
        }
        getApi().getLessonDetail(getLessonDetailReq, rpcCallback);
    }

    public static Observable<PB_course.GetLessonDetailResp> getLessonDetailRxJava(PB_course.GetLessonDetailReq getLessonDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLessonDetailReq}, null, changeQuickRedirect, true, 6561);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLessonDetail(getLessonDetailReq);
    }

    /**
     * The method name says LinkAccountStatus, but the call reaches getLinkAccountScanStatus.
     */
    public static void getLinkAccountStatusAsync(PB_Auth.GetLinkAccountScanStatusReq getLinkAccountScanStatusReq, RpcCallback<PB_Auth.GetLinkAccountScanStatusResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLinkAccountScanStatusReq, rpcCallback}, null, changeQuickRedirect, true, 7513).isSupported) {
            return;
        }
        getApi().getLinkAccountScanStatus(getLinkAccountScanStatusReq, rpcCallback);
    }

    public static Observable<PB_Auth.GetLinkAccountScanStatusResp> getLinkAccountStatusRxJava(PB_Auth.GetLinkAccountScanStatusReq getLinkAccountScanStatusReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLinkAccountScanStatusReq}, null, changeQuickRedirect, true, 7357);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLinkAccountScanStatus(getLinkAccountScanStatusReq);
    }

    /**
     * The method name says ParentQRCode, but the API method it reaches is getLinkAccountQrCode,
     * with the matching QR code request type.
     */
    public static void getLinkParentQRCodeAsync(PB_Auth.GetLinkAccountQRCodeReq getLinkAccountQRCodeReq, RpcCallback<PB_Auth.GetLinkAccountQRCodeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getLinkAccountQRCodeReq, rpcCallback}, null, changeQuickRedirect, true, 6791).isSupported) {
            return;
        }
        getApi().getLinkAccountQrCode(getLinkAccountQRCodeReq, rpcCallback);
    }

    public static Observable<PB_Auth.GetLinkAccountQRCodeResp> getLinkParentQRCodeRxJava(PB_Auth.GetLinkAccountQRCodeReq getLinkAccountQRCodeReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getLinkAccountQRCodeReq}, null, changeQuickRedirect, true, 6867);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getLinkAccountQrCode(getLinkAccountQRCodeReq);
    }

    /**
     * Media homework info call, using the same proxy-then-API order.
     */
    public static void getMediaHomeworkInfoAsync(PB_MediaHomework.GetMediaHomeworkInfoReq getMediaHomeworkInfoReq, RpcCallback<PB_MediaHomework.GetMediaHomeworkInfoResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMediaHomeworkInfoReq, rpcCallback}, null, changeQuickRedirect, true, 6682).isSupported) {
            return;
        }
        getApi().getMediaHomeworkInfo(getMediaHomeworkInfoReq, rpcCallback);
    }

    public static Observable<PB_MediaHomework.GetMediaHomeworkInfoResp> getMediaHomeworkInfoRxJava(PB_MediaHomework.GetMediaHomeworkInfoReq getMediaHomeworkInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMediaHomeworkInfoReq}, null, changeQuickRedirect, true, 7113);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMediaHomeworkInfo(getMediaHomeworkInfoReq);
    }

    /**
     * Team member work call. The request is forwarded without any change.
     */
    public static void getMemberWorkAsync(PB_TEAM.GetMemberWorkReq getMemberWorkReq, RpcCallback<PB_TEAM.GetMemberWorkResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getMemberWorkReq, rpcCallback}, null, changeQuickRedirect, true, 6607).isSupported) {
            return;
        }
        getApi().getMemberWork(getMemberWorkReq, rpcCallback);
    }

    public static Observable<PB_TEAM.GetMemberWorkResp> getMemberWorkRxJava(PB_TEAM.GetMemberWorkReq getMemberWorkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getMemberWorkReq}, null, changeQuickRedirect, true, 6844);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getMemberWork(getMemberWorkReq);
    }

    /**
     * Fetches homeworks that need checking. Any filtering is set by the request, not by this
     * method.
     */
    public static void getNeedCheckHomeworksAsync(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq, RpcCallback<PB_Homework.GetNeedCheckHomeworksResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNeedCheckHomeworksReq, rpcCallback}, null, changeQuickRedirect, true, 7046).isSupported) {
            return;
        }
        getApi().getNeedCheckHomeworks(getNeedCheckHomeworksReq, rpcCallback);
    }

    public static Observable<PB_Homework.GetNeedCheckHomeworksResp> getNeedCheckHomeworksRxJava(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNeedCheckHomeworksReq}, null, changeQuickRedirect, true, 6615);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNeedCheckHomeworks(getNeedCheckHomeworksReq);
    }

    /**
     * New-user guide tasks. This is separate from the guide record and task detail calls above,
     * although all three use PB_Guide types.
     */
    public static void getNewUserGuideTasksAsync(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq, RpcCallback<PB_Guide.GetNewUserGuideTasksResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNewUserGuideTasksReq, rpcCallback}, null, changeQuickRedirect, true, 7218).isSupported) {
            return;
        }
        getApi().getNewUserGuideTasks(getNewUserGuideTasksReq, rpcCallback);
    }

    public static Observable<PB_Guide.GetNewUserGuideTasksResp> getNewUserGuideTasksRxJava(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNewUserGuideTasksReq}, null, changeQuickRedirect, true, 6919);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNewUserGuideTasks(getNewUserGuideTasksReq);
    }

    /**
     * Newbie activity call, using the same short-circuit rule: if the proxy handles it, getApi()
     * is not called.
     */
    public static void getNewbieActivityAsync(PB_Activity.GetNewbieActivityReq getNewbieActivityReq, RpcCallback<PB_Activity.GetNewbieActivityResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNewbieActivityReq, rpcCallback}, null, changeQuickRedirect, true, 6504).isSupported) {
            return;
        }
        getApi().getNewbieActivity(getNewbieActivityReq, rpcCallback);
    }

    public static Observable<PB_Activity.GetNewbieActivityResp> getNewbieActivityRxJava(PB_Activity.GetNewbieActivityReq getNewbieActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNewbieActivityReq}, null, changeQuickRedirect, true, 6668);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNewbieActivity(getNewbieActivityReq);
    }

    /**
     * The no-learning list comes from the config control types and is forwarded as is.
     */
    public static void getNoLearningListAsync(PB_ConfigControl.GetNoLearningListReq getNoLearningListReq, RpcCallback<PB_ConfigControl.GetNoLearningListResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getNoLearningListReq, rpcCallback}, null, changeQuickRedirect, true, 7008).isSupported) {
            return;
        }
        getApi().getNoLearningList(getNoLearningListReq, rpcCallback);
    }

    public static Observable<PB_ConfigControl.GetNoLearningListResp> getNoLearningListRxJava(PB_ConfigControl.GetNoLearningListReq getNoLearningListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getNoLearningListReq}, null, changeQuickRedirect, true, 6809);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getNoLearningList(getNoLearningListReq);
    }

    /**
     * Only a callback form of this call exists in this class. Callers that want an Observable have
     * to wrap it themselves.
     */
    public static void getOpenIdByCodeAsync(PB_Fission_Student.GetOpenIdByCodeReq getOpenIdByCodeReq, RpcCallback<PB_Fission_Student.GetOpenIdByCodeResp> rpcCallback) {
        if (PatchProxy.proxy(new Object[]{getOpenIdByCodeReq, rpcCallback}, null, changeQuickRedirect, true, 6591).isSupported) {
            return;
        }
        getApi().getStudentOpenIdByCode(getOpenIdByCodeReq, rpcCallback);
    }

    public static Observable<PB_Fission_Student.GetOpenIdByCodeResp> getOpenIdByCodeRxJava(PB_Fission_Student.GetOpenIdByCodeReq request) {
        // The Object[] lists the method's parameters in declaration order, so keep it in step if
        // the signature changes. The int constant is different in every method of this class, and
        // no two methods share one, so a copied method should not keep the value it was copied
        // from.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7219);
        // When isSupported is set, proxyResult.result is returned as is and getApi() is never
        // called. A null result reaches the caller as null.
        if (proxyResult.isSupported) {
            // This is an unchecked generic cast. A result that is not an Observable throws
            // ClassCastException here, but an Observable of another element type only fails later,
            // when its items are used.
            return (Observable<PB_Fission_Student.GetOpenIdByCodeResp>) proxyResult.result;
        }
        return getApi().getStudentOpenIdByCode(request);
    }

    /**
     * 获取h5活动配置
     */
    public static void getOperationActivityAsync(PB_H5.GetOperationActivityReq request, RpcCallback<PB_H5.GetOperationActivityResp> callback) {
        // When the call is taken over, the method returns before getApi(). The callback then runs
        // only if whatever handled the call invokes it, so callers must not assume it always
        // fires.
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7567).isSupported) {
            return;
        }
        // The request and callback go to getApi() as received, with no null check here.
        getApi().getOperationActivity(request, callback);
    }

    /**
     * 获取h5活动配置
     */
    public static Observable<PB_H5.GetOperationActivityResp> getOperationActivityRxJava(PB_H5.GetOperationActivityReq request) {
        // The RxJava form uses its own constant, never the one from its Async twin.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6593);
        if (proxyResult.isSupported) {
            return (Observable<PB_H5.GetOperationActivityResp>) proxyResult.result;
        }
        return getApi().getOperationActivity(request);
    }

    /**
     * 获取运营二维码
     */
    public static void getOpsQrCodeAsync(PB_Launcher.GetOpsQrCodeReq request, RpcCallback<PB_Launcher.GetOpsQrCodeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6516).isSupported) {
            return;
        }
        getApi().getOpsQrCode(request, callback);
    }

    /**
     * 获取运营二维码
     */
    public static Observable<PB_Launcher.GetOpsQrCodeResp> getOpsQrCodeRxJava(PB_Launcher.GetOpsQrCodeReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7068);
        if (proxyResult.isSupported) {
            return (Observable<PB_Launcher.GetOpsQrCodeResp>) proxyResult.result;
        }
        return getApi().getOpsQrCode(request);
    }

    public static void getOrgClassAsync(PB_STUDY_ROOM.GetOrgClassReq request, RpcCallback<PB_STUDY_ROOM.GetOrgClassResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6739).isSupported) {
            return;
        }
        getApi().getOrgClass(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.GetOrgClassResp> getOrgClassRxJava(PB_STUDY_ROOM.GetOrgClassReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6948);
        if (proxyResult.isSupported) {
            return (Observable<PB_STUDY_ROOM.GetOrgClassResp>) proxyResult.result;
        }
        return getApi().getOrgClass(request);
    }

    public static void getOrgOperatorAsync(PB_Organization.GetOrgOperatorReq request, RpcCallback<PB_Organization.GetOrgOperatorResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6554).isSupported) {
            return;
        }
        getApi().getOrgOperator(request, callback);
    }

    public static Observable<PB_Organization.GetOrgOperatorResp> getOrgOperatorRxJava(PB_Organization.GetOrgOperatorReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6783);
        if (proxyResult.isSupported) {
            return (Observable<PB_Organization.GetOrgOperatorResp>) proxyResult.result;
        }
        return getApi().getOrgOperator(request);
    }

    public static void getParentUserGuideContentAsync(PB_USER_GUIDE.GetParentUserGuideContentReq request, RpcCallback<PB_USER_GUIDE.GetParentUserGuideContentResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7497).isSupported) {
            return;
        }
        getApi().getParentUserGuideContent(request, callback);
    }

    public static Observable<PB_USER_GUIDE.GetParentUserGuideContentResp> getParentUserGuideContentRxJava(PB_USER_GUIDE.GetParentUserGuideContentReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6943);
        if (proxyResult.isSupported) {
            return (Observable<PB_USER_GUIDE.GetParentUserGuideContentResp>) proxyResult.result;
        }
        return getApi().getParentUserGuideContent(request);
    }

    public static void getPictureInTutorAsync(PB_STUDY_ROOM.GetPictureInTutorReq request, RpcCallback<PB_STUDY_ROOM.GetPictureInTutorResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6944).isSupported) {
            return;
        }
        getApi().getPictureInTutor(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.GetPictureInTutorResp> getPictureInTutorRxJava(PB_STUDY_ROOM.GetPictureInTutorReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6651);
        if (proxyResult.isSupported) {
            return (Observable<PB_STUDY_ROOM.GetPictureInTutorResp>) proxyResult.result;
        }
        // The RxJava form calls getTutorPicture, while the Async form calls getPictureInTutor. A
        // rename on the api side has to touch both.
        return getApi().getTutorPicture(req);
    }

    public static void getPoseDetectionAsync(PB_Pose.PoseDetectionReq request, RpcCallback<PB_Pose.PoseDetectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6657).isSupported) {
            return;
        }
        // Both forms go through detectPose, even though the wrappers are named getPoseDetection.
        getApi().detectPose(request, callback);
    }

    public static Observable<PB_Pose.PoseDetectionResp> getPoseDetectionRxJava(PB_Pose.PoseDetectionReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7276);
        if (proxyResult.isSupported) {
            return (Observable<PB_Pose.PoseDetectionResp>) proxyResult.result;
        }
        return getApi().detectPose(request);
    }

    public static void getPoseImageListInfoAsync(PB_Pose.PoseImageListInfoReq request, RpcCallback<PB_Pose.PoseImageListInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6840).isSupported) {
            return;
        }
        // The Async form calls getPoseImageList, while the RxJava form below calls listPoseImages.
        getApi().getPoseImageList(request, callback);
    }

    public static Observable<PB_Pose.PoseImageListInfoResp> getPoseImageListInfoRxJava(PB_Pose.PoseImageListInfoReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7556);
        if (proxyResult.isSupported) {
            return (Observable<PB_Pose.PoseImageListInfoResp>) proxyResult.result;
        }
        // This is listPoseImages, not the getPoseImageList used by the Async form above, so keep
        // both in step.
        return getApi().listPoseImages(request);
    }

    public static void getPoseStatisticsInfoAsync(PB_Pose.PoseStatisticsInfoReq request, RpcCallback<PB_Pose.PoseStatisticsInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7614).isSupported) {
            return;
        }
        // The Async form calls getPoseStatisticsInfo, while the RxJava form below calls
        // getPoseStatistics.
        getApi().getPoseStatisticsInfo(request, callback);
    }

    public static Observable<PB_Pose.PoseStatisticsInfoResp> getPoseStatisticsInfoRxJava(PB_Pose.PoseStatisticsInfoReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6676);
        if (proxyResult.isSupported) {
            return (Observable<PB_Pose.PoseStatisticsInfoResp>) proxyResult.result;
        }
        return getApi().getPoseStatistics(req);
    }

    /**
     * 获取授权
     */
    public static void getPoseUploadAuthAsync(PB_Auth.AuthReq request, RpcCallback<PB_Auth.AuthResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7412).isSupported) {
            return;
        }
        // Both forms route the pose upload request through poseAuth, taking the plain PB_Auth
        // request and response types.
        getApi().poseAuth(request, callback);
    }

    /**
     * 获取授权
     */
    public static Observable<PB_Auth.AuthResp> getPoseUploadAuthRxJava(PB_Auth.AuthReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7466);
        if (proxyResult.isSupported) {
            return (Observable<PB_Auth.AuthResp>) proxyResult.result;
        }
        return getApi().poseAuth(request);
    }

    public static void getPracticeAsync(PB_Practice.GetPracticeReq request, RpcCallback<PB_Practice.GetPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6744).isSupported) {
            return;
        }
        // The Async form calls getPractice, while the RxJava form below calls loadPractice.
        getApi().getPractice(request, callback);
    }

    public static Observable<PB_Practice.GetPracticeResp> getPracticeRxJava(PB_Practice.GetPracticeReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7280);
        if (proxyResult.isSupported) {
            return (Observable<PB_Practice.GetPracticeResp>) proxyResult.result;
        }
        // This is loadPractice, not the getPractice used by the Async form above.
        return getApi().loadPractice(request);
    }

    /**
     * 获取知识树
     */
    public static void getPracticeKnowledgeTreeV2Async(PB_Practice.GetKnowledgeTreeV2Req request, RpcCallback<PB_Practice.GetKnowledgeTreeV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6603).isSupported) {
            return;
        }
        // Both V2 forms call getKnowledgeTreeV2, and the V3 forms below call getKnowledgeTreeV3.
        // Each version keeps its own request and response types, so they cannot be swapped.
        getApi().getKnowledgeTreeV2(request, callback);
    }

    /**
     * 获取知识树
     */
    public static Observable<PB_Practice.GetKnowledgeTreeV2Resp> getPracticeKnowledgeTreeV2RxJava(PB_Practice.GetKnowledgeTreeV2Req request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6893);
        if (proxyResult.isSupported) {
            return (Observable<PB_Practice.GetKnowledgeTreeV2Resp>) proxyResult.result;
        }
        return getApi().getKnowledgeTreeV2(request);
    }

    public static void getPracticeKnowledgeTreeV3Async(PB_Practice.GetKnowledgeTreeV3Req request, RpcCallback<PB_Practice.GetKnowledgeTreeV3Resp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7106).isSupported) {
            return;
        }
        getApi().getKnowledgeTreeV3(request, callback);
    }

    public static Observable<PB_Practice.GetKnowledgeTreeV3Resp> getPracticeKnowledgeTreeV3RxJava(PB_Practice.GetKnowledgeTreeV3Req request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7447);
        if (proxyResult.isSupported) {
            return (Observable<PB_Practice.GetKnowledgeTreeV3Resp>) proxyResult.result;
        }
        return getApi().getKnowledgeTreeV3(request);
    }

    /**
     * 获取练习列表
     */
    public static void getPracticeListAsync(PB_Practice.ScanPracticeReq request, RpcCallback<PB_Practice.ScanPracticeResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7009).isSupported) {
            return;
        }
        // The Async form calls scanPractice, while the RxJava form below calls listPractice, both
        // with ScanPracticeReq.
        getApi().scanPractice(request, callback);
    }

    /**
     * 获取练习列表
     */
    public static Observable<PB_Practice.ScanPracticeResp> getPracticeListRxJava(PB_Practice.ScanPracticeReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7143);
        if (proxyResult.isSupported) {
            return (Observable<PB_Practice.ScanPracticeResp>) proxyResult.result;
        }
        // This is listPractice, not the scanPractice used by the Async form above.
        return getApi().listPractice(request);
    }

    public static void getPreviewResourcesAsync(PB_Preview.LoadPreviewResourceReq req, RpcCallback<PB_Preview.LoadPreviewResourceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6913).isSupported) {
            return;
        }
        // The Async form calls loadPreviewResource, while the RxJava form below calls
        // readPreviewResource.
        getApi().loadPreviewResource(req, callback);
    }

    public static Observable<PB_Preview.LoadPreviewResourceResp> getPreviewResourcesRxJava(PB_Preview.LoadPreviewResourceReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7324);
        if (proxyResult.isSupported) {
            return (Observable<PB_Preview.LoadPreviewResourceResp>) proxyResult.result;
        }
        // This is readPreviewResource, not the loadPreviewResource used by the Async form above.
        return getApi().readPreviewResource(request);
    }

    /**
     * 获取预习模版
     */
    public static void getPreviewTemplateAsync(PB_Preview.ScanPreviewTemplateReq request, RpcCallback<PB_Preview.ScanPreviewTemplateResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6959).isSupported) {
            return;
        }
        // The Async form calls scanPreviewTemplate, while the RxJava form below calls
        // listPreviewTasks, both with ScanPreviewTemplateReq.
        getApi().scanPreviewTemplate(request, callback);
    }

    /**
     * 获取预习模版
     */
    public static Observable<PB_Preview.ScanPreviewTemplateResp> getPreviewTemplateRxJava(PB_Preview.ScanPreviewTemplateReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7090);
        if (proxyResult.isSupported) {
            return (Observable<PB_Preview.ScanPreviewTemplateResp>) proxyResult.result;
        }
        // This is listPreviewTasks, not the scanPreviewTemplate used by the Async form above.
        return getApi().listPreviewTasks(request);
    }

    public static void getPrivacyAgreementAsync(PB_Agreement.GetPrivacyAgreementReq request, RpcCallback<PB_Agreement.GetPrivacyAgreementResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7506).isSupported) {
            return;
        }
        getApi().getPrivacyAgreement(request, callback);
    }

    public static Observable<PB_Agreement.GetPrivacyAgreementResp> getPrivacyAgreementRxJava(PB_Agreement.GetPrivacyAgreementReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6909);
        if (proxyResult.isSupported) {
            return (Observable<PB_Agreement.GetPrivacyAgreementResp>) proxyResult.result;
        }
        return getApi().getPrivacyAgreement(request);
    }

    public static void getPronunciationMaxStarAsync(PB_Pronunciation.GetMaxStarReq req, RpcCallback<PB_Pronunciation.GetMaxStarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7034).isSupported) {
            return;
        }
        getApi().getMaxStar(req, callback);
    }

    public static Observable<PB_Pronunciation.GetMaxStarResp> getPronunciationMaxStarRxJava(PB_Pronunciation.GetMaxStarReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6772);
        if (proxyResult.isSupported) {
            return (Observable<PB_Pronunciation.GetMaxStarResp>) proxyResult.result;
        }
        return getApi().getMaxStar(req);
    }

    public static void getQuestionnaireDetailAsync(PB_Questionnaire.GetQuestionnaireDetailReq request, RpcCallback<PB_Questionnaire.GetQuestionnaireDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7159).isSupported) {
            return;
        }
        getApi().getQuestionnaireDetail(request, callback);
    }

    /**
     * 获取问卷
     */
    public static Observable<PB_Questionnaire.GetQuestionnaireDetailResp> getQuestionnaireDetailRxJava(PB_Questionnaire.GetQuestionnaireDetailReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7526);
        if (proxyResult.isSupported) {
            return (Observable<PB_Questionnaire.GetQuestionnaireDetailResp>) proxyResult.result;
        }
        return getApi().getQuestionnaireDetail(request);
    }

    public static void getReadingPageAsync(PB_READING.GetReadingPageReq request, RpcCallback<PB_READING.GetReadingPageResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7217).isSupported) {
            return;
        }
        getApi().getReadingPage(request, callback);
    }

    public static Observable<PB_READING.GetReadingPageResp> getReadingPageRxJava(PB_READING.GetReadingPageReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7620);
        if (proxyResult.isSupported) {
            return (Observable<PB_READING.GetReadingPageResp>) proxyResult.result;
        }
        return getApi().getReadingPage(req);
    }

    public static void getRedPacketActivityUserInfoAsync(PB_Activity.GetRedPacketActivityUserInfoReq request, RpcCallback<PB_Activity.GetRedPacketActivityUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7258).isSupported) {
            return;
        }
        getApi().getRedPacketActivityUserInfo(request, callback);
    }

    public static Observable<PB_Activity.GetRedPacketActivityUserInfoResp> getRedPacketActivityUserInfoRxJava(PB_Activity.GetRedPacketActivityUserInfoReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6691);
        if (proxyResult.isSupported) {
            return (Observable<PB_Activity.GetRedPacketActivityUserInfoResp>) proxyResult.result;
        }
        return getApi().getRedPacketActivityUserInfo(request);
    }

    /**
     * Despite the "List" in the wrapper name, both forms take PB_Auth.GetRelatedUserInfoReq and
     * return GetRelatedUserInfoResp.
     */
    public static void getRelatedUserListAsync(PB_Auth.GetRelatedUserInfoReq request, RpcCallback<PB_Auth.GetRelatedUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6862).isSupported) {
            return;
        }
        getApi().getRelatedUserList(request, callback);
    }

    public static Observable<PB_Auth.GetRelatedUserInfoResp> getRelatedUserListRxJava(PB_Auth.GetRelatedUserInfoReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7396);
        if (proxyResult.isSupported) {
            return (Observable<PB_Auth.GetRelatedUserInfoResp>) proxyResult.result;
        }
        return getApi().getRelatedUserList(request);
    }

    public static void getRelationCountAsync(PB_Follow.RelationCountReq request, RpcCallback<PB_Follow.RelationCountResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6585).isSupported) {
            return;
        }
        getApi().countRelation(request, callback);
    }

    public static Observable<PB_Follow.RelationCountResp> getRelationCountRxJava(PB_Follow.RelationCountReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6580);
        if (proxyResult.isSupported) {
            return (Observable<PB_Follow.RelationCountResp>) proxyResult.result;
        }
        return getApi().countRelation(request);
    }

    public static void getReportAsync(PB_Launcher.GetReportReq request, RpcCallback<PB_Launcher.GetReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6707).isSupported) {
            return;
        }
        // The Async form calls getLauncherReport, while the RxJava form below calls getReport,
        // both with PB_Launcher.GetReportReq.
        getApi().getLauncherReport(request, callback);
    }

    public static Observable<PB_Launcher.GetReportResp> getReportRxJava(PB_Launcher.GetReportReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7576);
        if (proxyResult.isSupported) {
            return (Observable<PB_Launcher.GetReportResp>) proxyResult.result;
        }
        // This is getReport, not the getLauncherReport used by the Async form above.
        return getApi().getReport(req);
    }

    public static void getRewardRecordAsync(PB_Mall.GetRewardRecordReq request, RpcCallback<PB_Mall.GetRewardRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6972).isSupported) {
            return;
        }
        getApi().getRewardRecord(request, callback);
    }

    public static Observable<PB_Mall.GetRewardRecordResp> getRewardRecordRxJava(PB_Mall.GetRewardRecordReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7580);
        if (proxyResult.isSupported) {
            return (Observable<PB_Mall.GetRewardRecordResp>) proxyResult.result;
        }
        return getApi().getRewardRecord(request);
    }

    /**
     * 获取右侧launcher内容
     */
    public static void getRightLauncherContentAsync(PB_Launcher.GetRightLauncherContentReq request, RpcCallback<PB_Launcher.GetRightLauncherContentResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6895).isSupported) {
            return;
        }
        getApi().getRightLauncherContent(request, callback);
    }

    /**
     * 获取右侧launcher内容
     */
    public static Observable<PB_Launcher.GetRightLauncherContentResp> getRightLauncherContentRxJava(PB_Launcher.GetRightLauncherContentReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7310);
        if (proxyResult.isSupported) {
            return (Observable<PB_Launcher.GetRightLauncherContentResp>) proxyResult.result;
        }
        return getApi().getRightLauncherContent(request);
    }

    public static void getShareDailyWordAsync(PB_Activity.GetSharedDailyWordReq request, RpcCallback<PB_Activity.GetSharedDailyWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6975).isSupported) {
            return;
        }
        getApi().getSharedDailyWord(request, callback);
    }

    /**
     * 获取使用分享每日一词
     */
    public static Observable<PB_Activity.GetSharedDailyWordResp> getShareDailyWordRxJava(PB_Activity.GetSharedDailyWordReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6518);
        if (proxyResult.isSupported) {
            return (Observable<PB_Activity.GetSharedDailyWordResp>) proxyResult.result;
        }
        return getApi().getSharedDailyWord(request);
    }

    public static void getStudentCameraPictureAsync(PB_STUDY_ROOM.GetStudentCameraPictureReq request, RpcCallback<PB_STUDY_ROOM.GetStudentCameraPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7597).isSupported) {
            return;
        }
        getApi().getStudentCameraPicture(request, callback);
    }

    /**
     * 获取学生摄像头的照片
     */
    public static Observable<PB_STUDY_ROOM.GetStudentCameraPictureResp> getStudentCameraPictureRxJava(PB_STUDY_ROOM.GetStudentCameraPictureReq req) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7249);
        if (proxyResult.isSupported) {
            return (Observable<PB_STUDY_ROOM.GetStudentCameraPictureResp>) proxyResult.result;
        }
        return getApi().getStudentCameraPicture(req);
    }

    /**
     * The callback form returns nothing. The response reaches the caller only through the callback
     * handed on to the api.
     */
    public static void getStudyRoomAsync(PB_STUDY_ROOM.GetStudyRoomReq req, RpcCallback<PB_STUDY_ROOM.GetStudyRoomResp> response) {
        // When the proxy reports support, the method returns at once. getApi() is never called,
        // and the callback sees only what the replacement does with it. The number is this
        // method's key, and every method in this class passes a different one.
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7473).isSupported) {
            return;
        }
        // req and response are passed on unchanged. No null check is made here.
        getApi().getStudyRoom(req, response);
    }

    /**
     * The RxJava form returns the api's Observable directly rather than subscribing. No request
     * goes out here unless the api's own Observable starts one.
     */
    public static Observable<PB_STUDY_ROOM.GetStudyRoomResp> getStudyRoomRxJava(PB_STUDY_ROOM.GetStudyRoomReq req) {
        // The argument array holds only req, because this form has no callback. The Async forms
        // pass req first and then response.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7404);
        if (proxy.isSupported) {
            // The raw cast checks only that the result is an Observable. A result of any other
            // type fails right here with ClassCastException. A wrong element type shows up only
            // later, when a subscriber reads an item.
            return (Observable) proxy.result;
        }
        return getApi().getStudyRoom(req);
    }

    public static void getStudyRoomDetailAsync(PB_STUDY_ROOM.GetStudyRoomDetailReq req, RpcCallback<PB_STUDY_ROOM.GetStudyRoomDetailResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7415).isSupported) {
            return;
        }
        getApi().getStudyRoomDetail(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetStudyRoomDetailResp> getStudyRoomDetailRxJava(PB_STUDY_ROOM.GetStudyRoomDetailReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7413);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getStudyRoomDetail(req);
    }

    /**
     * The method name says StudyRoomMessageTemplate, but the api method called is
     * getMessageTemplate, so a search by the outer name won't find the api side.
     */
    public static void getStudyRoomMessageTemplateAsync(PB_STUDY_ROOM.GetMessageTemplateReq req, RpcCallback<PB_STUDY_ROOM.GetMessageTemplateResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6916).isSupported) {
            return;
        }
        // This form goes through getMessageTemplate, while the RxJava form below goes through
        // getMessageTemplates. The two reach differently named api methods, so a change to one
        // does not carry over to the other.
        getApi().getMessageTemplate(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetMessageTemplateResp> getStudyRoomMessageTemplateRxJava(PB_STUDY_ROOM.GetMessageTemplateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7146);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getMessageTemplates(req);
    }

    public static void getTapReadBookListAsync(PB_Vision.GetTapReadBookListReq req, RpcCallback<PB_Vision.GetTapReadBookListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7085).isSupported) {
            return;
        }
        getApi().getTapReadBookList(req, response);
    }

    public static Observable<PB_Vision.GetTapReadBookListResp> getTapReadBookListRxJava(PB_Vision.GetTapReadBookListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7240);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTapReadBookList(req);
    }

    /**
     * V2 has its own request and response types and its own api method. It stands beside
     * getTapReadBookList and does not route through it.
     */
    public static void getTapReadBookListV2Async(PB_Vision.GetTapReadBookListV2Req req, RpcCallback<PB_Vision.GetTapReadBookListV2Resp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6933).isSupported) {
            return;
        }
        getApi().getTapReadBookListV2(req, response);
    }

    public static Observable<PB_Vision.GetTapReadBookListV2Resp> getTapReadBookListV2RxJava(PB_Vision.GetTapReadBookListV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6795);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTapReadBookListV2(req);
    }

    public static void getTaskListAsync(PB_Task.GetTaskListReq req, RpcCallback<PB_Task.GetTaskListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6641).isSupported) {
            return;
        }
        getApi().getTaskList(req, response);
    }

    public static Observable<PB_Task.GetTaskListResp> getTaskListRxJava(PB_Task.GetTaskListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6751);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTaskList(req);
    }

    public static void getTeacherPhoneAsync(PB_Organization.GetTeacherPhoneReq req, RpcCallback<PB_Organization.GetTeacherPhoneResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7530).isSupported) {
            return;
        }
        getApi().getTeacherPhone(req, response);
    }

    public static Observable<PB_Organization.GetTeacherPhoneResp> getTeacherPhoneRxJava(PB_Organization.GetTeacherPhoneReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7050);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeacherPhone(req);
    }

    /**
     * The outer name says Team, the api names differ between forms.
     */
    public static void getTeamByOpenIdAsync(PB_Fission_Student.GetTeamByOpenIdReq req, RpcCallback<PB_Fission_Student.GetTeamByOpenIdResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7132).isSupported) {
            return;
        }
        getApi().getStudentTeamByOpenId(req, response);
    }

    public static Observable<PB_Fission_Student.GetTeamByOpenIdResp> getTeamByOpenIdRxJava(PB_Fission_Student.GetTeamByOpenIdReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6741);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getStudentTeamByOpenId(req);
    }

    public static void getTeamByTeamIdAsync(PB_Fission_Student.GetTeamByTeamIdReq req, RpcCallback<PB_Fission_Student.GetTeamByTeamIdResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7140).isSupported) {
            return;
        }
        getApi().getStudentTeamByTeamId(req, response);
    }

    public static Observable<PB_Fission_Student.GetTeamByTeamIdResp> getTeamByTeamIdRxJava(PB_Fission_Student.GetTeamByTeamIdReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7011);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getStudentTeamByTeamId(req);
    }

    public static void getTeamInfoAsync(PB_TEAM.GetTeamInfoReq req, RpcCallback<PB_TEAM.GetTeamInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7052).isSupported) {
            return;
        }
        getApi().getTeamInfo(req, response);
    }

    public static Observable<PB_TEAM.GetTeamInfoResp> getTeamInfoRxJava(PB_TEAM.GetTeamInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7386);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamInfo(req);
    }

    /**
     * The public name says TeamPreview, while the request, response and api method all say
     * TeamInfoPreview.
     */
    public static void getTeamPreviewAsync(PB_TEAM.GetTeamInfoPreviewReq req, RpcCallback<PB_TEAM.GetTeamInfoPreviewResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6524).isSupported) {
            return;
        }
        getApi().getTeamInfoPreview(req, response);
    }

    public static Observable<PB_TEAM.GetTeamInfoPreviewResp> getTeamPreviewRxJava(PB_TEAM.GetTeamInfoPreviewReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6993);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamInfoPreview(req);
    }

    public static void getTeamProgramAsync(PB_TEAM.GetTeamProgramReq req, RpcCallback<PB_TEAM.GetTeamProgramResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6820).isSupported) {
            return;
        }
        getApi().getTeamProgram(req, response);
    }

    public static Observable<PB_TEAM.GetTeamProgramResp> getTeamProgramRxJava(PB_TEAM.GetTeamProgramReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7410);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTeamProgram(req);
    }

    public static void getThirdAccountConnectAsync(PB_User.GetThirdAccountConnectReq req, RpcCallback<PB_User.GetThirdAccountConnectResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6697).isSupported) {
            return;
        }
        getApi().getThirdAccountConnect(req, response);
    }

    public static Observable<PB_User.GetThirdAccountConnectResp> getThirdAccountConnectRxJava(PB_User.GetThirdAccountConnectReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7214);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getThirdAccountConnect(req);
    }

    public static void getTutorRewardRecordAsync(PB_STUDY_ROOM.GetTutorRewardRecordReq req, RpcCallback<PB_STUDY_ROOM.GetTutorRewardRecordResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7136).isSupported) {
            return;
        }
        getApi().getTutorRewardRecord(req, response);
    }

    public static Observable<PB_STUDY_ROOM.GetTutorRewardRecordResp> getTutorRewardRecordRxJava(PB_STUDY_ROOM.GetTutorRewardRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7509);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getTutorRewardRecord(req);
    }

    /**
     * The public name drops the List suffix that the request, response and api method carry,
     * getUrgentPhoneList.
     */
    public static void getUrgentPhoneAsync(PB_RTC.GetUrgentPhoneListReq req, RpcCallback<PB_RTC.GetUrgentPhoneListResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7531).isSupported) {
            return;
        }
        getApi().getUrgentPhoneList(req, response);
    }

    public static Observable<PB_RTC.GetUrgentPhoneListResp> getUrgentPhoneRxJava(PB_RTC.GetUrgentPhoneListReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7496);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUrgentPhoneList(req);
    }

    /**
     * The public name says getUser, but the request type and api method are LoadUserReq and
     * loadUser.
     */
    public static void getUserAsync(PB_User.LoadUserReq req, RpcCallback<PB_User.LoadUserResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6706).isSupported) {
            return;
        }
        getApi().loadUser(req, response);
    }

    public static Observable<PB_User.LoadUserResp> getUserRxJava(PB_User.LoadUserReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6769);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().loadUser(req);
    }

    public static void getUserBindingStatusAsync(PB_Wechat.GetUserBindingStatusReq req, RpcCallback<PB_Wechat.GetUserBindingStatusResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7338).isSupported) {
            return;
        }
        getApi().getUserBindingStatus(req, response);
    }

    public static Observable<PB_Wechat.GetUserBindingStatusResp> getUserBindingStatusRxJava(PB_Wechat.GetUserBindingStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7477);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserBindingStatus(req);
    }

    public static void getUserDiaryAsync(PB_Assignment.GetUserDiaryReq req, RpcCallback<PB_Assignment.GetUserDiaryResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7546).isSupported) {
            return;
        }
        getApi().getUserDiary(req, response);
    }

    public static Observable<PB_Assignment.GetUserDiaryResp> getUserDiaryRxJava(PB_Assignment.GetUserDiaryReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7340);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserDiary(req);
    }

    public static void getUserLastQuestionnaireAnswerAsync(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req, RpcCallback<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7299).isSupported) {
            return;
        }
        // This form calls getUserLastQuestionnaireAnswer, while the RxJava form below calls
        // getLastQuestionnaireAnswer. The two go through differently named api methods.
        getApi().getUserLastQuestionnaireAnswer(req, response);
    }

    public static Observable<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> getUserLastQuestionnaireAnswerRxJava(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6758);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This calls getLastQuestionnaireAnswer, not the getUserLastQuestionnaireAnswer used by
        // the callback form above.
        return getApi().getLastQuestionnaireAnswer(req);
    }

    public static void getUserPointBalanceAsync(PB_TEAM.GetUserPointBalanceReq req, RpcCallback<PB_TEAM.GetUserPointBalanceResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6788).isSupported) {
            return;
        }
        getApi().getUserPointBalance(req, response);
    }

    public static Observable<PB_TEAM.GetUserPointBalanceResp> getUserPointBalanceRxJava(PB_TEAM.GetUserPointBalanceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7289);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserPointBalance(req);
    }

    public static void getUserPracticeInfoAsync(PB_Practice.GetUserPracticeInfoReq req, RpcCallback<PB_Practice.GetUserPracticeInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7544).isSupported) {
            return;
        }
        getApi().getUserPracticeInfo(req, response);
    }

    public static Observable<PB_Practice.GetUserPracticeInfoResp> getUserPracticeInfoRxJava(PB_Practice.GetUserPracticeInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7063);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserPracticeInfo(req);
    }

    public static void getUserStatusAsync(PB_Dictation.GetUserStatusReq req, RpcCallback<PB_Dictation.GetUserStatusResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7454).isSupported) {
            return;
        }
        getApi().getUserStatus(req, response);
    }

    public static Observable<PB_Dictation.GetUserStatusResp> getUserStatusRxJava(PB_Dictation.GetUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6917);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserStatus(req);
    }

    /**
     * The public name is plural, Uploads, while the request, response and api method are singular,
     * getUserUpload.
     */
    public static void getUserUploadsAsync(PB_BookRequest.GetUserUploadReq req, RpcCallback<PB_BookRequest.GetUserUploadResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6761).isSupported) {
            return;
        }
        getApi().getUserUpload(req, response);
    }

    public static Observable<PB_BookRequest.GetUserUploadResp> getUserUploadsRxJava(PB_BookRequest.GetUserUploadReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6720);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserUpload(req);
    }

    public static void getUserWeChatInfoAsync(PB_Wechat.GetUserWeChatInfoReq req, RpcCallback<PB_Wechat.GetUserWeChatInfoResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7252).isSupported) {
            return;
        }
        getApi().getUserWeChatInfo(req, response);
    }

    public static Observable<PB_Wechat.GetUserWeChatInfoResp> getUserWeChatInfoRxJava(PB_Wechat.GetUserWeChatInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6510);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserWeChatInfo(req);
    }

    public static void getWeChatTokenAsync(PB_Wechat.GetWeChatTokenReq req, RpcCallback<PB_Wechat.GetWeChatTokenResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7010).isSupported) {
            return;
        }
        getApi().getWeChatToken(req, response);
    }

    public static Observable<PB_Wechat.GetWeChatTokenResp> getWeChatTokenRxJava(PB_Wechat.GetWeChatTokenReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6903);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getWeChatToken(req);
    }

    /**
     * The public name says WeeklyReport, but the types and api method are GetUserWeeklyReport and
     * getUserWeeklyReport.
     */
    public static void getWeeklyReportAsync(PB_User.GetUserWeeklyReportReq req, RpcCallback<PB_User.GetUserWeeklyReportResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6882).isSupported) {
            return;
        }
        getApi().getUserWeeklyReport(req, response);
    }

    public static Observable<PB_User.GetUserWeeklyReportResp> getWeeklyReportRxJava(PB_User.GetUserWeeklyReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6821);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getUserWeeklyReport(req);
    }

    /**
     * The public name says greetingAssignmentRoommate, while the api method called by both forms
     * is greetRoommate.
     */
    public static void greetingAssignmentRoommateAsync(PB_Assignment.GreetingRoommateReq req, RpcCallback<PB_Assignment.GreetingRoommateResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 6678).isSupported) {
            return;
        }
        getApi().greetRoommate(req, response);
    }

    public static Observable<PB_Assignment.GreetingRoommateResp> greetingAssignmentRoommateRxJava(PB_Assignment.GreetingRoommateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7442);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().greetRoommate(req);
    }

    /**
     * The public name has no get prefix, while both forms call getH5BannerAds.
     */
    public static void h5BannerAdsAsync(PB_Ops.GetH5BannerAdsReq req, RpcCallback<PB_Ops.GetH5BannerAdsResp> response) {
        if (PatchProxy.proxy(new Object[]{req, response}, null, changeQuickRedirect, true, 7601).isSupported) {
            return;
        }
        getApi().getH5BannerAds(req, response);
    }

    /**
     * Like every RxJava form here, a patched result replaces the api call entirely. The api's
     * getH5BannerAds is then never invoked.
     */
    public static Observable<PB_Ops.GetH5BannerAdsResp> h5BannerAdsRxJava(PB_Ops.GetH5BannerAdsReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7076);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getH5BannerAds(req);
    }

    /**
     * The callback forms return nothing, so a caller learns the outcome only through the callback
     * or through whatever the patch does with it.
     */
    public static void homeworkItemAskAsync(PB_Homework.HomeworkItemAskReq request,
            RpcCallback<PB_Homework.HomeworkItemAskResp> callback) {

        // Each method passes its own integer, and no two methods in this class share one. A new or
        // copied method should get an unused number rather than reuse one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6664);
        // When a patch handles the call, this method returns at once and touches neither the API
        // nor the callback. Any reply to the callback then has to come from the patch.
        if (patchProxyResult.isSupported) {
            return;
        }
        // getApi() is reached only when no patch took the call, so a patched call never obtains
        // the API object.
        getApi().askHomeworkItem(request, callback);
    }

    /**
     * The Rx form hands back an Observable instead of taking a callback. The ternary evaluates
     * getApi() only on the branch where no patch supplied a result.
     */
    public static Observable<PB_Homework.HomeworkItemAskResp> homeworkItemAskRxJava(
            PB_Homework.HomeworkItemAskReq request) {

        // The argument array holds only the request because this form has no callback. In every
        // method the array follows the parameter order, request first and callback second; keep
        // that order when adding parameters.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7371);
        // The cast is raw. A patch result that is not an Observable throws ClassCastException
        // here, and a null result reaches the caller as null rather than as an empty stream.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().askHomeworkItem(request);
    }

    public static void homeworkMockAsync(PB_Homework.LoadHomeworkReq request,
            RpcCallback<PB_Homework.LoadHomeworkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7519);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadHomework(request, callback);
    }

    public static Observable<PB_Homework.LoadHomeworkResp> homeworkMockRxJava(
            PB_Homework.LoadHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7356);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadHomework(request);
    }

    /**
     * Takes the same LoadHomeworkReq as homeworkMockAsync but answers with LoadHomeworkV2Resp, so
     * one request object can be sent to either.
     */
    public static void homeworkMockV2Async(PB_Homework.LoadHomeworkReq request,
            RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7358);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Routed to loadMockHomeworkV2 (homework/mock/v2), a separate API method from the
        // loadHomework (homework/mock) of homeworkMockAsync; the two do not share a patch number
        // either.
        getApi().loadMockHomeworkV2(request, callback);
    }

    public static Observable<PB_Homework.LoadHomeworkV2Resp> homeworkMockV2RxJava(
            PB_Homework.LoadHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7002);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadMockHomeworkV2(request);
    }

    public static void hasReadStudentExerciseAsync(PB_Homework.HasReadStudentExerciseReq request,
            RpcCallback<PB_Homework.HasReadStudentExerciseResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7191);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The public name is hasReadStudentExercise, but the API method reached is
        // markStudentExerciseRead.
        getApi().markStudentExerciseRead(request, callback);
    }

    public static Observable<PB_Homework.HasReadStudentExerciseResp> hasReadStudentExerciseRxJava(
            PB_Homework.HasReadStudentExerciseReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7164);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().markStudentExerciseRead(request);
    }

    /**
     * The public names shorten the word to judgePronu, but the API method is judgePronunciation.
     */
    public static void judgePronuAsync(PB_Pronunciation.JudgePronunciationReq request,
            RpcCallback<PB_Pronunciation.JudgePronunciationResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7216);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().judgePronunciation(request, callback);
    }

    public static Observable<PB_Pronunciation.JudgePronunciationResp> judgePronuRxJava(
            PB_Pronunciation.JudgePronunciationReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6794);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().judgePronunciation(request);
    }

    public static void listDictationErrorAsync(PB_Dictation.ListDictationErrorReq request,
            RpcCallback<PB_Dictation.ListDictationErrorResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7194);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listDictationError(request, callback);
    }

    public static Observable<PB_Dictation.ListDictationErrorResp> listDictationErrorRxJava(
            PB_Dictation.ListDictationErrorReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7391);
        // The Rx form calls listDictationErrors, but the callback form calls listDictationError.
        // They are separate API methods, so changing one path does not change the other.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listDictationErrors(request);
    }

    public static void joinAssignmentRoomAsync(PB_Assignment.JoinAssignmentRoomReq request,
            RpcCallback<PB_Assignment.JoinAssignmentRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7141);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinAssignmentRoom(request, callback);
    }

    public static Observable<PB_Assignment.JoinAssignmentRoomResp> joinAssignmentRoomRxJava(
            PB_Assignment.JoinAssignmentRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6535);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinAssignmentRoom(request);
    }

    public static void joinStudyRoomAsync(PB_STUDY_ROOM.JoinStudyRoomReq request,
            RpcCallback<PB_STUDY_ROOM.JoinStudyRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6687);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinStudyRoom(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.JoinStudyRoomResp> joinStudyRoomRxJava(PB_STUDY_ROOM.JoinStudyRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6556);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinStudyRoom(request);
    }

    /**
     * Join goes through PB_Fission_Student types, while team interaction and likes below use
     * PB_TEAM. The two team calls do not share request or response types.
     */
    public static void joinTeamAsync(PB_Fission_Student.JoinTeamReq request,
            RpcCallback<PB_Fission_Student.JoinTeamResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7264);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().joinStudentTeam(request, callback);
    }

    public static Observable<PB_Fission_Student.JoinTeamResp> joinTeamRxJava(PB_Fission_Student.JoinTeamReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7557);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().joinStudentTeam(request);
    }

    public static void leaveStudyRoomAsync(PB_STUDY_ROOM.LeaveStudyRoomReq request,
            RpcCallback<PB_STUDY_ROOM.LeaveStudyRoomResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7382);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().leaveStudyRoom(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.LeaveStudyRoomResp> leaveStudyRoomRxJava(
            PB_STUDY_ROOM.LeaveStudyRoomReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6930);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().leaveStudyRoom(request);
    }

    public static void listAnswerRewardRecordAsync(PB_STUDY_ROOM.ListAnswerRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListAnswerRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6734);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listAnswerRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListAnswerRewardRecordResp> listAnswerRewardRecordRxJava(
            PB_STUDY_ROOM.ListAnswerRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7160);
        // Same split as the dictation pair: listAnswerRewardRecords here, listAnswerRewardRecord
        // in the callback form.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listAnswerRewardRecords(request);
    }

    public static void listCommonRewardRecordAsync(PB_STUDY_ROOM.ListCommonRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListCommonRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7313);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listCommonRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListCommonRewardRecordResp> listCommonRewardRecordRxJava(
            PB_STUDY_ROOM.ListCommonRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7099);
        // The Rx form calls listCommonRewardRecords, and the callback form calls
        // listCommonRewardRecord.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listCommonRewardRecords(request);
    }

    /**
     * The public name says IncentiveMedals, but the API method is plain listMedals, taking
     * PB_Incentive types.
     */
    public static void listIncentiveMedalsAsync(PB_Incentive.ListMedalsReq request, RpcCallback<PB_Incentive.ListMedalsResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6684);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listMedals(request, callback);
    }

    public static Observable<PB_Incentive.ListMedalsResp> listIncentiveMedalsRxJava(PB_Incentive.ListMedalsReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6694);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listMedals(request);
    }

    public static void listOnDayClassHomeworkAsync(PB_STUDY_ROOM.ListOnDayClassHomeworkReq request,
            RpcCallback<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6807);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listOnDayClassHomework(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> listOnDayClassHomeworkRxJava(
            PB_STUDY_ROOM.ListOnDayClassHomeworkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6629);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listOnDayClassHomework(request);
    }

    public static void listTutorRewardRecordAsync(PB_STUDY_ROOM.ListTutorRewardRecordReq request,
            RpcCallback<PB_STUDY_ROOM.ListTutorRewardRecordResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7241);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().listTutorRewardRecord(request, callback);
    }

    public static Observable<PB_STUDY_ROOM.ListTutorRewardRecordResp> listTutorRewardRecordRxJava(
            PB_STUDY_ROOM.ListTutorRewardRecordReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7167);
        // The Rx form calls listTutorRewardRecords, and the callback form calls
        // listTutorRewardRecord.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().listTutorRewardRecords(request);
    }

    public static void likeArticleAsync(PB_Feed.LikeArticleReq request, RpcCallback<PB_Feed.LikeArticleResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6890);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeArticle(request, callback);
    }

    public static Observable<PB_Feed.LikeArticleResp> likeArticleRxJava(PB_Feed.LikeArticleReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6796);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeArticle(request);
    }

    public static void likeHomeworkWeekReportAsync(PB_Study_Report.LikeHomeworkWeekReportReq request,
            RpcCallback<PB_Study_Report.LikeHomeworkWeekReportResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7309);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeHomeworkWeekReport(request, callback);
    }

    public static Observable<PB_Study_Report.LikeHomeworkWeekReportResp> likeHomeworkWeekReportRxJava(
            PB_Study_Report.LikeHomeworkWeekReportReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6874);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeHomeworkWeekReport(request);
    }

    public static void likePreviewResourcesAsync(PB_Preview.LikePreviewReq request,
            RpcCallback<PB_Preview.LikePreviewResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7137);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likePreview(request, callback);
    }

    public static Observable<PB_Preview.LikePreviewResp> likePreviewResourcesRxJava(PB_Preview.LikePreviewReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6954);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likePreviewResource(request);
    }

    public static void interactTeamAsync(PB_TEAM.InteractTeamReq request,
            RpcCallback<PB_TEAM.InteractTeamResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7449);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().interactTeam(request, callback);
    }

    public static Observable<PB_TEAM.InteractTeamResp> interactTeamRxJava(PB_TEAM.InteractTeamReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6859);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().interactTeam(request);
    }

    public static void hardwareInfoAsync(PB_Hardware.HardwareInfoReq request,
            RpcCallback<PB_Hardware.HardwareInfoResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7459);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The public name is hardwareInfo, but the API method reached is getHardwareInfo.
        getApi().getHardwareInfo(request, callback);
    }

    public static Observable<PB_Hardware.HardwareInfoResp> hardwareInfoRxJava(PB_Hardware.HardwareInfoReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7154);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().getHardwareInfo(request);
    }

    /**
     * The reply type here is PB_CommResp.BoolResp, shared across modules, not a type from PB_Auth.
     */
    public static void initDeviceLoginStatusAsync(PB_Auth.InitDeviceLoginStatusReq request,
            RpcCallback<PB_CommResp.BoolResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6986);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().initDeviceLoginStatus(request, callback);
    }

    public static Observable<PB_CommResp.BoolResp> initDeviceLoginStatusRxJava(
            PB_Auth.InitDeviceLoginStatusReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7467);
        // Both forms call initDeviceLoginStatus and answer with the shared PB_CommResp.BoolResp,
        // not a type from PB_Auth.
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().initDeviceLoginStatus(request);
    }

    public static void likeMemberWorkAsync(PB_TEAM.LikeMemberWorkReq request,
            RpcCallback<PB_TEAM.LikeMemberWorkResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7393);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().likeMemberWork(request, callback);
    }

    public static Observable<PB_TEAM.LikeMemberWorkResp> likeMemberWorkRxJava(PB_TEAM.LikeMemberWorkReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7260);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().likeMemberWork(request);
    }

    /**
     * Follows the same pattern as the rest: a patched heartbeat never reaches getApi(), so nothing
     * is sent by this method in that case.
     */
    public static void heartBeatAsync(PB_Misc.HeartBeatReq request, RpcCallback<PB_Misc.HeartBeatResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7283);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().heartBeat(request, callback);
    }

    public static Observable<PB_Misc.HeartBeatResp> heartBeatRxJava(PB_Misc.HeartBeatReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6702);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().heartBeat(request);
    }

    public static void handleUserRelationInviteAsync(PB_Auth.HandleUserRelationInviteReq request,
            RpcCallback<PB_Auth.HandleUserRelationInviteResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 6526);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().handleUserRelationInvite(request, callback);
    }

    public static Observable<PB_Auth.HandleUserRelationInviteResp> handleUserRelationInviteRxJava(
            PB_Auth.HandleUserRelationInviteReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6755);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().handleUserRelationInvite(request);
    }

    public static void loadActivityAsync(PB_Activity_Center.LoadActivityReq request, RpcCallback<PB_Activity_Center.LoadActivityResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7019);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadActivity(request, callback);
    }

    public static Observable<PB_Activity_Center.LoadActivityResp> loadActivityRxJava(PB_Activity_Center.LoadActivityReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6818);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadActivity(request);
    }

    public static void loadAreaListAsync(PB_User.LoadAreaListReq request, RpcCallback<PB_User.LoadAreaListResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7255);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAreaList(request, callback);
    }

    public static Observable<PB_User.LoadAreaListResp> loadAreaListRxJava(PB_User.LoadAreaListReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7254);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAreaList(request);
    }

    /**
     * Uses exactly the request and response types of loadAreaListAsync, yet goes to
     * loadAreaList2, the web path. A caller picks between the two only by method name.
     */
    public static void loadAreaListWebAsync(PB_User.LoadAreaListReq request,
            RpcCallback<PB_User.LoadAreaListResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7220);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAreaList2(request, callback);
    }

    public static Observable<PB_User.LoadAreaListResp> loadAreaListWebRxJava(PB_User.LoadAreaListReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 7558);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAreaList2(request);
    }

    public static void loadAuthorizeSettingAsync(PB_Quest.LoadAuthorizeSettingReq request,
            RpcCallback<PB_Quest.LoadAuthorizeSettingResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7600);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadAuthorizeSetting(request, callback);
    }

    public static Observable<PB_Quest.LoadAuthorizeSettingResp> loadAuthorizeSettingRxJava(
            PB_Quest.LoadAuthorizeSettingReq request) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6528);
        return patchProxyResult.isSupported ? (Observable) patchProxyResult.result : getApi().loadAuthorizeSetting(request);
    }

    /**
     * Follows the same patch-first order as the other callback forms; the request goes on to
     * loadDailyAssignment only when no patch handled it.
     */
    public static void loadDailyAssignmentAsync(PB_Assignment.LoadDailyAssignmentReq request,
            RpcCallback<PB_Assignment.LoadDailyAssignmentResp> callback) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 7619);
        if (patchProxyResult.isSupported) {
            return;
        }
        getApi().loadDailyAssignment(request, callback);
    }

    /**
     * RxJava form. The Observable from the patch or from getApi().loadDailyAssignment is returned
     * as is; nothing is subscribed here, so no request starts in this method.
     */
    public static Observable<PB_Assignment.LoadDailyAssignmentResp> loadDailyAssignmentRxJava(PB_Assignment.LoadDailyAssignmentReq loadDailyAssignmentReq) {
        // The Object array lists the parameters in declaration order, and the receiver is null
        // because the method is static. No two methods in this class pass the same int literal, so
        // give any new method a literal of its own.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDailyAssignmentReq}, null, changeQuickRedirect, true, 6747);
        // When isSupported is true, proxy.result is cast to a raw Observable with no element-type
        // check. A result of another class throws ClassCastException here. A result with the wrong
        // element type only fails later, inside the subscriber. A null result is returned as null.
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDailyAssignment(loadDailyAssignmentReq);
    }

    /**
     * Async form. The request and callback are passed on unchanged, with no null checks; a null
     * goes straight to the patch or to getApi().
     */
    public static void loadDictationTaskAsync(PB_Dictation.LoadDictationTaskReq loadDictationTaskReq, RpcCallback<PB_Dictation.LoadDictationTaskResp> callback) {
        // The empty branch is deliberate. When a patch handles the call, this method returns at
        // once and never invokes the callback itself. Whether the callback ever fires is then up
        // to the patch alone. The same holds for every Async method below.
        if (PatchProxy.proxy(new Object[]{loadDictationTaskReq, callback}, null, changeQuickRedirect, true, 6695).isSupported) {
        }
        else {
            // Reached only when PatchProxy reports that no patch handles this call.
            getApi().loadDictationTask(loadDictationTaskReq, callback);
        }
    }

    /**
     * Takes the same request type as loadDictationTaskAsync and reaches the same getApi() method
     * name, once without a callback.
     */
    public static Observable<PB_Dictation.LoadDictationTaskResp> loadDictationTaskRxJava(PB_Dictation.LoadDictationTaskReq loadDictationTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDictationTaskReq}, null, changeQuickRedirect, true, 7107);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDictationTask(loadDictationTaskReq);
    }

    public static void loadEvaluationLabelsAsync(PB_Assignment.LoadEvaluationLabelsReq loadEvaluationLabelsReq, RpcCallback<PB_Assignment.LoadEvaluationLabelsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadEvaluationLabelsReq, callback}, null, changeQuickRedirect, true, 7117).isSupported) {
        }
        else {
            getApi().loadEvaluationLabels(loadEvaluationLabelsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadEvaluationLabelsResp> loadEvaluationLabelsRxJava(PB_Assignment.LoadEvaluationLabelsReq loadEvaluationLabelsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadEvaluationLabelsReq}, null, changeQuickRedirect, true, 7564);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadEvaluationLabels(loadEvaluationLabelsReq);
    }

    public static void loadGeneralHomeworkAsync(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq, RpcCallback<PB_Homework.LoadDailyGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadDailyGeneralHomeworkReq, callback}, null, changeQuickRedirect, true, 7432).isSupported) {
        }
        else {
            getApi().loadDailyGeneralHomework(loadDailyGeneralHomeworkReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadDailyGeneralHomeworkResp> loadGeneralHomeworkRxJava(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadDailyGeneralHomeworkReq}, null, changeQuickRedirect, true, 7443);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadDailyGeneralHomework(loadDailyGeneralHomeworkReq);
    }

    public static void loadHabitInfoAsync(PB_Assignment.LoadHabitInfoReq loadHabitInfoReq, RpcCallback<PB_Assignment.LoadHabitInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHabitInfoReq, callback}, null, changeQuickRedirect, true, 7456).isSupported) {
        }
        else {
            getApi().loadHabitInfo(loadHabitInfoReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadHabitInfoResp> loadHabitInfoRxJava(PB_Assignment.LoadHabitInfoReq loadHabitInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHabitInfoReq}, null, changeQuickRedirect, true, 7615);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHabitInfo(loadHabitInfoReq);
    }

    public static void loadHomeworkAsync(PB_Homework.LoadHomeworkReq loadHomeworkReq, RpcCallback<PB_Homework.LoadHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkReq, callback}, null, changeQuickRedirect, true, 7533).isSupported) {
        }
        else {
            getApi().loadHomework2(loadHomeworkReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadHomeworkResp> loadHomeworkRxJava(PB_Homework.LoadHomeworkReq loadHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkReq}, null, changeQuickRedirect, true, 7344);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomework2(loadHomeworkReq);
    }

    public static void loadHomeworkItemAskResultAsync(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq, RpcCallback<PB_Homework.LoadHomeworkItemAskResultResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkItemAskResultReq, callback}, null, changeQuickRedirect, true, 6756).isSupported) {
        }
        else {
            getApi().loadHomeworkItemAskResult(loadHomeworkItemAskResultReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadHomeworkItemAskResultResp> loadHomeworkItemAskResultRxJava(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkItemAskResultReq}, null, changeQuickRedirect, true, 7024);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomeworkItemAskResult(loadHomeworkItemAskResultReq);
    }

    /**
     * Takes the same LoadHomeworkReq as loadHomeworkAsync but answers with LoadHomeworkV2Resp. A
     * request built for one can therefore be sent through the other, and only the response type
     * differs.
     */
    public static void loadHomeworkV2Async(PB_Homework.LoadHomeworkReq loadHomeworkReq, RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{loadHomeworkReq, callback}, null, changeQuickRedirect, true, 7026).isSupported) {
        }
        else {
            getApi().loadHomeworkV2(loadHomeworkReq, callback);
        }
    }

    /**
     * The RxJava form of the V2 call: same LoadHomeworkReq, LoadHomeworkV2Resp in the Observable.
     */
    public static Observable<PB_Homework.LoadHomeworkV2Resp> loadHomeworkV2RxJava(PB_Homework.LoadHomeworkReq loadHomeworkReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadHomeworkReq}, null, changeQuickRedirect, true, 6708);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadHomeworkV2(loadHomeworkReq);
    }

    /**
     * loadLessonDetail, loadLessonList and loadUnitChapter all take LoadItemDetailReq and deliver
     * LoadItemDetailResp. The compiler cannot catch a call to the wrong one, so pick the method by
     * name.
     */
    public static void loadLessonDetailAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 7079).isSupported) {
        }
        else {
            getApi().loadLightLessonItemDetail(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadLessonDetailRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 6690);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadLessonDetail(loadItemDetailReq);
    }

    public static void loadLessonListAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 6670).isSupported) {
        }
        else {
            getApi().loadLightLessonList(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadLessonListRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 6800);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadLightLessonList(loadItemDetailReq);
    }

    public static void loadMCPatchesAsync(PB_Homework.LoadMCPatchesReq loadMCPatchesReq, RpcCallback<PB_Homework.LoadMCPatchesResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadMCPatchesReq, callback}, null, changeQuickRedirect, true, 7464).isSupported) {
        }
        else {
            getApi().loadManualCorrectionPatches(loadMCPatchesReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadMCPatchesResp> loadMCPatchesRxJava(PB_Homework.LoadMCPatchesReq loadMCPatchesReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadMCPatchesReq}, null, changeQuickRedirect, true, 6685);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadManualCorrectionPatches(loadMCPatchesReq);
    }

    /**
     * The callback parameter here is named loadMessageResp, but it is the RpcCallback, not a
     * response object.
     */
    public static void loadMessageAsync(PB_Message.LoadMessageReq loadMessageReq, RpcCallback<PB_Message.LoadMessageResp> loadMessageResp) {
        if (PatchProxy.proxy(new Object[]{loadMessageReq, loadMessageResp}, null, changeQuickRedirect, true, 7429).isSupported) {
        }
        else {
            getApi().loadMessage(loadMessageReq, loadMessageResp);
        }
    }

    public static Observable<PB_Message.LoadMessageResp> loadMessageRxJava(PB_Message.LoadMessageReq loadMessageReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadMessageReq}, null, changeQuickRedirect, true, 7512);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadMessage(loadMessageReq);
    }

    public static void loadNewActivityAsync(PB_Activity_Center.LoadNewActivityReq loadNewActivityReq, RpcCallback<PB_Activity_Center.LoadNewActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadNewActivityReq, callback}, null, changeQuickRedirect, true, 7492).isSupported) {
        }
        else {
            getApi().loadNewActivity(loadNewActivityReq, callback);
        }
    }

    public static Observable<PB_Activity_Center.LoadNewActivityResp> loadNewActivityRxJava(PB_Activity_Center.LoadNewActivityReq loadNewActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadNewActivityReq}, null, changeQuickRedirect, true, 6924);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadNewActivity(loadNewActivityReq);
    }

    public static void loadOnDayTutorReportAsync(PB_STUDY_ROOM.LoadOnDayTutorReportResp resp, RpcCallback<PB_STUDY_ROOM.LoadOnDayTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{resp, callback}, null, changeQuickRedirect, true, 7568).isSupported) {
        }
        else {
            getApi().loadOnDayTutorReport(resp, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.LoadOnDayTutorReportResp> loadOnDayTutorReportRxJava(PB_STUDY_ROOM.LoadOnDayTutorReportResp resp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 6536);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadOnDayTutorReport(resp);
    }

    public static void loadPreviewTaskInfoAsync(PB_Preview.LoadPreviewResourceReq loadPreviewResourceReq, RpcCallback<PB_Preview.LoadPreviewResourceResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadPreviewResourceReq, callback}, null, changeQuickRedirect, true, 7538).isSupported) {
        }
        else {
            getApi().loadPreviewResource2(loadPreviewResourceReq, callback);
        }
    }

    public static Observable<PB_Preview.LoadPreviewResourceResp> loadPreviewTaskInfoRxJava(PB_Preview.LoadPreviewResourceReq loadPreviewResourceReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadPreviewResourceReq}, null, changeQuickRedirect, true, 7311);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadPreviewResource(loadPreviewResourceReq);
    }

    public static void loadPrintTaskAsync(PB_Homework.LoadPrintTaskReq loadPrintTaskReq, RpcCallback<PB_Homework.LoadPrintTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadPrintTaskReq, callback}, null, changeQuickRedirect, true, 7110).isSupported) {
        }
        else {
            getApi().loadPrintTask(loadPrintTaskReq, callback);
        }
    }

    public static Observable<PB_Homework.LoadPrintTaskResp> loadPrintTaskRxJava(PB_Homework.LoadPrintTaskReq loadPrintTaskReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadPrintTaskReq}, null, changeQuickRedirect, true, 7571);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadPrintTask(loadPrintTaskReq);
    }

    public static void loadQuestAsync(PB_Quest.LoadQuestReq loadQuestReq, RpcCallback<PB_Quest.LoadQuestResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadQuestReq, callback}, null, changeQuickRedirect, true, 7381).isSupported) {
        }
        else {
            getApi().loadQuest(loadQuestReq, callback);
        }
    }

    public static Observable<PB_Quest.LoadQuestResp> loadQuestRxJava(PB_Quest.LoadQuestReq loadQuestReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadQuestReq}, null, changeQuickRedirect, true, 6927);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadQuest(loadQuestReq);
    }

    public static void loadRecentEvaluationsAsync(PB_Assignment.LoadRecentEvaluationsReq loadRecentEvaluationsReq, RpcCallback<PB_Assignment.LoadRecentEvaluationsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadRecentEvaluationsReq, callback}, null, changeQuickRedirect, true, 6760).isSupported) {
        }
        else {
            getApi().loadRecentEvaluations(loadRecentEvaluationsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadRecentEvaluationsResp> loadRecentEvaluationsRxJava(PB_Assignment.LoadRecentEvaluationsReq loadRecentEvaluationsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadRecentEvaluationsReq}, null, changeQuickRedirect, true, 6824);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadRecentEvaluations(loadRecentEvaluationsReq);
    }

    public static void loadRecentNegativeLabelsAsync(PB_Assignment.LoadRecentNegativeLabelsReq loadRecentNegativeLabelsReq, RpcCallback<PB_Assignment.LoadRecentNegativeLabelsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadRecentNegativeLabelsReq, callback}, null, changeQuickRedirect, true, 7231).isSupported) {
        }
        else {
            getApi().loadRecentNegativeLabels(loadRecentNegativeLabelsReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadRecentNegativeLabelsResp> loadRecentNegativeLabelsRxJava(PB_Assignment.LoadRecentNegativeLabelsReq loadRecentNegativeLabelsReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadRecentNegativeLabelsReq}, null, changeQuickRedirect, true, 6573);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadRecentNegativeLabels(loadRecentNegativeLabelsReq);
    }

    public static void loadSearchItemAsync(PB_Item.LoadItemSearchReq loadItemSearchReq, RpcCallback<PB_Item.LoadItemSearchResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemSearchReq, callback}, null, changeQuickRedirect, true, 6940).isSupported) {
        }
        else {
            getApi().loadItemSearch(loadItemSearchReq, callback);
        }
    }

    public static Observable<PB_Item.LoadItemSearchResp> loadSearchItemRxJava(PB_Item.LoadItemSearchReq loadItemSearchReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemSearchReq}, null, changeQuickRedirect, true, 7150);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadItemSearch(loadItemSearchReq);
    }

    /**
     * Takes the same LoadItemSearchReq as loadSearchItemAsync but answers with
     * LoadItemSearchV2Resp. Only the response type differs.
     */
    public static void loadSearchItemV2Async(PB_Item.LoadItemSearchReq loadItemSearchReq, RpcCallback<PB_Item.LoadItemSearchV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemSearchReq, callback}, null, changeQuickRedirect, true, 6819).isSupported) {
        }
        else {
            getApi().loadItemSearchV2(loadItemSearchReq, callback);
        }
    }

    /**
     * The RxJava form of the V2 search: same LoadItemSearchReq, LoadItemSearchV2Resp in the
     * Observable.
     */
    public static Observable<PB_Item.LoadItemSearchV2Resp> loadSearchItemV2RxJava(PB_Item.LoadItemSearchReq loadItemSearchReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemSearchReq}, null, changeQuickRedirect, true, 7277);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadItemSearchV2(loadItemSearchReq);
    }

    public static void loadTermListAsync(PB_LightLesson.LoadTermListReq loadTermListReq, RpcCallback<PB_LightLesson.LoadTermListResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadTermListReq, callback}, null, changeQuickRedirect, true, 6732).isSupported) {
        }
        else {
            getApi().loadTermList(loadTermListReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadTermListResp> loadTermListRxJava(PB_LightLesson.LoadTermListReq loadTermListReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadTermListReq}, null, changeQuickRedirect, true, 7474);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadTermList(loadTermListReq);
    }

    public static void loadThirdAccountInfoAsync(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq, RpcCallback<PB_User.LoadThirdAccountInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadThirdAccountInfoReq, callback}, null, changeQuickRedirect, true, 6995).isSupported) {
        }
        else {
            getApi().loadThirdAccountInfo(loadThirdAccountInfoReq, callback);
        }
    }

    public static Observable<PB_User.LoadThirdAccountInfoResp> loadThirdAccountInfoRxJava(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadThirdAccountInfoReq}, null, changeQuickRedirect, true, 7229);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadThirdAccountInfo(loadThirdAccountInfoReq);
    }

    public static void loadTutorReportAsync(PB_STUDY_ROOM.LoadTutorReportReq loadTutorReportReq, RpcCallback<PB_STUDY_ROOM.LoadTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadTutorReportReq, callback}, null, changeQuickRedirect, true, 7514).isSupported) {
        }
        else {
            getApi().loadTutorReport(loadTutorReportReq, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.LoadTutorReportResp> loadTutorReportRxJava(PB_STUDY_ROOM.LoadTutorReportReq loadTutorReportReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadTutorReportReq}, null, changeQuickRedirect, true, 6560);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadTutorReport(loadTutorReportReq);
    }

    public static void loadUnitChapterAsync(PB_LightLesson.LoadItemDetailReq loadItemDetailReq, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadItemDetailReq, callback}, null, changeQuickRedirect, true, 7080).isSupported) {
        }
        else {
            getApi().loadUnitChapter(loadItemDetailReq, callback);
        }
    }

    public static Observable<PB_LightLesson.LoadItemDetailResp> loadUnitChapterRxJava(PB_LightLesson.LoadItemDetailReq loadItemDetailReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadItemDetailReq}, null, changeQuickRedirect, true, 7328);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUnitChapter(loadItemDetailReq);
    }

    public static void loadUserAsync(PB_User.LoadUserReq loadUserReq, RpcCallback<PB_User.LoadUserResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserReq, callback}, null, changeQuickRedirect, true, 7604).isSupported) {
        }
        else {
            getApi().loadUser2(loadUserReq, callback);
        }
    }

    public static Observable<PB_User.LoadUserResp> loadUserRxJava(PB_User.LoadUserReq loadUserReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserReq}, null, changeQuickRedirect, true, 6652);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUser2(loadUserReq);
    }

    public static void loadUserCalendarAsync(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq, RpcCallback<PB_Calendar.LoadUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserCalendarReq, callback}, null, changeQuickRedirect, true, 6784).isSupported) {
        }
        else {
            getApi().loadUserCalendar(loadUserCalendarReq, callback);
        }
    }

    public static Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendarRxJava(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserCalendarReq}, null, changeQuickRedirect, true, 6578);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserCalendar(loadUserCalendarReq);
    }

    /**
     * Shares both the request and the response type with loadUserCalendarAsync. It differs only in
     * calling loadUserCalendar2 on getApi().
     */
    public static void loadUserCalendarV2Async(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq, RpcCallback<PB_Calendar.LoadUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserCalendarReq, callback}, null, changeQuickRedirect, true, 7053).isSupported) {
        }
        else {
            getApi().loadUserCalendar2(loadUserCalendarReq, callback);
        }
    }

    /**
     * Same types as loadUserCalendarRxJava; it reaches loadUserCalendar2 instead of
     * loadUserCalendar.
     */
    public static Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendarV2RxJava(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserCalendarReq}, null, changeQuickRedirect, true, 7012);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserCalendar2(loadUserCalendarReq);
    }

    public static void loadUserDiariesAsync(PB_Assignment.LoadUserDiariesReq loadUserDiariesReq, RpcCallback<PB_Assignment.LoadUserDiariesResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserDiariesReq, callback}, null, changeQuickRedirect, true, 7152).isSupported) {
        }
        else {
            getApi().loadUserDiaries(loadUserDiariesReq, callback);
        }
    }

    public static Observable<PB_Assignment.LoadUserDiariesResp> loadUserDiariesRxJava(PB_Assignment.LoadUserDiariesReq loadUserDiariesReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadUserDiariesReq}, null, changeQuickRedirect, true, 7330);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadUserDiaries(loadUserDiariesReq);
    }

    public static void loadUserPermissionsAsync(PB_User.LoadUserPermissionsReq loadUserPermissionsReq, RpcCallback<PB_User.LoadUserPermissionsResp> callback) {
        if (PatchProxy.proxy(new Object[]{loadUserPermissionsReq, callback}, null, changeQuickRedirect, true, 7022).isSupported) {
        }
        else {
            getApi().loadUserPermissions(loadUserPermissionsReq, callback);
        }
    }

    public static void loadUserProgramDetailAsync(PB_Program.LoadUserProgramDetailReq msg, RpcCallback<PB_Program.LoadUserProgramDetailResp> callback) {
        // The array holds the parameters in declaration order, msg then callback. The trailing int is
        // a fixed constant written into each wrapper. Every method in this class passes a different
        // one, including the Async and RxJava forms of the same call.
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7541).isSupported) {
            // When the proxy reports the call as supported, the method returns before getApi() is
            // reached. The callback is then never handed to the API by this wrapper, and the wrapper
            // never invokes it itself. Every Async method below behaves the same way.
            return;
        }
        // getApi() is called on every request rather than stored in a field. Each call therefore goes
        // to whatever it returns at that moment.
        getApi().loadUserProgramDetail(msg, callback);
    }

    /**
     * This is the RxJava form. It returns the Observable that getApi() produces instead of taking a
     * callback, and follows the same proxy check as the Async form.
     */
    public static Observable<PB_User.LoadUserPermissionsResp> loadUserPermissionsRxJava(PB_User.LoadUserPermissionsReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7206);
            if (proxyResult.isSupported) {
                    // The cast is unchecked. Because of erasure, only the Observable class itself is checked
                    // at runtime. A result of another class throws ClassCastException right here, but a
                    // wrong element type only shows up when a subscriber receives an item. A null result
                    // passes the cast and is returned as null.
                    return (Observable<PB_User.LoadUserPermissionsResp>)proxyResult.result;
            }
        return getApi().loadUserPermissions(msg);
    }

    /**
     * This shares the API name loadUserProgramDetail with loadUserProgramDetailAsync. The
     * one-argument overload returns an Observable, and the two-argument one takes the callback.
     */
    public static Observable<PB_Program.LoadUserProgramDetailResp> loadUserProgramDetailRxJava(PB_Program.LoadUserProgramDetailReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6513);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Program.LoadUserProgramDetailResp>)proxyResult.result;
            }
        return getApi().loadUserProgramDetail(msg);
    }

    /**
     * The API method is loadUserWeeklyReport, while both wrappers drop "User" from their names.
     * Search for the API name when tracing callers.
     */
    public static void loadWeeklyReportAsync(PB_User.LoadUserWeeklyReportReq msg, RpcCallback<PB_User.LoadUserWeeklyReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6753).isSupported) {
            return;
        }
        getApi().loadUserWeeklyReport(msg, callback);
    }

    public static Observable<PB_User.LoadUserWeeklyReportResp> loadWeeklyReportRxJava(PB_User.LoadUserWeeklyReportReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6519);
            if (proxyResult.isSupported) {
                    return (Observable<PB_User.LoadUserWeeklyReportResp>)proxyResult.result;
            }
        return getApi().loadUserWeeklyReport(msg);
    }

    public static void loadWordsByTextAsync(PB_Dictation.LoadWordsByTextReq msg, RpcCallback<PB_Dictation.LoadWordsByTextResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7315).isSupported) {
            return;
        }
        getApi().loadWordsByText(msg, callback);
    }

    public static Observable<PB_Dictation.LoadWordsByTextResp> loadWordsByTextRxJava(PB_Dictation.LoadWordsByTextReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6522);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Dictation.LoadWordsByTextResp>)proxyResult.result;
            }
        return getApi().loadWordsByText(msg);
    }

    public static void lockHomeworkCorrectionAsync(PB_STUDY_ROOM.LockHomeworkCorrectionReq msg, RpcCallback<PB_STUDY_ROOM.LockHomeworkCorrectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6547).isSupported) {
            return;
        }
        getApi().lockHomeworkCorrection(msg, callback);
    }

    public static Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp> lockHomeworkCorrectionRxJava(PB_STUDY_ROOM.LockHomeworkCorrectionReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7155);
            if (proxyResult.isSupported) {
                    return (Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp>)proxyResult.result;
            }
        return getApi().lockHomeworkCorrection(msg);
    }

    public static void lockTutorReportAsync(PB_STUDY_ROOM.LockTutorReportReq msg, RpcCallback<PB_STUDY_ROOM.LockTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6811).isSupported) {
            return;
        }
        getApi().lockTutorReport(msg, callback);
    }

    public static Observable<PB_STUDY_ROOM.LockTutorReportResp> lockTutorReportRxJava(PB_STUDY_ROOM.LockTutorReportReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6880);
            if (proxyResult.isSupported) {
                    return (Observable<PB_STUDY_ROOM.LockTutorReportResp>)proxyResult.result;
            }
        return getApi().lockTutorReport(msg);
    }

    public static void mGetActivityAsync(PB_course.MGetActivityReq msg, RpcCallback<PB_course.MGetActivityResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6868).isSupported) {
            return;
        }
        getApi().mGetActivity(msg, callback);
    }

    public static Observable<PB_course.MGetActivityResp> mGetActivityRxJava(PB_course.MGetActivityReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6828);
            if (proxyResult.isSupported) {
                    return (Observable<PB_course.MGetActivityResp>)proxyResult.result;
            }
        // The Async form calls mGetActivity, while this form calls getActivities for the same request
        // and response types. A change to one API method does not reach the other wrapper.
        return getApi().getActivities(msg);
    }

    public static void mGetAudioAsync(PB_Skill.MGetAudioReq msg, RpcCallback<PB_Skill.MGetAudioResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7201).isSupported) {
            return;
        }
        getApi().mgetAudio(msg, callback);
    }

    public static Observable<PB_Skill.MGetAudioResp> mGetAudioRxJava(PB_Skill.MGetAudioReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7190);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Skill.MGetAudioResp>)proxyResult.result;
            }
        // The Async form calls mgetAudio with a lowercase g, but this form calls getSkillAudios.
        return getApi().getSkillAudios(msg);
    }

    public static void mGetDeviceResourceAsync(PB_Skill.MGetDeviceResourceReq msg, RpcCallback<PB_Skill.MGetDeviceResourceResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7083).isSupported) {
            return;
        }
        getApi().mgetDeviceResource(msg, callback);
    }

    public static Observable<PB_Skill.MGetDeviceResourceResp> mGetDeviceResourceRxJava(PB_Skill.MGetDeviceResourceReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7493);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Skill.MGetDeviceResourceResp>)proxyResult.result;
            }
        // The Async form calls mgetDeviceResource, but this form calls getSkillDeviceResources.
        return getApi().getSkillDeviceResources(msg);
    }

    public static void mGetLessonAsync(PB_course.MGetLessonReq msg, RpcCallback<PB_course.MGetLessonResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7047).isSupported) {
            return;
        }
        getApi().mGetLesson(msg, callback);
    }

    public static Observable<PB_course.MGetLessonResp> mGetLessonRxJava(PB_course.MGetLessonReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6740);
            if (proxyResult.isSupported) {
                    return (Observable<PB_course.MGetLessonResp>)proxyResult.result;
            }
        // The Async form calls mGetLesson, but this form calls getLessons.
        return getApi().getLessons(msg);
    }

    public static void mGetStudentHomeworkAsync(PB_STUDY_ROOM.MGetStudentHomeworkReq msg, RpcCallback<PB_STUDY_ROOM.MGetStudentHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7490).isSupported) {
            return;
        }
        // Unlike its siblings, both forms of this call reach the same API name, getAllStudentHomework.
        // The callback form is the two-argument overload and the RxJava form is the one-argument
        // overload.
        getApi().getAllStudentHomework(msg, callback);
    }

    public static Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp> mGetStudentHomeworkRxJava(PB_STUDY_ROOM.MGetStudentHomeworkReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7270);
            if (proxyResult.isSupported) {
                    return (Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp>)proxyResult.result;
            }
        return getApi().getAllStudentHomework(msg);
    }

    public static void mGetTextsAsync(PB_Dictation.MGetTextsReq msg, RpcCallback<PB_Dictation.MGetTextsResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7161).isSupported) {
            return;
        }
        getApi().mGetTexts(msg, callback);
    }

    public static Observable<PB_Dictation.MGetTextsResp> mGetTextsRxJava(PB_Dictation.MGetTextsReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7517);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Dictation.MGetTextsResp>)proxyResult.result;
            }
        // The Async form calls mGetTexts, but this form calls getTexts.
        return getApi().getTexts(msg);
    }

    /**
     * The V2 pair takes and returns the same MGetTexts types as mGetTextsAsync and mGetTextsRxJava.
     * However, both V2 forms route to mGetDictationTexts, so the two pairs differ only in which API
     * method they hit.
     */
    public static void mGetTextsV2Async(PB_Dictation.MGetTextsReq msg, RpcCallback<PB_Dictation.MGetTextsResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7332).isSupported) {
            return;
        }
        getApi().mGetDictationTexts(msg, callback);
    }

    public static Observable<PB_Dictation.MGetTextsResp> mGetTextsV2RxJava(PB_Dictation.MGetTextsReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6645);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Dictation.MGetTextsResp>)proxyResult.result;
            }
        return getApi().mGetDictationTexts(msg);
    }

    public static void mGetWordsAsync(PB_Dictation.MGetWordsReq msg, RpcCallback<PB_Dictation.MGetWordsResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6884).isSupported) {
            return;
        }
        getApi().mGetWords(msg, callback);
    }

    public static Observable<PB_Dictation.MGetWordsResp> mGetWordsRxJava(PB_Dictation.MGetWordsReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6630);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Dictation.MGetWordsResp>)proxyResult.result;
            }
        // The Async form calls mGetWords, but this form calls getWords.
        return getApi().getWords(msg);
    }

    public static void mallBuyGiftAsync(PB_Mall.MallBuyGiftReq msg, RpcCallback<PB_Mall.MallBuyGiftResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6793).isSupported) {
            return;
        }
        getApi().mallBuyGift(msg, callback);
    }

    public static Observable<PB_Mall.MallBuyGiftResp> mallBuyGiftRxJava(PB_Mall.MallBuyGiftReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6942);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Mall.MallBuyGiftResp>)proxyResult.result;
            }
        // The Async form calls mallBuyGift, but this form calls buyGift without the mall prefix.
        return getApi().buyGift(msg);
    }

    /**
     * Both forms drop the mall prefix and call getRewardSummary.
     */
    public static void mallGetRewardSummaryAsync(PB_Mall.GetRewardSummaryReq msg, RpcCallback<PB_Mall.GetRewardSummaryResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7235).isSupported) {
            return;
        }
        getApi().getRewardSummary(msg, callback);
    }

    public static Observable<PB_Mall.GetRewardSummaryResp> mallGetRewardSummaryRxJava(PB_Mall.GetRewardSummaryReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6529);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Mall.GetRewardSummaryResp>)proxyResult.result;
            }
        return getApi().getRewardSummary(msg);
    }

    /**
     * Both forms drop the mall prefix and call scanCurrency.
     */
    public static void mallScanCurrencyAsync(PB_Mall.ScanCurrencyReq msg, RpcCallback<PB_Mall.ScanCurrencyResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7448).isSupported) {
            return;
        }
        getApi().scanCurrency(msg, callback);
    }

    public static Observable<PB_Mall.ScanCurrencyResp> mallScanCurrencyRxJava(PB_Mall.ScanCurrencyReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6850);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Mall.ScanCurrencyResp>)proxyResult.result;
            }
        return getApi().scanCurrency(msg);
    }

    /**
     * Both forms drop the mall prefix and call scanGift.
     */
    public static void mallScanGiftAsync(PB_Mall.ScanGiftReq msg, RpcCallback<PB_Mall.ScanGiftResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7542).isSupported) {
            return;
        }
        getApi().scanGift(msg, callback);
    }

    public static Observable<PB_Mall.ScanGiftResp> mallScanGiftRxJava(PB_Mall.ScanGiftReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7000);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Mall.ScanGiftResp>)proxyResult.result;
            }
        return getApi().scanGift(msg);
    }

    /**
     * This uses PB_Assignment types. markParentAssignmentPatch further down uses its own request and
     * response types for the parent variant.
     */
    public static void markAssignmentPatchAsync(PB_Assignment.MarkAssignmentPatchReq msg, RpcCallback<PB_Assignment.MarkAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6853).isSupported) {
            return;
        }
        getApi().markAssignmentPatch(msg, callback);
    }

    public static Observable<PB_Assignment.MarkAssignmentPatchResp> markAssignmentPatchRxJava(PB_Assignment.MarkAssignmentPatchReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6563);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Assignment.MarkAssignmentPatchResp>)proxyResult.result;
            }
        return getApi().markAssignmentPatch(msg);
    }

    public static void markChildHomeworkReadAsync(PB_Homework.MarkChildHomeworkReadReq msg, RpcCallback<PB_Homework.MarkChildHomeworkReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6934).isSupported) {
            return;
        }
        getApi().markChildHomeworkRead(msg, callback);
    }

    public static Observable<PB_Homework.MarkChildHomeworkReadResp> markChildHomeworkReadRxJava(PB_Homework.MarkChildHomeworkReadReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7375);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Homework.MarkChildHomeworkReadResp>)proxyResult.result;
            }
        return getApi().markChildHomeworkRead(msg);
    }

    /**
     * The request and response types come from PB_Launcher, not from PB_Homework like
     * markChildHomeworkRead above. The two calls are not interchangeable even though the names are
     * close.
     */
    public static void markChildrenHomeworkReadAsync(PB_Launcher.MarkChildrenHomeworkReadReq msg, RpcCallback<PB_Launcher.MarkChildrenHomeworkReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7223).isSupported) {
            return;
        }
        getApi().markChildrenHomeworkRead(msg, callback);
    }

    public static Observable<PB_Launcher.MarkChildrenHomeworkReadResp> markChildrenHomeworkReadRxJava(PB_Launcher.MarkChildrenHomeworkReadReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6896);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Launcher.MarkChildrenHomeworkReadResp>)proxyResult.result;
            }
        return getApi().markChildrenHomeworkRead(msg);
    }

    public static void markGeneralHomeworkReadAsync(PB_Homework.MarkGeneralHomeworkReadReq msg, RpcCallback<PB_Homework.MarkGeneralHomeworkReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7450).isSupported) {
            return;
        }
        getApi().markGeneralHomeworkRead(msg, callback);
    }

    public static Observable<PB_Homework.MarkGeneralHomeworkReadResp> markGeneralHomeworkReadRxJava(PB_Homework.MarkGeneralHomeworkReadReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6735);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Homework.MarkGeneralHomeworkReadResp>)proxyResult.result;
            }
        return getApi().markGeneralHomeworkRead(msg);
    }

    /**
     * These types come from PB_STUDY_ROOM. They are separate from the PB_Homework types used by
     * markChildHomeworkRead and markGeneralHomeworkRead.
     */
    public static void markHomeworkReadAsync(PB_STUDY_ROOM.MarkHomeworkReadReq msg, RpcCallback<PB_STUDY_ROOM.MarkHomeworkReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7592).isSupported) {
            return;
        }
        getApi().markHomeworkRead(msg, callback);
    }

    public static Observable<PB_STUDY_ROOM.MarkHomeworkReadResp> markHomeworkReadRxJava(PB_STUDY_ROOM.MarkHomeworkReadReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6963);
            if (proxyResult.isSupported) {
                    return (Observable<PB_STUDY_ROOM.MarkHomeworkReadResp>)proxyResult.result;
            }
        return getApi().markHomeworkRead(msg);
    }

    public static void markPageItemAsync(PB_Homework.MarkPageItemReq msg, RpcCallback<PB_Homework.MarkPageItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6830).isSupported) {
            return;
        }
        getApi().markPageItem(msg, callback);
    }

    public static Observable<PB_Homework.MarkPageItemResp> markPageItemRxJava(PB_Homework.MarkPageItemReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7174);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Homework.MarkPageItemResp>)proxyResult.result;
            }
        return getApi().markPageItem(msg);
    }

    public static void markParentAssignmentPatchAsync(PB_Assignment.MarkParentAssignmentPatchReq msg, RpcCallback<PB_Assignment.MarkParentAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6557).isSupported) {
            return;
        }
        getApi().markParentAssignmentPatch(msg, callback);
    }

    public static Observable<PB_Assignment.MarkParentAssignmentPatchResp> markParentAssignmentPatchRxJava(PB_Assignment.MarkParentAssignmentPatchReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7323);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Assignment.MarkParentAssignmentPatchResp>)proxyResult.result;
            }
        return getApi().markParentAssignmentPatch(msg);
    }

    /**
     * The request and response types come from PB_Practice. This is separate from markPageItem,
     * which uses PB_Homework types.
     */
    public static void markPracticeItemAsync(PB_Practice.MarkPracticeItemReq msg, RpcCallback<PB_Practice.MarkPracticeItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6661).isSupported) {
            return;
        }
        getApi().markPracticeItem(msg, callback);
    }

    public static Observable<PB_Practice.MarkPracticeItemResp> markPracticeItemRxJava(PB_Practice.MarkPracticeItemReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6537);
            if (proxyResult.isSupported) {
                    return (Observable<PB_Practice.MarkPracticeItemResp>)proxyResult.result;
            }
        return getApi().markPracticeItem(msg);
    }

    /**
     * The API names put the verb first, as authMediaHomework, likeMediaHomework and
     * shareMediaHomework. The wrapper names put it last.
     */
    public static void mediaHomeworkAuthAsync(PB_MediaHomework.MediaHomeworkAuthReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkAuthResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6953).isSupported) {
            return;
        }
        getApi().authMediaHomework(msg, callback);
    }

    public static Observable<PB_MediaHomework.MediaHomeworkAuthResp> mediaHomeworkAuthRxJava(PB_MediaHomework.MediaHomeworkAuthReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7551);
            if (proxyResult.isSupported) {
                    return (Observable<PB_MediaHomework.MediaHomeworkAuthResp>)proxyResult.result;
            }
        return getApi().authMediaHomework(msg);
    }

    public static void mediaHomeworkLikeAsync(PB_MediaHomework.MediaHomeworkLikeReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkLikeResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6797).isSupported) {
            return;
        }
        getApi().likeMediaHomework(msg, callback);
    }

    public static Observable<PB_MediaHomework.MediaHomeworkLikeResp> mediaHomeworkLikeRxJava(PB_MediaHomework.MediaHomeworkLikeReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 6590);
            if (proxyResult.isSupported) {
                    return (Observable<PB_MediaHomework.MediaHomeworkLikeResp>)proxyResult.result;
            }
        return getApi().likeMediaHomework(msg);
    }

    public static void mediaHomeworkShareAsync(PB_MediaHomework.MediaHomeworkShareReq msg, RpcCallback<PB_MediaHomework.MediaHomeworkShareResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 7200).isSupported) {
            return;
        }
        getApi().shareMediaHomework(msg, callback);
    }

    public static Observable<PB_MediaHomework.MediaHomeworkShareResp> mediaHomeworkShareRxJava(PB_MediaHomework.MediaHomeworkShareReq msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 7587);
            if (proxyResult.isSupported) {
                    return (Observable<PB_MediaHomework.MediaHomeworkShareResp>)proxyResult.result;
            }
        return getApi().shareMediaHomework(msg);
    }

    /**
     * This takes the regular LoadHomework request and response types, but forwards them to
     * loadMockHomework instead of a load-homework API name.
     */
    public static void mockLoadHomeworkAsync(PB_Homework.LoadHomeworkReq msg, RpcCallback<PB_Homework.LoadHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{msg, callback}, null, changeQuickRedirect, true, 6626).isSupported) {
            return;
        }
        getApi().loadMockHomework(msg, callback);
    }

    /**
     * Exists only in RxJava form. It goes to getApi().loadMockHomework, and no callback variant is
     * declared here.
     */
    public static Observable<PB_Homework.LoadHomeworkResp> mockLoadHomeworkRxJava(PB_Homework.LoadHomeworkReq req) {
        // The request is wrapped in a one-element array. Its position in that array is the only
        // thing that ties it to the argument the proxy receives.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7027);
        // A supported result replaces the API call entirely. result.result is cast to Observable, so
        // any other non-null type throws ClassCastException here. A null result is returned as null.
        return result.isSupported ? (Observable)result.result : getApi().loadMockHomework(req);
    }

    /**
     * Callback form. Nothing is returned, so the only outcome a caller sees comes through whatever
     * reaches the callback.
     */
    public static void modifyTuitionStatusAsync(PB_STUDY_ROOM.ModifyTuitionStatusReq req, RpcCallback<PB_STUDY_ROOM.ModifyTuitionStatusResp> callback) {
        // When the proxy reports the call as supported, getApi() is never touched. The callback then
        // reaches only the proxy, through the argument array, so this method itself does not invoke
        // it.
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6973).isSupported) {
            getApi().modifyTuitionStatus(req, callback);
        }
    }

    /**
     * Both the request and the returned Observable type must match
     * getApi().modifyTuitionStatus(req). Otherwise the unchecked cast on the supported path and the
     * typed fallback would disagree.
     */
    public static Observable<PB_STUDY_ROOM.ModifyTuitionStatusResp> modifyTuitionStatusRxJava(PB_STUDY_ROOM.ModifyTuitionStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7023);
        return result.isSupported ? (Observable)result.result : getApi().modifyTuitionStatus(req);
    }

    /**
     * Callback form goes to getApi().nextActivity.
     */
    public static void nextActivityAsync(PB_Activity_Flow.NextActivityReq req, RpcCallback<PB_Activity_Flow.NextActivityResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6825).isSupported) {
            getApi().nextActivity(req, callback);
        }
    }

    /**
     * The RxJava form does not reuse nextActivity. It calls getApi().nextActivityFlow, so renaming
     * either API method affects only one of the two variants.
     */
    public static Observable<PB_Activity_Flow.NextActivityResp> nextActivityRxJava(PB_Activity_Flow.NextActivityReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6955);
        return result.isSupported ? (Observable)result.result : getApi().nextActivityFlow(req);
    }

    public static void notifyDictationTaskAsync(PB_Dictation.NotifyDictationTaskReq req, RpcCallback<PB_Dictation.NotifyDictationTaskResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6636).isSupported) {
            getApi().notifyDictationTask(req, callback);
        }
    }

    public static Observable<PB_Dictation.NotifyDictationTaskResp> notifyDictationTaskRxJava(PB_Dictation.NotifyDictationTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7535);
        return result.isSupported ? (Observable)result.result : getApi().notifyDictationTask(req);
    }

    public static void operateAssignmentRoomCandidateAsync(PB_Assignment.OperateAssignmentRoomCandidateReq req, RpcCallback<PB_Assignment.OperateAssignmentRoomCandidateResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7245).isSupported) {
            getApi().operateAssignmentRoomCandidate(req, callback);
        }
    }

    public static Observable<PB_Assignment.OperateAssignmentRoomCandidateResp> operateAssignmentRoomCandidateRxJava(PB_Assignment.OperateAssignmentRoomCandidateReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6587);
        return result.isSupported ? (Observable)result.result : getApi().operateAssignmentRoomCandidate(req);
    }

    public static void orderStudentAsync(PB_STUDY_ROOM.OrderStudentReq req, RpcCallback<PB_STUDY_ROOM.OrderStudentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6935).isSupported) {
            getApi().orderStudent(req, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.OrderStudentResp> orderStudentRxJava(PB_STUDY_ROOM.OrderStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7388);
        return result.isSupported ? (Observable)result.result : getApi().orderStudent(req);
    }

    public static void patchAssignmentAsync(PB_Assignment.PatchAssignmentReq req, RpcCallback<PB_Assignment.PatchAssignmentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6555).isSupported) {
            getApi().patchAssignment(req, callback);
        }
    }

    public static Observable<PB_Assignment.PatchAssignmentResp> patchAssignmentRxJava(PB_Assignment.PatchAssignmentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7582);
        return result.isSupported ? (Observable)result.result : getApi().patchAssignment(req);
    }

    public static void pickPrepTeamAsync(PB_TEAM.PickPrepTeamReq req, RpcCallback<PB_TEAM.PickPrepTeamResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7585).isSupported) {
            getApi().pickPrepTeam(req, callback);
        }
    }

    public static Observable<PB_TEAM.PickPrepTeamResp> pickPrepTeamRxJava(PB_TEAM.PickPrepTeamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7565);
        return result.isSupported ? (Observable)result.result : getApi().pickPrepTeam(req);
    }

    /**
     * The callback form calls getApi().remindParentPose.
     */
    public static void poseRemindParentAsync(PB_Pose.PoseRemindParentReq req, RpcCallback<PB_Pose.PoseRemindParentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7125).isSupported) {
            getApi().remindParentPose(req, callback);
        }
    }

    /**
     * The RxJava form calls getApi().remindPoseParent, which is a differently ordered name from the
     * callback form. Keep both in step with the API when renaming.
     */
    public static Observable<PB_Pose.PoseRemindParentResp> poseRemindParentRxJava(PB_Pose.PoseRemindParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7044);
        return result.isSupported ? (Observable)result.result : getApi().remindPoseParent(req);
    }

    public static void preSubmitItemSearchAsync(PB_Item.PreSubmitItemSearchReq req, RpcCallback<PB_Item.PreSubmitItemSearchResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7304).isSupported) {
            getApi().preSubmitItemSearch(req, callback);
        }
    }

    public static Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearchRxJava(PB_Item.PreSubmitItemSearchReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6748);
        return result.isSupported ? (Observable)result.result : getApi().preSubmitItemSearch(req);
    }

    public static void previewTaskSubmitAsync(PB_Preview.PreviewTaskSubmitReq req, RpcCallback<PB_Preview.PreviewTaskSubmitResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7147).isSupported) {
            getApi().submitPreviewTask(req, callback);
        }
    }

    public static Observable<PB_Preview.PreviewTaskSubmitResp> previewTaskSubmitRxJava(PB_Preview.PreviewTaskSubmitReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6912);
        return result.isSupported ? (Observable)result.result : getApi().submitPreviewTask(req);
    }

    /**
     * The method name ends in Resp but it takes a PrintPracticeReq. Both variants forward to
     * getApi().printPractice.
     */
    public static void printPracticeRespAsync(PB_Practice.PrintPracticeReq req, RpcCallback<PB_Practice.PrintPracticeResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6960).isSupported) {
            getApi().printPractice(req, callback);
        }
    }

    public static Observable<PB_Practice.PrintPracticeResp> printPracticeRespRxJava(PB_Practice.PrintPracticeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6515);
        return result.isSupported ? (Observable)result.result : getApi().printPractice(req);
    }

    public static void printWrongItemAsync(PB_Homework.PrintWrongItemReq req, RpcCallback<PB_Homework.PrintWrongItemResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7250).isSupported) {
            getApi().printWrongItem(req, callback);
        }
    }

    public static Observable<PB_Homework.PrintWrongItemResp> printWrongItemRxJava(PB_Homework.PrintWrongItemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6612);
        return result.isSupported ? (Observable)result.result : getApi().printWrongItem(req);
    }

    public static void pushSummerMessageAsync(PB_Activity_Center.PushSummerMessageReq req, RpcCallback<PB_Activity_Center.PushSummerMessageResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7224).isSupported) {
            getApi().pushSummerMessage(req, callback);
        }
    }

    public static Observable<PB_Activity_Center.PushSummerMessageResp> pushSummerMessageRxJava(PB_Activity_Center.PushSummerMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7605);
        return result.isSupported ? (Observable)result.result : getApi().pushSummerMessage(req);
    }

    /**
     * Despite the Deposit name, this sends a QueryAnswerCountRecordReq to
     * getApi().queryAnswerCountRecord.
     */
    public static void queryAnswerDepositAsync(PB_Organization.QueryAnswerCountRecordReq req, RpcCallback<PB_Organization.QueryAnswerCountRecordResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7405).isSupported) {
            getApi().queryAnswerCountRecord(req, callback);
        }
    }

    /**
     * Same mapping as the callback form: the Deposit name forwards to queryAnswerCountRecord.
     */
    public static Observable<PB_Organization.QueryAnswerCountRecordResp> queryAnswerDepositRxJava(PB_Organization.QueryAnswerCountRecordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7092);
        return result.isSupported ? (Observable)result.result : getApi().queryAnswerCountRecord(req);
    }

    public static void queryAnswerRegistryAsync(PB_Organization.QueryAnswerRegistryReq req, RpcCallback<PB_Organization.QueryAnswerRegistryResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7208).isSupported) {
            getApi().queryAnswerRegistry(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryAnswerRegistryResp> queryAnswerRegistryRxJava(PB_Organization.QueryAnswerRegistryReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7273);
        return result.isSupported ? (Observable)result.result : getApi().queryAnswerRegistry(req);
    }

    public static void queryAnswerStudentAsync(PB_Organization.QueryAnswerStudentReq req, RpcCallback<PB_Organization.QueryAnswerStudentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6620).isSupported) {
            getApi().queryAnswerStudent(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryAnswerStudentResp> queryAnswerStudentRxJava(PB_Organization.QueryAnswerStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7484);
        return result.isSupported ? (Observable)result.result : getApi().queryAnswerStudent(req);
    }

    public static void queryAssignmentPreviewAsync(PB_Assignment.QueryAssignmentPreviewReq req, RpcCallback<PB_Assignment.QueryAssignmentPreviewResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7351).isSupported) {
            getApi().queryAssignmentPreview(req, callback);
        }
    }

    public static Observable<PB_Assignment.QueryAssignmentPreviewResp> queryAssignmentPreviewRxJava(PB_Assignment.QueryAssignmentPreviewReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6764);
        return result.isSupported ? (Observable)result.result : getApi().queryAssignmentPreview(req);
    }

    public static void queryAssignmentRoomAsync(PB_Assignment.QueryAssignmentRoomReq req, RpcCallback<PB_Assignment.QueryAssignmentRoomResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7118).isSupported) {
            getApi().queryAssignmentRoom(req, callback);
        }
    }

    public static Observable<PB_Assignment.QueryAssignmentRoomResp> queryAssignmentRoomRxJava(PB_Assignment.QueryAssignmentRoomReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7195);
        return result.isSupported ? (Observable)result.result : getApi().queryAssignmentRoom(req);
    }

    public static void queryAssignmentRoommateAsync(PB_Assignment.QueryAssignmentRoommateReq req, RpcCallback<PB_Assignment.QueryAssignmentRoommateResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7177).isSupported) {
            getApi().queryAssignmentRoommate(req, callback);
        }
    }

    public static Observable<PB_Assignment.QueryAssignmentRoommateResp> queryAssignmentRoommateRxJava(PB_Assignment.QueryAssignmentRoommateReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6616);
        return result.isSupported ? (Observable)result.result : getApi().queryAssignmentRoommate(req);
    }

    public static void queryBalanceAsync(PB_STUDY_ROOM.QueryBalanceReq req, RpcCallback<PB_STUDY_ROOM.QueryBalanceResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7616).isSupported) {
            getApi().queryBalance(req, callback);
        }
    }

    public static Observable<PB_STUDY_ROOM.QueryBalanceResp> queryBalanceRxJava(PB_STUDY_ROOM.QueryBalanceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7244);
        return result.isSupported ? (Observable)result.result : getApi().queryBalance(req);
    }

    /**
     * The callback form calls getApi().queryCategory.
     */
    public static void queryCategoryAsync(PB_Skill.QueryCategoryReq req, RpcCallback<PB_Skill.QueryCategoryResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7067).isSupported) {
            getApi().queryCategory(req, callback);
        }
    }

    /**
     * The RxJava form calls getApi().querySkillCategory rather than queryCategory, even though both
     * take the same PB_Skill.QueryCategoryReq.
     */
    public static Observable<PB_Skill.QueryCategoryResp> queryCategoryRxJava(PB_Skill.QueryCategoryReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6956);
        return result.isSupported ? (Observable)result.result : getApi().querySkillCategory(req);
    }

    public static void queryGoalProgramAsync(PB_Program_Deliver.QueryGoalProgramReq req, RpcCallback<PB_Program_Deliver.QueryGoalProgramResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7608).isSupported) {
            getApi().queryGoalProgram(req, callback);
        }
    }

    public static Observable<PB_Program_Deliver.QueryGoalProgramResp> queryGoalProgramRxJava(PB_Program_Deliver.QueryGoalProgramReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6658);
        return result.isSupported ? (Observable)result.result : getApi().queryGoalProgram(req);
    }

    public static void queryOrgClassAsync(PB_Organization.QueryOrgClassReq req, RpcCallback<PB_Organization.QueryOrgClassResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7288).isSupported) {
            getApi().queryOrgClass(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryOrgClassResp> queryOrgClassRxJava(PB_Organization.QueryOrgClassReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7236);
        return result.isSupported ? (Observable)result.result : getApi().queryOrgClass(req);
    }

    public static void queryOrgOperatorAsync(PB_Organization.QueryOrgOperatorReq req, RpcCallback<PB_Organization.QueryOrgOperatorResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6864).isSupported) {
            getApi().queryOrgOperator(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryOrgOperatorResp> queryOrgOperatorRxJava(PB_Organization.QueryOrgOperatorReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6878);
        return result.isSupported ? (Observable)result.result : getApi().queryOrgOperator(req);
    }

    public static void queryOrgStudentAsync(PB_Organization.QueryOrgStudentReq req, RpcCallback<PB_Organization.QueryOrgStudentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7552).isSupported) {
            getApi().queryOrgStudent(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryOrgStudentResp> queryOrgStudentRxJava(PB_Organization.QueryOrgStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7424);
        return result.isSupported ? (Observable)result.result : getApi().queryOrgStudent(req);
    }

    public static void queryOrgTeacherAsync(PB_Organization.QueryOrgTeacherReq req, RpcCallback<PB_Organization.QueryOrgTeacherResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7426).isSupported) {
            getApi().queryOrgTeacher(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryOrgTeacherResp> queryOrgTeacherRxJava(PB_Organization.QueryOrgTeacherReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7211);
        return result.isSupported ? (Observable)result.result : getApi().queryOrgTeacher(req);
    }

    /**
     * The public name drops the List suffix. The request type and the API method both keep it, as
     * QuerySkillItemListReq and querySkillItemList.
     */
    public static void querySkillItemAsync(PB_Skill.QuerySkillItemListReq req, RpcCallback<PB_Skill.QuerySkillItemListResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7197).isSupported) {
            getApi().querySkillItemList(req, callback);
        }
    }

    /**
     * The RxJava form forwards to querySkillItemList, the same API method name the callback form
     * uses.
     */
    public static Observable<PB_Skill.QuerySkillItemListResp> querySkillItemRxJava(PB_Skill.QuerySkillItemListReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6562);
        return result.isSupported ? (Observable)result.result : getApi().querySkillItemList(req);
    }

    public static void queryTutorStudentAsync(PB_Organization.QueryTutorStudentReq req, RpcCallback<PB_Organization.QueryTutorStudentResp> callback) {
        if (!PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6757).isSupported) {
            getApi().queryTutorStudent(req, callback);
        }
    }

    public static Observable<PB_Organization.QueryTutorStudentResp> queryTutorStudentRxJava(PB_Organization.QueryTutorStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7187);
        return result.isSupported ? (Observable)result.result : getApi().queryTutorStudent(req);
    }

    /**
     * Returns the Observable that either the patch or the API produced. This method does not
     * subscribe to it and adds no operators of its own.
     */
    public static Observable<PB_Skill.QueryUserPortraitResp> queryUserSkillPortraitRxJava(PB_Skill.QueryUserPortraitReq req) {
        // The arguments go in as an Object array in parameter order. The receiver is null because
        // the method is static. Each method in this class passes its own integer, and no two
        // methods share one. A copied method needs a new value, not this one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6810);
        // When a patch takes the call, its result replaces the whole body and getApi() is never
        // reached.
        if (result.isSupported) {
            // This is a raw cast. A patch result that is not an Observable throws
            // ClassCastException here. A wrong element type gets past this line and only fails
            // when a subscriber reads an item as QueryUserPortraitResp.
            return (Observable) result.result;
        }
        // Reached only when no patch took the call.
        return getApi().queryUserPortrait(req);
    }

    /**
     * Callback form of queryUserSkillPortraitRxJava. It takes the same request and delivers the
     * response through the callback instead of an Observable.
     */
    public static void queryUserSkillPortraitAsync(PB_Skill.QueryUserPortraitReq req, RpcCallback<PB_Skill.QueryUserPortraitResp> callback) {
        // A patched call returns here at once, and this method never invokes the callback itself.
        // In that case, whether the caller hears back depends entirely on the patch.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6779).isSupported) {
            return;
        }
        // The callback is passed on unchanged. This class adds no threading, error mapping or
        // fallback around it, so every outcome comes from the API.
        getApi().queryUserPortrait(req, callback);
    }

    /**
     * From here on, every method repeats one of these two shapes: the RxJava form casts a patch
     * result, and the Async form returns early on a patch. A change to the pattern has to be made
     * in each method, or the forms will behave differently under a patch.
     */
    public static Observable<PB_AI.QueryWordResp> queryWordRxJava(PB_AI.QueryWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6981);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().queryWord(req);
    }

    /**
     * The array here holds both req and callback in that order, so a patch for this method
     * receives the callback as its second argument.
     */
    public static void queryWordAsync(PB_AI.QueryWordReq req, RpcCallback<PB_AI.QueryWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7307).isSupported) {
            return;
        }
        getApi().queryWord(req, callback);
    }

    public static Observable<PB_Quest.QuestLoadUserProgramDetailResp> questLoadUserProgramDetailRxJava(PB_Quest.QuestLoadUserProgramDetailReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7172);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().loadQuestUserProgramDetail(req);
    }

    public static void questLoadUserProgramDetailAsync(PB_Quest.QuestLoadUserProgramDetailReq req, RpcCallback<PB_Quest.QuestLoadUserProgramDetailResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7572).isSupported) {
            return;
        }
        getApi().loadQuestUserProgramDetail(req, callback);
    }

    public static Observable<PB_ConfigControl.QuitFocusModeResp> quitFocusModeRxJava(PB_ConfigControl.QuitFocusModeReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6961);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().quitFocusMode(req);
    }

    public static void quitFocusModeAsync(PB_ConfigControl.QuitFocusModeReq req, RpcCallback<PB_ConfigControl.QuitFocusModeResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7394).isSupported) {
            return;
        }
        getApi().quitFocusMode(req, callback);
    }

    public static Observable<PB_TEAM.QuitTeamResp> quitTeamRxJava(PB_TEAM.QuitTeamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7318);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().quitTeam(req);
    }

    public static void quitTeamAsync(PB_TEAM.QuitTeamReq req, RpcCallback<PB_TEAM.QuitTeamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7268).isSupported) {
            return;
        }
        getApi().quitTeam(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.RaiseHandResp> raiseHandRxJava(PB_STUDY_ROOM.RaiseHandReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6789);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().raiseHand(req);
    }

    public static void raiseHandAsync(PB_STUDY_ROOM.RaiseHandReq req, RpcCallback<PB_STUDY_ROOM.RaiseHandResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7095).isSupported) {
            return;
        }
        getApi().raiseHand(req, callback);
    }

    public static Observable<PB_Message.ReadMessageResp> readMessageRxJava(PB_Message.ReadMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7112);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().readMessage(req);
    }

    public static void readMessageAsync(PB_Message.ReadMessageReq req, RpcCallback<PB_Message.ReadMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6582).isSupported) {
            return;
        }
        getApi().readMessage(req, callback);
    }

    public static Observable<PB_User.ReadUserInfoResp> readUserInfoRxJava(PB_User.ReadUserInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6931);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().readUserInfo(req);
    }

    public static void readUserInfoAsync(PB_User.ReadUserInfoReq req, RpcCallback<PB_User.ReadUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7547).isSupported) {
            return;
        }
        getApi().readUserInfo(req, callback);
    }

    public static Observable<PB_Feed.RelatedArticleResp> relatedArticleRxJava(PB_Feed.RelatedArticleReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6872);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRelatedArticles(req);
    }

    public static void relatedArticleAsync(PB_Feed.RelatedArticleReq req, RpcCallback<PB_Feed.RelatedArticleResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6627).isSupported) {
            return;
        }
        getApi().getRelatedArticle(req, callback);
    }

    public static Observable<PB_Homework.RemindParentCorrectResp> remindParentCorrectRxJava(PB_Homework.RemindParentCorrectReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7157);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().remindParentCorrect(req);
    }

    public static void remindParentCorrectAsync(PB_Homework.RemindParentCorrectReq req, RpcCallback<PB_Homework.RemindParentCorrectResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7617).isSupported) {
            return;
        }
        getApi().remindParentCorrect(req, callback);
    }

    public static Observable<PB_Launcher.RemoveChildrenHomeworkResp> removeChildHomeworkRxJava(PB_Launcher.RemoveChildrenHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7470);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeChildrenHomework(req);
    }

    public static void removeChildHomeworkAsync(PB_Launcher.RemoveChildrenHomeworkReq req, RpcCallback<PB_Launcher.RemoveChildrenHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7075).isSupported) {
            return;
        }
        getApi().removeChildrenHomework(req, callback);
    }

    public static Observable<PB_User.RemoveDeviceResp> removeDeviceRxJava(PB_User.RemoveDeviceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7468);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeDevice(req);
    }

    public static void removeDeviceAsync(PB_User.RemoveDeviceReq req, RpcCallback<PB_User.RemoveDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7126).isSupported) {
            return;
        }
        getApi().removeDevice(req, callback);
    }

    public static Observable<PB_Homework.RemoveGeneralHomeworkResp> removeGeneralHomeworkRxJava(PB_Homework.RemoveGeneralHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6759);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeGeneralHomework(req);
    }

    public static void removeGeneralHomeworkAsync(PB_Homework.RemoveGeneralHomeworkReq req, RpcCallback<PB_Homework.RemoveGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6569).isSupported) {
            return;
        }
        getApi().removeGeneralHomework(req, callback);
    }

    public static Observable<PB_Homework.RemoveHomeworkResp> removeHomeworkRxJava(PB_Homework.RemoveHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6575);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeHomework(req);
    }

    public static void removeHomeworkAsync(PB_Homework.RemoveHomeworkReq req, RpcCallback<PB_Homework.RemoveHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7179).isSupported) {
            return;
        }
        getApi().removeHomework(req, callback);
    }

    public static Observable<PB_Dictation.RemoveNewWordResp> removeNewWordRxJava(PB_Dictation.RemoveNewWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7227);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeNewWord(req);
    }

    public static void removeNewWordAsync(PB_Dictation.RemoveNewWordReq req, RpcCallback<PB_Dictation.RemoveNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6742).isSupported) {
            return;
        }
        getApi().removeNewWord(req, callback);
    }

    public static Observable<PB_Auth.RemoveUserRelationResp> removeUserRelationRxJava(PB_Auth.RemoveUserRelationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7333);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeUserRelation(req);
    }

    public static void removeUserRelationAsync(PB_Auth.RemoveUserRelationReq req, RpcCallback<PB_Auth.RemoveUserRelationResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6571).isSupported) {
            return;
        }
        getApi().removeUserRelation(req, callback);
    }

    public static Observable<PB_Homework.RemoveWrongItemResp> removeWrongItemRxJava(PB_Homework.RemoveWrongItemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7003);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().removeWrongItem(req);
    }

    public static void removeWrongItemAsync(PB_Homework.RemoveWrongItemReq req, RpcCallback<PB_Homework.RemoveWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7151).isSupported) {
            return;
        }
        getApi().removeWrongItem(req, callback);
    }

    public static Observable<PB_Collect_data.ReportArticleUgcResp> reportArticleUgcRxJava(PB_Collect_data.ReportArticleUgcReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7021);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportArticleUgc(req);
    }

    public static void reportArticleUgcAsync(PB_Collect_data.ReportArticleUgcReq req, RpcCallback<PB_Collect_data.ReportArticleUgcResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7520).isSupported) {
            return;
        }
        getApi().reportArticleUgc(req, callback);
    }

    public static Observable<PB_Popup.ReportPopupShowResp> reportPopupShowRxJava(PB_Popup.ReportPopupShowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6628);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportPopupShow(req);
    }

    public static void reportPopupShowAsync(PB_Popup.ReportPopupShowReq req, RpcCallback<PB_Popup.ReportPopupShowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6625).isSupported) {
            return;
        }
        getApi().reportPopupShow(req, callback);
    }

    public static Observable<PB_User.ReportThirdAccountConnectResp> reportThirdAccountConnectRxJava(PB_User.ReportThirdAccountConnectReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6856);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportThirdAccountConnect(req);
    }

    public static void reportThirdAccountConnectAsync(PB_User.ReportThirdAccountConnectReq req, RpcCallback<PB_User.ReportThirdAccountConnectResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6964).isSupported) {
            return;
        }
        getApi().reportThirdAccountConnect(req, callback);
    }

    public static Observable<PB_USER_GUIDE.ReportClientUserGuideResp> reportUserGuideRxJava(PB_USER_GUIDE.ReportClientUserGuideReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7362);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportClientUserGuide(req);
    }

    public static void reportUserGuideAsync(PB_USER_GUIDE.ReportClientUserGuideReq req, RpcCallback<PB_USER_GUIDE.ReportClientUserGuideResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6531).isSupported) {
            return;
        }
        getApi().reportClientUserGuide(req, callback);
    }

    public static Observable<PB_USER_GUIDE.ReportUserGuideEventResp> reportUserGuideEventRxJava(PB_USER_GUIDE.ReportUserGuideEventReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6925);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportUserGuideEvent(req);
    }

    public static void reportUserGuideEventAsync(PB_USER_GUIDE.ReportUserGuideEventReq req, RpcCallback<PB_USER_GUIDE.ReportUserGuideEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6633).isSupported) {
            return;
        }
        getApi().reportUserGuideEvent(req, callback);
    }

    public static Observable<PB_Homework.ReportUserVideoShareResp> reportVideoShareRxJava(PB_Homework.ReportUserVideoShareReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7583);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().reportUserVideoShare(req);
    }

    public static void reportVideoShareAsync(PB_Homework.ReportUserVideoShareReq req, RpcCallback<PB_Homework.ReportUserVideoShareResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6683).isSupported) {
            return;
        }
        getApi().reportUserVideoShare(req, callback);
    }

    public static Observable<PB_Calendar.RequireUserCalendarResp> requireUserCalendarRxJava(PB_Calendar.RequireUserCalendarReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6730);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().requireUserCalendar(req);
    }

    public static void requireUserCalendarAsync(PB_Calendar.RequireUserCalendarReq req, RpcCallback<PB_Calendar.RequireUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7610).isSupported) {
            return;
        }
        getApi().requireUserCalendar(req, callback);
    }

    public static Observable<PB_Activity_Flow.ResumeActivityFlowResp> resumeActivityFlowRxJava(PB_Activity_Flow.ResumeActivityFlowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6631);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().resumeActivityFlow(req);
    }

    public static void resumeActivityFlowAsync(PB_Activity_Flow.ResumeActivityFlowReq req, RpcCallback<PB_Activity_Flow.ResumeActivityFlowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7129).isSupported) {
            return;
        }
        getApi().resumeActivityFlow(req, callback);
    }

    public static Observable<PB_RTC.RtcCallInfoResp> rtcCallInfoRxJava(PB_RTC.RtcCallInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7207);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRtcCallInfo(req);
    }

    public static void rtcCallInfoAsync(PB_RTC.RtcCallInfoReq req, RpcCallback<PB_RTC.RtcCallInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6994).isSupported) {
            return;
        }
        getApi().getRtcCallInfo(req, callback);
    }

    public static Observable<PB_RTC.RtcCallRecordsResp> rtcCallRecordsRxJava(PB_RTC.RtcCallRecordsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6598);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getRtcCallRecords(req);
    }

    public static void rtcCallRecordsAsync(PB_RTC.RtcCallRecordsReq req, RpcCallback<PB_RTC.RtcCallRecordsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7057).isSupported) {
            return;
        }
        getApi().getRtcCallRecords(req, callback);
    }

    public static Observable<PB_RTC.RtcCapturePhotoResp> rtcCapturePhotoRxJava(PB_RTC.RtcCapturePhotoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7606);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().rtcCapturePhoto(req);
    }

    public static void rtcCapturePhotoAsync(PB_RTC.RtcCapturePhotoReq req, RpcCallback<PB_RTC.RtcCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7101).isSupported) {
            return;
        }
        getApi().rtcCapturePhoto(req, callback);
    }

    /**
     * This operation has only a callback form in this class. Callers wanting an Observable have to
     * wrap the callback themselves. The same rule applies: a patched call never reaches the
     * callback from here.
     */
    public static void rtcGetCapturePhotoAsync(PB_RTC.RtcGetCapturePhotoReq req, RpcCallback<PB_RTC.RtcGetCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7041).isSupported) {
            return;
        }
        getApi().getRtcCapturePhoto(req, callback);
    }

    /**
     * Each method passes PatchProxy.proxy its own integer literal, and no two methods in this
     * class share one. Copy the literal as it stands when moving or renaming a method, and never
     * reuse one for a new method.
     */
    public static Observable<PB_RTC.RtcGetCapturePhotoResp> rtcGetCapturePhotoRxJava(PB_RTC.RtcGetCapturePhotoReq req) {
        // The argument array must list the parameters in declaration order: here only the request,
        // and in the Async variants the request followed by the callback.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6860);
        if (proxy.isSupported) {
            // When the proxy handles the call, its result is returned in place of the RPC
            // Observable. The cast is to the raw Observable type, so the element type is not
            // checked here. A result of the wrong element type only fails when a subscriber
            // receives an item.
            return (Observable) proxy.result;
        }
        // Reached only when the proxy reports the call unsupported. The RPC is then issued through
        // the overload that takes only the request and returns an Observable.
        return getApi().getRtcCapturePhoto(req);
    }

    /**
     * Async variants return nothing. When the proxy handles the call, the method returns without
     * passing the callback anywhere, so this method never invokes it on that path. Callers must
     * not assume the callback always fires.
     */
    public static void rtcGetTokenAsync(PB_RTC.RtcGetTokenReq req, RpcCallback<PB_RTC.RtcGetTokenResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7100).isSupported) {
            return;
        }
        // The callback is handed to the RPC layer unchanged. When and on which thread it runs is
        // decided there, not here.
        getApi().getRtcToken(req, callback);
    }

    public static Observable<PB_RTC.RtcGetTokenResp> rtcGetTokenRxJava(PB_RTC.RtcGetTokenReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7441);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getRtcToken(req);
    }

    public static void rtcMakeCallAsync(PB_RTC.RtcMakeCallReq req, RpcCallback<PB_RTC.RtcMakeCallResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6891).isSupported) {
            return;
        }
        getApi().makeRtcCall(req, callback);
    }

    public static Observable<PB_RTC.RtcMakeCallResp> rtcMakeCallRxJava(PB_RTC.RtcMakeCallReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7524);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().makeRtcCall(req);
    }

    /**
     * The two camera-switch variants reach different methods on getApi(): this one calls
     * switchRtcCam, and the RxJava variant calls switchRtcCamera. A change to one endpoint does
     * not carry over to the other.
     */
    public static void rtcSwitchCamAsync(PB_RTC.RtcSwitchCamReq req, RpcCallback<PB_RTC.RtcSwitchCamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7182).isSupported) {
            return;
        }
        getApi().switchRtcCam(req, callback);
    }

    /**
     * Calls switchRtcCamera, not the switchRtcCam used by rtcSwitchCamAsync.
     */
    public static Observable<PB_RTC.RtcSwitchCamResp> rtcSwitchCamRxJava(PB_RTC.RtcSwitchCamReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7213);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().switchRtcCamera(req);
    }

    public static void rtcUploadCapturePhotoAsync(PB_RTC.RtcUploadCapturePhotoReq req, RpcCallback<PB_RTC.RtcUploadCapturePhotoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6848).isSupported) {
            return;
        }
        getApi().uploadRtcCapturePhoto(req, callback);
    }

    public static Observable<PB_RTC.RtcUploadCapturePhotoResp> rtcUploadCapturePhotoRxJava(PB_RTC.RtcUploadCapturePhotoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7084);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().uploadRtcCapturePhoto(req);
    }

    public static void rtcUserStatusAsync(PB_RTC.RtcUserStatusReq req, RpcCallback<PB_RTC.RtcUserStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6926).isSupported) {
            return;
        }
        getApi().getRtcUserStatus(req, callback);
    }

    public static Observable<PB_RTC.RtcUserStatusResp> rtcUserStatusRxJava(PB_RTC.RtcUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6914);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().getRtcUserStatus(req);
    }

    /**
     * This pair and the saveDeviceUserInfo pair below take the same SaveDeviceUserInfoReq and
     * return the same BoolResp. They are not interchangeable: this pair calls
     * getApi().saveDeviceUserInfo, while the saveDeviceUserInfo pair calls saveDeviceUserInfo2.
     */
    public static void saveDeviceUserAsync(PB_Auth.SaveDeviceUserInfoReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6906).isSupported) {
            return;
        }
        getApi().saveDeviceUserInfo(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> saveDeviceUserRxJava(PB_Auth.SaveDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6595);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveDeviceUserInfo(req);
    }

    /**
     * Despite its name, this method delegates to saveDeviceUserInfo2, not saveDeviceUserInfo.
     * Callers picking between the two device-user save pairs choose the endpoint by the method
     * name they call.
     */
    public static void saveDeviceUserInfoAsync(PB_Auth.SaveDeviceUserInfoReq req, RpcCallback<PB_CommResp.BoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6586).isSupported) {
            return;
        }
        getApi().saveDeviceUserInfo2(req, callback);
    }

    public static Observable<PB_CommResp.BoolResp> saveDeviceUserInfoRxJava(PB_Auth.SaveDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6814);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveDeviceUserInfo2(req);
    }

    /**
     * The public name says Pronunciation, but the request, response and RPC method use the
     * shortened Pronu spelling. Search for both spellings when tracing this call.
     */
    public static void savePronunciationVideoAsync(PB_Pronunciation.SavePronuVideoReq req, RpcCallback<PB_Pronunciation.SavePronuVideoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6928).isSupported) {
            return;
        }
        getApi().savePronuVideo(req, callback);
    }

    public static Observable<PB_Pronunciation.SavePronuVideoResp> savePronunciationVideoRxJava(PB_Pronunciation.SavePronuVideoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7395);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().savePronuVideo(req);
    }

    /**
     * saveUser, saveUserInfo and saveUserStatus belong to different proto packages (PB_User,
     * PB_Wechat and PB_Dictation). Their request and response types are not related despite the
     * similar names.
     */
    public static void saveUserAsync(PB_User.SaveUserReq req, RpcCallback<PB_User.SaveUserResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7088).isSupported) {
            return;
        }
        getApi().saveUser(req, callback);
    }

    public static Observable<PB_User.SaveUserResp> saveUserRxJava(PB_User.SaveUserReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7013);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUser(req);
    }

    /**
     * Takes the PB_Wechat request, not PB_Auth.SaveDeviceUserInfoReq, so it cannot be swapped for
     * the device-user save calls above.
     */
    public static void saveUserInfoAsync(PB_Wechat.SaveUserInfoReq req, RpcCallback<PB_Wechat.SaveUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6715).isSupported) {
            return;
        }
        getApi().saveUserInfo(req, callback);
    }

    public static Observable<PB_Wechat.SaveUserInfoResp> saveUserInfoRxJava(PB_Wechat.SaveUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7460);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserInfo(req);
    }

    /**
     * Status is saved through the PB_Dictation types, so the response is
     * PB_Dictation.SaveUserStatusResp, not a PB_User type.
     */
    public static void saveUserStatusAsync(PB_Dictation.SaveUserStatusReq req, RpcCallback<PB_Dictation.SaveUserStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7173).isSupported) {
            return;
        }
        getApi().saveUserStatus(req, callback);
    }

    public static Observable<PB_Dictation.SaveUserStatusResp> saveUserStatusRxJava(PB_Dictation.SaveUserStatusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7036);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserStatus(req);
    }

    public static void saveUserWeChatPhoneAsync(PB_Wechat.SaveUserWeChatPhoneReq req, RpcCallback<PB_Wechat.SaveUserWeChatPhoneResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6699).isSupported) {
            return;
        }
        getApi().saveUserWeChatPhone(req, callback);
    }

    public static Observable<PB_Wechat.SaveUserWeChatPhoneResp> saveUserWeChatPhoneRxJava(PB_Wechat.SaveUserWeChatPhoneReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7494);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().saveUserWeChatPhone(req);
    }

    /**
     * Scan calls from here on take a service-specific Scan...Req and return the matching
     * Scan...Resp. The wrapper only forwards the request and adds nothing to it.
     */
    public static void scanAccountRecordAsync(PB_STUDY_ROOM.ScanAccountRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanAccountRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6815).isSupported) {
            return;
        }
        getApi().scanAccountRecord(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.ScanAccountRecordResp> scanAccountRecordRxJava(PB_STUDY_ROOM.ScanAccountRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7251);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAccountRecord(req);
    }

    public static void scanAssignmentPatchAsync(PB_Assignment.ScanAssignmentPatchReq req, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7061).isSupported) {
            return;
        }
        getApi().scanAssignmentPatch(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentPatchResp> scanAssignmentPatchRxJava(PB_Assignment.ScanAssignmentPatchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7550);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPatch(req);
    }

    public static void scanAssignmentPlanAsync(PB_Assignment.ScanAssignmentPlanReq req, RpcCallback<PB_Assignment.ScanAssignmentPlanResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6600).isSupported) {
            return;
        }
        getApi().scanAssignmentPlan(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentPlanResp> scanAssignmentPlanRxJava(PB_Assignment.ScanAssignmentPlanReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7267);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPlan(req);
    }

    public static void scanAssignmentRoomCandidateAsync(PB_Assignment.ScanAssignmentRoomCandidateReq req, RpcCallback<PB_Assignment.ScanAssignmentRoomCandidateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7209).isSupported) {
            return;
        }
        getApi().scanAssignmentRoomCandidate(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentRoomCandidateResp> scanAssignmentRoomCandidateRxJava(PB_Assignment.ScanAssignmentRoomCandidateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7316);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentRoomCandidate(req);
    }

    public static void scanAssignmentTaskAsync(PB_Assignment.ScanAssignmentTaskReq req, RpcCallback<PB_Assignment.ScanAssignmentTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7221).isSupported) {
            return;
        }
        getApi().scanAssignmentTask(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentTaskResp> scanAssignmentTaskRxJava(PB_Assignment.ScanAssignmentTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6835);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentTask(req);
    }

    public static void scanAssignmentTaskTemplateAsync(PB_Assignment.ScanAssignmentTaskTemplateReq req, RpcCallback<PB_Assignment.ScanAssignmentTaskTemplateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7479).isSupported) {
            return;
        }
        getApi().scanAssignmentTaskTemplate(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentTaskTemplateResp> scanAssignmentTaskTemplateRxJava(PB_Assignment.ScanAssignmentTaskTemplateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7495);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentTaskTemplate(req);
    }

    public static void scanCourseAsync(PB_course.ScanCourseReq req, RpcCallback<PB_course.ScanCourseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7086).isSupported) {
            return;
        }
        getApi().scanCourse(req, callback);
    }

    public static Observable<PB_course.ScanCourseResp> scanCourseRxJava(PB_course.ScanCourseReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6539);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanCourse(req);
    }

    public static void scanCourseLessonAsync(PB_course.ScanCourseLessonReq req, RpcCallback<PB_course.ScanCourseLessonResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6588).isSupported) {
            return;
        }
        getApi().scanCourseLesson(req, callback);
    }

    public static Observable<PB_course.ScanCourseLessonResp> scanCourseLessonRxJava(PB_course.ScanCourseLessonReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6798);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanCourseLesson(req);
    }

    /**
     * The RPC method is named scanDeviceUserInfo while the public name drops Info. The request and
     * response use the PB_Auth ScanDeviceUserInfo types.
     */
    public static void scanDeviceUserAsync(PB_Auth.ScanDeviceUserInfoReq req, RpcCallback<PB_Auth.ScanDeviceUserInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7574).isSupported) {
            return;
        }
        getApi().scanDeviceUserInfo(req, callback);
    }

    public static Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserRxJava(PB_Auth.ScanDeviceUserInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7471);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDeviceUserInfo(req);
    }

    public static void scanDictationTaskAsync(PB_Dictation.ScanDictationTaskReq req, RpcCallback<PB_Dictation.ScanDictationTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7366).isSupported) {
            return;
        }
        getApi().scanDictationTask(req, callback);
    }

    public static Observable<PB_Dictation.ScanDictationTaskResp> scanDictationTaskRxJava(PB_Dictation.ScanDictationTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7196);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDictationTask(req);
    }

    public static void scanDictationUserTaskAsync(PB_Dictation.ScanDictationUserTaskReq req, RpcCallback<PB_Dictation.ScanDictationUserTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7204).isSupported) {
            return;
        }
        getApi().scanDictationUserTask(req, callback);
    }

    public static Observable<PB_Dictation.ScanDictationUserTaskResp> scanDictationUserTaskRxJava(PB_Dictation.ScanDictationUserTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7515);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanDictationUserTask(req);
    }

    public static void scanFeedbackAsync(PB_Feedback.ScanFeedbackReq req, RpcCallback<PB_Feedback.ScanFeedbackResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7175).isSupported) {
            return;
        }
        getApi().scanFeedback(req, callback);
    }

    public static Observable<PB_Feedback.ScanFeedbackResp> scanFeedbackRxJava(PB_Feedback.ScanFeedbackReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6649);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanFeedback(req);
    }

    /**
     * scanGeneralHomework and scanHomework are separate RPCs with separate request and response
     * types in PB_Homework. Neither one calls the other.
     */
    public static void scanGeneralHomeworkAsync(PB_Homework.ScanGeneralHomeworkReq req, RpcCallback<PB_Homework.ScanGeneralHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7343).isSupported) {
            return;
        }
        getApi().scanGeneralHomework(req, callback);
    }

    public static Observable<PB_Homework.ScanGeneralHomeworkResp> scanGeneralHomeworkRxJava(PB_Homework.ScanGeneralHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6831);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanGeneralHomework(req);
    }

    public static void scanHomeworkAsync(PB_Homework.ScanHomeworkReq req, RpcCallback<PB_Homework.ScanHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7472).isSupported) {
            return;
        }
        getApi().scanHomework(req, callback);
    }

    public static Observable<PB_Homework.ScanHomeworkResp> scanHomeworkRxJava(PB_Homework.ScanHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7334);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanHomework(req);
    }

    /**
     * The week report uses the PB_Study_Report types even though its name starts with Homework.
     */
    public static void scanHomeworkWeekReportAsync(PB_Study_Report.ScanHomeworkWeekReportReq req, RpcCallback<PB_Study_Report.ScanHomeworkWeekReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7569).isSupported) {
            return;
        }
        getApi().scanHomeworkWeekReport(req, callback);
    }

    public static Observable<PB_Study_Report.ScanHomeworkWeekReportResp> scanHomeworkWeekReportRxJava(PB_Study_Report.ScanHomeworkWeekReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7385);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanHomeworkWeekReport(req);
    }

    /**
     * The last pair follows the same contract as the rest. The Async variant may return without
     * touching the callback when the proxy takes over, and the RxJava variant returns whatever
     * Observable the proxy supplies.
     */
    public static void scanInboxAsync(PB_Inbox.ScanInboxReq req, RpcCallback<PB_Inbox.ScanInboxResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7403).isSupported) {
            return;
        }
        getApi().scanInbox(req, callback);
    }

    public static Observable<PB_Inbox.ScanInboxResp> scanInboxRxJava(PB_Inbox.ScanInboxReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6703);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanInbox(req);
    }

    /**
     * Callback form of the scanMemberWork call. If PatchProxy reports the call as supported, this
     * method returns without calling the API, so nothing here ever invokes the callback. Neither
     * req nor callback is checked for null; both are handed on as given.
     */
    public static void scanMemberWorkAsync(PB_TEAM.ScanMemberWorkReq req, RpcCallback<PB_TEAM.ScanMemberWorkResp> callback) {
        // The arguments go in the same order as the method's parameters. The null target and true
        // flag match a static method. The trailing number is different in every method of this
        // class, so a new or copied method should not reuse one.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7308).isSupported) {
            return;
        }
        // Reached only when PatchProxy did not take the call; the callback is handed to the API
        // unchanged.
        getApi().scanMemberWork(req, callback);
    }

    /**
     * Observable form of the scanMemberWork call. It uses its own number, not the one in
     * scanMemberWorkAsync, so the two forms are looked up separately.
     */
    public static Observable<PB_TEAM.ScanMemberWorkResp> scanMemberWorkRxJava(PB_TEAM.ScanMemberWorkReq req) {
        // Only req is passed here, because this form has no callback.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7056);
        if (proxy.isSupported) {
            // The cast is unchecked. Whatever PatchProxy returns as result must be an Observable
            // of ScanMemberWorkResp, or the failure shows up where the caller uses it, not here.
            return (Observable) proxy.result;
        }
        // Same request object as the fallback path in the callback form; the API returns the
        // Observable directly.
        return getApi().scanMemberWork(req);
    }

    public static void scanMessageAsync(PB_Message.ScanMessageReq req, RpcCallback<PB_Message.ScanMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7399).isSupported) {
            return;
        }
        getApi().scanMessage(req, callback);
    }

    public static Observable<PB_Message.ScanMessageResp> scanMessageRxJava(PB_Message.ScanMessageReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6688);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanMessage(req);
    }

    public static void scanNewWordAsync(PB_Dictation.ScanNewWordReq req, RpcCallback<PB_Dictation.ScanNewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6952).isSupported) {
            return;
        }
        getApi().scanNewWord(req, callback);
    }

    public static Observable<PB_Dictation.ScanNewWordResp> scanNewWordRxJava(PB_Dictation.ScanNewWordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6781);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanNewWord(req);
    }

    /**
     * The public name says parent assignment patch, but the call goes to scanAssignmentPatch2 on
     * the API, in both this and the Observable form.
     */
    public static void scanParentAssignmentPatchAsync(PB_Assignment.ScanAssignmentPatchReq req, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6673).isSupported) {
            return;
        }
        getApi().scanAssignmentPatch2(req, callback);
    }

    public static Observable<PB_Assignment.ScanAssignmentPatchResp> scanParentAssignmentPatchRxJava(PB_Assignment.ScanAssignmentPatchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7354);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanAssignmentPatch2(req);
    }

    /**
     * Goes to scanPronuVideo on the API; the public name spells the word out in full.
     */
    public static void scanPronunciationVideoAsync(PB_Pronunciation.ScanPronuVideoReq req, RpcCallback<PB_Pronunciation.ScanPronuVideoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7017).isSupported) {
            return;
        }
        getApi().scanPronuVideo(req, callback);
    }

    public static Observable<PB_Pronunciation.ScanPronuVideoResp> scanPronunciationVideoRxJava(PB_Pronunciation.ScanPronuVideoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7436);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanPronuVideo(req);
    }

    public static void scanReadingBooksAsync(PB_READING.ScanReadingBooksReq req, RpcCallback<PB_READING.ScanReadingBooksResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7322).isSupported) {
            return;
        }
        getApi().scanReadingBooks(req, callback);
    }

    public static Observable<PB_READING.ScanReadingBooksResp> scanReadingBooksRxJava(PB_READING.ScanReadingBooksReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6527);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanReadingBooks(req);
    }

    public static void scanReadingPagesAsync(PB_READING.ScanReadingPagesReq req, RpcCallback<PB_READING.ScanReadingPagesResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6806).isSupported) {
            return;
        }
        getApi().scanReadingPages(req, callback);
    }

    public static Observable<PB_READING.ScanReadingPagesResp> scanReadingPagesRxJava(PB_READING.ScanReadingPagesReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7069);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanReadingPages(req);
    }

    public static void scanStudentCourseRecordAsync(PB_STUDY_ROOM.ScanStudentCourseRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanStudentCourseRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7059).isSupported) {
            return;
        }
        getApi().scanStudentCourseRecord(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.ScanStudentCourseRecordResp> scanStudentCourseRecordRxJava(PB_STUDY_ROOM.ScanStudentCourseRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6511);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanStudentCourseRecord(req);
    }

    public static void scanStudentExerciseAsync(PB_Homework.ScanStudentExerciseReq req, RpcCallback<PB_Homework.ScanStudentExerciseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6808).isSupported) {
            return;
        }
        getApi().scanStudentExercise(req, callback);
    }

    public static Observable<PB_Homework.ScanStudentExerciseResp> scanStudentExerciseRxJava(PB_Homework.ScanStudentExerciseReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7539);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanStudentExercise(req);
    }

    public static void scanTeacherCourseRecordAsync(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req, RpcCallback<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7298).isSupported) {
            return;
        }
        getApi().scanTeacherCourseRecord(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> scanTeacherCourseRecordRxJava(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6674);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeacherCourseRecord(req);
    }

    /**
     * Goes to scanTeam on the API; the public name adds "Info".
     */
    public static void scanTeamInfoAsync(PB_TEAM.ScanTeamReq req, RpcCallback<PB_TEAM.ScanTeamResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6692).isSupported) {
            return;
        }
        getApi().scanTeam(req, callback);
    }

    public static Observable<PB_TEAM.ScanTeamResp> scanTeamInfoRxJava(PB_TEAM.ScanTeamReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6778);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeam(req);
    }

    public static void scanTeamProgramAsync(PB_TEAM.ScanTeamProgramReq req, RpcCallback<PB_TEAM.ScanTeamProgramResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6836).isSupported) {
            return;
        }
        getApi().scanTeamProgram(req, callback);
    }

    public static Observable<PB_TEAM.ScanTeamProgramResp> scanTeamProgramRxJava(PB_TEAM.ScanTeamProgramReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7259);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTeamProgram(req);
    }

    public static void scanTutorReportAsync(PB_STUDY_ROOM.ScanTutorReportReq req, RpcCallback<PB_STUDY_ROOM.ScanTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6541).isSupported) {
            return;
        }
        getApi().scanTutorReport(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.ScanTutorReportResp> scanTutorReportRxJava(PB_STUDY_ROOM.ScanTutorReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6540);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanTutorReport(req);
    }

    public static void scanUgcMessageAsync(PB_Message.ScanUgcMessageReq req, RpcCallback<PB_Message.ScanUgcMessageResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7006).isSupported) {
            return;
        }
        getApi().scanUgcMessage(req, callback);
    }

    public static Observable<PB_Message.ScanUgcMessageResp> scanUgcMessageRxJava(PB_Message.ScanUgcMessageReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7242);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUgcMessage(req);
    }

    /**
     * The callback form calls scanUserCalendarInstances (plural) on the API, while
     * scanUserCalendarInstanceRxJava calls scanUserCalendarInstance. These are two distinct API
     * methods, so rename or retarget each one separately.
     */
    public static void scanUserCalendarInstanceAsync(PB_Calendar_V2.ScanUserCalendarInstanceReq req, RpcCallback<PB_Calendar_V2.ScanUserCalendarInstanceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7212).isSupported) {
            return;
        }
        getApi().scanUserCalendarInstances(req, callback);
    }

    /**
     * Calls scanUserCalendarInstance (singular) on the API, unlike the plural name used by the
     * callback form above.
     */
    public static Observable<PB_Calendar_V2.ScanUserCalendarInstanceResp> scanUserCalendarInstanceRxJava(PB_Calendar_V2.ScanUserCalendarInstanceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6923);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserCalendarInstance(req);
    }

    public static void scanUserDeviceAsync(PB_User.ScanUserDeviceReq req, RpcCallback<PB_User.ScanUserDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6567).isSupported) {
            return;
        }
        getApi().scanUserDevice(req, callback);
    }

    public static Observable<PB_User.ScanUserDeviceResp> scanUserDeviceRxJava(PB_User.ScanUserDeviceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7321);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserDevice(req);
    }

    /**
     * The callback form calls scanUserSubscriptions (plural) on the API, while the Observable form
     * calls scanUserSubscription. Keep the two apart when changing either.
     */
    public static void scanUserSubscriptionAsync(PB_BookRequest.ScanUserSubscriptionReq req, RpcCallback<PB_BookRequest.ScanUserSubscriptionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7422).isSupported) {
            return;
        }
        getApi().scanUserSubscriptions(req, callback);
    }

    /**
     * Calls scanUserSubscription (singular) on the API, unlike the callback form above.
     */
    public static Observable<PB_BookRequest.ScanUserSubscriptionResp> scanUserSubscriptionRxJava(PB_BookRequest.ScanUserSubscriptionReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6712);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserSubscription(req);
    }

    public static void scanUserWeeklyWrongItemAsync(PB_Homework.ScanUserWeeklyWrongItemReq req, RpcCallback<PB_Homework.ScanUserWeeklyWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7431).isSupported) {
            return;
        }
        getApi().scanUserWeeklyWrongItem(req, callback);
    }

    public static Observable<PB_Homework.ScanUserWeeklyWrongItemResp> scanUserWeeklyWrongItemRxJava(PB_Homework.ScanUserWeeklyWrongItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7166);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyWrongItem(req);
    }

    /**
     * V2 takes and returns its own request and response types. It is not interchangeable with
     * scanUserWeeklyWrongItemAsync, even though the names differ only by the suffix.
     */
    public static void scanUserWeeklyWrongItemV2Async(PB_Homework.ScanUserWeeklyWrongItemV2Req req, RpcCallback<PB_Homework.ScanUserWeeklyWrongItemV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7593).isSupported) {
            return;
        }
        getApi().scanUserWeeklyWrongItemV2(req, callback);
    }

    public static Observable<PB_Homework.ScanUserWeeklyWrongItemV2Resp> scanUserWeeklyWrongItemV2RxJava(PB_Homework.ScanUserWeeklyWrongItemV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6533);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyWrongItemV2(req);
    }

    /**
     * Goes to scanUserWeeklyReport on the API; the public name leaves out "User".
     */
    public static void scanWeeklyReportAsync(PB_User.ScanUserWeeklyReportReq req, RpcCallback<PB_User.ScanUserWeeklyReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7215).isSupported) {
            return;
        }
        getApi().scanUserWeeklyReport(req, callback);
    }

    public static Observable<PB_User.ScanUserWeeklyReportResp> scanWeeklyReportRxJava(PB_User.ScanUserWeeklyReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7380);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanUserWeeklyReport(req);
    }

    public static void scanWrongItemAsync(PB_Homework.ScanWrongItemReq req, RpcCallback<PB_Homework.ScanWrongItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6553).isSupported) {
            return;
        }
        getApi().scanWrongItem(req, callback);
    }

    public static Observable<PB_Homework.ScanWrongItemResp> scanWrongItemRxJava(PB_Homework.ScanWrongItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6968);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanWrongItem(req);
    }

    /**
     * Same pattern as scanWrongItemAsync, but with the separate V2 request and response types and
     * the scanWrongItemV2 API method.
     */
    public static void scanWrongItemV2Async(PB_Homework.ScanWrongItemV2Req req, RpcCallback<PB_Homework.ScanWrongItemV2Resp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7028).isSupported) {
            return;
        }
        getApi().scanWrongItemV2(req, callback);
    }

    public static Observable<PB_Homework.ScanWrongItemV2Resp> scanWrongItemV2RxJava(PB_Homework.ScanWrongItemV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7115);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scanWrongItemV2(req);
    }

    public static void scheduleProgramCalendarAsync(PB_Program.ScheduleProgramCalendarReq req, RpcCallback<PB_Program.ScheduleProgramCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6711).isSupported) {
            return;
        }
        getApi().scheduleProgramCalendar(req, callback);
    }

    public static Observable<PB_Program.ScheduleProgramCalendarResp> scheduleProgramCalendarRxJava(PB_Program.ScheduleProgramCalendarReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6639);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scheduleProgramCalendar(req);
    }

    public static void scoreManualCorrectionAsync(PB_Homework.ScoreManualCorrectionReq req, RpcCallback<PB_Homework.ScoreManualCorrectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6775).isSupported) {
            return;
        }
        getApi().scoreManualCorrection(req, callback);
    }

    public static Observable<PB_Homework.ScoreManualCorrectionResp> scoreManualCorrectionRxJava(PB_Homework.ScoreManualCorrectionReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7303);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().scoreManualCorrection(req);
    }

    public static void searchItemAsync(PB_Homework.SearchItemReq req, RpcCallback<PB_Homework.SearchItemResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7301).isSupported) {
            return;
        }
        getApi().searchItem(req, callback);
    }

    public static Observable<PB_Homework.SearchItemResp> searchItemRxJava(PB_Homework.SearchItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7165);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchItem(req);
    }

    /**
     * Shares SearchSchoolReq and SearchSchoolResp with searchSchoolWebAsync, but calls
     * searchSchool rather than searchSchool2. Choosing between the two picks the API method, not
     * the message types.
     */
    public static void searchSchoolAsync(PB_User.SearchSchoolReq req, RpcCallback<PB_User.SearchSchoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6574).isSupported) {
            return;
        }
        getApi().searchSchool(req, callback);
    }

    public static Observable<PB_User.SearchSchoolResp> searchSchoolRxJava(PB_User.SearchSchoolReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7462);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchSchool(req);
    }

    /**
     * Same request and response types as searchSchoolAsync, but routed to searchSchool2 on the
     * API.
     */
    public static void searchSchoolWebAsync(PB_User.SearchSchoolReq req, RpcCallback<PB_User.SearchSchoolResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6724).isSupported) {
            return;
        }
        getApi().searchSchool2(req, callback);
    }

    /**
     * Routed to searchSchool2; searchSchoolRxJava takes the same request type and goes to
     * searchSchool instead.
     */
    public static Observable<PB_User.SearchSchoolResp> searchSchoolWebRxJava(PB_User.SearchSchoolReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6713);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().searchSchool2(req);
    }

    public static void searchUserProgramRecordAsync(PB_Program.SearchUserProgramRecordReq req, RpcCallback<PB_Program.SearchUserProgramRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7272).isSupported) {
            return;
        }
        getApi().searchUserProgramRecord(req, callback);
    }

    public static Observable<PB_Program.SearchUserProgramRecordResp> searchUserProgramRecordRxJava(PB_Program.SearchUserProgramRecordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6904);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return getApi().loadUserProgramRecord(req);
    }

    /**
     * Callback form only; this class has no Observable counterpart for this call. A redirected
     * call returns here without the callback being invoked.
     */
    public static void sendAssignmentInformAsync(PB_Assignment.SendAssignmentInformReq req, RpcCallback<PB_Assignment.SendAssignmentInformResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6897).isSupported) {
            return;
        }
        getApi().sendAssignmentInform(req, callback);
    }

    public static void submitAssignmentPlanAsync(PB_Assignment.SubmitAssignmentPlanReq req, RpcCallback<PB_Assignment.SubmitAssignmentPlanResp> callback){
        // When isSupported is true the method returns before getApi() is reached. No request goes
        // out from here and this method never calls the callback, so any reply is left to the
        // patch. Each method passes its own constant, and the RxJava form of the same RPC passes a
        // different one.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6558).isSupported) {
            return;
        }
        // Neither req nor callback is checked here, so null values reach getApi() unchanged.
        getApi().submitAssignmentPlan(req,callback);
    }

    public static Observable<PB_Assignment.SubmitAssignmentPlanResp> submitAssignmentPlanRxJava(PB_Assignment.SubmitAssignmentPlanReq req) {
        // The arguments go in as an Object[] in declaration order. The receiver slot gets null
        // because the method is static, and the RxJava forms pass one element where the Async
        // forms pass two.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7014);
        if (result.isSupported) {
            // This is a raw cast from Object. A patch result that is not an Observable throws
            // ClassCastException here, and null is returned to the caller as is. Element types are
            // not checked, so a wrong response type fails only where a subscriber reads the item
            // as SubmitAssignmentPlanResp.
            return (Observable) result.result;
        }
        // When no patch takes over, the Observable from getApi() is returned without any operators
        // added. Threading, retries and error handling are whatever getApi() gives it.
        return getApi().submitAssignmentPlan(req);
    }

    public static void submitAssignmentFromParentAsync(PB_Assignment.SubmitAssignmentFromParentReq req, RpcCallback<PB_Assignment.SubmitAssignmentFromParentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6984).isSupported) {
            return;
        }
        // The callback is passed through unwrapped, so the thread it runs on and how often it
        // fires are set by getApi(), not by this class.
        getApi().submitAssignmentFromParent(req,callback);
    }

    public static Observable<PB_Assignment.SubmitAssignmentFromParentResp> submitAssignmentFromParentRxJava(PB_Assignment.SubmitAssignmentFromParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6776);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitAssignmentFromParent(req);
    }

    public static void submitArticleReadAsync(PB_READ.SubmitArticleReadReq req, RpcCallback<PB_READ.SubmitArticleReadResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7595).isSupported) {
            return;
        }
        getApi().submitArticleRead(req,callback);
    }

    public static Observable<PB_READ.SubmitArticleReadResp> submitArticleReadRxJava(PB_READ.SubmitArticleReadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7109);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitArticleRead(req);
    }

    public static void startRecordProgramTaskAsync(PB_Program.StartRecordProgramTaskReq req, RpcCallback<PB_Program.StartRecordProgramTaskResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6716).isSupported) {
            return;
        }
        // The callback form goes to startRecordProgramTask and the RxJava form to
        // startRecordProgram, both the program/record/start path.
        getApi().startRecordProgramTask(req,callback);
    }

    public static Observable<PB_Program.StartRecordProgramTaskResp> startRecordProgramTaskRxJava(PB_Program.StartRecordProgramTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7499);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().startRecordProgram(req);
    }

    public static void streamPronuSendMetaAsync(PB_Pronunciation.SendMetaReq req, RpcCallback<PB_Pronunciation.SendMetaResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7363).isSupported) {
            return;
        }
        getApi().sendMeta(req,callback);
    }

    public static Observable<PB_Pronunciation.SendMetaResp> streamPronuSendMetaRxJava(PB_Pronunciation.SendMetaReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6901);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The Async form calls sendMeta, but this one calls sendPronuMeta, both the send_meta path.
        return getApi().sendPronuMeta(req);
    }

    public static void streamPronuSendFrameAsync(PB_Pronunciation.SendFrameReq req, RpcCallback<PB_Pronunciation.SendFrameResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6638).isSupported) {
            return;
        }
        getApi().sendFrame(req,callback);
    }

    public static Observable<PB_Pronunciation.SendFrameResp> streamPronuSendFrameRxJava(PB_Pronunciation.SendFrameReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6826);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls sendPronuFrame, while the Async form calls sendFrame. Keep both in step
        // when the frame request changes.
        return getApi().sendPronuFrame(req);
    }

    public static void streamPronuReleaseAudioAsync(PB_Pronunciation.ReleaseAudioReq req, RpcCallback<PB_Pronunciation.ReleaseAudioResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6801).isSupported) {
            return;
        }
        getApi().releaseAudio(req,callback);
    }

    public static Observable<PB_Pronunciation.ReleaseAudioResp> streamPronuReleaseAudioRxJava(PB_Pronunciation.ReleaseAudioReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7446);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls releasePronunciationAudio, while the Async form calls releaseAudio.
        // They are two distinct API methods.
        return getApi().releasePronunciationAudio(req);
    }

    public static void streamPronuGetResultAsync(PB_Pronunciation.GetResultReq req, RpcCallback<PB_Pronunciation.GetResultResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7623).isSupported) {
            return;
        }
        getApi().getStreamPronuResult(req,callback);
    }

    public static Observable<PB_Pronunciation.GetResultResp> streamPronuGetResultRxJava(PB_Pronunciation.GetResultReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7455);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getPronunciationResult, while the Async form calls getStreamPronuResult.
        // They are two distinct API methods.
        return getApi().getPronunciationResult(req);
    }

    public static void studyRoomSendMessageAsync(PB_STUDY_ROOM.SendMessageReq req, RpcCallback<PB_STUDY_ROOM.SendMessageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7435).isSupported) {
            return;
        }
        getApi().sendMessage(req,callback);
    }

    public static Observable<PB_STUDY_ROOM.SendMessageResp> studyRoomSendMessageRxJava(PB_STUDY_ROOM.SendMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7054);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call sendMessage. The name has no studyRoom prefix, but the request type is
        // still PB_STUDY_ROOM.SendMessageReq.
        return getApi().sendMessage(req);
    }

    public static void studyRoomSendPopupMessageAsync(PB_STUDY_ROOM.PushPopupReq req, RpcCallback<PB_STUDY_ROOM.PushPopupResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7274).isSupported) {
            return;
        }
        getApi().pushPopup(req,callback);
    }

    public static Observable<PB_STUDY_ROOM.PushPopupResp> studyRoomSendPopupMessageRxJava(PB_STUDY_ROOM.PushPopupReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6837);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call pushPopup. The request is PB_STUDY_ROOM.PushPopupReq,
        // not a PB_Popup_message type, so it is not interchangeable with sendPopupMessage.
        return getApi().pushPopup(req);
    }

    public static void startActivityFlowAsync(PB_Activity_Flow.StartActivityFlowReq req, RpcCallback<PB_Activity_Flow.StartActivityFlowResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6754).isSupported) {
            return;
        }
        getApi().startActivityFlow(req,callback);
    }

    public static Observable<PB_Activity_Flow.StartActivityFlowResp> startActivityFlowRxJava(PB_Activity_Flow.StartActivityFlowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7598);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().startActivityFlow(req);
    }

    public static void sendPopupMessageAsync(PB_Popup_message.SendPopupMessageReq req, RpcCallback<PB_Popup_message.SendPopupMessageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7425).isSupported) {
            return;
        }
        getApi().sendPopupMessage(req,callback);
    }

    public static Observable<PB_Popup_message.SendPopupMessageResp> sendPopupMessageRxJava(PB_Popup_message.SendPopupMessageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7048);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This goes to getApi().sendPopupMessage with a PB_Popup_message request. It is a
        // different call from the study-room popup above, which takes PB_STUDY_ROOM.PushPopupReq.
        return getApi().sendPopupMessage(req);
    }

    /**
     * In this class the call exists only as an Observable. A caller that works with an RpcCallback
     * has to subscribe to this instead.
     */
    public static Observable<PB_Assignment.SendAssignmentInformResp> sendAssignmentInformRxJava(PB_Assignment.SendAssignmentInformReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7537);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendAssignmentInform(req);
    }

    public static void sendBackHomeworkAsync(PB_Homework.SendBackHomeworkReq req, RpcCallback<PB_Homework.SendBackHomeworkResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7094).isSupported) {
            return;
        }
        getApi().sendBackHomework(req,callback);
    }

    public static Observable<PB_Homework.SendBackHomeworkResp> sendBackHomeworkRxJava(PB_Homework.SendBackHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7570);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendBackHomework(req);
    }

    public static void shareDailyWordAsync(PB_Activity.ShareDailyWordReq req, RpcCallback<PB_Activity.ShareDailyWordResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7349).isSupported) {
            return;
        }
        getApi().shareDailyWord(req,callback);
    }

    public static Observable<PB_Activity.ShareDailyWordResp> shareDailyWordRxJava(PB_Activity.ShareDailyWordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6579);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().shareDailyWord(req);
    }

    /**
     * The request type is PB_Quest.SetAuthorizeSettingRep, not ...Req, and it is used here as
     * declared. The response type is SetAuthorizeSettingResp.
     */
    public static void setAuthorizeSettingAsync(PB_Quest.SetAuthorizeSettingRep req, RpcCallback<PB_Quest.SetAuthorizeSettingResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7043).isSupported) {
            return;
        }
        getApi().setAuthorizeSetting(req,callback);
    }

    public static Observable<PB_Quest.SetAuthorizeSettingResp> setAuthorizeSettingRxJava(PB_Quest.SetAuthorizeSettingRep req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7434);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().setAuthorizeSetting(req);
    }

    public static void setTermInfoAsync(PB_LightLesson.SetTermReq req, RpcCallback<PB_LightLesson.SetTermResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6982).isSupported) {
            return;
        }
        getApi().setTermInfo(req,callback);
    }

    public static Observable<PB_LightLesson.SetTermResp> setTermInfoRxJava(PB_LightLesson.SetTermReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7437);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().setTermInfo(req);
    }

    public static void statMessageReadInfoAsync(PB_Message.StatMessageReadInfoReq req, RpcCallback<PB_Message.StatMessageReadInfoResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6900).isSupported) {
            return;
        }
        getApi().statMessageReadInfo(req,callback);
    }

    public static Observable<PB_Message.StatMessageReadInfoResp> statMessageReadInfoRxJava(PB_Message.StatMessageReadInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7139);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().statMessageReadInfo(req);
    }

    public static void sendNotifyToStudentAsync(PB_USER_GUIDE.SendNotifyToStudentReq req, RpcCallback<PB_USER_GUIDE.SendNotifyToStudentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6726).isSupported) {
            return;
        }
        getApi().sendNotifyToStudent(req,callback);
    }

    public static Observable<PB_USER_GUIDE.SendNotifyToStudentResp> sendNotifyToStudentRxJava(PB_USER_GUIDE.SendNotifyToStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6875);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendNotifyToStudent(req);
    }

    public static void sendNotifyToParentAsync(PB_USER_GUIDE.SendNotifyToParentReq req, RpcCallback<PB_USER_GUIDE.SendNotifyToParentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7419).isSupported) {
            return;
        }
        getApi().sendNotifyToParent(req,callback);
    }

    public static Observable<PB_USER_GUIDE.SendNotifyToParentResp> sendNotifyToParentRxJava(PB_USER_GUIDE.SendNotifyToParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6932);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendNotifyToParent(req);
    }

    public static void studentExerciseTaskStatusAsync(PB_Homework.StudentExerciseTaskStatusReq req, RpcCallback<PB_Homework.StudentExerciseTaskStatusResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6543).isSupported) {
            return;
        }
        getApi().getStudentExerciseTaskStatus(req,callback);
    }

    public static Observable<PB_Homework.StudentExerciseTaskStatusResp> studentExerciseTaskStatusRxJava(PB_Homework.StudentExerciseTaskStatusReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7411);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getStudentExerciseTaskStatus(req);
    }

    public static void submitAnswerStudentAsync(PB_Organization.SubmitAnswerStudentReq req, RpcCallback<PB_Organization.SubmitAnswerStudentResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6611).isSupported) {
            return;
        }
        getApi().submitAnswerStudent(req,callback);
    }

    public static Observable<PB_Organization.SubmitAnswerStudentResp> submitAnswerStudentRxJava(PB_Organization.SubmitAnswerStudentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7102);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().submitAnswerStudent(req);
    }

    public static void skillHomePageAsync(PB_Skill.HomePageReq req, RpcCallback<PB_Skill.HomePageResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6725).isSupported) {
            return;
        }
        getApi().getHomePage(req,callback);
    }

    public static Observable<PB_Skill.HomePageResp> skillHomePageRxJava(PB_Skill.HomePageReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6643);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // This form calls getSkillHomePage, while the Async form calls getHomePage.
        return getApi().getSkillHomePage(req);
    }

    public static void sendUserRelationInviteAsync(PB_Auth.SendUserRelationInviteReq req, RpcCallback<PB_Auth.SendUserRelationInviteResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7350).isSupported) {
            return;
        }
        getApi().sendUserRelationInvite(req,callback);
    }

    public static Observable<PB_Auth.SendUserRelationInviteResp> sendUserRelationInviteRxJava(PB_Auth.SendUserRelationInviteReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7314);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().sendUserRelationInvite(req);
    }

    public static void streamAsync(PB_Feed.StreamReq req, RpcCallback<PB_Feed.StreamResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7457).isSupported) {
            return;
        }
        getApi().getFeedStream(req,callback);
    }

    public static Observable<PB_Feed.StreamResp> streamRxJava(PB_Feed.StreamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6548);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call getFeedStream with PB_Feed.StreamReq.
        return getApi().getFeedStream(req);
    }

    public static void stuJoinTeamAsync(PB_TEAM.StuJoinTeamReq req, RpcCallback<PB_TEAM.StuJoinTeamResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7428).isSupported) {
            return;
        }
        getApi().stuJoinTeam(req,callback);
    }

    public static Observable<PB_TEAM.StuJoinTeamResp> stuJoinTeamRxJava(PB_TEAM.StuJoinTeamReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6998);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().stuJoinTeam(req);
    }

    public static void showBookRequestCashAsync(PB_BookRequest.ShowBookRequestCashReq req, RpcCallback<PB_BookRequest.ShowBookRequestCashResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7543).isSupported) {
            return;
        }
        getApi().showBookRequestCash(req,callback);
    }

    public static Observable<PB_BookRequest.ShowBookRequestCashResp> showBookRequestCashRxJava(PB_BookRequest.ShowBookRequestCashReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7087);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call showBookRequestCash on getApi(). Apart from the PatchProxy constants,
        // the only difference is the callback argument.
        return getApi().showBookRequestCash(req);
    }

    public static void shareActivityUgcItemAsync(PB_course.ShareActivityUgcItemReq req, RpcCallback<PB_course.ShareActivityUgcItemResp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6936).isSupported) {
            return;
        }
        getApi().shareActivityUgcItem(req,callback);
    }

    public static Observable<PB_course.ShareActivityUgcItemResp> shareActivityUgcItemRxJava(PB_course.ShareActivityUgcItemReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7319);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().shareActivityUgcItem(req);
    }

    public static void shareH5Async(PB_H5.ShareH5Req req, RpcCallback<PB_H5.ShareH5Resp> callback){
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6647).isSupported) {
            return;
        }
        getApi().shareH5(req,callback);
    }

    public static Observable<PB_H5.ShareH5Resp> shareH5RxJava(PB_H5.ShareH5Req req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6851);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both forms call shareH5. The RxJava result is returned straight from getApi() unless a
        // patch has supplied one.
        return getApi().shareH5(req);
    }

    public static void submitAssignmentTaskAsync(PB_Assignment.SubmitAssignmentTaskReq req,
            RpcCallback<PB_Assignment.SubmitAssignmentTaskResp> cb) {
        // The arguments go in parameter order, and the constant is different in every method of this
        // class. When isSupported is true the method returns before getApi() runs, so this method
        // never passes a response or an error to cb itself.
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7599).isSupported)
            return;
        // The outcome of the call reaches the caller only through cb; this method returns nothing.
        getApi().submitAssignmentTask(req, cb);
    }

    public static Observable<PB_Assignment.SubmitAssignmentTaskResp> submitAssignmentTaskRxJava(
            PB_Assignment.SubmitAssignmentTaskReq req) {
        // Only req is passed because this form has no callback. Its constant is also distinct from the
        // one used by the matching Async form.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6965);
        // The proxy result is cast to a raw Observable, so its element type is not checked here. A
        // non-Observable result throws ClassCastException at this cast, and a null result is returned
        // as null.
        if (proxy.isSupported)
            return (Observable)proxy.result;
        // The API's Observable is returned as it is, with no scheduler, retry or error mapping added
        // in this method.
        return getApi().submitAssignmentTask(req);
    }

    public static void submitCorrectionUserTaskAsync(PB_Dictation.SubmitCorrectionUserTaskReq req,
            RpcCallback<PB_Dictation.SubmitCorrectionUserTaskResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7427).isSupported)
            return;
        getApi().submitCorrectionUserTask(req, cb);
    }

    public static Observable<PB_Dictation.SubmitCorrectionUserTaskResp> submitCorrectionUserTaskRxJava(
            PB_Dictation.SubmitCorrectionUserTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7465);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitCorrectionUserTask(req);
    }

    public static void submitDailyWordAsync(PB_Activity.SubmitDailyWordReq req,
            RpcCallback<PB_Activity.SubmitDailyWordResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6534).isSupported)
            return;
        getApi().submitDailyWord(req, cb);
    }

    public static Observable<PB_Activity.SubmitDailyWordResp> submitDailyWordRxJava(
            PB_Activity.SubmitDailyWordReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7029);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitDailyWord(req);
    }

    public static void submitDictationTaskAsync(PB_Dictation.SubmitDictationTaskReq req,
            RpcCallback<PB_Dictation.SubmitDictationTaskResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7081).isSupported)
            return;
        getApi().submitDictationTask(req, cb);
    }

    public static Observable<PB_Dictation.SubmitDictationTaskResp> submitDictationTaskRxJava(
            PB_Dictation.SubmitDictationTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6599);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitDictationTask(req);
    }

    public static void submitErrorReportAsync(PB_Homework.SubmitErrorReportReq req,
            RpcCallback<PB_Homework.SubmitErrorReportResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6659).isSupported)
            return;
        getApi().submitErrorReport(req, cb);
    }

    public static Observable<PB_Homework.SubmitErrorReportResp> submitErrorReportRxJava(
            PB_Homework.SubmitErrorReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6822);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitErrorReport(req);
    }

    public static void submitEvaluationAsync(PB_Assignment.SubmitEvaluationReq req,
            RpcCallback<PB_Assignment.SubmitEvaluationResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7128).isSupported)
            return;
        getApi().submitEvaluation(req, cb);
    }

    public static Observable<PB_Assignment.SubmitEvaluationResp> submitEvaluationRxJava(
            PB_Assignment.SubmitEvaluationReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7271);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitEvaluation(req);
    }

    public static void submitHomeworkAsync(PB_Homework.SubmitHomeworkReq req,
            RpcCallback<PB_Homework.SubmitHomeworkResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7185).isSupported)
            return;
        getApi().submitHomework(req, cb);
    }

    public static Observable<PB_Homework.SubmitHomeworkResp> submitHomeworkRxJava(
            PB_Homework.SubmitHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7210);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitHomework(req);
    }

    /**
     * Takes the same SubmitHomeworkReq as submitHomeworkAsync but expects SubmitHomeworkV2Resp.
     * Switching between the two changes only the response handling, not how the request is built.
     */
    public static void submitHomeworkV2Async(PB_Homework.SubmitHomeworkReq req,
            RpcCallback<PB_Homework.SubmitHomeworkV2Resp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7485).isSupported)
            return;
        getApi().submitHomeworkV2(req, cb);
    }

    /**
     * Same request type as submitHomeworkRxJava; only the response type and the API method differ.
     */
    public static Observable<PB_Homework.SubmitHomeworkV2Resp> submitHomeworkV2RxJava(
            PB_Homework.SubmitHomeworkReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6857);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitHomeworkV2(req);
    }

    public static void submitManualCorrectionAsync(PB_Homework.SubmitManualCorrectionReq req,
            RpcCallback<PB_Homework.SubmitManualCorrectionResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6584).isSupported)
            return;
        getApi().submitManualCorrection(req, cb);
    }

    public static Observable<PB_Homework.SubmitManualCorrectionResp> submitManualCorrectionRxJava(
            PB_Homework.SubmitManualCorrectionReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6576);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitManualCorrection(req);
    }

    public static void submitManualCorrectionInfoAsync(PB_Homework.SubmitManualCorrectionInfoReq req,
            RpcCallback<PB_Homework.SubmitManualCorrectionInfoResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7548).isSupported)
            return;
        getApi().submitManualCorrectionInfo(req, cb);
    }

    public static Observable<PB_Homework.SubmitManualCorrectionInfoResp> submitManualCorrectionInfoRxJava(
            PB_Homework.SubmitManualCorrectionInfoReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7352);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitManualCorrectionInfo(req);
    }

    public static void submitMediaRecordResourceAsync(PB_MediaHomework.SubmitMediaRecordResourceReq req,
            RpcCallback<PB_MediaHomework.SubmitMediaRecordResourceResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7148).isSupported)
            return;
        getApi().submitMediaRecordResource(req, cb);
    }

    public static Observable<PB_MediaHomework.SubmitMediaRecordResourceResp> submitMediaRecordResourceRxJava(
            PB_MediaHomework.SubmitMediaRecordResourceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6907);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitMediaRecordResource(req);
    }

    public static void submitOrgClassAsync(PB_Organization.SubmitOrgClassReq req,
            RpcCallback<PB_Organization.SubmitOrgClassResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7481).isSupported)
            return;
        getApi().submitOrgClass(req, cb);
    }

    public static Observable<PB_Organization.SubmitOrgClassResp> submitOrgClassRxJava(
            PB_Organization.SubmitOrgClassReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6507);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitOrgClass(req);
    }

    public static void submitOrgOperatorAsync(PB_Organization.SubmitOrgOperatorReq req,
            RpcCallback<PB_Organization.SubmitOrgOperatorResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6905).isSupported)
            return;
        getApi().submitOrgOperator(req, cb);
    }

    public static Observable<PB_Organization.SubmitOrgOperatorResp> submitOrgOperatorRxJava(
            PB_Organization.SubmitOrgOperatorReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7278);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitOrgOperator(req);
    }

    public static void submitOrgStudentAsync(PB_Organization.SubmitOrgStudentReq req,
            RpcCallback<PB_Organization.SubmitOrgStudentResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6646).isSupported)
            return;
        getApi().submitOrgStudent(req, cb);
    }

    public static Observable<PB_Organization.SubmitOrgStudentResp> submitOrgStudentRxJava(
            PB_Organization.SubmitOrgStudentReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6766);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitOrgStudent(req);
    }

    public static void submitOrgTeacherAsync(PB_Organization.SubmitOrgTeacherReq req,
            RpcCallback<PB_Organization.SubmitOrgTeacherResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7158).isSupported)
            return;
        getApi().submitOrgTeacher(req, cb);
    }

    public static Observable<PB_Organization.SubmitOrgTeacherResp> submitOrgTeacherRxJava(
            PB_Organization.SubmitOrgTeacherReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6816);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitOrgTeacher(req);
    }

    public static void submitPageSearchRecordResourceAsync(PB_Homework.SubmitPageSearchRecordResourceReq req,
            RpcCallback<PB_Homework.SubmitPageSearchRecordResourceResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7238).isSupported)
            return;
        getApi().submitPageSearchRecordResource(req, cb);
    }

    public static Observable<PB_Homework.SubmitPageSearchRecordResourceResp> submitPageSearchRecordResourceRxJava(
            PB_Homework.SubmitPageSearchRecordResourceReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6767);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitPageSearchRecordResource(req);
    }

    /**
     * The two forms of this call reach differently named API methods: submitStar here and
     * submitPronuStar in the RxJava form. A change to one API method does not carry over to the
     * other form.
     */
    public static void submitPronunciationStarAsync(PB_Pronunciation.SubmitStarReq req,
            RpcCallback<PB_Pronunciation.SubmitStarResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7163).isSupported)
            return;
        getApi().submitStar(req, cb);
    }

    public static Observable<PB_Pronunciation.SubmitStarResp> submitPronunciationStarRxJava(
            PB_Pronunciation.SubmitStarReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7199);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        // This is submitPronuStar, not the submitStar used by submitPronunciationStarAsync.
        return getApi().submitPronuStar(req);
    }

    public static void submitReadingAsync(PB_READING.SubmitReadingReq req,
            RpcCallback<PB_READING.SubmitReadingResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7122).isSupported)
            return;
        getApi().submitReading(req, cb);
    }

    public static Observable<PB_READING.SubmitReadingResp> submitReadingRxJava(
            PB_READING.SubmitReadingReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7594);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitReading(req);
    }

    public static void submitSearchItemAsync(PB_Item.SubmitItemSearchReq req,
            RpcCallback<PB_Item.SubmitItemSearchResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6768).isSupported)
            return;
        getApi().submitItemSearch(req, cb);
    }

    public static Observable<PB_Item.SubmitItemSearchResp> submitSearchItemRxJava(
            PB_Item.SubmitItemSearchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6503);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitItemSearch(req);
    }

    /**
     * Pairs the first-version request SubmitItemSearchReq with the V2 response. The V3 methods below
     * switch to SubmitItemSearchV2Req but keep the same SubmitItemSearchV2Resp.
     */
    public static void submitSearchItemV2Async(PB_Item.SubmitItemSearchReq req,
            RpcCallback<PB_Item.SubmitItemSearchV2Resp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6823).isSupported)
            return;
        getApi().submitItemSearchV2(req, cb);
    }

    public static Observable<PB_Item.SubmitItemSearchV2Resp> submitSearchItemV2RxJava(
            PB_Item.SubmitItemSearchReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6736);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitItemSearchV2(req);
    }

    /**
     * V3 takes SubmitItemSearchV2Req and returns SubmitItemSearchV2Resp. There is no V3 request or
     * response type, so the request version and the method version do not match.
     */
    public static void submitSearchItemV3Async(PB_Item.SubmitItemSearchV2Req req,
            RpcCallback<PB_Item.SubmitItemSearchV2Resp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7416).isSupported)
            return;
        getApi().submitItemSearchV2(req, cb);
    }

    public static Observable<PB_Item.SubmitItemSearchV2Resp> submitSearchItemV3RxJava(
            PB_Item.SubmitItemSearchV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6650);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitItemSearchV2(req);
    }

    public static void submitTutorReportAsync(PB_STUDY_ROOM.SubmitTutorReportReq req,
            RpcCallback<PB_STUDY_ROOM.SubmitTutorReportResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7545).isSupported)
            return;
        getApi().submitTutorReport(req, cb);
    }

    public static Observable<PB_STUDY_ROOM.SubmitTutorReportResp> submitTutorReportRxJava(
            PB_STUDY_ROOM.SubmitTutorReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6671);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitTutorReport(req);
    }

    public static void submitTutorStudentAsync(PB_Organization.SubmitTutorStudentReq req,
            RpcCallback<PB_Organization.SubmitTutorStudentResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7383).isSupported)
            return;
        getApi().submitTutorStudent(req, cb);
    }

    public static Observable<PB_Organization.SubmitTutorStudentResp> submitTutorStudentRxJava(
            PB_Organization.SubmitTutorStudentReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 6877);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitTutorStudent(req);
    }

    public static void submitUserBookReportAsync(PB_Homework.SubmitUserBookReportReq req,
            RpcCallback<PB_Homework.SubmitUserBookReportResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6947).isSupported)
            return;
        getApi().submitUserBookReport(req, cb);
    }

    public static Observable<PB_Homework.SubmitUserBookReportResp> submitUserBookReportRxJava(
            PB_Homework.SubmitUserBookReportReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7476);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitUserBookReport(req);
    }

    public static void submitUserTaskDictationAsync(PB_Dictation.SubmitUserTaskDictationReq req,
            RpcCallback<PB_Dictation.SubmitUserTaskDictationResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7589).isSupported)
            return;
        getApi().submitUserTaskDictation(req, cb);
    }

    public static Observable<PB_Dictation.SubmitUserTaskDictationResp> submitUserTaskDictationRxJava(
            PB_Dictation.SubmitUserTaskDictationReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7602);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitUserTaskDictation(req);
    }

    public static void submitWrongItemAsync(PB_Item.SubmitWrongItemReq req,
            RpcCallback<PB_Item.SubmitWrongItemResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 6803).isSupported)
            return;
        getApi().submitWrongItem(req, cb);
    }

    public static Observable<PB_Item.SubmitWrongItemResp> submitWrongItemRxJava(
            PB_Item.SubmitWrongItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7540);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitWrongItem(req);
    }

    public static void submitWrongItemV2Async(PB_Item.SubmitWrongItemV2Req req,
            RpcCallback<PB_Item.SubmitWrongItemV2Resp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7392).isSupported)
            return;
        getApi().submitWrongItemV2(req, cb);
    }

    public static Observable<PB_Item.SubmitWrongItemV2Resp> submitWrongItemV2RxJava(
            PB_Item.SubmitWrongItemV2Req req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7555);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().submitWrongItemV2(req);
    }

    /**
     * The Async form calls syncAIState, with upper-case AI.
     */
    public static void syncAIStateAsync(PB_AI.SyncAIStateReq req,
            RpcCallback<PB_AI.SyncAIStateResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7489).isSupported)
            return;
        getApi().syncAIState(req, cb);
    }

    public static Observable<PB_AI.SyncAIStateResp> syncAIStateRxJava(PB_AI.SyncAIStateReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { req }, null, changeQuickRedirect, true, 7305);
        if (proxy.isSupported)
            return (Observable)proxy.result;
        return getApi().syncAIState(req);
    }

    /**
     * This call has only an Async form; no RxJava form exists in this class. The public name
     * tabBannerAds does not match the API method it forwards to, getBannerAds2.
     */
    public static void tabBannerAdsAsync(PB_Ops.GetBannerAdsReq req,
            RpcCallback<PB_Ops.GetBannerAdsResp> cb) {
        if (PatchProxy.proxy(new Object[] { req, cb }, null, changeQuickRedirect, true, 7072).isSupported)
            return;
        // The request and response types are the plain GetBannerAds ones, even though the API method
        // carries the 2 suffix.
        getApi().getBannerAds2(req, cb);
    }

    /**
     * Callback form. It returns nothing, so the response reaches the caller only through callback.
     * It takes the same TapRead request and response types as tapRead but calls takePicRead, so
     * choosing the wrong one of the two still compiles. When the proxy reports the call as
     * supported, this method returns before getApi() is reached and never hands callback to the
     * API itself.
     */
    public static void takePicReadAsync(PB_Vision.TapReadReq req, RpcCallback<PB_Vision.TapReadResp> callback) {
        // The array holds the arguments in parameter order, req then callback, so a patch sees
        // them in that order. The trailing integer is different for every wrapper in this class. A
        // copied wrapper that keeps its source's integer would make two methods share one value.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7575).isSupported) {
            return;
        }
        // Reached only when the patch did not take the call. getApi() is called here each time,
        // not held in a field of this class.
        getApi().takePicRead(req, callback);
    }

    /**
     * Reactive form. The Observable comes either from the patch or from the API, never from both.
     */
    public static Observable<PB_Vision.TapReadResp> takePicReadRxJava(PB_Vision.TapReadReq req) {
        // Same arguments as the callback form minus the callback, with its own integer, different
        // from the one takePicReadAsync uses.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6787);
        if (result.isSupported) {
            // This is an unchecked cast through the raw Observable type. A null patch result
            // passes the cast and is returned as null. A result that is not an Observable throws
            // ClassCastException here. One with the wrong element type fails only when a
            // subscriber reads its items.
            return (Observable) result.result;
        }
        // Reached only when the patch did not take the call. The API's Observable is returned as
        // is, with no operators added here.
        return getApi().tapRead(req);
    }

    /**
     * This pair and every pair below follow the takePicRead pattern. The Async method goes through
     * the proxy, then passes req and callback on. The RxJava method goes through the proxy, then
     * returns the API's Observable. Only the types, the API method and the integer change from
     * pair to pair.
     */
    public static void tapReadAsync(PB_Vision.TapReadReq req, RpcCallback<PB_Vision.TapReadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6799).isSupported) {
            return;
        }
        getApi().tapRead(req, callback);
    }

    /**
     * Same request type as tapReadAsync, with a separate integer, so a patch can replace either
     * form without the other.
     */
    public static Observable<PB_Vision.TapReadResp> tapReadRxJava(PB_Vision.TapReadReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6601);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapRead2(req);
    }

    public static Observable<PB_Ops.GetBannerAdsResp> tabBannerAdsRxJava(PB_Ops.GetBannerAdsReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6866);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getBannerAds2(req);
    }

    /**
     * Separate call from tapRead. It takes a TapReadWordInfoReq, so a tap-read request cannot be
     * passed here by mistake.
     */
    public static void tapReadWordInfoAsync(PB_Vision.TapReadWordInfoReq req, RpcCallback<PB_Vision.TapReadWordInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6644).isSupported) {
            return;
        }
        getApi().tapReadWordInfo(req, callback);
    }

    public static Observable<PB_Vision.TapReadWordInfoResp> tapReadWordInfoRxJava(PB_Vision.TapReadWordInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7247);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapReadWordInfo(req);
    }

    public static void tapReadWordOcrAsync(PB_Vision.TapReadWordOcrReq req, RpcCallback<PB_Vision.TapReadWordOcrResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6570).isSupported) {
            return;
        }
        getApi().tapReadWordOcr(req, callback);
    }

    public static Observable<PB_Vision.TapReadWordOcrResp> tapReadWordOcrRxJava(PB_Vision.TapReadWordOcrReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7030);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tapReadWordOcr(req);
    }

    /**
     * The wrapper is named teacherRegister, but the API method is registerTeacher. Search for that
     * name when tracing the call.
     */
    public static void teacherRegisterAsync(PB_Organization.TeacherRegisterReq req, RpcCallback<PB_Organization.TeacherRegisterResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6969).isSupported) {
            return;
        }
        getApi().registerTeacher(req, callback);
    }

    /**
     * Reactive twin of teacherRegisterAsync, also routed to registerTeacher.
     */
    public static Observable<PB_Organization.TeacherRegisterResp> teacherRegisterRxJava(PB_Organization.TeacherRegisterReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6902);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().registerTeacher(req);
    }

    public static void thirdLoginAsync(PB_Auth.ThirdLoginReq req, RpcCallback<PB_Auth.ThirdLoginResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7498).isSupported) {
            return;
        }
        getApi().thirdPartyLogin(req, callback);
    }

    public static Observable<PB_Auth.ThirdLoginResp> thirdLoginRxJava(PB_Auth.ThirdLoginReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6675);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().thirdLogin(req);
    }

    public static void transferUserRelationAsync(PB_Auth.TransferUserRelationReq req, RpcCallback<PB_Auth.TransferUserRelationResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6551).isSupported) {
            return;
        }
        getApi().transferUserRelation(req, callback);
    }

    public static Observable<PB_Auth.TransferUserRelationResp> transferUserRelationRxJava(PB_Auth.TransferUserRelationReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6733);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().transferUserRelation(req);
    }

    /**
     * Wrappers from here to tutorRoomInfo use PB_STUDY_ROOM types. The PB_STUDY_ROOM import must
     * stay for them to compile.
     */
    public static void tryAskingAnswerAsync(PB_STUDY_ROOM.TryAskingAnswerReq req, RpcCallback<PB_STUDY_ROOM.TryAskingAnswerResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7609).isSupported) {
            return;
        }
        getApi().tryAskingAnswer(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TryAskingAnswerResp> tryAskingAnswerRxJava(PB_STUDY_ROOM.TryAskingAnswerReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7612);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tryAskingAnswer(req);
    }

    public static void tutorAsync(PB_STUDY_ROOM.TutorReq req, RpcCallback<PB_STUDY_ROOM.TutorResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6679).isSupported) {
            return;
        }
        getApi().tutor(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TutorResp> tutorRxJava(PB_STUDY_ROOM.TutorReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7064);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tutor(req);
    }

    public static void tutorPatchAsync(PB_STUDY_ROOM.TutorPatchReq req, RpcCallback<PB_STUDY_ROOM.TutorPatchResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7261).isSupported) {
            return;
        }
        getApi().tutorPatch(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.TutorPatchResp> tutorPatchRxJava(PB_STUDY_ROOM.TutorPatchReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6502);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().tutorPatch(req);
    }

    /**
     * The wrapper is named tutorRoomInfo, but the API method is getTutorRoomInfo.
     */
    public static void tutorRoomInfoAsync(PB_STUDY_ROOM.GetTutorRoomInfoReq req, RpcCallback<PB_STUDY_ROOM.GetTutorRoomInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7279).isSupported) {
            return;
        }
        getApi().getTutorRoomInfo(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.GetTutorRoomInfoResp> tutorRoomInfoRxJava(PB_STUDY_ROOM.GetTutorRoomInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7387);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().getTutorRoomInfo(req);
    }

    /**
     * The wrapper uses a capital B (unBindDevice), while the API method is unbindDevice. Keep that
     * spelling when adding callers.
     */
    public static void unBindDeviceAsync(PB_User.UnBindDeviceReq req, RpcCallback<PB_User.UnBindDeviceResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7377).isSupported) {
            return;
        }
        getApi().unbindDevice(req, callback);
    }

    public static Observable<PB_User.UnBindDeviceResp> unBindDeviceRxJava(PB_User.UnBindDeviceReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6662);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unbindDevice(req);
    }

    /**
     * The wrapper is named unFollow, and the API method is the all-lowercase unfollow.
     */
    public static void unFollowAsync(PB_Follow.UnFollowReq req, RpcCallback<PB_Follow.UnFollowResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6667).isSupported) {
            return;
        }
        getApi().unfollow(req, callback);
    }

    public static Observable<PB_Follow.UnFollowResp> unFollowRxJava(PB_Follow.UnFollowReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6887);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unfollow(req);
    }

    public static void unlockHomeworkCorrectionAsync(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req, RpcCallback<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7077).isSupported) {
            return;
        }
        getApi().unlockHomeworkCorrection(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> unlockHomeworkCorrectionRxJava(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6621);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unlockHomeworkCorrection(req);
    }

    public static void unlockTutorReportAsync(PB_STUDY_ROOM.UnlockTutorReportResp resp, RpcCallback<PB_STUDY_ROOM.UnlockTutorReportResp> callback) {
        if (PatchProxy.proxy(new Object[]{resp, callback}, null, changeQuickRedirect, true, 6613).isSupported) {
            return;
        }
        getApi().unlockTutorReport(resp, callback);
    }

    public static Observable<PB_STUDY_ROOM.UnlockTutorReportResp> unlockTutorReportRxJava(PB_STUDY_ROOM.UnlockTutorReportResp resp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 6618);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().unlockTutorReport(resp);
    }

    public static void updateAssignmentFromParentAsync(PB_Assignment.UpdateAssignmentFromParentReq req, RpcCallback<PB_Assignment.UpdateAssignmentFromParentResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7331).isSupported) {
            return;
        }
        getApi().updateAssignmentFromParent(req, callback);
    }

    public static Observable<PB_Assignment.UpdateAssignmentFromParentResp> updateAssignmentFromParentRxJava(PB_Assignment.UpdateAssignmentFromParentReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6532);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateAssignmentFromParent(req);
    }

    public static void updateAssignmentTaskTemplateAsync(PB_Assignment.UpdateAssignmentTaskTemplateReq req, RpcCallback<PB_Assignment.UpdateAssignmentTaskTemplateResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6898).isSupported) {
            return;
        }
        getApi().updateAssignmentTaskTemplate(req, callback);
    }

    public static Observable<PB_Assignment.UpdateAssignmentTaskTemplateResp> updateAssignmentTaskTemplateRxJava(PB_Assignment.UpdateAssignmentTaskTemplateReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7584);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateAssignmentTaskTemplate(req);
    }

    /**
     * The wrapper is named updateConfigControl, while the API method is the shorter updateConfig.
     */
    public static void updateConfigControlAsync(PB_ConfigControl.UpdateConfigReq req, RpcCallback<PB_ConfigControl.UpdateConfigResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6869).isSupported) {
            return;
        }
        getApi().updateConfig(req, callback);
    }

    /**
     * Reactive twin of updateConfigControlAsync, also routed to updateConfig.
     */
    public static Observable<PB_ConfigControl.UpdateConfigResp> updateConfigControlRxJava(PB_ConfigControl.UpdateConfigReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6581);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateConfig(req);
    }

    public static void updateDeviceSettingAsync(PB_User.UpdateDeviceSettingReq req, RpcCallback<PB_User.UpdateDeviceSettingResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6549).isSupported) {
            return;
        }
        getApi().updateDeviceSetting(req, callback);
    }

    public static Observable<PB_User.UpdateDeviceSettingResp> updateDeviceSettingRxJava(PB_User.UpdateDeviceSettingReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7239);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateDeviceSetting(req);
    }

    public static void updateGuideRecordAsync(PB_Guide.UpdateGuideRecordReq req, RpcCallback<PB_Guide.UpdateGuideRecordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7193).isSupported) {
            return;
        }
        getApi().updateGuideRecord(req, callback);
    }

    public static Observable<PB_Guide.UpdateGuideRecordResp> updateGuideRecordRxJava(PB_Guide.UpdateGuideRecordReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7232);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateGuideRecord(req);
    }

    public static void updateGuideTaskAsync(PB_Guide.UpdateGuideTaskReq req, RpcCallback<PB_Guide.UpdateGuideTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6698).isSupported) {
            return;
        }
        getApi().updateGuideTask(req, callback);
    }

    public static Observable<PB_Guide.UpdateGuideTaskResp> updateGuideTaskRxJava(PB_Guide.UpdateGuideTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6714);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateGuideTask(req);
    }

    public static void updateMediaHomeworkAsync(PB_MediaHomework.UpdateMediaHomeworkReq req, RpcCallback<PB_MediaHomework.UpdateMediaHomeworkResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6544).isSupported) {
            return;
        }
        getApi().updateMediaHomework(req, callback);
    }

    public static Observable<PB_MediaHomework.UpdateMediaHomeworkResp> updateMediaHomeworkRxJava(PB_MediaHomework.UpdateMediaHomeworkReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7051);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateMediaHomework(req);
    }

    public static void updateNewUserGuideTaskAsync(PB_Guide.UpdateNewUserGuideTaskReq req, RpcCallback<PB_Guide.UpdateNewUserGuideTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7370).isSupported) {
            return;
        }
        getApi().updateNewUserGuideTask(req, callback);
    }

    public static Observable<PB_Guide.UpdateNewUserGuideTaskResp> updateNewUserGuideTaskRxJava(PB_Guide.UpdateNewUserGuideTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6854);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateNewUserGuideTask(req);
    }

    /**
     * Callback form for school info, routed to updateSchoolInfo.
     */
    public static void updateSchoolInfoAsync(PB_User.UpdateSchoolInfoReq req, RpcCallback<PB_User.UpdateSchoolInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6681).isSupported) {
            return;
        }
        getApi().updateSchoolInfo(req, callback);
    }

    public static Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfoRxJava(PB_User.UpdateSchoolInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7430);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateSchoolInfo(req);
    }

    /**
     * Takes the same request and response types as updateSchoolInfoAsync but is routed to
     * updateSchoolInfo2. Swapping the two wrappers still compiles, so pick by API method, not by
     * type.
     */
    public static void updateSchoolInfoWebAsync(PB_User.UpdateSchoolInfoReq req, RpcCallback<PB_User.UpdateSchoolInfoResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6505).isSupported) {
            return;
        }
        getApi().updateSchoolInfo2(req, callback);
    }

    /**
     * Reactive twin of updateSchoolInfoWebAsync, also routed to updateSchoolInfo2. Its integer is
     * separate from the one used by updateSchoolInfoRxJava.
     */
    public static Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfoWebRxJava(PB_User.UpdateSchoolInfoReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7423);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateSchoolInfo2(req);
    }

    /**
     * Uses PB_Homework types. Only this pair needs that import.
     */
    public static void updateStudentExerciseAsync(PB_Homework.UpdateStudentExerciseReq req, RpcCallback<PB_Homework.UpdateStudentExerciseResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6827).isSupported) {
            return;
        }
        getApi().updateStudentExercise(req, callback);
    }

    public static Observable<PB_Homework.UpdateStudentExerciseResp> updateStudentExerciseRxJava(PB_Homework.UpdateStudentExerciseReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6677);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateStudentExercise(req);
    }

    public static void updateTaskAsync(PB_Task.UpdateTaskReq req, RpcCallback<PB_Task.UpdateTaskResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6873).isSupported) {
            return;
        }
        getApi().updateTask(req, callback);
    }

    public static Observable<PB_Task.UpdateTaskResp> updateTaskRxJava(PB_Task.UpdateTaskReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7111);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateTask(req);
    }

    /**
     * Uses PB_Calendar types. Only this pair needs that import.
     */
    public static void updateUserCalendarAsync(PB_Calendar.UpdateUserCalendarReq req, RpcCallback<PB_Calendar.UpdateUserCalendarResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6929).isSupported) {
            return;
        }
        getApi().updateUserCalendar(req, callback);
    }

    /**
     * Last wrapper in the class. A new pair needs its own pair of integers, different from every
     * integer already used here.
     */
    public static Observable<PB_Calendar.UpdateUserCalendarResp> updateUserCalendarRxJava(PB_Calendar.UpdateUserCalendarReq req) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6838);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return getApi().updateUserCalendar(req);
    }

    public static Observable<PB_Startup.HomePageRefreshResp> homePageRefreshRxJava(PB_Startup.HomePageRefreshReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99101);
        return proxy.isSupported ? (Observable) proxy.result : getApi().homePageRefresh(req);
    }

    public static Observable<PB_Startup.LoadSkuFeedResp> loadSkuFeedRxJava(PB_Startup.LoadSkuFeedReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99102);
        return proxy.isSupported ? (Observable) proxy.result : getApi().loadSkuFeed(req);
    }

    public static Observable<PB_Startup.ReportSkuExposureResp> reportSkuExposureRxJava(PB_Startup.ReportSkuExposureReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99103);
        return proxy.isSupported ? (Observable) proxy.result : getApi().reportSkuExposure(req);
    }

    public static Observable<PB_Ehp_Home.ScanStudyTaskCardResp> scanStudyTaskCardRxJava(PB_Ehp_Home.ScanStudyTaskCardReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99105);
        return proxy.isSupported ? (Observable) proxy.result : getApi().scanStudyTaskCard(req);
    }

    public static Observable<PB_Ehp_Study_Task.UnpublishStudyTaskResp> unpublishStudyTaskRxJava(PB_Ehp_Study_Task.UnpublishStudyTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99106);
        return proxy.isSupported ? (Observable) proxy.result : getApi().unpublishStudyTask(req);
    }

    public static Observable<PB_Ehp_Study_Task.DeleteStudyTaskItemResp> deleteStudyTaskItemRxJava(PB_Ehp_Study_Task.DeleteStudyTaskItemReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99107);
        return proxy.isSupported ? (Observable) proxy.result : getApi().deleteStudyTaskItem(req);
    }

    public static Observable<PB_Ehp_Study_Task.UpdateStudyTaskResp> updateStudyTaskRxJava(PB_Ehp_Study_Task.UpdateStudyTaskReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99108);
        return proxy.isSupported ? (Observable) proxy.result : getApi().updateStudyTask(req);
    }

    public static Observable<PB_course.DeleteCourseCalendarResp> deleteCourseCalendarRxJava(PB_course.DeleteCourseCalendarReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99109);
        return proxy.isSupported ? (Observable) proxy.result : getApi().deleteCourseCalendar(req);
    }

    public static Observable<PB_course.UpdateCourseCalendarResp> updateCourseCalendarRxJava(PB_course.UpdateCourseCalendarReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99110);
        return proxy.isSupported ? (Observable) proxy.result : getApi().updateCourseCalendar(req);
    }

    public static Observable<PB_ConfigControl.QueryOnlineResp> queryOnlineRxJava(PB_ConfigControl.QueryOnlineReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99104);
        return proxy.isSupported ? (Observable) proxy.result : getApi().queryOnline(req);
    }

    public static Observable<PB_StudyStat.HomeworkEncourageMetadataResp> getHomeworkEncourageMetadataRxJava(PB_StudyStat.HomeworkEncourageMetadataReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99111);
        return proxy.isSupported ? (Observable) proxy.result : getApi().getHomeworkEncourageMetadata(req);
    }

    public static Observable<PB_StudyStat.ShareBonusResp> shareBonusRxJava(PB_StudyStat.ShareBonusReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99112);
        return proxy.isSupported ? (Observable) proxy.result : getApi().shareBonus(req);
    }

    public static Observable<PB_Ehp_Share.ShareAuditSendResp> shareAuditSendRxJava(PB_Ehp_Share.ShareAuditSendReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 99113);
        return proxy.isSupported ? (Observable) proxy.result : getApi().shareAuditSend(req);
    }

    /**
     * Declares each call as an annotated method. The RPC annotations carry the HTTP verb, the path
     * and the body format, so the Java method name does not have to match the path.
     */
    private interface ServiceApi {
        @RpcOperation(value = "$POST /h_cloud/client/lamp/home_page/refresh")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.HomePageRefreshResp> homePageRefresh(PB_Startup.HomePageRefreshReq req);

        @RpcOperation(value = "$POST /h_cloud/client/lamp/sku_feed")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.LoadSkuFeedResp> loadSkuFeed(PB_Startup.LoadSkuFeedReq req);

        @RpcOperation(value = "$POST /h_cloud/client/lamp/sku_feed/exposure")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Startup.ReportSkuExposureResp> reportSkuExposure(PB_Startup.ReportSkuExposureReq req);

        @RpcOperation(value = "$POST /h_cloud/ehp/home/study_task_card/scan")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Home.ScanStudyTaskCardResp> scanStudyTaskCard(PB_Ehp_Home.ScanStudyTaskCardReq req);

        @RpcOperation(value = "$POST /h_cloud/ehp/study_task/unpublish")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Study_Task.UnpublishStudyTaskResp> unpublishStudyTask(PB_Ehp_Study_Task.UnpublishStudyTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/ehp/study_task/item/delete")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Study_Task.DeleteStudyTaskItemResp> deleteStudyTaskItem(PB_Ehp_Study_Task.DeleteStudyTaskItemReq req);

        @RpcOperation(value = "$POST /h_cloud/ehp/study_task/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Study_Task.UpdateStudyTaskResp> updateStudyTask(PB_Ehp_Study_Task.UpdateStudyTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/client/course/calendar/delete")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_course.DeleteCourseCalendarResp> deleteCourseCalendar(PB_course.DeleteCourseCalendarReq req);

        @RpcOperation(value = "$POST /h_cloud/client/course/calendar/update")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_course.UpdateCourseCalendarResp> updateCourseCalendar(PB_course.UpdateCourseCalendarReq req);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/query_online")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_ConfigControl.QueryOnlineResp> queryOnline(PB_ConfigControl.QueryOnlineReq req);

        @RpcOperation(value = "$POST /h_cloud/client/study_stat/homework/encourage_metadata")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_StudyStat.HomeworkEncourageMetadataResp> getHomeworkEncourageMetadata(PB_StudyStat.HomeworkEncourageMetadataReq req);

        @RpcOperation(value = "$POST /h_cloud/client/study_stat/homework/share_bonus")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_StudyStat.ShareBonusResp> shareBonus(PB_StudyStat.ShareBonusReq req);

        @RpcOperation(value = "$POST /h_cloud/ehp/share/audit/send")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ehp_Share.ShareAuditSendResp> shareAuditSend(PB_Ehp_Share.ShareAuditSendReq req);

        /**
         * Interface fields are implicitly public static final. This one is a constant holding the
         * SerializeType class and is not per-call state.
         */
        Class serializeType = SerializeType.class;

        /**
         * The value reads "$VERB /path". Every operation here uses protobuf (SerializeType.PB) for
         * its request and response, so the Req and Resp types must be the generated PB messages of
         * the same module. Changing the verb or the path changes which server handler receives the
         * call.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/activate_device")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ActivateDeviceResp> activateDevice(PB_Activity.ActivateDeviceReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/buy_gift")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.BuyRedPacketGiftResp> buyRedPacketGift(PB_Activity.BuyRedPacketGiftReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/check_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.CheckRedPacketActivityResp> checkRedPacketActivity(PB_Activity.CheckRedPacketActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/client/activity/confirm_newbie")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ConfirmNewbieActivityResp> confirmNewbieActivity(PB_Activity.ConfirmNewbieActivityReq req);

        /**
         * The method name does not match the path: getActivityRank posts to summer_learn_top.
         * Search by path, not by name, when tracing this call on the server.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/summer_learn_top")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetActivityRankResp> getActivityRank(PB_Activity.GetActivityRankReq req);

        /**
         * One of the few GET operations here, yet it still takes a PB request object. getDailyWord
         * and scanDailyWordDirectory are the GET cases. All other operations shown are POST.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/get_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetDailyWordResp> getDailyWord(PB_Activity.GetDailyWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/get_device_questionnaire")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetDeviceQuestionnaireResp> getDeviceQuestionnaire(PB_Activity.GetDeviceQuestionnaireReq req);

        @RpcOperation(value = "$POST /h_cloud/client/activity/get_newbie")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetNewbieActivityResp> getNewbieActivity(PB_Activity.GetNewbieActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/get_user_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetRedPacketActivityUserInfoResp> getRedPacketActivityUserInfo(PB_Activity.GetRedPacketActivityUserInfoReq req);

        /**
         * This path sits under /web/, while the daily-word calls around it sit under /hardw/. The
         * prefix belongs to the route and must be kept as it is.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/get_shared_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.GetSharedDailyWordResp> getSharedDailyWord(PB_Activity.GetSharedDailyWordReq req);

        @RpcOperation(value = "$GET /h_cloud/hardw/activity/scan_daily_word_directory")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ScanDailyWordDirectoryResp> scanDailyWordDirectory(PB_Activity.ScanDailyWordDirectoryReq req);

        // 每日一词分享事件
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/share_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.ShareDailyWordResp> shareDailyWord(PB_Activity.ShareDailyWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/submit_daily_word")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity.SubmitDailyWordResp> submitDailyWord(PB_Activity.SubmitDailyWordReq req);

        /**
         * joinActivity posts to /web/activity/award. It uses the Activity_Center message types,
         * not the Activity ones imported for the calls above.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/award")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.ActivityJoinResp> joinActivity(PB_Activity_Center.ActivityJoinReq req);

        // 查询活动信息
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/check_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckActivityResp> checkActivity(PB_Activity_Center.CheckActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_item_stat")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckItemStatResp> checkItemStat(PB_Activity_Center.CheckItemStatReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_reward")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.CheckRewardResp> checkReward(PB_Activity_Center.CheckRewardReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/load_activity")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.LoadActivityResp> loadActivity(PB_Activity_Center.LoadActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/web/activity/detail_info")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.LoadNewActivityResp> loadNewActivity(PB_Activity_Center.LoadNewActivityReq req);

        @RpcOperation(value = "$POST /h_cloud/web/activity/push_summer_message")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Center.PushSummerMessageResp> pushSummerMessage(PB_Activity_Center.PushSummerMessageReq req);

        // 完成活动流程
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/complete")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.CompleteActivityResp> completeActivityFlow(PB_Activity_Flow.CompleteActivityReq req);

        // 跳转到下一个活动流程
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/next")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.NextActivityResp> nextActivityFlow(PB_Activity_Flow.NextActivityReq req);

        // 恢复活动流
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/resume")
        @RpcFlag(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Activity_Flow.ResumeActivityFlowResp> resumeActivityFlow(PB_Activity_Flow.ResumeActivityFlowReq req);

        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/start")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Activity_Flow.StartActivityFlowResp> startActivityFlow(PB_Activity_Flow.StartActivityFlowReq req);

        /**
         * The agreement calls sit under the /client/ path prefix, unlike the AI and most
         * assignment calls below, which use /hardw/. Path prefixes are part of the endpoint and
         * cannot be unified without changing where the request goes.
         */
        @RpcOperation(value = "$POST /h_cloud/client/agreement/report")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Agreement.AgreementReportResp> reportAgreement(PB_Agreement.AgreementReportReq req);

        @RpcOperation(value = "$POST /h_cloud/client/agreement/privacy")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Agreement.GetPrivacyAgreementResp> getPrivacyAgreement(PB_Agreement.GetPrivacyAgreementReq req);

        /**
         * Calls typed with PB_AI messages use /hardw/ paths, but not all of them sit under
         * /hardw/ai/. The path is not derivable from the message package.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/ask")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.AskAIResp> askAI(PB_AI.AskAIReq req);

        /**
         * This path has no /ai/ segment, although its messages come from PB_AI.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_dict")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.CheckDictResp> checkDict(PB_AI.CheckDictReq req);

        /**
         * The method name and the path segment differ here (queryWord posts to word_info). Search
         * by path string, not by method name, when matching client calls to server routes.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/word_info")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.QueryWordResp> queryWord(PB_AI.QueryWordReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/ai/sync_state")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_AI.SyncAIStateResp> syncAIState(PB_AI.SyncAIStateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/add")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AddAssignmentTaskTemplateResp> addAssignmentTaskTemplate(PB_Assignment.AddAssignmentTaskTemplateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/counter")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentCounterResp> assignmentCounter(PB_Assignment.AssignmentCounterReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentEstimateResp> assignmentEstimate(PB_Assignment.AssignmentEstimateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/homepage")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.AssignmentHomePageResp> assignmentHomePage(PB_Assignment.AssignmentHomePageReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/confirm")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ConfirmEvaluationResp> confirmEvaluation(PB_Assignment.ConfirmEvaluationReq req);

        /**
         * The "FromParent" calls use plan/calendar/ paths. They are separate endpoints from the
         * plain plan/ ones below, so deleteAssignmentFromParent and deleteAssignmentPlan must not
         * be swapped.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentFromParentResp> deleteAssignmentFromParent(PB_Assignment.DeleteAssignmentFromParentReq req);

        /**
         * Plain plan deletion, distinct from the plan/calendar/delete endpoint above.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentPlanResp> deleteAssignmentPlan(PB_Assignment.DeleteAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentTaskResp> deleteAssignmentTask(PB_Assignment.DeleteAssignmentTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.DeleteAssignmentTaskTemplateResp> deleteAssignmentTaskTemplate(PB_Assignment.DeleteAssignmentTaskTemplateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate/finish_plan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.EstimatePlanEndFinishResp> estimatePlanEndFinish(PB_Assignment.EstimatePlanEndFinishReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/total_day")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GetAssignmentPlanTotalDayResp> getAssignmentPlanTotalDay(PB_Assignment.GetAssignmentPlanTotalDayReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/get")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GetUserDiaryResp> getUserDiary(PB_Assignment.GetUserDiaryReq req);

        /**
         * The method name greetRoommate maps to the room/greeting path, and the messages are named
         * GreetingRoommate.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/greeting")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.GreetingRoommateResp> greetRoommate(PB_Assignment.GreetingRoommateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/join")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.JoinAssignmentRoomResp> joinAssignmentRoom(PB_Assignment.JoinAssignmentRoomReq req);

        /**
         * This endpoint, and the evaluation and habit loads after it, use the /client/ prefix. The
         * neighbouring assignment calls use /hardw/.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadDailyAssignmentResp> loadDailyAssignment(PB_Assignment.LoadDailyAssignmentReq req);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadEvaluationLabelsResp> loadEvaluationLabels(PB_Assignment.LoadEvaluationLabelsReq req);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/habit/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadHabitInfoResp> loadHabitInfo(PB_Assignment.LoadHabitInfoReq req);

        /**
         * Path segment "mload" as it stands; it differs from the /client/ evaluation/load endpoint
         * above.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/mload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadRecentEvaluationsResp> loadRecentEvaluations(PB_Assignment.LoadRecentEvaluationsReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/recent_labels/negative/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadRecentNegativeLabelsResp> loadRecentNegativeLabels(PB_Assignment.LoadRecentNegativeLabelsReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/load")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.LoadUserDiariesResp> loadUserDiaries(PB_Assignment.LoadUserDiariesReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/mark")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.MarkAssignmentPatchResp> markAssignmentPatch(PB_Assignment.MarkAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_mark")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.MarkParentAssignmentPatchResp> markParentAssignmentPatch(PB_Assignment.MarkParentAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/operate_candidate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.OperateAssignmentRoomCandidateResp> operateAssignmentRoomCandidate(PB_Assignment.OperateAssignmentRoomCandidateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.PatchAssignmentResp> patchAssignment(PB_Assignment.PatchAssignmentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/query/assignment/preview")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentPreviewResp> queryAssignmentPreview(PB_Assignment.QueryAssignmentPreviewReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/query")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentRoomResp> queryAssignmentRoom(PB_Assignment.QueryAssignmentRoomReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/mate/query")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.QueryAssignmentRoommateResp> queryAssignmentRoommate(PB_Assignment.QueryAssignmentRoommateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentPatchResp> scanAssignmentPatch(PB_Assignment.ScanAssignmentPatchReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentPlanResp> scanAssignmentPlan(PB_Assignment.ScanAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/scan_candidate")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentRoomCandidateResp> scanAssignmentRoomCandidate(PB_Assignment.ScanAssignmentRoomCandidateReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentTaskResp> scanAssignmentTask(PB_Assignment.ScanAssignmentTaskReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentTaskTemplateResp> scanAssignmentTaskTemplate(PB_Assignment.ScanAssignmentTaskTemplateReq req);

        /**
         * One of the few assignment calls under /client/ rather than /hardw/.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/inform")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SendAssignmentInformResp> sendAssignmentInform(PB_Assignment.SendAssignmentInformReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentFromParentResp> submitAssignmentFromParent(PB_Assignment.SubmitAssignmentFromParentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentPlanResp> submitAssignmentPlan(PB_Assignment.SubmitAssignmentPlanReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitAssignmentTaskResp> submitAssignmentTask(PB_Assignment.SubmitAssignmentTaskReq req);

        /**
         * Evaluation submission goes to /client/, while confirmEvaluation above goes to /hardw/.
         * The two are separate endpoints.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/submit")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.SubmitEvaluationResp> submitEvaluation(PB_Assignment.SubmitEvaluationReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.UpdateAssignmentFromParentResp> updateAssignmentFromParent(PB_Assignment.UpdateAssignmentFromParentReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Assignment.UpdateAssignmentTaskTemplateResp> updateAssignmentTaskTemplate(PB_Assignment.UpdateAssignmentTaskTemplateReq req);

        /**
         * Auth messages are spread across /hardw/, /client/ and /applet/ prefixes. Each method's
         * path must be kept as written rather than grouped by message type.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/collect_data/auth")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.AuthResp> auth(PB_Auth.AuthReq req);

        /**
         * checkDeviceLogin (/client/device/check_login) and deviceCheckLogin (/hardw/check_login)
         * have near-identical names but different paths and message types. Confusing them sends
         * the request to the wrong endpoint.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/check_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.CheckDeviceLoginResp> checkDeviceLogin(PB_Auth.CheckDeviceLoginReq req);

        /**
         * Returns the shared PB_CommResp.BoolResp rather than a dedicated response type. Callers
         * read the generic boolean reply. The same holds for logoutDevice,
         * uploadDeviceLoginStatus, registerDeviceUser, initDeviceLoginStatus and
         * saveDeviceUserInfo.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/choose_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> chooseDeviceLogin(PB_Auth.ChooseDeviceLoginReq req);

        @RpcOperation(value = "$POST /h_cloud/client/auth/common/upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.CommonAuthResp> commonAuth(PB_Auth.CommonAuthReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/delete")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeleteDeviceUserInfoResp> deleteDeviceUserInfo(PB_Auth.DeleteDeviceUserInfoReq req);

        /**
         * Same check-login idea as checkDeviceLogin above, but on the /hardw/ path with its own
         * request and response messages.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeviceCheckLoginResp> deviceCheckLogin(PB_Auth.DeviceCheckLoginReq req);

        /**
         * The method is loginDevice while the messages are named DeviceLogin and the path is just
         * /hardw/login.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.DeviceLoginResp> loginDevice(PB_Auth.DeviceLoginReq req);

        /**
         * Logout has no dedicated response message; it shares BoolResp with the other status-only
         * calls.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/logout")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> logoutDevice(PB_Auth.DeviceLogoutReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/login_upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> uploadDeviceLoginStatus(PB_Auth.DeviceUploadLoginStatusReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/register")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> registerDeviceUser(PB_Auth.DeviceUserRegisterReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_link_qr_code")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetLinkAccountQRCodeResp> getLinkAccountQrCode(PB_Auth.GetLinkAccountQRCodeReq req);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_scan_status")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetLinkAccountScanStatusResp> getLinkAccountScanStatus(PB_Auth.GetLinkAccountScanStatusReq req);

        /**
         * The method name says "List" but the messages are GetRelatedUserInfoReq/Resp, and the
         * path is get_related_user_list.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_related_user_list")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.GetRelatedUserInfoResp> getRelatedUserList(PB_Auth.GetRelatedUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/handle")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.HandleUserRelationInviteResp> handleUserRelationInvite(PB_Auth.HandleUserRelationInviteReq req);

        /**
         * Another BoolResp call. Changing it to a dedicated response type would also require a
         * matching server-side message.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/init_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> initDeviceLoginStatus(PB_Auth.InitDeviceLoginStatusReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/remove")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.RemoveUserRelationResp> removeUserRelation(PB_Auth.RemoveUserRelationReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/save")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> saveDeviceUserInfo(PB_Auth.SaveDeviceUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/scan")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.ScanDeviceUserInfoResp> scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/send")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.SendUserRelationInviteResp> sendUserRelationInvite(PB_Auth.SendUserRelationInviteReq req);

        /**
         * The only endpoint under the /applet/ prefix.
         */
        @RpcOperation(value = "$POST /h_cloud/applet/user/third_login")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.ThirdLoginResp> thirdLogin(PB_Auth.ThirdLoginReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/transfer")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.TransferUserRelationResp> transferUserRelation(PB_Auth.TransferUserRelationReq req);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/update")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Auth.UpdateUserRelationResp> updateUserRelation(PB_Auth.UpdateUserRelationReq req);

        /**
         * All PB_Bonbonteen calls use the /web/bonbonteen/ prefix. Keep new calls of this group
         * under the same prefix unless the server route differs.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/check_can_upload")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.CheckCanUploadResp> checkCanUpload(PB_Bonbonteen.CheckCanUploadReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_cash")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetMyCashResp> getMyCash(PB_Bonbonteen.GetMyCashReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_upload_list")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetMyUploadListResp> getMyUploadList(PB_Bonbonteen.GetMyUploadListReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_public_key")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetPublicKeyResp> getPublicKey(PB_Bonbonteen.GetPublicKeyReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_quest_info")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetQuestInfoResp> getQuestInfo(PB_Bonbonteen.GetQuestInfoReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_shot_quests")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetShotQuestsResp> getShotQuests(PB_Bonbonteen.GetShotQuestsReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_book_detail")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadBookDetailResp> getUploadBookDetail(PB_Bonbonteen.GetUploadBookDetailReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_paper_detail")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadPaperDetailResp> getUploadPaperDetail(PB_Bonbonteen.GetUploadPaperDetailReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_quest")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUploadQuestResp> getUploadQuest(PB_Bonbonteen.GetUploadQuestReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_user_school")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.GetUserSchoolResp> getUserSchool(PB_Bonbonteen.GetUserSchoolReq req);

        /**
         * The method name joinEvent maps to the user_join path segment.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/user_join")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.JoinEventResp> joinEvent(PB_Bonbonteen.JoinEventReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/show_my_all_cash")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.ShowMyAllCashResp> showMyAllCash(PB_Bonbonteen.ShowMyAllCashReq req);

        /**
         * The method name uses "Isbn" while the messages and path use ISBN/isbn. The path string
         * is what reaches the server.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_isbn")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadBookISBNResp> uploadBookIsbn(PB_Bonbonteen.UploadBookISBNReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_page")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadBookPageResp> uploadBookPage(PB_Bonbonteen.UploadBookPageReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_gps")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadGpsResp> uploadGps(PB_Bonbonteen.UploadGpsReq req);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_shot")
        @RpcOption(value = true)
        @RpcSerializer(value = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadShotResp> uploadShot(PB_Bonbonteen.UploadShotReq req);

        /**
         * Paths use three prefixes: /h_cloud/web/, /h_cloud/client/ and /h_cloud/hardw/. The
         * prefix is chosen per endpoint, not per module. Copy each path exactly rather than
         * deriving it from a neighbouring method in the same group.
         */
        @f(a = "$POST /h_cloud/web/bonbonteen/upload_test_paper")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Bonbonteen.UploadTestPaperResp> uploadTestPaper(PB_Bonbonteen.UploadTestPaperReq req);

        /**
         * The path nests one level deeper than its book_request neighbours, as
         * cip_duplicate/check. The method name reads judgeCipDuplicate and the message types read
         * CIPJudgeDuplicate. Keep these three in step when renaming any of them.
         */
        @f(a = "$POST /h_cloud/web/book_request/cip_duplicate/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CIPJudgeDuplicateResp> judgeCipDuplicate(PB_BookRequest.CIPJudgeDuplicateReq req);

        // 根据用户手机查询账号
        @f(a = "$POST /h_cloud/web/book_request/check_user")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CheckByUserPhoneResp> checkByUserPhone(PB_BookRequest.CheckByUserPhoneReq req);

        @f(a = "$POST /h_cloud/web/book_request/confirm")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ConfirmUserSubscriptionResp> confirmUserSubscription(PB_BookRequest.ConfirmUserSubscriptionReq req);

        @f(a = "$POST /h_cloud/web/book_request/subscribe")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CreateUserSubscriptionResp> createUserSubscription(PB_BookRequest.CreateUserSubscriptionReq req);

        // 创建用户上传资料
        @f(a = "$POST /h_cloud/web/book_request/uploads/create")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.CreateUserUploadResp> createUserUpload(PB_BookRequest.CreateUserUploadReq req);

        @f(a = "$POST /h_cloud/web/book_request/earn_cash")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.EarnBookRequestCashResp> earnBookRequestCash(PB_BookRequest.EarnBookRequestCashReq req);

        @f(a = "$POST /h_cloud/web/book_request/filter")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.FilterBookRequestResp> filterBookRequest(PB_BookRequest.FilterBookRequestReq req);

        // 获取书籍资源状态信息
        @f(a = "$POST /h_cloud/web/book_request/availability")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookAvailabilityResp> getBookAvailability(PB_BookRequest.GetBookAvailabilityReq req);

        @f(a = "$POST /h_cloud/web/book_request/isbn")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByISBNResp> getBookInfoByIsbn(PB_BookRequest.GetBookInfoByISBNReq req);

        /**
         * Sits beside getBookInfoByPicture with its own path, real_picture, and its own message
         * types. A request built for one of the two does not type-check against the other.
         */
        @f(a = "$POST /h_cloud/web/book_request/real_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByPictureRealResp> getBookInfoByPictureReal(PB_BookRequest.GetBookInfoByPictureRealReq req);

        @f(a = "$POST /h_cloud/web/book_request/picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookInfoByPictureResp> getBookInfoByPicture(PB_BookRequest.GetBookInfoByPictureReq req);

        @f(a = "$POST /h_cloud/web/book_request/enum")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookRequestEnumsResp> getBookRequestEnums(PB_BookRequest.GetBookRequestEnumsReq req);

        @f(a = "$POST /h_cloud/web/book_request/get_key")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetBookRequestKeyResp> getBookRequestKey(PB_BookRequest.GetBookRequestKeyReq req);

        @f(a = "$POST /h_cloud/web/book_request/uploads/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.GetUserUploadResp> getUserUpload(PB_BookRequest.GetUserUploadReq req);

        @f(a = "$POST /h_cloud/web/book_request/scan_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ScanUserSubscriptionResp> scanUserSubscription(PB_BookRequest.ScanUserSubscriptionReq req);

        @f(a = "$POST /h_cloud/web/book_request/show_cash")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.ShowBookRequestCashResp> showBookRequestCash(PB_BookRequest.ShowBookRequestCashReq req);

        // 更新用户上传资料
        @f(a = "$POST /h_cloud/web/book_request/uploads/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_BookRequest.UpdateUserUploadResp> updateUserUpload(PB_BookRequest.UpdateUserUploadReq req);

        /**
         * The book edition and knowledge list endpoints live under /h_cloud/hardw/content/book/
         * and use PB_Book_Edition, not the book_request paths or PB_BookRequest, even though both
         * groups deal with books.
         */
        @f(a = "$POST /h_cloud/hardw/content/book/edition/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Book_Edition.GetBookEditionListResp> getBookEditionList(PB_Book_Edition.GetBookEditionListReq req);

        @f(a = "$POST /h_cloud/hardw/content/book/knowledge/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> getKnowledgeInfosByBookId(PB_Book_Edition.GetKnowledgeInfosByBookIdReq req);

        /**
         * This first calendar group uses PB_Calendar and paths directly under
         * /h_cloud/client/calendar/. The later group uses PB_Calendar_V2 and paths under
         * /calendar/v2/. Messages from one proto class do not fit methods of the other, so a
         * request built for one version fails to compile against the other.
         */
        @f(a = "$POST /h_cloud/client/calendar/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.AddUserCalendarResp> addUserCalendar(PB_Calendar.AddUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.DeleteUserCalendarResp> deleteUserCalendar(PB_Calendar.DeleteUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendar(PB_Calendar.LoadUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/require")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.RequireUserCalendarResp> requireUserCalendar(PB_Calendar.RequireUserCalendarReq req);

        @f(a = "$POST /h_cloud/client/calendar/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.UpdateUserCalendarResp> updateUserCalendar(PB_Calendar.UpdateUserCalendarReq req);

        /**
         * The method name adds a get prefix that neither the path, which ends in status, nor the
         * UserCalendarInstanceStatus message types carry. Trace it by path or type name.
         */
        @f(a = "$POST /h_cloud/client/calendar/status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar.UserCalendarInstanceStatusResp> getUserCalendarInstanceStatus(PB_Calendar.UserCalendarInstanceStatusReq req);

        // 增加事件
        @f(a = "$POST /h_cloud/client/calendar/v2/event/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.AddUserCalendarEventResp> addUserCalendarEvent(PB_Calendar_V2.AddUserCalendarEventReq req);

        // 删除事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/instance/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> deleteUserCalendarEventInstance(PB_Calendar_V2.DeleteUserCalendarEventInstanceReq req);

        // 拉取事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.ScanUserCalendarInstanceResp> scanUserCalendarInstance(PB_Calendar_V2.ScanUserCalendarInstanceReq req);

        // 更新事件实例
        @f(a = "$POST /h_cloud/client/calendar/v2/instance/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> updateUserCalendarEventInstance(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req);

        // 更新事件
        @f(a = "$POST /h_cloud/client/calendar/v2/event/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Calendar_V2.UpdateUserCalendarEventResp> updateUserCalendarEvent(PB_Calendar_V2.UpdateUserCalendarEventReq req);

        /**
         * The request type here is named CollectDataRep, so the Req-to-Resp naming seen everywhere
         * else does not hold. Search for this exact name when tracing the message, and do not
         * rename it to match the response without changing the proto class too.
         */
        @f(a = "$POST /h_cloud/hardw/collect_data/upload")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Collect_data.CollectDataResp> collectData(PB_Collect_data.CollectDataRep req);

        /**
         * The upload endpoint above posts under /h_cloud/hardw/collect_data/, while this one posts
         * under /h_cloud/client/collect_data/. Both use PB_Collect_data messages.
         */
        @f(a = "$POST /h_cloud/client/collect_data/report_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Collect_data.ReportArticleUgcResp> reportArticleUgc(PB_Collect_data.ReportArticleUgcReq req);

        @f(a = "$POST /h_cloud/client/config_control/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.CheckConfigResp> checkConfig(PB_ConfigControl.CheckConfigReq req);

        // 设备配置查询
        @f(a = "$POST /h_cloud/client/config_control/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.GetConfigResp> getConfig(PB_ConfigControl.GetConfigReq req);

        @f(a = "$POST /h_cloud/client/config_control/no_learning_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.GetNoLearningListResp> getNoLearningList(PB_ConfigControl.GetNoLearningListReq req);

        // 退出专注模式请求
        @f(a = "$POST /h_cloud/client/config_control/quit_focus_mode")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.QuitFocusModeResp> quitFocusMode(PB_ConfigControl.QuitFocusModeReq req);

        @f(a = "$POST /h_cloud/client/config_control/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.UpdateConfigResp> updateConfig(PB_ConfigControl.UpdateConfigReq req);

        @f(a = "$POST /h_cloud/client/config_control/upload_event")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_ConfigControl.UploadConfigControlEventResp> uploadConfigControlEvent(PB_ConfigControl.UploadConfigControlEventReq req);

        /**
         * Course endpoints are split the same way. load, scan, lesson/detail, lesson/scan and
         * activity/share_item use /h_cloud/hardw/course/, while activity/load and lesson/load use
         * /h_cloud/client/course/. getLessons and scanCourseLesson both return lessons but go to
         * different prefixes and take different request types.
         */
        @f(a = "$POST /h_cloud/hardw/course/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.GetCourseResp> getCourse(PB_course.GetCourseReq req);

        // 获取课节详情信息
        @f(a = "$POST /h_cloud/hardw/course/lesson/detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.GetLessonDetailResp> getLessonDetail(PB_course.GetLessonDetailReq req);

        // 批量拉取活动信息
        @f(a = "$POST /h_cloud/client/course/activity/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.MGetActivityResp> getActivities(PB_course.MGetActivityReq req);

        // 批量拉取课节信息
        @f(a = "$POST /h_cloud/client/course/lesson/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.MGetLessonResp> getLessons(PB_course.MGetLessonReq req);

        // 批量拉取某课程下的课节信息
        @f(a = "$POST /h_cloud/hardw/course/lesson/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ScanCourseLessonResp> scanCourseLesson(PB_course.ScanCourseLessonReq req);

        @f(a = "$POST /h_cloud/hardw/course/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ScanCourseResp> scanCourse(PB_course.ScanCourseReq req);

        @f(a = "$POST /h_cloud/hardw/course/activity/share_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_course.ShareActivityUgcItemResp> shareActivityUgcItem(PB_course.ShareActivityUgcItemReq req);

        // 加入生词本
        @f(a = "$POST /h_cloud/client/dictation/new_word/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.AddNewWordResp> addNewWord(PB_Dictation.AddNewWordReq req);

        /**
         * Dictation paths branch into new_word/, error/, user_task/, task/, book/,
         * knowledge_tree/, user_status/, word/ and text/. The knowledge tree path ends in get/v2,
         * so the suffix belongs to the path itself. Two methods below share the same comment text,
         * user_task/get and task/load, but they take GetDictationUserTaskReq and
         * LoadDictationTaskReq respectively and are not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/dictation/new_word/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.CountNewWordResp> countNewWord(PB_Dictation.CountNewWordReq req);

        // 批量删除生词
        @f(a = "$POST /h_cloud/client/dictation/new_word/delete_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.DeleteAllNewWordResp> deleteAllNewWord(PB_Dictation.DeleteAllNewWordReq req);

        // 听写纠错反馈
        @f(a = "$POST /h_cloud/client/dictation/error/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.DictationErrorReportResp> reportDictationError(PB_Dictation.DictationErrorReportReq req);

        // 查询用户某天的听写任务id
        @f(a = "$POST /h_cloud/client/dictation/user_task/find_daily")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.FindDailyUserTasksResp> findDailyUserTasks(PB_Dictation.FindDailyUserTasksReq req);

        // 获取听写教材
        @f(a = "$POST /h_cloud/client/dictation/book/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetBookResp> getDictationBook(PB_Dictation.GetBookReq req);

        // 获取知识树结构
        @f(a = "$POST /h_cloud/client/dictation/knowledge_tree/get/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTree(PB_Dictation.GetDictationKnowledgeTreeReq req);

        // 获取听写任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetDictationUserTaskResp> getDictationUserTask(PB_Dictation.GetDictationUserTaskReq req);

        // 获取用户听写状态
        @f(a = "$POST /h_cloud/client/dictation/user_status/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.GetUserStatusResp> getUserStatus(PB_Dictation.GetUserStatusReq req);

        // 获取错题列表
        @f(a = "$POST /h_cloud/client/dictation/error/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ListDictationErrorResp> listDictationErrors(PB_Dictation.ListDictationErrorReq req);

        // 获取听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.LoadDictationTaskResp> loadDictationTask(PB_Dictation.LoadDictationTaskReq req);

        // 根据文本加载单词的详细信息
        @f(a = "$POST /h_cloud/client/dictation/word/load_by_text")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.LoadWordsByTextResp> loadWordsByText(PB_Dictation.LoadWordsByTextReq req);

        /**
         * Message types prefixed MGet map to methods named getTexts and getWords and to paths
         * ending in mget. The method names drop the M, so search by path or by type name.
         * getActivities and getLessons follow the same pattern with MGetActivity and MGetLesson.
         */
        @f(a = "$POST /h_cloud/client/dictation/text/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.MGetTextsResp> getTexts(PB_Dictation.MGetTextsReq req);

        @f(a = "$POST /h_cloud/client/dictation/word/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.MGetWordsResp> getWords(PB_Dictation.MGetWordsReq req);

        // 通知听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/notify")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.NotifyDictationTaskResp> notifyDictationTask(PB_Dictation.NotifyDictationTaskReq req);

        // 移出生词本
        @f(a = "$POST /h_cloud/client/dictation/new_word/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.RemoveNewWordResp> removeNewWord(PB_Dictation.RemoveNewWordReq req);

        // 更新用户听写状态
        @f(a = "$POST /h_cloud/client/dictation/user_status/save")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SaveUserStatusResp> saveUserStatus(PB_Dictation.SaveUserStatusReq req);

        // 查询多个听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanDictationTaskResp> scanDictationTask(PB_Dictation.ScanDictationTaskReq req);

        // 查询用户听写任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanDictationUserTaskResp> scanDictationUserTask(PB_Dictation.ScanDictationUserTaskReq req);

        // 查询生词本列表
        @f(a = "$POST /h_cloud/client/dictation/new_word/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ScanNewWordResp> scanNewWord(PB_Dictation.ScanNewWordReq req);

        // 提交听写用户任务订正
        @f(a = "$POST /h_cloud/client/dictation/user_task/submit_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitCorrectionUserTaskResp> submitCorrectionUserTask(PB_Dictation.SubmitCorrectionUserTaskReq req);

        // 提交听写任务
        @f(a = "$POST /h_cloud/client/dictation/task/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitDictationTaskResp> submitDictationTask(PB_Dictation.SubmitDictationTaskReq req);

        // 提交听写用户任务
        @f(a = "$POST /h_cloud/client/dictation/user_task/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.SubmitUserTaskDictationResp> submitUserTaskDictation(PB_Dictation.SubmitUserTaskDictationReq req);

        // 上传听写任务监控图片
        @f(a = "$POST /h_cloud/client/dictation/user_task/upload_monitor_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.UploadMonitorPictureResp> uploadMonitorPicture(PB_Dictation.UploadMonitorPictureReq req);

        @f(a = "$POST /h_cloud/client/dictation/word/view")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Dictation.ViewWordResp> viewWord(PB_Dictation.ViewWordReq req);

        @f(a = "$POST /h_cloud/client/feed/action_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ActionReportResp> reportFeedAction(PB_Feed.ActionReportReq req);

        @f(a = "$POST /h_cloud/client/feed/article_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ArticleInfoResp> getArticleInfo(PB_Feed.ArticleInfoReq req);

        @f(a = "$POST /h_cloud/client/feed/article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.ArticleResp> getArticle(PB_Feed.ArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/inc_count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.FeedIncCountResp> incFeedCount(PB_Feed.FeedIncCountReq req);

        @f(a = "$POST /h_cloud/client/feed/like_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.LikeArticleResp> likeArticle(PB_Feed.LikeArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/related_article")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.RelatedArticleResp> getRelatedArticles(PB_Feed.RelatedArticleReq req);

        @f(a = "$POST /h_cloud/client/feed/stream")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feed.StreamResp> getFeedStream(PB_Feed.StreamReq req);

        @f(a = "$POST /h_cloud/client/feedback/error_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feedback.ErrorReportResp> reportError(PB_Feedback.ErrorReportReq req);

        @f(a = "$POST /h_cloud/client/feedback/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Feedback.ScanFeedbackResp> scanFeedback(PB_Feedback.ScanFeedbackReq req);

        /**
         * The fission group mixes prefixes. create_team, carousel and get_event_end_time sit under
         * /h_cloud/web/fission/, while create_share, edit_addr and get_broadcast sit under
         * /h_cloud/client/fission/. Moving a method between these prefixes changes the path it
         * posts to.
         */
        @f(a = "$POST /h_cloud/web/fission/create_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.CreateFissionTeamResp> createFissionTeam(PB_Fission.CreateFissionTeamReq req);

        // 发起裂变分享
        @f(a = "$POST /h_cloud/client/fission/create_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.CreateShareResp> createFissionShare(PB_Fission.CreateShareReq req);

        @f(a = "$POST /h_cloud/client/fission/edit_addr")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.EditAddrResp> editFissionAddr(PB_Fission.EditAddrReq req);

        @f(a = "$POST /h_cloud/client/fission/get_broadcast")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetBroadcastResp> getFissionBroadcast(PB_Fission.GetBroadcastReq req);

        @f(a = "$POST /h_cloud/web/fission/carousel")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetCarouselResp> getFissionCarousel(PB_Fission.GetCarouselReq req);

        // 获取裂变结束时间
        @f(a = "$POST /h_cloud/web/fission/get_event_end_time")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetEventEndTimeResp> getFissionEventEndTime(PB_Fission.GetEventEndTimeReq req);

        @f(a = "$POST /h_cloud/web/fission/get_item_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetFissionItemListResp> getFissionItemList(PB_Fission.GetFissionItemListReq getFissionItemListReq);

        @f(a = "$POST /h_cloud/web/fission/get_team_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetFissionTeamDetailResp> getFissionTeamDetail(PB_Fission.GetFissionTeamDetailReq getFissionTeamDetailReq);

        @f(a = "$POST /h_cloud/web/fission/get_members_by_invite_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMembersByInviteIdResp> getFissionMembersByInviteId(PB_Fission.GetMembersByInviteIdReq getMembersByInviteIdReq);

        /**
         * This is the only fission call under the client prefix; every other fission path here is
         * under web. Moving it into the web group means changing this path string too, not just
         * its position.
         */
        @f(a = "$POST /h_cloud/client/fission/get_members_by_uid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMembersByUidResp> getMembersByUid(PB_Fission.GetMembersByUidReq getMembersByUidReq);

        /**
         * The callback twin of this endpoint is named getFissionMembersByUid2, so the two forms
         * are tied by the path string, not by the method name. A rename that keeps one name and
         * changes the other will not be caught by the compiler.
         */
        @RpcOperation(value = "$POST /h_cloud/web/fission/get_members_by_uid_web")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Fission.GetMembersByUidResp> getFissionMembersByUid(PB_Fission.GetMembersByUidReq reqBody);

        @f(a = "$POST /h_cloud/web/fission/get_my_history")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMyHistoryResp> getFissionMyHistory(PB_Fission.GetMyHistoryReq getMyHistoryReq);

        @f(a = "$POST /h_cloud/web/fission/get_my_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetMyTeamResp> getFissionMyTeam(PB_Fission.GetMyTeamReq getMyTeamReq);

        @f(a = "$POST /h_cloud/web/fission/success_group")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.GetSuccessGroupRecentlyResp> getFissionSuccessGroupRecently(PB_Fission.GetSuccessGroupRecentlyReq getSuccessGroupRecentlyReq);

        @f(a = "$POST /h_cloud/web/fission/join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JoinFissionTeamResp> joinFissionTeam(PB_Fission.JoinFissionTeamReq joinFissionTeamReq);

        @f(a = "$POST /h_cloud/web/fission/join_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JoinShareResp> joinFissionShare(PB_Fission.JoinShareReq joinShareReq);

        @f(a = "$POST /h_cloud/web/fission/judge_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JudgeFissionItemResp> judgeFissionItem(PB_Fission.JudgeFissionItemReq judgeFissionItemReq);

        @f(a = "$POST /h_cloud/web/fission/judge_join")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission.JudgeJoinResp> judgeFissionJoin(PB_Fission.JudgeJoinReq judgeJoinReq);

        /**
         * The student fission calls sit under web/fission/student and use PB_Fission_Student
         * messages, not PB_Fission, even though the paths share the fission prefix.
         */
        @f(a = "$POST /h_cloud/web/fission/student/bind_openid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.BindOpenIdResp> bindStudentOpenId(PB_Fission_Student.BindOpenIdReq bindOpenIdReq);

        /**
         * The request type is spelled CreateTemReq while the response is CreateTeamResp. The
         * method signature must use those exact generated names.
         */
        @f(a = "$POST /h_cloud/web/fission/student/create_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.CreateTeamResp> createStudentTeam(PB_Fission_Student.CreateTemReq createTemReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_activity")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetActivityResp> getStudentActivity(PB_Fission_Student.GetActivityReq getActivityReq);

        /**
         * This method takes the GetChildrenDayQuestionnaireDetail message pair even though its
         * path is the shorter student/get_questionnaire.
         */
        @f(a = "$POST /h_cloud/web/fission/student/get_questionnaire")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> getStudentQuestionnaireDetail(PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq getChildrenDayQuestionnaireDetailReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_openid")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetOpenIdByCodeResp> getStudentOpenIdByCode(PB_Fission_Student.GetOpenIdByCodeReq getOpenIdByCodeReq);

        /**
         * The two student team lookups differ only in the last path segment, open_id versus
         * team_id, and in their request types. Keep each method paired with its own segment.
         */
        @f(a = "$POST /h_cloud/web/fission/student/get_team/open_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetTeamByOpenIdResp> getStudentTeamByOpenId(PB_Fission_Student.GetTeamByOpenIdReq getTeamByOpenIdReq);

        @f(a = "$POST /h_cloud/web/fission/student/get_team/team_id")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.GetTeamByTeamIdResp> getStudentTeamByTeamId(PB_Fission_Student.GetTeamByTeamIdReq getTeamByTeamIdReq);

        @f(a = "$POST /h_cloud/web/fission/student/join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Fission_Student.JoinTeamResp> joinStudentTeam(PB_Fission_Student.JoinTeamReq joinTeamReq);

        @f(a = "$POST /h_cloud/hardw/relation/check_follow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.CheckFollowExistedResp> checkFollowExisted(PB_Follow.CheckFollowExistedReq checkFollowExistedReq);

        @f(a = "$POST /h_cloud/hardw/relation/follow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.FollowResp> follow(PB_Follow.FollowReq followReq);

        /**
         * getFollowCount and countRelation post to different paths, get_follow_count and count,
         * and return different response types. They are not interchangeable.
         */
        @f(a = "$POST /h_cloud/hardw/relation/get_follow_count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.GetFollowCountResp> getFollowCount(PB_Follow.GetFollowCountReq getFollowCountReq);

        /**
         * The path segment is get_follower, singular, while the messages are GetFollowList. The
         * path must keep the server's spelling.
         */
        @f(a = "$POST /h_cloud/hardw/relation/get_follower")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.GetFollowListResp> getFollowers(PB_Follow.GetFollowListReq getFollowListReq);

        @f(a = "$POST /h_cloud/hardw/relation/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.RelationCountResp> countRelation(PB_Follow.RelationCountReq relationCountReq);

        @f(a = "$POST /h_cloud/hardw/relation/unfollow")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Follow.UnFollowResp> unfollow(PB_Follow.UnFollowReq unFollowReq);

        /**
         * Guide records and guide tasks use separate path branches, guide/record and guide/task.
         * The record calls pair get with update, and the task calls add new-user variants with
         * their own messages.
         */
        @f(a = "$POST /h_cloud/hardw/guide/record/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetGuideRecordResp> getGuideRecord(PB_Guide.GetGuideRecordReq getGuideRecordReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetGuideTaskDetailByTypeResp> getGuideTaskDetailByType(PB_Guide.GetGuideTaskDetailByTypeReq getGuideTaskDetailByTypeReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.GetNewUserGuideTasksResp> getNewUserGuideTasks(PB_Guide.GetNewUserGuideTasksReq getNewUserGuideTasksReq);

        @f(a = "$POST /h_cloud/hardw/guide/record/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateGuideRecordResp> updateGuideRecord(PB_Guide.UpdateGuideRecordReq updateGuideRecordReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateGuideTaskResp> updateGuideTask(PB_Guide.UpdateGuideTaskReq updateGuideTaskReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/new_user_update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UpdateNewUserGuideTaskResp> updateNewUserGuideTask(PB_Guide.UpdateNewUserGuideTaskReq updateNewUserGuideTaskReq);

        @f(a = "$POST /h_cloud/hardw/guide/task/upload_finish")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Guide.UploadNewUserGuideFinishResp> uploadNewUserGuideFinish(PB_Guide.UploadNewUserGuideFinishReq uploadNewUserGuideFinishReq);

        /**
         * The two H5 calls use different path depths: h5/operation_activity/get and share/h5.
         */
        @f(a = "$POST /h_cloud/client/h5/operation_activity/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_H5.GetOperationActivityResp> getOperationActivity(PB_H5.GetOperationActivityReq getOperationActivityReq);

        @f(a = "$POST /h_cloud/client/share/h5")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_H5.ShareH5Resp> shareH5(PB_H5.ShareH5Req shareH5Req);

        @f(a = "$POST /h_cloud/hardw/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Hardware.HardwareInfoResp> getHardwareInfo(PB_Hardware.HardwareInfoReq hardwareInfoReq);

        /**
         * Homework-module calls are spread over the client and hardw prefixes and over several
         * branches: homework, student_exercise, wrong_item, page_item, print_task, report and
         * book. The PB_Homework message type does not decide the path.
         */
        @f(a = "$POST /h_cloud/client/student_exercise/add")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.AddStudentExerciseResp> addStudentExercise(PB_Homework.AddStudentExerciseReq addStudentExerciseReq);

        @f(a = "$POST /h_cloud/client/homework/delete_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.DeleteAllResp> deleteAllHomework(PB_Homework.DeleteAllReq deleteAllReq);

        /**
         * Only the v2 path exists for deleting all wrong items, and the method and messages carry
         * the V2 suffix to match.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/delete_all/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.DeleteAllWrongItemV2Resp> deleteAllWrongItemV2(PB_Homework.DeleteAllWrongItemV2Req deleteAllWrongItemV2Req);

        @f(a = "$POST /h_cloud/client/homework/finger_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.FingerItemResp> fingerItem(PB_Homework.FingerItemReq fingerItemReq);

        @f(a = "$POST /h_cloud/client/homework/get_need_check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.GetNeedCheckHomeworksResp> getNeedCheckHomeworks(PB_Homework.GetNeedCheckHomeworksReq getNeedCheckHomeworksReq);

        @f(a = "$POST /h_cloud/client/student_exercise/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.HasReadStudentExerciseResp> markStudentExerciseRead(PB_Homework.HasReadStudentExerciseReq hasReadStudentExerciseReq);

        @f(a = "$POST /h_cloud/client/homework/homework_item_ask")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.HomeworkItemAskResp> askHomeworkItem(PB_Homework.HomeworkItemAskReq homeworkItemAskReq);

        @f(a = "$POST /h_cloud/client/homework/general/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadDailyGeneralHomeworkResp> loadDailyGeneralHomework(PB_Homework.LoadDailyGeneralHomeworkReq loadDailyGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/load_item_ask_result")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkItemAskResultResp> loadHomeworkItemAskResult(PB_Homework.LoadHomeworkItemAskResultReq loadHomeworkItemAskResultReq);

        /**
         * loadHomework posts to the homework/mock path, not a homework/load path. Keep this in
         * mind when tracing which endpoint serves LoadHomeworkReq.
         */
        @f(a = "$POST /h_cloud/client/homework/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkResp> loadHomework(PB_Homework.LoadHomeworkReq loadHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/manual_correction/patches")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadMCPatchesResp> loadManualCorrectionPatches(PB_Homework.LoadMCPatchesReq loadMCPatchesReq);

        @f(a = "$POST /h_cloud/client/print_task/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.LoadPrintTaskResp> loadPrintTask(PB_Homework.LoadPrintTaskReq loadPrintTaskReq);

        /**
         * This call and remindParentCorrect below use the hardw prefix, unlike the neighbouring
         * homework calls, which are under client.
         */
        @f(a = "$POST /h_cloud/hardw/homework/child/markasread")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkChildHomeworkReadResp> markChildHomeworkRead(PB_Homework.MarkChildHomeworkReadReq markChildHomeworkReadReq);

        @f(a = "$POST /h_cloud/client/homework/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkGeneralHomeworkReadResp> markGeneralHomeworkRead(PB_Homework.MarkGeneralHomeworkReadReq markGeneralHomeworkReadReq);

        @f(a = "$POST /h_cloud/client/page_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.MarkPageItemResp> markPageItem(PB_Homework.MarkPageItemReq markPageItemReq);

        @f(a = "$POST /h_cloud/client/wrong_item/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.PrintWrongItemResp> printWrongItem(PB_Homework.PrintWrongItemReq printWrongItemReq);

        @f(a = "$POST /h_cloud/hardw/homework/correct/remind")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemindParentCorrectResp> remindParentCorrect(PB_Homework.RemindParentCorrectReq remindParentCorrectReq);

        @f(a = "$POST /h_cloud/client/homework/general/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveGeneralHomeworkResp> removeGeneralHomework(PB_Homework.RemoveGeneralHomeworkReq removeGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveHomeworkResp> removeHomework(PB_Homework.RemoveHomeworkReq removeHomeworkReq);

        @f(a = "$POST /h_cloud/client/wrong_item/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.RemoveWrongItemResp> removeWrongItem(PB_Homework.RemoveWrongItemReq removeWrongItemReq);

        @f(a = "$POST /h_cloud/client/homework/report_video_share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ReportUserVideoShareResp> reportUserVideoShare(PB_Homework.ReportUserVideoShareReq reportUserVideoShareReq);

        @f(a = "$POST /h_cloud/client/homework/general/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanGeneralHomeworkResp> scanGeneralHomework(PB_Homework.ScanGeneralHomeworkReq scanGeneralHomeworkReq);

        @f(a = "$POST /h_cloud/client/homework/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanHomeworkResp> scanHomework(PB_Homework.ScanHomeworkReq scanHomeworkReq);

        @f(a = "$POST /h_cloud/client/student_exercise/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanStudentExerciseResp> scanStudentExercise(PB_Homework.ScanStudentExerciseReq scanStudentExerciseReq);

        /**
         * The weekly wrong-item scan has an unsuffixed path and a v2 path, each with its own
         * message types. The two methods must not swap request types.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanUserWeeklyWrongItemResp> scanUserWeeklyWrongItem(PB_Homework.ScanUserWeeklyWrongItemReq scanUserWeeklyWrongItemReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanUserWeeklyWrongItemV2Resp> scanUserWeeklyWrongItemV2(PB_Homework.ScanUserWeeklyWrongItemV2Req scanUserWeeklyWrongItemV2Req);

        /**
         * As with the weekly report, wrong_item/scan and wrong_item/scan/v2 are separate endpoints
         * with separate messages.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanWrongItemResp> scanWrongItem(PB_Homework.ScanWrongItemReq scanWrongItemReq);

        @f(a = "$POST /h_cloud/client/wrong_item/scan/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScanWrongItemV2Resp> scanWrongItemV2(PB_Homework.ScanWrongItemV2Req scanWrongItemV2Req);

        @f(a = "$POST /h_cloud/client/homework/score_manual_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.ScoreManualCorrectionResp> scoreManualCorrection(PB_Homework.ScoreManualCorrectionReq scoreManualCorrectionReq);

        @f(a = "$POST /h_cloud/client/homework/search_item")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SearchItemResp> searchItem(PB_Homework.SearchItemReq searchItemReq);

        @f(a = "$POST /h_cloud/client/homework/send_back")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SendBackHomeworkResp> sendBackHomework(PB_Homework.SendBackHomeworkReq sendBackHomeworkReq);

        /**
         * This status query lives under hardw/homework/student_exercise, not under the client
         * student_exercise branch used by the other exercise calls.
         */
        @f(a = "$POST /h_cloud/hardw/homework/student_exercise/task_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.StudentExerciseTaskStatusResp> getStudentExerciseTaskStatus(PB_Homework.StudentExerciseTaskStatusReq studentExerciseTaskStatusReq);

        @f(a = "$POST /h_cloud/client/report/error")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitErrorReportResp> submitErrorReport(PB_Homework.SubmitErrorReportReq submitErrorReportReq);

        @f(a = "$POST /h_cloud/client/homework/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitHomeworkResp> submitHomework(PB_Homework.SubmitHomeworkReq submitHomeworkReq);

        /**
         * submitManualCorrectionInfo posts to submit_manual_correction_v2, while
         * submitManualCorrection below posts to the unsuffixed path. The two use different message
         * types, so each method's request and response must stay paired with its own path.
         */
        @f(a = "$POST /h_cloud/client/homework/submit_manual_correction_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitManualCorrectionInfoResp> submitManualCorrectionInfo(PB_Homework.SubmitManualCorrectionInfoReq submitManualCorrectionInfoReq);

        @f(a = "$POST /h_cloud/client/homework/submit_manual_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitManualCorrectionResp> submitManualCorrection(PB_Homework.SubmitManualCorrectionReq submitManualCorrectionReq);

        @f(a = "$POST /h_cloud/client/page_search_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitPageSearchRecordResourceResp> submitPageSearchRecordResource(PB_Homework.SubmitPageSearchRecordResourceReq submitPageSearchRecordResourceReq);

        @f(a = "$POST /h_cloud/client/book/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.SubmitUserBookReportResp> submitUserBookReport(PB_Homework.SubmitUserBookReportReq submitUserBookReportReq);

        @f(a = "$POST /h_cloud/client/student_exercise/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Homework.UpdateStudentExerciseResp> updateStudentExercise(PB_Homework.UpdateStudentExerciseReq updateStudentExerciseReq);

        /**
         * Both inbox calls share the client/inbox branch but use different request types,
         * ScanInboxReq and UploadReadCursorReq.
         */
        @f(a = "$POST /h_cloud/client/inbox/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Inbox.ScanInboxResp> scanInbox(PB_Inbox.ScanInboxReq scanInboxReq);

        @f(a = "$POST /h_cloud/client/inbox/read_cursor")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Inbox.UploadReadCursorResp> uploadReadCursor(PB_Inbox.UploadReadCursorReq uploadReadCursorReq);

        /**
         * All medal calls go under hardw/incentive. Deleting medals goes through this same
         * interface as reading them, using DeleteUserMedalsReq.
         */
        @f(a = "$POST /h_cloud/hardw/incentive/delete_user_medals")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.DeleteUserMedalsResp> deleteUserMedals(PB_Incentive.DeleteUserMedalsReq deleteUserMedalsReq);

        @f(a = "$POST /h_cloud/hardw/incentive/get_medal")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.GetMedalResp> getMedal(PB_Incentive.GetMedalReq getMedalReq);

        @f(a = "$POST /h_cloud/hardw/incentive/list_medals")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Incentive.ListMedalsResp> listMedals(PB_Incentive.ListMedalsReq listMedalsReq);

        @f(a = "$POST /h_cloud/client/item/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.LoadItemSearchResp> loadItemSearch(PB_Item.LoadItemSearchReq loadItemSearchReq);

        /**
         * The pre step has its own path, item/pre/ocr_search, and its own message types, separate
         * from the plain ocr_search call below.
         */
        @f(a = "$POST /h_cloud/client/item/pre/ocr_search")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.PreSubmitItemSearchResp> preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq preSubmitItemSearchReq);

        @f(a = "$POST /h_cloud/client/item/ocr_search")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchResp> submitItemSearch(PB_Item.SubmitItemSearchReq submitItemSearchReq);

        /**
         * The method name and its message types say V2, but the path posts to ocr_search/v3. The
         * path string alone picks the endpoint, so renaming the method or its types does not
         * change the call, and editing the path does.
         */
        @f(a = "$POST /h_cloud/client/item/ocr_search/v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchV2Resp> submitItemSearchV2(PB_Item.SubmitItemSearchV2Req submitItemSearchV2Req);

        @f(a = "$POST /h_cloud/client/wrong_item/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitWrongItemResp> submitWrongItem(PB_Item.SubmitWrongItemReq submitWrongItemReq);

        /**
         * The wrong-item submit calls use PB_Item messages even though their paths sit in the
         * wrong_item branch that the PB_Homework calls also use.
         */
        @f(a = "$POST /h_cloud/client/wrong_item/submit/v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Item.SubmitWrongItemV2Resp> submitWrongItemV2(PB_Item.SubmitWrongItemV2Req submitWrongItemV2Req);

        /**
         * This is the only PB_Launcher call here. Its path goes under hardw/business_content.
         */
        @f(a = "$POST /h_cloud/hardw/business_content/get_business_content_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Launcher.GetBusinessContentDetailResp> getBusinessContentDetail(PB_Launcher.GetBusinessContentDetailReq getBusinessContentDetailReq);

        /**
         * Launcher group. Return types are written fully qualified while parameters use the
         * imported PB_Launcher name. Both forms refer to the same nested classes.
         */
        @f(a = "$POST /h_cloud/client/launcher/get_launcher_children_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetChildrenHomeworkResp> getLauncherChildrenHomework(PB_Launcher.GetChildrenHomeworkReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_assignment")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherAssignmentResp> getLauncherAssignment(PB_Launcher.GetLauncherAssignmentReq req);

        /**
         * Unlike most neighbours in this group, this path sits under /h_cloud/hardw/ rather than
         * /h_cloud/client/. Keep the prefix as written when editing.
         */
        @f(a = "$POST /h_cloud/hardw/launcher/get_launcher_content")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherContentInfoResp> getLauncherContentInfo(PB_Launcher.GetLauncherContentInfoReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_entrance")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetLauncherEntranceResp> getLauncherEntrance(PB_Launcher.GetLauncherEntranceReq req);

        @f(a = "$POST /h_cloud/hardw/launcher/get_ops_qrcode")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetOpsQrCodeResp> getOpsQrCode(PB_Launcher.GetOpsQrCodeReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_launcher_recommended_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetRecommendedHomeworkResp> getRecommendedHomework(PB_Launcher.GetRecommendedHomeworkReq req);

        @f(a = "$POST /h_cloud/client/launcher/get_report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetReportResp> getReport(PB_Launcher.GetReportReq req);

        /**
         * The path has an extra "right" segment before the action, so it does not follow the
         * get_launcher_* naming of its siblings.
         */
        @f(a = "$POST /h_cloud/hardw/launcher/right/get_content")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.GetRightLauncherContentResp> getRightLauncherContent(PB_Launcher.GetRightLauncherContentReq req);

        @f(a = "$POST /h_cloud/client/launcher/mark_children_homework_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.MarkChildrenHomeworkReadResp> markChildrenHomeworkRead(PB_Launcher.MarkChildrenHomeworkReadReq req);

        @f(a = "$POST /h_cloud/client/launcher/remove_launcher_children_homework")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.launcher.proto.PB_Launcher.RemoveChildrenHomeworkResp> removeChildrenHomework(PB_Launcher.RemoveChildrenHomeworkReq req);

        /**
         * Light lesson group. The path says "lesson" while the types are LoadItemDetailReq and
         * LoadItemDetailResp.
         */
        @f(a = "$POST /h_cloud/client/light_lesson/load_lesson_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.LoadItemDetailResp> loadLessonDetail(PB_LightLesson.LoadItemDetailReq req);

        @f(a = "$POST /h_cloud/client/light_lesson/load_term_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.LoadTermListResp> loadTermList(PB_LightLesson.LoadTermListReq req);

        @f(a = "$POST /h_cloud/client/light_lesson/set_term_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.SetTermResp> setTermInfo(PB_LightLesson.SetTermReq req);

        /**
         * The method and path say "load_item_action", but the types are UserItemActionReq and
         * UserItemActionResp. Renaming the method leaves the path string untouched.
         */
        @f(a = "$POST /h_cloud/client/light_lesson/load_item_action")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.light_lesson.proto.PB_LightLesson.UserItemActionResp> loadItemAction(PB_LightLesson.UserItemActionReq req);

        /**
         * Mall group, all under /h_cloud/hardw/mall/. The reward_record path has no verb, unlike
         * get_reward_summary.
         */
        @f(a = "$POST /h_cloud/hardw/mall/reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.GetRewardRecordResp> getRewardRecord(PB_Mall.GetRewardRecordReq req);

        @f(a = "$POST /h_cloud/hardw/mall/get_reward_summary")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.GetRewardSummaryResp> getRewardSummary(PB_Mall.GetRewardSummaryReq req);

        /**
         * The types carry a "Mall" prefix (MallBuyGiftReq), which is why this sorts after the
         * GetReward* pair.
         */
        @f(a = "$POST /h_cloud/hardw/mall/buy_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.MallBuyGiftResp> buyGift(PB_Mall.MallBuyGiftReq req);

        @f(a = "$POST /h_cloud/hardw/mall/scan_currency")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.ScanCurrencyResp> scanCurrency(PB_Mall.ScanCurrencyReq req);

        @f(a = "$POST /h_cloud/hardw/mall/scan_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.mall.proto.PB_Mall.ScanGiftResp> scanGift(PB_Mall.ScanGiftReq req);

        /**
         * Media homework group. It mixes /web/, /hardw/ and /client/ prefixes, so each path must
         * be copied exactly.
         */
        @f(a = "$POST /h_cloud/web/media_homework/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.GetMediaHomeworkInfoResp> getMediaHomeworkInfo(PB_MediaHomework.GetMediaHomeworkInfoReq req);

        @f(a = "$POST /h_cloud/hardw/media_homework/auth")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkAuthResp> authMediaHomework(PB_MediaHomework.MediaHomeworkAuthReq req);

        @f(a = "$POST /h_cloud/web/media_homework/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkLikeResp> likeMediaHomework(PB_MediaHomework.MediaHomeworkLikeReq req);

        @f(a = "$POST /h_cloud/hardw/media_homework/share")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.MediaHomeworkShareResp> shareMediaHomework(PB_MediaHomework.MediaHomeworkShareReq req);

        /**
         * This path is under media_record_resource, not media_homework, although the types live in
         * PB_MediaHomework.
         */
        @f(a = "$POST /h_cloud/client/media_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.SubmitMediaRecordResourceResp> submitMediaRecordResource(PB_MediaHomework.SubmitMediaRecordResourceReq req);

        @f(a = "$POST /h_cloud/web/media_homework/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.media_homework.proto.PB_MediaHomework.UpdateMediaHomeworkResp> updateMediaHomework(PB_MediaHomework.UpdateMediaHomeworkReq req);

        /**
         * Message group. The paths use inbox_message while the proto package is message.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.LoadMessageResp> loadMessage(PB_Message.LoadMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ReadMessageResp> readMessage(PB_Message.ReadMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ScanMessageResp> scanMessage(PB_Message.ScanMessageReq req);

        /**
         * The extra "ugc" segment makes this a separate endpoint from the plain scan above, with
         * its own request and response types.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/ugc/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.ScanUgcMessageResp> scanUgcMessage(PB_Message.ScanUgcMessageReq req);

        @f(a = "$POST /h_cloud/client/inbox_message/stat/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.message.proto.PB_Message.StatMessageReadInfoResp> statMessageReadInfo(PB_Message.StatMessageReadInfoReq req);

        /**
         * The only misc endpoint here. Its path has no module segment after /hardw/.
         */
        @f(a = "$POST /h_cloud/hardw/heartbeat")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.misc.proto.PB_Misc.HeartBeatResp> heartBeat(PB_Misc.HeartBeatReq req);

        @f(a = "$POST /h_cloud/hardw/network/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.network.proto.PB_Network.CheckNetworkResp> checkNetwork(PB_Network.CheckNetworkReq req);

        /**
         * mockBaseErrorByField and mockBaseError share one response type, BaseErrorMockResp, but
         * take different request types. The ByField variant sorts first because "B" precedes "R"
         * in the request name.
         */
        @f(a = "$POST /h_cloud/client/error/mock_by_field")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.BaseErrorMockResp> mockBaseErrorByField(PB_Ops.BaseErrorMockByFieldReq req);

        @f(a = "$POST /h_cloud/client/error/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.BaseErrorMockResp> mockBaseError(PB_Ops.BaseErrorMockReq req);

        /**
         * Banner endpoints belong to PB_Ops even though the path segment is "banner".
         */
        @f(a = "$POST /h_cloud/client/banner/ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetBannerAdsResp> getBannerAds(PB_Ops.GetBannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/h5_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetH5BannerAdsResp> getH5BannerAds(PB_Ops.GetH5BannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/word_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.GetWordBannerAdsResp> getWordBannerAds(PB_Ops.GetWordBannerAdsReq req);

        @f(a = "$POST /h_cloud/client/banner/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.ops.proto.PB_Ops.ReportBannerClickResp> reportBannerClick(PB_Ops.ReportBannerClickReq req);

        /**
         * Organization group. Paths are nested by entity (operator, teacher, student, class,
         * record) and then by action. Sorting follows the request type name, not the path.
         */
        @f(a = "$POST /h_cloud/client/organization/operator/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.DeleteOrgOperatorResp> deleteOrgOperator(PB_Organization.DeleteOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.GetOrgOperatorResp> getOrgOperator(PB_Organization.GetOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/get_phone")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.GetTeacherPhoneResp> getTeacherPhone(PB_Organization.GetTeacherPhoneReq req);

        /**
         * This one alone is under /organization/record/answer/, not /organization/student/answer/.
         */
        @f(a = "$POST /h_cloud/client/organization/record/answer/query_count_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerCountRecordResp> queryAnswerCountRecord(PB_Organization.QueryAnswerCountRecordReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query_registry")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerRegistryResp> queryAnswerRegistry(PB_Organization.QueryAnswerRegistryReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryAnswerStudentResp> queryAnswerStudent(PB_Organization.QueryAnswerStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/class/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgClassResp> queryOrgClass(PB_Organization.QueryOrgClassReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgOperatorResp> queryOrgOperator(PB_Organization.QueryOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/student/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgStudentResp> queryOrgStudent(PB_Organization.QueryOrgStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryOrgTeacherResp> queryOrgTeacher(PB_Organization.QueryOrgTeacherReq req);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.QueryTutorStudentResp> queryTutorStudent(PB_Organization.QueryTutorStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/student/answer/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitAnswerStudentResp> submitAnswerStudent(PB_Organization.SubmitAnswerStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/class/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgClassResp> submitOrgClass(PB_Organization.SubmitOrgClassReq req);

        @f(a = "$POST /h_cloud/client/organization/operator/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgOperatorResp> submitOrgOperator(PB_Organization.SubmitOrgOperatorReq req);

        @f(a = "$POST /h_cloud/client/organization/student/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgStudentResp> submitOrgStudent(PB_Organization.SubmitOrgStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitOrgTeacherResp> submitOrgTeacher(PB_Organization.SubmitOrgTeacherReq req);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.SubmitTutorStudentResp> submitTutorStudent(PB_Organization.SubmitTutorStudentReq req);

        @f(a = "$POST /h_cloud/client/organization/teacher/register")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.organization.proto.PB_Organization.TeacherRegisterResp> registerTeacher(PB_Organization.TeacherRegisterReq req);

        /**
         * Popup group.
         */
        @f(a = "$POST /h_cloud/client/popup/fetch")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup.proto.PB_Popup.FetchPopupResp> fetchPopup(PB_Popup.FetchPopupReq req);

        @f(a = "$POST /h_cloud/client/popup/report_show")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup.proto.PB_Popup.ReportPopupShowResp> reportPopupShow(PB_Popup.ReportPopupShowReq req);

        /**
         * The path is under /client/popup/, but the types come from the separate PB_Popup_message
         * package.
         */
        @f(a = "$POST /h_cloud/client/popup/send_message")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.popup_message.proto.PB_Popup_message.SendPopupMessageResp> sendPopupMessage(PB_Popup_message.SendPopupMessageReq req);

        /**
         * Pose group. It mixes /client/ and /hardw/ prefixes. The hardw paths repeat "pose_" in
         * the action segment.
         */
        @f(a = "$POST /h_cloud/client/pose/delete_image")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.DeletePoseImageInfoResp> deletePoseImage(PB_Pose.DeletePoseImageInfoReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_detection")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseDetectionResp> detectPose(PB_Pose.PoseDetectionReq req);

        @f(a = "$POST /h_cloud/client/pose/image_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseImageListInfoResp> listPoseImages(PB_Pose.PoseImageListInfoReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_remind_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseRemindParentResp> remindPoseParent(PB_Pose.PoseRemindParentReq req);

        @f(a = "$POST /h_cloud/hardw/pose/pose_statistics_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.pose.proto.PB_Pose.PoseStatisticsInfoResp> getPoseStatistics(PB_Pose.PoseStatisticsInfoReq req);

        /**
         * Practice group.
         */
        @f(a = "$POST /h_cloud/client/practice/correct")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.CorrectPracticeResp> correctPractice(PB_Practice.CorrectPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/gen_week_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeInWeekResp> genWeekPractice(PB_Practice.GenPracticeInWeekReq req);

        @f(a = "$POST /h_cloud/client/practice/gen")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeResp> genPractice(PB_Practice.GenPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/gen_homework_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GenPracticeUsingHomeworkResp> genHomeworkPractice(PB_Practice.GenPracticeUsingHomeworkReq req);

        /**
         * This version sits under /client/knowledge_tree/, while the V2 and V3 variants below sit
         * under /client/practice/. All three use distinct request and response types, so they are
         * not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/knowledge_tree/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeResp> loadKnowledgeTree(PB_Practice.GetKnowledgeTreeReq req);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeV2Resp> getKnowledgeTreeV2(PB_Practice.GetKnowledgeTreeV2Req req);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetKnowledgeTreeV3Resp> getKnowledgeTreeV3(PB_Practice.GetKnowledgeTreeV3Req req);

        @f(a = "$POST /h_cloud/client/practice/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetPracticeResp> loadPractice(PB_Practice.GetPracticeReq req);

        @f(a = "$POST /h_cloud/client/practice/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.GetUserPracticeInfoResp> getUserPracticeInfo(PB_Practice.GetUserPracticeInfoReq req);

        /**
         * The path segment is practice_item, not practice.
         */
        @f(a = "$POST /h_cloud/client/practice_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.MarkPracticeItemResp> markPracticeItem(PB_Practice.MarkPracticeItemReq req);

        @f(a = "$POST /h_cloud/client/practice/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.PrintPracticeResp> printPractice(PB_Practice.PrintPracticeReq req);

        /**
         * The path says "list" while the types are ScanPracticeReq and ScanPracticeResp.
         */
        @f(a = "$POST /h_cloud/client/practice/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.practice.proto.PB_Practice.ScanPracticeResp> listPractice(PB_Practice.ScanPracticeReq req);

        /**
         * Preview group, all under /h_cloud/hardw/preview/.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.LikePreviewResp> likePreviewResource(PB_Preview.LikePreviewReq req);

        /**
         * The path says "read" while the types are LoadPreviewResourceReq and
         * LoadPreviewResourceResp.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.LoadPreviewResourceResp> readPreviewResource(PB_Preview.LoadPreviewResourceReq req);

        @f(a = "$POST /h_cloud/hardw/preview/resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.PreviewTaskSubmitResp> submitPreviewTask(PB_Preview.PreviewTaskSubmitReq req);

        /**
         * The path says task/list while the types are ScanPreviewTemplateReq and
         * ScanPreviewTemplateResp.
         */
        @f(a = "$POST /h_cloud/hardw/preview/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.preview.proto.PB_Preview.ScanPreviewTemplateResp> listPreviewTasks(PB_Preview.ScanPreviewTemplateReq req);

        /**
         * Program group.
         */
        @f(a = "$POST /h_cloud/client/program/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.AssociateProgramResp> associateProgram(PB_Program.AssociateProgramReq req);

        @f(a = "$POST /h_cloud/client/program/ref/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.CountUserProgramRefResp> countUserProgramRef(PB_Program.CountUserProgramRefReq req);

        /**
         * The path says "remove" while the types use "Delete".
         */
        @f(a = "$POST /h_cloud/client/program/record/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.DeleteProgramInstanceRecordResp> removeProgramInstanceRecord(PB_Program.DeleteProgramInstanceRecordReq req);

        @f(a = "$POST /h_cloud/client/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.LoadUserProgramDetailResp> loadUserProgramDetail(PB_Program.LoadUserProgramDetailReq req);

        @f(a = "$POST /h_cloud/client/program/schedule_calendar")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.ScheduleProgramCalendarResp> scheduleProgramCalendar(PB_Program.ScheduleProgramCalendarReq req);

        /**
         * The path says record/load while the types are SearchUserProgramRecordReq and
         * SearchUserProgramRecordResp. That name places it last in the sort order.
         */
        @f(a = "$POST /h_cloud/client/program/record/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<com.welsato.h.program.proto.PB_Program.SearchUserProgramRecordResp> loadUserProgramRecord(PB_Program.SearchUserProgramRecordReq req);

        /**
         * Only this call uses the program/ path and PB_Program messages. The goal calls below use
         * program_deliver/ and PB_Program_Deliver messages, and the two message classes are not
         * interchangeable.
         */
        @f(a = "$POST /h_cloud/client/program/record/start")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program.StartRecordProgramTaskResp> startRecordProgram(PB_Program.StartRecordProgramTaskReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.AssociateGoalProgramResp> associateGoalProgram(PB_Program_Deliver.AssociateGoalProgramReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/buy")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.BuyProgramResp> buyProgram(PB_Program_Deliver.BuyProgramReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.GetGoalProgramDetailResp> getGoalProgramDetail(PB_Program_Deliver.GetGoalProgramDetailReq req);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Program_Deliver.QueryGoalProgramResp> queryGoalProgram(PB_Program_Deliver.QueryGoalProgramReq req);

        /**
         * Pronunciation calls use three path families under /h_cloud/hardw/ai. The pronu_record/
         * family covers stars and saved videos, stream_pronu/ covers meta, frames, result and
         * audio release, and judge_pronu stands alone. All of them use PB_Pronunciation messages.
         */
        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/get_max_star")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.GetMaxStarResp> getMaxStar(PB_Pronunciation.GetMaxStarReq req);

        /**
         * The Java name getPronunciationResult does not match the path segment get_result. Search
         * by path, not by method name, when tracing a call to the server.
         */
        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/get_result")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.GetResultResp> getPronunciationResult(PB_Pronunciation.GetResultReq req);

        @f(a = "$POST /h_cloud/hardw/ai/judge_pronu")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.JudgePronunciationResp> judgePronunciation(PB_Pronunciation.JudgePronunciationReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/release_audio")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.ReleaseAudioResp> releasePronunciationAudio(PB_Pronunciation.ReleaseAudioReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/save_pronu_video")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SavePronuVideoResp> savePronuVideo(PB_Pronunciation.SavePronuVideoReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/scan_pronu_video")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.ScanPronuVideoResp> scanPronuVideo(PB_Pronunciation.ScanPronuVideoReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/send_frame")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SendFrameResp> sendPronuFrame(PB_Pronunciation.SendFrameReq req);

        @f(a = "$POST /h_cloud/hardw/ai/stream_pronu/send_meta")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SendMetaResp> sendPronuMeta(PB_Pronunciation.SendMetaReq req);

        @f(a = "$POST /h_cloud/hardw/ai/pronu_record/submit_star")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Pronunciation.SubmitStarResp> submitPronuStar(PB_Pronunciation.SubmitStarReq req);

        /**
         * The load and set calls for authorize settings share the path quest/user/settings/.
         */
        @f(a = "$POST /h_cloud/client/quest/user/settings/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.LoadAuthorizeSettingResp> loadAuthorizeSetting(PB_Quest.LoadAuthorizeSettingReq req);

        @f(a = "$POST /h_cloud/client/quest/program/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.LoadQuestResp> loadQuest(PB_Quest.LoadQuestReq req);

        @f(a = "$POST /h_cloud/client/quest/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.QuestLoadUserProgramDetailResp> loadQuestUserProgramDetail(PB_Quest.QuestLoadUserProgramDetailReq req);

        /**
         * The request type here is named SetAuthorizeSettingRep, not ...Req, and it must be
         * written that way for this signature to compile.
         */
        @f(a = "$POST /h_cloud/client/quest/user/settings/set")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Quest.SetAuthorizeSettingResp> setAuthorizeSetting(PB_Quest.SetAuthorizeSettingRep req);

        /**
         * All three questionnaire calls sit under /h_cloud/hardw/questionnaire and use
         * PB_Questionnaire messages.
         */
        @f(a = "$POST /h_cloud/hardw/questionnaire/commit_questionnaire_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireAnswer(PB_Questionnaire.CommitQuestionnaireReq req);

        @f(a = "$POST /h_cloud/hardw/questionnaire/get_questionnaire_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.GetQuestionnaireDetailResp> getQuestionnaireDetail(PB_Questionnaire.GetQuestionnaireDetailReq req);

        @f(a = "$POST /h_cloud/hardw/questionnaire/last_user_questionnaire_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> getLastQuestionnaireAnswer(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq req);

        /**
         * Reading an article goes to /h_cloud/web/preview/read, while submitting goes to
         * /h_cloud/hardw/preview/read. Both use PB_READ messages, but changing one path does not
         * move the other.
         */
        @f(a = "$POST /h_cloud/web/preview/read/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READ.GetArticleReadResp> getArticleRead(PB_READ.GetArticleReadReq req);

        @f(a = "$POST /h_cloud/hardw/preview/read/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READ.SubmitArticleReadResp> submitArticleRead(PB_READ.SubmitArticleReadReq req);

        /**
         * These reading calls use PB_READING, a separate class from PB_READ above. Messages from
         * the two cannot be swapped, even though the features share a name.
         */
        @f(a = "$POST /h_cloud/client/reading/get_reading_page")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.GetReadingPageResp> getReadingPage(PB_READING.GetReadingPageReq req);

        @f(a = "$POST /h_cloud/client/reading/scan_reading_books")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.ScanReadingBooksResp> scanReadingBooks(PB_READING.ScanReadingBooksReq req);

        @f(a = "$POST /h_cloud/client/reading/scan_reading_pages")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.ScanReadingPagesResp> scanReadingPages(PB_READING.ScanReadingPagesReq req);

        @f(a = "$POST /h_cloud/client/reading/submit_reading")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_READING.SubmitReadingResp> submitReading(PB_READING.SubmitReadingReq req);

        /**
         * Every RTC call sits under /h_cloud/client/rtc and uses PB_RTC messages.
         */
        @f(a = "$POST /h_cloud/client/rtc/urgent_phones")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.GetUrgentPhoneListResp> getUrgentPhoneList(PB_RTC.GetUrgentPhoneListReq req);

        @f(a = "$POST /h_cloud/client/rtc/call_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCallInfoResp> getRtcCallInfo(PB_RTC.RtcCallInfoReq req);

        @f(a = "$POST /h_cloud/client/rtc/call_records")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCallRecordsResp> getRtcCallRecords(PB_RTC.RtcCallRecordsReq req);

        /**
         * capture_photo, get_capture_photo and upload_capture_photo are three separate endpoints.
         * Each has its own request and response pair, so one message type cannot stand in for
         * another.
         */
        @f(a = "$POST /h_cloud/client/rtc/capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcCapturePhotoResp> rtcCapturePhoto(PB_RTC.RtcCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/get_capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcGetCapturePhotoResp> getRtcCapturePhoto(PB_RTC.RtcGetCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/get_token")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcGetTokenResp> getRtcToken(PB_RTC.RtcGetTokenReq req);

        @f(a = "$POST /h_cloud/client/rtc/make_call")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcMakeCallResp> makeRtcCall(PB_RTC.RtcMakeCallReq req);

        @f(a = "$POST /h_cloud/client/rtc/switch_cam")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcSwitchCamResp> switchRtcCamera(PB_RTC.RtcSwitchCamReq req);

        @f(a = "$POST /h_cloud/client/rtc/upload_capture_photo")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcUploadCapturePhotoResp> uploadRtcCapturePhoto(PB_RTC.RtcUploadCapturePhotoReq req);

        @f(a = "$POST /h_cloud/client/rtc/user_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_RTC.RtcUserStatusResp> getRtcUserStatus(PB_RTC.RtcUserStatusReq req);

        /**
         * get_cache_audio and audio/mget are different endpoints with different messages. The same
         * split holds for cache_device_resource/get and device_resource/load below.
         */
        @f(a = "$POST /h_cloud/hardw/skill/get_cache_audio")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.GetCacheAudioResp> getCacheAudio(PB_Skill.GetCacheAudioReq req);

        @f(a = "$POST /h_cloud/hardw/skill/cache_device_resource/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.GetCacheDeviceResourceResp> getCacheDeviceResource(PB_Skill.GetCacheDeviceResourceReq req);

        @f(a = "$POST /h_cloud/hardw/skill/home_page")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.HomePageResp> getSkillHomePage(PB_Skill.HomePageReq req);

        /**
         * The Java names getSkillAudios and getSkillDeviceResources map to the paths audio/mget
         * and device_resource/load. The "MGet" prefix lives in the message names, not the method
         * names.
         */
        @f(a = "$POST /h_cloud/hardw/skill/audio/mget")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.MGetAudioResp> getSkillAudios(PB_Skill.MGetAudioReq req);

        @f(a = "$POST /h_cloud/hardw/skill/device_resource/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.MGetDeviceResourceResp> getSkillDeviceResources(PB_Skill.MGetDeviceResourceReq req);

        @f(a = "$POST /h_cloud/hardw/skill/category/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QueryCategoryResp> querySkillCategory(PB_Skill.QueryCategoryReq req);

        @f(a = "$POST /h_cloud/hardw/skill/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QuerySkillItemListResp> querySkillItemList(PB_Skill.QuerySkillItemListReq req);

        @f(a = "$POST /h_cloud/hardw/skill/query_user_portrait")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Skill.QueryUserPortraitResp> queryUserPortrait(PB_Skill.QueryUserPortraitReq req);

        /**
         * clientStartup is the only call posted directly under /h_cloud/client with no further
         * segment.
         */
        @f(a = "$POST /h_cloud/client/startup")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Startup.ClientStartupResp> clientStartup(PB_Startup.ClientStartupReq req);

        /**
         * The study report get call is under /h_cloud/web, while like and scan are under
         * /h_cloud/client. All three use PB_Study_Report messages.
         */
        @f(a = "$POST /h_cloud/web/study_report/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.GetHomeworkWeekReportResp> getHomeworkWeekReport(PB_Study_Report.GetHomeworkWeekReportReq req);

        @f(a = "$POST /h_cloud/client/study_report/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.LikeHomeworkWeekReportResp> likeHomeworkWeekReport(PB_Study_Report.LikeHomeworkWeekReportReq req);

        @f(a = "$POST /h_cloud/client/study_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_Study_Report.ScanHomeworkWeekReportResp> scanHomeworkWeekReport(PB_Study_Report.ScanHomeworkWeekReportReq req);

        /**
         * Every study room call sits under /h_cloud/client/study_room and uses PB_STUDY_ROOM
         * messages. Sub-paths group related calls: message/, salary/, homework/, class/homework/
         * and tutor_report/.
         */
        @f(a = "$POST /h_cloud/client/study_room/ack_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AckAnswerResp> ackAnswer(PB_STUDY_ROOM.AckAnswerReq req);

        @f(a = "$POST /h_cloud/client/study_room/asking_answer_student_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> getAskingAnswerStudentInfo(PB_STUDY_ROOM.AskingAnswerStudentInfoReq req);

        @f(a = "$POST /h_cloud/client/study_room/asking_answer_students")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.AskingAnswerStudentsResp> getAskingAnswerStudents(PB_STUDY_ROOM.AskingAnswerStudentsReq req);

        @f(a = "$POST /h_cloud/client/study_room/cancel_raise_hand")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CancelRaiseHandResp> cancelRaiseHand(PB_STUDY_ROOM.CancelRaiseHandReq req);

        @f(a = "$POST /h_cloud/client/study_room/close_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CloseStudyRoomResp> closeStudyRoom(PB_STUDY_ROOM.CloseStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/create_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.CreateStudyRoomResp> createStudyRoom(PB_STUDY_ROOM.CreateStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/do_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.DoAnswerResp> doAnswer(PB_STUDY_ROOM.DoAnswerReq req);

        @f(a = "$POST /h_cloud/client/study_room/message/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.FetchMessageResp> fetchMessage(PB_STUDY_ROOM.FetchMessageReq req);

        /**
         * The salary/ calls come in get_* and list_* variants with distinct messages.
         * get_answer_reward_record and list_answer_reward_record are separate endpoints, and so
         * are the tutor reward calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/salary/get_answer_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetAnswerRewardRecordResp> getAnswerRewardRecord(PB_STUDY_ROOM.GetAnswerRewardRecordReq req);

        /**
         * The Java name getStudyClass does not match the path segment get_class.
         */
        @f(a = "$POST /h_cloud/client/study_room/get_class")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetClassResp> getStudyClass(PB_STUDY_ROOM.GetClassReq req);

        @f(a = "$POST /h_cloud/client/study_room/message/get_template_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetMessageTemplateResp> getMessageTemplates(PB_STUDY_ROOM.GetMessageTemplateReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_org_class")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetOrgClassResp> getOrgClass(PB_STUDY_ROOM.GetOrgClassReq req);

        /**
         * The Java name getTutorPicture maps to the path get_picture_in_tutor.
         */
        @f(a = "$POST /h_cloud/client/study_room/get_picture_in_tutor")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetPictureInTutorResp> getTutorPicture(PB_STUDY_ROOM.GetPictureInTutorReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_student_camera_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudentCameraPictureResp> getStudentCameraPicture(PB_STUDY_ROOM.GetStudentCameraPictureReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_study_room_detail")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudyRoomDetailResp> getStudyRoomDetail(PB_STUDY_ROOM.GetStudyRoomDetailReq req);

        @f(a = "$POST /h_cloud/client/study_room/get_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetStudyRoomResp> getStudyRoom(PB_STUDY_ROOM.GetStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/get_tutor_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetTutorRewardRecordResp> getTutorRewardRecord(PB_STUDY_ROOM.GetTutorRewardRecordReq req);

        /**
         * The path is tutor_info, while the messages are named GetTutorRoomInfo.
         */
        @f(a = "$POST /h_cloud/client/study_room/tutor_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.GetTutorRoomInfoResp> getTutorRoomInfo(PB_STUDY_ROOM.GetTutorRoomInfoReq req);

        @f(a = "$POST /h_cloud/client/study_room/join_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.JoinStudyRoomResp> joinStudyRoom(PB_STUDY_ROOM.JoinStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/leave_study_room")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LeaveStudyRoomResp> leaveStudyRoom(PB_STUDY_ROOM.LeaveStudyRoomReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_answer_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListAnswerRewardRecordResp> listAnswerRewardRecords(PB_STUDY_ROOM.ListAnswerRewardRecordReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_common_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListCommonRewardRecordResp> listCommonRewardRecords(PB_STUDY_ROOM.ListCommonRewardRecordReq req);

        /**
         * This path nests under class/homework/, not the homework/ prefix used by the correction,
         * read-mark and tuition calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/class/homework/on_day_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> listOnDayClassHomework(PB_STUDY_ROOM.ListOnDayClassHomeworkReq req);

        @f(a = "$POST /h_cloud/client/study_room/salary/list_tutor_reward_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ListTutorRewardRecordResp> listTutorRewardRecords(PB_STUDY_ROOM.ListTutorRewardRecordReq req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/load_on_day")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LoadOnDayTutorReportResp> loadOnDayTutorReport(PB_STUDY_ROOM.LoadOnDayTutorReportResp req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LoadTutorReportResp> loadTutorReport(PB_STUDY_ROOM.LoadTutorReportReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/lock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LockHomeworkCorrectionResp> lockHomeworkCorrection(PB_STUDY_ROOM.LockHomeworkCorrectionReq req);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/lock")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.LockTutorReportResp> lockTutorReport(PB_STUDY_ROOM.LockTutorReportReq req);

        /**
         * The Java name getAllStudentHomework maps to the path homework/get_all, and its messages
         * are named MGetStudentHomework.
         */
        @f(a = "$POST /h_cloud/client/study_room/homework/get_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.MGetStudentHomeworkResp> getAllStudentHomework(PB_STUDY_ROOM.MGetStudentHomeworkReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/mark_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.MarkHomeworkReadResp> markHomeworkRead(PB_STUDY_ROOM.MarkHomeworkReadReq req);

        @f(a = "$POST /h_cloud/client/study_room/homework/modify_tuition_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.ModifyTuitionStatusResp> modifyTuitionStatus(PB_STUDY_ROOM.ModifyTuitionStatusReq req);

        @f(a = "$POST /h_cloud/client/study_room/order_student")
        @h(a = true)
        @j(a = SerializeType.PB)
        Observable<PB_STUDY_ROOM.OrderStudentResp> orderStudent(PB_STUDY_ROOM.OrderStudentReq req);

        /**
         * Interface fields are implicitly public static final, so this is a shared constant
         * holding the SerializeType class object, not per-instance state.
         */
        Class serializeTypeClass = SerializeType.class;

        /**
         * Methods are grouped by proto holder in this order: study room, task, team, upload event,
         * user, user guide, vision, wechat, activity. The path prefix under /h_cloud/ (client,
         * hardw or web) does not follow that grouping. For example, several PB_User calls post
         * under hardw/user while the rest use client/user, client/device or client/comm.
         */
        @f(a = "$POST /h_cloud/client/study_room/message/popup")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.PushPopupResp> pushPopup(PB_STUDY_ROOM.PushPopupReq pushPopupReq);

        @f(a = "$POST /h_cloud/client/study_room/salary/query_balance")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.QueryBalanceResp> queryBalance(PB_STUDY_ROOM.QueryBalanceReq queryBalanceReq);

        @f(a = "$POST /h_cloud/client/study_room/raise_hand")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.RaiseHandResp> raiseHand(PB_STUDY_ROOM.RaiseHandReq raiseHandReq);

        @f(a = "$POST /h_cloud/client/study_room/salary/scan_account_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanAccountRecordResp> scanAccountRecord(PB_STUDY_ROOM.ScanAccountRecordReq scanAccountRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/scan_student_course_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanStudentCourseRecordResp> scanStudentCourseRecord(PB_STUDY_ROOM.ScanStudentCourseRecordReq scanStudentCourseRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/scan_teacher_course_record")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> scanTeacherCourseRecord(PB_STUDY_ROOM.ScanTeacherCourseRecordReq scanTeacherCourseRecordReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.ScanTutorReportResp> scanTutorReport(PB_STUDY_ROOM.ScanTutorReportReq scanTutorReportReq);

        @f(a = "$POST /h_cloud/client/study_room/message/send")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.SendMessageResp> sendMessage(PB_STUDY_ROOM.SendMessageReq sendMessageReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/submit")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.SubmitTutorReportResp> submitTutorReport(PB_STUDY_ROOM.SubmitTutorReportReq submitTutorReportReq);

        @f(a = "$POST /h_cloud/client/study_room/try_asking_answer")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TryAskingAnswerResp> tryAskingAnswer(PB_STUDY_ROOM.TryAskingAnswerReq tryAskingAnswerReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_patch")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TutorPatchResp> tutorPatch(PB_STUDY_ROOM.TutorPatchReq tutorPatchReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.TutorResp> tutor(PB_STUDY_ROOM.TutorReq tutorReq);

        @f(a = "$POST /h_cloud/client/study_room/homework/unlock_correction")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> unlockHomeworkCorrection(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq unlockHomeworkCorrectionReq);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/unlock")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UnlockTutorReportResp> unlockTutorReport(PB_STUDY_ROOM.UnlockTutorReportResp unlockTutorReportResp);

        @f(a = "$POST /h_cloud/client/study_room/upload_camera_picture")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UploadCameraPictureResp> uploadCameraPicture(PB_STUDY_ROOM.UploadCameraPictureReq uploadCameraPictureReq);

        @f(a = "$POST /h_cloud/client/study_room/upload_teacher_demanded_picture")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> uploadTeacherDemandedPicture(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq uploadTeacherDemandedPictureReq);

        /**
         * Both task endpoints repeat the word task in the last path segment, for example
         * task/get_task_list rather than task/get_list.
         */
        @f(a = "$POST /h_cloud/client/task/get_task_list")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Task.GetTaskListResp> getTaskList(PB_Task.GetTaskListReq getTaskListReq);

        @f(a = "$POST /h_cloud/client/task/update_task")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Task.UpdateTaskResp> updateTask(PB_Task.UpdateTaskReq updateTaskReq);

        @f(a = "$POST /h_cloud/hardw/team/apply")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ApplyTeamResp> applyTeam(PB_TEAM.ApplyTeamReq applyTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/check_apply_permission")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.CheckApplyPermissionResp> checkApplyPermission(PB_TEAM.CheckApplyPermissionReq checkApplyPermissionReq);

        @f(a = "$POST /h_cloud/hardw/team/check_has_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.CheckHasTeamResp> checkHasTeam(PB_TEAM.CheckHasTeamReq checkHasTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/confirm_red_dot")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ConfirmRedDotResp> confirmRedDot(PB_TEAM.ConfirmRedDotReq confirmRedDotReq);

        @f(a = "$POST /h_cloud/hardw/team/confirm_watch_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ConfirmWatchTeamProgramResp> confirmWatchTeamProgram(PB_TEAM.ConfirmWatchTeamProgramReq confirmWatchTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/donate_team_points")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.DonateTeamPointsResp> donateTeamPoints(PB_TEAM.DonateTeamPointsReq donateTeamPointsReq);

        @f(a = "$POST /h_cloud/hardw/team/get_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetMemberWorkResp> getMemberWork(PB_TEAM.GetMemberWorkReq getMemberWorkReq);

        /**
         * The path segment is get_team_preview, while the method and its messages say
         * TeamInfoPreview. Matching this call to its endpoint has to go by the path string, not
         * the method name.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_team_preview")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamInfoPreviewResp> getTeamInfoPreview(PB_TEAM.GetTeamInfoPreviewReq getTeamInfoPreviewReq);

        @f(a = "$POST /h_cloud/hardw/team/get_team_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamInfoResp> getTeamInfo(PB_TEAM.GetTeamInfoReq getTeamInfoReq);

        @f(a = "$POST /h_cloud/hardw/team/get_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetTeamProgramResp> getTeamProgram(PB_TEAM.GetTeamProgramReq getTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/get_user_point")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.GetUserPointBalanceResp> getUserPointBalance(PB_TEAM.GetUserPointBalanceReq getUserPointBalanceReq);

        @f(a = "$POST /h_cloud/hardw/team/interact_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.InteractTeamResp> interactTeam(PB_TEAM.InteractTeamReq interactTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/like_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.LikeMemberWorkResp> likeMemberWork(PB_TEAM.LikeMemberWorkReq likeMemberWorkReq);

        @f(a = "$POST /h_cloud/hardw/team/pick_prep_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.PickPrepTeamResp> pickPrepTeam(PB_TEAM.PickPrepTeamReq pickPrepTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/quit_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.QuitTeamResp> quitTeam(PB_TEAM.QuitTeamReq quitTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_member_work")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanMemberWorkResp> scanMemberWork(PB_TEAM.ScanMemberWorkReq scanMemberWorkReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_team_program")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanTeamProgramResp> scanTeamProgram(PB_TEAM.ScanTeamProgramReq scanTeamProgramReq);

        @f(a = "$POST /h_cloud/hardw/team/scan_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.ScanTeamResp> scanTeam(PB_TEAM.ScanTeamReq scanTeamReq);

        @f(a = "$POST /h_cloud/hardw/team/stu_join_team")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_TEAM.StuJoinTeamResp> stuJoinTeam(PB_TEAM.StuJoinTeamReq stuJoinTeamReq);

        /**
         * This posts to hardw/event/upload, not to a path named after the PB_UPLOAD_EVENT holder.
         */
        @f(a = "$POST /h_cloud/hardw/event/upload")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_UPLOAD_EVENT.UploadEventResp> uploadEvent(PB_UPLOAD_EVENT.UploadEventReq uploadEventReq);

        @f(a = "$POST /h_cloud/client/device/bind")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.BindDeviceResp> bindDevice(PB_User.BindDeviceReq bindDeviceReq);

        @f(a = "$POST /h_cloud/client/user/red_badge/clear")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ClearPushRedBadgeResp> clearPushRedBadge(PB_User.ClearPushRedBadgeReq clearPushRedBadgeReq);

        @f(a = "$POST /h_cloud/client/user/collect")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CollectUserInfoResp> collectUserInfo(PB_User.CollectUserInfoReq collectUserInfoReq);

        /**
         * counter/clear and counter are separate endpoints with separate message types.
         * clearCounter takes CounterClearReq, while getCounter takes CounterReq.
         */
        @f(a = "$POST /h_cloud/client/user/counter/clear")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CounterClearResp> clearCounter(PB_User.CounterClearReq counterClearReq);

        @f(a = "$POST /h_cloud/client/user/counter")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.CounterResp> getCounter(PB_User.CounterReq counterReq);

        /**
         * The path ends in find_by_mobile and sits under hardw/user, so neither segment is derived
         * from the name findRelatedStudent.
         */
        @f(a = "$POST /h_cloud/hardw/user/find_by_mobile")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.FindRelatedStudentResp> findRelatedStudent(PB_User.FindRelatedStudentReq findRelatedStudentReq);

        @f(a = "$POST /h_cloud/client/user/connect/get")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.GetThirdAccountConnectResp> getThirdAccountConnect(PB_User.GetThirdAccountConnectReq getThirdAccountConnectReq);

        /**
         * Weekly reports have three distinct endpoints with their own message types: get here,
         * load and scan further down. The three are not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/get")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.GetUserWeeklyReportResp> getUserWeeklyReport(PB_User.GetUserWeeklyReportReq getUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/comm/load_area")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadAreaListResp> loadAreaList(PB_User.LoadAreaListReq loadAreaListReq);

        @f(a = "$POST /h_cloud/client/user/third_account_info/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadThirdAccountInfoResp> loadThirdAccountInfo(PB_User.LoadThirdAccountInfoReq loadThirdAccountInfoReq);

        @f(a = "$POST /h_cloud/client/user/permission/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserPermissionsResp> loadUserPermissions(PB_User.LoadUserPermissionsReq loadUserPermissionsReq);

        /**
         * loadUser posts to hardw/user/get_user_info, which is a different endpoint and message
         * pair from readUserInfo's client/user/read.
         */
        @f(a = "$POST /h_cloud/hardw/user/get_user_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserResp> loadUser(PB_User.LoadUserReq loadUserReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/load")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.LoadUserWeeklyReportResp> loadUserWeeklyReport(PB_User.LoadUserWeeklyReportReq loadUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/user/read")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ReadUserInfoResp> readUserInfo(PB_User.ReadUserInfoReq readUserInfoReq);

        @f(a = "$POST /h_cloud/client/device/remove")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.RemoveDeviceResp> removeDevice(PB_User.RemoveDeviceReq removeDeviceReq);

        @f(a = "$POST /h_cloud/client/user/connect/put")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ReportThirdAccountConnectResp> reportThirdAccountConnect(PB_User.ReportThirdAccountConnectReq reportThirdAccountConnectReq);

        @f(a = "$POST /h_cloud/client/user/save")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.SaveUserResp> saveUser(PB_User.SaveUserReq saveUserReq);

        @f(a = "$POST /h_cloud/client/device/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ScanUserDeviceResp> scanUserDevice(PB_User.ScanUserDeviceReq scanUserDeviceReq);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.ScanUserWeeklyReportResp> scanUserWeeklyReport(PB_User.ScanUserWeeklyReportReq scanUserWeeklyReportReq);

        @f(a = "$POST /h_cloud/client/comm/search_school")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.SearchSchoolResp> searchSchool(PB_User.SearchSchoolReq searchSchoolReq);

        @f(a = "$POST /h_cloud/client/device/unbind")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UnBindDeviceResp> unbindDevice(PB_User.UnBindDeviceReq unBindDeviceReq);

        @f(a = "$POST /h_cloud/client/device/update_setting")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UpdateDeviceSettingResp> updateDeviceSetting(PB_User.UpdateDeviceSettingReq updateDeviceSettingReq);

        @f(a = "$POST /h_cloud/client/user/school/update")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfo(PB_User.UpdateSchoolInfoReq updateSchoolInfoReq);

        @f(a = "$POST /h_cloud/client/user/check_in")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UserCheckInResp> userCheckIn(PB_User.UserCheckInReq userCheckInReq);

        @f(a = "$POST /h_cloud/client/user/check_out")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_User.UserCheckOutResp> userCheckOut(PB_User.UserCheckOutReq userCheckOutReq);

        /**
         * The message types are named CollectFGiftReq and CollectFGiftResp as they stand, while
         * the method and the path use collectGift and collect_gift.
         */
        @f(a = "$POST /h_cloud/client/user_guide/collect_gift")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.CollectFGiftResp> collectGift(PB_USER_GUIDE.CollectFGiftReq collectFGiftReq);

        /**
         * The path says get_user_guide_progress, while the method and its messages say
         * GetParentUserGuideContent.
         */
        @f(a = "$POST /h_cloud/client/user_guide/get_user_guide_progress")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.GetParentUserGuideContentResp> getParentUserGuideContent(PB_USER_GUIDE.GetParentUserGuideContentReq getParentUserGuideContentReq);

        /**
         * report and report_event are two separate endpoints with different message types,
         * ReportClientUserGuide and ReportUserGuideEvent.
         */
        @f(a = "$POST /h_cloud/client/user_guide/report")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.ReportClientUserGuideResp> reportClientUserGuide(PB_USER_GUIDE.ReportClientUserGuideReq reportClientUserGuideReq);

        @f(a = "$POST /h_cloud/client/user_guide/report_event")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.ReportUserGuideEventResp> reportUserGuideEvent(PB_USER_GUIDE.ReportUserGuideEventReq reportUserGuideEventReq);

        /**
         * send_notify_to_parent and send_notify are separate endpoints. The shorter path is the
         * one paired with the SendNotifyToStudent messages.
         */
        @f(a = "$POST /h_cloud/client/user_guide/send_notify_to_parent")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.SendNotifyToParentResp> sendNotifyToParent(PB_USER_GUIDE.SendNotifyToParentReq sendNotifyToParentReq);

        @f(a = "$POST /h_cloud/client/user_guide/send_notify")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_USER_GUIDE.SendNotifyToStudentResp> sendNotifyToStudent(PB_USER_GUIDE.SendNotifyToStudentReq sendNotifyToStudentReq);

        @f(a = "$POST /h_cloud/hardw/vision/card_recognize")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.CardRecognizeResp> cardRecognize(PB_Vision.CardRecognizeReq cardRecognizeReq);

        @f(a = "$POST /h_cloud/hardw/vision/supported_book_list")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.GetTapReadBookListResp> getTapReadBookList(PB_Vision.GetTapReadBookListReq getTapReadBookListReq);

        /**
         * The second version of the book list is a separate path with a /v2 suffix and its own V2
         * message types. Both versions are declared side by side, and each keeps its own request
         * and response pair.
         */
        @f(a = "$POST /h_cloud/hardw/vision/supported_book_list/v2")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.GetTapReadBookListV2Resp> getTapReadBookListV2(PB_Vision.GetTapReadBookListV2Req getTapReadBookListV2Req);

        /**
         * The path segment is take_pic_read, while the method and its messages are named TapRead.
         */
        @f(a = "$POST /h_cloud/hardw/vision/take_pic_read")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadResp> tapRead(PB_Vision.TapReadReq tapReadReq);

        @f(a = "$POST /h_cloud/hardw/vision/tap_read_word_info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadWordInfoResp> tapReadWordInfo(PB_Vision.TapReadWordInfoReq tapReadWordInfoReq);

        @f(a = "$POST /h_cloud/hardw/vision/tap_read_word_ocr")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Vision.TapReadWordOcrResp> tapReadWordOcr(PB_Vision.TapReadWordOcrReq tapReadWordOcrReq);

        /**
         * The wechat endpoints sit under the web segment, unlike the client and hardw paths used
         * above.
         */
        @f(a = "$POST /h_cloud/web/wechat/bind_user_openid")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.BindUserOpenIdResp> bindUserOpenId(PB_Wechat.BindUserOpenIdReq bindUserOpenIdReq);

        @f(a = "$POST /h_cloud/web/wechat/user/binding_status")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetUserBindingStatusResp> getUserBindingStatus(PB_Wechat.GetUserBindingStatusReq getUserBindingStatusReq);

        @f(a = "$POST /h_cloud/web/wechat/user/info")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetUserWeChatInfoResp> getUserWeChatInfo(PB_Wechat.GetUserWeChatInfoReq getUserWeChatInfoReq);

        @f(a = "$POST /h_cloud/web/wechat/token")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.GetWeChatTokenResp> getWeChatToken(PB_Wechat.GetWeChatTokenReq getWeChatTokenReq);

        @f(a = "$POST /h_cloud/web/wechat/user")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.SaveUserInfoResp> saveUserInfo(PB_Wechat.SaveUserInfoReq saveUserInfoReq);

        @f(a = "$POST /h_cloud/web/wechat/phone")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.SaveUserWeChatPhoneResp> saveUserWeChatPhone(PB_Wechat.SaveUserWeChatPhoneReq saveUserWeChatPhoneReq);

        @f(a = "$POST /h_cloud/web/wechat/login")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.WeChatLoginResp> weChatLogin(PB_Wechat.WeChatLoginReq weChatLoginReq);

        @f(a = "$POST /h_cloud/web/wechat/web_login")
        @j(a = SerializeType.PB)
        @h(a = true)
        Observable<PB_Wechat.WeChatWebLoginResp> weChatWebLogin(PB_Wechat.WeChatWebLoginReq weChatWebLoginReq);

        /**
         * From here on the methods return void. The response can reach the caller only through the
         * a_2 callback argument, whose type argument is the Resp message. These calls therefore
         * cannot be chained the way the Observable-returning methods above can.
         */
        @f(a = "$POST /h_cloud/hardw/activity/activate_device")
        @j(a = SerializeType.PB)
        @h(a = true)
        void activateDevice(PB_Activity.ActivateDeviceReq activateDeviceReq, com.bytedance.rpc.a.a_2<PB_Activity.ActivateDeviceResp> rpcCallback);

        /**
         * buy_gift and check_activity share the activity/red_packet_activity prefix.
         * activate_device sits directly under activity.
         */
        @f(a = "$POST /h_cloud/hardw/activity/red_packet_activity/buy_gift")
        @j(a = SerializeType.PB)
        @h(a = true)
        void buyRedPacketGift(PB_Activity.BuyRedPacketGiftReq buyRedPacketGiftReq, com.bytedance.rpc.a.a_2<PB_Activity.BuyRedPacketGiftResp> rpcCallback);

        @f(a = "$POST /h_cloud/hardw/activity/red_packet_activity/check_activity")
        @j(a = SerializeType.PB)
        @h(a = true)
        void checkRedPacketActivity(PB_Activity.CheckRedPacketActivityReq checkRedPacketActivityReq, com.bytedance.rpc.a.a_2<PB_Activity.CheckRedPacketActivityResp> rpcCallback);

        /**
         * Activity endpoints are spread across the client, web and hardw path prefixes. Copy the
         * prefix exactly when adding or moving one, since the same tail under another prefix is a
         * different route.
         */
        @RpcOperation(value = "$POST /h_cloud/client/activity/confirm_newbie")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void confirmNewbieActivity(PB_Activity.ConfirmNewbieActivityReq request, RpcCallback<PB_Activity.ConfirmNewbieActivityResp> callback);

        /**
         * The method name and the path differ here (rank vs summer_learn_top). Renaming the method
         * leaves the request unchanged; editing the path does not.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/summer_learn_top")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getActivityRank(PB_Activity.GetActivityRankReq request, RpcCallback<PB_Activity.GetActivityRankResp> callback);

        /**
         * This is one of only two GET operations in this interface, alongside
         * scanDailyWordDirectory. The verb is part of the route string, so switching it to POST to
         * match its neighbours would call a different route.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/get_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getDailyWord(PB_Activity.GetDailyWordReq request, RpcCallback<PB_Activity.GetDailyWordResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/get_device_questionnaire")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getDeviceQuestionnaire(PB_Activity.GetDeviceQuestionnaireReq request, RpcCallback<PB_Activity.GetDeviceQuestionnaireResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/activity/get_newbie")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getNewbieActivity(PB_Activity.GetNewbieActivityReq request, RpcCallback<PB_Activity.GetNewbieActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/red_packet_activity/get_user_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getRedPacketActivityUserInfo(PB_Activity.GetRedPacketActivityUserInfoReq request, RpcCallback<PB_Activity.GetRedPacketActivityUserInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/activity/get_shared_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getSharedDailyWord(PB_Activity.GetSharedDailyWordReq request, RpcCallback<PB_Activity.GetSharedDailyWordResp> callback);

        /**
         * This is GET, like getDailyWord. Keep the verb as written.
         */
        @RpcOperation(value = "$GET /h_cloud/hardw/activity/scan_daily_word_directory")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanDailyWordDirectory(PB_Activity.ScanDailyWordDirectoryReq request, RpcCallback<PB_Activity.ScanDailyWordDirectoryResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/share_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void shareDailyWord(PB_Activity.ShareDailyWordReq request, RpcCallback<PB_Activity.ShareDailyWordResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/submit_daily_word")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitDailyWord(PB_Activity.SubmitDailyWordReq request, RpcCallback<PB_Activity.SubmitDailyWordResp> callback);

        /**
         * The messages come from PB_Activity_Center, but the path is /web/activity/award, not
         * /activity/center, and "join" does not appear in it.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/award")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void joinActivity(PB_Activity_Center.ActivityJoinReq request, RpcCallback<PB_Activity_Center.ActivityJoinResp> callback);

        /**
         * The activity center operations use the hardw prefix with a center/ segment. Their
         * daily_attendance endpoints add one more level, so check the full path when copying one.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/check_activity")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkActivity(PB_Activity_Center.CheckActivityReq request, RpcCallback<PB_Activity_Center.CheckActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_item_stat")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkItemStat(PB_Activity_Center.CheckItemStatReq request, RpcCallback<PB_Activity_Center.CheckItemStatResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/daily_attendance/check_reward")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkReward(PB_Activity_Center.CheckRewardReq request, RpcCallback<PB_Activity_Center.CheckRewardResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/activity/center/load_activity")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadActivity(PB_Activity_Center.LoadActivityReq request, RpcCallback<PB_Activity_Center.LoadActivityResp> callback);

        /**
         * loadNewActivity targets /web/activity/detail_info, while loadActivity above uses
         * /hardw/activity/center/load_activity. They are separate routes with separate message
         * types.
         */
        @RpcOperation(value = "$POST /h_cloud/web/activity/detail_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadNewActivity(PB_Activity_Center.LoadNewActivityReq request, RpcCallback<PB_Activity_Center.LoadNewActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/activity/push_summer_message")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void pushSummerMessage(PB_Activity_Center.PushSummerMessageReq request, RpcCallback<PB_Activity_Center.PushSummerMessageResp> callback);

        /**
         * The activity_flow operations (start, next, resume, complete) share one path stem, but
         * each has its own request and response pair. A response from one cannot be used as
         * another's.
         */
        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/complete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void completeActivityFlow(PB_Activity_Flow.CompleteActivityReq request, RpcCallback<PB_Activity_Flow.CompleteActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/next")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void nextActivity(PB_Activity_Flow.NextActivityReq request, RpcCallback<PB_Activity_Flow.NextActivityResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/resume")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void resumeActivityFlow(PB_Activity_Flow.ResumeActivityFlowReq request, RpcCallback<PB_Activity_Flow.ResumeActivityFlowResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/activity_flow/start")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void startActivityFlow(PB_Activity_Flow.StartActivityFlowReq request, RpcCallback<PB_Activity_Flow.StartActivityFlowResp> callback);

        /**
         * The agreement endpoints are under the client prefix. The report and privacy routes take
         * different request types, even though they share the agreement/ stem.
         */
        @RpcOperation(value = "$POST /h_cloud/client/agreement/report")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void reportAgreement(PB_Agreement.AgreementReportReq request, RpcCallback<PB_Agreement.AgreementReportResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/agreement/privacy")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getPrivacyAgreement(PB_Agreement.GetPrivacyAgreementReq request, RpcCallback<PB_Agreement.GetPrivacyAgreementResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/ai/ask")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void askAI(PB_AI.AskAIReq request, RpcCallback<PB_AI.AskAIResp> callback);

        /**
         * This is declared among the PB_AI messages, but its path has no /ai/ segment:
         * /h_cloud/hardw/check_dict.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_dict")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkDict(PB_AI.CheckDictReq request, RpcCallback<PB_AI.CheckDictResp> callback);

        /**
         * queryWord posts to ai/word_info. The method name does not appear in the route.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/ai/word_info")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryWord(PB_AI.QueryWordReq request, RpcCallback<PB_AI.QueryWordResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/ai/sync_state")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void syncAIState(PB_AI.SyncAIStateReq request, RpcCallback<PB_AI.SyncAIStateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/add")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void addAssignmentTaskTemplate(PB_Assignment.AddAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.AddAssignmentTaskTemplateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/counter")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentCounter(PB_Assignment.AssignmentCounterReq request, RpcCallback<PB_Assignment.AssignmentCounterResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentEstimate(PB_Assignment.AssignmentEstimateReq request, RpcCallback<PB_Assignment.AssignmentEstimateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/homepage")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void assignmentHomePage(PB_Assignment.AssignmentHomePageReq request, RpcCallback<PB_Assignment.AssignmentHomePageResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/confirm")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void confirmEvaluation(PB_Assignment.ConfirmEvaluationReq request, RpcCallback<PB_Assignment.ConfirmEvaluationResp> callback);

        /**
         * The "FromParent" operations (delete, submit, update) sit under plan/calendar/. The plain
         * plan operations use plan/ directly. Keep the two sets apart when editing paths, since
         * their messages differ.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentFromParent(PB_Assignment.DeleteAssignmentFromParentReq request, RpcCallback<PB_Assignment.DeleteAssignmentFromParentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentPlan(PB_Assignment.DeleteAssignmentPlanReq request, RpcCallback<PB_Assignment.DeleteAssignmentPlanResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentTask(PB_Assignment.DeleteAssignmentTaskReq request, RpcCallback<PB_Assignment.DeleteAssignmentTaskResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteAssignmentTaskTemplate(PB_Assignment.DeleteAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.DeleteAssignmentTaskTemplateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/estimate/finish_plan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void estimatePlanEndFinish(PB_Assignment.EstimatePlanEndFinishReq request, RpcCallback<PB_Assignment.EstimatePlanEndFinishResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/total_day")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getAssignmentPlanTotalDay(PB_Assignment.GetAssignmentPlanTotalDayReq request, RpcCallback<PB_Assignment.GetAssignmentPlanTotalDayResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/get")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void getUserDiary(PB_Assignment.GetUserDiaryReq request, RpcCallback<PB_Assignment.GetUserDiaryResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/greeting")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void greetRoommate(PB_Assignment.GreetingRoommateReq request, RpcCallback<PB_Assignment.GreetingRoommateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/join")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void joinAssignmentRoom(PB_Assignment.JoinAssignmentRoomReq request, RpcCallback<PB_Assignment.JoinAssignmentRoomResp> callback);

        /**
         * The assignment load, evaluation load/submit, habit and inform routes use the client
         * prefix, while most assignment routes use hardw. Match the prefix to the existing entry,
         * not to the neighbours.
         */
        @RpcOperation(value = "$POST /h_cloud/client/assignment/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadDailyAssignment(PB_Assignment.LoadDailyAssignmentReq request, RpcCallback<PB_Assignment.LoadDailyAssignmentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadEvaluationLabels(PB_Assignment.LoadEvaluationLabelsReq request, RpcCallback<PB_Assignment.LoadEvaluationLabelsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/habit/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadHabitInfo(PB_Assignment.LoadHabitInfoReq request, RpcCallback<PB_Assignment.LoadHabitInfoResp> callback);

        /**
         * The path segment is mload, not the method's wording. Copy it verbatim.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/mload")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadRecentEvaluations(PB_Assignment.LoadRecentEvaluationsReq request, RpcCallback<PB_Assignment.LoadRecentEvaluationsResp> callback);

        /**
         * This is the longest route in the group (evaluation/recent_labels/negative/load). A typo
         * in any segment is only found when the call reaches the server.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/evaluation/recent_labels/negative/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadRecentNegativeLabels(PB_Assignment.LoadRecentNegativeLabelsReq request, RpcCallback<PB_Assignment.LoadRecentNegativeLabelsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/diary/load")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void loadUserDiaries(PB_Assignment.LoadUserDiariesReq request, RpcCallback<PB_Assignment.LoadUserDiariesResp> callback);

        /**
         * markAssignmentPatch and markParentAssignmentPatch below are separate routes (patch/mark
         * vs patch/parent_mark) with their own request types.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/mark")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void markAssignmentPatch(PB_Assignment.MarkAssignmentPatchReq request, RpcCallback<PB_Assignment.MarkAssignmentPatchResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_mark")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void markParentAssignmentPatch(PB_Assignment.MarkParentAssignmentPatchReq request, RpcCallback<PB_Assignment.MarkParentAssignmentPatchResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/operate_candidate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void operateAssignmentRoomCandidate(PB_Assignment.OperateAssignmentRoomCandidateReq request, RpcCallback<PB_Assignment.OperateAssignmentRoomCandidateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void patchAssignment(PB_Assignment.PatchAssignmentReq request, RpcCallback<PB_Assignment.PatchAssignmentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/query/assignment/preview")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentPreview(PB_Assignment.QueryAssignmentPreviewReq request, RpcCallback<PB_Assignment.QueryAssignmentPreviewResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/query")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentRoom(PB_Assignment.QueryAssignmentRoomReq request, RpcCallback<PB_Assignment.QueryAssignmentRoomResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/mate/query")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void queryAssignmentRoommate(PB_Assignment.QueryAssignmentRoommateReq request, RpcCallback<PB_Assignment.QueryAssignmentRoommateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentPatch(PB_Assignment.ScanAssignmentPatchReq request, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentPlan(PB_Assignment.ScanAssignmentPlanReq request, RpcCallback<PB_Assignment.ScanAssignmentPlanResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/room/scan_candidate")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentRoomCandidate(PB_Assignment.ScanAssignmentRoomCandidateReq request, RpcCallback<PB_Assignment.ScanAssignmentRoomCandidateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentTask(PB_Assignment.ScanAssignmentTaskReq request, RpcCallback<PB_Assignment.ScanAssignmentTaskResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/scan")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void scanAssignmentTaskTemplate(PB_Assignment.ScanAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.ScanAssignmentTaskTemplateResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/inform")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void sendAssignmentInform(PB_Assignment.SendAssignmentInformReq request, RpcCallback<PB_Assignment.SendAssignmentInformResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentFromParent(PB_Assignment.SubmitAssignmentFromParentReq request, RpcCallback<PB_Assignment.SubmitAssignmentFromParentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentPlan(PB_Assignment.SubmitAssignmentPlanReq request, RpcCallback<PB_Assignment.SubmitAssignmentPlanResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/task/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitAssignmentTask(PB_Assignment.SubmitAssignmentTaskReq request, RpcCallback<PB_Assignment.SubmitAssignmentTaskResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/assignment/evaluation/submit")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void submitEvaluation(PB_Assignment.SubmitEvaluationReq request, RpcCallback<PB_Assignment.SubmitEvaluationResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/plan/calendar/update")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void updateAssignmentFromParent(PB_Assignment.UpdateAssignmentFromParentReq request, RpcCallback<PB_Assignment.UpdateAssignmentFromParentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/template/update")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void updateAssignmentTaskTemplate(PB_Assignment.UpdateAssignmentTaskTemplateReq request, RpcCallback<PB_Assignment.UpdateAssignmentTaskTemplateResp> callback);

        /**
         * The auth request goes to /hardw/collect_data/auth, not to an auth/ path like commonAuth.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/collect_data/auth")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void auth(PB_Auth.AuthReq request, RpcCallback<PB_Auth.AuthResp> callback);

        /**
         * checkDeviceLogin and deviceCheckLogin (further down) are different endpoints,
         * /client/device/check_login vs /hardw/check_login, with different message types. The
         * similar names make them easy to swap.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/check_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void checkDeviceLogin(PB_Auth.CheckDeviceLoginReq request, RpcCallback<PB_Auth.CheckDeviceLoginResp> callback);

        /**
         * Unlike the others, the response type is the shared PB_CommResp.BoolResp rather than a
         * ChooseDeviceLogin-specific message, so the callback must be typed with that class.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/choose_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void chooseDeviceLogin(PB_Auth.ChooseDeviceLoginReq request, RpcCallback<PB_CommResp.BoolResp> callback);

        /**
         * commonAuth uploads under /client/auth/common/upload, a different route from auth above.
         * The two request types are not interchangeable.
         */
        @RpcOperation(value = "$POST /h_cloud/client/auth/common/upload")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void commonAuth(PB_Auth.CommonAuthReq request, RpcCallback<PB_Auth.CommonAuthResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/delete")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deleteDeviceUserInfo(PB_Auth.DeleteDeviceUserInfoReq request, RpcCallback<PB_Auth.DeleteDeviceUserInfoResp> callback);

        /**
         * This is the hardw counterpart of checkDeviceLogin. It has its own request and response
         * messages, so do not merge the two declarations.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/check_login")
            @RpcFlag(value = true)
            @RpcSerialize(value = SerializeType.PB)
            void deviceCheckLogin(PB_Auth.DeviceCheckLoginReq request, RpcCallback<PB_Auth.DeviceCheckLoginResp> callback);

        /**
         * Every endpoint below has the same shape. The operation string is a dollar sign, the HTTP
         * verb, then the server path, and that string is what reaches the server, not the Java
         * method name. Renaming a method only matters locally, but editing a path or swapping the
         * request type changes what the backend receives. The request message comes first and the
         * callback last. Every method returns void, so results arrive only through the callback.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/login")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void loginDevice(PB_Auth.DeviceLoginReq loginDeviceReq, RpcCallback<PB_Auth.DeviceLoginResp> rpcCallback);

        /**
         * Logout replies with the shared BoolResp message rather than an auth-specific type. So do
         * login_upload, device/register, init_login and user/save, so any change to BoolResp
         * affects all of them at once.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/logout")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void logoutDevice(PB_Auth.DeviceLogoutReq logoutDeviceReq, RpcCallback<PB_CommResp.BoolResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/hardw/login_upload")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadDeviceLoginStatus(PB_Auth.DeviceUploadLoginStatusReq deviceUploadLoginStatusReq, RpcCallback<PB_CommResp.BoolResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/register")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void registerDeviceUser(PB_Auth.DeviceUserRegisterReq deviceUserRegisterReq, RpcCallback<PB_CommResp.BoolResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_link_qr_code")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getLinkAccountQrCode(PB_Auth.GetLinkAccountQRCodeReq getLinkAccountQRCodeReq, RpcCallback<PB_Auth.GetLinkAccountQRCodeResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_scan_status")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getLinkAccountScanStatus(PB_Auth.GetLinkAccountScanStatusReq getLinkAccountScanStatusReq, RpcCallback<PB_Auth.GetLinkAccountScanStatusResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/hardw/user/get_related_user_list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getRelatedUserList(PB_Auth.GetRelatedUserInfoReq getRelatedUserInfoReq, RpcCallback<PB_Auth.GetRelatedUserInfoResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/handle")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void handleUserRelationInvite(PB_Auth.HandleUserRelationInviteReq handleUserRelationInviteReq, RpcCallback<PB_Auth.HandleUserRelationInviteResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/init_login")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void initDeviceLoginStatus(PB_Auth.InitDeviceLoginStatusReq initDeviceLoginStatusReq, RpcCallback<PB_CommResp.BoolResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/remove")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void removeUserRelation(PB_Auth.RemoveUserRelationReq removeUserRelationReq, RpcCallback<PB_Auth.RemoveUserRelationResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/save")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void saveDeviceUserInfo(PB_Auth.SaveDeviceUserInfoReq saveDeviceUserInfoReq, RpcCallback<PB_CommResp.BoolResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/user/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void scanDeviceUserInfo(PB_Auth.ScanDeviceUserInfoReq scanDeviceUserInfoReq, RpcCallback<PB_Auth.ScanDeviceUserInfoResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/invite/send")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void sendUserRelationInvite(PB_Auth.SendUserRelationInviteReq sendUserRelationInviteReq, RpcCallback<PB_Auth.SendUserRelationInviteResp> rpcCallback);

        /**
         * This path sits under the applet prefix, unlike its auth neighbours under hardw and
         * client. The prefix is part of the path string, so it is not shared with them.
         */
        @RpcOperation(value = "$POST /h_cloud/applet/user/third_login")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void thirdPartyLogin(PB_Auth.ThirdLoginReq thirdLoginReq, RpcCallback<PB_Auth.ThirdLoginResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/transfer")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void transferUserRelation(PB_Auth.TransferUserRelationReq transferUserRelationReq, RpcCallback<PB_Auth.TransferUserRelationResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/device/relation/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateUserRelation(PB_Auth.UpdateUserRelationReq updateUserRelationReq, RpcCallback<PB_Auth.UpdateUserRelationResp> rpcCallback);

        /**
         * The bonbonteen calls all sit under the web prefix. Each has its own request and response
         * pair, with no shared reply type as in the auth group.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/check_can_upload")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void checkCanUpload(PB_Bonbonteen.CheckCanUploadReq checkCanUploadReq, RpcCallback<PB_Bonbonteen.CheckCanUploadResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_cash")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getMyCash(PB_Bonbonteen.GetMyCashReq getMyCashReq, RpcCallback<PB_Bonbonteen.GetMyCashResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_my_upload_list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getMyUploadList(PB_Bonbonteen.GetMyUploadListReq getMyUploadListReq, RpcCallback<PB_Bonbonteen.GetMyUploadListResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_public_key")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getPublicKey(PB_Bonbonteen.GetPublicKeyReq getPublicKeyReq, RpcCallback<PB_Bonbonteen.GetPublicKeyResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_quest_info")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getQuestInfo(PB_Bonbonteen.GetQuestInfoReq getQuestInfoReq, RpcCallback<PB_Bonbonteen.GetQuestInfoResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_shot_quests")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getShotQuests(PB_Bonbonteen.GetShotQuestsReq getShotQuestsReq, RpcCallback<PB_Bonbonteen.GetShotQuestsResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_book_detail")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUploadBookDetail(PB_Bonbonteen.GetUploadBookDetailReq getUploadBookDetailReq, RpcCallback<PB_Bonbonteen.GetUploadBookDetailResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_paper_detail")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUploadPaperDetail(PB_Bonbonteen.GetUploadPaperDetailReq getUploadPaperDetailReq, RpcCallback<PB_Bonbonteen.GetUploadPaperDetailResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_upload_quest")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUploadQuest(PB_Bonbonteen.GetUploadQuestReq getUploadQuestReq, RpcCallback<PB_Bonbonteen.GetUploadQuestResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/get_user_school")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUserSchool(PB_Bonbonteen.GetUserSchoolReq getUserSchoolReq, RpcCallback<PB_Bonbonteen.GetUserSchoolResp> rpcCallback);

        /**
         * The path ends in user_join while the method and messages say JoinEvent. The path string
         * decides which server action runs.
         */
        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/user_join")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void joinEvent(PB_Bonbonteen.JoinEventReq joinEventReq, RpcCallback<PB_Bonbonteen.JoinEventResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/show_my_all_cash")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void showMyAllCash(PB_Bonbonteen.ShowMyAllCashReq showMyAllCashReq, RpcCallback<PB_Bonbonteen.ShowMyAllCashResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_isbn")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadBookIsbn(PB_Bonbonteen.UploadBookISBNReq uploadBookISBNReq, RpcCallback<PB_Bonbonteen.UploadBookISBNResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_book_page")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadBookPage(PB_Bonbonteen.UploadBookPageReq uploadBookPageReq, RpcCallback<PB_Bonbonteen.UploadBookPageResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_gps")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadGps(PB_Bonbonteen.UploadGpsReq uploadGpsReq, RpcCallback<PB_Bonbonteen.UploadGpsResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_shot")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadShot(PB_Bonbonteen.UploadShotReq uploadShotReq, RpcCallback<PB_Bonbonteen.UploadShotResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/bonbonteen/upload_test_paper")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadTestPaper(PB_Bonbonteen.UploadTestPaperReq uploadTestPaperReq, RpcCallback<PB_Bonbonteen.UploadTestPaperResp> rpcCallback);

        /**
         * The Java method name does not match the message names, which carry the CIP spelling.
         * When tracing this call, search by path or message type rather than method name.
         */
        @RpcOperation(value = "$POST /h_cloud/web/book_request/cip_duplicate/check")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void judgeCipDuplicate(PB_BookRequest.CIPJudgeDuplicateReq cIPJudgeDuplicateReq, RpcCallback<PB_BookRequest.CIPJudgeDuplicateResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/check_user")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void checkUserByPhone(PB_BookRequest.CheckByUserPhoneReq checkByUserPhoneReq, RpcCallback<PB_BookRequest.CheckByUserPhoneResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/confirm")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void confirmUserSubscription(PB_BookRequest.ConfirmUserSubscriptionReq confirmUserSubscriptionReq, RpcCallback<PB_BookRequest.ConfirmUserSubscriptionResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/subscribe")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createUserSubscription(PB_BookRequest.CreateUserSubscriptionReq createUserSubscriptionReq, RpcCallback<PB_BookRequest.CreateUserSubscriptionResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/uploads/create")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void createUserUpload(PB_BookRequest.CreateUserUploadReq createUserUploadReq, RpcCallback<PB_BookRequest.CreateUserUploadResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/earn_cash")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void earnBookRequestCash(PB_BookRequest.EarnBookRequestCashReq earnBookRequestCashReq, RpcCallback<PB_BookRequest.EarnBookRequestCashResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/filter")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void filterBookRequests(PB_BookRequest.FilterBookRequestReq filterBookRequestReq, RpcCallback<PB_BookRequest.FilterBookRequestResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/availability")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookAvailability(PB_BookRequest.GetBookAvailabilityReq getBookAvailabilityReq, RpcCallback<PB_BookRequest.GetBookAvailabilityResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/isbn")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookInfoByIsbn(PB_BookRequest.GetBookInfoByISBNReq getBookInfoByISBNReq, RpcCallback<PB_BookRequest.GetBookInfoByISBNResp> rpcCallback);

        /**
         * real_picture and picture are two distinct paths with their own request and response
         * types. The two methods are not interchangeable, even though their names differ only by
         * "Real".
         */
        @RpcOperation(value = "$POST /h_cloud/web/book_request/real_picture")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookInfoByRealPicture(PB_BookRequest.GetBookInfoByPictureRealReq getBookInfoByPictureRealReq, RpcCallback<PB_BookRequest.GetBookInfoByPictureRealResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/picture")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookInfoByPicture(PB_BookRequest.GetBookInfoByPictureReq getBookInfoByPictureReq, RpcCallback<PB_BookRequest.GetBookInfoByPictureResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/enum")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookRequestEnums(PB_BookRequest.GetBookRequestEnumsReq getBookRequestEnumsReq, RpcCallback<PB_BookRequest.GetBookRequestEnumsResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/get_key")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookRequestKey(PB_BookRequest.GetBookRequestKeyReq getBookRequestKeyReq, RpcCallback<PB_BookRequest.GetBookRequestKeyResp> rpcCallback);

        /**
         * The get, create and update calls share the uploads prefix but use different request
         * types. Changing one path does not move the others.
         */
        @RpcOperation(value = "$POST /h_cloud/web/book_request/uploads/get")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUserUpload(PB_BookRequest.GetUserUploadReq getUserUploadReq, RpcCallback<PB_BookRequest.GetUserUploadResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/scan_list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void scanUserSubscriptions(PB_BookRequest.ScanUserSubscriptionReq scanUserSubscriptionReq, RpcCallback<PB_BookRequest.ScanUserSubscriptionResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/show_cash")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void showBookRequestCash(PB_BookRequest.ShowBookRequestCashReq showBookRequestCashReq, RpcCallback<PB_BookRequest.ShowBookRequestCashResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/web/book_request/uploads/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateUserUpload(PB_BookRequest.UpdateUserUploadReq updateUserUploadReq, RpcCallback<PB_BookRequest.UpdateUserUploadResp> rpcCallback);

        /**
         * The edition and knowledge endpoints take messages from PB_Book_Edition, imported from
         * the bookknowledge package. The import line, not the class name, locates the generated
         * messages.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/content/book/edition/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getBookEditionList(PB_Book_Edition.GetBookEditionListReq getBookEditionListReq, RpcCallback<PB_Book_Edition.GetBookEditionListResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/hardw/content/book/knowledge/list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getKnowledgeInfosByBookId(PB_Book_Edition.GetKnowledgeInfosByBookIdReq getKnowledgeInfosByBookIdReq, RpcCallback<PB_Book_Edition.GetKnowledgeInfosByBookIdResp> rpcCallback);

        /**
         * The calendar endpoints from here to the status call use the first calendar message
         * package. The v2 group below has separate paths and a separate package, so requests from
         * one group cannot be sent to the other's paths.
         */
        @RpcOperation(value = "$POST /h_cloud/client/calendar/add")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void addUserCalendar(PB_Calendar.AddUserCalendarReq addUserCalendarReq, RpcCallback<PB_Calendar.AddUserCalendarResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/delete")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void deleteUserCalendar(PB_Calendar.DeleteUserCalendarReq deleteUserCalendarReq, RpcCallback<PB_Calendar.DeleteUserCalendarResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/load")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void loadUserCalendar(PB_Calendar.LoadUserCalendarReq loadUserCalendarReq, RpcCallback<PB_Calendar.LoadUserCalendarResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/require")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void requireUserCalendar(PB_Calendar.RequireUserCalendarReq requireUserCalendarReq, RpcCallback<PB_Calendar.RequireUserCalendarResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateUserCalendar(PB_Calendar.UpdateUserCalendarReq updateUserCalendarReq, RpcCallback<PB_Calendar.UpdateUserCalendarResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/status")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getUserCalendarInstanceStatus(PB_Calendar.UserCalendarInstanceStatusReq userCalendarInstanceStatusReq, RpcCallback<PB_Calendar.UserCalendarInstanceStatusResp> rpcCallback);

        /**
         * Version 2 splits its paths between event and instance. Add and update under event take
         * event messages, while delete and update under instance take instance messages. Each
         * request type must stay paired with its own path.
         */
        @RpcOperation(value = "$POST /h_cloud/client/calendar/v2/event/add")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void addUserCalendarEvent(PB_Calendar_V2.AddUserCalendarEventReq addUserCalendarEventReq, RpcCallback<PB_Calendar_V2.AddUserCalendarEventResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/v2/instance/delete")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void deleteUserCalendarEventInstance(PB_Calendar_V2.DeleteUserCalendarEventInstanceReq deleteUserCalendarEventInstanceReq, RpcCallback<PB_Calendar_V2.DeleteUserCalendarEventInstanceResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/v2/scan")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void scanUserCalendarInstances(PB_Calendar_V2.ScanUserCalendarInstanceReq scanUserCalendarInstanceReq, RpcCallback<PB_Calendar_V2.ScanUserCalendarInstanceResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/v2/instance/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateUserCalendarEventInstance(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq updateUserCalendarEventInstanceReq, RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/v2/event/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateUserCalendarEvent(PB_Calendar_V2.UpdateUserCalendarEventReq updateUserCalendarEventReq, RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventResp> rpcCallback);

        /**
         * The request type is CollectDataRep, as generated, and its path is under hardw. The
         * report_article call that follows is under client instead.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/collect_data/upload")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadCollectData(PB_Collect_data.CollectDataRep collectDataRep, RpcCallback<PB_Collect_data.CollectDataResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/collect_data/report_article")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void reportArticleUgc(PB_Collect_data.ReportArticleUgcReq reportArticleUgcReq, RpcCallback<PB_Collect_data.ReportArticleUgcResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/check")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void checkConfig(PB_ConfigControl.CheckConfigReq checkConfigReq, RpcCallback<PB_ConfigControl.CheckConfigResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/query")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getConfig(PB_ConfigControl.GetConfigReq getConfigReq, RpcCallback<PB_ConfigControl.GetConfigResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/no_learning_list")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void getNoLearningList(PB_ConfigControl.GetNoLearningListReq getNoLearningListReq, RpcCallback<PB_ConfigControl.GetNoLearningListResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/quit_focus_mode")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void quitFocusMode(PB_ConfigControl.QuitFocusModeReq quitFocusModeReq, RpcCallback<PB_ConfigControl.QuitFocusModeResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/update")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void updateConfig(PB_ConfigControl.UpdateConfigReq updateConfigReq, RpcCallback<PB_ConfigControl.UpdateConfigResp> rpcCallback);

        @RpcOperation(value = "$POST /h_cloud/client/config_control/upload_event")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void uploadConfigControlEvent(PB_ConfigControl.UploadConfigControlEventReq uploadConfigControlEventReq, RpcCallback<PB_ConfigControl.UploadConfigControlEventResp> rpcCallback);

        /**
         * The messages are GetCourseReq and GetCourseResp while the path ends in load. The path
         * string decides which server action runs.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/course/load")
        @RpcOption(enabled = true)
        @RpcSerialize(type = SerializeType.PB)
        void loadCourse(PB_course.GetCourseReq getCourseReq, RpcCallback<PB_course.GetCourseResp> rpcCallback);

        /**
         * As a field of an interface this is implicitly public, static and final. It holds
         * SerializeType.class, the enum whose PB constant appears in every annotation below.
         */
        Class SERIALIZE_TYPE_CLASS = SerializeType.class;

        /**
         * The course endpoints do not share one prefix. Lesson detail, the two scans and share_item
         * are under /h_cloud/hardw/course/, while activity/load and lesson/load are under
         * /h_cloud/client/course/.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/lesson/detail")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getLessonDetail(com.welsato.h.course.proto.PB_course.GetLessonDetailReq request,
            a_2<com.welsato.h.course.proto.PB_course.GetLessonDetailResp> callback);

        /**
         * This method is named mGetActivity, but its path ends in activity/load. Search by the path
         * string, not by the method name, to find which endpoint a call reaches.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/course/activity/load")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void mGetActivity(com.welsato.h.course.proto.PB_course.MGetActivityReq request,
            a_2<com.welsato.h.course.proto.PB_course.MGetActivityResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/course/lesson/load")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void mGetLesson(com.welsato.h.course.proto.PB_course.MGetLessonReq request,
            a_2<com.welsato.h.course.proto.PB_course.MGetLessonResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/lesson/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanCourseLesson(com.welsato.h.course.proto.PB_course.ScanCourseLessonReq request,
            a_2<com.welsato.h.course.proto.PB_course.ScanCourseLessonResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanCourse(com.welsato.h.course.proto.PB_course.ScanCourseReq request,
            a_2<com.welsato.h.course.proto.PB_course.ScanCourseResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/course/activity/share_item")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void shareActivityUgcItem(com.welsato.h.course.proto.PB_course.ShareActivityUgcItemReq request,
            a_2<com.welsato.h.course.proto.PB_course.ShareActivityUgcItemResp> callback);

        /**
         * All dictation endpoints are under /h_cloud/client/dictation/. The new_word group has add,
         * count, delete_all, remove and scan. removeNewWord and deleteAllNewWord are separate paths
         * with separate request types.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/add")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void addNewWord(com.welsato.h.dictation.proto.PB_Dictation.AddNewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.AddNewWordResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/count")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void countNewWord(com.welsato.h.dictation.proto.PB_Dictation.CountNewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.CountNewWordResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/delete_all")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void deleteAllNewWord(
            com.welsato.h.dictation.proto.PB_Dictation.DeleteAllNewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.DeleteAllNewWordResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/error/report")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void reportDictationError(
            com.welsato.h.dictation.proto.PB_Dictation.DictationErrorReportReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.DictationErrorReportResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/find_daily")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void findDailyUserTasks(
            com.welsato.h.dictation.proto.PB_Dictation.FindDailyUserTasksReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.FindDailyUserTasksResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/book/get")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getBook(com.welsato.h.dictation.proto.PB_Dictation.GetBookReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.GetBookResp> callback);

        /**
         * Only this path ends in a /v2 segment. The request and response class names carry no version,
         * so the version lives in the path string alone.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/knowledge_tree/get/v2")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getDictationKnowledgeTree(
            com.welsato.h.dictation.proto.PB_Dictation.GetDictationKnowledgeTreeReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.GetDictationKnowledgeTreeResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/get")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getDictationUserTask(
            com.welsato.h.dictation.proto.PB_Dictation.GetDictationUserTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.GetDictationUserTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_status/get")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getUserStatus(com.welsato.h.dictation.proto.PB_Dictation.GetUserStatusReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.GetUserStatusResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/error/list")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void listDictationError(
            com.welsato.h.dictation.proto.PB_Dictation.ListDictationErrorReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.ListDictationErrorResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/load")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void loadDictationTask(
            com.welsato.h.dictation.proto.PB_Dictation.LoadDictationTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.LoadDictationTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/load_by_text")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void loadWordsByText(
            com.welsato.h.dictation.proto.PB_Dictation.LoadWordsByTextReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.LoadWordsByTextResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/text/mget")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void mGetTexts(com.welsato.h.dictation.proto.PB_Dictation.MGetTextsReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.MGetTextsResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/mget")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void mGetWords(com.welsato.h.dictation.proto.PB_Dictation.MGetWordsReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.MGetWordsResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/notify")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void notifyDictationTask(
            com.welsato.h.dictation.proto.PB_Dictation.NotifyDictationTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.NotifyDictationTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/remove")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void removeNewWord(com.welsato.h.dictation.proto.PB_Dictation.RemoveNewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.RemoveNewWordResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_status/save")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void saveUserStatus(com.welsato.h.dictation.proto.PB_Dictation.SaveUserStatusReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.SaveUserStatusResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanDictationTask(com.welsato.h.dictation.proto.PB_Dictation.ScanDictationTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanDictationTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanDictationUserTask(
            com.welsato.h.dictation.proto.PB_Dictation.ScanDictationUserTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanDictationUserTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/new_word/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanNewWord(com.welsato.h.dictation.proto.PB_Dictation.ScanNewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.ScanNewWordResp> callback);

        /**
         * user_task/submit_correction shares the user_task/submit prefix with submitUserTaskDictation
         * below. task/submit, used by submitDictationTask, differs from user_task/submit only by the
         * user_ part. Each is a distinct endpoint with its own request type, so a path typed by hand
         * here can easily reach a neighbouring endpoint.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/submit_correction")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void submitCorrectionUserTask(
            com.welsato.h.dictation.proto.PB_Dictation.SubmitCorrectionUserTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitCorrectionUserTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/task/submit")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void submitDictationTask(
            com.welsato.h.dictation.proto.PB_Dictation.SubmitDictationTaskReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitDictationTaskResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/submit")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void submitUserTaskDictation(
            com.welsato.h.dictation.proto.PB_Dictation.SubmitUserTaskDictationReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.SubmitUserTaskDictationResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/user_task/upload_monitor_picture")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void uploadMonitorPicture(
            com.welsato.h.dictation.proto.PB_Dictation.UploadMonitorPictureReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.UploadMonitorPictureResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/dictation/word/view")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void viewWord(com.welsato.h.dictation.proto.PB_Dictation.ViewWordReq request,
            a_2<com.welsato.h.dictation.proto.PB_Dictation.ViewWordResp> callback);

        /**
         * Feed endpoints are under /h_cloud/client/feed/, and feedback endpoints under
         * /h_cloud/client/feedback/ use another message package. reportFeedAction takes
         * PB_Feed.ActionReportReq, while reportFeedbackError takes PB_Feedback.ErrorReportReq. The
         * names look alike, but the two types are not interchangeable.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/action_report")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void reportFeedAction(com.welsato.h.feed.proto.PB_Feed.ActionReportReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.ActionReportResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/article_info")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getArticleInfo(com.welsato.h.feed.proto.PB_Feed.ArticleInfoReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.ArticleInfoResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/article")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getArticle(com.welsato.h.feed.proto.PB_Feed.ArticleReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.ArticleResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/inc_count")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void incFeedCount(com.welsato.h.feed.proto.PB_Feed.FeedIncCountReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.FeedIncCountResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/like_article")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void likeArticle(com.welsato.h.feed.proto.PB_Feed.LikeArticleReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.LikeArticleResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/related_article")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getRelatedArticle(com.welsato.h.feed.proto.PB_Feed.RelatedArticleReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.RelatedArticleResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feed/stream")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFeedStream(com.welsato.h.feed.proto.PB_Feed.StreamReq request,
            a_2<com.welsato.h.feed.proto.PB_Feed.StreamResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feedback/error_report")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void reportFeedbackError(com.welsato.h.feedback.proto.PB_Feedback.ErrorReportReq request,
            a_2<com.welsato.h.feedback.proto.PB_Feedback.ErrorReportResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/feedback/scan")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void scanFeedback(com.welsato.h.feedback.proto.PB_Feedback.ScanFeedbackReq request,
            a_2<com.welsato.h.feedback.proto.PB_Feedback.ScanFeedbackResp> callback);

        /**
         * The fission endpoints mix prefixes. Most are under /h_cloud/web/fission/, but create_share,
         * edit_addr, get_broadcast and get_members_by_uid are under /h_cloud/client/fission/. Where a
         * method sits in this list does not decide its prefix; only its path string does.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/create_team")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void createFissionTeam(com.welsato.h.fission.proto.PB_Fission.CreateFissionTeamReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.CreateFissionTeamResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/create_share")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void createFissionShare(com.welsato.h.fission.proto.PB_Fission.CreateShareReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.CreateShareResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/edit_addr")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void editFissionAddr(com.welsato.h.fission.proto.PB_Fission.EditAddrReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.EditAddrResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/get_broadcast")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionBroadcast(com.welsato.h.fission.proto.PB_Fission.GetBroadcastReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetBroadcastResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/carousel")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionCarousel(com.welsato.h.fission.proto.PB_Fission.GetCarouselReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetCarouselResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_event_end_time")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionEventEndTime(
            com.welsato.h.fission.proto.PB_Fission.GetEventEndTimeReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetEventEndTimeResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_item_list")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionItemList(com.welsato.h.fission.proto.PB_Fission.GetFissionItemListReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetFissionItemListResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_team_detail")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionTeamDetail(
            com.welsato.h.fission.proto.PB_Fission.GetFissionTeamDetailReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetFissionTeamDetailResp> callback);

        /**
         * This lookup by invite id uses a web path, while the lookup by uid below uses a client path.
         * The two differ in prefix as well as in key.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_members_by_invite_id")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionMembersByInviteId(
            com.welsato.h.fission.proto.PB_Fission.GetMembersByInviteIdReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetMembersByInviteIdResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/client/fission/get_members_by_uid")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionMembersByUid(
            com.welsato.h.fission.proto.PB_Fission.GetMembersByUidReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetMembersByUidResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_my_history")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionMyHistory(com.welsato.h.fission.proto.PB_Fission.GetMyHistoryReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetMyHistoryResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/get_my_team")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionMyTeam(com.welsato.h.fission.proto.PB_Fission.GetMyTeamReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetMyTeamResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/success_group")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFissionSuccessGroupRecently(
            com.welsato.h.fission.proto.PB_Fission.GetSuccessGroupRecentlyReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.GetSuccessGroupRecentlyResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/join_team")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void joinFissionTeam(com.welsato.h.fission.proto.PB_Fission.JoinFissionTeamReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.JoinFissionTeamResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/join_share")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void joinFissionShare(com.welsato.h.fission.proto.PB_Fission.JoinShareReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.JoinShareResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/judge_item")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void judgeFissionItem(com.welsato.h.fission.proto.PB_Fission.JudgeFissionItemReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.JudgeFissionItemResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/judge_join")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void judgeFissionJoin(com.welsato.h.fission.proto.PB_Fission.JudgeJoinReq request,
            a_2<com.welsato.h.fission.proto.PB_Fission.JudgeJoinResp> callback);

        /**
         * The fission/student endpoints take PB_Fission_Student messages, not PB_Fission, even though
         * their paths are under /h_cloud/web/fission/ like the team endpoints above. createStudentTeam
         * and joinStudentTeam are separate from createFissionTeam and joinFissionTeam, with different
         * paths and message types.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/bind_openid")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void bindStudentOpenId(
            com.welsato.h.fission_student.proto.PB_Fission_Student.BindOpenIdReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.BindOpenIdResp> callback);

        /**
         * The request class is CreateTemReq, and the response class is CreateTeamResp. The two names
         * do not share one stem, so the request type cannot be derived from the response name.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/create_team")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void createStudentTeam(
            com.welsato.h.fission_student.proto.PB_Fission_Student.CreateTemReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.CreateTeamResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_activity")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getStudentActivity(
            com.welsato.h.fission_student.proto.PB_Fission_Student.GetActivityReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetActivityResp> callback);

        /**
         * The path ends in get_questionnaire, but the messages are
         * GetChildrenDayQuestionnaireDetailReq and GetChildrenDayQuestionnaireDetailResp. The method
         * name follows neither exactly.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_questionnaire")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getStudentQuestionnaireDetail(
            com.welsato.h.fission_student.proto.PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> callback);

        /**
         * get_openid takes a request named GetOpenIdByCodeReq, and bind_openid above takes
         * BindOpenIdReq. Both are under /h_cloud/web/fission/student/.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_openid")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getStudentOpenIdByCode(
            com.welsato.h.fission_student.proto.PB_Fission_Student.GetOpenIdByCodeReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetOpenIdByCodeResp> callback);

        /**
         * get_team/open_id and get_team/team_id differ only in their last segment. They take
         * GetTeamByOpenIdReq and GetTeamByTeamIdReq, so the segment and the request type must change
         * together.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_team/open_id")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getStudentTeamByOpenId(
            com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByOpenIdReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByOpenIdResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/get_team/team_id")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getStudentTeamByTeamId(
            com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByTeamIdReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.GetTeamByTeamIdResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/web/fission/student/join_team")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void joinStudentTeam(
            com.welsato.h.fission_student.proto.PB_Fission_Student.JoinTeamReq request,
            a_2<com.welsato.h.fission_student.proto.PB_Fission_Student.JoinTeamResp> callback);

        /**
         * The follow endpoints are under /h_cloud/hardw/relation/. Their messages come from the follow
         * package, so the package name and the path segment differ.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/check_follow")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void checkFollowExisted(com.welsato.h.follow.proto.PB_Follow.CheckFollowExistedReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.CheckFollowExistedResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/follow")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void follow(com.welsato.h.follow.proto.PB_Follow.FollowReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.FollowResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/get_follow_count")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFollowCount(com.welsato.h.follow.proto.PB_Follow.GetFollowCountReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.GetFollowCountResp> callback);

        /**
         * getFollowers posts to get_follower with GetFollowListReq. The method name, the path and the
         * message name each differ, so none can be inferred from the others.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/get_follower")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getFollowers(com.welsato.h.follow.proto.PB_Follow.GetFollowListReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.GetFollowListResp> callback);

        /**
         * countRelation (relation/count) and getFollowCount (relation/get_follow_count) are separate
         * paths with separate message types. A count from one does not stand in for the other.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/count")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void countRelation(com.welsato.h.follow.proto.PB_Follow.RelationCountReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.RelationCountResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/relation/unfollow")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void unfollow(com.welsato.h.follow.proto.PB_Follow.UnFollowReq request,
            a_2<com.welsato.h.follow.proto.PB_Follow.UnFollowResp> callback);

        /**
         * The guide endpoints are under /h_cloud/hardw/guide/, with messages in the guide_handler
         * package. The record paths have get and update, and the task paths have detail, list and
         * update.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/record/get")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getGuideRecord(com.welsato.h.guide_handler.proto.PB_Guide.GetGuideRecordReq request,
            a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetGuideRecordResp> callback);

        /**
         * The request type is GetGuideTaskDetailByTypeReq, while the path ends in task/detail with no
         * mention of type.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/detail")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getGuideTaskDetailByType(
            com.welsato.h.guide_handler.proto.PB_Guide.GetGuideTaskDetailByTypeReq request,
            a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetGuideTaskDetailByTypeResp> callback);

        /**
         * getNewUserGuideTasks maps to task/list. The path does not mention new users, so the method
         * name is the only place that scope appears.
         */
        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/list")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void getNewUserGuideTasks(
            com.welsato.h.guide_handler.proto.PB_Guide.GetNewUserGuideTasksReq request,
            a_2<com.welsato.h.guide_handler.proto.PB_Guide.GetNewUserGuideTasksResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/record/update")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void updateGuideRecord(
            com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideRecordReq request,
            a_2<com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideRecordResp> callback);

        @com.bytedance.rpc.annotation.f(a = "$POST /h_cloud/hardw/guide/task/update")
        @h(a = true)
        @j(a = com.bytedance.rpc.serialize.SerializeType.PB)
        void updateGuideTask(com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideTaskReq request,
            a_2<com.welsato.h.guide_handler.proto.PB_Guide.UpdateGuideTaskResp> callback);

        /**
         * Every endpoint carries the same three annotations: the option flag, a "$POST " prefix
         * followed by the server path, and protobuf serialization. The path string is what the server
         * sees, so it must match the route exactly; the method name plays no part in it. All methods
         * return void, so a response can only reach the caller through the callback.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/incentive/list_medals")
        @RpcSerialize(value = SerializeType.PB)
        void listMedals(PB_Incentive.ListMedalsReq req, RpcCallback<PB_Incentive.ListMedalsResp> callback);

        /**
         * Request and response always come from the same proto outer class, here PB_Incentive, as
         * Req/Resp pairs. New endpoints should keep to that pairing.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/incentive/get_medal")
        @RpcSerialize(value = SerializeType.PB)
        void getMedal(PB_Incentive.GetMedalReq req, RpcCallback<PB_Incentive.GetMedalResp> callback);

        /**
         * This route sits under /h_cloud/hardw/ rather than /h_cloud/client/. Both families appear in
         * this interface, and swapping the prefix changes which route is posted to.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/incentive/delete_user_medals")
        @RpcSerialize(value = SerializeType.PB)
        void deleteUserMedals(PB_Incentive.DeleteUserMedalsReq req, RpcCallback<PB_Incentive.DeleteUserMedalsResp> callback);

        /**
         * Launcher endpoints are split between /client/launcher/ here and /hardw/launcher/ further
         * down. Group them by path, not by the PB_Launcher type, when moving one.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_entrance")
        @RpcSerialize(value = SerializeType.PB)
        void getLauncherEntrance(PB_Launcher.GetLauncherEntranceReq req, RpcCallback<PB_Launcher.GetLauncherEntranceResp> callback);

        /**
         * This is distinct from markChildHomeworkRead and markGeneralHomeworkRead below. Each posts to
         * its own route with its own request type, so they are not interchangeable.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/mark_children_homework_read")
        @RpcSerialize(value = SerializeType.PB)
        void markChildrenHomeworkRead(PB_Launcher.MarkChildrenHomeworkReadReq req, RpcCallback<PB_Launcher.MarkChildrenHomeworkReadResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_assignment")
        @RpcSerialize(value = SerializeType.PB)
        void getLauncherAssignment(PB_Launcher.GetLauncherAssignmentReq req, RpcCallback<PB_Launcher.GetLauncherAssignmentResp> callback);

        /**
         * The method name drops the "launcher" that the path keeps, so search by path when tracing
         * this route.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_children_homework")
        @RpcSerialize(value = SerializeType.PB)
        void getChildrenHomework(PB_Launcher.GetChildrenHomeworkReq req, RpcCallback<PB_Launcher.GetChildrenHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/get_launcher_recommended_homework")
        @RpcSerialize(value = SerializeType.PB)
        void getRecommendedHomework(PB_Launcher.GetRecommendedHomeworkReq req, RpcCallback<PB_Launcher.GetRecommendedHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/remove_launcher_children_homework")
        @RpcSerialize(value = SerializeType.PB)
        void removeChildrenHomework(PB_Launcher.RemoveChildrenHomeworkReq req, RpcCallback<PB_Launcher.RemoveChildrenHomeworkResp> callback);

        /**
         * This launcher report route is separate from the /client/report/error route of
         * submitErrorReport, despite the similar name.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/launcher/get_report")
        @RpcSerialize(value = SerializeType.PB)
        void getLauncherReport(PB_Launcher.GetReportReq req, RpcCallback<PB_Launcher.GetReportResp> callback);

        /**
         * Error reports use PB_Homework messages even though the route sits under /client/report/.
         * Changes to these messages belong in that proto.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/report/error")
        @RpcSerialize(value = SerializeType.PB)
        void submitErrorReport(PB_Homework.SubmitErrorReportReq req, RpcCallback<PB_Homework.SubmitErrorReportResp> callback);

        /**
         * The "pre" search is its own route with its own request type. Nothing in this interface
         * orders it before submitItemSearch, so callers decide the sequence.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/item/pre/ocr_search")
        @RpcSerialize(value = SerializeType.PB)
        void preSubmitItemSearch(PB_Item.PreSubmitItemSearchReq req, RpcCallback<PB_Item.PreSubmitItemSearchResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search")
        @RpcSerialize(value = SerializeType.PB)
        void submitItemSearch(PB_Item.SubmitItemSearchReq req, RpcCallback<PB_Item.SubmitItemSearchResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/submit")
        @RpcSerialize(value = SerializeType.PB)
        void submitWrongItem(PB_Item.SubmitWrongItemReq req, RpcCallback<PB_Item.SubmitWrongItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/item/load")
        @RpcSerialize(value = SerializeType.PB)
        void loadItemSearch(PB_Item.LoadItemSearchReq req, RpcCallback<PB_Item.LoadItemSearchResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search/v3")
        @RpcSerialize(value = SerializeType.PB)
        void submitItemSearchV2(PB_Item.SubmitItemSearchV2Req req, RpcCallback<PB_Item.SubmitItemSearchV2Resp> callback);

        /**
         * The older and newer wrong-item submissions are both declared, each with its own route and
         * its own Req/Resp pair. Removing one does not affect the other's message types.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/submit/v2")
        @RpcSerialize(value = SerializeType.PB)
        void submitWrongItemV2(PB_Item.SubmitWrongItemV2Req req, RpcCallback<PB_Item.SubmitWrongItemV2Resp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/guide/task/upload_finish")
        @RpcSerialize(value = SerializeType.PB)
        void uploadNewUserGuideFinish(PB_Guide.UploadNewUserGuideFinishReq req,
                                      RpcCallback<PB_Guide.UploadNewUserGuideFinishResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/inbox/scan")
        @RpcSerialize(value = SerializeType.PB)
        void scanInbox(PB_Inbox.ScanInboxReq req, RpcCallback<PB_Inbox.ScanInboxResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/inbox/read_cursor")
        @RpcSerialize(value = SerializeType.PB)
        void uploadReadCursor(PB_Inbox.UploadReadCursorReq req, RpcCallback<PB_Inbox.UploadReadCursorResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/info")
        @RpcSerialize(value = SerializeType.PB)
        void getHardwareInfo(PB_Hardware.HardwareInfoReq req, RpcCallback<PB_Hardware.HardwareInfoResp> callback);

        /**
         * This wrong_item delete route takes PB_Homework messages, not PB_Item ones like the
         * wrong_item submissions above.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/delete_all/v2")
        @RpcSerialize(value = SerializeType.PB)
        void deleteAllWrongItemV2(PB_Homework.DeleteAllWrongItemV2Req req,
                                  RpcCallback<PB_Homework.DeleteAllWrongItemV2Resp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/homework_item_ask")
        @RpcSerialize(value = SerializeType.PB)
        void askHomeworkItem(PB_Homework.HomeworkItemAskReq req, RpcCallback<PB_Homework.HomeworkItemAskResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/manual_correction/patches")
        @RpcSerialize(value = SerializeType.PB)
        void loadManualCorrectionPatches(PB_Homework.LoadMCPatchesReq req, RpcCallback<PB_Homework.LoadMCPatchesResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/get_need_check")
        @RpcSerialize(value = SerializeType.PB)
        void getNeedCheckHomeworks(PB_Homework.GetNeedCheckHomeworksReq req,
                                   RpcCallback<PB_Homework.GetNeedCheckHomeworksResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/submit")
        @RpcSerialize(value = SerializeType.PB)
        void submitHomework(PB_Homework.SubmitHomeworkReq req, RpcCallback<PB_Homework.SubmitHomeworkResp> callback);

        /**
         * There are two manual-correction submissions: this one and the _v2 route below. The method
         * name marks the second one as "Info" rather than V2.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/submit_manual_correction")
        @RpcSerialize(value = SerializeType.PB)
        void submitManualCorrection(PB_Homework.SubmitManualCorrectionReq req,
                                    RpcCallback<PB_Homework.SubmitManualCorrectionResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/submit_manual_correction_v2")
        @RpcSerialize(value = SerializeType.PB)
        void submitManualCorrectionInfo(PB_Homework.SubmitManualCorrectionInfoReq req,
                                        RpcCallback<PB_Homework.SubmitManualCorrectionInfoResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/send_back")
        @RpcSerialize(value = SerializeType.PB)
        void sendBackHomework(PB_Homework.SendBackHomeworkReq req, RpcCallback<PB_Homework.SendBackHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/score_manual_correction")
        @RpcSerialize(value = SerializeType.PB)
        void scoreManualCorrection(PB_Homework.ScoreManualCorrectionReq req,
                                   RpcCallback<PB_Homework.ScoreManualCorrectionResp> callback);

        /**
         * This posts to the homework "mock" route. Callers receive whatever that route returns, typed
         * as LoadHomeworkResp.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/mock")
        @RpcSerialize(value = SerializeType.PB)
        void loadHomework(PB_Homework.LoadHomeworkReq req, RpcCallback<PB_Homework.LoadHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/remove")
        @RpcSerialize(value = SerializeType.PB)
        void removeHomework(PB_Homework.RemoveHomeworkReq req, RpcCallback<PB_Homework.RemoveHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/scan")
        @RpcSerialize(value = SerializeType.PB)
        void scanHomework(PB_Homework.ScanHomeworkReq req, RpcCallback<PB_Homework.ScanHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/mark")
        @RpcSerialize(value = SerializeType.PB)
        void markGeneralHomeworkRead(PB_Homework.MarkGeneralHomeworkReadReq req,
                                     RpcCallback<PB_Homework.MarkGeneralHomeworkReadResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/delete_all")
        @RpcSerialize(value = SerializeType.PB)
        void deleteAllHomework(PB_Homework.DeleteAllReq req, RpcCallback<PB_Homework.DeleteAllResp> callback);

        /**
         * Student-exercise endpoints live under /client/student_exercise/, except the task-status call
         * below, which is under /hardw/homework/.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/student_exercise/scan")
        @RpcSerialize(value = SerializeType.PB)
        void scanStudentExercise(PB_Homework.ScanStudentExerciseReq req, RpcCallback<PB_Homework.ScanStudentExerciseResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/homework/student_exercise/task_status")
        @RpcSerialize(value = SerializeType.PB)
        void getStudentExerciseTaskStatus(PB_Homework.StudentExerciseTaskStatusReq req,
                                          RpcCallback<PB_Homework.StudentExerciseTaskStatusResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/student_exercise/read")
        @RpcSerialize(value = SerializeType.PB)
        void markStudentExerciseRead(PB_Homework.HasReadStudentExerciseReq req,
                                     RpcCallback<PB_Homework.HasReadStudentExerciseResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/student_exercise/update")
        @RpcSerialize(value = SerializeType.PB)
        void updateStudentExercise(PB_Homework.UpdateStudentExerciseReq req,
                                   RpcCallback<PB_Homework.UpdateStudentExerciseResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/student_exercise/add")
        @RpcSerialize(value = SerializeType.PB)
        void addStudentExercise(PB_Homework.AddStudentExerciseReq req, RpcCallback<PB_Homework.AddStudentExerciseResp> callback);

        /**
         * The v2 and unversioned wrong-item scans both stay declared, each bound to its own request
         * and response types.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/scan/v2")
        @RpcSerialize(value = SerializeType.PB)
        void scanWrongItemV2(PB_Homework.ScanWrongItemV2Req req, RpcCallback<PB_Homework.ScanWrongItemV2Resp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/remove")
        @RpcSerialize(value = SerializeType.PB)
        void removeWrongItem(PB_Homework.RemoveWrongItemReq req, RpcCallback<PB_Homework.RemoveWrongItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/scan")
        @RpcSerialize(value = SerializeType.PB)
        void scanWrongItem(PB_Homework.ScanWrongItemReq req, RpcCallback<PB_Homework.ScanWrongItemResp> callback);

        /**
         * Weekly-report scans also come in a /v2 form and an unversioned form; scanUserWeeklyWrongItem
         * appears further down.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item/v2")
        @RpcSerialize(value = SerializeType.PB)
        void scanUserWeeklyWrongItemV2(PB_Homework.ScanUserWeeklyWrongItemV2Req req,
                                       RpcCallback<PB_Homework.ScanUserWeeklyWrongItemV2Resp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/page_item/mark")
        @RpcSerialize(value = SerializeType.PB)
        void markPageItem(PB_Homework.MarkPageItemReq req, RpcCallback<PB_Homework.MarkPageItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/page_search_record_resource/submit")
        @RpcSerialize(value = SerializeType.PB)
        void submitPageSearchRecordResource(PB_Homework.SubmitPageSearchRecordResourceReq req,
                                            RpcCallback<PB_Homework.SubmitPageSearchRecordResourceResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/report_video_share")
        @RpcSerialize(value = SerializeType.PB)
        void reportUserVideoShare(PB_Homework.ReportUserVideoShareReq req,
                                  RpcCallback<PB_Homework.ReportUserVideoShareResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/print")
        @RpcSerialize(value = SerializeType.PB)
        void printWrongItem(PB_Homework.PrintWrongItemReq req, RpcCallback<PB_Homework.PrintWrongItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/search_item")
        @RpcSerialize(value = SerializeType.PB)
        void searchItem(PB_Homework.SearchItemReq req, RpcCallback<PB_Homework.SearchItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/finger_item")
        @RpcSerialize(value = SerializeType.PB)
        void fingerItem(PB_Homework.FingerItemReq req, RpcCallback<PB_Homework.FingerItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/general/load")
        @RpcSerialize(value = SerializeType.PB)
        void loadDailyGeneralHomework(PB_Homework.LoadDailyGeneralHomeworkReq req,
                                      RpcCallback<PB_Homework.LoadDailyGeneralHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/load_item_ask_result")
        @RpcSerialize(value = SerializeType.PB)
        void loadHomeworkItemAskResult(PB_Homework.LoadHomeworkItemAskResultReq req,
                                       RpcCallback<PB_Homework.LoadHomeworkItemAskResultResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/general/remove")
        @RpcSerialize(value = SerializeType.PB)
        void removeGeneralHomework(PB_Homework.RemoveGeneralHomeworkReq req,
                                   RpcCallback<PB_Homework.RemoveGeneralHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/book/report")
        @RpcSerialize(value = SerializeType.PB)
        void submitUserBookReport(PB_Homework.SubmitUserBookReportReq req,
                                  RpcCallback<PB_Homework.SubmitUserBookReportResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/homework/general/scan")
        @RpcSerialize(value = SerializeType.PB)
        void scanGeneralHomework(PB_Homework.ScanGeneralHomeworkReq req, RpcCallback<PB_Homework.ScanGeneralHomeworkResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/user/weekly_report/scan_wrong_item")
        @RpcSerialize(value = SerializeType.PB)
        void scanUserWeeklyWrongItem(PB_Homework.ScanUserWeeklyWrongItemReq req,
                                     RpcCallback<PB_Homework.ScanUserWeeklyWrongItemResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/mall/buy_gift")
        @RpcSerialize(value = SerializeType.PB)
        void mallBuyGift(PB_Mall.MallBuyGiftReq req, RpcCallback<PB_Mall.MallBuyGiftResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/mall/get_reward_summary")
        @RpcSerialize(value = SerializeType.PB)
        void getRewardSummary(PB_Mall.GetRewardSummaryReq req, RpcCallback<PB_Mall.GetRewardSummaryResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/mall/reward_record")
        @RpcSerialize(value = SerializeType.PB)
        void getRewardRecord(PB_Mall.GetRewardRecordReq req, RpcCallback<PB_Mall.GetRewardRecordResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/launcher/right/get_content")
        @RpcSerialize(value = SerializeType.PB)
        void getRightLauncherContent(PB_Launcher.GetRightLauncherContentReq req,
                                     RpcCallback<PB_Launcher.GetRightLauncherContentResp> callback);

        /**
         * Parent reminders and the child mark-as-read call below use /hardw/homework/, while most
         * homework calls above use /client/homework/.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/homework/correct/remind")
        @RpcSerialize(value = SerializeType.PB)
        void remindParentCorrect(PB_Homework.RemindParentCorrectReq req,
                                 RpcCallback<PB_Homework.RemindParentCorrectResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/homework/child/markasread")
        @RpcSerialize(value = SerializeType.PB)
        void markChildHomeworkRead(PB_Homework.MarkChildHomeworkReadReq req,
                                   RpcCallback<PB_Homework.MarkChildHomeworkReadResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/print_task/load")
        @RpcSerialize(value = SerializeType.PB)
        void loadPrintTask(PB_Homework.LoadPrintTaskReq req, RpcCallback<PB_Homework.LoadPrintTaskResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/launcher/get_launcher_content")
        @RpcSerialize(value = SerializeType.PB)
        void getLauncherContentInfo(PB_Launcher.GetLauncherContentInfoReq req,
                                    RpcCallback<PB_Launcher.GetLauncherContentInfoResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/business_content/get_business_content_detail")
        @RpcSerialize(value = SerializeType.PB)
        void getBusinessContentDetail(PB_Launcher.GetBusinessContentDetailReq req,
                                      RpcCallback<PB_Launcher.GetBusinessContentDetailResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/launcher/get_ops_qrcode")
        @RpcSerialize(value = SerializeType.PB)
        void getOpsQrCode(PB_Launcher.GetOpsQrCodeReq req, RpcCallback<PB_Launcher.GetOpsQrCodeResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/share/h5")
        @RpcSerialize(value = SerializeType.PB)
        void shareH5(PB_H5.ShareH5Req req, RpcCallback<PB_H5.ShareH5Resp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/h5/operation_activity/get")
        @RpcSerialize(value = SerializeType.PB)
        void getOperationActivity(PB_H5.GetOperationActivityReq req,
                                  RpcCallback<PB_H5.GetOperationActivityResp> callback);

        /**
         * This shares the /hardw/guide/task/ prefix with uploadNewUserGuideFinish above but takes a
         * different request type.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/hardw/guide/task/new_user_update")
        @RpcSerialize(value = SerializeType.PB)
        void updateNewUserGuideTask(PB_Guide.UpdateNewUserGuideTaskReq req,
                                    RpcCallback<PB_Guide.UpdateNewUserGuideTaskResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/set_term_info")
        @RpcSerialize(value = SerializeType.PB)
        void setTermInfo(PB_LightLesson.SetTermReq req, RpcCallback<PB_LightLesson.SetTermResp> callback);

        /**
         * The path says "lesson detail" while the types are LoadItemDetailReq and LoadItemDetailResp
         * in PB_LightLesson.
         */
        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_lesson_detail")
        @RpcSerialize(value = SerializeType.PB)
        void loadLightLessonItemDetail(PB_LightLesson.LoadItemDetailReq req,
                                       RpcCallback<PB_LightLesson.LoadItemDetailResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_term_list")
        @RpcSerialize(value = SerializeType.PB)
        void loadTermList(PB_LightLesson.LoadTermListReq req, RpcCallback<PB_LightLesson.LoadTermListResp> callback);

        @RpcOption(value = true)
        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_item_action")
        @RpcSerialize(value = SerializeType.PB)
        void loadUserItemAction(PB_LightLesson.UserItemActionReq req, RpcCallback<PB_LightLesson.UserItemActionResp> callback);

        /**
         * Each route string is "$POST ", then the path. New entries should keep that leading token
         * and single space, as every entry here does. Paths sit under client, web or hardw below
         * /h_cloud, and the message package does not decide which: media homework calls use all
         * three.
         */
        @f(a = "$POST /h_cloud/client/media_record_resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitMediaRecordResource(PB_MediaHomework.SubmitMediaRecordResourceReq req, a_2<PB_MediaHomework.SubmitMediaRecordResourceResp> resp);

        @f(a = "$POST /h_cloud/web/media_homework/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateMediaHomework(PB_MediaHomework.UpdateMediaHomeworkReq req, a_2<PB_MediaHomework.UpdateMediaHomeworkResp> resp);

        @f(a = "$POST /h_cloud/web/media_homework/info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getMediaHomeworkInfo(PB_MediaHomework.GetMediaHomeworkInfoReq req, a_2<PB_MediaHomework.GetMediaHomeworkInfoResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanMessage(PB_Message.ScanMessageReq req, a_2<PB_Message.ScanMessageResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void readMessage(PB_Message.ReadMessageReq req, a_2<PB_Message.ReadMessageResp> resp);

        /**
         * stat/read is its own route, one level deeper than inbox_message/read above. The two are
         * not interchangeable.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/stat/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void statMessageReadInfo(PB_Message.StatMessageReadInfoReq req, a_2<PB_Message.StatMessageReadInfoResp> resp);

        @f(a = "$POST /h_cloud/client/inbox_message/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadMessage(PB_Message.LoadMessageReq req, a_2<PB_Message.LoadMessageResp> resp);

        /**
         * The ugc/scan route is separate from the plain scan route, and its request and response
         * types are separate too.
         */
        @f(a = "$POST /h_cloud/client/inbox_message/ugc/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUgcMessage(PB_Message.ScanUgcMessageReq req, a_2<PB_Message.ScanUgcMessageResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/get_phone")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeacherPhone(PB_Organization.GetTeacherPhoneReq req, a_2<PB_Organization.GetTeacherPhoneResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getOrgOperator(PB_Organization.GetOrgOperatorReq req, a_2<PB_Organization.GetOrgOperatorResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgStudent(PB_Organization.QueryOrgStudentReq req, a_2<PB_Organization.QueryOrgStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/answer/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerStudent(PB_Organization.QueryAnswerStudentReq req, a_2<PB_Organization.QueryAnswerStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/class/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgClass(PB_Organization.QueryOrgClassReq req, a_2<PB_Organization.QueryOrgClassResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitTutorStudent(PB_Organization.SubmitTutorStudentReq req, a_2<PB_Organization.SubmitTutorStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/class/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgClass(PB_Organization.SubmitOrgClassReq req, a_2<PB_Organization.SubmitOrgClassResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgOperator(PB_Organization.SubmitOrgOperatorReq req, a_2<PB_Organization.SubmitOrgOperatorResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/delete")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deleteOrgOperator(PB_Organization.DeleteOrgOperatorReq req, a_2<PB_Organization.DeleteOrgOperatorResp> resp);

        /**
         * This route shares the student/answer prefix with the query and submit routes.
         */
        @f(a = "$POST /h_cloud/client/organization/student/answer/query_registry")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerRegistry(PB_Organization.QueryAnswerRegistryReq req, a_2<PB_Organization.QueryAnswerRegistryResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/answer/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitAnswerStudent(PB_Organization.SubmitAnswerStudentReq req, a_2<PB_Organization.SubmitAnswerStudentResp> resp);

        /**
         * This is the only organization route under record/ rather than student/, teacher/, class/
         * or operator/.
         */
        @f(a = "$POST /h_cloud/client/organization/record/answer/query_count_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryAnswerCountRecord(PB_Organization.QueryAnswerCountRecordReq req, a_2<PB_Organization.QueryAnswerCountRecordResp> resp);

        @f(a = "$POST /h_cloud/client/organization/operator/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgOperator(PB_Organization.QueryOrgOperatorReq req, a_2<PB_Organization.QueryOrgOperatorResp> resp);

        /**
         * The method name is registerTeacher, but the message types read TeacherRegister in the
         * other order.
         */
        @f(a = "$POST /h_cloud/client/organization/teacher/register")
        @h(a = true)
        @j(a = SerializeType.PB)
        void registerTeacher(PB_Organization.TeacherRegisterReq req, a_2<PB_Organization.TeacherRegisterResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgStudent(PB_Organization.SubmitOrgStudentReq req, a_2<PB_Organization.SubmitOrgStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/student/tutor/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryTutorStudent(PB_Organization.QueryTutorStudentReq req, a_2<PB_Organization.QueryTutorStudentResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitOrgTeacher(PB_Organization.SubmitOrgTeacherReq req, a_2<PB_Organization.SubmitOrgTeacherResp> resp);

        @f(a = "$POST /h_cloud/client/organization/teacher/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryOrgTeacher(PB_Organization.QueryOrgTeacherReq req, a_2<PB_Organization.QueryOrgTeacherResp> resp);

        /**
         * The plain program calls go under client/program. The goal calls further down go under
         * program_deliver instead.
         */
        @f(a = "$POST /h_cloud/client/program/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        void associateProgram(PB_Program.AssociateProgramReq req, a_2<PB_Program.AssociateProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program/detail/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserProgramDetail(PB_Program.LoadUserProgramDetailReq req, a_2<PB_Program.LoadUserProgramDetailResp> resp);

        @f(a = "$POST /h_cloud/client/program/ref/count")
        @h(a = true)
        @j(a = SerializeType.PB)
        void countUserProgramRef(PB_Program.CountUserProgramRefReq req, a_2<PB_Program.CountUserProgramRefResp> resp);

        /**
         * The method name says search, but the path ends in record/load. Match against the path,
         * not the method name.
         */
        @f(a = "$POST /h_cloud/client/program/record/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void searchUserProgramRecord(PB_Program.SearchUserProgramRecordReq req, a_2<PB_Program.SearchUserProgramRecordResp> resp);

        /**
         * This route sits under program_deliver/goal while its neighbours use program. Its types
         * come from PB_Program_Deliver, not PB_Program.
         */
        @f(a = "$POST /h_cloud/client/program_deliver/goal/query")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryGoalProgram(PB_Program_Deliver.QueryGoalProgramReq req, a_2<PB_Program_Deliver.QueryGoalProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program/record/start")
        @h(a = true)
        @j(a = SerializeType.PB)
        void startRecordProgramTask(PB_Program.StartRecordProgramTaskReq req, a_2<PB_Program.StartRecordProgramTaskResp> resp);

        /**
         * Deleting an instance record uses the path segment remove, not delete.
         */
        @f(a = "$POST /h_cloud/client/program/record/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deleteProgramInstanceRecord(PB_Program.DeleteProgramInstanceRecordReq req, a_2<PB_Program.DeleteProgramInstanceRecordResp> resp);

        @f(a = "$POST /h_cloud/client/program/schedule_calendar")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scheduleProgramCalendar(PB_Program.ScheduleProgramCalendarReq req, a_2<PB_Program.ScheduleProgramCalendarResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/associate")
        @h(a = true)
        @j(a = SerializeType.PB)
        void associateGoalProgram(PB_Program_Deliver.AssociateGoalProgramReq req, a_2<PB_Program_Deliver.AssociateGoalProgramResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getGoalProgramDetail(PB_Program_Deliver.GetGoalProgramDetailReq req, a_2<PB_Program_Deliver.GetGoalProgramDetailResp> resp);

        @f(a = "$POST /h_cloud/client/program_deliver/goal/buy")
        @h(a = true)
        @j(a = SerializeType.PB)
        void buyProgram(PB_Program_Deliver.BuyProgramReq req, a_2<PB_Program_Deliver.BuyProgramResp> resp);

        @f(a = "$POST /h_cloud/hardw/media_homework/auth")
        @h(a = true)
        @j(a = SerializeType.PB)
        void authMediaHomework(PB_MediaHomework.MediaHomeworkAuthReq req, a_2<PB_MediaHomework.MediaHomeworkAuthResp> resp);

        /**
         * Liking is routed under web, while auth and share for the same resource are routed under
         * hardw.
         */
        @f(a = "$POST /h_cloud/web/media_homework/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likeMediaHomework(PB_MediaHomework.MediaHomeworkLikeReq req, a_2<PB_MediaHomework.MediaHomeworkLikeResp> resp);

        @f(a = "$POST /h_cloud/hardw/media_homework/share")
        @h(a = true)
        @j(a = SerializeType.PB)
        void shareMediaHomework(PB_MediaHomework.MediaHomeworkShareReq req, a_2<PB_MediaHomework.MediaHomeworkShareResp> resp);

        @f(a = "$POST /h_cloud/hardw/mall/scan_currency")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanCurrency(PB_Mall.ScanCurrencyReq req, a_2<PB_Mall.ScanCurrencyResp> resp);

        @f(a = "$POST /h_cloud/hardw/mall/scan_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanGift(PB_Mall.ScanGiftReq req, a_2<PB_Mall.ScanGiftResp> resp);

        @f(a = "$POST /h_cloud/hardw/heartbeat")
        @h(a = true)
        @j(a = SerializeType.PB)
        void heartBeat(PB_Misc.HeartBeatReq req, a_2<PB_Misc.HeartBeatResp> resp);

        @f(a = "$POST /h_cloud/hardw/network/check")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkNetwork(PB_Network.CheckNetworkReq req, a_2<PB_Network.CheckNetworkResp> resp);

        /**
         * This route and the next one share BaseErrorMockResp as the response type. Only the
         * request type and the by_field suffix tell them apart.
         */
        @f(a = "$POST /h_cloud/client/error/mock_by_field")
        @h(a = true)
        @j(a = SerializeType.PB)
        void mockBaseErrorByField(PB_Ops.BaseErrorMockByFieldReq req, a_2<PB_Ops.BaseErrorMockResp> resp);

        @f(a = "$POST /h_cloud/client/error/mock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void mockBaseError(PB_Ops.BaseErrorMockReq req, a_2<PB_Ops.BaseErrorMockResp> resp);

        @f(a = "$POST /h_cloud/client/banner/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportBannerClick(PB_Ops.ReportBannerClickReq req, a_2<PB_Ops.ReportBannerClickResp> resp);

        @f(a = "$POST /h_cloud/client/banner/ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getBannerAds(PB_Ops.GetBannerAdsReq req, a_2<PB_Ops.GetBannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/banner/word_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getWordBannerAds(PB_Ops.GetWordBannerAdsReq req, a_2<PB_Ops.GetWordBannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/banner/h5_ads")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getH5BannerAds(PB_Ops.GetH5BannerAdsReq req, a_2<PB_Ops.GetH5BannerAdsResp> resp);

        @f(a = "$POST /h_cloud/client/popup/report_show")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportPopupShow(PB_Popup.ReportPopupShowReq req, a_2<PB_Popup.ReportPopupShowResp> resp);

        @f(a = "$POST /h_cloud/client/popup/fetch")
        @h(a = true)
        @j(a = SerializeType.PB)
        void fetchPopup(PB_Popup.FetchPopupReq req, a_2<PB_Popup.FetchPopupResp> resp);

        /**
         * The route is under popup/, but the types come from PB_Popup_message, not PB_Popup.
         */
        @f(a = "$POST /h_cloud/client/popup/send_message")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendPopupMessage(PB_Popup_message.SendPopupMessageReq req, a_2<PB_Popup_message.SendPopupMessageResp> resp);

        @f(a = "$POST /h_cloud/client/pose/delete_image")
        @h(a = true)
        @j(a = SerializeType.PB)
        void deletePoseImageInfo(PB_Pose.DeletePoseImageInfoReq req, a_2<PB_Pose.DeletePoseImageInfoResp> resp);

        /**
         * The route is image_list, while the message types are named PoseImageListInfo.
         */
        @f(a = "$POST /h_cloud/client/pose/image_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPoseImageList(PB_Pose.PoseImageListInfoReq req, a_2<PB_Pose.PoseImageListInfoResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_detection")
        @h(a = true)
        @j(a = SerializeType.PB)
        void detectPose(PB_Pose.PoseDetectionReq req, a_2<PB_Pose.PoseDetectionResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_remind_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        void remindParentPose(PB_Pose.PoseRemindParentReq req, a_2<PB_Pose.PoseRemindParentResp> resp);

        @f(a = "$POST /h_cloud/hardw/pose/pose_statistics_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPoseStatisticsInfo(PB_Pose.PoseStatisticsInfoReq req, a_2<PB_Pose.PoseStatisticsInfoResp> resp);

        @f(a = "$POST /h_cloud/client/practice/correct")
        @h(a = true)
        @j(a = SerializeType.PB)
        void correctPractice(PB_Practice.CorrectPracticeReq req, a_2<PB_Practice.CorrectPracticeResp> resp);

        /**
         * The method says week, and the request type says GenPracticeInWeek. The route uses
         * gen_week_practice.
         */
        @f(a = "$POST /h_cloud/client/practice/gen_week_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genWeekPractice(PB_Practice.GenPracticeInWeekReq req, a_2<PB_Practice.GenPracticeInWeekResp> resp);

        @f(a = "$POST /h_cloud/client/practice/gen")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genPractice(PB_Practice.GenPracticeReq req, a_2<PB_Practice.GenPracticeResp> resp);

        /**
         * The route says homework_practice, and the request type says GenPracticeUsingHomework.
         */
        @f(a = "$POST /h_cloud/client/practice/gen_homework_practice")
        @h(a = true)
        @j(a = SerializeType.PB)
        void genHomeworkPractice(PB_Practice.GenPracticeUsingHomeworkReq req, a_2<PB_Practice.GenPracticeUsingHomeworkResp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v3")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTreeV3(PB_Practice.GetKnowledgeTreeV3Req req, a_2<PB_Practice.GetKnowledgeTreeV3Resp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_knowledge_tree_v2")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTreeV2(PB_Practice.GetKnowledgeTreeV2Req req, a_2<PB_Practice.GetKnowledgeTreeV2Resp> resp);

        /**
         * The V3 and V2 loaders above live under practice/, but this one lives under
         * knowledge_tree/load. All three still use PB_Practice types.
         */
        @f(a = "$POST /h_cloud/client/knowledge_tree/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getKnowledgeTree(PB_Practice.GetKnowledgeTreeReq req, a_2<PB_Practice.GetKnowledgeTreeResp> resp);

        @f(a = "$POST /h_cloud/client/practice/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getPractice(PB_Practice.GetPracticeReq req, a_2<PB_Practice.GetPracticeResp> resp);

        @f(a = "$POST /h_cloud/client/practice/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserPracticeInfo(PB_Practice.GetUserPracticeInfoReq req, a_2<PB_Practice.GetUserPracticeInfoResp> resp);

        @f(a = "$POST /h_cloud/client/practice_item/mark")
        @h(a = true)
        @j(a = SerializeType.PB)
        void markPracticeItem(PB_Practice.MarkPracticeItemReq req, a_2<PB_Practice.MarkPracticeItemResp> resp);

        @f(a = "$POST /h_cloud/client/practice/print")
        @h(a = true)
        @j(a = SerializeType.PB)
        void printPractice(PB_Practice.PrintPracticeReq req, a_2<PB_Practice.PrintPracticeResp> resp);

        /**
         * The method is named scan, but the path ends in list.
         */
        @f(a = "$POST /h_cloud/client/practice/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanPractice(PB_Practice.ScanPracticeReq req, a_2<PB_Practice.ScanPracticeResp> resp);

        @f(a = "$POST /h_cloud/hardw/preview/resource/like")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likePreview(PB_Preview.LikePreviewReq req, a_2<PB_Preview.LikePreviewResp> resp);

        /**
         * The method is named load, but the path ends in resource/read.
         */
        @f(a = "$POST /h_cloud/hardw/preview/resource/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadPreviewResource(PB_Preview.LoadPreviewResourceReq req, a_2<PB_Preview.LoadPreviewResourceResp> resp);

        @f(a = "$POST /h_cloud/hardw/preview/resource/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitPreviewTask(PB_Preview.PreviewTaskSubmitReq req, a_2<PB_Preview.PreviewTaskSubmitResp> resp);

        /**
         * The path says task/list, while the method and request type say template.
         */
        @f(a = "$POST /h_cloud/hardw/preview/task/list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanPreviewTemplate(PB_Preview.ScanPreviewTemplateReq req, a_2<PB_Preview.ScanPreviewTemplateResp> resp);

        /**
         * Every method in this interface carries the same three annotations with the same values,
         * so a new endpoint that copies only the path string would differ from all the others.
         * Each method returns void, so the reply's type is fixed only by the callback's type
         * argument, which has to name the matching Resp message.
         */
        @f(a="$POST /h_cloud/hardw/ai/pronu_record/get_max_star")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getMaxStar(PB_Pronunciation.GetMaxStarReq request, a_2<PB_Pronunciation.GetMaxStarResp> callback);

        /**
         * The four stream_pronu routes (get_result, release_audio, send_frame, send_meta) share a
         * path segment apart from the pronu_record routes. Changing one group's segment leaves the
         * other group's routes untouched.
         */
        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/get_result")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStreamPronuResult(PB_Pronunciation.GetResultReq request, a_2<PB_Pronunciation.GetResultResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/judge_pronu")
        @j(a=SerializeType.PB)
        @h(a=true)
        void judgePronunciation(PB_Pronunciation.JudgePronunciationReq request, a_2<PB_Pronunciation.JudgePronunciationResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/release_audio")
        @j(a=SerializeType.PB)
        @h(a=true)
        void releaseAudio(PB_Pronunciation.ReleaseAudioReq request, a_2<PB_Pronunciation.ReleaseAudioResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/save_pronu_video")
        @j(a=SerializeType.PB)
        @h(a=true)
        void savePronuVideo(PB_Pronunciation.SavePronuVideoReq request, a_2<PB_Pronunciation.SavePronuVideoResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/scan_pronu_video")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanPronuVideo(PB_Pronunciation.ScanPronuVideoReq request, a_2<PB_Pronunciation.ScanPronuVideoResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/send_frame")
        @j(a=SerializeType.PB)
        @h(a=true)
        void sendFrame(PB_Pronunciation.SendFrameReq request, a_2<PB_Pronunciation.SendFrameResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/stream_pronu/send_meta")
        @j(a=SerializeType.PB)
        @h(a=true)
        void sendMeta(PB_Pronunciation.SendMetaReq request, a_2<PB_Pronunciation.SendMetaResp> callback);

        @f(a="$POST /h_cloud/hardw/ai/pronu_record/submit_star")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitStar(PB_Pronunciation.SubmitStarReq request, a_2<PB_Pronunciation.SubmitStarResp> callback);

        /**
         * Settings load and set live under quest/user/settings, while the program loads live under
         * quest/program. All four quest routes are under /h_cloud/client/, unlike the
         * pronunciation routes under /h_cloud/hardw/.
         */
        @f(a="$POST /h_cloud/client/quest/user/settings/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadAuthorizeSetting(PB_Quest.LoadAuthorizeSettingReq request, a_2<PB_Quest.LoadAuthorizeSettingResp> callback);

        @f(a="$POST /h_cloud/client/quest/program/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadQuest(PB_Quest.LoadQuestReq request, a_2<PB_Quest.LoadQuestResp> callback);

        @f(a="$POST /h_cloud/client/quest/program/detail/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadQuestUserProgramDetail(PB_Quest.QuestLoadUserProgramDetailReq request, a_2<PB_Quest.QuestLoadUserProgramDetailResp> callback);

        @f(a="$POST /h_cloud/client/quest/user/settings/set")
        @j(a=SerializeType.PB)
        @h(a=true)
        void setAuthorizeSetting(PB_Quest.SetAuthorizeSettingRep request, a_2<PB_Quest.SetAuthorizeSettingResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/commit_questionnaire_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void commitQuestionnaireAnswer(PB_Questionnaire.CommitQuestionnaireReq request, a_2<PB_Questionnaire.CommitQuestionnaireResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/get_questionnaire_detail")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getQuestionnaireDetail(PB_Questionnaire.GetQuestionnaireDetailReq request, a_2<PB_Questionnaire.GetQuestionnaireDetailResp> callback);

        @f(a="$POST /h_cloud/hardw/questionnaire/last_user_questionnaire_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getUserLastQuestionnaireAnswer(PB_Questionnaire.GetUserLastQuestionnaireAnswerReq request, a_2<PB_Questionnaire.GetUserLastQuestionnaireAnswerResp> callback);

        /**
         * This read endpoint sits under /h_cloud/web/ while its submit counterpart below sits
         * under /h_cloud/hardw/. The two prefixes are independent strings, so editing one does not
         * move the other.
         */
        @f(a="$POST /h_cloud/web/preview/read/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getArticleRead(PB_READ.GetArticleReadReq request, a_2<PB_READ.GetArticleReadResp> callback);

        @f(a="$POST /h_cloud/hardw/preview/read/submit")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitArticleRead(PB_READ.SubmitArticleReadReq request, a_2<PB_READ.SubmitArticleReadResp> callback);

        @f(a="$POST /h_cloud/client/reading/get_reading_page")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getReadingPage(PB_READING.GetReadingPageReq request, a_2<PB_READING.GetReadingPageResp> callback);

        @f(a="$POST /h_cloud/client/reading/scan_reading_books")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanReadingBooks(PB_READING.ScanReadingBooksReq request, a_2<PB_READING.ScanReadingBooksResp> callback);

        @f(a="$POST /h_cloud/client/reading/scan_reading_pages")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanReadingPages(PB_READING.ScanReadingPagesReq request, a_2<PB_READING.ScanReadingPagesResp> callback);

        @f(a="$POST /h_cloud/client/reading/submit_reading")
        @j(a=SerializeType.PB)
        @h(a=true)
        void submitReading(PB_READING.SubmitReadingReq request, a_2<PB_READING.SubmitReadingResp> callback);

        /**
         * All RTC routes share the /h_cloud/client/rtc/ prefix. capture_photo, get_capture_photo
         * and upload_capture_photo are three distinct routes, each with its own request and
         * response pair.
         */
        @f(a="$POST /h_cloud/client/rtc/urgent_phones")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getUrgentPhoneList(PB_RTC.GetUrgentPhoneListReq request, a_2<PB_RTC.GetUrgentPhoneListResp> callback);

        @f(a="$POST /h_cloud/client/rtc/call_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCallInfo(PB_RTC.RtcCallInfoReq request, a_2<PB_RTC.RtcCallInfoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/call_records")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCallRecords(PB_RTC.RtcCallRecordsReq request, a_2<PB_RTC.RtcCallRecordsResp> callback);

        @f(a="$POST /h_cloud/client/rtc/capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void rtcCapturePhoto(PB_RTC.RtcCapturePhotoReq request, a_2<PB_RTC.RtcCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/get_capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcCapturePhoto(PB_RTC.RtcGetCapturePhotoReq request, a_2<PB_RTC.RtcGetCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/get_token")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcToken(PB_RTC.RtcGetTokenReq request, a_2<PB_RTC.RtcGetTokenResp> callback);

        @f(a="$POST /h_cloud/client/rtc/make_call")
        @j(a=SerializeType.PB)
        @h(a=true)
        void makeRtcCall(PB_RTC.RtcMakeCallReq request, a_2<PB_RTC.RtcMakeCallResp> callback);

        @f(a="$POST /h_cloud/client/rtc/switch_cam")
        @j(a=SerializeType.PB)
        @h(a=true)
        void switchRtcCam(PB_RTC.RtcSwitchCamReq request, a_2<PB_RTC.RtcSwitchCamResp> callback);

        @f(a="$POST /h_cloud/client/rtc/upload_capture_photo")
        @j(a=SerializeType.PB)
        @h(a=true)
        void uploadRtcCapturePhoto(PB_RTC.RtcUploadCapturePhotoReq request, a_2<PB_RTC.RtcUploadCapturePhotoResp> callback);

        @f(a="$POST /h_cloud/client/rtc/user_status")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getRtcUserStatus(PB_RTC.RtcUserStatusReq request, a_2<PB_RTC.RtcUserStatusResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/get_cache_audio")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getCacheAudio(PB_Skill.GetCacheAudioReq request, a_2<PB_Skill.GetCacheAudioResp> callback);

        /**
         * The path orders its segments as cache_device_resource/get, the reverse of the method
         * name, and it is a separate route from device_resource/load below.
         */
        @f(a="$POST /h_cloud/hardw/skill/cache_device_resource/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getCacheDeviceResource(PB_Skill.GetCacheDeviceResourceReq request, a_2<PB_Skill.GetCacheDeviceResourceResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/home_page")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getHomePage(PB_Skill.HomePageReq request, a_2<PB_Skill.HomePageResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/audio/mget")
        @j(a=SerializeType.PB)
        @h(a=true)
        void mgetAudio(PB_Skill.MGetAudioReq request, a_2<PB_Skill.MGetAudioResp> callback);

        /**
         * The method name says mget but the path ends in device_resource/load. The path string,
         * not the Java name, decides which server route is hit, so search by path when tracing a
         * call.
         */
        @f(a="$POST /h_cloud/hardw/skill/device_resource/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void mgetDeviceResource(PB_Skill.MGetDeviceResourceReq request, a_2<PB_Skill.MGetDeviceResourceResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/category/query")
        @j(a=SerializeType.PB)
        @h(a=true)
        void queryCategory(PB_Skill.QueryCategoryReq request, a_2<PB_Skill.QueryCategoryResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/query")
        @j(a=SerializeType.PB)
        @h(a=true)
        void querySkillItemList(PB_Skill.QuerySkillItemListReq request, a_2<PB_Skill.QuerySkillItemListResp> callback);

        @f(a="$POST /h_cloud/hardw/skill/query_user_portrait")
        @j(a=SerializeType.PB)
        @h(a=true)
        void queryUserPortrait(PB_Skill.QueryUserPortraitReq request, a_2<PB_Skill.QueryUserPortraitResp> callback);

        /**
         * This is the only route directly under /h_cloud/client/ with no feature segment after it.
         */
        @f(a="$POST /h_cloud/client/startup")
        @j(a=SerializeType.PB)
        @h(a=true)
        void clientStartup(PB_Startup.ClientStartupReq request, a_2<PB_Startup.ClientStartupResp> callback);

        /**
         * The read pair splits the same way: the weekly report is fetched under /h_cloud/web/, but
         * it is liked and scanned under /h_cloud/client/.
         */
        @f(a="$POST /h_cloud/web/study_report/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getHomeworkWeekReport(PB_Study_Report.GetHomeworkWeekReportReq request, a_2<PB_Study_Report.GetHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_report/like")
        @j(a=SerializeType.PB)
        @h(a=true)
        void likeHomeworkWeekReport(PB_Study_Report.LikeHomeworkWeekReportReq request, a_2<PB_Study_Report.LikeHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_report/scan")
        @j(a=SerializeType.PB)
        @h(a=true)
        void scanHomeworkWeekReport(PB_Study_Report.ScanHomeworkWeekReportReq request, a_2<PB_Study_Report.ScanHomeworkWeekReportResp> callback);

        @f(a="$POST /h_cloud/client/study_room/ack_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void ackAnswer(PB_STUDY_ROOM.AckAnswerReq request, a_2<PB_STUDY_ROOM.AckAnswerResp> callback);

        @f(a="$POST /h_cloud/client/study_room/asking_answer_student_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void askingAnswerStudentInfo(PB_STUDY_ROOM.AskingAnswerStudentInfoReq request, a_2<PB_STUDY_ROOM.AskingAnswerStudentInfoResp> callback);

        @f(a="$POST /h_cloud/client/study_room/asking_answer_students")
        @j(a=SerializeType.PB)
        @h(a=true)
        void askingAnswerStudents(PB_STUDY_ROOM.AskingAnswerStudentsReq request, a_2<PB_STUDY_ROOM.AskingAnswerStudentsResp> callback);

        @f(a="$POST /h_cloud/client/study_room/cancel_raise_hand")
        @j(a=SerializeType.PB)
        @h(a=true)
        void cancelRaiseHand(PB_STUDY_ROOM.CancelRaiseHandReq request, a_2<PB_STUDY_ROOM.CancelRaiseHandResp> callback);

        @f(a="$POST /h_cloud/client/study_room/close_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void closeStudyRoom(PB_STUDY_ROOM.CloseStudyRoomReq request, a_2<PB_STUDY_ROOM.CloseStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/create_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void createStudyRoom(PB_STUDY_ROOM.CreateStudyRoomReq request, a_2<PB_STUDY_ROOM.CreateStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/do_answer")
        @j(a=SerializeType.PB)
        @h(a=true)
        void doAnswer(PB_STUDY_ROOM.DoAnswerReq request, a_2<PB_STUDY_ROOM.DoAnswerResp> callback);

        @f(a="$POST /h_cloud/client/study_room/message/get")
        @j(a=SerializeType.PB)
        @h(a=true)
        void fetchMessage(PB_STUDY_ROOM.FetchMessageReq request, a_2<PB_STUDY_ROOM.FetchMessageResp> callback);

        /**
         * Reward records are served from study_room/salary/, where each get_ route has a separate
         * list_ route with its own request type. The common reward record has only a list_ route
         * here.
         */
        @f(a="$POST /h_cloud/client/study_room/salary/get_answer_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getAnswerRewardRecord(PB_STUDY_ROOM.GetAnswerRewardRecordReq request, a_2<PB_STUDY_ROOM.GetAnswerRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_class")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getClass(PB_STUDY_ROOM.GetClassReq request, a_2<PB_STUDY_ROOM.GetClassResp> callback);

        @f(a="$POST /h_cloud/client/study_room/message/get_template_list")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getMessageTemplate(PB_STUDY_ROOM.GetMessageTemplateReq request, a_2<PB_STUDY_ROOM.GetMessageTemplateResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_org_class")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getOrgClass(PB_STUDY_ROOM.GetOrgClassReq request, a_2<PB_STUDY_ROOM.GetOrgClassResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_picture_in_tutor")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getPictureInTutor(PB_STUDY_ROOM.GetPictureInTutorReq request, a_2<PB_STUDY_ROOM.GetPictureInTutorResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_student_camera_picture")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudentCameraPicture(PB_STUDY_ROOM.GetStudentCameraPictureReq request, a_2<PB_STUDY_ROOM.GetStudentCameraPictureResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_study_room_detail")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudyRoomDetail(PB_STUDY_ROOM.GetStudyRoomDetailReq request, a_2<PB_STUDY_ROOM.GetStudyRoomDetailResp> callback);

        @f(a="$POST /h_cloud/client/study_room/get_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getStudyRoom(PB_STUDY_ROOM.GetStudyRoomReq request, a_2<PB_STUDY_ROOM.GetStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/get_tutor_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getTutorRewardRecord(PB_STUDY_ROOM.GetTutorRewardRecordReq request, a_2<PB_STUDY_ROOM.GetTutorRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_info")
        @j(a=SerializeType.PB)
        @h(a=true)
        void getTutorRoomInfo(PB_STUDY_ROOM.GetTutorRoomInfoReq request, a_2<PB_STUDY_ROOM.GetTutorRoomInfoResp> callback);

        @f(a="$POST /h_cloud/client/study_room/join_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void joinStudyRoom(PB_STUDY_ROOM.JoinStudyRoomReq request, a_2<PB_STUDY_ROOM.JoinStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/leave_study_room")
        @j(a=SerializeType.PB)
        @h(a=true)
        void leaveStudyRoom(PB_STUDY_ROOM.LeaveStudyRoomReq request, a_2<PB_STUDY_ROOM.LeaveStudyRoomResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_answer_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listAnswerRewardRecord(PB_STUDY_ROOM.ListAnswerRewardRecordReq request, a_2<PB_STUDY_ROOM.ListAnswerRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_common_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listCommonRewardRecord(PB_STUDY_ROOM.ListCommonRewardRecordReq request, a_2<PB_STUDY_ROOM.ListCommonRewardRecordResp> callback);

        /**
         * The homework list sits two segments deeper, under study_room/class/homework/, unlike the
         * other study_room routes.
         */
        @f(a="$POST /h_cloud/client/study_room/class/homework/on_day_list")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listOnDayClassHomework(PB_STUDY_ROOM.ListOnDayClassHomeworkReq request, a_2<PB_STUDY_ROOM.ListOnDayClassHomeworkResp> callback);

        @f(a="$POST /h_cloud/client/study_room/salary/list_tutor_reward_record")
        @j(a=SerializeType.PB)
        @h(a=true)
        void listTutorRewardRecord(PB_STUDY_ROOM.ListTutorRewardRecordReq request, a_2<PB_STUDY_ROOM.ListTutorRewardRecordResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_report/load_on_day")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadOnDayTutorReport(PB_STUDY_ROOM.LoadOnDayTutorReportResp request, a_2<PB_STUDY_ROOM.LoadOnDayTutorReportResp> callback);

        @f(a="$POST /h_cloud/client/study_room/tutor_report/load")
        @j(a=SerializeType.PB)
        @h(a=true)
        void loadTutorReport(PB_STUDY_ROOM.LoadTutorReportReq request, a_2<PB_STUDY_ROOM.LoadTutorReportResp> callback);

        /**
         * Every method in this interface has the same three annotations: a "$POST " path string, a
         * true flag and SerializeType.PB. A new endpoint should copy all three in this order. The
         * path string, not the Java method name, decides which endpoint is called, so renaming a
         * method leaves the request path unchanged.
         */
        @f(a = "$POST /h_cloud/client/study_room/homework/lock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        void lockHomeworkCorrection(PB_STUDY_ROOM.LockHomeworkCorrectionReq req, a_2<PB_STUDY_ROOM.LockHomeworkCorrectionResp> cb);

        /**
         * Locking and unlocking a tutor report go to separate paths, /tutor_report/lock and
         * /tutor_report/unlock. The same holds for homework correction, /homework/lock_correction
         * and /homework/unlock_correction.
         */
        @f(a = "$POST /h_cloud/client/study_room/tutor_report/lock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void lockTutorReport(PB_STUDY_ROOM.LockTutorReportReq req, a_2<PB_STUDY_ROOM.LockTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/get_all")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getAllStudentHomework(PB_STUDY_ROOM.MGetStudentHomeworkReq req, a_2<PB_STUDY_ROOM.MGetStudentHomeworkResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/mark_read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void markHomeworkRead(PB_STUDY_ROOM.MarkHomeworkReadReq req, a_2<PB_STUDY_ROOM.MarkHomeworkReadResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/modify_tuition_status")
        @h(a = true)
        @j(a = SerializeType.PB)
        void modifyTuitionStatus(PB_STUDY_ROOM.ModifyTuitionStatusReq req, a_2<PB_STUDY_ROOM.ModifyTuitionStatusResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/order_student")
        @h(a = true)
        @j(a = SerializeType.PB)
        void orderStudent(PB_STUDY_ROOM.OrderStudentReq req, a_2<PB_STUDY_ROOM.OrderStudentResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/message/popup")
        @h(a = true)
        @j(a = SerializeType.PB)
        void pushPopup(PB_STUDY_ROOM.PushPopupReq req, a_2<PB_STUDY_ROOM.PushPopupResp> cb);

        /**
         * Both salary calls sit under /study_room/salary/, unlike the other study room calls.
         */
        @f(a = "$POST /h_cloud/client/study_room/salary/query_balance")
        @h(a = true)
        @j(a = SerializeType.PB)
        void queryBalance(PB_STUDY_ROOM.QueryBalanceReq req, a_2<PB_STUDY_ROOM.QueryBalanceResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/raise_hand")
        @h(a = true)
        @j(a = SerializeType.PB)
        void raiseHand(PB_STUDY_ROOM.RaiseHandReq req, a_2<PB_STUDY_ROOM.RaiseHandResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/salary/scan_account_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanAccountRecord(PB_STUDY_ROOM.ScanAccountRecordReq req, a_2<PB_STUDY_ROOM.ScanAccountRecordResp> cb);

        /**
         * Student and teacher course records are read through two distinct paths with their own
         * request and response types. One cannot stand in for the other.
         */
        @f(a = "$POST /h_cloud/client/study_room/scan_student_course_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanStudentCourseRecord(PB_STUDY_ROOM.ScanStudentCourseRecordReq req, a_2<PB_STUDY_ROOM.ScanStudentCourseRecordResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/scan_teacher_course_record")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeacherCourseRecord(PB_STUDY_ROOM.ScanTeacherCourseRecordReq req, a_2<PB_STUDY_ROOM.ScanTeacherCourseRecordResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTutorReport(PB_STUDY_ROOM.ScanTutorReportReq req, a_2<PB_STUDY_ROOM.ScanTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/message/send")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendMessage(PB_STUDY_ROOM.SendMessageReq req, a_2<PB_STUDY_ROOM.SendMessageResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/submit")
        @h(a = true)
        @j(a = SerializeType.PB)
        void submitTutorReport(PB_STUDY_ROOM.SubmitTutorReportReq req, a_2<PB_STUDY_ROOM.SubmitTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/try_asking_answer")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tryAskingAnswer(PB_STUDY_ROOM.TryAskingAnswerReq req, a_2<PB_STUDY_ROOM.TryAskingAnswerResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_patch")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tutorPatch(PB_STUDY_ROOM.TutorPatchReq req, a_2<PB_STUDY_ROOM.TutorPatchResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor")
        @h(a = true)
        @j(a = SerializeType.PB)
        void tutor(PB_STUDY_ROOM.TutorReq req, a_2<PB_STUDY_ROOM.TutorResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/homework/unlock_correction")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unlockHomeworkCorrection(PB_STUDY_ROOM.UnlockHomeworkCorrectionReq req, a_2<PB_STUDY_ROOM.UnlockHomeworkCorrectionResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/tutor_report/unlock")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unlockTutorReport(PB_STUDY_ROOM.UnlockTutorReportResp req, a_2<PB_STUDY_ROOM.UnlockTutorReportResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/upload_camera_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadCameraPicture(PB_STUDY_ROOM.UploadCameraPictureReq req, a_2<PB_STUDY_ROOM.UploadCameraPictureResp> cb);

        @f(a = "$POST /h_cloud/client/study_room/upload_teacher_demanded_picture")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadTeacherDemandedPicture(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req, a_2<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> cb);

        /**
         * Task calls use the PB_Task messages under /h_cloud/client/task/.
         */
        @f(a = "$POST /h_cloud/client/task/get_task_list")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTaskList(PB_Task.GetTaskListReq req, a_2<PB_Task.GetTaskListResp> cb);

        @f(a = "$POST /h_cloud/client/task/update_task")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateTask(PB_Task.UpdateTaskReq req, a_2<PB_Task.UpdateTaskResp> cb);

        /**
         * Team calls sit under /h_cloud/hardw/ rather than /h_cloud/client/. A path copied from a
         * client entry needs that prefix changed as well.
         */
        @f(a = "$POST /h_cloud/hardw/team/apply")
        @h(a = true)
        @j(a = SerializeType.PB)
        void applyTeam(PB_TEAM.ApplyTeamReq req, a_2<PB_TEAM.ApplyTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/check_apply_permission")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkApplyPermission(PB_TEAM.CheckApplyPermissionReq req, a_2<PB_TEAM.CheckApplyPermissionResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/check_has_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void checkHasTeam(PB_TEAM.CheckHasTeamReq req, a_2<PB_TEAM.CheckHasTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/confirm_red_dot")
        @h(a = true)
        @j(a = SerializeType.PB)
        void confirmRedDot(PB_TEAM.ConfirmRedDotReq req, a_2<PB_TEAM.ConfirmRedDotResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/confirm_watch_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void confirmWatchTeamProgram(PB_TEAM.ConfirmWatchTeamProgramReq req, a_2<PB_TEAM.ConfirmWatchTeamProgramResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/donate_team_points")
        @h(a = true)
        @j(a = SerializeType.PB)
        void donateTeamPoints(PB_TEAM.DonateTeamPointsReq req, a_2<PB_TEAM.DonateTeamPointsResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getMemberWork(PB_TEAM.GetMemberWorkReq req, a_2<PB_TEAM.GetMemberWorkResp> cb);

        /**
         * The method name and the path differ here: getTeamInfoPreview posts to get_team_preview.
         * The method name and the path differ in the same way for getUserPointBalance,
         * findRelatedStudent, loadUser, loadAreaList and getParentUserGuideContent.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_team_preview")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamInfoPreview(PB_TEAM.GetTeamInfoPreviewReq req, a_2<PB_TEAM.GetTeamInfoPreviewResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_team_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamInfo(PB_TEAM.GetTeamInfoReq req, a_2<PB_TEAM.GetTeamInfoResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/get_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getTeamProgram(PB_TEAM.GetTeamProgramReq req, a_2<PB_TEAM.GetTeamProgramResp> cb);

        /**
         * Posts to get_user_point, even though the method and message names say point balance.
         */
        @f(a = "$POST /h_cloud/hardw/team/get_user_point")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserPointBalance(PB_TEAM.GetUserPointBalanceReq req, a_2<PB_TEAM.GetUserPointBalanceResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/interact_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void interactTeam(PB_TEAM.InteractTeamReq req, a_2<PB_TEAM.InteractTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/like_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void likeMemberWork(PB_TEAM.LikeMemberWorkReq req, a_2<PB_TEAM.LikeMemberWorkResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/pick_prep_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void pickPrepTeam(PB_TEAM.PickPrepTeamReq req, a_2<PB_TEAM.PickPrepTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/quit_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void quitTeam(PB_TEAM.QuitTeamReq req, a_2<PB_TEAM.QuitTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_member_work")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanMemberWork(PB_TEAM.ScanMemberWorkReq req, a_2<PB_TEAM.ScanMemberWorkResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_team_program")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeamProgram(PB_TEAM.ScanTeamProgramReq req, a_2<PB_TEAM.ScanTeamProgramResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/scan_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanTeam(PB_TEAM.ScanTeamReq req, a_2<PB_TEAM.ScanTeamResp> cb);

        @f(a = "$POST /h_cloud/hardw/team/stu_join_team")
        @h(a = true)
        @j(a = SerializeType.PB)
        void stuJoinTeam(PB_TEAM.StuJoinTeamReq req, a_2<PB_TEAM.StuJoinTeamResp> cb);

        /**
         * The only call in this interface that uses PB_UPLOAD_EVENT. Its path sits under
         * /h_cloud/hardw/event/.
         */
        @f(a = "$POST /h_cloud/hardw/event/upload")
        @h(a = true)
        @j(a = SerializeType.PB)
        void uploadEvent(PB_UPLOAD_EVENT.UploadEventReq req, a_2<PB_UPLOAD_EVENT.UploadEventResp> cb);

        /**
         * Device bind, unbind and remove use three separate paths under /client/device/, each with
         * its own message pair.
         */
        @f(a = "$POST /h_cloud/client/device/bind")
        @h(a = true)
        @j(a = SerializeType.PB)
        void bindDevice(PB_User.BindDeviceReq req, a_2<PB_User.BindDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/user/red_badge/clear")
        @h(a = true)
        @j(a = SerializeType.PB)
        void clearPushRedBadge(PB_User.ClearPushRedBadgeReq req, a_2<PB_User.ClearPushRedBadgeResp> cb);

        @f(a = "$POST /h_cloud/client/user/collect")
        @h(a = true)
        @j(a = SerializeType.PB)
        void collectUserInfo(PB_User.CollectUserInfoReq req, a_2<PB_User.CollectUserInfoResp> cb);

        /**
         * Clearing a counter and reading a counter differ only by the trailing /clear segment in
         * the path.
         */
        @f(a = "$POST /h_cloud/client/user/counter/clear")
        @h(a = true)
        @j(a = SerializeType.PB)
        void clearCounter(PB_User.CounterClearReq req, a_2<PB_User.CounterClearResp> cb);

        @f(a = "$POST /h_cloud/client/user/counter")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getCounter(PB_User.CounterReq req, a_2<PB_User.CounterResp> cb);

        /**
         * Although these methods use PB_User messages, this one and loadUser post under
         * /h_cloud/hardw/user/, not /h_cloud/client/user/.
         */
        @f(a = "$POST /h_cloud/hardw/user/find_by_mobile")
        @h(a = true)
        @j(a = SerializeType.PB)
        void findRelatedStudent(PB_User.FindRelatedStudentReq req, a_2<PB_User.FindRelatedStudentResp> cb);

        @f(a = "$POST /h_cloud/client/user/connect/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getThirdAccountConnect(PB_User.GetThirdAccountConnectReq req, a_2<PB_User.GetThirdAccountConnectResp> cb);

        /**
         * Weekly reports have three endpoints: get, load and scan. Each one has its own request
         * and response pair.
         */
        @f(a = "$POST /h_cloud/client/user/weekly_report/get")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getUserWeeklyReport(PB_User.GetUserWeeklyReportReq req, a_2<PB_User.GetUserWeeklyReportResp> cb);

        /**
         * Area list and school search use the /client/comm/ prefix, even though their messages
         * come from PB_User.
         */
        @f(a = "$POST /h_cloud/client/comm/load_area")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadAreaList(PB_User.LoadAreaListReq req, a_2<PB_User.LoadAreaListResp> cb);

        @f(a = "$POST /h_cloud/client/user/third_account_info/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadThirdAccountInfo(PB_User.LoadThirdAccountInfoReq req, a_2<PB_User.LoadThirdAccountInfoResp> cb);

        @f(a = "$POST /h_cloud/client/user/permission/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserPermissions(PB_User.LoadUserPermissionsReq req, a_2<PB_User.LoadUserPermissionsResp> cb);

        @f(a = "$POST /h_cloud/hardw/user/get_user_info")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUser(PB_User.LoadUserReq req, a_2<PB_User.LoadUserResp> cb);

        @f(a = "$POST /h_cloud/client/user/weekly_report/load")
        @h(a = true)
        @j(a = SerializeType.PB)
        void loadUserWeeklyReport(PB_User.LoadUserWeeklyReportReq req, a_2<PB_User.LoadUserWeeklyReportResp> cb);

        @f(a = "$POST /h_cloud/client/user/read")
        @h(a = true)
        @j(a = SerializeType.PB)
        void readUserInfo(PB_User.ReadUserInfoReq req, a_2<PB_User.ReadUserInfoResp> cb);

        @f(a = "$POST /h_cloud/client/device/remove")
        @h(a = true)
        @j(a = SerializeType.PB)
        void removeDevice(PB_User.RemoveDeviceReq req, a_2<PB_User.RemoveDeviceResp> cb);

        /**
         * Writes a third-party account connection to connect/put. Reading it goes through
         * connect/get, which is getThirdAccountConnect.
         */
        @f(a = "$POST /h_cloud/client/user/connect/put")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportThirdAccountConnect(PB_User.ReportThirdAccountConnectReq req, a_2<PB_User.ReportThirdAccountConnectResp> cb);

        @f(a = "$POST /h_cloud/client/user/save")
        @h(a = true)
        @j(a = SerializeType.PB)
        void saveUser(PB_User.SaveUserReq req, a_2<PB_User.SaveUserResp> cb);

        @f(a = "$POST /h_cloud/client/device/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUserDevice(PB_User.ScanUserDeviceReq req, a_2<PB_User.ScanUserDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/user/weekly_report/scan")
        @h(a = true)
        @j(a = SerializeType.PB)
        void scanUserWeeklyReport(PB_User.ScanUserWeeklyReportReq req, a_2<PB_User.ScanUserWeeklyReportResp> cb);

        @f(a = "$POST /h_cloud/client/comm/search_school")
        @h(a = true)
        @j(a = SerializeType.PB)
        void searchSchool(PB_User.SearchSchoolReq req, a_2<PB_User.SearchSchoolResp> cb);

        @f(a = "$POST /h_cloud/client/device/unbind")
        @h(a = true)
        @j(a = SerializeType.PB)
        void unbindDevice(PB_User.UnBindDeviceReq req, a_2<PB_User.UnBindDeviceResp> cb);

        @f(a = "$POST /h_cloud/client/device/update_setting")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateDeviceSetting(PB_User.UpdateDeviceSettingReq req, a_2<PB_User.UpdateDeviceSettingResp> cb);

        @f(a = "$POST /h_cloud/client/user/school/update")
        @h(a = true)
        @j(a = SerializeType.PB)
        void updateSchoolInfo(PB_User.UpdateSchoolInfoReq req, a_2<PB_User.UpdateSchoolInfoResp> cb);

        /**
         * Check-in and check-out are separate endpoints with separate message pairs.
         */
        @f(a = "$POST /h_cloud/client/user/check_in")
        @h(a = true)
        @j(a = SerializeType.PB)
        void userCheckIn(PB_User.UserCheckInReq req, a_2<PB_User.UserCheckInResp> cb);

        @f(a = "$POST /h_cloud/client/user/check_out")
        @h(a = true)
        @j(a = SerializeType.PB)
        void userCheckOut(PB_User.UserCheckOutReq req, a_2<PB_User.UserCheckOutResp> cb);

        /**
         * The request and response classes here are named CollectFGift, which differs from the
         * method name collectGift and the path collect_gift.
         */
        @f(a = "$POST /h_cloud/client/user_guide/collect_gift")
        @h(a = true)
        @j(a = SerializeType.PB)
        void collectGift(PB_USER_GUIDE.CollectFGiftReq req, a_2<PB_USER_GUIDE.CollectFGiftResp> cb);

        /**
         * Posts to get_user_guide_progress, although the method and messages name parent user
         * guide content.
         */
        @f(a = "$POST /h_cloud/client/user_guide/get_user_guide_progress")
        @h(a = true)
        @j(a = SerializeType.PB)
        void getParentUserGuideContent(PB_USER_GUIDE.GetParentUserGuideContentReq req, a_2<PB_USER_GUIDE.GetParentUserGuideContentResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/report")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportClientUserGuide(PB_USER_GUIDE.ReportClientUserGuideReq req, a_2<PB_USER_GUIDE.ReportClientUserGuideResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/report_event")
        @h(a = true)
        @j(a = SerializeType.PB)
        void reportUserGuideEvent(PB_USER_GUIDE.ReportUserGuideEventReq req, a_2<PB_USER_GUIDE.ReportUserGuideEventResp> cb);

        @f(a = "$POST /h_cloud/client/user_guide/send_notify_to_parent")
        @h(a = true)
        @j(a = SerializeType.PB)
        void sendNotifyToParent(PB_USER_GUIDE.SendNotifyToParentReq req, a_2<PB_USER_GUIDE.SendNotifyToParentResp> cb);

        /**
         * The methods from here to weChatWebLogin exist only in callback form; there is no
         * Observable overload for them.
         */
        @RpcOperation(value = "$POST /h_cloud/client/user_guide/send_notify")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void sendNotifyToStudent(PB_USER_GUIDE.SendNotifyToStudentReq reqBody, RpcCallback<PB_USER_GUIDE.SendNotifyToStudentResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/card_recognize")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void cardRecognize(PB_Vision.CardRecognizeReq reqBody, RpcCallback<PB_Vision.CardRecognizeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/supported_book_list")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getTapReadBookList(PB_Vision.GetTapReadBookListReq reqBody, RpcCallback<PB_Vision.GetTapReadBookListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/supported_book_list/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getTapReadBookListV2(PB_Vision.GetTapReadBookListV2Req reqBody, RpcCallback<PB_Vision.GetTapReadBookListV2Resp> callback);

        /**
         * Shares TapReadReq and TapReadResp with tap_read further down. Only the path tells the
         * two calls apart, so a request built for one can be sent to the other without a type
         * error.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/vision/take_pic_read")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void takePicRead(PB_Vision.TapReadReq reqBody, RpcCallback<PB_Vision.TapReadResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/tap_read_word_info")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void tapReadWordInfo(PB_Vision.TapReadWordInfoReq reqBody, RpcCallback<PB_Vision.TapReadWordInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/tap_read_word_ocr")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void tapReadWordOcr(PB_Vision.TapReadWordOcrReq reqBody, RpcCallback<PB_Vision.TapReadWordOcrResp> callback);

        /**
         * The WeChat endpoints sit under /web/ while the vision ones sit under /hardw/. The path
         * prefix is part of the route and must be kept as written.
         */
        @RpcOperation(value = "$POST /h_cloud/web/wechat/bind_user_openid")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void bindUserOpenId(PB_Wechat.BindUserOpenIdReq reqBody, RpcCallback<PB_Wechat.BindUserOpenIdResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/user/binding_status")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getUserBindingStatus(PB_Wechat.GetUserBindingStatusReq reqBody, RpcCallback<PB_Wechat.GetUserBindingStatusResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/user/info")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getUserWeChatInfo(PB_Wechat.GetUserWeChatInfoReq reqBody, RpcCallback<PB_Wechat.GetUserWeChatInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/token")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getWeChatToken(PB_Wechat.GetWeChatTokenReq reqBody, RpcCallback<PB_Wechat.GetWeChatTokenResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/user")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void saveUserInfo(PB_Wechat.SaveUserInfoReq reqBody, RpcCallback<PB_Wechat.SaveUserInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/phone")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void saveUserWeChatPhone(PB_Wechat.SaveUserWeChatPhoneReq reqBody, RpcCallback<PB_Wechat.SaveUserWeChatPhoneResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/login")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void weChatLogin(PB_Wechat.WeChatLoginReq reqBody, RpcCallback<PB_Wechat.WeChatLoginResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/wechat/web_login")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void weChatWebLogin(PB_Wechat.WeChatWebLoginReq reqBody, RpcCallback<PB_Wechat.WeChatWebLoginResp> callback);

        /**
         * From here on, each endpoint is declared twice on the same path, once returning an
         * Observable and once taking an RpcCallback. Java allows one name for both because the
         * parameter lists differ. A change to a path, request type or response type must be made
         * in both declarations or the two call styles will disagree.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_scan")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Assignment.ScanAssignmentPatchResp> scanAssignmentPatch2(PB_Assignment.ScanAssignmentPatchReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/hardw/pose/auth")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Auth.AuthResp> poseAuth(PB_Auth.AuthReq reqBody);

        /**
         * The response is the shared PB_CommResp.BoolResp, not a type from PB_Auth, even though
         * the request comes from PB_Auth.
         */
        @RpcOperation(value = "$POST /h_cloud/client/device/save_info")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_CommResp.BoolResp> saveDeviceUserInfo2(PB_Auth.SaveDeviceUserInfoReq reqBody);

        /**
         * Only the v2 calendar route is declared, in both call styles.
         */
        @RpcOperation(value = "$POST /h_cloud/client/calendar/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Calendar.LoadUserCalendarResp> loadUserCalendar2(PB_Calendar.LoadUserCalendarReq reqBody);

        /**
         * Version v3 of the knowledge-tree route. The unversioned route is declared further down
         * as getDictationKnowledgeTreeBase, and both take and return the same request and response
         * types, so the method name is the only thing that selects the version.
         */
        @RpcOperation(value = "$POST /h_cloud/client/dictation/knowledge_tree/get/v3")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTree2(PB_Dictation.GetDictationKnowledgeTreeReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/dictation/text/mget/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.MGetTextsResp> mGetDictationTexts(PB_Dictation.MGetTextsReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/fission/create_share")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Fission.CreateShareResp> createFissionShare2(PB_Fission.CreateShareReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/fission/edit_addr")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Fission.EditAddrResp> editFissionAddr2(PB_Fission.EditAddrReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/fission/get_broadcast")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Fission.GetBroadcastResp> getFissionBroadcast2(PB_Fission.GetBroadcastReq reqBody);

        /**
         * Here the Observable form carries the 2 suffix and the callback form does not
         * (getFollowList). Match the pair by path when changing either.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/relation/get_following")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Follow.GetFollowListResp> getFollowList2(PB_Follow.GetFollowListReq reqBody);

        /**
         * A single request clears every wrong item the server associates with the caller; the
         * request type carries no item list.
         */
        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/delete_all")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.DeleteAllResp> deleteAllWrongItems(PB_Homework.DeleteAllReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/homework/finger_item/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.FingerItemV2Resp> fingerItemV2(PB_Homework.FingerItemReq reqBody);

        /**
         * mock/v2 returns LoadHomeworkV2Resp, while mock_load returns LoadHomeworkResp. All four
         * homework load routes take the same LoadHomeworkReq.
         */
        @RpcOperation(value = "$POST /h_cloud/client/homework/mock/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkV2Resp> loadMockHomeworkV2(PB_Homework.LoadHomeworkReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/homework/submit/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.SubmitHomeworkV2Resp> submitHomeworkV2(PB_Homework.SubmitHomeworkReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/item/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Item.LoadItemSearchV2Resp> loadItemSearchV2(PB_Item.LoadItemSearchReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Item.SubmitItemSearchV2Resp> submitItemSearchV2(PB_Item.SubmitItemSearchReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_lesson_list")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_LightLesson.LoadItemDetailResp> loadLightLessonList(PB_LightLesson.LoadItemDetailReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/banner/tab_ads")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Ops.GetBannerAdsResp> getBannerAds2(PB_Ops.GetBannerAdsReq reqBody);

        /**
         * The callback twin is loadPreviewResource2 while this Observable form has no suffix. Both
         * must keep the same path and response type.
         */
        @RpcOperation(value = "$POST /h_cloud/web/preview/resource/read")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Preview.LoadPreviewResourceResp> loadPreviewResource(PB_Preview.LoadPreviewResourceReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/fission/student/submit_questionnaire_answer")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Questionnaire.CommitQuestionnaireResp> commitQuestionnaireAnswer2(PB_Questionnaire.CommitQuestionnaireReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/comm/load_area")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_User.LoadAreaListResp> loadAreaList2(PB_User.LoadAreaListReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/user/load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_User.LoadUserResp> loadUser2(PB_User.LoadUserReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/comm/search_school")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_User.SearchSchoolResp> searchSchool2(PB_User.SearchSchoolReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/web/comm/update_school")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_User.UpdateSchoolInfoResp> updateSchoolInfo2(PB_User.UpdateSchoolInfoReq reqBody);

        /**
         * Same path as the callback method tapRead; the suffix sits on the Observable side here.
         * take_pic_read also uses TapReadReq and TapReadResp, so the request type alone does not
         * pick the endpoint.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/vision/tap_read")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Vision.TapReadResp> tapRead2(PB_Vision.TapReadReq reqBody);

        /**
         * Callback counterparts of the Observable methods above, in the same order. Keep the
         * annotations identical to the matching Observable declaration.
         */
        @RpcOperation(value = "$POST /h_cloud/hardw/assignment/patch/parent_scan")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void scanAssignmentPatch2(PB_Assignment.ScanAssignmentPatchReq reqBody, RpcCallback<PB_Assignment.ScanAssignmentPatchResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/pose/auth")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void poseAuth(PB_Auth.AuthReq reqBody, RpcCallback<PB_Auth.AuthResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/device/save_info")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void saveDeviceUserInfo2(PB_Auth.SaveDeviceUserInfoReq reqBody, RpcCallback<PB_CommResp.BoolResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/calendar/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadUserCalendar2(PB_Calendar.LoadUserCalendarReq reqBody, RpcCallback<PB_Calendar.LoadUserCalendarResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/dictation/knowledge_tree/get/v3")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getDictationKnowledgeTree2(PB_Dictation.GetDictationKnowledgeTreeReq reqBody, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/dictation/text/mget/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void mGetDictationTexts(PB_Dictation.MGetTextsReq reqBody, RpcCallback<PB_Dictation.MGetTextsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/fission/create_share")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void createFissionShare2(PB_Fission.CreateShareReq reqBody, RpcCallback<PB_Fission.CreateShareResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/fission/edit_addr")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void editFissionAddr2(PB_Fission.EditAddrReq reqBody, RpcCallback<PB_Fission.EditAddrResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/fission/get_broadcast")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getFissionBroadcast2(PB_Fission.GetBroadcastReq reqBody, RpcCallback<PB_Fission.GetBroadcastResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/fission/get_members_by_uid_web")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getFissionMembersByUid2(PB_Fission.GetMembersByUidReq reqBody, RpcCallback<PB_Fission.GetMembersByUidResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/relation/get_following")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getFollowList(PB_Follow.GetFollowListReq reqBody, RpcCallback<PB_Follow.GetFollowListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/wrong_item/delete_all")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void deleteAllWrongItems(PB_Homework.DeleteAllReq reqBody, RpcCallback<PB_Homework.DeleteAllResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/homework/finger_item/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void fingerItemV2(PB_Homework.FingerItemReq reqBody, RpcCallback<PB_Homework.FingerItemV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/homework/mock/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadMockHomeworkV2(PB_Homework.LoadHomeworkReq reqBody, RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/homework/submit/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void submitHomeworkV2(PB_Homework.SubmitHomeworkReq reqBody, RpcCallback<PB_Homework.SubmitHomeworkV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/item/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadItemSearchV2(PB_Item.LoadItemSearchReq reqBody, RpcCallback<PB_Item.LoadItemSearchV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/item/ocr_search/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void submitItemSearchV2(PB_Item.SubmitItemSearchReq reqBody, RpcCallback<PB_Item.SubmitItemSearchV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_lesson_list")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadLightLessonList(PB_LightLesson.LoadItemDetailReq reqBody, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/banner/tab_ads")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getBannerAds2(PB_Ops.GetBannerAdsReq reqBody, RpcCallback<PB_Ops.GetBannerAdsResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/preview/resource/read")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadPreviewResource2(PB_Preview.LoadPreviewResourceReq reqBody, RpcCallback<PB_Preview.LoadPreviewResourceResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/fission/student/submit_questionnaire_answer")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void commitQuestionnaireAnswer2(PB_Questionnaire.CommitQuestionnaireReq reqBody, RpcCallback<PB_Questionnaire.CommitQuestionnaireResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/comm/load_area")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadAreaList2(PB_User.LoadAreaListReq reqBody, RpcCallback<PB_User.LoadAreaListResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/user/load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadUser2(PB_User.LoadUserReq reqBody, RpcCallback<PB_User.LoadUserResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/comm/search_school")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void searchSchool2(PB_User.SearchSchoolReq reqBody, RpcCallback<PB_User.SearchSchoolResp> callback);

        @RpcOperation(value = "$POST /h_cloud/web/comm/update_school")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void updateSchoolInfo2(PB_User.UpdateSchoolInfoReq reqBody, RpcCallback<PB_User.UpdateSchoolInfoResp> callback);

        @RpcOperation(value = "$POST /h_cloud/hardw/vision/tap_read")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void tapRead(PB_Vision.TapReadReq reqBody, RpcCallback<PB_Vision.TapReadResp> callback);

        /**
         * Takes and returns the same AuthReq and AuthResp as poseAuth but posts to
         * /client/auth/upload instead of /hardw/pose/auth.
         */
        @RpcOperation(value = "$POST /h_cloud/client/auth/upload")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Auth.AuthResp> uploadAuth(PB_Auth.AuthReq reqBody);

        /**
         * Unversioned knowledge-tree route. Its request and response types are the same as the v3
         * methods, so swapping the path would still compile.
         */
        @RpcOperation(value = "$POST /h_cloud/client/dictation/knowledge_tree/get")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Dictation.GetDictationKnowledgeTreeResp> getDictationKnowledgeTreeBase(PB_Dictation.GetDictationKnowledgeTreeReq reqBody);

        /**
         * The plain load route returns LoadHomeworkResp. load/v2 takes the same request but
         * returns LoadHomeworkV2Resp, so the path and the response type must change together.
         */
        @RpcOperation(value = "$POST /h_cloud/client/homework/load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkResp> loadHomework2(PB_Homework.LoadHomeworkReq reqBody);

        /**
         * Uses the same LoadItemDetailReq and LoadItemDetailResp as load_lesson_list. The path
         * alone decides which list comes back.
         */
        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_unit_chapter")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_LightLesson.LoadItemDetailResp> loadUnitChapter(PB_LightLesson.LoadItemDetailReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/auth/upload")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void uploadAuth(PB_Auth.AuthReq reqBody, RpcCallback<PB_Auth.AuthResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/dictation/knowledge_tree/get")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void getDictationKnowledgeTreeBase(PB_Dictation.GetDictationKnowledgeTreeReq reqBody, RpcCallback<PB_Dictation.GetDictationKnowledgeTreeResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/homework/load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadHomework2(PB_Homework.LoadHomeworkReq reqBody, RpcCallback<PB_Homework.LoadHomeworkResp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/light_lesson/load_unit_chapter")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadUnitChapter(PB_LightLesson.LoadItemDetailReq reqBody, RpcCallback<PB_LightLesson.LoadItemDetailResp> callback);

        /**
         * Pairs the v2 path with the V2 response type. Pointing this at the plain load path would
         * need LoadHomeworkResp instead.
         */
        @RpcOperation(value = "$POST /h_cloud/client/homework/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkV2Resp> loadHomeworkV2(PB_Homework.LoadHomeworkReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/homework/load/v2")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadHomeworkV2(PB_Homework.LoadHomeworkReq reqBody, RpcCallback<PB_Homework.LoadHomeworkV2Resp> callback);

        @RpcOperation(value = "$POST /h_cloud/client/homework/mock_load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Homework.LoadHomeworkResp> loadMockHomework(PB_Homework.LoadHomeworkReq reqBody);

        @RpcOperation(value = "$POST /h_cloud/client/homework/mock_load")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        void loadMockHomework(PB_Homework.LoadHomeworkReq reqBody, RpcCallback<PB_Homework.LoadHomeworkResp> callback);
    }

    /**
     * Callback form of the call. The request and the callback are passed on unchanged. The
     * response, or the failure, arrives only through the callback.
     */
    public static void updateUserCalendarEventAsync(PB_Calendar_V2.UpdateUserCalendarEventReq req,
                                                    RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventResp> callback) {
        // The argument array mirrors the parameter list in order, req then callback, so the
        // redirect sees exactly what the caller passed. The receiver is null because the method is
        // static. When isSupported is true, the method returns before calling the service. On that
        // path this method never invokes the callback, so the caller hears back only if the
        // redirect does that itself.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6773).isSupported) {
            return;
        }
        // This line runs only when no redirect handled the call. The API instance is fetched on
        // every call, and nothing is cached in this class.
        ServiceApi api = getApi();
        api.updateUserCalendarEvent(req, callback);
    }

    /**
     * Observable form of the same call. Its array holds only req because there is no callback
     * parameter. Its redirect constant differs from the one in the Async form above.
     */
    public static Observable<PB_Calendar_V2.UpdateUserCalendarEventResp> updateUserCalendarEventRxJava(PB_Calendar_V2.UpdateUserCalendarEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7058);
        if (patch.isSupported) {
            // Raw cast of the redirect's result. If that result is not an Observable, the cast
            // throws ClassCastException here. If the result is null, null is returned to the
            // caller, and no service call is made.
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Returns the service's Observable directly. This method adds no scheduling, retry or
        // error mapping.
        return api.updateUserCalendarEvent(req);
    }

    // 修改日历事件
    public static void updateUserCalendarEventInstanceAsync(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req,
                                                            RpcCallback<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> callback) {
        // Same redirect check as the other Async methods. When the redirect takes the call, the
        // service and the callback are both skipped here.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6634).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserCalendarEventInstance(req, callback);
    }

    public static Observable<PB_Calendar_V2.UpdateUserCalendarEventInstanceResp> updateUserCalendarEventInstanceRxJava(PB_Calendar_V2.UpdateUserCalendarEventInstanceReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7418);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserCalendarEventInstance(req);
    }

    public static void updateUserRelationAsync(PB_Auth.UpdateUserRelationReq req,
                                               RpcCallback<PB_Auth.UpdateUserRelationResp> callback) {
        // The redirect sees this auth request before the service does, so a patch can answer or
        // suppress the relation update without any request being sent.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7290).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserRelation(req, callback);
    }

    public static Observable<PB_Auth.UpdateUserRelationResp> updateUserRelationRxJava(PB_Auth.UpdateUserRelationReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7265);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserRelation(req);
    }

    // 更新用户上传
    public static void updateUserUploadAsync(PB_BookRequest.UpdateUserUploadReq req,
                                             RpcCallback<PB_BookRequest.UpdateUserUploadResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7438).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.updateUserUpload(req, callback);
    }

    public static Observable<PB_BookRequest.UpdateUserUploadResp> updateUserUploadRxJava(PB_BookRequest.UpdateUserUploadReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7035);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.updateUserUpload(req);
    }

    public static void uploadAuthAsync(PB_Auth.AuthReq req,
                                       RpcCallback<PB_Auth.AuthResp> callback) {
        // Same pattern applies to the auth upload. Skipping the service call here also means the
        // callback is not called by this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6938).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadAuth(req, callback);
    }

    public static Observable<PB_Auth.AuthResp> uploadAuthRxJava(PB_Auth.AuthReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7345);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadAuth(req);
    }

    public static void uploadCameraPictureAsync(PB_STUDY_ROOM.UploadCameraPictureReq req,
                                                RpcCallback<PB_STUDY_ROOM.UploadCameraPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6922).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadCameraPicture(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UploadCameraPictureResp> uploadCameraPictureRxJava(PB_STUDY_ROOM.UploadCameraPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6605);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadCameraPicture(req);
    }

    public static void uploadConfigControlEventAsync(PB_ConfigControl.UploadConfigControlEventReq req,
                                                     RpcCallback<PB_ConfigControl.UploadConfigControlEventResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7389).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadConfigControlEvent(req, callback);
    }

    public static Observable<PB_ConfigControl.UploadConfigControlEventResp> uploadConfigControlEventRxJava(PB_ConfigControl.UploadConfigControlEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7325);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadConfigControlEvent(req);
    }

    public static void uploadEventAsync(PB_UPLOAD_EVENT.UploadEventReq req,
                                        RpcCallback<PB_UPLOAD_EVENT.UploadEventResp> callback) {
        // Event upload goes through the same early return. A patched call produces no network
        // request from this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7364).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadEvent(req, callback);
    }

    public static Observable<PB_UPLOAD_EVENT.UploadEventResp> uploadEventRxJava(PB_UPLOAD_EVENT.UploadEventReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7503);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadEvent(req);
    }

    // 提交监测照片
    public static void uploadMonitorPictureAsync(PB_Dictation.UploadMonitorPictureReq req,
                                                 RpcCallback<PB_Dictation.UploadMonitorPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6774).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadMonitorPicture(req, callback);
    }

    public static Observable<PB_Dictation.UploadMonitorPictureResp> uploadMonitorPictureRxJava(PB_Dictation.UploadMonitorPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7335);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadMonitorPicture(req);
    }

    // 完成新手引导
    public static void uploadNewUserGuideFinishAsync(PB_Guide.UploadNewUserGuideFinishReq req,
                                                     RpcCallback<PB_Guide.UploadNewUserGuideFinishResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7361).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadNewUserGuideFinish(req, callback);
    }

    public static Observable<PB_Guide.UploadNewUserGuideFinishResp> uploadNewUserGuideFinishRxJava(PB_Guide.UploadNewUserGuideFinishReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7579);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadNewUserGuideFinish(req);
    }

    // 上传消息已读游标
    public static void uploadReadCursorAsync(PB_Inbox.UploadReadCursorReq req,
                                             RpcCallback<PB_Inbox.UploadReadCursorResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7098).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadReadCursor(req, callback);
    }

    public static Observable<PB_Inbox.UploadReadCursorResp> uploadReadCursorRxJava(PB_Inbox.UploadReadCursorReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6653);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadReadCursor(req);
    }

    // 上报老师要求上传的图片
    public static void uploadTeacherDemandedPictureAsync(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req,
                                                         RpcCallback<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7624).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.uploadTeacherDemandedPicture(req, callback);
    }

    public static Observable<PB_STUDY_ROOM.UploadTeacherDemandedPictureResp> uploadTeacherDemandedPictureRxJava(PB_STUDY_ROOM.UploadTeacherDemandedPictureReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7562);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.uploadTeacherDemandedPicture(req);
    }

    public static void userCalendarInstanceStatusAsync(PB_Calendar.UserCalendarInstanceStatusReq req,
                                                       RpcCallback<PB_Calendar.UserCalendarInstanceStatusResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7230).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name drops the "get" prefix. The interface method it calls is
        // getUserCalendarInstanceStatus, so renaming one side does not rename the other.
        api.getUserCalendarInstanceStatus(req, callback);
    }

    public static Observable<PB_Calendar.UserCalendarInstanceStatusResp> userCalendarInstanceStatusRxJava(PB_Calendar.UserCalendarInstanceStatusReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6583);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Same interface method as the Async form above. Both public methods must change together
        // if its signature changes.
        return api.getUserCalendarInstanceStatus(req);
    }

    // 记录打卡
    public static void userCheckInAsync(PB_User.UserCheckInReq req,
                                        RpcCallback<PB_User.UserCheckInResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6709).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.userCheckIn(req, callback);
    }

    public static Observable<PB_User.UserCheckInResp> userCheckInRxJava(PB_User.UserCheckInReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7372);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.userCheckIn(req);
    }

    public static void userCheckOutAsync(PB_User.UserCheckOutReq req,
                                         RpcCallback<PB_User.UserCheckOutResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7275).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.userCheckOut(req, callback);
    }

    public static Observable<PB_User.UserCheckOutResp> userCheckOutRxJava(PB_User.UserCheckOutReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6745);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.userCheckOut(req);
    }

    public static void userItemActionAsync(PB_LightLesson.UserItemActionReq req,
                                           RpcCallback<PB_LightLesson.UserItemActionResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7032).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name is userItemAction, but the interface method is loadUserItemAction here
        // and loadItemAction in the RxJava form. The request and response types are still the
        // UserItemAction PB messages.
        api.loadUserItemAction(req, callback);
    }

    public static Observable<PB_LightLesson.UserItemActionResp> userItemActionRxJava(PB_LightLesson.UserItemActionReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7359);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // loadItemAction, the same path as the Async form's loadUserItemAction, returned as an
        // Observable without further handling.
        return api.loadItemAction(req);
    }

    public static void viewWordAsync(PB_Dictation.ViewWordReq req,
                                     RpcCallback<PB_Dictation.ViewWordResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6958).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.viewWord(req, callback);
    }

    public static Observable<PB_Dictation.ViewWordResp> viewWordRxJava(PB_Dictation.ViewWordReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6749);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.viewWord(req);
    }

    // 微信登陆
    public static void weChatLoginAsync(PB_Wechat.WeChatLoginReq req,
                                        RpcCallback<PB_Wechat.WeChatLoginResp> callback) {
        // Login goes through the same redirect check. When the redirect takes the call, no login
        // request is sent from here and the callback is not invoked by this method.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 6879).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.weChatLogin(req, callback);
    }

    public static Observable<PB_Wechat.WeChatLoginResp> weChatLoginRxJava(PB_Wechat.WeChatLoginReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7281);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.weChatLogin(req);
    }

    // 微信网页登陆
    public static void weChatWebLoginAsync(PB_Wechat.WeChatWebLoginReq req,
                                           RpcCallback<PB_Wechat.WeChatWebLoginResp> callback) {
        // Web login follows the same rule. A handled redirect ends the method before the service
        // call.
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7502).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        api.weChatWebLogin(req, callback);
    }

    public static Observable<PB_Wechat.WeChatWebLoginResp> weChatWebLoginRxJava(PB_Wechat.WeChatWebLoginReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7365);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        return api.weChatWebLogin(req);
    }

    // wordBannerAds 单词 banner 广告
    public static void wordBannerAdsAsync(PB_Ops.GetWordBannerAdsReq req,
                                          RpcCallback<PB_Ops.GetWordBannerAdsResp> callback) {
        if (PatchProxy.proxy(new Object[]{req, callback}, null, changeQuickRedirect, true, 7302).isSupported) {
            return;
        }
        ServiceApi api = getApi();
        // The public name is wordBannerAds, but the interface method is getWordBannerAds. The PB
        // types used are GetWordBannerAdsReq and GetWordBannerAdsResp.
        api.getWordBannerAds(req, callback);
    }

    public static Observable<PB_Ops.GetWordBannerAdsResp> wordBannerAdsRxJava(PB_Ops.GetWordBannerAdsReq req) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 6805);
        if (patch.isSupported) {
            return (Observable)patch.result;
        }
        ServiceApi api = getApi();
        // Same getWordBannerAds call as the Async form, returned as-is. A null or non-Observable
        // redirect result is handled as in the other RxJava methods.
        return api.getWordBannerAds(req);
    }
}
