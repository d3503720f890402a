/*
 * Defines request and response holders for study tasks: saving, querying, publishing, updating,
 * unpublishing and deleting tasks or single task items, unsubscribing a course, counting publishes
 * per category, and scanning self-learning task cards within a time window. Each class is a
 * Serializable holder with public fields and no logic, and has a serialVersionUID fixed at zero.
 * Each one also carries a base request or response that Gson names BaseReq or BaseResp, and its
 * payloads are typed from the study-task model and homework classes. The publish and update
 * requests share one layout: an int categoryCode plus six payload fields, one per task kind.
 */
package com.welsato.h.ehp.study.task.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.homework.proto.PB_Homework;
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Ehp_Study_Task {
    /**
     * The request sends a whole StudyTaskInfo, and the response holds only the base response, so a
     * save returns no id.
     */
    static public final class SaveStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Ehp_Study_Task.StudyTaskInfo studyTaskInfo;
    }

    static public final class SaveStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * All three filters are strings here, whereas publish and update use an int categoryCode, so
     * the same field name holds different types across messages.
     */
    static public final class QueryActiveStudyTaskInfoReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String id;
        @RpcFieldTag(a = 2)
        public String categoryCode;//查询类型
        @RpcFieldTag(a = 3)
        public String queryArea;
    }

    /**
     * taskInfoList stays null until filled, and a Gson-parsed reply without that key leaves it
     * null rather than empty.
     */
    static public final class QueryActiveStudyTaskInfoResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        //查询返回结果
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Study_Task.StudyTaskInfo> taskInfoList;
    }

    /**
     * The task is named by a long taskId, the same type that PublishStudyTaskResp returns.
     */
    static public final class DeleteStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
    }

    static public final class DeleteStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Nothing in this class ties categoryCode to which payload is set, and nothing stops several
     * payloads being set at once.
     */
    static public final class PublishStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        //编号，requestID
        @RpcFieldTag(a = 1)
        public String requestId;
        /**
         * The annotation values on the first three fields run 1, 3, 2, which is not declaration
         * order, so keep each value with its own field when reordering.
         */
        @RpcFieldTag(a = 3)
        public String objectId;
        @RpcFieldTag(a = 2)
        public int categoryCode;
        @RpcFieldTag(a = 4)
        public Model_Ehp_Study_Task.MentalArithmeticTask mentalArithmeticTask;
        @RpcFieldTag(a = 5)
        public Model_Ehp_Study_Task.ChineseDictationTask chineseDictationTask;
        @RpcFieldTag(a = 6)
        public Model_Ehp_Study_Task.EnglishDictationTask englishDictationTask;
        @RpcFieldTag(a = 7)
        public Model_Ehp_Study_Task.SelfLearningTask selfLearningTask;
        @RpcFieldTag(a = 8)
        public Model_Ehp_Study_Task.ExtraCurricularTask extraCurricularTask;
        /**
         * homeworkTask uses the homework module's StudentExerciseInfo rather than a study-task
         * model type.
         */
        @RpcFieldTag(a = 9)
        public PB_Homework.StudentExerciseInfo homeworkTask;
    }

    /**
     * The response carries a requestId string alongside the long taskId, matching the requestId
     * field of the request.
     */
    static public final class PublishStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String requestId;
        @RpcFieldTag(a = 2)
        public long taskId;
    }

    /**
     * The payload layout matches PublishStudyTaskReq, except that a long taskId takes the place of
     * the string objectId.
     */
    static public final class UpdateStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        //编号，requestID
        @RpcFieldTag(a = 1)
        public String requestId;
        /**
         * The annotation values here also run 1, 3, 2 against declaration order, as in
         * PublishStudyTaskReq.
         */
        @RpcFieldTag(a = 3)
        public long taskId;
        @RpcFieldTag(a = 2)
        public int categoryCode;
        @RpcFieldTag(a = 4)
        public Model_Ehp_Study_Task.MentalArithmeticTask mentalArithmeticTask;
        @RpcFieldTag(a = 5)
        public Model_Ehp_Study_Task.ChineseDictationTask chineseDictationTask;
        @RpcFieldTag(a = 6)
        public Model_Ehp_Study_Task.EnglishDictationTask englishDictationTask;
        @RpcFieldTag(a = 7)
        public Model_Ehp_Study_Task.SelfLearningTask selfLearningTask;
        @RpcFieldTag(a = 8)
        public Model_Ehp_Study_Task.ExtraCurricularTask extraCurricularTask;
        @RpcFieldTag(a = 9)
        public PB_Homework.StudentExerciseInfo homeworkTask;
    }

    static public final class UpdateStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String requestId;
        @RpcFieldTag(a = 2)
        public long taskId;
    }

    /**
     * code and startTime are a bare int and long with no enum or unit attached, and nothing here
     * checks their range.
     */
    static public final class UnpublishStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public int code;
        @RpcFieldTag(a = 3)
        public long startTime;
    }

    static public final class UnpublishStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The request carries the same code and startTime pair as the unpublish request, plus
     * taskItemId, which sits beside taskId.
     */
    static public final class DeleteStudyTaskItemReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public long taskItemId;
        @RpcFieldTag(a = 3)
        public int code;
        @RpcFieldTag(a = 4)
        public long startTime;
    }

    static public final class DeleteStudyTaskItemResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * This request is keyed by courseId rather than by a task id.
     */
    static public final class UnpublishSubscribeStudyTaskReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long courseId;
    }

    static public final class UnpublishSubscribeStudyTaskResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * As a List<Integer>, studyTaskCategoryList can hold duplicates and null elements, and this
     * class filters neither.
     */
    static public final class MGetSkuPublishCountReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> studyTaskCategoryList;
    }

    static public final class MGetSkuPublishCountResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Gson reads a JSON object such as {"3": 10} into this map as key 3 with value 10, because
         * string keys are parsed as Integer.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, Integer> skuPublishCountMap;
    }

    /**
     * startTime and endTime are longs with no unit or ordering enforced, so this class does not
     * reject an endTime earlier than startTime.
     */
    static public final class ScanSelfLearningStudyTaskCardReq implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long startTime;
        @RpcFieldTag(a = 2)
        public long endTime;
    }

    static public final class ScanSelfLearningStudyTaskCardResp implements Serializable {
        private static final long serialVersionUID = 0l;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * tasks uses the StudyTaskSelfLearning model type, not the StudyTaskInfo type that the
         * query response uses.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ehp_Study_Task.StudyTaskSelfLearning> tasks;
    }
}
