package com.welsato.h.service.proto;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.auth.proto.PB_Auth;
import com.welsato.h.bonbonteen.proto.PB_Bonbonteen;
import com.welsato.h.book_request.proto.PB_BookRequest;
import com.welsato.h.bookknowledge.proto.PB_Book_Edition;
import com.welsato.h.calendar.proto.PB_Calendar;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2;
import com.welsato.h.collect_data.proto.PB_Collect_data;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.config_control.proto.PB_ConfigControl;
import com.welsato.h.course.proto.PB_course;

/**
 * This class is final and holds only a private nested interface, so it works as a namespace for
 * the endpoint declarations. No code outside this class can refer to ServiceApi.
 */
public final class Pb_Service {
    // Protobuf RPC endpoints; each method posts its request and delivers the response to the callback.
    private interface ServiceApi {
        /**
         * Fields declared in an interface are implicitly public, static and final. This is one
         * shared constant holding SerializeType.class, not per-call state, and no method here
         * reads it.
         */
        Class serializeType = SerializeType.class;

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
    }

}
