/*
 * Defines the data shapes for a dictionary feature: two int-coded enums and many plain
 * serializable records for Chinese entries, English words and phrases, and pinyin. The records
 * hold no logic, only public fields with RPC tag annotations and, in places, explicit Gson JSON
 * names. Data nests downward, for example ChineseDetail holds ChinesePreview lists, EnglishDetail
 * holds PropertyWithInterpret, then InterpretWithExample, then EnExample, and PinyinDetail maps
 * ids to groups of CharacterDetail. The only logic is in the enums: getValue offers each call to a
 * patch proxy first, and findByValue turns an int back into a constant.
 */
package com.welsato.h.model_ai_dict.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Has no fields or methods of its own; it only groups the nested types, which are all static and
 * can be created without an outer instance.
 */
public final class Model_Ai_Dict {

  /**
   * Gson writes each known constant as its numeric string, so CHINESE appears as "1" and is read
   * back from "1"; UNRECOGNIZED has no annotation and is therefore written and read under its
   * constant name.
   */
  public enum DictType {
    @SerializedName("0")UNDEFINED(0),
    @SerializedName("1")CHINESE(1),
    @SerializedName("2")ENGLISH(2),
    @SerializedName("3")PINYIN(3),
    @SerializedName("4")PHRASE(4),
    @SerializedName("5")PINYIN_LETTER(5),
    /**
     * Its -1 never surfaces: getValue throws for it, and findByValue(-1) returns null rather than
     * this constant.
     */
    UNRECOGNIZED(-1);

    /**
     * Static and not final, so one value is shared by every DictType constant and can be assigned
     * at run time; it is handed to PatchProxy on each getValue call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Gets its result in two stages. First PatchProxy is asked, with an empty argument array
     * because the method takes none. If it reports isSupported, its result is unboxed as an
     * Integer, so a redirect must supply an Integer. Only otherwise does the method use the
     * constructor value, so PHRASE gives 4. The UNRECOGNIZED check comes after the proxy, so a
     * supported redirect answers even for UNRECOGNIZED.
     */
    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4889);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Reverses getValue for the six known constants, so 5 gives PINYIN_LETTER and 0 gives
     * UNDEFINED. Any other int, such as 6 or -1, gives null rather than UNRECOGNIZED, so callers
     * must null-check. A new constant needs its own case here as well as its constructor value.
     */
    public static DictType findByValue(int value) {
        switch (value) {
            case 0:
                return DictType.UNDEFINED;
            case 1:
                return DictType.CHINESE;
            case 2:
                return DictType.ENGLISH;
            case 3:
                return DictType.PINYIN;
            case 4:
                return DictType.PHRASE;
            case 5:
                return DictType.PINYIN_LETTER;
            default:
                return null;
        }
    }

    /**
     * Stores the int written in each constant's declaration; getValue reads it back.
     */
    private DictType(int value) {
        this.value = value;
    }
  }

  /**
   * Follows the same pattern as DictType without sharing any code with it, so a change to one
   * enum's lookup or proxy logic must be repeated in the other. Known constants travel in JSON as
   * "0" to "3".
   */
  public enum PinyinCharacterType {
    @SerializedName("0")UNKNOWN(0),
    @SerializedName("1")INITIALS(1),
    @SerializedName("2")FINALS(2),
    @SerializedName("3")OVERALL(3),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int value;

    /**
     * Works like DictType.getValue with its own proxy identifier: FINALS gives 2 when no redirect
     * applies, and UNRECOGNIZED throws.
     */
    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4892);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * 3 gives OVERALL; 4 or -1 gives null.
     */
    public static PinyinCharacterType findByValue(int value) {
        switch (value) {
            case 0:
                return PinyinCharacterType.UNKNOWN;
            case 1:
                return PinyinCharacterType.INITIALS;
            case 2:
                return PinyinCharacterType.FINALS;
            case 3:
                return PinyinCharacterType.OVERALL;
            default:
                return null;
        }
    }

    private PinyinCharacterType(int value) {
        this.value = value;
    }
  }

  /**
   * Flat record in which items such as synonym, antonym, similar and groupWords are single
   * Strings, while ChineseDetail holds synonyms, antonyms and groupWords as lists. Only mediaInfo
   * has an explicit JSON name, so the other fields use Gson's naming policy. Under default naming
   * that makes pinyinSpecial the key here, but pinyin_special in ChineseDetail.
   */
  public static final class ChineseWordInfo implements Serializable {
    /**
     * A fixed UID keeps Java serialization from rejecting old streams after fields are added or
     * removed; missing fields are then left at their defaults. The same applies to every record
     * below.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 34)
    @SerializedName(value = "media_info")
    public ModelAiComm.Media mediaInfo;

    @RpcFieldTag(a = 33)
    public String pinyinSpecial;

    @RpcFieldTag(a = 32, b = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Video> writingVideos;

    /**
     * Each TextbookGradeInfo carries an int grade and term, whereas ChineseDetail.grade is a list
     * of strings.
     */
    @RpcFieldTag(a = 31, b = RpcFieldTag.Tag.REPEATED)
    public List<TextbookGradeInfo> textbookGradeInfos;

    /**
     * Each entry pairs a Pos and a SemanticInfo with a level; ChineseDetail expresses the same
     * grouping through ChineseSemantic, where pos is a plain String.
     */
    @RpcFieldTag(a = 30, b = RpcFieldTag.Tag.REPEATED)
    public List<LevelSemanticPos> meaningPosLevelInfo;

    @RpcFieldTag(a = 29)
    public Model_Ai_Video.Video video;

    @RpcFieldTag(a = 28)
    public String childInterpret;

    @RpcFieldTag(a = 27)
    public long modifyTime;

    @RpcFieldTag(a = 26)
    public String derivation;

    /**
     * Like the other primitive fields, wordType reads as 0 when absent from input, so absence
     * cannot be told apart from an explicit 0.
     */
    @RpcFieldTag(a = 25)
    public int wordType;

    @RpcFieldTag(a = 24)
    public int source;

    @RpcFieldTag(a = 23)
    public String english;

    @RpcFieldTag(a = 22)
    public String puzzle;

    @RpcFieldTag(a = 21)
    public String writing;

    @RpcFieldTag(a = 20)
    public String allegorical;

    @RpcFieldTag(a = 19)
    public String errorProne;

    @RpcFieldTag(a = 18)
    public String similar;

    @RpcFieldTag(a = 17)
    public String homonym;

    @RpcFieldTag(a = 16)
    public String characteristic;

    @RpcFieldTag(a = 15)
    public String structure;

    @RpcFieldTag(a = 14)
    public String radical;

    @RpcFieldTag(a = 13)
    public int stroke;

    @RpcFieldTag(a = 12)
    public int status;

    @RpcFieldTag(a = 11)
    public String sentence;

    @RpcFieldTag(a = 10)
    public String refWords;

    @RpcFieldTag(a = 9)
    public String antonym;

    @RpcFieldTag(a = 8)
    public String synonym;

    @RpcFieldTag(a = 7)
    public String interpretCidian;

    @RpcFieldTag(a = 6)
    public String interpret;

    @RpcFieldTag(a = 5)
    public String groupWords;

    @RpcFieldTag(a = 4)
    public String pinyinEng;

    @RpcFieldTag(a = 3)
    public String pinyin;

    @RpcFieldTag(a = 2)
    public String word;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * pos and semanticInfo are objects and stay null when missing, while level falls back to 0.
   */
  public static final class LevelSemanticPos implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public Pos pos;

    @RpcFieldTag(a = 2)
    public SemanticInfo semanticInfo;

    @RpcFieldTag(a = 3)
    public int level;
  }

  /**
   * Nested only inside ChineseWordInfo.textbookGradeInfos.
   */
  public static final class TextbookGradeInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int grade;

    @RpcFieldTag(a = 2)
    public int term;

    @RpcFieldTag(a = 3)
    public String name;
  }

  /**
   * tags stays null rather than empty when the list is missing, so readers must check before
   * iterating.
   */
  public static final class SemanticInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long id;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> tags;
  }

  public static final class Pos implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int id;

    @RpcFieldTag(a = 2)
    public String name;
  }

  /**
   * Compact entry reused as ChineseDetail.similars, ChineseDetail.homonyms and
   * PinyinPreview.chinesePreviews. Here groupWords is a list, unlike the single String in
   * ChineseWordInfo.
   */
  public static final class ChinesePreview implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 101)
    @SerializedName(value = "show_interprets")
    public String showInterprets;

    /**
     * Uses the same HighlightTexts type as EnglishPreview.showWords.
     */
    @RpcFieldTag(a = 100)
    @SerializedName(value = "show_words")
    public ModelAiComm.HighlightTexts showWords;

    /**
     * Defaults to false when absent.
     */
    @RpcFieldTag(a = 12)
    public boolean multitone;

    @RpcFieldTag(a = 11)
    @SerializedName("pinyin_special")
    public String pinyinSpecial;

    @RpcFieldTag(a = 10)
    public int stroke;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("group_words")
    public List<String> groupWords;

    @RpcFieldTag(a = 3)
    public String pinyin;

    @RpcFieldTag(a = 2)
    public String word;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * Richer counterpart to ChineseWordInfo with several parallel forms: interpret beside
   * interprets, and childInterprets as plain strings beside childInterpretsV2, whose entries add
   * an nlg. Nothing here chooses between the forms; readers decide which to use. Besides the three
   * top-level NlgInfoV2 slots, ChineseInterpret, ChineseSentence and ChineseChildInterprets each
   * carry their own nlg.
   */
  public static final class ChineseDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 104)
    @SerializedName(value = "is_default")
    public boolean isDefault;

    @RpcFieldTag(a = 103)
    @SerializedName("child_interprets_nlg")
    public ModelAiComm.NlgInfoV2 childInterpretsNlg;

    @RpcFieldTag(a = 102)
    @SerializedName("interprets_nlg")
    public ModelAiComm.NlgInfoV2 interpretsNlg;

    @RpcFieldTag(a = 101)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 30, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("child_interprets_v2")
    public List<ChineseChildInterprets> childInterpretsV2;

    @RpcFieldTag(a = 29)
    @SerializedName("media_info")
    public ModelAiComm.Media mediaInfo;

    @RpcFieldTag(a = 28)
    @SerializedName("pinyin_special")
    public String pinyinSpecial;

    @RpcFieldTag(a = 27, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("writing_videos")
    public List<Model_Common.Video> writingVideos;

    /**
     * A list of strings, unlike the int grade in TextbookGradeInfo.
     */
    @RpcFieldTag(a = 26, b = RpcFieldTag.Tag.REPEATED)
    public List<String> grade;

    @RpcFieldTag(a = 25, b = RpcFieldTag.Tag.REPEATED)
    public List<ChineseSemantic> semantics;

    @RpcFieldTag(a = 24)
    public Model_Ai_Video.Video video;

    @RpcFieldTag(a = 23)
    @SerializedName("child_img")
    public ModelAiComm.Image childImg;

    @RpcFieldTag(a = 22, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("child_interprets")
    public List<String> childInterprets;

    @RpcFieldTag(a = 21)
    public String derivation;

    @RpcFieldTag(a = 20)
    @SerializedName("word_type")
    public int wordType;

    /**
     * Each ChineseTranslation pairs a groupWords string with an english string.
     */
    @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
    public List<ChineseTranslation> translation;

    @RpcFieldTag(a = 18)
    public String puzzle;

    @RpcFieldTag(a = 17)
    public String writing;

    @RpcFieldTag(a = 16)
    public String allegorical;

    @RpcFieldTag(a = 15)
    @SerializedName("error_prone")
    public String errorProne;

    /**
     * Holds full ChinesePreview records, where ChineseWordInfo keeps similar and homonym as single
     * Strings.
     */
    @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
    public List<ChinesePreview> similars;

    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<ChinesePreview> homonyms;

    @RpcFieldTag(a = 12)
    public String structure;

    @RpcFieldTag(a = 11)
    public String radical;

    @RpcFieldTag(a = 10)
    public int stroke;

    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<ChineseSentence> sentences;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<String> antonyms;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<String> synonyms;

    @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
    public List<ChineseInterpret> interprets;

    @RpcFieldTag(a = 5)
    public String interpret;

    @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("group_words")
    public List<String> groupWords;

    @RpcFieldTag(a = 3)
    public String pinyin;

    @RpcFieldTag(a = 2)
    public String word;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * Each entry holds an explanation, its example list and an nlg; examples is null when missing.
   */
  public static final class ChineseInterpret implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> examples;

    @RpcFieldTag(a = 1)
    public String explain;
  }

  /**
   * Used only as ChineseDetail.sentences.
   */
  public static final class ChineseSentence implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 2)
    public String source;

    @RpcFieldTag(a = 1)
    public String sentence;
  }

  /**
   * Element type of ChineseDetail.childInterpretsV2, which adds an nlg to what childInterprets
   * holds as plain strings.
   */
  public static final class ChineseChildInterprets implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 1)
    public String explain;
  }

  /**
   * groupWords has the JSON key group_words; english keeps its field name.
   */
  public static final class ChineseTranslation implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2)
    public String english;

    @RpcFieldTag(a = 1)
    @SerializedName("group_words")
    public String groupWords;
  }

  /**
   * Unlike LevelSemanticPos, pos is a plain String and there is no id-bearing SemanticInfo, only
   * tags.
   */
  public static final class ChineseSemantic implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public int level;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> tags;

    @RpcFieldTag(a = 1)
    public String pos;
  }

  /**
   * Holds both a single property and interpret and a propertyInterpret list of
   * EnglishPropertyAndInterpret pairs; readers may find either filled. Reused as
   * EnglishPhraseDetail.words.
   */
  public static final class EnglishPreview implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 100)
    @SerializedName(value = "show_words")
    public ModelAiComm.HighlightTexts showWords;

    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("property_interpret")
    public List<EnglishPropertyAndInterpret> propertyInterpret;

    @RpcFieldTag(a = 6)
    public String interpret;

    @RpcFieldTag(a = 5)
    public String property;

    @RpcFieldTag(a = 4)
    @SerializedName("american_phonetic")
    public String americanPhonetic;

    @RpcFieldTag(a = 3)
    public String phonetic;

    @RpcFieldTag(a = 2)
    public String word;

    @RpcFieldTag(a = 1)
    public long id;
  }

  public static final class EnglishPropertyAndInterpret implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2)
    public String interpret;

    @RpcFieldTag(a = 1)
    public String property;
  }

  /**
   * Its sound comes as a Media object in audioInfo, unlike EnglishDetail, which keeps
   * pronunciation audio as plain Strings.
   */
  public static final class Letter implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    @SerializedName(value = "audio_info")
    public ModelAiComm.Media audioInfo;

    @RpcFieldTag(a = 2)
    public String letter;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * Only wraps the letter list; EnglishDetail.alphabet is its one use here.
   */
  public static final class Alphabet implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<Letter> letters;
  }

  /**
   * EnExample is reused for expand, synonyms and antonyms, and again inside InterpretWithExample,
   * so a change to EnExample affects all four places. interprets and phrases share
   * InterpretWithExample through PropertyWithInterpret and PhraseWithInterpret.
   */
  public static final class EnglishDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 101)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 20)
    public Alphabet alphabet;

    @RpcFieldTag(a = 19, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("pron_videos")
    public List<Model_Common.Video> pronVideos;

    /**
     * Arrives as a raw int; no enum in this file is attached to pageType or wordType.
     */
    @RpcFieldTag(a = 18)
    @SerializedName("page_type")
    public int pageType;

    @RpcFieldTag(a = 17)
    @SerializedName("word_type")
    public int wordType;

    @RpcFieldTag(a = 16)
    public String usages;

    @RpcFieldTag(a = 15)
    public String baike;

    @RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
    public List<EnExample> expand;

    @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
    public List<EnExample> synonyms;

    @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
    public List<EnExample> antonyms;

    @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
    public List<PhraseWithInterpret> phrases;

    @RpcFieldTag(a = 10, b = RpcFieldTag.Tag.REPEATED)
    public List<EnglishTransform> transforms;

    @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
    public List<PropertyWithInterpret> interprets;

    @RpcFieldTag(a = 8)
    @SerializedName("american_pron_audio")
    public String americanPronAudio;

    @RpcFieldTag(a = 7)
    @SerializedName("pron_audio")
    public String pronAudio;

    @RpcFieldTag(a = 6)
    public String interpret;

    @RpcFieldTag(a = 5)
    public String property;

    @RpcFieldTag(a = 4)
    @SerializedName("american_phonetic")
    public String americanPhonetic;

    @RpcFieldTag(a = 3)
    public String phonetic;

    @RpcFieldTag(a = 2)
    public String word;

    @RpcFieldTag(a = 1)
    public long id;
  }

  public static final class EnglishPhraseDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 101)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<EnglishPreview> words;

    /**
     * Named transform, singular, where EnglishDetail uses transforms; with no explicit JSON name,
     * the key differs between the two classes.
     */
    @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
    public List<EnglishTransform> transform;

    @RpcFieldTag(a = 6)
    @SerializedName("american_phonetic")
    public String americanPhonetic;

    @RpcFieldTag(a = 5)
    public String phonetic;

    @RpcFieldTag(a = 4)
    public String translation;

    @RpcFieldTag(a = 3)
    public String phrase;

    @RpcFieldTag(a = 2)
    @SerializedName("phrase_preview")
    public String phrasePreview;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * Value type of PinyinDetail.pinyinCharacters, grouping CharacterDetail entries.
   */
  public static final class PinyinCharacterResource implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<CharacterDetail> characters;
  }

  public static final class CharacterDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    @SerializedName("audio_info")
    public ModelAiComm.Media audioInfo;

    @RpcFieldTag(a = 2)
    public String character;

    @RpcFieldTag(a = 1)
    public long id;
  }

  public static final class PinyinDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * JSON object keys are strings, and Gson parses each into a Long, so keys must be numeric text
     * such as "12"; the map is null when missing.
     */
    @RpcFieldTag(a = 6)
    @SerializedName("pinyin_characters")
    public Map<Long, PinyinCharacterResource> pinyinCharacters;

    @RpcFieldTag(a = 5)
    @SerializedName("media_info")
    public ModelAiComm.Media mediaInfo;

    @RpcFieldTag(a = 4)
    @SerializedName("audio_info")
    public ModelAiComm.Media audioInfo;

    @RpcFieldTag(a = 3)
    public String label;

    @RpcFieldTag(a = 2)
    public String pinyin;

    @RpcFieldTag(a = 1)
    public long id;
  }

  /**
   * property labels a list of InterpretWithExample entries, with the JSON key pro_interprets.
   */
  public static final class PropertyWithInterpret implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("pro_interprets")
    public List<InterpretWithExample> proInterprets;

    @RpcFieldTag(a = 1)
    public String property;
  }

  /**
   * Same shape as PropertyWithInterpret, but keyed by a phrase instead of a property.
   */
  public static final class PhraseWithInterpret implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("phrase_interprets")
    public List<InterpretWithExample> phraseInterprets;

    @RpcFieldTag(a = 1)
    public String phrase;
  }

  /**
   * examples and dialog both hold EnExample lists and stay null when absent.
   */
  public static final class InterpretWithExample implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<EnExample> examples;

    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<EnExample> dialog;

    @RpcFieldTag(a = 1)
    public String explain;
  }

  /**
   * Shared element of several EnglishDetail lists and of InterpretWithExample.
   */
  public static final class EnExample implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public String resources;

    @RpcFieldTag(a = 2)
    public String interpret;

    @RpcFieldTag(a = 1)
    public String eng;
  }

  /**
   * Element of EnglishDetail.transforms and EnglishPhraseDetail.transform.
   */
  public static final class EnglishTransform implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 3)
    public String word;

    @RpcFieldTag(a = 2)
    public String variant;

    @RpcFieldTag(a = 1)
    public String property;
  }

  /**
   * Groups ChinesePreview entries under one pinyin string, with its own nlg.
   */
  public static final class PinyinPreview implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 4)
    public ModelAiComm.NlgInfoV2 nlg;

    /**
     * JSON key chinese_previews; each element is the same ChinesePreview used in ChineseDetail.
     */
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    @SerializedName("chinese_previews")
    public List<ChinesePreview> chinesePreviews;

    @RpcFieldTag(a = 2)
    @SerializedName("pinyin_special")
    public String pinyinSpecial;

    @RpcFieldTag(a = 1)
    public String pinyin;
  }

}
