/*
 * Describes dictionary entries as plain serializable records with no behavior. ChineseWordInfo and
 * EnglishWordInfo hold the full entry for a Chinese or English word, and each has a lighter
 * preview class that reuses a subset of the same fields under the same tag numbers; DictInfo holds
 * one reference of each kind. Chinese entries nest per-meaning part-of-speech and semantic tags
 * through LevelSemanticPos, textbook placement through TextbookGradeInfo, and media, video and NLG
 * objects from other model classes. TranslationGroup ties a Chinese word and its pinyin to a list
 * of ids.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Dict {

    public static final class ChineseWordInfo implements Serializable {
        /**
         * Every class here uses the constant 0, which keeps Java serialization's version check
         * stable across recompiles that leave the fields unchanged.
         */
        private static final long serialVersionUID = 0;
        /**
         * Fields are listed alphabetically; tags 1 to 34 are all used once, and 101 to 104 hold
         * the three NlgInfoV2 fields and isDefault, so tag order and declaration order differ
         * throughout.
         */
        @RpcFieldTag(a = 20)
        public String allegorical;
        @RpcFieldTag(a = 9)
        public String antonym;
        @RpcFieldTag(a = 16)
        public String characteristic;
        @RpcFieldTag(a = 28)
        public String childInterpret;
        /**
         * Only childInterpretsNlg, interpretsNlg, isDefault and mediaInfo carry SerializedName;
         * Gson reads and writes these under snake_case keys and every other field, nlg included,
         * under its Java name.
         */
        @RpcFieldTag(a = 103)
        @SerializedName("child_interprets_nlg")
        public ModelAiComm.NlgInfoV2 childInterpretsNlg;
        @RpcFieldTag(a = 26)
        public String derivation;
        @RpcFieldTag(a = 23)
        public String english;
        @RpcFieldTag(a = 19)
        public String errorProne;
        @RpcFieldTag(a = 5)
        public String groupWords;
        @RpcFieldTag(a = 17)
        public String homonym;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 6)
        public String interpret;
        @RpcFieldTag(a = 7)
        public String interpretCidian;
        @RpcFieldTag(a = 102)
        @SerializedName("interprets_nlg")
        public ModelAiComm.NlgInfoV2 interpretsNlg;
        @RpcFieldTag(a = 104)
        @SerializedName("is_default")
        public boolean isDefault;
        /**
         * REPEATED marks list fields; each LevelSemanticPos pairs one part of speech with one
         * semantic id and tag list at an int level.
         */
        @RpcFieldTag(a = 30, b = RpcFieldTag.Tag.REPEATED)
        public List<LevelSemanticPos> meaningPosLevelInfo;
        @RpcFieldTag(a = 34)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
        @RpcFieldTag(a = 27)
        public long modifyTime;
        @RpcFieldTag(a = 101)
        public ModelAiComm.NlgInfoV2 nlg;
        @RpcFieldTag(a = 3)
        public String pinyin;
        @RpcFieldTag(a = 4)
        public String pinyinEng;
        @RpcFieldTag(a = 33)
        public String pinyinSpecial;
        @RpcFieldTag(a = 22)
        public String puzzle;
        @RpcFieldTag(a = 14)
        public String radical;
        @RpcFieldTag(a = 10)
        public String refWords;
        @RpcFieldTag(a = 11)
        public String sentence;
        @RpcFieldTag(a = 18)
        public String similar;
        @RpcFieldTag(a = 24)
        public int source;
        @RpcFieldTag(a = 12)
        public int status;
        @RpcFieldTag(a = 13)
        public int stroke;
        @RpcFieldTag(a = 15)
        public String structure;
        @RpcFieldTag(a = 8)
        public String synonym;
        @RpcFieldTag(a = 31, b = RpcFieldTag.Tag.REPEATED)
        public List<TextbookGradeInfo> textbookGradeInfos;
        /**
         * Two different video types are used: video holds a Model_Ai_Video.Video, while
         * writingVideos lists Model_Common.Video objects.
         */
        @RpcFieldTag(a = 29)
        public Model_Ai_Video.Video video;
        @RpcFieldTag(a = 2)
        public String word;
        @RpcFieldTag(a = 25)
        public int wordType;
        @RpcFieldTag(a = 21)
        public String writing;
        @RpcFieldTag(a = 32, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> writingVideos;
    }

    /**
     * Its five fields carry the same tags as the like-named ChineseWordInfo fields: id 1, word 2,
     * pinyin 3, groupWords 5, interpret 6.
     */
    public static final class ChineseWordPreview implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 5)
        public String groupWords;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 6)
        public String interpret;
        @RpcFieldTag(a = 3)
        public String pinyin;
        @RpcFieldTag(a = 2)
        public String word;
    }

    public static final class DictInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public ChineseWordInfo chineseWordInfo;
        @RpcFieldTag(a = 2)
        public EnglishWordInfo englishWordInfo;
    }

    /**
     * Tags run 1 to 25 with no gap; the American phonetic, audio and resources fields take 23 to
     * 25, beside the general phonetic at 3, audioUrl at 21 and resources at 5.
     */
    public static final class EnglishWordInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 24)
        public String americanAudio;
        @RpcFieldTag(a = 23)
        public String americanPhonetic;
        @RpcFieldTag(a = 25)
        public String americanResources;
        @RpcFieldTag(a = 13)
        public String antonym;
        @RpcFieldTag(a = 21)
        public String audioUrl;
        @RpcFieldTag(a = 16)
        public String baike;
        @RpcFieldTag(a = 8)
        public String examples;
        @RpcFieldTag(a = 15)
        public String expand;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 6)
        public String interpret;
        @RpcFieldTag(a = 18)
        public long modifyTime;
        @RpcFieldTag(a = 20)
        public int pageType;
        @RpcFieldTag(a = 3)
        public String phonetic;
        @RpcFieldTag(a = 9)
        public String phrase;
        @RpcFieldTag(a = 22, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> pronVideos;
        @RpcFieldTag(a = 4)
        public String property;
        @RpcFieldTag(a = 12)
        public String refWords;
        @RpcFieldTag(a = 5)
        public String resources;
        @RpcFieldTag(a = 11)
        public int source;
        @RpcFieldTag(a = 10)
        public int status;
        @RpcFieldTag(a = 14)
        public String synonym;
        @RpcFieldTag(a = 7)
        public String transform;
        @RpcFieldTag(a = 17)
        public String usages;
        @RpcFieldTag(a = 2)
        public String word;
        @RpcFieldTag(a = 19)
        public int wordType;
    }

    /**
     * Reuses EnglishWordInfo's tags for the same fields, so word is 2, phonetic 3, property 4,
     * interpret 6 and americanPhonetic 23.
     */
    public static final class EnglishWordPreview implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 23)
        public String americanPhonetic;
        @RpcFieldTag(a = 6)
        public String interpret;
        @RpcFieldTag(a = 3)
        public String phonetic;
        @RpcFieldTag(a = 4)
        public String property;
        @RpcFieldTag(a = 2)
        public String word;
    }

    public static final class LevelSemanticPos implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3)
        public int level;
        @RpcFieldTag(a = 1)
        public Pos pos;
        @RpcFieldTag(a = 2)
        public SemanticInfo semanticInfo;
    }

    public static final class Pos implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int id;
        @RpcFieldTag(a = 2)
        public String name;
    }

    public static final class SemanticInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    /**
     * Tag order is grade 1, term 2, name 3, unlike the declaration order.
     */
    public static final class TextbookGradeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 3)
        public String name;
        @RpcFieldTag(a = 2)
        public int term;
    }

    public static final class TranslationGroup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String chinesePinyin;
        @RpcFieldTag(a = 1)
        public String chineseWord;
        /**
         * idList holds boxed Long values, so unlike a primitive array it can contain null entries.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> idList;
    }
}
