/*
 * Models customer data as plain fields. CustomerType maps constants to codes 0 to 2 and back:
 * findByValue returns null for other codes, and getValue consults PatchProxy before returning the
 * stored code or throwing for UNRECOGNIZED. QwUserInfo is a separate serializable record of three
 * strings.
 */
package com.welsato.h.model_tuition_crm.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Tuition_Crm {



  public enum CustomerType {
    @SerializedName("0")
    CustomerType_NOT_SPECIFIED(0),
    @SerializedName("1")
    CustomerType_EXPERIENCE(1),
    @SerializedName("2")
    CustomerType_NORMAL(2),
    UNRECOGNIZED(-1),;

    private final int value;

    CustomerType(int value) {
      this.value = value;
    }

    /**
     * When PatchProxy reports a supported result, its int payload replaces the stored code.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5827);
      if (result.isSupported) {
        return (int)result.result;
      }
      
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * 1 yields CustomerType_EXPERIENCE; -1 yields null rather than UNRECOGNIZED.
     */
    public static CustomerType findByValue(int value) {
      switch (value) {
        case 0: return CustomerType_NOT_SPECIFIED;
        case 1: return CustomerType_EXPERIENCE;
        case 2: return CustomerType_NORMAL;
        default: return null;
      }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  /**
   * All three fields are strings that stay null when never set.
   */
  public static final class QwUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
      a = 1
    )
    public String qwName;

    @RpcFieldTag(
      a = 2
    )
    public String qwAvatar;

    @RpcFieldTag(
      a = 3
    )
    public String qwRemark;
  }
}
