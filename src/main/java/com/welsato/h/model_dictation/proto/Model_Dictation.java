/*
 * Defines a dictation data model: four int-backed enums and plain serializable records whose
 * public fields carry RpcFieldTag and, for the enums, Gson @SerializedName annotations. Records
 * keep enum-typed fields such as status and wordType as raw ints, so a reader turns them into
 * constants with the matching enum's findByValue, which gives null for numbers it does not list,
 * and getValue turns a constant back into its number. A DictationUserTask nests the DictationTask
 * it came from, which lists its Words; ReviewWord and MultiSpeSubWord wrap Words again. The
 * knowledge tree runs subject, grade, term and edition, and an edition refers to a Book only by
 * bookId, while a Book holds units, then texts, then words.
 */
package com.welsato.h.model_dictation.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_user.proto.Model_User;

/**
 * Serves only as a namespace for the nested types and has no fields or methods of its own.
 */
public final class Model_Dictation {

    public enum KnowledgeTreeScene {
        @SerializedName("0")
        KnowledgeTreeScene_default(0),
        @SerializedName("1")
        KnowledgeTreeScene_ehpChinesePractice(1),
        @SerializedName("2")
        KnowledgeTreeScene_ehpChinesePracticeAnswer(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * Public, static and non-final, so it can be assigned from outside this enum. A single
         * value is shared by all constants and passed to the proxy call in getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * For example, KnowledgeTreeScene_ehpChinesePracticeAnswer gives 2 and findByValue(2) maps
         * back to it, so the two methods invert each other for every constant except UNRECOGNIZED.
         */
        public final int getValue() {
            // A hotfix patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5108);
            if (result.isSupported) {
                // The patched result is cast and then unboxed, so a non-Integer result throws
                // ClassCastException and a null one throws NullPointerException.
                return (Integer) result.result;
            }
            // This check runs after the proxy, so a supported patch can still return a number for
            // UNRECOGNIZED.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number back through a switch. Any other input, including -1, returns null rather
         * than UNRECOGNIZED, so the result must be null-checked before use.
         */
        public static KnowledgeTreeScene findByValue(int value) {
            switch (value) {
                case 0:
                    return KnowledgeTreeScene_default;
                case 1:
                    return KnowledgeTreeScene_ehpChinesePractice;
                case 2:
                    return KnowledgeTreeScene_ehpChinesePracticeAnswer;
                default:
                    return null;
            }
        }

        private KnowledgeTreeScene(int value) {
            this.value = value;
        }
    }

    /**
     * Status of one user's task, numbered 0 to 4 with no gaps; these are the numbers
     * DictationUserTask.status holds.
     */
    public enum DictationUserTaskStatus {
        @SerializedName("0")
        DictationUserTask_NotUsed(0),
        @SerializedName("1")
        DictationUserTask_NotStarted(1),
        @SerializedName("2")
        DictationUserTask_Processing(2),
        @SerializedName("3")
        DictationUserTask_DoneAndNotCorrected(3),
        @SerializedName("4")
        DictationUserTask_DoneAndCorrected(4),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Follows the same sequence as KnowledgeTreeScene.getValue: the patch result first, then
         * the throw for UNRECOGNIZED, then the stored number.
         */
        public final int getValue() {
            // A hotfix patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5101);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static DictationUserTaskStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return DictationUserTask_NotUsed;
                case 1:
                    return DictationUserTask_NotStarted;
                case 2:
                    return DictationUserTask_Processing;
                case 3:
                    return DictationUserTask_DoneAndNotCorrected;
                case 4:
                    return DictationUserTask_DoneAndCorrected;
                // Any number outside 0 to 4, such as 5, ends here as null.
                default:
                    return null;
            }
        }

        private DictationUserTaskStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Status of a whole task, matching the 0/1/2 listed on DictationTask.status. Here 1 means
     * Processing, while DictationUserTaskStatus uses 1 for NotStarted, so numbers from the two
     * enums must not be mixed.
     */
    public enum DictationTaskStatus {
        @SerializedName("0")
        DictationStatus_NotUsed(0),
        @SerializedName("1")
        DictationStatus_Processing(1),
        @SerializedName("2")
        DictationStatus_Done(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A hotfix patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5098);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, findByValue(2) gives DictationStatus_Done and findByValue(3) gives null.
         */
        public static DictationTaskStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return DictationStatus_NotUsed;
                case 1:
                    return DictationStatus_Processing;
                case 2:
                    return DictationStatus_Done;
                default:
                    return null;
            }
        }

        private DictationTaskStatus(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers are sparse: 0 to 5, then 11 and 12, then 100. The gaps have no constant, so
     * findByValue returns null for them.
     */
    public enum DictationWordType {
        @SerializedName("0")
        NOT_USED(0),
        @SerializedName("1")
        CN_CHAR(1),
        @SerializedName("2")
        CN_WORD(2),
        @SerializedName("3")
        EN_WORD(3),
        @SerializedName("4")
        EN_PHRASE(4),
        @SerializedName("5")
        CN_CHAR_FROM_LITERACY(5),
        /* 自定义单词 */
        @SerializedName("11")
        CUS_CN_CHAR(11),
        @SerializedName("12")
        CUS_CN_WORD(12),
        @SerializedName("100")
        CUSTOMIZED(100),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A hotfix patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5104);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Each case has to stay in step with a constant above. A constant added without a case
         * here leaves findByValue returning null for its number, as 13 does now.
         */
        public static DictationWordType findByValue(int value) {
            switch (value) {
                case 0:
                    return NOT_USED;
                case 1:
                    return CN_CHAR;
                case 2:
                    return CN_WORD;
                case 3:
                    return EN_WORD;
                case 4:
                    return EN_PHRASE;
                case 5:
                    return CN_CHAR_FROM_LITERACY;
                case 11:
                    return CUS_CN_CHAR;
                case 12:
                    return CUS_CN_WORD;
                case 100:
                    return CUSTOMIZED;
                // Covers the gap numbers 6 to 10 and 13 to 99, and also -1.
                default:
                    return null;
            }
        }

        private DictationWordType(int value) {
            this.value = value;
        }
    }

    /**
     * @desc EHP-用户任务与提交信息
     */
    public static final class DictationUserTask implements java.io.Serializable {

        /**
         * Fixed at 0, so the serialization runtime does not derive an ID from the class layout. A
         * stream written before a field was added still reads, with the new field left at its
         * default.
         */
        private static final long serialVersionUID = 0L;

        /**
         * The nested task also carries a taskId (DictationTask.taskId), and nothing in this class
         * keeps the two equal.
         */
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo user;
        /**
         * @enumType(name=DictationUserTaskStatus)
         */
        @RpcFieldTag(a = 3)
        public int status;
        /**
         * @desc 完成时间
         */
        @RpcFieldTag(a = 5)
        public long finishTime;
        /**
         * @desc 开始时间
         */
        @RpcFieldTag(a = 4)
        public long startTime;
        /**
         * Declaration order does not follow the RpcFieldTag values in this class (5 before 4, 10
         * before 9), and 8 is absent. Matching fields to those values therefore cannot rely on
         * field position or on an unbroken run of numbers.
         */
        @RpcFieldTag(a = 6)
        public long lastOnlineTime;
        /**
         * @desc 考后监控的多张图片
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<MonitorPicture> monitorPictures;
        /**
         * @desc 作业提交时间
         */
        @RpcFieldTag(a = 10)
        public long submitTime;
        /**
         * @desc 作业整体结构信息
         */
        @RpcFieldTag(a = 9)
        public Model_Homework.Homework homework;
        /**
         * No field here has an initializer, so reviewer, reviewTime and reviewWords stay null, 0
         * and null until something sets them.
         */
        @RpcFieldTag(a = 11)
        public Model_User.UserInfo reviewer;
        /**
         * @desc 批改时间
         */
        @RpcFieldTag(a = 12)
        public long reviewTime;
        /**
         * @desc 学生的批改结果
         */
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<ReviewWord> reviewWords;
        /**
         * @desc 来源的任务
         */
        @RpcFieldTag(a = 14)
        public DictationTask task;

    }

    /**
     * @desc EHP-听写作业任务信息
     */
    public static final class DictationTask implements java.io.Serializable {

        /**
         * Fixed at 0, as in the other records.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 任务id
         */
        @RpcFieldTag(a = 1)
        public long taskId;
        @RpcFieldTag(a = 2)
        public long classId;
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo creator;
        /**
         * @desc 科目
         */
        @RpcFieldTag(a = 4)
        public int subject;
        /**
         * @desc 状态  0-未使用，1-进行中，2-已结束
         * @enumType(name=DictationTaskStatus)
         */
        @RpcFieldTag(a = 5)
        public int status;
        /**
         * @desc 播放间隔时间
         */
        @RpcFieldTag(a = 6)
        public int readInterval;
        /**
         * @desc 播放顺序
         */
        @RpcFieldTag(a = 7)
        public int readOrder;
        /**
         * readInterval, readOrder, repeatedTimes, displayType and readType are bare ints, and no
         * enum in this file names their values.
         */
        @RpcFieldTag(a = 8)
        public int repeatedTimes;
        /**
         * @desc 展示类型
         */
        @RpcFieldTag(a = 9)
        public int displayType;
        /**
         * @desc 读的方式
         */
        @RpcFieldTag(a = 10)
        public int readType;
        /**
         * @desc 要听写的词
         */
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Word> words;
        /**
         * @desc 列表页 标题展示
         */
        @RpcFieldTag(a = 12)
        public String displayTitle;
        /**
         * @desc 学生完成度
         */
        @RpcFieldTag(a = 13)
        public int studentCompleted;
        /**
         * @desc 总数
         */
        @RpcFieldTag(a = 14)
        public int total;
        /**
         * @desc 布置时间
         */
        @RpcFieldTag(a = 15)
        public long createTime;
    }

    /**
     * @desc EHP-要听写的词
     */
    public static final class Word implements java.io.Serializable {

        /**
         * Word is nested in DictationTask, ReviewWord, MultiSpeSubWord and Text, so its
         * Java-serialized form is part of each of theirs, and a change to Word affects all four.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 单词id
         */
        @RpcFieldTag(a = 1)
        public long wordId;
        /**
         * @desc 单词文本
         */
        @RpcFieldTag(a = 2)
        public String word;
        /**
         * @desc 单词的拼音
         */
        @RpcFieldTag(a = 3)
        public String pinyin;
        /**
         * @desc 单词的音频链接
         */
        @RpcFieldTag(a = 4)
        public String wordPronFile;
        /**
         * @desc 单词类型
         * @enumType(name=DictationWordType)
         */
        @RpcFieldTag(a = 5)
        public int wordType;
        /**
         * @desc 听写的单词
         */
        @RpcFieldTag(a = 6)
        public String dictationWords;
        /**
         * @desc 听写的拼音
         */
        @RpcFieldTag(a = 7)
        public String dictationPinyin;
        /**
         * @desc 听写音频
         */
        @RpcFieldTag(a = 8)
        public String dictationPronFile;
        /**
         * @desc 释义
         */
        @RpcFieldTag(a = 9)
        public String meaning;
        /**
         * @desc 释义拼音
         */
        @RpcFieldTag(a = 10)
        public String meaningPinyin;
        /**
         * @desc 释义音频
         */
        @RpcFieldTag(a = 11)
        public String meaningPronFile;
        /**
         * @desc 词性
         */
        @RpcFieldTag(a = 12)
        public String pos;
        /**
         * @desc 不同词性的释义
         */
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<PosWithMeaning> posMeanings;
        /**
         * @desc 短语
         */
        @RpcFieldTag(a = 15)
        public String groupWord;
        /**
         * @desc 短语类型配图url
         */
        @RpcFieldTag(a = 16)
        public String groupWordImageUrl;

    }

    /**
     * @desc EHP-词性对应释义
     */
    public static final class PosWithMeaning implements java.io.Serializable {

        /**
         * Word.posMeanings holds a list of these pairs, alongside the single pos and meaning
         * strings that Word keeps for itself.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc e.g., v.
         */
        @RpcFieldTag(a = 1)
        public String pos;
        /**
         * @desc 词性下对应的释义 e.g., 使穿过一洞
         */
        @RpcFieldTag(a = 2)
        public String meaning;

    }

    /**
     * @desc EHP-批改结果
     */
    public static final class ReviewWord implements java.io.Serializable {

        /**
         * The booleans default to false, so a ReviewWord whose flags were never set reads as a
         * wrong word that is not in the dictation list.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 单词
         */
        @RpcFieldTag(a = 1)
        public Word word;
        /**
         * @desc 是否正确，false为错误，true为正确
         */
        @RpcFieldTag(a = 2)
        public boolean isCorrect;
        /**
         * @desc 学生写错的词是否在听写词表中
         */
        @RpcFieldTag(a = 3)
        public boolean isInDictionary;

    }

    /**
     * @desc EHP-考后监控图片地址
     */
    public static final class MonitorPicture implements java.io.Serializable {

        /**
         * DictationUserTask.monitorPictures holds a list of these. Each entry pairs one front and
         * one overhead picture string with a long time whose unit is not stated here.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 前置摄像头
         */
        @RpcFieldTag(a = 1)
        public String front;
        /**
         * @desc 下俯摄像头
         */
        @RpcFieldTag(a = 2)
        public String overhead;
        /**
         * @desc 生成时间
         */
        @RpcFieldTag(a = 3)
        public long time;

    }

    /**
     * @desc EHP-听写词库中返回给前端的word结构体
     */
    public static final class MultiSpeWord implements java.io.Serializable {

        /**
         * isMultiSpe is stored separately from words, so nothing in this class ties it to words
         * having more than one entry.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 每个多音字有多个音，每个音对应一个 sub word
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<MultiSpeSubWord> words;
        /**
         * @desc 是否是多音字
         */
        @RpcFieldTag(a = 2)
        public boolean isMultiSpe;
        /**
         * @desc 单词类型
         * @enumType(name=DictationWordType)
         */
        @RpcFieldTag(a = 3)
        public int wordType;

    }

    /**
     * @desc EHP-听写词库中返回给前端的word结构体
     */
    public static final class MultiSpeSubWord implements java.io.Serializable {

        /**
         * Because cnChars also contains the characters of word, joining word with cnChars can list
         * the same character twice.
         */
        private static final long serialVersionUID = 0L;

        /**
         * @desc 和普通的word结构信息保持一致
         */
        @RpcFieldTag(a = 1)
        public Word word;
        /**
         * @desc 这个音对应的所有的汉字,包含 Word 中的汉字
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Word> cnChars;

    }

    /**
     * @desc EHP-课文
     */
    public static final class Text implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long textId;
        /**
         * textNo is numeric while textNoStr holds the form to display; each is set on its own, and
         * nothing keeps them in agreement.
         */
        @RpcFieldTag(a = 2)
        public int textNo;
        @RpcFieldTag(a = 3)
        public String textName;
        /**
         * characterNum and wordNum are stored counts, not computed from the words list, so they
         * can differ from words.size().
         */
        @RpcFieldTag(a = 4)
        public long characterNum;
        @RpcFieldTag(a = 5)
        public long wordNum;
        /**
         * @desc 课文包含的词库
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Word> words;
        /**
         * @desc 展示的文本序号
         */
        @RpcFieldTag(a = 8)
        public String textNoStr;
        /**
         * @desc 是否过滤了常用字/常用词
         */
        @RpcFieldTag(a = 9)
        public boolean filteredCommonWords;
        /**
         * @desc 用户是否已拿到课文勋章
         */
        @RpcFieldTag(a = 10)
        public boolean haveDictPracticeMedal;

    }

    /**
     * @desc EHP-单元
     */
    public static final class Unit implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String unitName;
        /**
         * Numeric unit number, paired with the display string unitNoStr in the same way textNo
         * pairs with textNoStr.
         */
        @RpcFieldTag(a = 2)
        public int unitNo;
        /**
         * The middle level of the book content: Book.units, then Unit.texts, then Text.words.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Text> texts;
        /**
         * @desc 展示的单元序号
         */
        @RpcFieldTag(a = 4)
        public String unitNoStr;

    }

    /**
     * @desc EHP-课本
     */
    public static final class Book implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * The same id that EditionTree.bookId refers to, which is how an edition in the knowledge
         * tree reaches this book's units.
         */
        @RpcFieldTag(a = 1)
        public long bookId;
        @RpcFieldTag(a = 2)
        public String bookName;
        /**
         * @desc 课文单元数据
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Unit> units;

    }

    /**
     * @desc EHP-教材版本树
     */
    public static final class EditionTree implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int edition;
        @RpcFieldTag(a = 2)
        public String editionName;
        /**
         * @desc 比如“人教”
         */
        @RpcFieldTag(a = 3)
        public String shortEditionName;
        /**
         * The edition refers to its book by id only and does not embed it, so the units and texts
         * come from a Book with the same bookId.
         */
        @RpcFieldTag(a = 4)
        public long bookId;
        /**
         * @desc 是否是用户的教材版本
         */
        @RpcFieldTag(a = 5)
        public boolean isUserBook;

    }

    /**
     * @desc EHP-学期树，下有教材版本
     */
    public static final class TermTree implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int term;
        /**
         * @desc 比如"上册"
         */
        @RpcFieldTag(a = 4)
        public String termName;
        /**
         * @desc 比如"上"
         */
        @RpcFieldTag(a = 5)
        public String shortTermName;
        /**
         * The leaf level of the knowledge tree; an EditionTree holds a bookId rather than further
         * nodes.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<EditionTree> editions;

    }

    /**
     * @desc EHP-年级树，下有学期
     */
    public static final class GradeTree implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int gradeNo;
        /**
         * Each grade holds its terms, and each term holds its editions.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<TermTree> terms;
        @RpcFieldTag(a = 3)
        public String gradeName;
        /**
         * @desc 比如“一年级”
         */
        @RpcFieldTag(a = 4)
        public String shortGradeName;

    }

    /**
     * @desc EHP-学科树，下有年级
     */
    public static final class SubjectTree implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public String subjectName;
        /**
         * subject is an int code, as DictationTask.subject is, but nothing in this file links the
         * two fields.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<GradeTree> grades;

    }

    /**
     * @desc EHP-听写知识树
     */
    public static final class DictationKnowledgeTree implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * The root of the tree: walking subjects, then grades, then terms, then editions reaches a
         * bookId, which selects a Book. A null or empty list at any level ends the walk with no
         * book.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public java.util.List<SubjectTree> subjects;

    }

}
