/*
 * Declares plain data holders for an item record and its parts, each a Serializable class of
 * public fields with no behavior of its own. Item is the root: it embeds an ItemAISolve, an
 * ItemBundler, an OcrResult, feedback content and three kinds of ItemVideo, plus lists of
 * ItemField and ItemPoint. OcrResult in turn holds Chart lists and Model_Common images, while
 * StructQuestion nests Options, Answers and further StructQuestions. Every field carries an
 * RpcFieldTag number, unique within its class and independent of declaration order, and list
 * fields are also marked REPEATED. Nothing validates the fields, so unset numbers read 0 and unset
 * objects, strings and lists read null.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.welsato.h.model_feedback.proto.Model_Feedback;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace for the static nested classes and has no fields or methods of its own.
 */
public final class Model_Item {
    public static final class Chart implements Serializable {
        /**
         * Kept constant so Java serialization does not derive an ID from the class shape; changing
         * it makes previously serialized instances fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 0;

        /**
         * Tags run x=1, y=2, w=3, h=4, so this declaration order, with h first, differs from tag
         * order; code that matches fields must go by tag, not position.
         */
        @RpcFieldTag(a = 4)
        public int h;

        @RpcFieldTag(a = 3)
        public int w;

        @RpcFieldTag(a = 1)
        public int x;

        @RpcFieldTag(a = 2)
        public int y;
    }

    public static final class OcrResult implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * A list of Chart entries marked REPEATED, alongside a plain image (tag 1) and a marked
         * image (tag 4) of the same Image type.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Chart> charts;

        @RpcFieldTag(a = 4)
        public Model_Common.Image markedImage;

        @RpcFieldTag(a = 1)
        public Model_Common.Image image;

        @RpcFieldTag(a = 3)
        public String text;
    }

    public static final class ItemField implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 4)
        public String content;

        /**
         * A Map gets a plain tag without REPEATED; in this file only List fields carry REPEATED.
         */
        @RpcFieldTag(a = 5)
        public Map<String, String> extra;

        @RpcFieldTag(a = 2)
        public String fieldTitle;

        @RpcFieldTag(a = 1)
        public int fieldType;

        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    public static final class ItemPoint implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * class is a Java keyword, so the field is named class_ and SerializedName makes Gson read
         * and write it under the JSON key "class".
         */
        @RpcFieldTag(a = 5)
        @SerializedName("class")
        public int class_;

        @RpcFieldTag(a = 2)
        public int minor;

        @RpcFieldTag(a = 3)
        public String name;

        @RpcFieldTag(a = 1)
        public long pointId;

        @RpcFieldTag(a = 4)
        public long treeId;
    }

    public static final class ItemVideo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 4)
        public boolean canPlay;

        @RpcFieldTag(a = 5)
        public String coverCutImage;

        @RpcFieldTag(a = 2)
        public String coverImage;

        @RpcFieldTag(a = 11)
        public int height;

        @RpcFieldTag(a = 6)
        public boolean isSimilarVideo;

        @RpcFieldTag(a = 8)
        public int lastWatchAt;

        @RpcFieldTag(a = 7)
        public int similarRate;

        @RpcFieldTag(a = 9)
        public String vTitle;

        @RpcFieldTag(a = 1)
        public String vid;

        @RpcFieldTag(a = 3)
        public String videoModel;

        @RpcFieldTag(a = 10)
        public int width;
    }

    public static final class ItemAISolve implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 4)
        public int aiSolveType;

        @RpcFieldTag(a = 3)
        public String content;

        @RpcFieldTag(a = 1)
        public String fullUrl;

        @RpcFieldTag(a = 2)
        public String payload;

        @RpcFieldTag(a = 5)
        public long secondItemType;
    }

    /**
     * Holds the question text plus answers, options and child questions; every list may be null
     * when not set.
     */
    public static final class StructQuestion implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Answer> answers;

        @RpcFieldTag(a = 1)
        public String content;

        @RpcFieldTag(a = 3)
        public String hint;

        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Option> options;

        /**
         * Holds more StructQuestion objects, so a question can nest sub-questions to any depth;
         * code walking the tree must recurse and handle a null or empty list at each level.
         */
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<StructQuestion> questions;

        @RpcFieldTag(a = 4)
        public String remark;

        /**
         * A single key and value string pair; an Option keeps a list of these under its optionId.
         */
        public static final class OptionValue implements Serializable {
            private static final long serialVersionUID = 0;

            @RpcFieldTag(a = 1)
            public String key;

            @RpcFieldTag(a = 2)
            public String value;
        }

        public static final class Option implements Serializable {
            private static final long serialVersionUID = 0;

            @RpcFieldTag(a = 1)
            public int optionId;

            @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
            public List<OptionValue> values;
        }

        public static final class Answer implements Serializable {
            private static final long serialVersionUID = 0;

            @RpcFieldTag(a = 1)
            public int answerId;

            @RpcFieldTag(a = 2)
            public int answerType;

            /**
             * A repeated list of strings, so one Answer can carry several results.
             */
            @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
            public List<String> answerRes;

            @RpcFieldTag(a = 6)
            public String hint;

            @RpcFieldTag(a = 4)
            public int optionId;

            @RpcFieldTag(a = 7)
            public String remark;

            @RpcFieldTag(a = 5)
            public long uid;
        }
    }

    public static final class ItemBundler implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 2)
        public String answer;

        @RpcFieldTag(a = 1)
        public String content;

        @RpcFieldTag(a = 3)
        public String hint;

        @RpcFieldTag(a = 4)
        public String remark;
    }

    /**
     * Root record; its tags fill 1 to 30 without gaps, then jump to 100–101 and 201–206, so a new
     * field must take an unused number.
     */
    public static final class Item implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 22)
        public ItemAISolve aiSolve;

        @RpcFieldTag(a = 13)
        public long bookId;

        @RpcFieldTag(a = 14)
        public String bookName;

        @RpcFieldTag(a = 3)
        public ItemBundler bundler;

        @RpcFieldTag(a = 11)
        public long chapterCatalogId;

        @RpcFieldTag(a = 12)
        public String chapterName;

        @RpcFieldTag(a = 5)
        public boolean collected;

        @RpcFieldTag(a = 206)
        public String createTime;

        @RpcFieldTag(a = 25)
        public boolean enableAISolve;

        @RpcFieldTag(a = 23)
        public boolean errorCorrection;

        @RpcFieldTag(a = 9)
        public long exerciseCatalogId;

        @RpcFieldTag(a = 10)
        public String exerciseName;

        @RpcFieldTag(a = 29, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemField> fields;

        @RpcFieldTag(a = 18)
        public int grade;

        @RpcFieldTag(a = 19)
        public Model_Feedback.ItemSubActionContent itemActionContent;

        @RpcFieldTag(a = 204)
        public String itemDescription;

        @RpcFieldTag(a = 1)
        public long itemId;

        @RpcFieldTag(a = 203)
        public String itemTitle;

        @RpcFieldTag(a = 16)
        public int itemType;

        /**
         * ItemVideo appears three ways here: this list (tag 20) and the single pointVideo (24) and
         * similarItemVideo (26) slots.
         */
        @RpcFieldTag(a = 20, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemVideo> itemVideos;

        @RpcFieldTag(a = 201)
        public String keyToken;

        @RpcFieldTag(a = 27)
        public int language;

        @RpcFieldTag(a = 7)
        public int lastWatchAt;

        @RpcFieldTag(a = 15)
        public int no;

        @RpcFieldTag(a = 30)
        public OcrResult ocrResult;

        @RpcFieldTag(a = 202)
        public String playAuthToken;

        @RpcFieldTag(a = 24)
        public ItemVideo pointVideo;

        @RpcFieldTag(a = 28, b = RpcFieldTag.Tag.REPEATED)
        public List<ItemPoint> points;

        @RpcFieldTag(a = 205)
        public String quizLastSubmitAnswerKey;

        @RpcFieldTag(a = 26)
        public ItemVideo similarItemVideo;

        /**
         * Carried as a String rather than as a StructQuestion object, so any decoding into that
         * type happens outside these classes.
         */
        @RpcFieldTag(a = 8)
        public String structQuestionModel;

        @RpcFieldTag(a = 6)
        public String subject;

        @RpcFieldTag(a = 17)
        public int subjectId;

        @RpcFieldTag(a = 2)
        public int version;

        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> videoInfos;

        /**
         * One of only two fields in the 100 range; the string fields after it use the 200 range.
         */
        @RpcFieldTag(a = 100)
        public int videoPreloadSize;

        @RpcFieldTag(a = 101)
        public String videoWaterMark;

        /**
         * Declared last but tagged 21, which places it between itemVideos (20) and aiSolve (22) by
         * tag.
         */
        @RpcFieldTag(a = 21)
        public long wrongItemId;
    }
}
