/*
 * Holds plain data classes exchanged over RPC for festival activities and for an OCR
 * text-recognition call, plus five enums that turn integer codes into constants. Every class whose
 * name ends in Req carries a PB_Base.BaseReq, and every class ending in Resp carries a
 * PB_Base.BaseResp; both are annotated with RpcFieldTag value 255, and payload fields take small
 * values from 1 upward. Fields marked REPEATED are java.util.List values. OCR results nest:
 * BaseOCRResp holds a TextPageResult, whose lines hold Points and TextCharacters, which in turn
 * hold Candidates. Status, type and festival codes travel as raw ints, and the matching enum's
 * findByValue maps them back to constants.
 */
package com.welsato.h.festival_activities.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and callers reach the
 * nested types as PB_FestivalActivities.Name.
 */
public final class PB_FestivalActivities {

    /**
     * 领取任务奖励接口响应
     */
    public final static class FestivalActivityTaskDrawResp implements Serializable {
        /**
         * Fixed at 0 in every class here. Java serialization compares this number when it reads a
         * stream, so changing it in one class makes instances written before the change fail with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Gson reads and writes this field under the JSON key BaseResp instead of baseResp. Every
         * response in this file declares the envelope the same way.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * 领取任务奖励接口请求
     */
    public final static class FestivalActivityTaskDrawReq implements Serializable {
        /**
         * taskID is the only payload. As a long it stays 0 if never set, so an unset request looks
         * the same as one for task 0.
         */
        private static final long serialVersionUID = 0L;

        // 任务 id
        @RpcFieldTag(a = 1)
        public long taskID;

        /**
         * Same envelope pattern as the responses: Gson key BaseReq and RpcFieldTag value 255.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 获取任务列表接口响应
     */
    public final static class FestivalActivityTaskListResp implements Serializable {
        /**
         * On a newly built instance, taskList is null rather than an empty list, so test it for
         * null before iterating.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        // 任务列表
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<FestivalTaskInfo> taskList;

    }


    /**
     * 获取任务列表接口请求
     */
    public final static class FestivalActivityTaskListReq implements Serializable {
        /**
         * activityID is a long that defaults to 0. The lottery-info, lottery-draw and
         * children-entry requests spell it the same way, while ActivitiesSubConfig uses
         * activityId.
         */
        private static final long serialVersionUID = 0L;

        // 活动 id
        @RpcFieldTag(a = 1)
        public long activityID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 节日活动任务信息
     */
    public final static class FestivalTaskInfo implements Serializable {
        /**
         * taskStatus is a raw int. ActivityTaskStatus.findByValue maps 0, 1 and 2 to DEFAULT,
         * WAIT_RECEIVING and RECEIVED, and any other number, including -1, to null.
         */
        private static final long serialVersionUID = 0L;

        // 任务 id
        @RpcFieldTag(a = 1)
        public long taskID;

        // 任务名
        @RpcFieldTag(a = 2)
        public String taskName;

        // 任务状态
        @RpcFieldTag(a = 3)
        public int taskStatus;

        /**
         * No SerializedName here, so under Gson's default naming the JSON key is the field name,
         * buttonText.
         */
        @RpcFieldTag(a = 4)
        public String buttonText;

        /**
         * A plain string with no format check here; FestivalLotteryPopup and ActivitiesSubConfig
         * also pair a schema string with a buttonText.
         */
        @RpcFieldTag(a = 5)
        public String schema;

    }


    /**
     * 获取节日抽奖活动抽奖信息接口响应
     */
    public final static class FestivalUserLotteryInfoResp implements Serializable {
        /**
         * Both counts are longs and read 0 when the response leaves them out, which looks the same
         * as a real count of zero.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        // 当前已有的抽奖次数
        @RpcFieldTag(a = 1)
        public long lotteryCount;

        // 已中奖次数
        @RpcFieldTag(a = 2)
        public long hasAwardCount;

    }


    /**
     * 获取节日抽奖活动抽奖信息接口请求
     */
    public final static class FestivalUserLotteryInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 活动 id
        @RpcFieldTag(a = 1)
        public long activityID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 节日抽奖活动抽奖接口响应
     */
    public final static class FestivalLotteryDrawResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * needPopup and popupInfo are separate values and nothing in the class keeps them in step,
         * so a true flag alone does not guarantee popupInfo is non-null.
         */
        @RpcFieldTag(a = 1)
        public boolean needPopup;

        @RpcFieldTag(a = 2)
        public FestivalLotteryPopup popupInfo;

    }


    /**
     * 节日抽奖活动抽奖接口中奖提醒
     */
    public final static class FestivalLotteryPopup implements Serializable {
        /**
         * All five strings lack SerializedName, so their JSON keys are the field names, and each
         * stays null when the response omits it.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String desc;

        @RpcFieldTag(a = 2)
        public String coverUrl;

        @RpcFieldTag(a = 3)
        public String buttonText;

        @RpcFieldTag(a = 4)
        public String schema;

        // 中奖标题
        @RpcFieldTag(a = 5)
        public String title;

    }


    /**
     * 节日抽奖活动抽奖请求
     */
    public final static class FestivalLotteryDrawReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 活动 id
        @RpcFieldTag(a = 1)
        public long activityID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 通知服务端,孩子进入活动页
     */
    public final static class EnterChildrenActivityResp implements Serializable {
        /**
         * activityEnd is declared before the envelope but carries RpcFieldTag value 1. Gson
         * matches by key, not by source order, and the boolean reads false when absent.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean activityEnd;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * 通知服务端,孩子进入活动页
     */
    public final static class EnterChildrenActivityReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long activityID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * Carries only the envelope, so the caller learns the outcome of this call from baseResp
     * alone.
     */
    public final static class FestivalActivitiesRedPointReadResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * Sends nothing beyond BaseReq, unlike the task-list and lottery requests, which also carry an
     * activityID.
     */
    public final static class FestivalActivitiesRedPointReadReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 获取节日活动入口信息
     */
    public final static class FestivalActivitiesCenterResp implements Serializable {
        /**
         * When absent, displayEntrance and displayRedPoint read false and configs reads null. Each
         * element of configs is one ActivitiesSubConfig.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        // 活动中心标题
        @RpcFieldTag(a = 1)
        public String title;

        // 活动配置
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<ActivitiesSubConfig> configs;

        // 是否展示入口
        @RpcFieldTag(a = 3)
        public boolean displayEntrance;

        // 是否展示小红点
        @RpcFieldTag(a = 4)
        public boolean displayRedPoint;

    }


    /**
     * 获取节日活动入口信息
     */
    public final static class FestivalActivitiesCenterReq implements Serializable {
        /**
         * Like the red-point request, it carries only the envelope.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * One element of FestivalActivitiesCenterResp.configs. Its fields use RpcFieldTag values 1 to
     * 7 with no gaps, and none has a SerializedName.
     */
    public final static class ActivitiesSubConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        // 活动封面
        @RpcFieldTag(a = 1)
        public String coverUrl;

        // 活动倒计时
        @RpcFieldTag(a = 2)
        public String countDownText;

        // 活动按钮文案
        @RpcFieldTag(a = 3)
        public String buttonText;

        // 跳转链接
        @RpcFieldTag(a = 4)
        public String schema;

        // 活动结束时间
        @RpcFieldTag(a = 5)
        public long endTime;

        /**
         * Spelled activityId here, while the request classes use activityID. Java and Gson treat
         * these as different names, so values must be copied between them by hand.
         */
        @RpcFieldTag(a = 6)
        public long activityId;

        // 活动名称
        @RpcFieldTag(a = 7)
        public String activityName;

    }


    /**
     * 请求参数
     */
    public final static class BaseOCRReq implements Serializable {
        /**
         * Gson keys here are PascalCase: ImageData, NeedProcessExif and RecogStatus. recogStatus
         * is a raw int for RecogStatus.findByValue, where 2 gives ONLY_HAND_WRITTEN and 3 gives
         * null. needProcessExif is also an int, not a boolean.
         */
        private static final long serialVersionUID = 0L;

        // 图片数据及相关信息，上行
        @RpcFieldTag(a = 1)
        @SerializedName("ImageData")
        public ImageReqData imageData;

        // 是否需要处理 exif 信息
        @RpcFieldTag(a = 2)
        @SerializedName("NeedProcessExif")
        public int needProcessExif;

        //  RecogStatus 识别状态 1 识别印刷体， 2 识别手写体
        @RpcFieldTag(a = 3)
        @SerializedName("RecogStatus")
        public int recogStatus;

        /**
         * The envelope follows the three payload values and is keyed BaseReq under Gson.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * Nested in BaseOCRReq.imageData. Its own imageData field reuses the JSON key ImageData one
     * level down and holds the image content as a String, so binary data must be text-encoded
     * before it is stored.
     */
    public final static class ImageReqData implements Serializable {
        private static final long serialVersionUID = 0L;

        //  图片url地址
        @RpcFieldTag(a = 1)
        @SerializedName("ImgUrl")
        public String imgUrl;

        //  图片的 tos_key
        @RpcFieldTag(a = 2)
        @SerializedName("TosKey")
        public String tosKey;

        //  图片本身的内容
        @RpcFieldTag(a = 3)
        @SerializedName("ImageData")
        public String imageData;

    }


    /**
     * 响应结构
     */
    public final static class BaseOCRResp implements Serializable {
        /**
         * Apart from pageResult, the eight other payload fields are int timings, and this class
         * fixes no unit for them.
         */
        private static final long serialVersionUID = 0L;

        // 总耗时
        @RpcFieldTag(a = 1)
        @SerializedName("ElapsedTime")
        public int elapsedTime;

        // 识别结果信息，下行
        @RpcFieldTag(a = 2)
        @SerializedName("PageResult")
        public TextPageResult pageResult;

        // 请求过程耗时
        @RpcFieldTag(a = 3)
        @SerializedName("ReqProcessTime")
        public int reqProcessTime;

        // 版面检测耗时
        @RpcFieldTag(a = 4)
        @SerializedName("LayoutDetectTime")
        public int layoutDetectTime;

        // 印刷体单行识别耗时
        @RpcFieldTag(a = 5)
        @SerializedName("PrintLineRecogTime")
        public int printLineRecogTime;

        // 印刷体公式识别耗时
        @RpcFieldTag(a = 6)
        @SerializedName("PrintFormulaRecogTime")
        public int printFormulaRecogTime;

        // 手写体单行识别耗时
        @RpcFieldTag(a = 7)
        @SerializedName("HwLineRecogTime")
        public int hwLineRecogTime;

        // 手写体公式识别耗时
        @RpcFieldTag(a = 8)
        @SerializedName("HwFormulaRecogTime")
        public int hwFormulaRecogTime;

        // 后处理耗时
        @RpcFieldTag(a = 9)
        @SerializedName("PostProcessTime")
        public int postProcessTime;

        /**
         * The envelope sits after value 9 and is keyed BaseResp.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * 文本识别总输出结果
     */
    public final static class TextPageResult implements Serializable {
        /**
         * pageText alone uses the snake_case key page_text, while the list uses TextLineResults;
         * height and width use their field names. pageText is a separate server value, and nothing
         * here derives it from textLineResults.
         */
        private static final long serialVersionUID = 0L;

        // 每行文本的结果输出结构
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("TextLineResults")
        public java.util.List<TextLineResult> textLineResults;

        // TextLineResult 的text的拼接结果
        @RpcFieldTag(a = 2)
        @SerializedName("page_text")
        public String pageText;

        // 图片高
        @RpcFieldTag(a = 3)
        public int height;

        // 图片宽
        @RpcFieldTag(a = 4)
        public int width;

    }


    /**
     * 文本行识别结果
     */
    public final static class TextLineResult implements Serializable {
        /**
         * type is a raw int for LineType.findByValue: 1 gives HAND_WRITTEN, 3 gives
         * PRINTED_FORMULA and 5 gives null. score is a double whose range is not enforced here.
         */
        private static final long serialVersionUID = 0L;

        // 行多边形的点坐标
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("LinePolys")
        public java.util.List<Point> linePolys;

        // 行类型
        @RpcFieldTag(a = 2)
        public int type;

        // 置信度
        @RpcFieldTag(a = 3)
        public double score;

        // 识别的文本内容
        @RpcFieldTag(a = 4)
        public String text;

        // 字级别的识别结果
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("TextChars")
        public java.util.List<TextCharacter> textChars;

    }


    /**
     * 字级别文本输出
     */
    public final static class TextCharacter implements Serializable {
        /**
         * textType is a raw int for TextCharType.findByValue, whose numbering differs from
         * LineType. Code 1 means PRINT_MATH_TEXT here but HAND_WRITTEN in LineType, and
         * handwritten text is 3 here, so never decode one code with the other enum.
         */
        private static final long serialVersionUID = 0L;

        // 字框的点坐标
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("TextBoxes")
        public java.util.List<Point> textBoxes;

        // 候选结果
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("TextCands")
        public java.util.List<Candidate> textCands;

        // 文本类型
        @RpcFieldTag(a = 3)
        @SerializedName("TextType")
        public int textType;

    }


    /**
     * One entry of TextCharacter.textCands. Neither field has a SerializedName, so the JSON keys
     * are confidence and result.
     */
    public final static class Candidate implements Serializable {
        private static final long serialVersionUID = 0L;

        // 置信度
        @RpcFieldTag(a = 1)
        public double confidence;

        // 识别结果
        @RpcFieldTag(a = 2)
        public String result;

    }


    /**
     * Used by both TextLineResult.linePolys and TextCharacter.textBoxes. Coordinates are doubles
     * with no range check.
     */
    public final static class Point implements Serializable {
        private static final long serialVersionUID = 0L;

        // 坐标点x
        @RpcFieldTag(a = 1)
        public double x;

        // 坐标点y
        @RpcFieldTag(a = 2)
        public double y;

    }


    /**
     * Returns three URL strings, while the upload request sends Tos-key strings; nothing in these
     * classes converts one form into the other.
     */
    public final static class GreetingCardDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        // 用户头像
        @RpcFieldTag(a = 1)
        public String photoUrl;

        // 祝福语语音
        @RpcFieldTag(a = 2)
        public String blessingUrl;

        // 贺卡
        @RpcFieldTag(a = 3)
        public String greetingCardUrl;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * greetingCardID is the same long that UploadGreetingCardResourceResp returns. festivalType is
     * a raw int for FestivalType.findByValue, where 1 gives MOTHER_DAY, 2 gives FATHER_DAY and
     * anything outside 0 to 2 gives null.
     */
    public final static class GreetingCardDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 贺卡id
        @RpcFieldTag(a = 1)
        public long greetingCardID;

        // 设备用户id
        @RpcFieldTag(a = 2)
        public long deviceUserID;

        // 贺卡类型
        @RpcFieldTag(a = 3)
        public int festivalType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    public final static class SendGreetingCardResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * pointCount and hasSendPoint are independent, and 0 and false are also what a response
         * without them yields.
         */
        @RpcFieldTag(a = 1)
        public long pointCount;

        @RpcFieldTag(a = 2)
        public boolean hasSendPoint;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * festivalType is the only payload, a FestivalType code stored as an int.
     */
    public final static class SendGreetingCardReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 贺卡类型
        @RpcFieldTag(a = 1)
        public int festivalType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    public final static class UploadGreetingCardResourceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The returned id has the same long type as the greetingCardID accepted by the detail
         * request and the upload request.
         */
        @RpcFieldTag(a = 1)
        public long greetingCardID;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    public final static class UploadGreetingCardResourceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        // 贺卡类型
        @RpcFieldTag(a = 1)
        public int festivalType;

        // 用户头像
        @RpcFieldTag(a = 2)
        public String photoTosKey;

        // 祝福语语音
        @RpcFieldTag(a = 3)
        public String blessingTosKey;

        /**
         * Sits at RpcFieldTag value 4 between the Tos keys. As a long it is 0 when not set, and
         * nothing here tells that apart from a real id of 0.
         */
        @RpcFieldTag(a = 4)
        public long greetingCardID;

        // 贺卡
        @RpcFieldTag(a = 5)
        public String greetingCardTosKey;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * 获取节日活动资源响应
     */
    public final static class FestivalActivitiesResourceResp implements Serializable {
        /**
         * The only payload is a MotherDayResource; there is no separate field per festival type.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public MotherDayResource motherDayResource;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    /**
     * 获取节日活动资源请求
     */
    public final static class FestivalActivitiesResourceReq implements Serializable {
        /**
         * festivalType and grade are ints. No enum in this file covers grade, so its range is not
         * checked here.
         */
        private static final long serialVersionUID = 0L;

        // 节日类型
        @RpcFieldTag(a = 1)
        public int festivalType;

        // 年级
        @RpcFieldTag(a = 2)
        public int grade;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }


    /**
     * Used twice by MotherDayResource. title and content keep their field-name keys, while the two
     * button texts use the PascalCase keys ContinueButton and LeaveButton.
     */
    public final static class FestivalPopupInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        // 标题
        @RpcFieldTag(a = 1)
        public String title;

        @RpcFieldTag(a = 2)
        public String content;

        // 继续按钮文案
        @RpcFieldTag(a = 3)
        @SerializedName("ContinueButton")
        public String continueButton;

        // 离开按钮文案
        @RpcFieldTag(a = 4)
        @SerializedName("LeaveButton")
        public String leaveButton;

    }


    /**
     * stickerIDs and degradeStickerIDs are List<Long>, so elements are boxed and can be null if
     * the JSON holds null. blessingWords is the only field here with a SerializedName, key
     * BlessingWords.
     */
    public final static class MotherDayResource implements Serializable {
        private static final long serialVersionUID = 0L;

        // 贴纸id
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> stickerIDs;

        // 祝福语文案
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("BlessingWords")
        public java.util.List<String> blessingWords;

        // 消息框主标题
        @RpcFieldTag(a = 3)
        public String messageTitle;

        // 消息框副标题
        @RpcFieldTag(a = 4)
        public String messageSubTitle;

        // 消息框头像
        @RpcFieldTag(a = 5)
        public String messageIconUrl;

        // 活动页 url
        @RpcFieldTag(a = 6)
        public String pageUrl;

        // 降级时使用的贴纸id
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> degradeStickerIDs;

        /**
         * Both popups share the FestivalPopupInfo type, and either may be null independently of
         * the other.
         */
        @RpcFieldTag(a = 8)
        public FestivalPopupInfo nativeOutPopup;

        @RpcFieldTag(a = 9)
        public FestivalPopupInfo greetingCardOutPopup;

        // 第一次弹窗 tts
        @RpcFieldTag(a = 10)
        public String firstTts;

        // 第二次弹窗 tts
        @RpcFieldTag(a = 11)
        public String secondTts;

        /**
         * Values 12 to 15 are strings without SerializedName and default to null.
         */
        @RpcFieldTag(a = 12)
        public String blessingWordsTitle;

        @RpcFieldTag(a = 13)
        public String leftButtonText;

        // 按钮文案
        @RpcFieldTag(a = 14)
        public String rightButtonText;

        @RpcFieldTag(a = 15)
        public String imSource;

    }


    /**
     * 线类型
     */
    public enum LineType {
        // 机打文字
        @SerializedName("0")
        MACHINE_PRINTED(0),

        // 手写文字
        @SerializedName("1")
        HAND_WRITTEN(1),

        // 下划线
        @SerializedName("2")
        UNDER_LINE(2),

        // 印刷公式
        @SerializedName("3")
        PRINTED_FORMULA(3),

        // 手写公式
        @SerializedName("4")
        HANDED_FORMULA(4),
        /**
         * Has no SerializedName, so Gson writes it as the constant name UNRECOGNIZED. findByValue
         * never returns it, even for -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Public, static and non-final, so any code can replace it; getValue passes it to
         * PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Maps 0 to 4 onto the five named constants; any other int, such as 7 or -1, falls through
         * to null, so callers must check the result for null.
         */
        public final static LineType findByValue(int value) {
            switch(value) {
            case 0:
                return LineType.MACHINE_PRINTED;
            case 1:
                return LineType.HAND_WRITTEN;
            case 2:
                return LineType.UNDER_LINE;
            case 3:
                return LineType.PRINTED_FORMULA;
            case 4:
                return LineType.HANDED_FORMULA;
            }
            return null;
        }

        LineType(int value){
            this.value = value;
        }

        /**
         * Runs the PatchProxy hook before the UNRECOGNIZED check. Normally MACHINE_PRINTED returns
         * 0, while UNRECOGNIZED throws.
         */
        public final int getValue() {
            // Passes an empty argument array and a per-method int constant. If the result reports
            // isSupported, its result is cast to int and returned in place of the stored value;
            // that cast throws ClassCastException if the result is not an Integer.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4496);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // Reached only when the hook did not handle the call. UNRECOGNIZED stores -1, but this
            // throws IllegalArgumentException instead of returning it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }


    /**
     * Codes 0 to 2 match the recogStatus int in BaseOCRReq; the JSON strings "0" to "2" come from
     * SerializedName.
     */
    public enum RecogStatus {
        @SerializedName("0")
        Recog_DEFAULT(0),
        @SerializedName("1")
        ONLY_PRINT(1),
        @SerializedName("2")
        ONLY_HAND_WRITTEN(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Covers only 0, 1 and 2; for example, 3 or -1 returns null.
         */
        public final static RecogStatus findByValue(int value) {
            switch(value) {
            case 0:
                return RecogStatus.Recog_DEFAULT;
            case 1:
                return RecogStatus.ONLY_PRINT;
            case 2:
                return RecogStatus.ONLY_HAND_WRITTEN;
            }
            return null;
        }

        RecogStatus(int value){
            this.value = value;
        }

        public final int getValue() {
            // Same order as LineType.getValue (hook first, then the UNRECOGNIZED check), with its
            // own constant.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4499);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }


    /**
     * Under Gson, the JSON strings "0" to "2" become these constants; a string such as "3" has no
     * matching name and is read as null.
     */
    public enum ActivityTaskStatus {
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        WAIT_RECEIVING(1),
        @SerializedName("2")
        RECEIVED(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final static ActivityTaskStatus findByValue(int value) {
            switch(value) {
            case 0:
                return ActivityTaskStatus.DEFAULT;
            case 1:
                return ActivityTaskStatus.WAIT_RECEIVING;
            case 2:
                return ActivityTaskStatus.RECEIVED;
            }
            return null;
        }

        ActivityTaskStatus(int value){
            this.value = value;
        }

        /**
         * For example, RECEIVED returns 2 unless the hook answers first.
         */
        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4490);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }


    /**
     * Decodes the festivalType ints used by the greeting-card and resource requests.
     */
    public enum FestivalType {
        @SerializedName("0")
        Festival_DEFAULT(0),
        @SerializedName("1")
        MOTHER_DAY(1),
        @SerializedName("2")
        FATHER_DAY(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * For example, 2 gives FATHER_DAY and 3 gives null.
         */
        public final static FestivalType findByValue(int value) {
            switch(value) {
            case 0:
                return FestivalType.Festival_DEFAULT;
            case 1:
                return FestivalType.MOTHER_DAY;
            case 2:
                return FestivalType.FATHER_DAY;
            }
            return null;
        }

        FestivalType(int value){
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4493);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }


    /**
     * 字级别文本类型
     */
    public enum TextCharType {
        // 机打
        @SerializedName("0")
        PRINT_TEXT(0),

        // 印刷公式
        @SerializedName("1")
        PRINT_MATH_TEXT(1),

        /**
         * Code 2; findByValue(2) returns this constant.
         */
        @SerializedName("2")
        ADD_TEXT(2),

        // 手写
        @SerializedName("3")
        HAND_WRITTEN_TEXT(3),

        // 手写公式
        @SerializedName("4")
        HAND_WRITTEN_MATH_TEXT(4),
        /**
         * As in the other enums, -1 is stored but neither findByValue nor getValue ever yields it.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Covers five codes, 0 to 4, the same count as LineType, but each number means a different
         * kind here.
         */
        public final static TextCharType findByValue(int value) {
            switch(value) {
            case 0:
                return TextCharType.PRINT_TEXT;
            case 1:
                return TextCharType.PRINT_MATH_TEXT;
            case 2:
                return TextCharType.ADD_TEXT;
            case 3:
                return TextCharType.HAND_WRITTEN_TEXT;
            case 4:
                return TextCharType.HAND_WRITTEN_MATH_TEXT;
            }
            return null;
        }

        TextCharType(int value){
            this.value = value;
        }

        /**
         * Same hook-then-UNRECOGNIZED structure as the other getValue methods; for example,
         * HAND_WRITTEN_TEXT normally returns 3.
         */
        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4502);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }
}
