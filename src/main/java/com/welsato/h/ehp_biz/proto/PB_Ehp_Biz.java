/*
 * Declares the request and response message types for a group of RPC calls inside one holder
 * class, plus three enums that map constants to integers. Each message is a Serializable set of
 * public fields with no behaviour of its own. RpcFieldTag gives each field a number and marks list
 * fields as REPEATED. Gson's SerializedName fixes the JSON keys for BaseReq, BaseResp,
 * materialChooseOpen and the enum constants. Every request carries a PB_Base.BaseReq and every
 * response a PB_Base.BaseResp next to its own fields, and several messages reuse TeachMaterial or
 * the recursive ChapterKnowledgeNode. The enums convert between constants and wire integers
 * through getValue and findByValue, and some int fields and Integer lists hold those numbers
 * rather than constants.
 */
package com.welsato.h.ehp_biz.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_ehp_biz.proto.Model_EHP_Biz;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A final outer class used only as a namespace. It declares no fields or methods of its own, and
 * every message and enum is a static nested type, so callers write new PB_Ehp_Biz.TeachMaterial()
 * without any PB_Ehp_Biz instance.
 */
public final class PB_Ehp_Biz {
    /**
     * 获取科目列表
     */
    public static final class TutorialTabGuidanceReq implements Serializable {
        /**
         * With serialVersionUID fixed at 0L, Java serialization uses this value instead of one
         * computed from the class shape, so adding or removing a field does not by itself change
         * the ID. Every message in this class does the same.
         */
        private static final long serialVersionUID = 0L;
        /**
         * SerializedName makes Gson read and write this field under the key BaseReq rather than
         * the Java name baseReq. The number 255 keeps it apart from the small numbers used by the
         * message's own fields. Unset object fields stay null, and unset int fields stay 0.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 步骤（保留字段，首次进入无需传值）
         */
        @RpcFieldTag(a = 1)
        public int stage;

        /**
         * 上次步骤（如是否需要忽略上次选择场景，由于此处取决于用户是否有选择过科目，
         * 且选择过科目以后错因洞察需要存储，以应对后续可能有需要）
         */
        @RpcFieldTag(a = 2)
        public int prevStage;

        /**
         * 引导限制的用户类型（保留字段）
         */
        @RpcFieldTag(a = 3)
        public int userType;

    }

    /**
     * 获取科目列表
     */
    public static final class TutorialTabGuidanceResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Responses pair BaseResp with 255 in the same way. List fields such as answerMessage and
         * materials have no initializer, so code that reads them must allow null as well as an
         * empty list.
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 显示的校内同步教材列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> answerMessage;

        /**
         * 选择的校内同步教材列表（保留字段）
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TeachMaterial> materials;

        /**
         * 默认选择的学期
         */
        @RpcFieldTag(a = 3)
        public int defaultTerm;

    }

    /**
     * 引导的步骤
     */
    public enum TutorialTabGuidanceStage {
        /**
         * Each constant's SerializedName is the string Gson writes and reads for it, so in JSON a
         * stage appears as "0", "1" and so on up to "100" rather than as its constant name. The
         * constructor argument is a separate number, and it is the one getValue returns.
         */
        @SerializedName("0")
        GuidanceStage_NOT_USED(0),

        @SerializedName("1")
        GuidanceStage_ENTER(1),

        @SerializedName("2")
        GuidanceStage_GRADE_CHOOSE(2),

        @SerializedName("3")
        GuidanceStage_MATH_MATERIAL_CHOOSE(3),

        @SerializedName("4")
        GuidanceStage_ENGLISH_MATERIAL_CHOOSE(4),

        /**
         * END jumps to 100 while the earlier steps run from 0 to 4, so value and ordinal differ:
         * END has ordinal 5 but value 100. Convert with getValue and findByValue rather than
         * ordinal().
         */
        @SerializedName("100")
        GuidanceStage_END(100),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its constant name. findByValue(-1)
         * returns null instead of this constant, and getValue throws for it unless the patch proxy
         * answers first.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * This field is static and public, so one redirect is shared by every constant of this
         * enum, and getValue passes it to PatchProxy on each call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The wire number is set once by the constructor and is final, so a constant's number
         * cannot change after class initialization.
         */
        private final int value;

        TutorialTabGuidanceStage(int value) {
            this.value = value;
        }

        /**
         * @return The numeric wire value of this enum value.
         * @throws IllegalArgumentException if this is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            // Before its own logic, getValue calls PatchProxy with an empty argument array, this
            // constant and the shared redirect. When the returned result reports isSupported, the
            // method returns that result cast to Integer and skips the UNRECOGNIZED check below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4090);
            if(proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // Only the placeholder constant is rejected here. For example,
            // GuidanceStage_END.getValue() returns 100 while UNRECOGNIZED.getValue() throws
            // IllegalArgumentException, so a stage written back into a request must be one of the
            // mapped constants.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TutorialTabGuidanceStage findByValue(int value) {
            // Maps a wire number back through explicit cases, not by ordinal, so the gap between 4
            // and 100 does not matter: findByValue(4) gives the English material step and
            // findByValue(100) gives GuidanceStage_END.
            switch (value) {
                case 0: return GuidanceStage_NOT_USED;
                case 1: return GuidanceStage_ENTER;
                case 2: return GuidanceStage_GRADE_CHOOSE;
                case 3: return GuidanceStage_MATH_MATERIAL_CHOOSE;
                case 4: return GuidanceStage_ENGLISH_MATERIAL_CHOOSE;
                case 100: return GuidanceStage_END;
            }
            // Any number without a case, such as 5, 99 or -1, ends here with null rather than
            // UNRECOGNIZED, so callers must check for null before switching on the result or
            // calling getValue.
            return null;
        }
    }

    /**
     * 保留字段，暂不用
     */
    public static final class TutorialTabHeaderInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 是否是新用户 （保留字段）
         */
        @RpcFieldTag(a = 1)
        public boolean newUser;

    }

    /**
     * 保留字段，暂不用
     */
    public static final class TutorialTabHeaderInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 标题 （保留字段）
         */
        @RpcFieldTag(a = 1)
        public String title;

        /**
         * 文案 （保留字段）
         */
        @RpcFieldTag(a = 2)
        public String message;

    }

    /**
     * 保留字段，用来设置用户选择的教材学科等信息
     */
    public static final class SetUserMaterialReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 用户选择（保留）
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TeachMaterial> materials;

    }

    /**
     * 保留字段，返回设置用户选择的教材结果
     */
    public static final class SetUserMaterialResp implements Serializable {
        /**
         * Carries only BaseResp and no payload, so the outcome of saving materials can only be
         * read from that base response.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

    }

    /**
     * 保留接口
     */
    public static final class TeachMaterial implements Serializable {
        /**
         * Field declaration order differs from tag order: term is declared last but tagged 3,
         * materialEdition is 4 and materialEditionName is 5. A new field needs a number not yet
         * used in this class, not the next position. materialEdition is a long while subject,
         * grade and term are ints.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 学科类型
         */
        @RpcFieldTag(a = 1)
        public int subject;

        /**
         * 年级类型
         */
        @RpcFieldTag(a = 2)
        public int grade;

        /**
         * 教材版本类型
         */
        @RpcFieldTag(a = 4)
        public long materialEdition;

        /**
         * 教材版本名字
         */
        @RpcFieldTag(a = 5)
        public String materialEditionName;

        /**
         * 学期，0：默认，未处理，下发端分配为 1。1：小学上，2：小学下
         */
        @RpcFieldTag(a = 3)
        public int term;

    }

    /**
     * 学习场景
     * <p>
     * 语文学习需要精细到二级知识点
     * 英语的学习需要重新定义二级知识点作为模块做章节
     * 数学的学习是三级知识点做章节
     */
    public static final class GetLearningModulesReq implements Serializable {
        /**
         * Sends the whole TeachMaterial list in one request. GetLearningModulesResp answers with
         * one CommonModuleData per subject area rather than one entry per material.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 教材列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TeachMaterial> materials;

    }

    /**
     * 学习模块具备的功能
     */
    public enum LearningFunction {
        /**
         * Same pattern as the stage enum: JSON uses the quoted numbers "0" to "3", and getValue
         * returns the constructor number. The values are contiguous, so 3 is the highest defined
         * function.
         */
        @SerializedName("0")
        LearningFunction_NOT_USED(0),

        /**
         * 练习功能
         */
        @SerializedName("1")
        LearningFunction_PRACTICE(1),

        /**
         * 语文汉字朗读
         */
        @SerializedName("2")
        LearningFunction_WORD_READ(2),

        /**
         * 语文汉字书写
         */
        @SerializedName("3")
        LearningFunction_WORD_DICTATE(3),
        /**
         * -1 marks a value this code does not know. findByValue never produces it and returns null
         * for unmapped numbers instead.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * One redirect is shared by all LearningFunction constants and read by getValue on every
         * call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        LearningFunction(int value) {
            this.value = value;
        }

        /**
         * @return The numeric wire value of this enum value.
         * @throws IllegalArgumentException if this is {@link #UNRECOGNIZED}.
         */
        public final int getValue() {
            // Same proxy step as in TutorialTabGuidanceStage.getValue, with a different numeric
            // argument. A supported result replaces both the check and the stored value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4088);
            if(proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // LearningFunction_WORD_DICTATE.getValue() yields 3, while UNRECOGNIZED throws, so any
            // code that fills a functions list from constants must leave UNRECOGNIZED out.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static LearningFunction findByValue(int value) {
            // Decodes the integers found in the functions lists: a list [1, 3] yields PRACTICE and
            // then WORD_DICTATE.
            switch (value) {
                case 0: return LearningFunction_NOT_USED;
                case 1: return LearningFunction_PRACTICE;
                case 2: return LearningFunction_WORD_READ;
                case 3: return LearningFunction_WORD_DICTATE;
            }
            // A number such as 4 returns null here, so code that iterates a functions list has to
            // tolerate or drop null entries before calling methods on them.
            return null;
        }
    }
    

    /**
     * Holds one subject module's data. functions holds raw integers rather than LearningFunction
     * constants, so each entry needs findByValue. chapters holds the full ChapterKnowledgeNode
     * tree, while selectedChapter is a single node of the same type. materialChooseOpen is the
     * only field here with a SerializedName, so its JSON key is capitalized, while the other
     * fields keep their Java names under Gson's default naming.
     */
    public static final class CommonModuleData implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 选择的小节知识点（按照用户所选教材选择三四级知识点， 课文 + 字词）
         */
        @RpcFieldTag(a = 1)
        public ChapterKnowledgeNode selectedChapter;

        /**
         * 全量知识点
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ChapterKnowledgeNode> chapters;

        /**
         * 某一模块专用提示语
         * 英语：暂无英语练习，可前往课本页面切换教材
         * 语文一单词朗读：暂无字词朗读，可前往课本页面切换教不
         * 语文一单词听写：暂无字词听写，可直接切换单元进行阅读
         */
        @RpcFieldTag(a = 3)
        public String message;

        /**
         * 可切换的功能列表
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> functions;

        /**
         * 练习题数量
         */
        @RpcFieldTag(a = 5)
        public long itemCount;

        /**
         * 是否开放教材选择
         */
        @RpcFieldTag(a = 6)
        @SerializedName("MaterialChooseOpen")
        public boolean materialChooseOpen;

        /**
         * 中文练习是否有填写过答案
         */
        @RpcFieldTag(a = 7)
        public boolean hasHaveEhpChinesePracticeAnswer;

        /**
         * 知识点深度，-1：Unknown，1：选择章节级知识点，2：选择课文级知识点
         */
        @RpcFieldTag(a = 8)
        public int depth;

    }

    /**
     * Recursive: children is a list of the same type, so the knowledge points form a tree whose
     * depth the data decides. Code that walks it must recurse or use a stack, and must treat a
     * null children list as a leaf. itemCount is a long per node, and functions holds
     * LearningFunction numbers as raw integers.
     */
    public static final class ChapterKnowledgeNode implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 课文/字词知识点ID
         */
        @RpcFieldTag(a = 1)
        public long knowledgeId;

        /**
         * 课文/字词知识点名字
         */
        @RpcFieldTag(a = 2)
        public String knowledgeName;

        /**
         * 课文/字词知识点层级（默认即下发为三/四级知识点，最终数学为4级知识点，语文英语为3级知识点）
         */
        @RpcFieldTag(a = 3)
        public int level;

        /**
         * 课文/字词看到子知识点（本期语文需要，二级知识点下是三级知识点）
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<ChapterKnowledgeNode> children;

        /**
         * 练习题数量
         */
        @RpcFieldTag(a = 5)
        public long itemCount;

        /**
         * 节点类型，1：课文，2：一般章节，3：语文练习
         */
        @RpcFieldTag(a = 6)
        public int nodeType;

        /**
         * 字词的倾向模块
         * Unknown = 0;
         * OralTypeChineseWordDictionary = 1;
         * OralTypeChineseWordReadingPronounce = 2;
         * OralTypeChineseWordToDictation = 3;
         */
        @RpcFieldTag(a = 7)
        public int oralType;

        /**
         * 练习对应的textId,如果没有就不用理
         */
        @RpcFieldTag(a = 8)
        public long textId;

        /**
         * 具备的功能
         * 使用的是 LearningFunction
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> functions;

    }

    /**
     * 英语和语文章节前部的练习题知识点层级为四级，中间为三级
     */
    public static final class OralModuleData implements Serializable {
        /**
         * Unlike CommonModuleData, this type has no selectedChapter, so any selection must come
         * from chapters. When chapters is null or empty there is nothing to pick, and message is
         * the only content left.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 全量知识点，数组长度大于然后默认选择第一个
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChapterKnowledgeNode> chapters;

        /**
         * 某一模块专用提示语（语文听写为无数据时返回，文案：暂无字词听写，可前往课本页面切换教材）
         */
        @RpcFieldTag(a = 2)
        public String message;

    }

    /**
     * 数学特殊，特别需要在二级知识点处理，课文练习，表现为知识点和所有拓展练习题
     * 其他语文，英语统一
     * 三级知识点有两类，一类为具备拓展练习题，一类为某一课某一拓展组
     */
    public static final class GetLearningModulesResp implements Serializable {
        /**
         * Holds four independent CommonModuleData slots, tagged 1 to 4. Any of them may be absent
         * and then reads as null, so each subject area must be handled separately rather than
         * assuming all four arrive.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 数学口算
         */
        @RpcFieldTag(a = 1)
        public CommonModuleData mathOralData;

        /**
         * 数学练习
         */
        @RpcFieldTag(a = 2)
        public CommonModuleData mathPracticeData;

        /**
         * 语文练习
         */
        @RpcFieldTag(a = 3)
        public CommonModuleData yuwenPracticeData;

        /**
         * 英语练习
         */
        @RpcFieldTag(a = 4)
        public CommonModuleData englishPracticeData;

    }

    /**
     * 自定义学习场景，语文升级版
     */
    public static final class GetLearningModuleFunctionsReq implements Serializable {
        /**
         * subject, grade, term and materialEdition use the same types and the same tag numbers, 1
         * to 4, as TeachMaterial, so they can be copied across field by field. chapterId and
         * textId then narrow the request, and both are longs like the knowledgeId and textId of a
         * ChapterKnowledgeNode.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 学科
         */
        @RpcFieldTag(a = 1)
        public int subject;

        /**
         * 年级
         */
        @RpcFieldTag(a = 2)
        public int grade;

        /**
         * 学期
         */
        @RpcFieldTag(a = 3)
        public int term;

        /**
         * 教材版本id
         */
        @RpcFieldTag(a = 4)
        public long materialEdition;

        /**
         * 知识点id
         */
        @RpcFieldTag(a = 5)
        public long chapterId;

        /**
         * 拓展组id
         */
        @RpcFieldTag(a = 6)
        public long textId;

    }

    /**
     * 语文升级功能使用
     */
    public static final class GetLearningModuleFunctionsResp implements Serializable {
        /**
         * The answer is a list of LearningFunction numbers, each decoded with
         * LearningFunction.findByValue. A null or empty list means no function came back.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 具备的功能，使用的是 LearningFunction
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> functions;

    }

    /**
     * 请求学习教材
     */
    public static final class GetUserMaterialReq implements Serializable {
        /**
         * Needs nothing beyond BaseReq, and the materials come back in GetUserMaterialResp.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    public static final class GetUserMaterialResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Same List of TeachMaterial shape that SetUserMaterialReq and GetLearningModulesReq
         * carry, so the same objects fit any of these messages.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<TeachMaterial> materials;

    }

    /**
     * 排课体系使用
     */
    public static final class GetChapterListWithMaterialReq implements Serializable {
        /**
         * Unlike TeachMaterial and GetLearningModuleFunctionsReq, grade is tag 1 and subject is
         * tag 2 here, while the Java names still match. Copy values between these types by field
         * name, not by position or tag.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 年级（方便获取单科目的知识点）
         */
        @RpcFieldTag(a = 1)
        public int grade;

        /**
         * 六科中的一科（方便获取单科目的知识点）
         */
        @RpcFieldTag(a = 2)
        public int subject;

        /**
         * 学期，小学0：默认，未处理，下发端分配为 1。1：小学上，2：小学下
         */
        @RpcFieldTag(a = 3)
        public int term;

        /**
         * 教材版本
         */
        @RpcFieldTag(a = 4)
        public long materialEdition;

    }

    /**
     * 返回章节知识点列表（根据请求，动态判断）
     */
    public static final class GetChapterListWithMaterialResp implements Serializable {
        /**
         * Returns a top-level list of ChapterKnowledgeNode, each possibly with nested children, in
         * the same shape as CommonModuleData.chapters.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 全量知识点
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ChapterKnowledgeNode> chapters;

    }

    /**
     * 用户行为上报或查询
     */
    public static final class LampUserActionReq implements Serializable {
        /**
         * userAction is a plain int: fill it with UserAction.getValue and read it back with
         * UserAction.findByValue.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 使用的是 UserAction
         */
        @RpcFieldTag(a = 1)
        public int userAction;

        /**
         * Nested inside the request class, so outside code names it
         * PB_Ehp_Biz.LampUserActionReq.UserAction. Its real values run from 0 to 2.
         */
        public enum UserAction {
            @SerializedName("0")
            UserAction_Unknown(0),

            @SerializedName("1")
            UserAction_Report(1),

            @SerializedName("2")
            UserAction_Get(2),
            /**
             * A -1 placeholder that findByValue never returns.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * Shared by every UserAction constant and read on each getValue call.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private final int value;

            UserAction(int value) {
                this.value = value;
            }

            /**
             * @return The numeric wire value of this enum value.
             * @throws IllegalArgumentException if this is {@link #UNRECOGNIZED}.
             */
            public final int getValue() {
                // Same proxy-first step as in the other enums, with its own numeric argument. An
                // unsupported result falls through to the checks below.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4084);
                if(proxy.isSupported) {
                    return (Integer) proxy.result;
                }
                // UserAction_Get.getValue() gives 2 and UserAction_Report gives 1, while
                // UNRECOGNIZED throws.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static UserAction findByValue(int value) {
                // Reverse lookup by explicit cases, so 3 or any other number falls through to
                // null.
                switch (value) {
                    case 0: return UserAction_Unknown;
                    case 1: return UserAction_Report;
                    case 2: return UserAction_Get;
                }
                return null;
            }
        }

    }

    /**
     * hasWatched reads as false when the response leaves it out.
     */
    public static final class LampUserActionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 是否已观看
         */
        @RpcFieldTag(a = 1)
        public boolean hasWatched;

    }

    public static final class PayLayerAbReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    /**
     * enableNewLayer is the only payload field and reads as false when absent.
     */
    public static final class PayLayerAbResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 是否启用新的支付浮层
         */
        @RpcFieldTag(a = 1)
        public boolean enableNewLayer;

    }

    /**
     * 获取懒加载出现的今日必学
     */
    public static final class GetNotificationCardReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    public static final class GetNotificationCardResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * The notification cards are tag 1 here, with showNotification at tag 2.
         * ScanMyCourseCardResp carries the same two fields at tags 2 and 3, so code shared between
         * the two must go by field name.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.NotificationCard> notifications;

        @RpcFieldTag(a = 2)
        public boolean showNotification;

    }

    /**
     * 扫描我的课程卡片
     */
    public static final class ScanMyCourseCardReq implements Serializable {
        /**
         * The only field is tagged 3, which leaves 1 and 2 unused in this class. An unset type is
         * sent as 0.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 推荐状态, 2:all 1、非正式课状态 0、正式课上课
         */
        @RpcFieldTag(a = 3)
        public int type;

    }

    public static final class ScanMyCourseCardResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.MyCourseCard> cards;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.NotificationCard> notifications;

        @RpcFieldTag(a = 3)
        public boolean showNotification;

    }

    /**
     * 推荐大学生辅导
     */
    public static final class GetExcellentCourseReq implements Serializable {
        /**
         * A single int grade filter, which is sent as 0 when left unset.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 推荐的年级
         */
        @RpcFieldTag(a = 1)
        public int grade;

    }

    public static final class GetExcellentCourseResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * courses is tag 2 even though it is declared first, and moduleText is tag 1. The list
         * holds Model_EHP_Biz.CourseSpu, the same type that GetCourseSpuDetailResp returns singly
         * and ScanTutorialCourseResp returns as a list.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.CourseSpu> courses;

        /**
         * 模块标题
         */
        @RpcFieldTag(a = 1)
        public String moduleText;

    }

    /**
     * 下发中小学教材
     */
    public static final class GetLearningMaterialReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    /**
     * The request carries only BaseReq, and this response gives back two Strings, a text and a
     * link, rather than material objects.
     */
    public static final class GetLearningMaterialResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 给出的信息，50字
         */
        @RpcFieldTag(a = 1)
        public String text;

        /**
         * 跳去教材的链接
         */
        @RpcFieldTag(a = 2)
        public String linkUrl;

    }

    public static final class GetCurrentTimeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    public static final class GetCurrentTimeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 当前时间戳
         */
        @RpcFieldTag(a = 1)
        public long currentTime;

    }

    public static final class GetItemVideoInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * ItemId
         */
        @RpcFieldTag(a = 1)
        public long itemId;

    }

    public static final class GetItemVideoInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * spuCode
         */
        @RpcFieldTag(a = 1)
        public String spuCode;

        /**
         * picture uses Model_Common.Image, as GetEvCourseLandPictureResp does. spuCode is a String
         * like GetCourseSpuDetailReq.spuCode.
         */
        @RpcFieldTag(a = 2)
        public Model_Common.Image picture;

    }

    /**
     * 获取首页引流图片
     */
    public static final class GetEvCourseLandPictureReq implements Serializable {
        /**
         * subject is a String here, while most other messages carry subject as an int. grade stays
         * an int.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 学科
         */
        @RpcFieldTag(a = 1)
        public String subject;

        /**
         * 年级
         */
        @RpcFieldTag(a = 2)
        public int grade;

    }

    public static final class GetEvCourseLandPictureResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public Model_Common.Image picture;

    }

    /**
     * 获取购买到两个课程的用户，轮询触达
     */
    public static final class NotifyUserWithEvCourseReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Neither this response nor its request carries a payload; the call uses only BaseReq and
     * BaseResp.
     */
    public static final class NotifyUserWithEvCourseResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

    }

    /**
     * 获取词条和拍搜对应的
     */
    public static final class GetBizSourceWithKnowledgePointReq implements Serializable {
        /**
         * Three longs and one int. Any of them left unset is sent as 0.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 知识点
         */
        @RpcFieldTag(a = 1)
        public long knowledgeId;

        /**
         * 使用的平台
         */
        @RpcFieldTag(a = 2)
        public int sourceType;

        /**
         * 将资源来源也提供args
         */
        @RpcFieldTag(a = 3)
        public long itemId;

        /**
         * 业务知识点，教材对应的二级知识点，词条对应的weedId
         */
        @RpcFieldTag(a = 4)
        public long bizKnowledgeId;

    }

    /**
     * Tags do not follow declaration order: arSources is 3 and videoSources is 2, declared in
     * reverse. Each list reads as null when it is not returned.
     */
    public static final class GetBizSourceWithKnowledgePointResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 具备的词条支持
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.ExamPointSource> examPointSources;

        /**
         * 具备的搜题题源  （不同的题源请求注意使用字段）
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.ARSource> arSources;

        /**
         * 具备的视频题源
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.VideoSource> videoSources;

    }

    /**
     * 端尽管请求能力，进而分配有效的策略名字，实现端上高效易读组织
     */
    public static final class GetDeviceStrategyReq implements Serializable {
        /**
         * scene and devicePlatform default to 0 when unset, and deviceModel stays null.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * 型号：A10TZ,airdoMQ etc,
         */
        @RpcFieldTag(a = 1)
        public String deviceModel;

        /**
         * 使用场景
         * 词条搜索为1 ，基础老师问为 2 ，获取单个具体知识点的学习资源（答题）3.
         * 获取的是idConfig字段
         * 如果是4的话获得的是promptConfig
         */
        @RpcFieldTag(a = 2)
        public int scene;

        /**
         * 设备平台 0：Unknown, 1：安卓，2：IOS
         */
        @RpcFieldTag(a = 3)
        public int devicePlatform;

    }

    /**
     * A repeated list of raw Integer values with no enum in this class to decode them.
     */
    public static final class GetDeviceStrategyResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 透传给服务器的参数列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> recommendAlgorithms;

    }

    /**
     * 利是封开启抽奖
     */
    public static final class BizDrawRewardReq implements Serializable {
        /**
         * This request mixes long ids with String subject, courseTime and grade. grade is a String
         * here, unlike the int grade in most other messages, so callers must convert it.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

        /**
         * VSkuId
         */
        @RpcFieldTag(a = 1)
        public long skuId;

        /**
         * 渠道号
         */
        @RpcFieldTag(a = 2)
        public long channel;

        /**
         * 学科
         */
        @RpcFieldTag(a = 3)
        public String subject;

        @RpcFieldTag(a = 4)
        public String courseTime;

        @RpcFieldTag(a = 5)
        public String grade;

    }

    /**
     * success defaults to false and rewardRecordId to 0 when the response leaves them out.
     */
    public static final class BizDrawRewardResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 换取是否成功
         */
        @RpcFieldTag(a = 1)
        public boolean success;

        /**
         * 换课记录单号，失败后需要帮助用户回流
         */
        @RpcFieldTag(a = 2)
        public long rewardRecordId;

    }

    /**
     * 批量获取视频信息
     */
    public static final class MGetVideoInfosReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

        /**
         * The video ids are Strings. MGetVideoInfosResp keys its map by request id, so each
         * returned entry can be matched back to one of these ids.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoIds;

    }

    public static final class MGetVideoInfosResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * key 是 请求id
         */
        @RpcFieldTag(a = 1)
        public Map<String,Model_Common.Video> videoInfos;

    }

    /**
     * 进行预约
     * 请求接口
     */
    public static final class SubScribeCourseReq implements Serializable {
        /**
         * Identifies a course by the numeric skuId together with the String skuCode and skuName.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

        /**
         * VskuId
         */
        @RpcFieldTag(a = 1)
        public long skuId;

        /**
         * SkuCode
         */
        @RpcFieldTag(a = 2)
        public String skuCode;

        /**
         * VskuName
         */
        @RpcFieldTag(a = 3)
        public String skuName;

    }

    /**
     * 预约接口响应结果
     */
    public static final class SubScribeCourseResp implements Serializable {
        /**
         * subScribeId is a long and reads as 0 when absent.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 预约单号
         */
        @RpcFieldTag(a = 1)
        public long subScribeId;

    }

    /**
     * 课程详情
     * 参数为spuCode
     */
    public static final class GetCourseSpuDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

        /**
         * 课程sPU code
         */
        @RpcFieldTag(a = 1)
        public String spuCode;

    }

    public static final class GetCourseSpuDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 课程信息
         */
        @RpcFieldTag(a = 1)
        public Model_EHP_Biz.CourseSpu courses;

    }

    /**
     * 拉分类树
     */
    public static final class GetCourseCategoryReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

    }

    public static final class GetCourseCategoryResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 课程分类
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.CourseCategory> categories;

    }

    /**
     * 按课程类目进行扫描
     */
    public static final class ScanTutorialCourseReq implements Serializable {
        /**
         * A paged scan: pageNo and pageSize pick a window, while categoryId and grade are lists,
         * so several categories or grades can be sent in one request.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 225)
        public PB_Base.BaseReq baseReq;

        /**
         * 第几页
         */
        @RpcFieldTag(a = 1)
        public int pageNo;

        /**
         * 每一页多少个
         */
        @RpcFieldTag(a = 2)
        public int pageSize;

        /**
         * 分类列表
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> categoryId;

        /**
         * 需要过滤的年级
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grade;

    }

    /**
     * 返回扫描课程结果
     */
    public static final class ScanTutorialCourseResp implements Serializable {
        /**
         * totalCount counts every match, not just this page, so the page count is totalCount
         * divided by pageSize, rounded up. For example, 45 courses at pageSize 20 need 3 pages,
         * and the last one holds 5.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * 课程列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_EHP_Biz.CourseSpu> courses;

        /**
         * courses的总数
         */
        @RpcFieldTag(a = 2)
        public long totalCount;

    }

}
