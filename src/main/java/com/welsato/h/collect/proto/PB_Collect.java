/*
 * Message classes for a task-based collection exchange, each field annotated with both a Gson JSON
 * name and an RpcFieldTag number. AssignTaskReq names a task id and batch number, and
 * AssignTaskResp echoes them with two lists of Model_Collect.DataField. PostDataReq submits the
 * same id and batch with a string-keyed options map and a source, and PostDataResp answers with a
 * boolean. Every request and response class here holds the shared base header at tag 255.
 */
package com.welsato.h.collect.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_collect.proto.Model_Collect;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Collect {

  public static final class AssignTaskReq implements Serializable {
    /**
     * Pinned to 0, so Java serialization compares this constant rather than a hash computed from
     * the class's members; each message class here repeats the same choice.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("task_id")
    @RpcFieldTag(a = 1)
    public long taskId;

    @SerializedName("batch_no")
    @RpcFieldTag(a = 2)
    public int batchNo;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  public static final class AssignTaskResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("task_id")
    @RpcFieldTag(a = 1)
    public long taskId;

    @SerializedName("batch_no")
    @RpcFieldTag(a = 2)
    public int batchNo;

    /**
     * 提交给server的内容
     */
    @SerializedName("require_info")
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Collect.DataField> requireInfo;

    /**
     * 给用户的可选项
     */
    @SerializedName("option_info")
    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Collect.DataField> optionInfo;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }

  public static final class PostDataReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("task_id")
    @RpcFieldTag(a = 1)
    public long taskId;

    @SerializedName("batch_no")
    @RpcFieldTag(a = 2)
    public int batchNo;

    @RpcFieldTag(a = 3)
    public Map<String, String> options;

    @SerializedName("source_type")
    @RpcFieldTag(a = 4)
    public int sourceType;

    @RpcFieldTag(a = 5)
    public String source;

    @SerializedName("BaseReq")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseReq baseReq;
  }

  public static final class PostDataResp implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Also has no JSON name override, so its key comes from the field name; a response without
     * this field deserializes it as false.
     */
    @RpcFieldTag(a = 1)
    public boolean success;

    @SerializedName("BaseResp")
    @RpcFieldTag(a = 255)
    public PB_Base.BaseResp baseResp;
  }
}
