/*
 * Defines the wire types for item feedback: an enum of sub-action codes 0 to 2 and a serializable
 * holder of per-item action data. getValue turns a constant into its code, and findByValue turns a
 * code back into a constant. ItemSubActionContent keeps its values as raw ints and longs, not enum
 * constants.
 */
package com.welsato.h.model_feedback.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class Model_Feedback {

  public enum ItemSubActionType {
    @SerializedName("0")
    ItemActionType_UNSPECIFIED(0),
    @SerializedName("1")
    ItemActionType_CORRECT(1),
    @SerializedName("2")
    ItemActionType_UNCORRECT(2),
    /**
     * UNRECOGNIZED has no serialized name, findByValue never returns it, and getValue throws for
     * it.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private ItemSubActionType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of this enum constant.
     */
    public final int getValue() {
      // If the hotfix proxy reports this call as supported, its result is returned and the checks
      // below are skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5155);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Finds the enum constant that matches the given wire value.
     * @param value value
     * @return The enum associated with the wire value or null
     */
    public static ItemSubActionType findByValue(int value) {
      switch (value) {
        case 0: {
          return ItemActionType_UNSPECIFIED;
        }
        case 1: {
          return ItemActionType_CORRECT;
        }
        case 2: {
          return ItemActionType_UNCORRECT;
        }
        default: {
          // An unknown code, such as 3 or -1, yields null rather than UNRECOGNIZED, so callers
          // must check for null.
          return null;
        }
      }
    }

    /**
     * The patch hook that getValue passes to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  public static final class ItemSubActionContent implements Serializable {

    /**
     * <p>
     * 操作计数，[SubActionType]->[操作次数]
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public Map<Integer, Long> actionCount;

    /**
     * <p>
     * 查看用户自己当前的SubActionType
     * </p>
     */
    @RpcFieldTag(
        a = 2
    )
    public int selfAction;

    private static final long serialVersionUID = 0L;
  }
}
