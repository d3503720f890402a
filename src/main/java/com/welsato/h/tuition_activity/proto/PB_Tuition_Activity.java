/*
 * Messages for a star-collecting activity: reading available stars and spin eligibility, spinning
 * for a prize, and fetching the activity details. Each request holds only its base block, under
 * tag 255 with JSON key Base.
 */
package com.welsato.h.tuition_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_tuition_activity.proto.Model_Tuition_Activity;

import java.io.Serializable;

public final class PB_Tuition_Activity {

  /**
   * Reports the star count and spin eligibility as two separate fields, so eligibility is read
   * directly rather than derived from the count.
   */
  public static final class GetAvailableStarResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * @brief 可用星星数
     */
    @RpcFieldTag(a = 1)
    public int availableStar;

    /**
     * @brief 是否满足转盘抽奖条件
     */
    @RpcFieldTag(a = 2)
    public boolean qualifiedToSpin;
  }

  public static final class GetAvailableStarReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * The JSON key is Base, not BaseReq as in the other request classes, so JSON holding a BaseReq
     * key leaves this field null.
     */
    @RpcFieldTag(a = 255)
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  /**
   * rewardInfo is an object field: unlike the primitive fields it has no 0 default and stays null
   * when unset.
   */
  public static final class SpinToWinResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * @brief 中奖信息
     */
    @RpcFieldTag(a = 1)
    public Model_Tuition_Activity.TuitionActivityReward rewardInfo;
  }

  public static final class SpinToWinReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }

  public static final class GetCollectStarActivityResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("BaseResp")
    public PB_Base.BaseResp baseResp;

    /**
     * @brief 活动信息
     */
    @RpcFieldTag(a = 1)
    public Model_Tuition_Activity.TuitionActivity collectStarActivity;
  }

  public static final class GetCollectStarActivityReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 255)
    @SerializedName("Base")
    public PB_Base.BaseReq base;
  }
}
