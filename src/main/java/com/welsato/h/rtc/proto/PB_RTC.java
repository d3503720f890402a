/*
 * Data holders for real-time calls. RtcMakeCallReq starts a call, and its response gives a roomId
 * and a token; most later requests carry a roomId to fetch a token, report status, read call info,
 * switch cameras, send emoji, change resolution or switch to a PSTN room. A photo capture spans
 * three messages linked by taskId: RtcCapturePhotoReq starts it, RtcUploadCapturePhotoReq reports
 * the uploaded uri and an int result, and RtcGetCapturePhotoReq reads the outcome back.
 * CapturePhotoResult converts those result ints to constants and back. RtcCallRecordsReq and
 * RtcCallRecordsResp page through call history with a cursor.
 */
package com.welsato.h.rtc.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_rtc.proto.Model_Rtc;

import java.io.Serializable;
import java.util.List;

public final class PB_RTC {
  public static final class RtcMakeCallReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 以下字段为用户信息，包括来电/去电
    @RpcFieldTag(a = 1)
    public Model_Rtc.RtcCallUser toUser;

    // 主动去电：1-视频; 2-语音
    @RpcFieldTag(a = 2)
    public int callType;
  }

  public static final class RtcMakeCallResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * roomId is a String, the same type as the roomId that the room-scoped requests below take.
     * RtcGetTokenReq sends only a roomId and gets back only a token.
     */
    @RpcFieldTag(a = 1)
    public String roomId;

    @RpcFieldTag(a = 2)
    public String token;
  }

  public static final class RtcGetTokenReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String roomId;
  }

  public static final class RtcGetTokenResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public String token;
  }

  public static final class RtcUserStatusReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    /**
     * The codes listed for callStatus and callResult below all start at 1, so 0 is not a listed
     * value for either field.
     */
    @RpcFieldTag(a = 1)
    public String roomId;

    // 更新目标：1-end_call录屏结束; 2-leave_room
    @RpcFieldTag(a = 2)
    public int callStatus;

    // 实际呼叫状态：1-主动挂断; 2-禁用后自动挂断; 3-主动去电被接; 4-主动去电未被接
    @RpcFieldTag(a = 3)
    public int callResult;

    // 当前设备是否支持直播，安卓没完成前需要同时判
    @RpcFieldTag(a = 4)
    public boolean supportLive;
  }

  public static final class RtcUserStatusResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public int restUrgentPhoneNums;

    @RpcFieldTag(a = 2)
    public boolean needUrgentPhone;

    @RpcFieldTag(a = 3)
    public boolean updateResult;

    // 直播状态，1-未开始; 2-进行中; 3-已结束
    @RpcFieldTag(a = 4)
    public int roomStatus;

    @RpcFieldTag(a = 5)
    public Model_Rtc.RtcCallInfoResolution resolution;
  }

  public static final class RtcCallInfoReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // end_call录屏上报后才能拉取
    @RpcFieldTag(a = 1)
    public String roomId;
  }

  public static final class RtcCallInfoResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    /**
     * nextRetrySeconds sets the wait before the next RtcCallInfoReq. For example, a value of 5
     * means sending the next request five seconds later.
     */
    @RpcFieldTag(a = 1)
    public Model_Rtc.RtcCallInfo callInfo;

    // 建议下次请求时间
    @RpcFieldTag(a = 2)
    public int nextRetrySeconds;
  }

  public static final class RtcCallRecordsReq implements Serializable {
     /**
      * Fields here start at RpcFieldTag 7, leaving 1 to 6 unused. The callResult filter uses -1
      * for all results and 0 for missed calls. This is a different code set from
      * RtcUserStatusReq.callResult, so values cannot be copied between the two fields.
      */
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 上一屏末条通话记录时间戳，首屏传0
    @RpcFieldTag(a = 7)
    public long cursor;

    // 最大条数，默认：10条
    @RpcFieldTag(a = 8)
    public int limit;

    // 通话方向：0-全部; 1-呼出; 2-呼入
    @RpcFieldTag(a = 9)
    public int direction;

    // 通话结果：-1-全部; 0-未接/未打通; 1-已接/成功打通; 2-主动挂断; 3-禁用后自动挂断
    @RpcFieldTag(a = 10)
    public int callResult;

    // 获取x天内的通话记录，仅用于呼叫禐页面
    @RpcFieldTag(a = 11)
    public long recentDurationLimit;

    // 与谁的通话记录，仅用于通话记录详情
    @RpcFieldTag(a = 12)
    public Model_Rtc.RtcCallUser communicateUser;
  }

  /**
   * To page, send newCursor back as cursor while hasMore is true. For example, a first request
   * with cursor 0 and limit 10 returns up to ten records, and the next request sends the returned
   * newCursor.
   */
  public static final class RtcCallRecordsResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    // 是否还有下一屏，默认：false
    @RpcFieldTag(a = 1)
    public boolean hasMore;

    // 新游标
    @RpcFieldTag(a = 2)
    public long newCursor;

    // 通话记录
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Rtc.RtcCallRecord> callRecords;
  }

  public static final class RtcSwitchCamReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String roomId;

    @RpcFieldTag(a = 2)
    public String deviceUniqCode;

    @RpcFieldTag(a = 3)
    public long deviceUid;

    @RpcFieldTag(a = 4)
    public int camType;
  }

  public static final class RtcSwitchCamResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * taskId appears again in RtcUploadCapturePhotoReq and RtcGetCapturePhotoResp, which lets the
   * capture, upload and read-back steps be matched.
   */
  public static final class RtcCapturePhotoReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    // 房间号
    @RpcFieldTag(a = 1)
    public String roomId;

    // 设备唯一id
    @RpcFieldTag(a = 2)
    public String deviceUniqCode;

    // 用户Id
    @RpcFieldTag(a = 3)
    public long deviceUid;

    // 拍照任务id
    @RpcFieldTag(a = 4)
    public long taskId;
  }

  public static final class RtcCapturePhotoResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class RtcUploadCapturePhotoReq implements Serializable {
     /**
      * result is a raw int. CapturePhotoResult.findByValue maps 0 to 3 onto its constants and
      * returns null for any other value, so check for null before use.
      */
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    // 房间号
    @RpcFieldTag(a = 1)
    public String roomId;

    // 用户Id
    @RpcFieldTag(a = 2)
    public long userId;

    // 资源服务的uri
    @RpcFieldTag(a = 3)
    public String uri;

    // 拍照任务id
    @RpcFieldTag(a = 4)
    public long taskId;

    // 上传图片，拍照的结果 0成功
    @RpcFieldTag(a = 5)
    public int result;
  }

  public static final class RtcUploadCapturePhotoResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;
  }

  public static final class RtcGetCapturePhotoReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    // 房间号
    @RpcFieldTag(a = 1)
    public String roomId;
  }

  /**
   * Declared in the order 1, 5, 2, these fields place result at RpcFieldTag 5 even though it comes
   * second. Any edit must keep each field's own number.
   */
  public static final class RtcGetCapturePhotoResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    // 资源服务的图片id
    @RpcFieldTag(a = 1)
    public String url;

    // 拍照结果
    @RpcFieldTag(a = 5)
    public int result;

    // 拍照任务id
    @RpcFieldTag(a = 2)
    public long taskId;
  }

  // 精灵拍照上报
  public enum CapturePhotoResult {
      // 0成功
    @SerializedName("0") OK(0),
      // 1拍照不成功
    @SerializedName("1") ERROR_TAKE_PICTURE(1),
      // 2本地保存图片不成功
    @SerializedName("2") ERROR_LOCAL_SAVE_PICTURE(2),
      // 3上传图片不成功
    @SerializedName("3") ERROR_UPLOAD_PICTURE(3),
    UNRECOGNIZED(-1)
    ;

    /**
     * A public static field shared by all constants. getValue passes it to PatchProxy.proxy on
     * every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the int this constant was built with. If PatchProxy.proxy first reports a supported
     * result, that result is unboxed and returned instead.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          changeQuickRedirect,
          false,
          6415
      );
      if (result.isSupported) {
        return (Integer)result.result;
      }
      // Only UNRECOGNIZED reaches the throw, so callers get an IllegalArgumentException rather
      // than -1. A known constant such as ERROR_UPLOAD_PICTURE yields 3.
      if (this != UNRECOGNIZED) {
        return this.value;
      } else {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Tests 0, 1, 2 and 3 in nested order and returns null for any other int, including -1. When
     * no proxy result intervenes, it inverts getValue for the four known constants; for example,
     * findByValue(2) is ERROR_LOCAL_SAVE_PICTURE.
     */
    public static CapturePhotoResult findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            return value != 3
                ? null
                : ERROR_UPLOAD_PICTURE;
          } else {
            return ERROR_LOCAL_SAVE_PICTURE;
          }
        } else {
          return ERROR_TAKE_PICTURE;
        }
      } else {
        return OK;
      }
    }

    CapturePhotoResult(int value) {
      this.value = value;
    }
  }

  public static final class GetUrgentPhoneListReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Both urgentPhone and pstnPhone come back as repeated string lists. Nothing here links their
   * entries by position, so index i in one is not known to match index i in the other.
   */
  public static final class GetUrgentPhoneListResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> urgentPhone;

    // 天璇直接取pstn_phone，橙眸拨打时加9
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> pstnPhone;
  }

  /**
   * Takes the current roomId. The response returns a pstnRoomId with its own token, separate from
   * the roomId and token issued by RtcMakeCallResp.
   */
  public static final class SwithPstnRequest implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 房间号
    @RpcFieldTag(a = 1)
    public String roomId;
  }

  public static final class SwithPstnResponse implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;

    // pstn房间id
    @RpcFieldTag(a = 1)
    public String pstnRoomId;

    // pstn房间token
    @RpcFieldTag(a = 2)
    public String token;
  }

  public static final class PstnCallBackRequest implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 事件类型
    @SerializedName("EventType")
    @RpcFieldTag(a = 1)
    public String eventType;

    // 事件数据 base64编码
    @SerializedName("EventData")
    @RpcFieldTag(a = 2)
    public String eventData;

    @SerializedName("EventTime")
    @RpcFieldTag(a = 3)
    public String eventTime;

    @SerializedName("EventId")
    @RpcFieldTag(a = 4)
    public String eventId;

    @SerializedName("Version")
    @RpcFieldTag(a = 5)
    public String version;

    // 账号id
    @SerializedName("AppId")
    @RpcFieldTag(a = 6)
    public String appId;

    // 签名
    @SerializedName("Signature")
    @RpcFieldTag(a = 7)
    public String signature;

    // 随机数
    @SerializedName("Noce")
    @RpcFieldTag(a = 8)
    public String noce;
  }

  public static final class PstnCallBackResponse implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class MissedCallPhoneRequest implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    // 房间号
    @RpcFieldTag(a = 1)
    public String roomId;
  }

  public static final class MissedCallPhoneResponse implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Sends three int indexes for one roomId. Their allowed ranges are not defined in this class.
   */
  public static final class UpdateRtcResolutionReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String roomId;

    @RpcFieldTag(a = 2)
    public int lampTopIndex;

    @RpcFieldTag(a = 3)
    public int lampFrontIndex;

    @RpcFieldTag(a = 4)
    public int parentIndex;
  }

  public static final class UpdateRtcResolutionResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * emojiList is a single Model_Rtc.SendRtcEmojiList object, not a field tagged REPEATED.
   */
  public static final class SendRtcEmojiReq implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(a = 1)
    public String roomId;

    @RpcFieldTag(a = 2)
    public Model_Rtc.SendRtcEmojiList emojiList;
  }

  /**
   * Like the camera, photo, missed-call and resolution responses, SendRtcEmojiResp carries nothing
   * beyond BaseResp.
   */
  public static final class SendRtcEmojiResp implements Serializable {
     private static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }
}
