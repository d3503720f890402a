/*
 * Defines the request and response message classes for the dictation RPC calls, plus one list
 * element type and two int-backed enums. Every request and response class puts its BaseReq or
 * BaseResp at tag 255, under the JSON key "BaseReq" or "BaseResp", and its own fields at small tag
 * numbers. Each List field is tagged REPEATED. The classes hold only public fields with no logic,
 * so a caller builds one with the default constructor and fills it in. The enums convert between
 * constants and wire ints: getValue checks a PatchProxy hook before returning the stored int, and
 * findByValue returns null for ints it does not list.
 */
package com.welsato.h.dictation.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_dictation.proto.Model_Dictation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The outer class has no members of its own and only groups the nested message types, so each type
 * is referenced as PB_Dictation.Name.
 */
public final class PB_Dictation {

    /**
     * Response for GetDictationKnowledgeTreeReq; it returns both a Model_Dictation tree and a
     * Model_Common tree, plus the user's stored subject, edition, grade and term values.
     */
    public static final class GetDictationKnowledgeTreeResp implements Serializable {
        /**
         * A fixed serialVersionUID of 0 stops Java serialization from deriving one from the class
         * shape, so adding or removing fields does not change it; the same holds for every class
         * here that implements Serializable.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Dictation.DictationKnowledgeTree knowledgeTree;
        /**
         * These primitive ints start at 0 and stay 0 if nothing sets them, so on this object an
         * unset value and a real 0 look the same.
         */
        @RpcFieldTag(a = 2)
        public int userSubjectNo;
        @RpcFieldTag(a = 3)
        public int userEditionNo;
        @RpcFieldTag(a = 4)
        public int userGrade;
        @RpcFieldTag(a = 5)
        public int userTerm;
        @RpcFieldTag(a = 6)
        public Model_Common.CommonKnowledgeTree commKnowledgeTree;
        /**
         * The three maps sit beside the single-value userEditionNo, userGrade and userTerm fields.
         * As Map fields they carry no REPEATED flag, unlike the List fields in this file. Each map
         * holds at most one value per Integer key.
         */
        @RpcFieldTag(a = 7)
        public Map<Integer, Integer> userEditionNoOnSubject;
        @RpcFieldTag(a = 8)
        public Map<Integer, Integer> userGradeOnSubject;
        @RpcFieldTag(a = 9)
        public Map<Integer, Integer> userTermOnSubject;
    }

    /**
     * The request carries only the base field, so nothing beyond what BaseReq holds selects the
     * tree.
     */
    public static final class GetDictationKnowledgeTreeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetBookResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A single Model_Dictation.Book rather than a list; it stays null if it is not set.
         */
        @RpcFieldTag(a = 1)
        public Model_Dictation.Book book;
    }

    public static final class GetBookReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A long id; as a primitive it reads 0 when unset.
         */
        @RpcFieldTag(a = 1)
        public long bookId;
    }

    public static final class MGetTextsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * REPEATED marks a List field, and every List field in this file carries it; a null list
         * and an empty list are different states on this object.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.Text> texts;
        /**
         * dictationId appears at tag 2 in MGetTextsResp, LoadWordsByTextResp and MGetWordsResp,
         * each time beside a list at tag 1.
         */
        @RpcFieldTag(a = 2)
        public long dictationId;
    }

    public static final class MGetTextsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The ids are boxed as Long inside the list, while single ids elsewhere in this file are
         * primitive longs.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> textIds;
    }

    /**
     * LoadWordsByTextResp and MGetWordsResp have the same fields and tags: a word list at 1 and
     * dictationId at 2.
     */
    public static final class LoadWordsByTextResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.Word> words;
        @RpcFieldTag(a = 2)
        public long dictationId;
    }

    public static final class LoadWordsByTextReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long textId;
    }

    public static final class MGetWordsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.Word> words;
        @RpcFieldTag(a = 2)
        public long dictationId;
    }

    public static final class MGetWordsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> wordIds;
    }

    /**
     * Only the base field is returned, so any success or error outcome of this call is carried in
     * BaseResp alone; the same holds for every other response class here that has only baseResp.
     */
    public static final class ViewWordResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ViewWordReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long wordId;
    }

    public static final class SaveUserStatusResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A primitive boolean, so it reads false both when it is unset and when it is false.
         */
        @RpcFieldTag(a = 1)
        public boolean result;
    }

    /**
     * The four ints use tags 1 to 4, the same tags GetUserStatusResp uses for its fields with the
     * same names.
     */
    public static final class SaveUserStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public int edition;
        @RpcFieldTag(a = 3)
        public int grade;
        @RpcFieldTag(a = 4)
        public int term;
    }

    public static final class GetUserStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public int edition;
        @RpcFieldTag(a = 3)
        public int grade;
        @RpcFieldTag(a = 4)
        public int term;
        /**
         * result is placed at tag 5, after the four status ints, whereas SaveUserStatusResp puts
         * its result at tag 1.
         */
        @RpcFieldTag(a = 5)
        public boolean result;
    }

    public static final class GetUserStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The request sends only subject; edition, grade and term come back in GetUserStatusResp.
         */
        @RpcFieldTag(a = 1)
        public int subject;
    }

    public static final class AddNewWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The request adds a single wordId, whereas RemoveNewWordReq takes a repeated list of ids.
     */
    public static final class AddNewWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long wordId;
    }

    public static final class ScanNewWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The response returns a word list plus hasMore, newCursor and total, beside the ScanReq
         * sent in ScanNewWordReq.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.Word> words;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
        /**
         * total is a long here, while ScanDictationTaskResp and ScanDictationUserTaskResp use an
         * int for total.
         */
        @RpcFieldTag(a = 4)
        public long total;
    }

    public static final class ScanNewWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A nested PB_CommReq.ScanReq object; it stays null unless it is set.
         */
        @RpcFieldTag(a = 1)
        public PB_CommReq.ScanReq scanReq;
        @RpcFieldTag(a = 2)
        public int subject;
    }

    public static final class RemoveNewWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class RemoveNewWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Several ids can be sent at once; an empty list is a valid state of this object and is
         * distinct from null.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> wordIds;
    }

    public static final class DeleteAllNewWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class DeleteAllNewWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Only a subject int is sent, with no word ids.
         */
        @RpcFieldTag(a = 1)
        public int subject;
    }

    public static final class CountNewWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean result;
        /**
         * counter is a long, paired with a result flag at tag 1.
         */
        @RpcFieldTag(a = 2)
        public long counter;
    }

    public static final class CountNewWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int subject;
    }

    public static final class DictationErrorReportResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Three ids plus a reportType int and free-text reportContent. The ids are primitive longs
     * that default to 0, and the String defaults to null.
     */
    public static final class DictationErrorReportReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long bookId;
        @RpcFieldTag(a = 2)
        public long textId;
        @RpcFieldTag(a = 3)
        public long wordId;
        @RpcFieldTag(a = 4)
        public int reportType;
        @RpcFieldTag(a = 5)
        public String reportContent;
    }

    public static final class ListDictationErrorResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A list of the ReportType type defined in this file.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReportType> reportTypes;
    }

    public static final class ListDictationErrorReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * reportLocation is a long and is the only field besides the base request.
         */
        @RpcFieldTag(a = 1)
        public long reportLocation;
    }

    /**
     * An element type used inside ListDictationErrorResp. It has no base field and no tag 255, so
     * it is not a request or response of its own.
     */
    public static final class ReportType implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int reportTypeId;
        @RpcFieldTag(a = 2)
        public String reportTypeMsg;
    }

    public static final class ScanDictationTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.DictationTask> dictationTasks;
        /**
         * An int total returned beside a list of DictationTask models.
         */
        @RpcFieldTag(a = 2)
        public int total;
    }

    public static final class ScanDictationTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * offset and count are ints at tags 1 and 2, followed by classId and day as longs.
         */
        @RpcFieldTag(a = 1)
        public int offset;
        @RpcFieldTag(a = 2)
        public int count;
        @RpcFieldTag(a = 3)
        public long classId;
        @RpcFieldTag(a = 4)
        public long day;
    }

    public static final class SubmitDictationTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long taskId;
    }

    public static final class SubmitDictationTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Dictation.DictationTask dictationTask;
        /**
         * isCreate is a primitive boolean, so it reads false when unset.
         */
        @RpcFieldTag(a = 2)
        public boolean isCreate;
        /**
         * Despite the singular name, userId is a repeated list of boxed Longs.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userId;
    }

    public static final class LoadDictationTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The task is returned as a single Model_Dictation.DictationTask, the same type that
         * SubmitDictationTaskReq sends.
         */
        @RpcFieldTag(a = 1)
        public Model_Dictation.DictationTask dictationTask;
    }

    public static final class LoadDictationTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
    }

    public static final class ScanDictationUserTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Paged the same way as ScanDictationTaskResp: a list at tag 1 and an int total at tag 2.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.DictationUserTask> dictationUserTasks;
        @RpcFieldTag(a = 2)
        public int total;
    }

    public static final class ScanDictationUserTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int offset;
        @RpcFieldTag(a = 2)
        public int count;
        /**
         * taskId sits at tag 3 after offset and count, in the place where ScanDictationTaskReq has
         * classId.
         */
        @RpcFieldTag(a = 3)
        public long taskId;
    }

    public static final class NotifyDictationTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class NotifyDictationTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
    }

    /**
     * Unlike the earlier pairs, this request class is declared before its response.
     */
    public static final class GetDictationUserTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public long userId;
        /**
         * withTaskInfo also appears at tag 3 in FindDailyUserTasksReq, beside the same userId
         * field at a lower tag.
         */
        @RpcFieldTag(a = 3)
        public boolean withTaskInfo;
    }

    public static final class GetDictationUserTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Dictation.DictationUserTask dictationUserTask;
    }

    public static final class SubmitCorrectionUserTaskReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public long userId;
        /**
         * A repeated list of ReviewWord models sent for one taskId and userId pair.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.ReviewWord> reviewWords;
    }

    public static final class SubmitCorrectionUserTaskResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UploadMonitorPictureReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        /**
         * A single MonitorPicture model sent per request with its taskId.
         */
        @RpcFieldTag(a = 2)
        public Model_Dictation.MonitorPicture monitorPicture;
    }

    public static final class UploadMonitorPictureResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SubmitUserTaskDictationReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long taskId;
        /**
         * Two longs only: taskId and homeworkId.
         */
        @RpcFieldTag(a = 2)
        public long homeworkId;
    }

    public static final class SubmitUserTaskDictationResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class FindDailyUserTasksReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public long timeMsec;
        @RpcFieldTag(a = 3)
        public boolean withTaskInfo;
    }

    public static final class FindDailyUserTasksResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Returns DictationUserTask models as a list with no total field, unlike
         * ScanDictationUserTaskResp.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.DictationUserTask> dictationUserTasks;
    }

    public static final class FilterDictationWordInScopeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The words are plain Strings here, not word ids or models; wordType is a raw int.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> words;
        @RpcFieldTag(a = 2)
        public int wordType;
    }

    public static final class FilterDictationWordInScopeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * The response is a map keyed by String, not a list, so it carries no REPEATED flag and
         * holds at most one entry per distinct key.
         */
        @RpcFieldTag(a = 1)
        public Map<String, Model_Dictation.MultiSpeWord> words;
        @RpcFieldTag(a = 2)
        public boolean hasOutScope;
    }

    public static final class UpdateUserCustomDictationWordReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * textId is a String in this class, unlike the long textId in LoadWordsByTextReq and
         * DictationErrorReportReq, so values cannot be moved between them without a conversion.
         */
        @RpcFieldTag(a = 1)
        public String textId;
        /**
         * opType is stored as a raw int rather than the CusDictationWordOpType enum, so any int
         * can be set here, including ones that findByValue turns into null.
         */
        @RpcFieldTag(a = 2)
        public int opType;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dictation.MultiSpeWord> words;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> wordIds;
    }

    public static final class UpdateUserCustomDictationWordResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean needWait;
        @RpcFieldTag(a = 2)
        public long taskId;
        /**
         * isDup and hasReviewNotPassWord are at tags 3 and 4 here but at tags 2 and 3 in
         * AskUserCustomDictationWordTaskStatusResp, so the same flag sits under different tag
         * numbers in the two classes.
         */
        @RpcFieldTag(a = 3)
        public boolean isDup;
        @RpcFieldTag(a = 4)
        public boolean hasReviewNotPassWord;
    }

    public static final class AskUserCustomDictationWordTaskStatusReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A taskId of the same long type that UpdateUserCustomDictationWordResp returns.
         */
        @RpcFieldTag(a = 1)
        public long taskId;
    }

    public static final class AskUserCustomDictationWordTaskStatusResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * status is a raw int rather than UserCustomDictationWordTaskStatus; findByValue converts
         * it and returns null for any int other than 0 to 3.
         */
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 2)
        public boolean isDup;
        @RpcFieldTag(a = 3)
        public boolean hasReviewNotPassWord;
    }

    /**
     * The enum maps task states to ints 0 to 3. Each constant's SerializedName is its int written
     * as a string, so Gson reads and writes TASK_SUCCESS as "2" rather than as the constant's
     * name.
     */
    public enum UserCustomDictationWordTaskStatus {
        @SerializedName("0")
        TASK_UN_SPECIFIED(0),
        @SerializedName("1")
        TASK_RUNNING(1),
        @SerializedName("2")
        TASK_SUCCESS(2),
        @SerializedName("3")
        TASK_FAILED(3),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its name. It stores -1, but getValue
         * never returns it and findByValue never produces it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * A public static hook handed to PatchProxy.proxy on each getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * First asks PatchProxy; if the returned result is marked supported, that result is
         * unboxed and returned in place of the stored value. Otherwise it returns the
         * constructor's int, so for a listed state findByValue(x.getValue()) gives back x, for
         * example TASK_RUNNING gives 1 and 1 gives TASK_RUNNING.
         */
        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3864);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Calling getValue on UNRECOGNIZED throws IllegalArgumentException instead of
            // returning -1, so callers must not convert it back to an int.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * A switch over the four listed ints; it does not use values().
         */
        public static UserCustomDictationWordTaskStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TASK_UN_SPECIFIED;
                case 1:
                    return TASK_RUNNING;
                case 2:
                    return TASK_SUCCESS;
                case 3:
                    return TASK_FAILED;
                // Any other int, including -1, returns null rather than UNRECOGNIZED, so callers
                // must check for null.
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are always private; this one only records the int that getValue
         * returns.
         */
        private UserCustomDictationWordTaskStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Same shape as UserCustomDictationWordTaskStatus, with five listed constants for ints 0 to 4,
     * each given its int as a string SerializedName.
     */
    public enum CusDictationWordOpType {
        @SerializedName("0")
        NOT_USED(0),
        @SerializedName("1")
        CHAR_ADD(1),
        @SerializedName("2")
        CHAR_DELETE(2),
        @SerializedName("3")
        WORD_ADD(3),
        @SerializedName("4")
        WORD_DELETE(4),
        /**
         * Like the other enum, UNRECOGNIZED stores -1 and has no SerializedName.
         */
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Uses the same PatchProxy check with this enum's own id constant; it then throws for
         * UNRECOGNIZED or returns the stored int, so WORD_ADD gives 3.
         */
        public final int getValue() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3861);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Each listed int from 0 to 4 maps to its constant; for example 2 returns CHAR_DELETE.
         */
        public static CusDictationWordOpType findByValue(int value) {
            switch (value) {
                case 0:
                    return NOT_USED;
                case 1:
                    return CHAR_ADD;
                case 2:
                    return CHAR_DELETE;
                case 3:
                    return WORD_ADD;
                case 4:
                    return WORD_DELETE;
                default:
                    // Ints outside 0 to 4, such as 5 or -1, give null.
                    return null;
            }
        }

        /**
         * This constructor only stores the int that getValue returns.
         */
        private CusDictationWordOpType(int value) {
            this.value = value;
        }
    }

}
