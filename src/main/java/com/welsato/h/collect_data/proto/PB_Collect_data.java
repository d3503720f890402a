/*
 * Message classes and int-backed enums for uploading collected data, reporting a user article,
 * fetching a device resource and setting a lamp state. Each request class carries the shared base
 * header at tag 255, and each matching response carries the base response at that tag. Kinds such
 * as business, camera, resource and lamp type travel as raw ints inside the messages. Each enum
 * offers findByValue to turn a number into a constant and getValue to go back. Every getValue
 * first consults the patch proxy through the enum's static changeQuickRedirect before falling back
 * to its stored number.
 */
package com.welsato.h.collect_data.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * <p>ggk采集相关接口</p>
 */
public final class PB_Collect_data {

  /**
   * Upload request: a repeated list of CollectDataInfo entries plus the base header, so one call
   * can describe several items.
   */
  public static final class CollectDataRep implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<CollectDataInfo> infos;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  public static final class CollectDataInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Kept as a raw int, so any number passes through unchanged; converting it with
     * CollectBusinessType.findByValue gives null for anything other than 0, 1 or 2.
     */
    @RpcFieldTag(a = 1)
    public int businessType;

    @RpcFieldTag(a = 2)
    public String tosKey;

    @RpcFieldTag(a = 3)
    public int cameraType;
  }

  /**
   * Has no payload beyond the base response at tag 255.
   */
  public static final class CollectDataResp implements Serializable {
    private static final long serialVersionUID = 0L;


    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class ReportArticleUgcReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public String title;

    @RpcFieldTag(a = 2)
    public String description;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<String> tosKeys;

    @RpcFieldTag(a = 4)
    public long userId;

    @RpcFieldTag(a = 5)
    public int appId;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  public static final class ReportArticleUgcResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Maps business kinds to the numbers 0 to 2. Gson writes the annotated constants as the strings
   * "0", "1" and "2", while UNRECOGNIZED has no annotation, serializes by its constant name and
   * holds -1.
   */
  public enum CollectBusinessType {
    @SerializedName("0")
    CollectBusinessType_UNUSED(0),
    @SerializedName("1")
    CollectBusinessType_EXPERIENCE_POSE(1),
    @SerializedName("2")
    CollectBusinessType_EXPERIENCE_ASSIGNMENT(2),
    UNRECOGNIZED(-1),

    ;
    /**
     * Static hook handed to the patch proxy; when the proxy reports its result as supported, that
     * result replaces the method's normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    /**
     * Returns the proxy result first if supported. Otherwise UNRECOGNIZED throws
     * IllegalArgumentException instead of exposing -1, and every other constant returns its stored
     * number, e.g. CollectBusinessType_EXPERIENCE_POSE gives 1.
     */
    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3682);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Checks 0, 1 and 2 in turn and returns null for anything else, including -1, so it never
     * yields UNRECOGNIZED. findByValue(2) passes both ifs, fails i != 2 and returns
     * CollectBusinessType_EXPERIENCE_ASSIGNMENT.
     */
    public static CollectBusinessType findByValue(int i) {
      if (i == 0) {
        return CollectBusinessType_UNUSED;
      }
      if (i == 1) {
        return CollectBusinessType_EXPERIENCE_POSE;
      }
      if (i != 2) {
        return null;
      }
      return CollectBusinessType_EXPERIENCE_ASSIGNMENT;
    }

    private CollectBusinessType(int i) {
      this.value = i;
    }
  }

  /**
   * Same scheme for camera kinds: 0, 1 and 2 map to constants, getValue passes its own proxy
   * constant, and findByValue(3) returns null.
   */
  public enum CollectDataCameraType {
    @SerializedName("0")
    CollectDataCameraType_UNUSED(0),
    @SerializedName("1")
    CollectDataCameraType_TOP(1),
    @SerializedName("2")
    CollectDataCameraType_PRE(2),
    UNRECOGNIZED(-1),

    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3685);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static CollectDataCameraType findByValue(int i) {
      if (i == 0) {
        return CollectDataCameraType_UNUSED;
      }
      if (i == 1) {
        return CollectDataCameraType_TOP;
      }
      if (i != 2) {
        return null;
      }
      return CollectDataCameraType_PRE;
    }

    private CollectDataCameraType(int i) {
      this.value = i;
    }
  }

  /**
   * Same number-to-constant scheme for device resource kinds, so findByValue(5) returns null and
   * getValue on UNRECOGNIZED throws unless the proxy answers first.
   */
  public enum DeviceResourceType {
    @SerializedName("0")
    DeviceResourceType_UNUSED(0),
    @SerializedName("1")
    DeviceResourceType_ONBOARDING(1),
    @SerializedName("2")
    DeviceResourceType_TTS(2),

    UNRECOGNIZED(-1),

    ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3689);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static DeviceResourceType findByValue(int i) {
      if (i == 0) {
        return DeviceResourceType_UNUSED;
      }
      if (i == 1) {
        return DeviceResourceType_ONBOARDING;
      }
      if (i != 2) {
        return null;
      }
      return DeviceResourceType_TTS;
    }

    private DeviceResourceType(int i) {
      this.value = i;
    }
  }

  public static final class DeviceResourceInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int resourceType;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  /**
   * Offers both an image slot and an OnboardingTTS slot, at tags 1 and 2; nothing in this class
   * says which one a given resource type fills.
   */
  public static final class DeviceResourceInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Model_Common.Image image;

    @RpcFieldTag(a = 2)
    public OnboardingTTS tts;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  /**
   * Lamp states follow the same scheme: findByValue maps 0 to UNUSED, 1 to ON and 2 to OFF, and
   * gives null for any other number.
   */
  public enum LampState {
    @SerializedName("0")
    LampState_UNUSED(0),
    @SerializedName("1")
    LampState_ON(1),
    @SerializedName("2")
    LampState_OFF(2),

    UNRECOGNIZED(-1),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public final int getValue() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3691);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static LampState findByValue(int i) {
      if (i == 0) {
        return LampState_UNUSED;
      }
      if (i == 1) {
        return LampState_ON;
      }
      if (i != 2) {
        return null;
      }
      return LampState_OFF;
    }

    private LampState(int i) {
      this.value = i;
    }
  }

  public static final class OnboardingTTS implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> urls;

    @RpcFieldTag(a = 2)
    public String content;

    @RpcFieldTag(a = 3)
    public long timeStamp;
  }

  public static final class UpdateLampStateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Sent as a raw int; LampState.findByValue(1) gives LampState_ON, and any number outside 0 to
     * 2 gives null.
     */
    @RpcFieldTag(a = 1)
    public int lampState;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  public static final class UpdateLampStateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }
}
