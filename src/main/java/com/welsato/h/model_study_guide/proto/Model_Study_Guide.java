/*
 * Defines the data model for study-guide reports: numeric enums with Gson names and lookup
 * methods, and plain serializable records for math items, answers, practice results, course and
 * lesson reports and knowledge points. Each enum keeps its number in value. findByValue maps a
 * number back to a constant or null, and getValue returns the number after first letting
 * PatchProxy.proxy supply a result. Records nest: StudyGuideReport holds a GuideReportDetail,
 * which holds three kinds of report, and Item and KnowledgePoint each hold lists of their own
 * type. Enum-like fields inside the records are plain ints, so they can hold any number, not just
 * the declared ones.
 */
package com.welsato.h.model_study_guide.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_item.proto.Model_Item;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Study_Guide {

    // 报告划分种类
    public enum ReportBizType {
        /**
         * With Gson, each constant is read and written as the quoted string of its number. For
         * example, MathCourse becomes "3", not its constant name.
         */
        @SerializedName("0") UnKnown(0), // 未定义
        @SerializedName("1") MathPractice(1), // 数学练习
        @SerializedName("2") PinyinCourse(2), // 拼音课程
        @SerializedName("3") MathCourse(3), // 数学课程
        /**
         * UNRECOGNIZED has no SerializedName, so Gson falls back to its constant name. It holds
         * -1, but getValue refuses to return that number and findByValue never returns this
         * constant.
         */
        UNRECOGNIZED(-1),;

        /**
         * The number behind each constant, set once by the private constructor and never changed.
         */
        private final int value;

        /**
         * Returns value unless the hook below answers first. For example, PinyinCourse gives 2.
         * For UNRECOGNIZED it throws instead of exposing -1, so callers should not pass that
         * constant.
         */
        public final int getValue() {
            // The hook gets an empty argument array and this constant. When the returned result
            // reports isSupported, its result is cast to Integer and returned in place of the
            // normal answer.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5569);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A static field that is not set here, so it stays null until something assigns it. Every
         * getValue call on this enum passes it to the hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Maps 0 to 3 to their constants with chained comparisons and returns null for any other
         * number, including -1. For example, 2 gives PinyinCourse and 7 gives null, so callers
         * must check for null.
         */
        public static ReportBizType findByValue(int i) {
            if (i == 0) {
                return UnKnown;
            } else {
                if (i == 1) {
                    return MathPractice;
                }
                if (i == 2) {
                    return PinyinCourse;
                }
                if (i != 3) {
                    return null;
                }
                return MathCourse;
            }
        }

        /**
         * Each constant passes its own number here, and nothing changes it afterwards.
         */
        private ReportBizType(int i) {
            this.value = i;
        }
    }

    // 数学练习考察知识点
    public static final class MathReportKnowledgePoint implements Serializable {
        private static final long serialVersionUID = 0L;
        // 知识点名字
        @RpcFieldTag(a = 1)
        public String point;
        // 知识点id
        @RpcFieldTag(a = 2)
        public long pointId;
    }

    // Item答案的枚举
    public enum AnswerType {
        /**
         * Uses the same scheme as ReportBizType, with Gson names "0" to "4". An int field that was
         * never set holds 0, which findByValue maps to UnknownAnswerType.
         */
        @SerializedName("0") UnknownAnswerType(0), // 默认值，非法
        @SerializedName("1") IntegerAnswer(1), // 整数答案
        @SerializedName("2") DecimalAnswer(2), // 小数答案
        @SerializedName("3") FractionAnswer(3), // 分数答案
        @SerializedName("4") CompareAnswer(4), // 比较符号答案
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            // The same hook as in ReportBizType, called with its own fixed number argument and
            // this constant.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5558);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Nested checks map 0 to 4 to their constants. Any other number, such as 5 or -1, gives
         * null, not UNRECOGNIZED or UnknownAnswerType.
         */
        public static AnswerType findByValue(int i) {
            if (i == 0) {
                return UnknownAnswerType;
            } else {
                if (i == 1) {
                    return IntegerAnswer;
                }
                if (i == 2) {
                    return DecimalAnswer;
                } else {
                    if (i == 3) {
                        return FractionAnswer;
                    }
                    if (i != 4) {
                        return null;
                    }
                    return CompareAnswer;
                }
            }
        }

        private AnswerType(int i) {
            this.value = i;
        }
    }

    // Item问题的枚举
    public enum UiType {
        /**
         * Seven numbered constants, 0 to 6, plus UNRECOGNIZED. This is the widest range of any
         * enum in this file.
         */
        @SerializedName("0") UnknownUiType(0), // 默认值，非法
        @SerializedName("1") Oral(1), // 口算题
        @SerializedName("2") Written(2), // 笔算题
        @SerializedName("3") Compare(3), // 比较符号
        @SerializedName("4") UnitConversion(4), // 单位换算
        @SerializedName("5") Comprehensive(5), // 综合题
        @SerializedName("6") Bonus(6), // 附加题
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            // Like the other getValue methods, it returns the hook's result when that result
            // reports isSupported, and otherwise returns value or throws for UNRECOGNIZED.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5572);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Tests each number from 0 upward and finishes with a check for 6. For example, 5 returns
         * Comprehensive and 7 returns null.
         */
        public static UiType findByValue(int i) {
            if (i == 0) {
                return UnknownUiType;
            } else {
                if (i == 1) {
                    return Oral;
                }
                if (i == 2) {
                    return Written;
                }
                if (i == 3) {
                    return Compare;
                }
                if (i == 4) {
                    return UnitConversion;
                }
                if (i == 5) {
                    return Comprehensive;
                }
                if (i != 6) {
                    return null;
                }
                return Bonus;
            }
        }

        private UiType(int i) {
            this.value = i;
        }
    }

    // 比较符号的枚举
    public enum CompareValue {
        /**
         * Lt, Gt and Eq take 1 to 3, and 0 is the value an unset int field maps to.
         */
        @SerializedName("0") UnknownCompareValue(0), // 默认值，非法
        @SerializedName("1") Lt(1), // less than
        @SerializedName("2") Gt(2), // greater than
        @SerializedName("3") Eq(3), // equal
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5560);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * For example, 1 gives Lt, 0 gives UnknownCompareValue and 4 gives null.
         */
        public static CompareValue findByValue(int i) {
            if (i == 0) {
                return UnknownCompareValue;
            } else {
                if (i == 1) {
                    return Lt;
                }
                if (i == 2) {
                    return Gt;
                }
                if (i != 3) {
                    return null;
                }
                return Eq;
            }
        }

        private CompareValue(int i) {
            this.value = i;
        }
    }

    /**
     * A numeric enum built like ReportBizType, with numbers 0 to 3. Its getValue and findByValue
     * follow the same rules: getValue throws for UNRECOGNIZED and findByValue returns null outside
     * the range.
     */
    public enum FinishPracticeType {
        @SerializedName("0") UnknownFinishType(0), // 未定义
        @SerializedName("1") SyncPractice(1), // 同步
        @SerializedName("2") RecommendPractice(2), // 推荐
        @SerializedName("3") WeakPointPractice(3), // 薄弱点
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5563);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns null for any number outside 0 to 3. For example, 3 gives WeakPointPractice.
         */
        public static FinishPracticeType findByValue(int i) {
            if (i == 0) {
                return UnknownFinishType;
            } else {
                if (i == 1) {
                    return SyncPractice;
                }
                if (i == 2) {
                    return RecommendPractice;
                }
                if (i != 3) {
                    return null;
                }
                return WeakPointPractice;
            }
        }

        private FinishPracticeType(int i) {
            this.value = i;
        }
    }

    /**
     * Uses the same layout with numbers 0 to 3. 0 is the default, and each of the other three
     * constants names a data source.
     */
    public enum RecommendType {
        @SerializedName("0") UnknownRecommendType(0), // 默认值
        @SerializedName("1") HomeworkRecommend(1), // 数据源：作业
        @SerializedName("2") FingerItemRecommend(2), // 数据源：指尖题目
        @SerializedName("3") SyncPracticeRecommend(3), // 数据源：同步练习
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5566);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * For example, 2 gives FingerItemRecommend and -1 gives null, not UNRECOGNIZED.
         */
        public static RecommendType findByValue(int i) {
            if (i == 0) {
                return UnknownRecommendType;
            } else {
                if (i == 1) {
                    return HomeworkRecommend;
                }
                if (i == 2) {
                    return FingerItemRecommend;
                }
                if (i != 3) {
                    return null;
                }
                return SyncPracticeRecommend;
            }
        }

        private RecommendType(int i) {
            this.value = i;
        }
    }

    /**
     * Wraps a single list of Item, which is null on a fresh instance.
     */
    public static final class ItemList implements Serializable {
        private static final long serialVersionUID = 0L;
        // Item列表
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> itemList;
    }

    // 题目
    public static final class Item implements Serializable {
        /**
         * uiType is a raw int; read through UiType.findByValue, any number outside 0 to 6 gives
         * null. questions holds child Items of the same type, so a tree of items can nest to any
         * depth and code that walks it must recurse. Fields start at 0 or null until filled.
         */
        private static final long serialVersionUID = 0L;
        // itemId
        @RpcFieldTag(a = 1)
        public long itemId;
        // 问题类型
        @RpcFieldTag(a = 2)
        public int uiType;
        // 问句
        @RpcFieldTag(a = 3)
        public Content content;
        // 答句
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Answer> answers;
        // 子问题
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Item> questions;
    }

    /**
     * Wraps one string, so reading an Item's text means going through item.content.content, and
     * either level may be null.
     */
    public static final class Content implements Serializable {
        private static final long serialVersionUID = 0L;
        // Item的内容
        @RpcFieldTag(a = 1)
        public String content;
    }

    // 答句
    public static final class Answer implements Serializable {
        /**
         * answerRes is a list, so one Answer can hold several results. answerId is an int, while
         * Item.itemId is a long.
         */
        private static final long serialVersionUID = 0L;
        // 答句的id
        @RpcFieldTag(a = 1)
        public int answerId;
        // 答案结果
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<AnswerRes> answerRes;
    }

    // 答案结果
    public static final class AnswerRes implements Serializable {
        /**
         * The four value fields sit side by side, and nothing in this class ties any one of them
         * to answerType. Fields that are not used keep 0, 0.0 or null.
         */
        private static final long serialVersionUID = 0L;
        // 答案的类型
        @RpcFieldTag(a = 1)
        public int answerType;
        // 整数结果
        @RpcFieldTag(a = 2)
        public long intValue;
        // 浮点结果
        @RpcFieldTag(a = 3)
        public double decimalValue;
        // 分数结果
        @RpcFieldTag(a = 4)
        public FractionValue fractionValue;
        // 比较表达式符号
        @RpcFieldTag(a = 5)
        public int compareValue;
    }

    // 分数结果
    public static final class FractionValue implements Serializable {
        /**
         * For example, the mixed number 2 1/3 would be leadingNumber 2, numerator 1 and
         * denominator 3. The class stores the numbers as given, and no check here rejects a zero
         * denominator.
         */
        private static final long serialVersionUID = 0L;
        // 分子
        @RpcFieldTag(a = 1)
        public long numerator;
        // 分母
        @RpcFieldTag(a = 2)
        public long denominator;
        // 带分数的整数部分
        @RpcFieldTag(a = 3)
        public long leadingNumber;
    }

    // 用户练习详情
    public static final class UserPracticeDetail implements Serializable {
        /**
         * Used as the element type of KnowledgePoint.userPracticeDetail, so one knowledge point
         * can list the results of several users, each paired with that user's MathReportDetail.
         */
        private static final long serialVersionUID = 0L;
        // 用户信息
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        // 用户练习情况
        @RpcFieldTag(a = 2)
        public MathReportDetail mathReportDetail;
        // 是否是我
        @RpcFieldTag(a = 3)
        public boolean myself;
    }

    /**
     * Four numbered constants, 0 to 3, that follow the same Gson naming and lookup rules as the
     * other enums here.
     */
    public enum UserPracticeStatus {
        @SerializedName("0") UnknownUserPracticeStatus(0), // 未知
        @SerializedName("1") NotJoinMathPractice(1), // 未加入数学练习
        @SerializedName("2") NotFinishPractice(2), // 未完成练习
        @SerializedName("3") FinishedPractice(3), // 已完成练习
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5575);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Uses else-if branches for 0 and 1 and then plain ifs, but the result matches the sibling
         * enums: 0 to 3 map to constants and any other number gives null.
         */
        public static UserPracticeStatus findByValue(int i) {
            if (i == 0) {
                return UnknownUserPracticeStatus;
            } else if (i == 1) {
                return NotJoinMathPractice;
            } else {
                if (i == 2) {
                    return NotFinishPractice;
                }
                if (i != 3) {
                    return null;
                }
                return FinishedPractice;
            }
        }

        private UserPracticeStatus(int i) {
            this.value = i;
        }
    }

    public static final class MathCourseReport implements Serializable {
        /**
         * Combines shared course data with a list of per-lesson reports. PinyinCourseReport has
         * the same shape but lists PinyinLessonReport, which wraps the same common lesson data.
         */
        private static final long serialVersionUID = 0L;
        // 课通用详情
        @RpcFieldTag(a = 1)
        public CourseReportDetailCommon courseCommon;
        // 课的每节课报告
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<LessonReportDetailCommon> lessonReports;
    }

    public static final class UserMathReportActivity implements Serializable {
        /**
         * Holds the user answer as plain text and also an Answer record, together with the itemId
         * and an optional AI solution. answerTimeCost is an int whose unit this class does not
         * define.
         */
        private static final long serialVersionUID = 0L;
        // 题目的纯文本
        @RpcFieldTag(a = 1)
        public String questionText;
        // 用户答案
        @RpcFieldTag(a = 2)
        public String userAnswer;
        // 是否正确
        @RpcFieldTag(a = 3)
        public boolean isCorrect;
        // item id
        @RpcFieldTag(a = 4)
        public long itemId;
        // AI解析
        @RpcFieldTag(a = 5)
        public Model_Item.ItemAISolve aiSolve;
        // 用户答题用时
        @RpcFieldTag(a = 6)
        public int answerTimeCost;
        // 答句
        @RpcFieldTag(a = 7)
        public Answer answer;
    }

    public static final class MathReportDetail implements Serializable {
        /**
         * accuracy is stored on its own: nothing here derives it from correctCount and wrongCount.
         * activities and knowledgePoints are lists that are null on a fresh instance.
         */
        private static final long serialVersionUID = 0L;
        // 正确率
        @RpcFieldTag(a = 1)
        public double accuracy;
        // 正确题目数量
        @RpcFieldTag(a = 2)
        public int correctCount;
        // 错误题目数量
        @RpcFieldTag(a = 3)
        public int wrongCount;
        // 题目列表
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<UserMathReportActivity> activities;
        // 知识点
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<MathReportKnowledgePoint> knowledgePoints;
        // 题目年级
        @RpcFieldTag(a = 6)
        public int grade;
    }

    public static final class PinyinCourseReport implements Serializable {
        /**
         * Has the same shape as MathCourseReport, but each lesson entry adds oral-reading results
         * to the common lesson data.
         */
        private static final long serialVersionUID = 0L;
        // 课通用详情
        @RpcFieldTag(a = 1)
        public CourseReportDetailCommon courseCommon;
        // 课的每节课报告
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<PinyinLessonReport> lessonReports;
    }

    public static final class Action implements Serializable {
        /**
         * actionType is a raw int, and ActionType.findByValue gives null for anything outside 0 to
         * 2. extraData is a string-to-string map and carries no REPEATED mark, unlike the list
         * fields.
         */
        private static final long serialVersionUID = 0L;
        // action类型
        @RpcFieldTag(a = 1)
        public int actionType;
        // 业务数据
        @RpcFieldTag(a = 2)
        public Map<String, String> extraData;
    }

    /**
     * Has only the numbers 0 to 2, so findByValue(3) gives null here, while every other enum in
     * this file maps 3 to a constant.
     */
    public enum ActionType {
        @SerializedName("0") UnknownActionType(0), // 未定义
        @SerializedName("1") JoinMathPractice(1), // 加入数学练习
        @SerializedName("2") FinishMathPractice(2), // 完成数学练习
        UNRECOGNIZED(-1),;

        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5554);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * For example, 1 gives JoinMathPractice, and 2 is the highest number that maps to a
         * constant.
         */
        public static ActionType findByValue(int i) {
            if (i == 0) {
                return UnknownActionType;
            } else if (i == 1) {
                return JoinMathPractice;
            } else {
                if (i != 2) {
                    return null;
                }
                return FinishMathPractice;
            }
        }

        private ActionType(int i) {
            this.value = i;
        }
    }

    public static final class UserUpdates implements Serializable {
        /**
         * Pairs a user with one Action, not a list, so each update carries a single action.
         */
        private static final long serialVersionUID = 0L;
        // 用户基本信息
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
        // 用户操作
        @RpcFieldTag(a = 2)
        public Action action;
    }

    public static final class CourseReportDetailCommon implements Serializable {
        /**
         * Shared by MathCourseReport and PinyinCourseReport. courseId is a long, and reportCover
         * uses the common Image type.
         */
        private static final long serialVersionUID = 0L;
        // course id
        @RpcFieldTag(a = 1)
        public long courseId;
        // course标题
        @RpcFieldTag(a = 2)
        public String courseTitle;
        // 报告封面
        @RpcFieldTag(a = 3)
        public Model_Common.Image reportCover;
    }

    public static final class LessonReportDetailCommon implements Serializable {
        /**
         * correctCount, wrongCount and seqNo are longs here, while MathReportDetail keeps its
         * counts as ints, so moving values between the two needs a narrowing cast.
         */
        private static final long serialVersionUID = 0L;
        // lesson id
        @RpcFieldTag(a = 1)
        public long lessonId;
        // lesson标题
        @RpcFieldTag(a = 2)
        public String lessonTitle;
        // 要点
        @RpcFieldTag(a = 3)
        public String keynote;
        // 正确个数
        @RpcFieldTag(a = 4)
        public long correctCount;
        // 错误个数
        @RpcFieldTag(a = 5)
        public long wrongCount;
        // 课顺序
        @RpcFieldTag(a = 6)
        public long seqNo;
    }

    // 拼音课程一节课的报告
    public static final class PinyinLessonReport implements Serializable {
        /**
         * Wraps the common lesson data instead of repeating its fields, then adds a list of
         * oral-reading results that is null on a fresh instance.
         */
        private static final long serialVersionUID = 0L;
        // 通用报告
        @RpcFieldTag(a = 1)
        public LessonReportDetailCommon lessonCommon;
        // 跟读表现
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<OralReadingResult> oralReadingResults;
    }

    // 拼音课程跟读结果
    public static final class OralReadingResult implements Serializable {
        /**
         * Holds two texts and two recordings. Either Audio field may be null on a fresh instance.
         */
        private static final long serialVersionUID = 0L;
        // 展示文本
        @RpcFieldTag(a = 1)
        public String renderingText;
        // 原始文本
        @RpcFieldTag(a = 2)
        public String originalText;
        // 评分录音
        @RpcFieldTag(a = 3)
        public Model_Common.Audio scoringAudio;
        // 跟读原始录音
        @RpcFieldTag(a = 4)
        public Model_Common.Audio studentAudio;
    }

    // 报告内容细节
    public static final class GuideReportDetail implements Serializable {
        /**
         * Has one slot for each kind of report, and this class does not fix which slot is filled.
         * StudyGuideReport.reportType, if read through ReportBizType.findByValue, names
         * MathPractice, PinyinCourse or MathCourse.
         */
        private static final long serialVersionUID = 0L;
        // 数学练习报告
        @RpcFieldTag(a = 1)
        public MathReportDetail mathReport;
        // 拼音课程内容
        @RpcFieldTag(a = 2)
        public PinyinCourseReport pinyinCourseReport;
        // 数学课程内容
        @RpcFieldTag(a = 3)
        public MathCourseReport mathCourseReport;
    }

    // 成长引导报告
    public static final class StudyGuideReport implements Serializable {
        /**
         * reportType is a raw int, so any number fits, including ones that findByValue maps to
         * null. reportTime is a long whose unit this class does not fix.
         */
        private static final long serialVersionUID = 0L;
        // 报告id
        @RpcFieldTag(a = 1)
        public long reportId;
        // 用户id
        @RpcFieldTag(a = 2)
        public long userId;
        // 报告生成时间
        @RpcFieldTag(a = 3)
        public long reportTime;
        // 报告类别
        @RpcFieldTag(a = 4)
        public int reportType;
        // 报告内容细节
        @RpcFieldTag(a = 5)
        public GuideReportDetail detail;
    }

    // 知识点
    public static final class KnowledgePoint implements Serializable {
        /**
         * children holds nested KnowledgePoints of the same type, which form a tree of any depth.
         * The two sync-practice counts are separate ints: for example, 3 and 5 mean three correct
         * out of five, and a total of 0 needs care before dividing. uiType is a raw int.
         */
        private static final long serialVersionUID = 0L;
        // 知识点id
        @RpcFieldTag(a = 1)
        public long id;
        // 知识点名字
        @RpcFieldTag(a = 2)
        public String name;
        // 子知识点
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgePoint> children;
        // 同步练习正确个数
        @RpcFieldTag(a = 4)
        public int syncPracticeCorrectCount;
        // 同步练习总个数
        @RpcFieldTag(a = 5)
        public int syncPracticeTotalCount;
        // 是否已完成
        @RpcFieldTag(a = 6)
        public boolean practiced;
        // 短名称
        @RpcFieldTag(a = 7)
        public String shortName;
        // 是否处于锁定状态
        @RpcFieldTag(a = 8)
        public boolean locked;
        // 知识点的UI类型
        @RpcFieldTag(a = 9)
        public int uiType;
        // 同学完成本知识点情况
        @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
        public List<UserPracticeDetail> userPracticeDetail;
    }

}
