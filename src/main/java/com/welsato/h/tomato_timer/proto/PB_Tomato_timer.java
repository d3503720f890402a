/*
 * Message classes for reporting a tomato-timer state: the request carries a point count and an
 * integer state, the response a boolean result, and an enum names the state codes. Each message
 * keeps its shared base block under tag 255, with the other fields numbered from 1.
 */
package com.welsato.h.tomato_timer.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_Tomato_timer {

  public static final class TomatoTimerStateResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(a = 1)
    public boolean pointResult;
  }

  public static final class TomatoTimerStateReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseReq")
    public PB_Base.BaseReq baseReq;

    /**
     * Plain int, not TomatoStateType, on the wire; convert it with findByValue, which returns null
     * for any code other than 0 and 1.
     */
    @RpcFieldTag(a = 2)
    public int tomatoState;

    @RpcFieldTag(a = 1)
    public long pointNum;
  }

  public enum TomatoStateType {
    @SerializedName(value = "0") Unknown(0),

    @SerializedName(value = "1") Finish(1),

    /**
     * Has no SerializedName and no matching case in findByValue, so neither path produces it from
     * a number.
     */
    UNRECOGNIZED(-1),

    ;

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * A hot patch registered through changeQuickRedirect can replace this body; otherwise
     * UNRECOGNIZED throws instead of returning its -1.
     */
    public final int getValue() {
      final PatchProxyResult proxy__8766 = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8766);
      if (proxy__8766.isSupported) {
        return (Integer) proxy__8766.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Any code but 0 or 1, including -1, returns null rather than UNRECOGNIZED, so callers must
     * check the result before use.
     */
    public static TomatoStateType findByValue(final int value) {
      switch (value) {
        case 0:
          return Unknown;
        case 1:
          return Finish;
        default:
          return null;
      }
    }

    private TomatoStateType(final int value) {
      this.value = value;
    }
  }
}
