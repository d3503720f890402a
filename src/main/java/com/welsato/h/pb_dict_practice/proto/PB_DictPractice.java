/*
 * Request and response classes for a dictation practice feature: reading a book and a text,
 * loading Chinese word details for a list of words, submitting and fetching a user's practice
 * record, refreshing words to practice, getting recommended practice items, and reading or
 * submitting a knowledge-tree record. Each request carries a PB_Base.BaseReq and each response a
 * PB_Base.BaseResp at tag 255, named "BaseReq" and "BaseResp" in JSON through Gson's
 * SerializedName. Five of the nine requests are keyed by a long textId at tag 1. The shared
 * UserKnowledgeTreeRecord type is both returned by the knowledge-tree response and sent by the
 * submit-record request.
 */
package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_dict.proto.Model_Dict;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice;
import com.welsato.h.model_dictation.proto.Model_Dictation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final outer holder that declares no fields or methods, only the nested message classes.
 */
public final class PB_DictPractice {

    /**
     * <pre>
     * 获取听写单元详情
     * </pre>
     */
    public static final class GetBookDetailReq implements Serializable {
        /**
         * bookId is a primitive long, so a request built without setting it carries book 0.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 听写单元ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long bookId;
    }

    /**
     * Returns the unit as a Model_Dictation.Book at tag 1 beside the base response. book stays
     * null in an object where no unit was set.
     */
    public static final class GetBookDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 听写单元详情
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public Model_Dictation.Book book;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 获取听写课文
     * </pre>
     */
    public static final class GetDictPracticeTextReq implements Serializable {
        /**
         * textId identifies the text as a long at tag 1. The same field name and tag recur in four
         * other requests in this class.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 课文ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long textId;
    }

    public static final class GetDictPracticeTextResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 课文
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public Model_Dictation.Text text;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 加载复习中单词详情
     * </pre>
     */
    public static final class LoadChineseDictWordReq implements Serializable {
        /**
         * words is a repeated field at tag 1. The response answers with a repeated list of
         * Model_Dict.ChineseWordInfo entries, also at tag 1.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 单词列表
         * </pre>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> words;
    }

    public static final class LoadChineseDictWordResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 单词信息
         * </pre>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Dict.ChineseWordInfo> wordInfos;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 提交用户复习情况
     * </pre>
     */
    public static final class SubmitUserDictPracticeRecordReq implements Serializable {
        /**
         * Submits progress for one text: dimension and word progress objects at tags 2 and 3 plus
         * an int grade at tag 4, which is 0 when unset. The matching response returns the latest
         * Model_DictPractice.UserDictPracticeRecord at tag 1.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 课文ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long textId;
        /**
         * <pre>
         * 维度进展
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public Model_DictPractice.DimensionStudyProgress dimensionProgress;
        /**
         * <pre>
         * 单词进展
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public Model_DictPractice.WordStudyProgress wordProgress;
        /**
         * <pre>
         * 阶段
         * </pre>
         */
        @RpcFieldTag(a = 4)
        public int grade;
    }

    /**
     * <pre>
     * 提交用户复习记录返回
     * </pre>
     */
    public static final class SubmitUserDictPracticeRecordResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 最新记录
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public Model_DictPractice.UserDictPracticeRecord record;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 刷新待练习单词
     * </pre>
     */
    public static final class RefreshToPracticeWordsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 课文ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long textId;
    }

    /**
     * Holds only the base response, so a refresh reports its outcome through BaseResp alone and
     * returns no word list.
     */
    public static final class RefreshToPracticeWordsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 获取用户练习记录
     * </pre>
     */
    public static final class GetUserDictPracticeRecordReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 课文ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long textId;
    }

    public static final class GetUserDictPracticeRecordResp implements Serializable {
        /**
         * Besides the record, this response carries grade2Dimensions, whose JSON key is the
         * all-lowercase "grade2dimensions". Gson writes the Integer map keys as JSON strings, so
         * grade 3 becomes the key "3".
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * <pre>
         * 用户听写记录
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public Model_DictPractice.UserDictPracticeRecord record;
        /**
         * <pre>
         * 不同年级下的通用维度
         * </pre>
         */
        @RpcFieldTag(a = 2)
        @SerializedName("grade2dimensions")
        public Map<Integer, Dimensions> grade2Dimensions;

        /**
         * Wraps the repeated list of dimension IDs in its own class, so each map value in
         * grade2Dimensions is one object holding a List<Integer> rather than a bare list.
         */
        public static final class Dimensions implements Serializable {
            private static final long serialVersionUID = 0L;

            /**
             * <pre>
             * 维度ID
             * </pre>
             */
            @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
            public List<Integer> dimension;
        }
    }

    /**
     * <pre>
     * 获取单词推荐习题
     * </pre>
     */
    public static final class RecommendDictPracticeItemsReq implements Serializable {
        /**
         * dimension is a single int at tag 2, the same kind of dimension ID that
         * GetUserDictPracticeRecordResp lists per grade. It is 0 when unset.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 课文ID
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public long textId;
        /**
         * <pre>
         * 维度ID
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public int dimension;
    }

    /**
     * Returns a repeated list of Model_DictPractice.UserDictPracticeWordItem entries at tag 1 and
     * a long exerciseId at tag 2. exerciseId reads 0 if it was not set.
     */
    public static final class RecommendDictPracticeItemsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 推荐列表
         * </pre>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_DictPractice.UserDictPracticeWordItem> recommendItems;
        /**
         * <pre>
         * 练习ID
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public long exerciseId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 获取用户知识树
     * </pre>
     */
    public static final class GetDictPracticeKnowledgeTreeReq implements Serializable {
        /**
         * needRecord and needTree are independent booleans at tags 1 and 2, and both are false by
         * default. The response has a record at tag 1 and a tree at tag 2 whose names match these
         * flags, but nothing in these classes forces either one to be present.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * <pre>
         * 是否需要记录
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public boolean needRecord;
        /**
         * <pre>
         * 是否需要树
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public boolean needTree;
    }

    public static final class GetDictPracticeKnowledgeTreeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 用户记录
         * </pre>
         */
        @RpcFieldTag(a = 1)
        public UserKnowledgeTreeRecord record;
        /**
         * <pre>
         * 知识树
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public Model_Common.CommonKnowledgeTree tree;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * <pre>
     * 上传用户知识点记录
     * </pre>
     */
    public static final class SubmitUserTreeRecordReq implements Serializable {
        /**
         * Sends one UserKnowledgeTreeRecord at tag 1, the same type that
         * GetDictPracticeKnowledgeTreeResp returns. The paired response holds only a base block.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public UserKnowledgeTreeRecord record;
    }

    public static final class SubmitUserTreeRecordResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tags do not follow declaration order: userEditionNo is 3, userSubjectNo is 2, userGrade is 4
     * and userTerm is 5, and no field takes tag 1. Any change that moves fields must keep each
     * field's own number. All four fields are ints that default to 0 when unset.
     */
    public static final class UserKnowledgeTreeRecord implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * <pre>
         * 教材版本号
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public int userEditionNo;
        /**
         * <pre>
         * 科目编号
         * </pre>
         */
        @RpcFieldTag(a = 2)
        public int userSubjectNo;
        /**
         * <pre>
         * 年级
         * </pre>
         */
        @RpcFieldTag(a = 4)
        public int userGrade;
        /**
         * <pre>
         * 第几册
         * </pre>
         */
        @RpcFieldTag(a = 5)
        public int userTerm;
    }
}
