/*
 * Defines the request and response message classes of the user service calls, plus the int-coded
 * enums they use, all nested in one final holder class. Most calls pair an XxxReq with an XxxResp.
 * Every request keeps its common BaseReq in a field that Gson writes under the key "BaseReq", and
 * every response keeps its BaseResp under "BaseResp". Every other field uses its Java name as its
 * JSON key. The classes hold only public fields, with no checks or logic, so a caller fills a
 * request and reads the matching response. The enums at the end turn bare int codes back into
 * constants through findByValue and turn constants into codes through getValue.
 */
package com.taldatec.user.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.comm_resp.proto.PB_CommResp;
import com.taldatec.user.follow.proto.PB_Follow;
import com.taldatec.user.model_area.proto.Model_Area;
import com.taldatec.user.model_school.proto.Model_School;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The holder has no fields or methods of its own, so only its nested static types are used.
 */
public final class PB_User {
    public static final class GetTutorInfoResp implements Serializable {
        /**
         * Every message class fixes this UID at 0. Java serialization therefore sees the same UID
         * after fields are added or removed, and compatibility falls back on Java's default field
         * matching.
         */
        private static final long serialVersionUID = 0L;

        /**
         * basicInfo and extInfo are separate references, and Gson leaves either one null when its
         * key is absent from the JSON. Read each of them with a null check.
         */
        @RpcFieldTag(a = 1)
        public Model_User.TutorBasicInfo basicInfo;
        @RpcFieldTag(a = 2)
        public Model_User.TutorExtInfo extInfo;
        /**
         * The same annotation value 255 and the key "BaseResp" recur on every response class in
         * this holder, so a change to this field has to be made in all of them together.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetTutorInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Boolean fields start false, so a request that sets only userId sends needExtInfo and
         * needStatistics as false.
         */
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public boolean needExtInfo;
        @RpcFieldTag(a = 3)
        public boolean needStatistics;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class TutorModifyResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class TutorModifyReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * All four Strings stay null unless set, and Gson's default omits null fields, so an unset
         * one is simply absent from the JSON. This request has no user id field, unlike
         * GetTutorInfoReq.
         */
        @RpcFieldTag(a = 1)
        public String fullName;
        @RpcFieldTag(a = 2)
        public String introduction;
        @RpcFieldTag(a = 3)
        public String avatar;
        @RpcFieldTag(a = 4)
        public String university;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class TutorRegisterResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The response carries only basicInfo, even though the register request also sends
         * extInfo.
         */
        @RpcFieldTag(a = 1)
        public Model_User.TutorBasicInfo basicInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class TutorRegisterReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.TutorBasicInfo basicInfo;
        @RpcFieldTag(a = 2)
        public Model_User.TutorExtInfo extInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class UpdateSchoolInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateSchoolInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Each area level is sent twice, as an int code and as a name (province with provinceName,
         * city with cityName, district with districtName). Nothing here checks that a code and its
         * name agree, so callers must keep each pair consistent.
         */
        @RpcFieldTag(a = 1)
        public int schoolId;
        @RpcFieldTag(a = 2)
        public String schoolName;
        @RpcFieldTag(a = 3)
        public int province;
        @RpcFieldTag(a = 4)
        public int city;
        @RpcFieldTag(a = 5)
        public int district;
        @RpcFieldTag(a = 6)
        public String provinceName;
        @RpcFieldTag(a = 7)
        public String cityName;
        @RpcFieldTag(a = 8)
        public String districtName;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class SearchSchoolResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * total is sent apart from the schools list. It need not equal schools.size(), so it
         * should not be derived from the list, and schools itself may be null when absent.
         */
        @RpcFieldTag(a = 1)
        public int total;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_School.SchoolBase> schools;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SearchSchoolReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Gson writes primitive ints even when they are 0. A request that leaves province, city or
         * district unset therefore sends 0 for them rather than omitting them.
         */
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public int province;
        @RpcFieldTag(a = 3)
        public int city;
        @RpcFieldTag(a = 4)
        public int district;
        /**
         * targetLong and targetLat are Strings, not numbers, so any parsing or range check on them
         * lies with whoever reads the request.
         */
        @RpcFieldTag(a = 5)
        public String targetLong;
        @RpcFieldTag(a = 6)
        public String targetLat;
        /**
         * page and pageSize default to 0, and nothing in this class supplies another default, so
         * both go out as 0 unless set.
         */
        @RpcFieldTag(a = 7)
        public int page;
        @RpcFieldTag(a = 8)
        public int pageSize;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class LoadAreaListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * areas may be null when absent from the reply. The three codes beside it are plain ints
         * that read as 0 when their keys are missing.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Area.AreaBase> areas;
        @RpcFieldTag(a = 2)
        public int provinceCode;
        @RpcFieldTag(a = 3)
        public int cityCode;
        @RpcFieldTag(a = 4)
        public int districtCode;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadAreaListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class ClearPushRedBadgeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ClearPushRedBadgeReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    //加载当前用户是否拥有相关的权限
    public static final class LoadUserPermissionsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The entries are boxed Booleans, so after decoding a JSON null element an entry is null
         * rather than false. Nothing in this class ties the positions of these entries to the
         * request's permissions list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Boolean> hasPermissions;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadUserPermissionsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The entries are boxed Integers. A JSON null element becomes a null entry, and unboxing
         * that entry into an int throws NullPointerException.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> permissions;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class GetThirdAccountConnectResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * status is a bare int in this response, with no enum in this holder that names its
         * values.
         */
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 2)
        public String platformScreenName;
        @RpcFieldTag(a = 3)
        public String platformProfileImageUrl;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetThirdAccountConnectReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int channel;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    /**
     * 上报第三方账号关联结果
     */
    public static final class ReportThirdAccountConnectResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ReportThirdAccountConnectReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * type, result and channel all default to 0 and are sent as 0 when not set.
         */
        @RpcFieldTag(a = 1)
        public int type;
        @RpcFieldTag(a = 2)
        public int result;
        @RpcFieldTag(a = 3)
        public int channel;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class ScanUserWeeklyReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * To page through reports, send a cursor, then copy newCursor into the next request's
         * cursor for as long as hasMore is true.
         */
        @RpcFieldTag(a = 1)
        public boolean hasMore; // 是否有更多报告
        @RpcFieldTag(a = 2)
        public long newCursor; // 下次分页用的参数
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserWeeklyReport> userWeeklyReports;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ScanUserWeeklyReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A fresh request sends cursor 0 unless a value is set.
         */
        @RpcFieldTag(a = 1)
        public long cursor; //游标参数
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; //公共请求参数
    }

    public static final class GetUserWeeklyReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserWeeklyReport userWeeklyReport; //周报信息
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp; //返回
    }

    /**
     * This request has no report id, while LoadUserWeeklyReportReq names one through reportId.
     * Both responses return a single report of the same type.
     */
    public static final class GetUserWeeklyReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; //公共请求参数
    }

    public static final class LoadUserWeeklyReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserWeeklyReport userWeeklyReport; //周报信息
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp; //返回
    }

    public static final class LoadUserWeeklyReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long reportId; //周报的id
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; //公共请求参数
    }

    public static final class CounterClearResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CounterClearReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * replayReport starts false, so it must be set explicitly for the behaviour its comment
         * describes.
         */
        @RpcFieldTag(a = 1)
        public boolean replayReport; //是否触发重新生成报告
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; //公共请求参数
    }

    public static final class CounterResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * userCounter is null when the reply omits it.
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserCounter userCounter;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CounterReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; //公共请求参数
    }

    public static final class UpdateDeviceSettingResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateDeviceSettingReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 设备昵称
        @RpcFieldTag(a = 1)
        public String deviceNickName;
        // 设备唯一标识
        @RpcFieldTag(a = 2)
        public String deviceUniqCode;
        /**
         * homeworkPermission is an int that Gson always writes. A request built to change only
         * deviceNickName still sends 0 for homeworkPermission.
         */
        @RpcFieldTag(a = 3)
        public int homeworkPermission;// 作业权限
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class ScanUserDeviceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * userDevices may be null when absent, so callers must not assume an empty list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserDevice> userDevices;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ScanUserDeviceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class RemoveDeviceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class RemoveDeviceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The device can be named here by deviceUniqCode, deviceId, deviceUserId and appId. The
         * class enforces none of them: unset longs and ints go out as 0 and an unset String is
         * left out.
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;
        /**
         * removeRelation is false unless set.
         */
        @RpcFieldTag(a = 2)
        public boolean removeRelation;
        @RpcFieldTag(a = 3)
        public long deviceId; // 设备ID
        @RpcFieldTag(a = 4)
        public long deviceUserId; // 设备用户ID
        @RpcFieldTag(a = 5)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }


    public static final class UnBindDeviceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Neither UnBindDeviceReq nor BindDeviceReq has a field of its own; only BaseReq is sent.
     */
    public static final class UnBindDeviceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class BindDeviceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class BindDeviceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class UserCheckOutResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UserCheckOutReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * reason is a bare int with no enum for it in this holder, and it is 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public int reason;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class LoadThirdAccountInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The list element type is the nested ThirdAccountInfo defined just below, not a
         * Model_User type.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ThirdAccountInfo> thirdAccountInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadThirdAccountInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    /**
     * platform here is a String, while ThirdCheckInInfo.platform is an int. Values cannot be
     * copied between the two classes without converting them.
     */
    public static final class ThirdAccountInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        // 昵称
        @RpcFieldTag(a = 1)
        public String nickName;
        // 头像
        @RpcFieldTag(a = 2)
        public String icon;
        // 性别
        @RpcFieldTag(a = 3)
        public int gender;
        // 第三方平台标识
        @RpcFieldTag(a = 4)
        public String platform;
        // openid
        @RpcFieldTag(a = 5)
        public String openId;
    }

    public static final class LoadDeviceVersionInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The single-device fields and the deviceInfos list travel side by side. Any of them can
         * be unset in a given reply: strings and the list null, appID 0.
         */
        @RpcFieldTag(a = 1)
        public String appVersion;
        @RpcFieldTag(a = 2)
        public String systemVersion;
        @RpcFieldTag(a = 3)
        public int appID;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.DeviceVersionInfo> deviceInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadDeviceVersionInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The request can name one device through deviceID or several through deviceIDs. An unset
         * deviceID goes out as 0 and an unset deviceIDs list is left out.
         */
        @RpcFieldTag(a = 1)
        public long deviceID;
        @RpcFieldTag(a = 2)
        public int appID;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> deviceIDs;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class LoadUserInfoFromWechatResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Only BaseReq is sent, so this request names no user or account of its own.
     */
    public static final class LoadUserInfoFromWechatReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class RegisterUserFromWechatResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class RegisterUserFromWechatReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * userId is the only field besides BaseReq and is sent as 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class UserCheckInResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean result;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UserCheckInReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * thirdCheckInInfo stays null unless set, and isNewRegister defaults to false.
         */
        @RpcFieldTag(a = 1)
        public ThirdCheckInInfo thirdCheckInInfo; // 第三方登录信息
        @RpcFieldTag(a = 2)
        public boolean isNewRegister;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    /**
     * Holds only nickName, icon and an int platform. Unlike ThirdAccountInfo, it has no openId or
     * gender field.
     */
    public static final class ThirdCheckInInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        // 昵称
        @RpcFieldTag(a = 1)
        public String nickName;
        // 头像
        @RpcFieldTag(a = 2)
        public String icon;
        // 第三方账号平台
        @RpcFieldTag(a = 3)
        public int platform;
    }

    /**
     * Nested in LoadUserResp as reviewInfo. nextModifyTime is a long that reads as 0 when its key
     * is missing.
     */
    public static final class UserProfileReviewInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int status; // 审核状态
        @RpcFieldTag(a = 2)
        public long nextModifyTime; // 下次可修改时间
    }

    /**
     * LoadUserV2Resp returns only userInfo, while LoadUserResp also carries direction and
     * reviewInfo. LoadUserV2Req has no userId field, while LoadUserReq does.
     */
    public static final class LoadUserV2Resp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadUserV2Req implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class LoadUserResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // 用户信息
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        /**
         * direction is a bare int, 0 when absent. reviewInfo below is null when absent.
         */
        @RpcFieldTag(a = 2)
        public int direction;
        // 资料审核反馈
        @RpcFieldTag(a = 3)
        public UserProfileReviewInfo reviewInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class LoadUserReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class SaveUserResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // 提交的返回
        @RpcFieldTag(a = 1)
        public PB_CommResp.SubmitResp saveResp;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp; // 返回
    }

    public static final class SaveUserReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class CheckUserInfoModifyStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * modifiable is one boolean for the whole request, even when checkValues lists several
         * kinds of change.
         */
        @RpcFieldTag(a = 1)
        public boolean modifiable;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CheckUserInfoModifyStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * The entries are EHUserInfoModify codes. For example, [1, 2] maps through findByValue to
         * EHUserInfoModifyAvatar and EHUserInfoModifyNickName, 0 maps to EHUserInfoModifyNotUse,
         * and 4 maps to null.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> checkValues; // EHUserInfoModify
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }


    public static final class FindRelatedStudentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int result;
        /**
         * userInfos reuses PB_Follow.FollowUser rather than a Model_User type, and it is null when
         * absent.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_Follow.FollowUser> userInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class FindRelatedStudentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String mobile;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }


    public static final class ReadUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        // 问卷结果
        @RpcFieldTag(a = 2)
        public String questionnaire;
        /**
         * totalValue and infoReviewStatus are primitives, so both read as 0 when their keys are
         * missing from the reply.
         */
        @RpcFieldTag(a = 3)
        public long totalValue;
        // 审核状态
        @RpcFieldTag(a = 4)
        public int infoReviewStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp; // 返回
    }

    public static final class ReadUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;
        /**
         * ifRequireReviewingStatus and appId default to false and 0 when not set.
         */
        @RpcFieldTag(a = 2)
        public boolean ifRequireReviewingStatus; // 同时获取审核状态
        @RpcFieldTag(a = 3)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }


    public static final class CollectUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp; // 返回
    }

    public static final class CollectUserInfoReq implements Serializable {
        /**
         * birthday is a long sent as 0 when unset. subject and hobby are boxed Integer lists, so
         * after decoding they may be null or may contain null entries.
         */
        private static final long serialVersionUID = 0L;

        // 生日时间戳
        @RpcFieldTag(a = 1)
        public long birthday;
        // 感兴趣的学科，支持多选
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subject;
        // 业余爱好
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobby;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class GenDeviceUserTokenResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * token is null and expiredAtSec is 0 when the reply omits them.
         */
        @RpcFieldTag(a = 1)
        public String token;
        @RpcFieldTag(a = 2)
        public long expiredAtSec;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GenDeviceUserTokenReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * aliveSec and bizID are longs that go out as 0 unless set.
         */
        @RpcFieldTag(a = 1)
        public long aliveSec;
        @RpcFieldTag(a = 2)
        public long bizID;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    // 获取英雄榜用户信息
    public static final class GetHeroUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        @RpcFieldTag(a = 2)
        public int infoReviewStatus; // 审核状态
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetHeroUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This field is spelled userID, so its JSON key is "userID", unlike the "userId" key used
         * by LoadUserReq and the other requests.
         */
        @RpcFieldTag(a = 1)
        public long userID;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }

    public static final class GetUserRateLimitStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * limitReached is false, infoText null and timeLimit 0 whenever their keys are absent.
         */
        @RpcFieldTag(a = 1)
        public boolean limitReached; // 是否达到上限
        @RpcFieldTag(a = 2)
        public String infoText; // 提示信息
        @RpcFieldTag(a = 3)
        public long timeLimit; // 频控时间
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetUserRateLimitStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The value is a RateLimitScene code. For example, 1 maps to NEW_QUESTION, an unset
         * field's 0 maps to INVALID, and 2 maps to null.
         */
        @RpcFieldTag(a = 1)
        public int scene; // 频控场景枚举
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq; // 公共请求参数
    }


    public enum RateLimitScene {
        @SerializedName("0")
        INVALID(0),
        @SerializedName("1")
        NEW_QUESTION(1),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * UNRECOGNIZED carries -1, which is not a real code, so asking it for a number throws
         * instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        public static RateLimitScene findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                } else {
                    return NEW_QUESTION;
                }
            } else {
                return INVALID;
            }
        }

        /**
         * Stores the code listed with each constant. getValue returns this code, and findByValue
         * must be kept in step with it by hand.
         */
        RateLimitScene(int value) {
            this.value = value;
        }
    }

    /**
     * Code 0 is _NotUsed, so an int field left at its default maps to that constant, not to
     * _Success.
     */
    public enum FindRelatedStudentResult {
        @SerializedName("0")
        FindRelatedStudentResult_NotUsed(0),
        @SerializedName("1")
        FindRelatedStudentResult_Success(1),
        @SerializedName("2")
        FindRelatedStudentResult_Mobile_Incorrect(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Example: 2 gives FindRelatedStudentResult_Mobile_Incorrect, while 3 or -1 gives null.
         */
        public static FindRelatedStudentResult findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return FindRelatedStudentResult_Mobile_Incorrect;
                    }
                } else {
                    return FindRelatedStudentResult_Success;
                }
            } else {
                return FindRelatedStudentResult_NotUsed;
            }
        }

        FindRelatedStudentResult(int value) {
            this.value = value;
        }
    }

    /**
     * Code 2 means ReviewingStatus_NORMAL here but FAIL in ReviewStatus, even though both enums
     * use 1 for reviewing. An int must be decoded with the enum that belongs to its field.
     */
    public enum ReviewingStatus {
        @SerializedName("0")
        ReviewingStatus_UNSPECIFIED(0),
        @SerializedName("1")
        ReviewingStatus_REVIEWING(1),
        @SerializedName("2")
        ReviewingStatus_NORMAL(2),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Example: 1 gives ReviewingStatus_REVIEWING, and any code outside 0 to 2 gives null.
         */
        public static ReviewingStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return null;
                    } else {
                        return ReviewingStatus_NORMAL;
                    }
                } else {
                    return ReviewingStatus_REVIEWING;
                }
            } else {
                return ReviewingStatus_UNSPECIFIED;
            }
        }

        ReviewingStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are defined. findByValue(1) gives HOMEWORK_READ_ANSWER, and any other nonzero
     * code gives null.
     */
    public enum PERMISSION_TYPE {
        @SerializedName("0")
        PERMISSION_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_READ_ANSWER(1),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        public static PERMISSION_TYPE findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    return null;
                } else {
                    return HOMEWORK_READ_ANSWER;
                }
            } else {
                return PERMISSION_TYPE_NOT_USED;
            }
        }

        PERMISSION_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * These are the codes that CheckUserInfoModifyStatusReq.checkValues carries, one per kind of
     * profile change.
     */
    public enum EHUserInfoModify {
        @SerializedName("0")
        EHUserInfoModifyNotUse(0),
        @SerializedName("1")
        EHUserInfoModifyAvatar(1),
        @SerializedName("2")
        EHUserInfoModifyNickName(2),
        @SerializedName("3")
        EHUserInfoModifyDescription(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Example: 3 gives EHUserInfoModifyDescription, 0 gives EHUserInfoModifyNotUse, and 4
         * gives null. Codes 1 to 3 are the only ones that name a real change.
         */
        public static EHUserInfoModify findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        } else {
                            return EHUserInfoModifyDescription;
                        }
                    } else {
                        return EHUserInfoModifyNickName;
                    }
                } else {
                    return EHUserInfoModifyAvatar;
                }
            } else {
                return EHUserInfoModifyNotUse;
            }
        }

        EHUserInfoModify(int value) {
            this.value = value;
        }
    }

    /**
     * Code 0 is the unused default. A platform code that stays 0 maps to
     * THIRD_PLATFORM_TYPE_NOT_USED rather than to a platform.
     */
    public enum THIRD_PLATFORM_TYPE {
        @SerializedName("0")
        THIRD_PLATFORM_TYPE_NOT_USED(0),
        @SerializedName("1")
        THIRD_PLATFORM_TYPE_WECHAT(1),
        @SerializedName("2")
        THIRD_PLATFORM_TYPE_QQ(2),
        @SerializedName("3")
        THIRD_PLATFORM_TYPE_WEIBO(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Example: 2 gives THIRD_PLATFORM_TYPE_QQ and 3 gives THIRD_PLATFORM_TYPE_WEIBO, while 4
         * gives null.
         */
        public static THIRD_PLATFORM_TYPE findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        } else {
                            return THIRD_PLATFORM_TYPE_WEIBO;
                        }
                    } else {
                        return THIRD_PLATFORM_TYPE_QQ;
                    }
                } else {
                    return THIRD_PLATFORM_TYPE_WECHAT;
                }
            } else {
                return THIRD_PLATFORM_TYPE_NOT_USED;
            }
        }

        THIRD_PLATFORM_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Four states share this enum: 0 DEFAULT, 1 REVIEWING, 2 FAIL and 3 PASS. Unlike
     * ReviewingStatus, a finished review here can end as either FAIL or PASS.
     */
    public enum ReviewStatus {
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        REVIEWING(1),
        @SerializedName("2")
        FAIL(2),
        @SerializedName("3")
        PASS(3),
        UNRECOGNIZED(-1);

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Example: 3 gives PASS and 2 gives FAIL. Any code outside 0 to 3 gives null, never
         * UNRECOGNIZED.
         */
        public static ReviewStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        } else {
                            return PASS;
                        }
                    } else {
                        return FAIL;
                    }
                } else {
                    return REVIEWING;
                }
            } else {
                return DEFAULT;
            }
        }

        ReviewStatus(int value) {
            this.value = value;
        }
    }
}
