/*
 * Holds an article record and an enum of its status codes, with conversion both ways between codes
 * and constants. BishenArticle keeps its status as a raw int. findByValue turns such an int into a
 * constant, and getValue turns a constant back into its int.
 */
package com.welsato.h.model_learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Learning {
  public static final class BishenArticle implements Serializable {
    /**
     * Fixed at 0 so Java serialization does not compute a UID from the class shape, which would
     * change whenever fields are added.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long articleId;

    @RpcFieldTag(a = 2)
    public String title;

    /**
     * A raw code with no check on it; BishenArticleStatus.findByValue accepts only 0 to 4 and
     * gives null for any other number.
     */
    @RpcFieldTag(a = 3)
    public int status;

    @RpcFieldTag(a = 4)
    public long createTime;

    @RpcFieldTag(a = 5)
    public String subTitle;

    @RpcFieldTag(a = 6)
    public String reportUrl;

    @RpcFieldTag(a = 7)
    public String bishenArticleId;

  }

  public enum BishenArticleStatus {
    @SerializedName("0")
    BishenArticleStatus_NOT_USED(0),

    @SerializedName("1")
    BishenArticleStatus_PENDING(1),

    @SerializedName("2")
    BishenArticleStatus_DONE(2),

    @SerializedName("3")
    BishenArticleStatus_FAILED(3),

    @SerializedName("4")
    BishenArticleStatus_UNKNOWN(4),

    /**
     * It has no SerializedName, so Gson reads and writes it by its constant name. findByValue
     * never returns it.
     */
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    public final int getValue() {
      // When the PatchProxy call reports isSupported, its result is unboxed and returned in place
      // of the stored value.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5270);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      } else if (this != UNRECOGNIZED) {
        return value;
      } else {
        // Reached only for UNRECOGNIZED when no proxy result applies, so getValue never hands back
        // -1.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * The nested checks amount to an exact match: findByValue(3) fails the tests for 0, 1 and 2
     * and returns BishenArticleStatus_FAILED, while 5 or -1 returns null.
     */
    public static BishenArticleStatus findByValue(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2) {
            if (value != 3) {
              return value != 4 ? null : BishenArticleStatus_UNKNOWN;
            }
            return BishenArticleStatus_FAILED;
          }
          return BishenArticleStatus_DONE;
        }
        return BishenArticleStatus_PENDING;
      }
      return BishenArticleStatus_NOT_USED;
    }

    private BishenArticleStatus(int value) {
      this.value = value;
    }
  }


}
