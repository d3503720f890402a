/*
 * Plain data model types for learning recommendation cards, plus int-coded enums. RecommendCard is
 * the root of the object graph: it holds a list of CardLearningContent entries, which carry
 * TutoringVideoInfo lists, and an Extra that wraps two optional sub-objects. PracticeExtra in turn
 * points into a tree of TutoringChapterKnowledgeNode objects. The classes have only public mutable
 * fields and no logic. Each enum maps its constants to ints both ways, through getValue and a
 * static findByValue. The only shared state is each enum's static changeQuickRedirect, which its
 * getValue hands to PatchProxy.
 */
package com.welsato.h.model_ehp_learning.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every model and
 * enum is nested inside it.
 */
public final class Model_Ehp_Learning {
    /**
     * One entry of RecommendCard.functions, pairing an int function code with video metadata and a
     * list of URL strings.
     */
    public static final class CardLearningContent implements Serializable {
        /**
         * Java serialization checks this fixed id when reading objects back, so streams stay
         * readable only while the value is kept at 0. Every class below follows the same pattern.
         */
        private static final long serialVersionUID = 0;
        /**
         * videoInfo and videoUrls are independent lists, and nothing here keeps their sizes or
         * indexes in step. Both stay null until a deserializer or caller assigns them.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TutoringVideoInfo> videoInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoUrls;
        /**
         * This is a plain int that defaults to 0 on a new object, so it can hold any number,
         * including ones no enum in this file covers.
         */
        @RpcFieldTag(a = 1)
        public int function;
    }

    /**
     * Practice settings for a card, reached through Extra.practiceExtra. It holds a chapter tree,
     * one chosen node and several flags and counts.
     */
    public static final class PracticeExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public int depth;
        @RpcFieldTag(a = 5)
        public boolean hasHaveEhpChinesePracticeAnswer;
        /**
         * Root nodes of chapter trees, where each node can carry further nodes in its own children
         * list.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<TutoringChapterKnowledgeNode> chapters;
        /**
         * This count is kept separately from TutoringChapterKnowledgeNode.itemCount, and no code
         * here derives one from the other.
         */
        @RpcFieldTag(a = 3)
        public long itemCount;
        /**
         * This is a separate reference, and nothing checks that it is one of the nodes in
         * chapters. It may be null.
         */
        @RpcFieldTag(a = 1)
        public TutoringChapterKnowledgeNode selectedChapter;
        /**
         * Under Gson, this field is read and written under the capitalised key
         * "MaterialChooseOpen". The other fields use their Java names unless a naming policy set
         * elsewhere changes that.
         */
        @SerializedName("MaterialChooseOpen")
        @RpcFieldTag(a = 4)
        public boolean materialChooseOpen;
        @RpcFieldTag(a = 7)
        public String practiceMessage;
    }

    /**
     * Top-level card: int type codes, several display strings, the list of learning contents and
     * an optional Extra.
     */
    public static final class RecommendCard implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Extra can carry both of its sub-objects, one of them or neither, and nothing here
         * enforces a choice.
         */
        @RpcFieldTag(a = 9)
        public Extra extra;
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<CardLearningContent> functions;
        /**
         * Like primaryType, this is a raw int that defaults to 0 when unset, with no check against
         * any enum range.
         */
        @RpcFieldTag(a = 2)
        public int secondaryType;
        /**
         * The four display strings below are independent and may each be null.
         */
        @RpcFieldTag(a = 4)
        public String cardMarkInfo;
        @RpcFieldTag(a = 3)
        public String cardTag;
        @RpcFieldTag(a = 1)
        public int primaryType;
        @RpcFieldTag(a = 5)
        public String cardKnowledgeTitle;
        @RpcFieldTag(a = 6)
        public String cardKnowledgeMessage;
        @RpcFieldTag(a = 7)
        public String cardModuleTitle;
    }

    /**
     * Second kind of card extra: it identifies one knowledge point by a long id and a name, and
     * adds tip text and an int capability code.
     */
    public static final class WeaknessExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public String cardTips;
        /**
         * This is an int rather than a CapabilityType constant, so conversion, if wanted, goes
         * through CapabilityType.findByValue and must handle its null result.
         */
        @RpcFieldTag(a = 4)
        public int capabilityType;
        @RpcFieldTag(a = 1)
        public long cardKnowledgeId;
        @RpcFieldTag(a = 2)
        public String cardKnowledgeName;
    }

    /**
     * Name and description keyed by an int capability code. No other class in this file refers to
     * it.
     */
    public static final class CapabilityContent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int capabilityType;
        @RpcFieldTag(a = 3)
        public String capabilityDesc;
        @RpcFieldTag(a = 2)
        public String capabilityName;
    }

    /**
     * Teaching-material selection, with grade, subject and term as ints and an edition id with its
     * display name. No other class in this file refers to it.
     */
    public static final class CardTeachMaterial implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int grade;
        @RpcFieldTag(a = 4)
        public long materialEdition;
        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 5)
        public String materialEditionName;
        @RpcFieldTag(a = 3)
        public int term;
    }

    public enum CardLearningFunction {
        @SerializedName("0")
        CardLearningFunction_Not_Used(0),
        @SerializedName("1")
        CardLearningFunction_Oral_Practice(1),
        @SerializedName("2")
        CardLearningFunction_Weakness_Practice(2),
        @SerializedName("3")
        CardLearningFunction_Practice(3),
        @SerializedName("4")
        CardLearningFunction_Word_Read(4),
        @SerializedName("5")
        CardLearningFunction_Word_Dictate(5),
        @SerializedName("6")
        CardLearningFunction_Word_Note(6),
        @SerializedName("7")
        CardLearningFunction_Video(7),
        @SerializedName("8")
        CardLearningFunction_Chinese_text(8),
        @SerializedName("9")
        CardLearningFunction_Oral_Weakness_Video(9),
        @SerializedName("10")
        CardLearningFunction_Chinese_Capability(10),
        /**
         * UNRECOGNIZED carries -1, but findByValue never returns it and getValue throws for it, so
         * -1 never round-trips.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * This field is public, static and mutable, and it is not assigned anywhere in this file.
         * Whatever it holds is passed to PatchProxy.proxy on every getValue call of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The method first calls PatchProxy.proxy. If the returned result reports isSupported, its
         * result object is returned instead of the constant's own code. Otherwise it returns the
         * stored value, so CardLearningFunction_Video gives 7, while UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5131);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            // The result object is cast to Integer and unboxed, so a null result here throws
            // NullPointerException.
            return (Integer) result.result;
        }

        /**
         * This is the inverse of getValue for codes 0 to 10. For example, findByValue(8) returns
         * CardLearningFunction_Chinese_text, while 11, -1 or any other number returns null rather
         * than UNRECOGNIZED, so callers must check for null.
         */
        public static CardLearningFunction findByValue(int value) {
            switch (value) {
                case 0:
                    return CardLearningFunction_Not_Used;
                case 1:
                    return CardLearningFunction_Oral_Practice;
                case 2:
                    return CardLearningFunction_Weakness_Practice;
                case 3:
                    return CardLearningFunction_Practice;
                case 4:
                    return CardLearningFunction_Word_Read;
                case 5:
                    return CardLearningFunction_Word_Dictate;
                case 6:
                    return CardLearningFunction_Word_Note;
                case 7:
                    return CardLearningFunction_Video;
                case 8:
                    return CardLearningFunction_Chinese_text;
                case 9:
                    return CardLearningFunction_Oral_Weakness_Video;
                case 10:
                    return CardLearningFunction_Chinese_Capability;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private. This one just stores the code that getValue
         * later returns.
         */
        private CardLearningFunction(int value) {
            this.value = value;
        }
    }

    /**
     * Same two-way int mapping as CardLearningFunction, over codes 0 to 6 plus the -1 sentinel.
     */
    public enum CapabilityType {
        @SerializedName("0")
        CapabilityType_Unknown(0),
        @SerializedName("1")
        CapabilityType_FontRecognize(1),
        @SerializedName("2")
        CapabilityType_FontComprehension(2),
        @SerializedName("3")
        CapabilityType_WordsComprehension(3),
        @SerializedName("4")
        CapabilityType_WordsUsage(4),
        @SerializedName("5")
        CapabilityType_ChineseRadical(5),
        @SerializedName("6")
        CapabilityType_TapRead(6),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Works exactly like CardLearningFunction.getValue, but with this enum's own
         * changeQuickRedirect and a different fixed argument to the proxy.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5128);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * For example, findByValue(6) returns CapabilityType_TapRead, and findByValue(7) returns
         * null.
         */
        public static CapabilityType findByValue(int value) {
            switch (value) {
                case 0:
                    return CapabilityType_Unknown;
                case 1:
                    return CapabilityType_FontRecognize;
                case 2:
                    return CapabilityType_FontComprehension;
                case 3:
                    return CapabilityType_WordsComprehension;
                case 4:
                    return CapabilityType_WordsUsage;
                case 5:
                    return CapabilityType_ChineseRadical;
                case 6:
                    return CapabilityType_TapRead;
                default:
                    return null;
            }
        }

        private CapabilityType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 3 plus the -1 sentinel, with the same getValue and findByValue contract as the
     * enums above.
     */
    public enum CardPrimaryType {
        @SerializedName("0")
        CardPrimaryType_Not_Used(0),
        @SerializedName("1")
        CardPrimaryType_My_Weakness(1),
        @SerializedName("2")
        CardPrimaryType_My_Practice(2),
        @SerializedName("3")
        CardPrimaryType_All_Learning(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5134);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * An if chain replaces the switch here. With 2, the value fails the first test, passes
         * value != 1 and returns CardPrimaryType_My_Practice. With 3, it reaches the final return
         * inside that branch. With 1, it skips the whole branch and returns the last constant.
         * With 4, it returns null.
         */
        public static CardPrimaryType findByValue(int value) {
            if (value == 0) {
                return CardPrimaryType_Not_Used;
            }
            if (value != 1) {
                if (value == 2) {
                    return CardPrimaryType_My_Practice;
                }
                if (value != 3) {
                    return null;
                }
                return CardPrimaryType_All_Learning;
            }
            return CardPrimaryType_My_Weakness;
        }

        private CardPrimaryType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 12 plus the -1 sentinel, with the same two-way mapping as the enums above.
     */
    public enum CardSecondaryType {
        @SerializedName("0")
        CardSecondaryType_Not_Used(0),
        @SerializedName("1")
        CardSecondaryType_Math_Oral_Learning(1),
        @SerializedName("2")
        CardSecondaryType_Math_Learning(2),
        @SerializedName("3")
        CardSecondaryType_Chinese_Learning(3),
        @SerializedName("4")
        CardSecondaryType_Chinese_Word_Learning(4),
        @SerializedName("5")
        CardSecondaryType_English_Learning(5),
        @SerializedName("6")
        CardSecondaryType_English_Word_Learning(6),
        @SerializedName("7")
        CardSecondaryType_Math_Oral_Practice(7),
        @SerializedName("8")
        CardSecondaryType_Math_Practice(8),
        @SerializedName("9")
        CardSecondaryType_Chinese_Practice(9),
        @SerializedName("10")
        CardSecondaryType_English_Practice(10),
        @SerializedName("11")
        CardSecondaryType_Learning_together(11),
        @SerializedName("12")
        CardSecondaryType_Not_Learning_together(12),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5137);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * For example, findByValue(12) returns CardSecondaryType_Not_Learning_together, and
         * findByValue(13) returns null.
         */
        public static CardSecondaryType findByValue(int value) {
            switch (value) {
                case 0:
                    return CardSecondaryType_Not_Used;
                case 1:
                    return CardSecondaryType_Math_Oral_Learning;
                case 2:
                    return CardSecondaryType_Math_Learning;
                case 3:
                    return CardSecondaryType_Chinese_Learning;
                case 4:
                    return CardSecondaryType_Chinese_Word_Learning;
                case 5:
                    return CardSecondaryType_English_Learning;
                case 6:
                    return CardSecondaryType_English_Word_Learning;
                case 7:
                    return CardSecondaryType_Math_Oral_Practice;
                case 8:
                    return CardSecondaryType_Math_Practice;
                case 9:
                    return CardSecondaryType_Chinese_Practice;
                case 10:
                    return CardSecondaryType_English_Practice;
                case 11:
                    return CardSecondaryType_Learning_together;
                case 12:
                    return CardSecondaryType_Not_Learning_together;
                default:
                    return null;
            }
        }

        private CardSecondaryType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 3. The constant names start with KnowledgeNodeType_, without the enum's Tutoring
     * prefix.
     */
    public enum TutoringKnowledgeNodeType {
        @SerializedName("0")
        KnowledgeNodeType_Unknown(0),
        @SerializedName("1")
        KnowledgeNodeType_Practice(1),
        @SerializedName("2")
        KnowledgeNodeType_Oral(2),
        @SerializedName("3")
        KnowledgeNodeType_TextAnalysis(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5144);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * The checks run in order. With 3, the value passes the first three tests, fails value !=
         * 3 and returns KnowledgeNodeType_TextAnalysis. With 4, it returns null at that test.
         */
        public static TutoringKnowledgeNodeType findByValue(int value) {
            if (value == 0) {
                return KnowledgeNodeType_Unknown;
            }
            if (value == 1) {
                return KnowledgeNodeType_Practice;
            }
            if (value == 2) {
                return KnowledgeNodeType_Oral;
            }
            if (value != 3) {
                return null;
            }
            return KnowledgeNodeType_TextAnalysis;
        }

        private TutoringKnowledgeNodeType(int value) {
            this.value = value;
        }
    }

    /**
     * Wraps the two optional extra objects of a RecommendCard. Either field may be null.
     */
    public static final class Extra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public PracticeExtra practiceExtra;
        @RpcFieldTag(a = 2)
        public WeaknessExtra weaknessExtra;
    }

    /**
     * A recursive node: children holds nodes of the same type, so a tree can have any depth. Java
     * serialization and Gson both walk it node by node.
     */
    public static final class TutoringChapterKnowledgeNode implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * oralType and nodeType are raw ints, not enum constants, so they can hold numbers that
         * findByValue would map to null.
         */
        @RpcFieldTag(a = 7)
        public int oralType;
        @RpcFieldTag(a = 2)
        public String knowledgeName;
        @RpcFieldTag(a = 5)
        public long itemCount;
        @RpcFieldTag(a = 3)
        public int level;
        @RpcFieldTag(a = 6)
        public int nodeType;
        @RpcFieldTag(a = 1)
        public long knowledgeId;
        /**
         * Boxed integers, so an element may be null and must be checked before unboxing.
         */
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> functions;
        @RpcFieldTag(a = 8)
        public long textId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<TutoringChapterKnowledgeNode> children;
    }

    /**
     * Metadata for one tutoring video. The code gives no unit for videoDuration.
     */
    public static final class TutoringVideoInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public int videoDuration;
        @RpcFieldTag(a = 1)
        public String vid;
        @RpcFieldTag(a = 3)
        public String title;
        @RpcFieldTag(a = 4)
        public String videoModel;
        @RpcFieldTag(a = 2)
        public String coverImage;
    }

    /**
     * Codes 0 to 2. The constant for 2 is named KnowledgeNodeType_Unit, the same prefix used by
     * TutoringKnowledgeNodeType's constants, although it belongs to this enum.
     */
    public enum TutoringKnowledgeNodeOralType {
        @SerializedName("0")
        KnowledgeNodeOralType_Unknown(0),
        @SerializedName("1")
        KnowledgeNodeOralType_Common(1),
        @SerializedName("2")
        KnowledgeNodeType_Unit(2),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5141);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * With 2, the value fails both equality tests and the inequality test, and returns
         * KnowledgeNodeType_Unit. With 3, it returns null.
         */
        public static TutoringKnowledgeNodeOralType findByValue(int value) {
            if (value == 0) {
                return KnowledgeNodeOralType_Unknown;
            }
            if (value == 1) {
                return KnowledgeNodeOralType_Common;
            }
            if (value != 2) {
                return null;
            }
            return KnowledgeNodeType_Unit;
        }

        private TutoringKnowledgeNodeOralType(int value) {
            this.value = value;
        }
    }

    /**
     * Here code 1, not 0, is the Not_Used constant, and 0 is Unknown, unlike the card enums above.
     */
    public enum UserPracticeStatus {
        @SerializedName("0")
        UserPracticeStatus_Unknown(0),
        @SerializedName("1")
        UserPracticeStatus_Not_Used(1),
        @SerializedName("2")
        UserPracticeStatus_Before_Practice(2),
        @SerializedName("3")
        UserPracticeStatus_After_Practice(3),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5146);
            if (!result.isSupported) {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return (Integer) result.result;
        }

        /**
         * For example, findByValue(3) returns UserPracticeStatus_After_Practice, and -1 returns
         * null, never UNRECOGNIZED.
         */
        public static UserPracticeStatus findByValue(int value) {
            if (value == 0) {
                return UserPracticeStatus_Unknown;
            }
            if (value == 1) {
                return UserPracticeStatus_Not_Used;
            }
            if (value == 2) {
                return UserPracticeStatus_Before_Practice;
            }
            if (value != 3) {
                return null;
            }
            return UserPracticeStatus_After_Practice;
        }

        /**
         * Stores the code returned by getValue for every constant except UNRECOGNIZED.
         */
        private UserPracticeStatus(int value) {
            this.value = value;
        }
    }
}
