package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.bookknowledge.proto.PB_Book_Edition;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.course.proto.PB_course;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.read.proto.PB_READ;
import com.welsato.h.skill.proto.PB_Skill;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;

import io.reactivex.Observable;

/**
 * Static facade over getApi(): each call comes as a pair, an Async form that reports through an
 * RpcCallback and an RxJava form that returns an Observable. Every method first offers its
 * arguments to PatchProxy, and when the proxy reports isSupported the replacement result wins and
 * getApi() is never touched. Each method passes its own int constant and no two methods here share
 * one, so a new method needs a constant not already used in this class.
 */
public final class Pb_Service {
    /**
     * Public, static and not final, and never assigned in this class, so it is set from outside.
     * PatchProxy reads it on every call, which is why every method reads it fresh rather than
     * caching it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
        // The Async form goes through getStudentActivity, while the RxJava form below uses
        // getActivity. The two names are separate API methods, so renaming or changing one leaves
        // the other as it is.
        getApi().getStudentActivity(req, listener);
    }

    public static Observable<PB_Fission_Student.GetActivityResp> getActivityRxJava(PB_Fission_Student.GetActivityReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7590);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getStudentActivity used by the Async form above.
        return getApi().getActivity(req);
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
        // The Async form calls getStudentQuestionnaireDetail, while the RxJava form calls
        // getChildrenDayQuestionnaireDetail. The request type is the same for both.
        getApi().getStudentQuestionnaireDetail(getActivityReq, listener);
    }

    public static Observable<PB_Fission_Student.GetChildrenDayQuestionnaireDetailResp> getChildrenDayQuestionnaireDetailRxJava(PB_Fission_Student.GetChildrenDayQuestionnaireDetailReq getActivityReq) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{getActivityReq}, null, changeQuickRedirect, true, 7183);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from getStudentQuestionnaireDetail used by the Async form.
        return getApi().getChildrenDayQuestionnaireDetail(getActivityReq);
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
        // The Async form calls the generic auth method, while the RxJava form calls
        // collectDataAuth. The two paths can therefore diverge even though the request type is
        // shared.
        getApi().auth(req, listener);
    }

    public static Observable<PB_Auth.AuthResp> getCollectDataUploadAuthRxJava(PB_Auth.AuthReq req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 7320);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // This differs from auth used by the Async form.
        return getApi().collectDataAuth(req);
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

}
