package com.welsato.h.model_homework_output.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Homework_Output {

  /**
   * Wire-value enum. Gson maps the known constants to "0" to "2", and Deleted is 2.
   */
  public enum OutputReviewStatus {
    /**
     * <p>
     * 未使用状态的缺省值
     * </p>
     */
    @SerializedName("0")
    Not_Used(0),
    /**
     * <p>
     * 使用中
     * </p>
     */
    @SerializedName("1")
    Using(1),
    /**
     * <p>
     * 已删除
     * </p>
     */
    @SerializedName("2")
    Deleted(2),
    /**
     * getValue throws for this constant, and findByValue never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private OutputReviewStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire value of this enum constant.
     */
    public final int getValue() {
      // If PatchProxy reports isSupported, its result is returned and the UNRECOGNIZED check is
      // skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5194);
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
    public static OutputReviewStatus findByValue(int value) {
      switch (value) {
        case 0: {
          return Not_Used;
        }
        case 1: {
          return Using;
        }
        case 2: {
          return Deleted;
        }
        default: {
          // Values outside 0 to 2 yield null.
          return null;
        }
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * <p>
   * output review
   * </p>
   */
  public static final class OutputReview implements Serializable {

    /**
     * This ID is separate from outputReviewId below. The two fields must not be swapped.
     */
    @RpcFieldTag(
        a = 1
    )
    public long outputId;

    @RpcFieldTag(
        a = 2
    )
    public long outputReviewId;

    @RpcFieldTag(
        a = 3
    )
    public String outputReviewText;

    @RpcFieldTag(
        a = 4
    )
    public long reviewCreatorId;

    @RpcFieldTag(
        a = 5
    )
    public long createTime;

    /**
     * Raw int. Nothing here limits it to OutputReviewStatus values, so findByValue on it may
     * return null.
     */
    @RpcFieldTag(
        a = 6
    )
    public int reviewStatus;

    /**
     * Changing this breaks deserialization of OutputReview instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
  }
}
