package com.welsato.h.service.proto;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.assigment.proto.PB_Assignment;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.dictation.proto.PB_Dictation;
import com.welsato.h.fission.proto.PB_Fission;
import com.welsato.h.follow.proto.PB_Follow;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.item.proto.PB_Item;
import com.welsato.h.light_lesson.proto.PB_LightLesson;
import com.welsato.h.ops.proto.PB_Ops;
import com.welsato.h.preview.proto.PB_Preview;
import com.welsato.h.questionnaire.proto.PB_Questionnaire;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.user_guide.proto.PB_USER_GUIDE;
import com.welsato.h.vision.proto.PB_Vision;
import com.welsato.h.wechat.proto.PB_Wechat;

import io.reactivex.Observable;

/**
 * Final holder for the nested ServiceApi declaration. It has no fields or methods of its own.
 */
public final class Pb_Service {
    /**
     * Every method carries the same three annotations. The operation string puts the HTTP verb
     * before the path, and all endpoints here use POST with protobuf bodies. A new method that
     * drops any of these annotations will not match the rest of the interface.
     */
    private interface ServiceApi {
        /**
         * Interface fields are implicitly public, static and final, so this is a constant of the
         * interface, not per-instance state.
         */
        Class serializeType = SerializeType.class;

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
         * The callback twin of this endpoint is named getFissionMembersByUid2, so the two forms
         * are tied by the path string, not by the method name. A rename that keeps one name and
         * changes the other will not be caught by the compiler.
         */
        @RpcOperation(value = "$POST /h_cloud/web/fission/get_members_by_uid_web")
        @RpcOption(value = true)
        @RpcSerialize(value = SerializeType.PB)
        Observable<PB_Fission.GetMembersByUidResp> getFissionMembersByUid(PB_Fission.GetMembersByUidReq reqBody);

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

}
