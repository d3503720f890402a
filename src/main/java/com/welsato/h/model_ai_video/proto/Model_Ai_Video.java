/*
 * Describes a video as a serializable record with its URL, cover, duration, source platform and an
 * embedded Author, annotated for both the RPC layer and Gson. The platform is stored as a plain
 * int, and Platform maps those numbers to named constants through findByValue and back again
 * through getValue.
 */
package com.welsato.h.model_ai_video.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public final class Model_Ai_Video {

  /**
   * 视频结构化
   */
  public static final class Video implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 视频地址
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public String url;

    /**
     * 视频清晰度
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String definition;

    /**
     * 时长
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public float duration;

    /**
     * 视频封面
     */
    @com.google.gson.annotations.SerializedName("cover_img")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4) public String coverImg;

    /**
     * 视频来源，取值见 Platform
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public int platform;

    /**
     * 作者信息
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public Author author;

    /**
     * 视频id
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 7) public String gid;

    /**
     * 是否自动播放
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 8) public boolean autoPlay;


    /**
     * Minimal uploader details nested in Video: a userName, whose JSON key is user_name, and an
     * avatar string.
     */
    public static final class Author implements Serializable {

      private static final long serialVersionUID = 0L;

      @com.google.gson.annotations.SerializedName("user_name")
      @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public String userName;

      @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public String avatar;
    }


    /**
     * Gson writes each constant as its SerializedName string, so DOUYIN appears in JSON as "2".
     * UNRECOGNIZED has no such name, so it appears as its constant name.
     */
    public enum Platform {
      @com.google.gson.annotations.SerializedName("0")
      UNKNOWN(0),

      /**
       * 西瓜
       */
      @com.google.gson.annotations.SerializedName("1")
      XIGUA(1),

      /**
       * 抖音
       */
      @com.google.gson.annotations.SerializedName("2")
      DOUYIN(2),

      /**
       * 解析
       */
      @com.google.gson.annotations.SerializedName("3")
      SEARCH(3),

      /**
       * findByValue never returns this constant, and getValue throws for it unless PatchProxy
       * supplies a result first.
       */
      UNRECOGNIZED(-1),
      ;

      private final int value;

      Platform(int value) {
        this.value = value;
      }

      /**
       * @return The wire number.
       */
      public final int getValue() {
        // PatchProxy is consulted first. When its result reports isSupported, that result replaces
        // the normal logic, including the UNRECOGNIZED check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4906);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the wire number {@code value}, or null if undefined.
       */
      public static Platform findByValue(int value) {
        // For example, 2 gives DOUYIN, while 4 or -1 gives null, so callers converting
        // Video.platform must handle null.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return XIGUA;
          case 2: return DOUYIN;
          case 3: return SEARCH;
          default: return null;
        }
      }

      /**
       * This field is public and static, shared by every Platform constant, and passed to
       * PatchProxy on each getValue call.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
    }

  }

}
