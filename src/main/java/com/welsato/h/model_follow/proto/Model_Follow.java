package com.welsato.h.model_follow.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public final class Model_Follow {

  /**
   * Wire-value enum. Gson maps the known constants to the strings "0" to "3". UNRECOGNIZED has no
   * such mapping.
   */
  public enum HiddenType {
    /**
     * <p>
     * None
     * </p>
     */
    @SerializedName("0")
    HiddenType_Undefined(0),
    /**
     * <p>
     * 系统定义的隐藏
     * </p>
     */
    @SerializedName("1")
    HiddenType_System(1),
    /**
     * <p>
     * 家长对于孩子的隐藏
     * </p>
     */
    @SerializedName("2")
    HiddenType_Parent(2),
    /**
     * <p>
     * 孩子自己的隐藏
     * </p>
     */
    @SerializedName("3")
    HiddenType_Student(3),
    /**
     * findByValue never returns this constant, and getValue throws for it. It only stands for a
     * value that no other constant covers.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private HiddenType(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of this enum constant.
     */
    public final int getValue() {
      // getValue takes no arguments, so the array is empty. A supported patch result replaces the
      // whole body.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5161);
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
    public static HiddenType findByValue(int value) {
      switch (value) {
        case 0: {
          return HiddenType_Undefined;
        }
        case 1: {
          return HiddenType_System;
        }
        case 2: {
          return HiddenType_Parent;
        }
        case 3: {
          return HiddenType_Student;
        }
        // Anything outside 0 to 3 yields null rather than UNRECOGNIZED.
        default: {
          return null;
        }
      }
    }

    /**
     * Read by getValue on every call. It is public and not final, so it can be assigned from
     * outside this enum.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * Wire-value enum with Gson names "0" to "4". The mapping in findByValue must stay in step with
   * these numbers.
   */
  public enum FollowDirection {
    @SerializedName("0")
    FOLLOWDIRECTION_NO_RELATION(0),
    @SerializedName("1")
    FOLLOWDIRECTION_FORWARD(1),
    @SerializedName("2")
    FOLLOWDIRECTION_BACKWARD(2),
    @SerializedName("3")
    FOLLOWDIRECTION_DOUBLE(3),
    @SerializedName("4")
    FOLLOWDIRECTION_SELF(4),
    /**
     * getValue throws for this constant, so check for it before reading a number.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private FollowDirection(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of this enum constant.
     */
    public final int getValue() {
      // A patched result takes precedence over the stored value.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5158);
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
    public static FollowDirection findByValue(int value) {
      switch (value) {
        case 0: {
          return FOLLOWDIRECTION_NO_RELATION;
        }
        case 1: {
          return FOLLOWDIRECTION_FORWARD;
        }
        case 2: {
          return FOLLOWDIRECTION_BACKWARD;
        }
        case 3: {
          return FOLLOWDIRECTION_DOUBLE;
        }
        case 4: {
          return FOLLOWDIRECTION_SELF;
        }
        // Values outside 0 to 4, including -1, give null.
        default: {
          return null;
        }
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }
}
