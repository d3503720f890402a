package com.welsato.h.service.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.callback.RpcCallback;
import com.welsato.h.activity.proto.PB_Activity;
import com.welsato.h.agreement.proto.PB_Agreement;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.fission_student.proto.PB_Fission_Student;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.h5.proto.PB_H5;
import com.welsato.h.launcher.proto.PB_Launcher;
import com.welsato.h.mall.proto.PB_Mall;
import com.welsato.h.organization.proto.PB_Organization;
import com.welsato.h.pose.proto.PB_Pose;
import com.welsato.h.practice.proto.PB_Practice;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.pronunciation.proto.PB_Pronunciation;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.reading.proto.PB_READING;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;

import io.reactivex.Observable;

/**
 * Static pass-through to getApi() for each RPC, usually in two forms: an Async one that hands the
 * response to an RpcCallback, and an RxJava one that returns an Observable. Every method first
 * asks PatchProxy whether the call is taken over. Only when it is not does the request reach
 * getApi(). Keep that check as the first statement of any method added here.
 */
public final class Pb_Service {
    /**
     * This field is passed unchanged to every PatchProxy.proxy call in this class, and nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
        return getApi().getOpenIdByCode(request);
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
        // The Async form calls getRedPacketUserInfo, while the RxJava form below calls
        // getRedPacketActivityUserInfo.
        getApi().getRedPacketUserInfo(request, callback);
    }

    public static Observable<PB_Activity.GetRedPacketActivityUserInfoResp> getRedPacketActivityUserInfoRxJava(PB_Activity.GetRedPacketActivityUserInfoReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6691);
        if (proxyResult.isSupported) {
            return (Observable<PB_Activity.GetRedPacketActivityUserInfoResp>) proxyResult.result;
        }
        // This is getRedPacketActivityUserInfo, not the getRedPacketUserInfo used by the Async
        // form above.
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
        // The Async form calls countRelation, while the RxJava form below calls getRelationCount.
        getApi().countRelation(request, callback);
    }

    public static Observable<PB_Follow.RelationCountResp> getRelationCountRxJava(PB_Follow.RelationCountReq request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 6580);
        if (proxyResult.isSupported) {
            return (Observable<PB_Follow.RelationCountResp>) proxyResult.result;
        }
        // This is getRelationCount, not the countRelation used by the Async form above.
        return getApi().getRelationCount(request);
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
}
