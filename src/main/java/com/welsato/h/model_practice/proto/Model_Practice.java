/*
 * Defines the data model for math practice. Int-coded enums cover oral-math kinds, knowledge node
 * types, evaluations, and item and practice statuses. Serializable field holders cover practices
 * and their items, answer and correction data, knowledge trees, and a subject, grade, term and
 * edition catalogue. In each enum, getValue consults PatchProxy before returning the code, and
 * findByValue maps ints back, giving null for anything unlisted. Practice lists PracticeItem
 * entries, each item's corrects pair an AnswerInfoPack with a CorrectInfoPack, and KnowledgeNode
 * nests itself through children. Many status-like fields are plain ints, so these enums are not
 * applied to them automatically.
 */
package com.welsato.h.model_practice.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_item.proto.Model_Item;

import java.io.Serializable;
import java.util.List;

public final class Model_Practice {

    /**
     * Codes 0 to 3 map to Gson names "0" to "3". UNRECOGNIZED, at -1, has no serialized name.
     */
    static public enum OralMathType {
        @SerializedName("0")
        Oral_Math_Type_UNKNOWN(0),
        @SerializedName("1")
        Oral_Math_Type_COMPARATOR(1),
        @SerializedName("2")
        Oral_Math_Type_OPERATOR(2),
        @SerializedName("3")
        Oral_Math_Type_NUMBER(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // If PatchProxy reports isSupported, its Integer result replaces the normal lookup.
            // Otherwise the constant's own code is returned, and UNRECOGNIZED throws instead.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5366);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks each known code in turn; 3 maps to Oral_Math_Type_NUMBER. A value such as 4 or -1
         * falls past every test and returns null.
         */
        public static OralMathType findByValue(int i) {
            if (i == 0) {
                return Oral_Math_Type_UNKNOWN;
            }
            if (i == 1) {
                return Oral_Math_Type_COMPARATOR;
            }
            if (i == 2) {
                return Oral_Math_Type_OPERATOR;
            }
            if (i != 3) {
                return null;
            }
            return Oral_Math_Type_NUMBER;
        }

        private OralMathType(int i) {
            this.value = i;
        }
    }

    /**
     * Three known codes, 0 to 2, with the same getValue and findByValue rules as the other enums
     * in this class.
     */
    static public enum PracticeNodeType {
        @SerializedName("0")
        PracticeNodeType_Unknown(0),
        @SerializedName("1")
        PracticeNodeType_Oral(1),
        @SerializedName("2")
        PracticeNodeType_Classic(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5374);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 2 maps to PracticeNodeType_Classic; anything outside 0 to 2 gives null, never
         * UNRECOGNIZED.
         */
        public static PracticeNodeType findByValue(int i) {
            if (i == 0) {
                return PracticeNodeType_Unknown;
            }
            if (i == 1) {
                return PracticeNodeType_Oral;
            }
            if (i != 2) {
                return null;
            }
            return PracticeNodeType_Classic;
        }

        private PracticeNodeType(int i) {
            this.value = i;
        }
    }

    /**
     * Five graded codes, 0 to 4. Only code 0 is the unknown case, and the rest run from Excellent
     * at 1 down to Weak at 4.
     */
    static public enum PracticeEvaluate {
        @SerializedName("0")
        PracticeEvaluate_Unknown(0),
        @SerializedName("1")
        PracticeEvaluate_Excellent(1),
        @SerializedName("2")
        PracticeEvaluate_Good(2),
        @SerializedName("3")
        PracticeEvaluate_Commonly(3),
        @SerializedName("4")
        PracticeEvaluate_Weak(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5368);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Walks the codes from 0 to 4, so 4 maps to PracticeEvaluate_Weak and 5 returns null.
         */
        public static PracticeEvaluate findByValue(int i) {
            if (i == 0) {
                return PracticeEvaluate_Unknown;
            }
            if (i == 1) {
                return PracticeEvaluate_Excellent;
            }
            if (i == 2) {
                return PracticeEvaluate_Good;
            }
            if (i == 3) {
                return PracticeEvaluate_Commonly;
            }
            if (i != 4) {
                return null;
            }
            return PracticeEvaluate_Weak;
        }

        private PracticeEvaluate(int i) {
            this.value = i;
        }
    }

    /**
     * Unlike the other enums here, the unknown status sits at code 3, not 0, while 0 means not yet
     * corrected. A caller that treats 0 as unknown would misread items.
     */
    static public enum PracticeItemStatus {
        @SerializedName("0")
        Practice_Item_Status_Not_Corrected(0),
        @SerializedName("1")
        Practice_Item_Status_Right(1),
        @SerializedName("2")
        Practice_Item_Status_Wrong(2),
        @SerializedName("3")
        Practice_Item_Status_Unknown(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5371);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 3 maps to Practice_Item_Status_Unknown; any code above 3 or below 0 gives null.
         */
        public static PracticeItemStatus findByValue(int i) {
            if (i == 0) {
                return Practice_Item_Status_Not_Corrected;
            }
            if (i == 1) {
                return Practice_Item_Status_Right;
            }
            if (i == 2) {
                return Practice_Item_Status_Wrong;
            }
            if (i != 3) {
                return null;
            }
            return Practice_Item_Status_Unknown;
        }

        private PracticeItemStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Only two known codes, 0 and 1. The trailing comma after UNRECOGNIZED is legal before the
     * semicolon that ends the constant list.
     */
    static public enum PracticeStatus {
        @SerializedName("0")
        Practice_Status_Not_Finished(0),
        @SerializedName("1")
        Practice_Status_Finished(1),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 maps to not finished and 1 to finished; every other int, including -1, returns null.
         */
        public static PracticeStatus findByValue(int i) {
            if (i == 0) {
                return Practice_Status_Not_Finished;
            }
            if (i != 1) {
                return null;
            }
            return Practice_Status_Finished;
        }

        private PracticeStatus(int i) {
            this.value = i;
        }
    }

    static public final class Practice implements Serializable {
        /**
         * Fields carry RpcFieldTag numbers 1 to 16 in shuffled declaration order. Every field is
         * public, mutable and unchecked.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        // 批次生成时间
            public long date;
        @RpcFieldTag(a = 11)
        // 练习模式
            public int mode;
        /**
         * A plain int; nothing in this class limits its range or ties it to an enum.
         */
        @RpcFieldTag(a = 2)
        // 练习状态
            public int status;
        @RpcFieldTag(a = 9)
        // 用时
            public long spendTime;
        /**
         * REPEATED list that stays null until assigned. rightItemCount and wrongItemCount are
         * separate ints, and nothing in this class keeps them in step with this list's contents.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        // 练习题目信息
            public List<PracticeItem> items;
        @RpcFieldTag(a = 12)
        // 在线人数
            public long onlineUsers;
        @RpcFieldTag(a = 3)
        // 错误数量
            public int wrongItemCount;
        @RpcFieldTag(a = 1)
        // 练习id
            public long id;
        @RpcFieldTag(a = 7)
        // 名称
            public String name;
        @RpcFieldTag(a = 4)
        // 对题数量
            public int rightItemCount;
        /**
         * Also a plain int; this class does not convert it or check its range.
         */
        @RpcFieldTag(a = 14)
        // 评价
            public int evaluate;
        @RpcFieldTag(a = 10)
        // 估算时间
            public long estimatedTime;
        @RpcFieldTag(a = 15)
        // 年级
            public int grade;
        @RpcFieldTag(a = 6)
        // 练习类型
            public int type;
        /**
         * Nested object that stays null when absent, so readers must check it before reading its
         * fields.
         */
        @RpcFieldTag(a = 13)
        // 推荐信息
            public RecommendPointInfo recommendInfo;
        @RpcFieldTag(a = 16)
        // 抢答场的活动ExamID
            public long examId;
    }

    /**
     * Describes one node of a knowledge tree that may nest to any depth through children. Progress
     * counts and the last unfinished practice id sit on each node.
     */
    static public final class KnowledgeNode implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 10)
        // 该树下最后的未完成的练习ID
            public long lastUnfinishedPractice;
        @RpcFieldTag(a = 1)
        // 树Id
            public int treeId;
        /**
         * Kept alongside the int treeId; the two are independent fields, and this class does not
         * keep them in sync.
         */
        @RpcFieldTag(a = 8)
        // 树Id 64位增加的字段
            public long treeId64;
        /**
         * A list of the same type, so a tree is built by nesting nodes. A leaf may carry either
         * null or an empty list, and readers should treat both alike.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        // 子树
            public List<KnowledgeNode> children;
        /**
         * finishedCount, genCount and sumItems are separate ints, and no rule here keeps one below
         * another.
         */
        @RpcFieldTag(a = 3)
        // 已完成数量
            public int finishedCount;
        @RpcFieldTag(a = 2)
        // 生成数量
            public int genCount;
        @RpcFieldTag(a = 11)
        public long lastTreeId;
        @RpcFieldTag(a = 6)
        // 树节点类型
            public int nodeType;
        @RpcFieldTag(a = 7)
            public String sample;
        @RpcFieldTag(a = 9)
        // 总题目数
            public int sumItems;
        @RpcFieldTag(a = 4)
        // Tree名称
            public String name;
    }

    /**
     * Holds a recommended knowledge point. pointId is long, while sumItems, recommendSize and
     * pointType are int; the last four fields have no descriptive comment, and their meaning rests
     * on their names alone.
     */
    static public final class RecommendPointInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        // 题目总数
            public int sumItems;
        @RpcFieldTag(a = 1)
        // 节点唯一Id
            public long pointId;
        @RpcFieldTag(a = 2)
        // 知识点名称
            public String name;
        @RpcFieldTag(a = 7)
        public int recommendSize;
        @RpcFieldTag(a = 4)
        public String tag;
        @RpcFieldTag(a = 6)
        public int pointType;
        @RpcFieldTag(a = 5)
        public String tips;
    }

    /**
     * Pairs what was answered with how it was judged. Either half may be null when absent.
     */
    static public final class PracticeItemCorrects implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 答案信息选项信息
            public AnswerInfoPack answer;
        @RpcFieldTag(a = 2)
        // 对错信息等
            public CorrectInfoPack correct;
    }

    /**
     * Holds one answer option. answerId and originAnswerId are separate longs, and nothing here
     * requires them to match.
     */
    static public final class AnswerInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 选项Id
            public long answerId;
        @RpcFieldTag(a = 3)
        public long originAnswerId;
        @RpcFieldTag(a = 2)
        // 选项内容
            public String text;
    }

    /**
     * Per-option correction result. correctResult is a boolean and score a double, and the class
     * sets no link between the two.
     */
    static public final class CorrectItemInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 选项Id
            public long answerId;
        @RpcFieldTag(a = 5)
            public String answerText;
        @RpcFieldTag(a = 2)
        // 批改结果
            public boolean correctResult;
        @RpcFieldTag(a = 4)
            public long originAnswerId;
        @RpcFieldTag(a = 3)
        // 得分
            public double score;
    }

    static public final class CorrectInfoPack implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * REPEATED list of per-option results, null until assigned. isCorrected is held apart from
         * the list, so an empty or null list does not by itself mean the item is uncorrected.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        // 选项信息
            public List<CorrectItemInfo> correctInfoList;
        @RpcFieldTag(a = 2)
        // 是否已经批改
            public boolean isCorrected;
        @RpcFieldTag(a = 3)
        // 备注信息
            public String remark;
    }

    /**
     * Groups the answered options. result is a plain int whose values this class does not
     * restrict.
     */
    static public final class AnswerInfoPack implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        // 作答结果
            public int result;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        // 选项信息
            public List<AnswerInfo> answerInfoList;
    }

    /**
     * Summary of one daily quiz. correctRatio is an int, and its scale is not fixed anywhere in
     * this class.
     */
    static public final class DailyQuizItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public int practicedTimes;
        @RpcFieldTag(a = 2)
        public String name;
        @RpcFieldTag(a = 4)
        public int correctRatio;
        @RpcFieldTag(a = 1)
        public long dailyQuizId;
        @RpcFieldTag(a = 5)
        public int grade;
    }

    /**
     * Three independent int totals, with no derived fields or checks.
     */
    static public final class PracticeAchievement implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        // 本周平均分
            public int averageScoreInWeek;
        @RpcFieldTag(a = 3)
        // 已完成的练习题目总数
            public int totalFinishedPracticeItem;
        @RpcFieldTag(a = 1)
        // 练习总天数
            public int totalPracticeDay;
    }

    /**
     * The lowest level of the catalogue tree: PracticeKnowledgeMetaTree lists subjects, each
     * subject lists grades, each grade lists terms, and each term lists editions.
     */
    static public final class PracticeEditionTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
            public int edition;
        @RpcFieldTag(a = 2)
            public String editionName;
        @RpcFieldTag(a = 3)
            public String showName;
    }

    static public final class PracticeTermTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeEditionTree> editions;
        @RpcFieldTag(a = 1)
            public int term;
        @RpcFieldTag(a = 2)
            public String termName;
    }

    /**
     * Boards hang off a grade directly rather than through the term and edition chain.
     */
    static public final class PracticeBoardTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
            public int board;
        @RpcFieldTag(a = 2)
            public String boardName;
    }

    static public final class PracticeGradeTree implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Uses RpcFieldTag 100, well apart from the 1 to 4 used by this class's other fields. Like
         * the other lists here, it stays null until assigned.
         */
        @RpcFieldTag(a = 100, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeBoardTree> boards;
        @RpcFieldTag(a = 1)
            public int grade;
        @RpcFieldTag(a = 3)
            public String gradeName;
        @RpcFieldTag(a = 4)
            public String shortGradeName;
        /**
         * A REPEATED list of terms, each of which holds its own editions list.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeTermTree> terms;
    }

    static public final class PracticeSubjectTree implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeGradeTree> grades;
        @RpcFieldTag(a = 1)
            public int subject;
        @RpcFieldTag(a = 2)
            public String subjectName;
    }

    static public final class PracticeKnowledgeMetaTree implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Root of the catalogue; an empty or null subjects list leaves the whole tree empty.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeSubjectTree> subjects;
    }

    /**
     * Per-chapter statistics. correctRatio and practicedTimes are ints that no code here computes.
     */
    static public final class PracticeChapter implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
            public int catalogId;
        @RpcFieldTag(a = 4)
            public int correctRatio;
        @RpcFieldTag(a = 2)
            public String name;
        @RpcFieldTag(a = 3)
            public int practicedTimes;
    }

    /**
     * A book with its chapter list. board, grade and subject are plain ints, not enum values.
     */
    static public final class PracticeBook implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
            public int board;
        @RpcFieldTag(a = 1)
            public long bookId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
            public List<PracticeChapter> chapters;
        @RpcFieldTag(a = 4)
            public int grade;
        @RpcFieldTag(a = 2)
            public String name;
        @RpcFieldTag(a = 6)
            public int subject;
    }

    /**
     * costTime is a double and robotAnswer a boolean; this class gives no unit for the time.
     */
    static public final class PkActivityRobotAnswer implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
            public boolean robotAnswer;
        @RpcFieldTag(a = 1)
            public double costTime;
    }

    /**
     * One practice question, with RpcFieldTag numbers 1 to 19. Text fields and nested objects
     * default to null, and numeric or boolean fields default to zero or false.
     */
    static public final class PracticeItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 10)
        // 结构化信息
            public Model_Item.StructQuestion structQuestion;
        @RpcFieldTag(a = 11)
        // 题目批改信息
            public PracticeItemCorrects corrects;
        @RpcFieldTag(a = 3)
        // 答案
            public String answer;
        @RpcFieldTag(a = 6)
        // 题目类型
            public int itemType;
        @RpcFieldTag(a = 7)
        // 标签
            public String tag;
        @RpcFieldTag(a = 13)
        // 口算类题目类别
            public int oralMathType;
        @RpcFieldTag(a = 5)
        // 解析
            public String remark;
        @RpcFieldTag(a = 17)
        // 口算题即时PK场，用于批改的答案
            public String pkOralUserAnswer;
        @RpcFieldTag(a = 14)
        // 口算题即时PK场，用户本次是否涂抹
            public boolean userMarked;
        /**
         * A plain int as well; this class does not convert it or check it against any status code.
         */
        @RpcFieldTag(a = 8)
        // 题目状态
            public int status;
        @RpcFieldTag(a = 18)
        // 口算题即时PK场，题目知识点id
            public int pkOralPointId;
        @RpcFieldTag(a = 12)
        // 题目模版信息
            public String structQuestionModel;
        @RpcFieldTag(a = 19)
        // 口算题即时PK场，题目知识点信息
            public String pkOralPointName;
        @RpcFieldTag(a = 1)
        // 题目id
            public long id;
        @RpcFieldTag(a = 15)
        // 学科
            public int subject;
        /**
         * Nested object that stays null when absent; nothing in this class fills it in.
         */
        @RpcFieldTag(a = 16)
        // 抢答场的自动回答结果
            public PkActivityRobotAnswer pkActivityRobotAnswer;
        @RpcFieldTag(a = 2)
        // 题目内容
            public String content;
        @RpcFieldTag(a = 4)
        // 提示
            public String hint;
        @RpcFieldTag(a = 9)
        // 题目版本
            public int version;
    }

}
