/*
 * Defines the message and enum types for authentication, device login, family relations,
 * third-party account linking and QR-code login calls, as public-field classes with no logic. Most
 * request classes carry a PB_Base.BaseReq and every response class a PB_Base.BaseResp under
 * RpcFieldTag 255, while payload fields take small tag numbers and list fields add the REPEATED
 * tag. Messages store enum-like values as raw ints, so callers turn a number into a constant with
 * that enum's findByValue, which returns null for any number it does not list. They turn a
 * constant back into a number with getValue, which throws for UNRECOGNIZED. The types share no
 * state and impose no order of calls.
 */
package com.taldatec.user.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.model_subscription.proto.Model_Subscription;
import com.taldatec.user.model_user.proto.Model_User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The outer class is final and declares nothing but nested types, so it acts only as a namespace;
 * nested members refer to each other as PB_Auth.X, such as PB_Auth.DeviceInfo inside
 * CheckDeviceLoginResp.
 */
public final class PB_Auth {
    
    /**
    * 认证类型
    */
    public enum AuthType {
        
        /**
         * Each SerializedName makes Gson write and read the constant as its number in string form,
         * so AUTH_DEFAULT appears in JSON as "1" rather than as its Java name.
         */
        @SerializedName("0")
        AUTH_NOT_USED(0),
        
        /**
        * 默认认证
        */
        @SerializedName("1")
        AUTH_DEFAULT(1),
        
        /**
        * 用户反馈
        */
        @SerializedName("2")
        AUTH_USER_FEEDBACK(2),
        
        /**
        * 用户习题封面上传
        */
        @SerializedName("3")
        AUTH_USER_EXERCISE_COVER(3),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses the name "UNRECOGNIZED" for it;
         * findByValue never returns it, and getValue refuses it.
         */
        UNRECOGNIZED(-1),
        ;
        
        /**
         * Set once by the constructor and matching the SerializedName string of each constant, for
         * example 3 and "3" for AUTH_USER_EXERCISE_COVER.
         */
        private final int value;
        
        /**
         * Gives the number to store in an int message field; AUTH_USER_FEEDBACK yields 2.
         */
        public final int getValue() {
            // UNRECOGNIZED has no number a caller may store, so asking for one throws
            // IllegalArgumentException instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * Reverse of getValue over 0 to 3; findByValue(3) returns AUTH_USER_EXERCISE_COVER, while
         * 4 or -1 returns null, so every caller must check for null.
         */
        public static AuthType findByValue(int value) { 
            switch (value) {
                case 0:
                return AUTH_NOT_USED;
                case 1:
                return AUTH_DEFAULT;
                case 2:
                return AUTH_USER_FEEDBACK;
                case 3:
                return AUTH_USER_EXERCISE_COVER;
                default:
                // Unlisted numbers give null, not UNRECOGNIZED; a constant added above also needs
                // a case here or it can never be looked up.
                return null;
            }
        }
        
        AuthType(int value) {
            this.value = value;
        }
    }
    
    /**
     * Holds the numbers 0 to 10 with no gaps, each serialized by Gson as its decimal string, so
     * AUTH_SOLUTION appears as "5".
     */
    public enum AuthBizType {
        
        @SerializedName("0")
        NOT_USED(0),
        
        @SerializedName("1")
        AUTH_DORAEMON(1),
        
        /**
        * 姿态评估
        */
        @SerializedName("2")
        AUTH_POSE(2),
        
        /**
        * ugc 视频上传
        */
        @SerializedName("3")
        AUTH_UGC(3),
        
        /**
        * 作业资源上传
        */
        @SerializedName("4")
        AUTH_MEDIA_HOMEWORK(4),
        
        /**
        * 习题解析
        */
        @SerializedName("5")
        AUTH_SOLUTION(5),
        
        /**
        * 用户体验改进计划
        */
        @SerializedName("6")
        AUTH_USER_EXPERIENCE_PLAN(6),
        
        /**
        * 视频通用服务
        */
        @SerializedName("7")
        AUTH_VIDEO_COMMON(7),
        
        /**
        * 学生练习
        */
        @SerializedName("8")
        AUTH_STUDENT_EXERCISE(8),
        
        /**
        * 反馈
        */
        @SerializedName("9")
        AUTH_FEEDBACK(9),
        
        /**
        * 自主学习点评作业
        */
        @SerializedName("10")
        AUTH_SELF_LEARNING_HOMEWORK_COMMENT(10),
        /**
         * As in the other enums, UNRECOGNIZED is serialized by name and is not reachable through
         * findByValue.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        /**
         * Returns the stored number, for example 10 for AUTH_SELF_LEARNING_HOMEWORK_COMMENT;
         * UNRECOGNIZED throws IllegalArgumentException instead.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * One case per listed constant from 0 to 10; findByValue(7) gives AUTH_VIDEO_COMMON and
         * findByValue(11) gives null.
         */
        public static AuthBizType findByValue(int value) { 
            switch (value) {
                case 0:
                return NOT_USED;
                case 1:
                return AUTH_DORAEMON;
                case 2:
                return AUTH_POSE;
                case 3:
                return AUTH_UGC;
                case 4:
                return AUTH_MEDIA_HOMEWORK;
                case 5:
                return AUTH_SOLUTION;
                case 6:
                return AUTH_USER_EXPERIENCE_PLAN;
                case 7:
                return AUTH_VIDEO_COMMON;
                case 8:
                return AUTH_STUDENT_EXERCISE;
                case 9:
                return AUTH_FEEDBACK;
                case 10:
                return AUTH_SELF_LEARNING_HOMEWORK_COMMENT;
                default:
                return null;
            }
        }
        
        AuthBizType(int value) {
            this.value = value;
        }
    }
    
    /**
    * 硬件发起的cmd
    */
    public enum HCMD_AUTH {
        
        /**
         * Unlike the small contiguous codes of the other enums, the two real codes here are 1241
         * and 1242, and 0 marks the unused constant.
         */
        @SerializedName("0")
        HCMD_AUTH_NOT_USED(0),
        
        /**
        * 三方登录
        */
        @SerializedName("1241")
        THIRD_LOGIN(1241),
        
        /**
        * 文件上传
        */
        @SerializedName("1242")
        UPLOAD(1242),
        /**
         * UNRECOGNIZED is excluded from findByValue; getValue throws for it instead of returning
         * -1.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * The codes are sparse, so findByValue(1241) yields THIRD_LOGIN and findByValue(1242)
         * yields UPLOAD, while any number from 1 to 1240 falls through to null.
         */
        public static HCMD_AUTH findByValue(int value) { 
            switch (value) {
                case 0:
                return HCMD_AUTH_NOT_USED;
                case 1241:
                return THIRD_LOGIN;
                case 1242:
                return UPLOAD;
                default:
                return null;
            }
        }
        
        HCMD_AUTH(int value) {
            this.value = value;
        }
    }
    
    /**
    * 关系称呼
    */
    public enum RelationName {
        
        /**
         * Codes run from 0 to 9, then jump to 99 for OTHER and 100 for SELF; Gson writes them as
         * "99" and "100".
         */
        @SerializedName("0")
        NAME_NOT_USED(0),
        
        /**
        * 妈妈
        */
        @SerializedName("1")
        MOTHER(1),
        
        /**
        * 爸爸
        */
        @SerializedName("2")
        FATHER(2),
        
        /**
        * 老师
        */
        @SerializedName("3")
        TEACHER(3),
        
        /**
        * 奶奶
        */
        @SerializedName("4")
        GRANDMA(4),
        
        /**
        * 爷爷
        */
        @SerializedName("5")
        GRANDPA(5),
        
        /**
        * 姥姥
        */
        @SerializedName("6")
        M_GRANDMA(6),
        
        /**
        * 姥爷
        */
        @SerializedName("7")
        M_GRANDPA(7),
        
        /**
        * 阿姨
        */
        @SerializedName("8")
        AUNT(8),
        
        /**
        * 叔叔
        */
        @SerializedName("9")
        UNCLE(9),
        
        /**
        * 其他
        */
        @SerializedName("99")
        OTHER(99),
        
        /**
        * 自己
        */
        @SerializedName("100")
        SELF(100),
        /**
         * UNRECOGNIZED is kept apart from the listed codes; findByValue never produces it.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * Because of the gap between 9 and 99, findByValue(50) returns null while findByValue(99)
         * returns OTHER, so callers cannot treat every number above 9 as OTHER through this
         * method.
         */
        public static RelationName findByValue(int value) { 
            switch (value) {
                case 0:
                return NAME_NOT_USED;
                case 1:
                return MOTHER;
                case 2:
                return FATHER;
                case 3:
                return TEACHER;
                case 4:
                return GRANDMA;
                case 5:
                return GRANDPA;
                case 6:
                return M_GRANDMA;
                case 7:
                return M_GRANDPA;
                case 8:
                return AUNT;
                case 9:
                return UNCLE;
                case 99:
                return OTHER;
                case 100:
                return SELF;
                default:
                return null;
            }
        }
        
        RelationName(int value) {
            this.value = value;
        }
    }
    
    /**
    * 关系类型
    */
    public enum RelationType {
        
        /**
         * Three codes, where 0 (HAS_NOT_RELATION) is also the value an unset int field holds.
         */
        @SerializedName("0")
        HAS_NOT_RELATION(0),
        
        /**
        * 绑定
        */
        @SerializedName("1")
        BIND(1),
        
        /**
        * 属于
        */
        @SerializedName("2")
        BELONG(2),
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(1) returns BIND and findByValue(2) returns BELONG; any other number except 0
         * returns null.
         */
        public static RelationType findByValue(int value) { 
            switch (value) {
                case 0:
                return HAS_NOT_RELATION;
                case 1:
                return BIND;
                case 2:
                return BELONG;
                default:
                return null;
            }
        }
        
        /**
         * Only the constants above call this constructor, because enum constructors are implicitly
         * private.
         */
        RelationType(int value) {
            this.value = value;
        }
    }
    
    /**
    * 设备注销原因
    */
    public enum DeviceLogoutReason {
        
        /**
        * 未知原因
        */
        @SerializedName("0")
        DeviceLogoutReasonUnkown(0),
        
        /**
        * 解绑
        */
        @SerializedName("1")
        DeviceLogoutReasonUnbind(1),
        
        /**
        * 会话过期
        */
        @SerializedName("2")
        DeviceLogoutReasonSessionExpired(2),
        
        /**
        * rtc 原因
        */
        @SerializedName("3")
        DeviceLogoutReasonRTC(3),
        
        /**
        * 调试退出
        */
        @SerializedName("4")
        DeviceLogoutReasonDebug(4),
        
        /**
        * 待机
        */
        @SerializedName("5")
        DeviceLogoutReasonStandby(5),
        
        /**
        * 调试页面切换环境
        */
        @SerializedName("6")
        DeviceLogoutReasonDebugSwitchEnv(6),
        
        /**
        * 恢复出厂设置
        */
        @SerializedName("7")
        DeviceLogoutReasonFactoryReset(7),
        
        /**
        * Hejia 注销
        */
        @SerializedName("8")
        DeviceLogoutReasonHejiaLogout(8),
        
        /**
        * Hejia 登录失败
        */
        @SerializedName("9")
        DeviceLogoutReasonHejiaLoginFail(9),
        /**
         * The constant names above mix case, but Gson still writes the numeric strings "0" to "9";
         * UNRECOGNIZED alone is written by name.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        /**
         * Returns 0 to 9 for the listed reasons, such as 7 for DeviceLogoutReasonFactoryReset, and
         * throws for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * Maps 0 to 9 back to constants; findByValue(0) gives DeviceLogoutReasonUnkown, the same
         * result an unset int reason produces, and 10 gives null.
         */
        public static DeviceLogoutReason findByValue(int value) { 
            switch (value) {
                case 0:
                return DeviceLogoutReasonUnkown;
                case 1:
                return DeviceLogoutReasonUnbind;
                case 2:
                return DeviceLogoutReasonSessionExpired;
                case 3:
                return DeviceLogoutReasonRTC;
                case 4:
                return DeviceLogoutReasonDebug;
                case 5:
                return DeviceLogoutReasonStandby;
                case 6:
                return DeviceLogoutReasonDebugSwitchEnv;
                case 7:
                return DeviceLogoutReasonFactoryReset;
                case 8:
                return DeviceLogoutReasonHejiaLogout;
                case 9:
                return DeviceLogoutReasonHejiaLoginFail;
                default:
                return null;
            }
        }
        
        DeviceLogoutReason(int value) {
            this.value = value;
        }
    }
    
    /**
    * 用户档案持有状态
    */
    public enum DeviceUserInfoStatus {
        
        /**
        * 默认未使用
        */
        @SerializedName("0")
        DeviceUserInfoStatusUnknown(0),
        
        /**
        * 填写完整
        */
        @SerializedName("1")
        DeviceUserInfoStatusFull(1),
        
        /**
        * 填写不完整
        */
        @SerializedName("2")
        DeviceUserInfoStatusLack(2),
        /**
         * Three states where 0 is the default unused state, 1 is complete and 2 is incomplete;
         * UNRECOGNIZED stays outside findByValue.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(2) returns DeviceUserInfoStatusLack; numbers outside 0 to 2 return null.
         */
        public static DeviceUserInfoStatus findByValue(int value) { 
            switch (value) {
                case 0:
                return DeviceUserInfoStatusUnknown;
                case 1:
                return DeviceUserInfoStatusFull;
                case 2:
                return DeviceUserInfoStatusLack;
                default:
                return null;
            }
        }
        
        DeviceUserInfoStatus(int value) {
            this.value = value;
        }
    }
    
    /**
    * 转移关系结果
    */
    public enum TransferUserRelationResult {
        
        /**
        * 未知
        */
        @SerializedName("0")
        TRANSFER_RESULT_UNKNOWN(0),
        
        /**
        * 转移成功
        */
        @SerializedName("1")
        TRANSFER_RESULT_SUCCEEDED(1),
        
        /**
        * 无权限
        */
        @SerializedName("-1")
        TRANSFER_RESULT_NO_PERMISSION(-1),
        
        /**
        * 转移失败
        */
        @SerializedName("-2")
        TRANSFER_RESULT_FAILED(-2),
        /**
         * TRANSFER_RESULT_NO_PERMISSION and UNRECOGNIZED both hold -1; Gson keeps them apart
         * because the first is written as "-1" and the second by name.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        /**
         * Because of the shared -1, getValue on TRANSFER_RESULT_NO_PERMISSION returns -1, while
         * the same call on UNRECOGNIZED throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(-1) always resolves to TRANSFER_RESULT_NO_PERMISSION, never to UNRECOGNIZED;
         * -2 gives TRANSFER_RESULT_FAILED and 2 gives null.
         */
        public static TransferUserRelationResult findByValue(int value) { 
            switch (value) {
                case 0:
                return TRANSFER_RESULT_UNKNOWN;
                case 1:
                return TRANSFER_RESULT_SUCCEEDED;
                case -1:
                return TRANSFER_RESULT_NO_PERMISSION;
                case -2:
                return TRANSFER_RESULT_FAILED;
                default:
                return null;
            }
        }
        
        TransferUserRelationResult(int value) {
            this.value = value;
        }
    }
    
    /**
    * 二维码当前状态
    */
    public enum QrCodeStatus {
        
        @SerializedName("0")
        RESERVED(0),
        
        /**
        * 二维码生成
        */
        @SerializedName("1")
        NEW(1),
        
        /**
        * 二维码已被扫描
        */
        @SerializedName("2")
        SCANNED(2),
        
        /**
        * 二维码被确认
        */
        @SerializedName("3")
        CONFIRMED(3),
        
        /**
        * 扫码失败
        */
        @SerializedName("-1")
        SCAN_FAILED(-1),
        
        /**
        * 二维码过期
        */
        @SerializedName("-2")
        QRCODE_EXPIRED(-2),
        
        /**
        * 二维码重复扫描
        */
        @SerializedName("-3")
        ALREADY_SCANNED(-3),
        /**
         * Positive codes 1 to 3 name the stages of a scan and negative codes -1 to -3 name the
         * outcomes that end it; SCAN_FAILED shares -1 with UNRECOGNIZED.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        /**
         * SCAN_FAILED returns -1 here, whereas UNRECOGNIZED throws even though its stored number
         * is the same.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(-1) yields SCAN_FAILED and findByValue(-3) yields ALREADY_SCANNED; 4 and -4
         * yield null.
         */
        public static QrCodeStatus findByValue(int value) { 
            switch (value) {
                case 0:
                return RESERVED;
                case 1:
                return NEW;
                case 2:
                return SCANNED;
                case 3:
                return CONFIRMED;
                case -1:
                return SCAN_FAILED;
                case -2:
                return QRCODE_EXPIRED;
                case -3:
                return ALREADY_SCANNED;
                default:
                return null;
            }
        }
        
        QrCodeStatus(int value) {
            this.value = value;
        }
    }
    
    /**
    * 关联第三方账号类型
    */
    public enum LinkThirdAccountType {
        
        /**
        * 未使用
        */
        @SerializedName("0")
        THIRD_ACCOUNT_NOT_USED(0),
        
        /**
        * 学生端
        */
        @SerializedName("1")
        QINGBEI_STUDENT(1),
        /**
         * Only 0 and 1 are listed; UNRECOGNIZED is written by Gson under its Java name rather than
         * as a number.
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(1) returns QINGBEI_STUDENT; every number other than 0 and 1 returns null.
         */
        public static LinkThirdAccountType findByValue(int value) { 
            switch (value) {
                case 0:
                return THIRD_ACCOUNT_NOT_USED;
                case 1:
                return QINGBEI_STUDENT;
                default:
                return null;
            }
        }
        
        LinkThirdAccountType(int value) {
            this.value = value;
        }
    }
    
    /**
    * 关联第三方账号二维码扫码结果
    */
    public enum LinkAccountScanStatus {
        
        /**
        * 未被扫码
        */
        @SerializedName("0")
        NOT_SCANNED(0),
        
        /**
        * 扫码成功
        */
        @SerializedName("1")
        SUCCEEDED(1),
        
        /**
        * 扫码失败
        */
        @SerializedName("-1")
        FAILED(-1),
        
        /**
        * 扫码过期
        */
        @SerializedName("-2")
        EXPIRED(-2),
        
        /**
        * 已关联
        */
        @SerializedName("-3")
        ALREADY_RELATED(-3),
        /**
         * FAILED shares -1 with UNRECOGNIZED; only FAILED can come back from findByValue(-1).
         */
        UNRECOGNIZED(-1),
        ;
        
        private final int value;
        
        /**
         * FAILED returns -1 from this method, while UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
            }
            return value;
        }
        
        /**
         * findByValue(-3) returns ALREADY_RELATED and findByValue(0) returns NOT_SCANNED; numbers
         * outside -3 to 1 return null.
         */
        public static LinkAccountScanStatus findByValue(int value) { 
            switch (value) {
                case 0:
                return NOT_SCANNED;
                case 1:
                return SUCCEEDED;
                case -1:
                return FAILED;
                case -2:
                return EXPIRED;
                case -3:
                return ALREADY_RELATED;
                default:
                return null;
            }
        }
        
        LinkAccountScanStatus(int value) {
            this.value = value;
        }
    }
    
    /**
    * 三方登录与创建用户
    */
    public static final class ThirdLoginReq implements Serializable {
        
        /**
         * Every message here pins the id to 0, so Java serialization does not derive one from the
         * class shape and older streams stay readable after compatible field additions. The
         * channel, appChannel and gender fields are plain ints with no enum in this file.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 登录、创建用户端类型
        */
        @RpcFieldTag( a = 1)
        public int channel;
        
        /**
        * app渠道
        */
        @RpcFieldTag( a = 2)
        public int appChannel;
        
        /**
        * 授权码
        */
        @RpcFieldTag( a = 3)
        public String code;
        
        /**
        * app名称
        */
        @RpcFieldTag( a = 4)
        public String appName;
        
        /**
        * 昵称
        */
        @RpcFieldTag( a = 5)
        public String nickName;
        
        /**
        * 性别
        */
        @RpcFieldTag( a = 6)
        public int gender;
        
        /**
        * 头像
        */
        @RpcFieldTag( a = 7)
        public String icon;
    }
    
    /**
     * The string auth sits at tag 4 here but at tag 1 in AuthResp and tag 2 in CommonAuthResp, so
     * tag numbers belong to each message and cannot be copied between messages by field name.
     */
    public static final class ThirdLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * token
        */
        @RpcFieldTag( a = 1)
        public String token;
        
        /**
        * 是否为新用户
        */
        @RpcFieldTag( a = 2)
        public boolean isNewUser;
        
        /**
        * 用户档案
        */
        @RpcFieldTag( a = 3)
        public Model_User.UserInfo userInfo;
        
        /**
        * 认证信息
        */
        @RpcFieldTag( a = 4)
        public String auth;
    }
    
    /**
    * 鉴权查询
    */
    public static final class AuthReq implements Serializable {
        
        /**
         * authType is a raw int; AuthType.findByValue turns it into a constant, and an unset field
         * reads as 0, which maps to AUTH_NOT_USED.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 认证类型
        */
        @RpcFieldTag( a = 1)
        public int authType;
    }
    
    /**
     * Carries one string, auth, at tag 1 beside the base response at tag 255.
     */
    public static final class AuthResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 认证信息
        */
        @RpcFieldTag( a = 1)
        public String auth;
    }
    
    /**
    * 获取通用鉴权认证信息
    */
    public static final class CommonAuthReq implements Serializable {
        
        /**
         * bizType is an int read through AuthBizType.findByValue; codes above 10 come back as null
         * there.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 业务类型
        */
        @RpcFieldTag( a = 1)
        public int bizType;
    }
    
    /**
     * Returns ak at tag 1 and auth at tag 2; a new instance leaves both null until they are set.
     */
    public static final class CommonAuthResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * ak
        */
        @RpcFieldTag( a = 1)
        public String ak;
        
        /**
        * 认证信息
        */
        @RpcFieldTag( a = 2)
        public String auth;
    }
    
    /**
    * 获取视频上传服务认证信息
    */
    public static final class VideoGetAuthReq implements Serializable {
        
        /**
         * No payload beyond the base request at tag 255.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * sts2 uses tag 3 here while ImageGetAuthResp puts its sts2 at tag 1, so the two responses do
     * not line up tag for tag.
     */
    public static final class VideoGetAuthResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * sts认证信息
        */
        @RpcFieldTag( a = 3)
        public String sts2;
    }
    
    /**
    * 设备登录
    */
    public static final class DeviceLoginReq implements Serializable {
        
        /**
         * chooseDeviceUserId is a long that defaults to 0 when never set.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 选择的设备用户 id
        */
        @RpcFieldTag( a = 1)
        public long chooseDeviceUserId;
    }
    
    /**
     * historyLoginUsers is a REPEATED list that a new instance leaves null rather than empty, so
     * readers should check it before iterating.
     */
    public static final class DeviceLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 是否是新用户
        */
        @RpcFieldTag( a = 2)
        public boolean isNewUser;
        
        /**
        * 历史登录用户
        */
        @RpcFieldTag( a = 3, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_User.UserInfo> historyLoginUsers;
        
        /**
        * 用户 ID
        */
        @RpcFieldTag( a = 4)
        public long deviceUserId;
        
        /**
        * rtc 用户 ID
        */
        @RpcFieldTag( a = 5)
        public String rtcUserId;
    }
    
    /**
    * 查询登录状态
    */
    public static final class DeviceCheckLoginReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Shares isNewUser, deviceUserId and rtcUserId with DeviceLoginResp but numbers them 2, 3 and
     * 4 instead of 2, 4 and 5; loginStatus is an int with no enum in this file.
     */
    public static final class DeviceCheckLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 登录状态
        */
        @RpcFieldTag( a = 1)
        public int loginStatus;
        
        /**
        * 是否是新用户
        */
        @RpcFieldTag( a = 2)
        public boolean isNewUser;
        
        /**
        * 用户 ID
        */
        @RpcFieldTag( a = 3)
        public long deviceUserId;
        
        /**
        * rtc 用户 ID
        */
        @RpcFieldTag( a = 4)
        public String rtcUserId;
    }
    
    /**
    * 退出登录
    */
    public static final class DeviceLogoutReq implements Serializable {
        
        /**
         * reason is an int read through DeviceLogoutReason.findByValue, where 0 maps to
         * DeviceLogoutReasonUnkown and 10 or above maps to null.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 注销原因
        */
        @RpcFieldTag( a = 1)
        public int reason;
    }
    
    /**
    * 查询硬件登录状态
    */
    public static final class CheckDeviceLoginReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Nests PB_Auth.DeviceInfo at tag 3, which implements Serializable, so this message can be
     * written with Java serialization as long as its other nested types allow it.
     */
    public static final class CheckDeviceLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 登录状态
        */
        @RpcFieldTag( a = 2)
        public int loginStatus;
        
        /**
        * 设备信息
        */
        @RpcFieldTag( a = 3)
        public PB_Auth.DeviceInfo deviceInfo;
    }
    
    /**
    * 硬件登录
    */
    public static final class ChooseDeviceLoginReq implements Serializable {
        
        /**
         * Tags do not follow declaration order here: scannedSideExtra is declared before
         * hardwareAppId and hardwareDeviceType but carries tag 6 against their 4 and 5.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 硬件选中的档案
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 设备唯一标示
        */
        @RpcFieldTag( a = 2)
        public String deviceUniqCode;
        
        /**
        * 硬件设备 id
        */
        @RpcFieldTag( a = 3)
        public long deviceId;
        
        /**
        * 扫码方信息
        */
        @RpcFieldTag( a = 6)
        public String scannedSideExtra;
        
        /**
        * app id，区别家族
        */
        @RpcFieldTag( a = 4)
        public int hardwareAppId;
        
        /**
        * 硬件设备类型
        */
        @RpcFieldTag( a = 5)
        public String hardwareDeviceType;
    }
    
    /**
     * Returns the outcome at tag 1, the device user id at tag 2 and the loginSchema string at tag
     * 3.
     */
    public static final class ChooseDeviceLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 硬件 customer id
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
        
        /**
        * 登录 scheme
        */
        @RpcFieldTag( a = 3)
        public String loginSchema;
    }
    
    /**
    * 硬件注册用户
    */
    public static final class DeviceUserRegisterReq implements Serializable {
        
        /**
         * Holds the same device fields as ChooseDeviceLoginReq under other tags, with
         * deviceUniqCode at 1 instead of 2, hardwareAppId at 5 instead of 4 and scannedSideExtra
         * at 7 instead of 6; relationName is a raw RelationName number.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 设备唯一标示
        */
        @RpcFieldTag( a = 1)
        public String deviceUniqCode;
        
        /**
        * 用户档案
        */
        @RpcFieldTag( a = 2)
        public Model_User.UserInfo userInfo;
        
        /**
        * 硬件设备 id
        */
        @RpcFieldTag( a = 3)
        public long deviceId;
        
        /**
        * 关系名
        */
        @RpcFieldTag( a = 4)
        public int relationName;
        
        /**
        * app id 区别家族
        */
        @RpcFieldTag( a = 5)
        public int hardwareAppId;
        
        /**
        * 硬件设备类型
        */
        @RpcFieldTag( a = 6)
        public String hardwareDeviceType;
        
        /**
        * 扫码方信息
        */
        @RpcFieldTag( a = 7)
        public String scannedSideExtra;
    }
    
    /**
     * Lines up tag for tag with ChooseDeviceLoginResp: result at 1, deviceUserId at 2 and
     * loginSchema at 3.
     */
    public static final class DeviceUserRegisterResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 生成的 customerId
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
        
        /**
        * 登录 scheme
        */
        @RpcFieldTag( a = 3)
        public String loginSchema;
    }
    
    /**
     * Has no base field, because it nests inside CheckDeviceLoginResp; appId is a plain int at tag
     * 4.
     */
    public static final class DeviceInfo implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 设备唯一标示
        */
        @RpcFieldTag( a = 1)
        public String deviceUniqCode;
        
        /**
        * 设备描述
        */
        @RpcFieldTag( a = 2)
        public String deviceDesc;
        
        /**
        * 硬件设备 id
        */
        @RpcFieldTag( a = 3)
        public long deviceId;
        
        /**
        * app id 区别家族
        */
        @RpcFieldTag( a = 4)
        public int appId;
    }
    
    /**
     * relationName and relationType are raw ints for RelationName and RelationType, and
     * relationNameString carries text next to the numeric relationName.
     */
    public static final class RelatedUserInfo implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 用户档案
        */
        @RpcFieldTag( a = 1)
        public Model_User.UserInfo userInfo;
        
        /**
        * 关系名
        */
        @RpcFieldTag( a = 2)
        public int relationName;
        
        /**
        * 关系类型
        */
        @RpcFieldTag( a = 3)
        public int relationType;
        
        /**
        * 该用户 Id
        */
        @RpcFieldTag( a = 4)
        public long mobileId;
        
        /**
        * 关系名文本
        */
        @RpcFieldTag( a = 5)
        public String relationNameString;
    }
    
    /**
     * Holds three REPEATED lists; deviceInfos at tag 2 and thirdPartyDeviceInfos at tag 7 share
     * the element type Model_User.UserDevice, so only the tag tells them apart. status is a
     * DeviceUserInfoStatus number.
     */
    public static final class DeviceUserInfo implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 设备绑定用户档案
        */
        @RpcFieldTag( a = 1)
        public Model_User.UserInfo userInfo;
        
        /**
        * 关联到的设备信息
        */
        @RpcFieldTag( a = 2, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_User.UserDevice> deviceInfos;
        
        /**
        * 关联到的亲属用户档案，其中包括亲属关系名称
        */
        @RpcFieldTag( a = 3, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<PB_Auth.RelatedUserInfo> relatedUserInfos;
        
        /**
        * 清杯账号信息
        */
        @RpcFieldTag( a = 4)
        public Model_User.QingbeiAccountInfo qingbeiAccountInfo;
        
        /**
        * 档案 token
        */
        @RpcFieldTag( a = 5)
        public String profileToken;
        
        /**
        * 用户档案持有状态
        */
        @RpcFieldTag( a = 6)
        public int status;
        
        /**
        * 关联到的第三方设备信息
        */
        @RpcFieldTag( a = 7, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_User.UserDevice> thirdPartyDeviceInfos;
    }
    
    /**
     * Both flags default to false, so a bare request includes device-linked and parent-linked
     * profiles alike.
     */
    public static final class ScanDeviceUserInfoReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 是否忽略设备关联档案
        */
        @RpcFieldTag( a = 1)
        public boolean ignoreDevice;
        
        /**
        * 是否忽略家长关联档案
        */
        @RpcFieldTag( a = 2)
        public boolean ignoreParent;
    }
    
    /**
     * Returns a REPEATED list of DeviceUserInfo; a new instance leaves it null until filled.
     */
    public static final class ScanDeviceUserInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 扫描到的设备关联档案
        */
        @RpcFieldTag( a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<PB_Auth.DeviceUserInfo> deviceUserInfos;
    }
    
    /**
     * reason is free text here, unlike the int reason of DeviceLogoutReq.
     */
    public static final class DeleteDeviceUserInfoReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 需要删除的 device user id
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 删除原因
        */
        @RpcFieldTag( a = 2)
        public String reason;
    }
    
    /**
     * status is an int with no matching enum in this file.
     */
    public static final class DeleteDeviceUserInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 删除状态
        */
        @RpcFieldTag( a = 1)
        public int status;
    }
    
    /**
    * 保存/修改设备关联档案
    */
    public static final class SaveDeviceUserInfoReq implements Serializable {
        
        /**
         * One UserInfo payload at tag 1 next to the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 用户档案
        */
        @RpcFieldTag( a = 1)
        public Model_User.UserInfo userInfo;
    }
    
    /**
    * 上传硬件登录状态
    */
    public static final class DeviceUploadLoginStatusReq implements Serializable {
        
        /**
         * loginStatus is an int at tag 1; the base field at tag 255 is typed PB_Base.BaseResp in
         * this class.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 硬件设备状态
        */
        @RpcFieldTag( a = 1)
        public int loginStatus;
    }
    
    /**
    * 硬件初始化用户
    */
    public static final class InitDeviceLoginStatusReq implements Serializable {
        
        /**
         * Only the base field at tag 255, typed PB_Base.BaseResp.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
    
    /**
    * 给手机发送绑定邀请
    */
    public static final class SendUserRelationInviteReq implements Serializable {
        
        /**
         * mobile is a string, and deviceUserId and relationName are numbers, with relationName
         * read through RelationName.findByValue.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 手机号
        */
        @RpcFieldTag( a = 1)
        public String mobile;
        
        /**
        * 当前设备关联档案 id
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
        
        /**
        * 关系名称
        */
        @RpcFieldTag( a = 3)
        public int relationName;
    }
    
    /**
     * result is an int at tag 1 and mobileId a long at tag 2.
     */
    public static final class SendUserRelationInviteResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 发送结果
        */
        @RpcFieldTag( a = 1)
        public int result;
        
        /**
        * 手机用户 id
        */
        @RpcFieldTag( a = 2)
        public long mobileId;
    }
    
    /**
    * 处理亲属邀请
    */
    public static final class HandleUserRelationInviteReq implements Serializable {
        
        /**
         * Holds both inviteId and inviteToken; decision is an int with no enum in this file, while
         * relationName is a RelationName number.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 邀请 id
        */
        @RpcFieldTag( a = 1)
        public long inviteId;
        
        /**
        * 邀请 token
        */
        @RpcFieldTag( a = 2)
        public String inviteToken;
        
        /**
        * 用户决定
        */
        @RpcFieldTag( a = 3)
        public int decision;
        
        /**
        * 用户选择的关系名称
        */
        @RpcFieldTag( a = 4)
        public int relationName;
        
        /**
        * 是否为新用户
        */
        @RpcFieldTag( a = 5)
        public boolean isNewUser;
    }
    
    /**
     * Returns an int result and the deviceUserId produced by handling the invite.
     */
    public static final class HandleUserRelationInviteResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 处理结果
        */
        @RpcFieldTag( a = 1)
        public int result;
        
        /**
        * 处理后的 deviceUserId
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
    }
    
    /**
    * 更新关系
    */
    public static final class UpdateUserRelationReq implements Serializable {
        
        /**
         * Names one device user and one parent user as single longs, together with a new
         * RelationName number.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 要更新的当前用户
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 要更新的手机用户
        */
        @RpcFieldTag( a = 2)
        public long parentUserId;
        
        /**
        * 新的关系名称
        */
        @RpcFieldTag( a = 3)
        public int relationName;
    }
    
    /**
     * Carries only the base response.
     */
    public static final class UpdateUserRelationResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
    
    /**
    * 移除关系
    */
    public static final class RemoveUserRelationReq implements Serializable {
        
        /**
         * parentUserId is a REPEATED List of boxed Longs despite its singular name, so it can hold
         * several ids and, being boxed, null elements.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 要移除的当前用户
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 要移除的家长
        */
        @RpcFieldTag( a = 2, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> parentUserId;
    }
    
    /**
     * failParentUserIds is a REPEATED list of boxed Longs, left null in a new instance.
     */
    public static final class RemoveUserRelationResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 移除失败的家长
        */
        @RpcFieldTag( a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> failParentUserIds;
    }
    
    /**
    * 获取关联亲属信息
    */
    public static final class GetRelatedUserInfoReq implements Serializable {
        
        /**
         * parentUserId is a single long at tag 1.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 家长用户 id
        */
        @RpcFieldTag( a = 1)
        public long parentUserId;
    }
    
    /**
     * Returns the same RelatedUserInfo element type that DeviceUserInfo.relatedUserInfos holds.
     */
    public static final class GetRelatedUserInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 关联亲属信息
        */
        @RpcFieldTag( a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<PB_Auth.RelatedUserInfo> relatedUserInfos;
    }
    
    /**
    * 档案关联二维码
    */
    public static final class GetLinkAccountQRCodeReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Returns three strings at tags 1 to 3; token has the same name and type as the token field of
     * GetLinkAccountScanStatusReq.
     */
    public static final class GetLinkAccountQRCodeResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 二维码内容
        */
        @RpcFieldTag( a = 1)
        public String linkAccountQRCodeContent;
        
        /**
        * 二维码 token
        */
        @RpcFieldTag( a = 2)
        public String token;
        
        /**
        * 二维码 icon
        */
        @RpcFieldTag( a = 3)
        public String icon;
    }
    
    /**
     * token is the only payload, at tag 1.
     */
    public static final class GetLinkAccountScanStatusReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 二维码 token
        */
        @RpcFieldTag( a = 1)
        public String token;
    }
    
    /**
     * status is a raw int; LinkAccountScanStatus.findByValue(-2) gives EXPIRED, and -1 gives
     * FAILED rather than UNRECOGNIZED.
     */
    public static final class GetLinkAccountScanStatusResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 扫描状态
        */
        @RpcFieldTag( a = 1)
        public int status;
    }
    
    /**
     * removeSelfRelation defaults to false; both user ids are longs that default to 0.
     */
    public static final class TransferUserRelationReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 设备端 userId
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 目标家长 userId
        */
        @RpcFieldTag( a = 2)
        public long toParentUserId;
        
        /**
        * 是否移除自己的关系
        */
        @RpcFieldTag( a = 3)
        public boolean removeSelfRelation;
    }
    
    /**
     * result is read through TransferUserRelationResult.findByValue, where -1 always resolves to
     * TRANSFER_RESULT_NO_PERMISSION.
     */
    public static final class TransferUserRelationResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 转移结果
        */
        @RpcFieldTag( a = 1)
        public int result;
    }
    
    /**
    * 批量获取视频 model
    */
    public static final class MGetDictVideoModelReq implements Serializable {
        
        /**
         * vids is a REPEATED list of strings that a new instance leaves null.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * vid列表
        */
        @RpcFieldTag( a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<String> vids;
    }
    
    /**
     * videoModelMaps is a Map from string to string without the REPEATED tag; a new instance
     * leaves it null.
     */
    public static final class MGetDictVideoModelResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 视频vid信息
        */
        @RpcFieldTag( a = 1)
        public Map<String,String> videoModelMaps;
    }
    
    /**
    * 获取硬件认证信息
    */
    public static final class GetHardwareAuthInfoReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * subscriptions is a REPEATED list of Model_Subscription.SubscribedBenefit at tag 4, and
     * mainParentMaskedMobile is a plain string at tag 5.
     */
    public static final class GetHardwareAuthInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 设备归属用户id
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * rtc用户id
        */
        @RpcFieldTag( a = 2)
        public String rtcUserId;
        
        /**
        * 设备归属用户信息
        */
        @RpcFieldTag( a = 3)
        public Model_User.UserInfo deviceUser;
        
        /**
        * 内容订阅信息
        */
        @RpcFieldTag( a = 4, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_Subscription.SubscribedBenefit> subscriptions;
        
        /**
        * 设备绑定的家长手机号（脱敏）
        */
        @RpcFieldTag( a = 5)
        public String mainParentMaskedMobile;
    }
    
    /**
     * No payload beyond the base request.
     */
    public static final class GetThirdPartyHardwareAuthInfoReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Returns one long, deviceUserId, at tag 1.
     */
    public static final class GetThirdPartyHardwareAuthInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 档案id
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
    }
    
    /**
     * Nine payload fields take tags 1 to 9 and the base request is declared last at tag 255;
     * accountType is a LinkThirdAccountType number, where 1 maps to QINGBEI_STUDENT.
     */
    public static final class HardwareScanToLoginReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 是否注册新档案
        */
        @RpcFieldTag( a = 1)
        public boolean registerNew;
        
        /**
        * 是否关联第三方账号
        */
        @RpcFieldTag( a = 2)
        public boolean isLinkThirdAccount;
        
        /**
        * 扫码方信息，一般用来识别扫码方唯一信息
        */
        @RpcFieldTag( a = 3)
        public String scannedSideExtra;
        
        /**
        * 用户档案信息
        */
        @RpcFieldTag( a = 4)
        public Model_User.UserInfo userInfo;
        
        /**
        * 关系名称
        */
        @RpcFieldTag( a = 5)
        public int relationName;
        
        /**
        * 选中的设备档案id
        */
        @RpcFieldTag( a = 6)
        public long deviceUserId;
        
        /**
        * 第三方授权码
        */
        @RpcFieldTag( a = 7)
        public String oAuthCode;
        
        /**
        * 第三方账号类型
        */
        @RpcFieldTag( a = 8)
        public int accountType;
        
        /**
        * token
        */
        @RpcFieldTag( a = 9)
        public String scanQrCodeToken;
        
        /**
        * req base
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * result at tag 1 and deviceUserId at tag 2, the same layout as
     * HardwareLoginAndLinkThirdAccountResp.
     */
    public static final class HardwareScanToLoginResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 生成的档案id
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
    }
    
    /**
     * scannedSideExtra takes tag 1 and is declared before the base request.
     */
    public static final class GetHardwareLoginChoiceReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 扫码方信息
        */
        @RpcFieldTag( a = 1)
        public String scannedSideExtra;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * loginSchema is a string at tag 1, which other responses here carry at tag 3.
     */
    public static final class GetHardwareLoginChoiceResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 登录 scheme
        */
        @RpcFieldTag( a = 1)
        public String loginSchema;
    }
    
    /**
    * 第三方硬件扫码登录并关联第三方账号
    */
    public static final class HardwareLoginAndLinkThirdAccountReq implements Serializable {
        
        /**
         * Payload tags run from 5 to 11 with none from 1 to 4, and the layout differs from
         * HardwareScanToLoginReq: registerNew is 6 instead of 1 and oAuthCode is 10 instead of 7.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 是否注册新档案
        */
        @RpcFieldTag( a = 6)
        public boolean registerNew;
        
        /**
        * 扫码方信息，一般用来识别扫码方唯一信息
        */
        @RpcFieldTag( a = 5)
        public String scannedSideExtra;
        
        /**
        * 用户档案信息
        */
        @RpcFieldTag( a = 7)
        public Model_User.UserInfo userInfo;
        
        /**
        * 关系名称
        */
        @RpcFieldTag( a = 8)
        public int relationName;
        
        /**
        * 选中的设备档案id
        */
        @RpcFieldTag( a = 9)
        public long deviceUserId;
        
        /**
        * 第三方授权码
        */
        @RpcFieldTag( a = 10)
        public String oAuthCode;
        
        /**
        * 第三方账号类型
        */
        @RpcFieldTag( a = 11)
        public int accountType;
        
        /**
        * req base
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Matches HardwareScanToLoginResp tag for tag: result at 1 and deviceUserId at 2.
     */
    public static final class HardwareLoginAndLinkThirdAccountResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 生成的档案id
        */
        @RpcFieldTag( a = 2)
        public long deviceUserId;
    }
    
    /**
    * 关联第三方账号
    */
    public static final class LinkThirdAccountReq implements Serializable {
        
        /**
         * accountType is a raw LinkThirdAccountType number, and oAuthCode is a string at tag 2.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 设备档案id
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 第三方授权码
        */
        @RpcFieldTag( a = 2)
        public String oAuthCode;
        
        /**
        * 第三方账号类型
        */
        @RpcFieldTag( a = 3)
        public int accountType;
    }
    
    /**
     * accountLinkId is a long with the same name and type as the field that UnlinkThirdAccountReq
     * sends at tag 2.
     */
    public static final class LinkThirdAccountResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
        
        /**
        * 关联id
        */
        @RpcFieldTag( a = 2)
        public long accountLinkId;
    }
    
    /**
    * 解除第三方账号关联
    */
    public static final class UnlinkThirdAccountReq implements Serializable {
        
        /**
         * Names the link by both deviceUserId and accountLinkId, each a long.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 设备档案id
        */
        @RpcFieldTag( a = 1)
        public long deviceUserId;
        
        /**
        * 关联id
        */
        @RpcFieldTag( a = 2)
        public long accountLinkId;
    }
    
    /**
     * Returns only a boolean result at tag 1.
     */
    public static final class UnlinkThirdAccountResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 是否成功
        */
        @RpcFieldTag( a = 1)
        public boolean result;
    }
    
    /**
    * 图片服务认证
    */
    public static final class ImageGetAuthReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * sts2 is at tag 1 here, while VideoGetAuthResp puts its sts2 at tag 3.
     */
    public static final class ImageGetAuthResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * sts认证信息
        */
        @RpcFieldTag( a = 1)
        public String sts2;
    }
    
    /**
    * 查询新用户邀请信息
    */
    public static final class QueryNewUserInviteInfoReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Returns a nested InviteInfo at tag 1 and a separate boolean hasNewUserInviteInfo at tag 2.
     */
    public static final class QueryNewUserInviteInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 邀请信息
        */
        @RpcFieldTag( a = 1)
        public PB_Auth.InviteInfo inviteInfo;
        
        /**
        * 是否有新的邀请
        */
        @RpcFieldTag( a = 2)
        public boolean hasNewUserInviteInfo;
    }
    
    /**
     * Has no base field, because it nests in QueryNewUserInviteInfoResp; inviteId is a long of the
     * same type as HandleUserRelationInviteReq.inviteId, and relationName is a RelationName
     * number.
     */
    public static final class InviteInfo implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 打招呼
        */
        @RpcFieldTag( a = 1)
        public String greeting;
        
        /**
        * 邀请内容
        */
        @RpcFieldTag( a = 2)
        public String inviteContent;
        
        /**
        * 用户档案
        */
        @RpcFieldTag( a = 3)
        public Model_User.UserInfo userInfo;
        
        /**
        * 邀请 id
        */
        @RpcFieldTag( a = 4)
        public long inviteId;
        
        /**
        * 关系名称
        */
        @RpcFieldTag( a = 5)
        public int relationName;
    }
    
    /**
    * 设备三方账号登录接口
    */
    public static final class GetCmccLoginQrcodeReq implements Serializable {
        
        /**
         * No payload beyond the base request.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    /**
     * Returns qrCodeContent at tag 1 and a token at tag 2.
     */
    public static final class GetCmccLoginQrcodeResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 二维码内容
        */
        @RpcFieldTag( a = 1)
        public String qrCodeContent;
        
        /**
        * 请求token
        */
        @RpcFieldTag( a = 2)
        public String token;
    }
    
    /**
     * token is a string at tag 1.
     */
    public static final class CheckCmccLoginQrconnectReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 请求token
        */
        @RpcFieldTag( a = 1)
        public String token;
    }
    
    /**
     * status is an int with no enum declared for it in this file.
     */
    public static final class CheckCmccLoginQrconnectResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 扫码状态
        */
        @RpcFieldTag( a = 1)
        public int status;
    }
    
    /**
     * Carries only a token string at tag 1 beyond the base request.
     */
    public static final class ScanCmccLoginQrcodeReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 请求token
        */
        @RpcFieldTag( a = 1)
        public String token;
    }
    
    /**
     * status is a raw int at tag 1, like CheckCmccLoginQrconnectResp.
     */
    public static final class ScanCmccLoginQrcodeResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 扫码状态
        */
        @RpcFieldTag( a = 1)
        public int status;
    }
    
    /**
     * token is a string at tag 1.
     */
    public static final class GetCmccBindInfoReq implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        
        /**
        * 请求token
        */
        @RpcFieldTag( a = 1)
        public String token;
    }
    
    /**
     * Nests PB_Auth.CmccBindInfo at tag 1, which a new instance leaves null.
     */
    public static final class GetCmccBindInfoResp implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        
        /**
        * 绑定信息
        */
        @RpcFieldTag( a = 1)
        public PB_Auth.CmccBindInfo cmccBindInfo;
    }
    
    /**
     * Four string fields at tags 1 to 4 and no base field, since it nests in GetCmccBindInfoResp.
     */
    public static final class CmccBindInfo implements Serializable {
        
        private static final long serialVersionUID = 0L;
        
        /**
        * 用户唯一标识
        */
        @RpcFieldTag( a = 1)
        public String userKey;
        
        /**
        * coap地址
        */
        @RpcFieldTag( a = 2)
        public String coapGwAddress;
        
        /**
        * mqtt地址
        */
        @RpcFieldTag( a = 3)
        public String mqttGwAddress;
        
        /**
        * 用户手机号
        */
        @RpcFieldTag( a = 4)
        public String userPhone;
    }
    
    /**
    * 获取 M6 登录二维码
    */
    public static final class GetM6LoginQrcodeReq implements Serializable {
        
        /**
         * token at tag 1 is declared ahead of the base request, and the tags, not the order of
         * declaration, identify the fields.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 请求token
        */
        @RpcFieldTag( a = 1)
        public String token;
        
        /**
        * 请求信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }
    
    public static final class GetM6LoginQrcodeResp implements Serializable {
        
        /**
         * qrCodeContent at tag 1 comes before the base response, which still uses tag 255.
         */
        private static final long serialVersionUID = 0L;
        
        /**
        * 二维码内容
        */
        @RpcFieldTag( a = 1)
        public String qrCodeContent;
        
        /**
        * 返回信息
        */
        @RpcFieldTag( a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

}
