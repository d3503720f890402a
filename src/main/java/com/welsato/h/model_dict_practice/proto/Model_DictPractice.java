/*
 * Models a user's dictionary practice on a text: UserDictPracticeRecord ties a user and text id to
 * a list of word ids, an int status and two progress maps, while UserDictPracticeWordItem pairs a
 * word id with a question from Model_Item. Progress nests in two ways: DimensionStudyProgress maps
 * an int key to right and wrong counts, time cost and status, and WordStudyProgress maps each long
 * word key to a WordProgressDetail whose own map goes from int to int. DictPracticeDimension and
 * UserDictPracticeStatus name numbers and convert between ints and constants.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_item.proto.Model_Item;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_DictPractice {

    public static final class DimensionStudyProgress implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Keys are plain Integers with no enum type, so converting one through
         * DictPracticeDimension.findByValue gives null for any number outside 0 to 4, such as 5.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, UserDictPracticeDimensionInfo> detail;
    }

    public enum DictPracticeDimension {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        Pinyin(1),
        @SerializedName("2")
        Form(2),
        @SerializedName("3")
        Meaning(3),
        @SerializedName("4")
        Usage(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A supported result from the patch proxy is returned in place of the stored number;
            // only otherwise does the UNRECOGNIZED check run, which throws rather than returning
            // -1.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5093);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 to 3 in turn and returns Usage only for 4; every other int, -1 included, yields
         * null, never UNRECOGNIZED.
         */
        public static DictPracticeDimension findByValue(int value) {
            if (value == 0) {
                return Unknown;
            }
            if (value == 1) {
                return Pinyin;
            }
            if (value == 2) {
                return Form;
            }
            if (value == 3) {
                return Meaning;
            }
            if (value != 4) {
                return null;
            }
            return Usage;
        }

        private DictPracticeDimension(int value) {
            this.value = value;
        }
    }

    public static final class UserDictPracticeDimensionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int rightCount;
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 4)
        public int timeCost;
        @RpcFieldTag(a = 3)
        public int wrongCount;
    }

    public static final class UserDictPracticeRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 9)
        public long createTime;
        /**
         * The two progress fields hold different views: dimensionProgress is keyed by an int
         * dimension key, wordProgress by a long word key.
         */
        @RpcFieldTag(a = 6)
        public DimensionStudyProgress dimensionProgress;
        @RpcFieldTag(a = 8)
        public String extra;
        @RpcFieldTag(a = 11)
        public int highestScore;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 10)
        public long modifyTime;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 3)
        public long textId;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> wordIds;
        @RpcFieldTag(a = 7)
        public WordStudyProgress wordProgress;
    }

    public static final class UserDictPracticeWordItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 7)
        public long itemId;
        @RpcFieldTag(a = 6)
        public boolean needQuestionAnswer;
        @RpcFieldTag(a = 4)
        public Model_Item.StructQuestion question;
        @RpcFieldTag(a = 1)
        public long wordId;
    }

    public enum UserDictPracticeStatus {
        /**
         * Gson maps the strings "0" and "1" to these two constants; UNRECOGNIZED, with no
         * SerializedName, is read and written under its own name.
         */
        @SerializedName("0")
        UserDictPracticeStatus_NotFinished(0),
        @SerializedName("1")
        UserDictPracticeStatus_Finished(1),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5095);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Only two numbers match: 0 gives NotFinished, 1 gives Finished, and anything else, such
         * as 2, gives null.
         */
        public static UserDictPracticeStatus findByValue(int value) {
            if (value == 0) {
                return UserDictPracticeStatus_NotFinished;
            }
            if (value != 1) {
                return null;
            }
            return UserDictPracticeStatus_Finished;
        }

        private UserDictPracticeStatus(int value) {
            this.value = value;
        }
    }

    public static final class WordProgressDetail implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Both key and value are plain Integers, so this map records one int per int key with no
         * enum typing.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, Integer> wordDimensionStatus;
    }

    public static final class WordStudyProgress implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Keyed by boxed Long, while UserDictPracticeRecord.wordIds is a separate list; no code
         * here keeps the map's keys and that list in step.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, WordProgressDetail> detail;
    }
}
