/*
 * Request and response messages for scanning a study task card, fetching the next item of a study
 * task, and checking or submitting user identity verification. Each class has public fields and an
 * empty constructor, with the common base header at tag 255. Both verification responses return
 * only an int code beside the header, and fields left unset keep their Java defaults.
 */
package com.welsato.h.ehp.home.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task;

import java.io.Serializable;

public final class PB_Ehp_Home {

    public static final class ScanStudyTaskCardReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * A long value at tag 1; the request numbers its fields 1 and 3, so this class uses no tag
       * 2.
       */
      @RpcFieldTag(a = 1)
      public long startTime;

      /**
       * Tag 3 follows tag 1 directly, and no field in this class uses tag 2.
       */
      @RpcFieldTag(a = 3)
      public long taskId;

      @SerializedName("BaseReq")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseReq baseReq;

      public ScanStudyTaskCardReq() {
      }

    }

    public static final class ScanStudyTaskCardResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public Model_Ehp_Study_Task.TodayAgenda agenda;

      @SerializedName("BaseResp")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseResp baseResp;

      public ScanStudyTaskCardResp() {
      }

    }

    public static final class GetNextItemOfStudyTaskReq implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public long taskId;

      @SerializedName("BaseReq")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseReq baseReq;

      public GetNextItemOfStudyTaskReq() {
      }

    }

    public static final class GetNextItemOfStudyTaskResp implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Holds a single StudyTaskItem despite the plural name; it is null until assigned.
       */
      @RpcFieldTag(a = 1)
      public Model_Ehp_Study_Task.StudyTaskItem studyTaskItems;

      @SerializedName("BaseResp")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseResp baseResp;

      public GetNextItemOfStudyTaskResp() {
      }

    }

    /**
     * Sends only the header; the status comes back in the response's code.
     */
    public static final class CheckUserVerifyStatusRequest implements Serializable {
      private static final long serialVersionUID = 0L;
      @SerializedName("BaseReq")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseReq baseReq;

      public CheckUserVerifyStatusRequest() {
      }

    }

    public static final class CheckUserVerifyStatusResponse implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Plain int code that reads 0 when unset, so a 0 looks the same as a missing value.
       */
      @RpcFieldTag(a = 1)
      public int code;

      @SerializedName("BaseResp")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseResp baseResp;

      public CheckUserVerifyStatusResponse() {
      }

    }

    public static final class UserDoVerifyRequest implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public String identityCode;

      @SerializedName("IdentityName")
      @RpcFieldTag(a = 2)
      public String identityName;

      @SerializedName("BaseReq")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseReq baseReq;

      public UserDoVerifyRequest() {
      }

    }

    public static final class UserDoVerifyResponse implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Same int code field as CheckUserVerifyStatusResponse, with 0 as its unset value.
       */
      @RpcFieldTag(a = 1)
      public int code;

      @SerializedName("BaseResp")
      @RpcFieldTag(a = 255)
      public PB_Base.BaseResp baseResp;

      public UserDoVerifyResponse() {
      }

    }
}
