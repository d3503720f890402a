/*
 * Declares the plain data types that carry an assistant command and its many result payloads, from
 * dictionary, poem and encyclopedia lookups to quiz cards, recommendations and arithmetic
 * operands. Every nested class is a Serializable holder with public fields and a no-argument
 * constructor, so a deserializer fills it field by field. The RpcFieldTag annotation numbers each
 * field and marks the list fields as repeated, and the Gson SerializedName annotation sets the
 * JSON key where it differs from the field name. Command sits at the top and reaches Payload,
 * which fans out into the other holders. The only shared state is the static changeQuickRedirect
 * field on each enum, which its getValue passes to PatchProxy.proxy.
 */
package com.welsato.h.model_ai.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_assist.proto.ModelAiAssist;
import com.welsato.h.model_ai_baike.proto.Model_Ai_Baike;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;
import com.welsato.h.model_ai_dict.proto.Model_Ai_Dict;
import com.welsato.h.model_ai_poem.proto.Model_Ai_Poem;
import com.welsato.h.model_ai_video.proto.Model_Ai_Video;
import com.welsato.h.model_dict.proto.Model_Dict;
import com.welsato.h.model_encyclopaedia.proto.ModelEncyclopaedia;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_poem.proto.Model_Poem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace for nested types. Several nested names (Baike, Encyclopaedia,
 * HighlightTexts, PaginationSmallResp) also exist in the imported ModelAiComm and Model_Ai_Baike
 * classes, so the qualifier on each field decides which shape it holds.
 */
public final class Model_Ai {

  /**
   * Gson reads and writes these constants as the strings "0", "2" and "3" through SerializedName.
   * UNRECOGNIZED has no such annotation, so Gson uses its constant name instead, and no constant
   * holds the value 1.
   */
  public enum CmdType {
    @SerializedName("0")
    CmdType_NOT_USED(0),
    @SerializedName("2")
    ACTION(2),
    @SerializedName("3")
    FIX_PARAM(3),

    UNRECOGNIZED(-1);
    /**
     * One static slot shared by every constant of this enum. It is handed to PatchProxy.proxy on
     * each getValue call, and no code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    /**
     * Asks PatchProxy.proxy first. When the returned result reports isSupported, its result object
     * is cast to Integer, unboxed and returned, which skips both the UNRECOGNIZED check and the
     * stored value.
     */
    public final int getValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4861);
      if (result.isSupported) {
        return (Integer)result.result;
      }

      // UNRECOGNIZED stores -1 but never reports it here. Callers must rule that constant out
      // before asking for a number, or they get an IllegalArgumentException.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Maps a number back to a constant. For example, 2 gives ACTION and 3 gives FIX_PARAM, while 1
     * shares the default branch and gives null, as does -1. UNRECOGNIZED is therefore never
     * returned, and callers must handle null for every unmapped number.
     */
    public static Model_Ai.CmdType findByValue(int value) {
      switch(value) {
        case 0:
          return CmdType_NOT_USED;
        case 1:
        default:
          return null;
        case 2:
          return ACTION;
        case 3:
          return FIX_PARAM;
      }
    }

    private CmdType(int value) {
      this.value = value;
    }
  }

  /**
   * Five numbered constants, 0 to 4, plus UNRECOGNIZED at -1. This enum uses the same getValue and
   * findByValue pattern as CmdType, and each constant has a SerializedName string matching its
   * number.
   */
  public enum SkillUserPortrait {
    @SerializedName("0")
    SkillUserPortrait_NotUsed(0),
    @SerializedName("1")
    SkillUserPortrait_Proficiency_JuniorGrade(1),
    @SerializedName("2")
    SkillUserPortrait_Proficiency_NotJuniorGrade(2),
    @SerializedName("3")
    SkillUserPortrait_NotProficiency_JuniorGrade(3),
    @SerializedName("4")
    SkillUserPortrait_NotProficiency_NotJuniorGrade(4),

    UNRECOGNIZED(-1);
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;
    public final int getValue() {
      // Uses the same proxy short-circuit as CmdType.getValue, but passes its own identifier and
      // this enum's own changeQuickRedirect slot.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4865);
      if (result.isSupported) {
        return (Integer)result.result;
      }

      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Numbers 0 to 4 map one to one, so 3 gives SkillUserPortrait_NotProficiency_JuniorGrade.
     * Numbers such as 5 or -1 fall to the default branch and give null, never UNRECOGNIZED.
     */
    public static Model_Ai.SkillUserPortrait findByValue(int value) {
      switch(value) {
        case 0:
          return SkillUserPortrait_NotUsed;
        case 1:
          return SkillUserPortrait_Proficiency_JuniorGrade;
        case 2:
          return SkillUserPortrait_Proficiency_NotJuniorGrade;
        case 3:
          return SkillUserPortrait_NotProficiency_JuniorGrade;
        case 4:
          return SkillUserPortrait_NotProficiency_NotJuniorGrade;
        default:
          return null;
      }
    }

    private SkillUserPortrait(int value) {
      this.value = value;
    }
  }

  /**
   * Holds fourteen optional result slots with tags 1 to 14. Nothing here enforces that only one
   * slot is filled, and with Gson any slot absent from the JSON stays null after parsing.
   */
  public static final class CommandPayload implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("dictionary_list")
    public Model_Ai.DictionaryList dictionaryList;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("dictionary_detail")
    public Model_Ai.DictionaryDetail dictionaryDetail;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("media_info")
    public ModelAiComm.Media mediaInfo;
    @RpcFieldTag(
            a = 4
    )
    @SerializedName("poem_list")
    public Model_Ai.PoemList poemList;
    @RpcFieldTag(
            a = 5
    )
    @SerializedName("poem_detail")
    public Model_Ai.PoemDetail poemDetail;
    @RpcFieldTag(
            a = 6
    )
    @SerializedName("voice_assist_reply")
    public ModelAiAssist.VoiceAssistReply voiceAssistReply;
    /**
     * Without SerializedName, the JSON keys are the field names "encyclopaedia" and "baike". Both
     * are Model_Ai_Baike types, whereas Payload's fields of the same names use Model_Ai's own
     * Encyclopaedia and Baike.
     */
    @RpcFieldTag(
            a = 7
    )
    public Model_Ai_Baike.Encyclopaedia encyclopaedia;
    @RpcFieldTag(
            a = 8
    )
    public Model_Ai_Baike.Baike baike;
    /**
     * This is a repeated field. A missing "baike_list" key leaves the list null rather than empty,
     * so readers must check for null before iterating.
     */
    @RpcFieldTag(
            a = 9,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("baike_list")
    public List<Model_Ai_Baike.Baike> baikeList;
    @RpcFieldTag(
            a = 10,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.ProblemCard> problems;
    @RpcFieldTag(
            a = 11
    )
    @SerializedName("ending_card")
    public Model_Ai.EndingCard endingCard;
    @RpcFieldTag(
            a = 12
    )
    @SerializedName("h_specific")
    public Model_Ai.HSpecific hSpecific;
    @RpcFieldTag(
            a = 13
    )
    @SerializedName("article_union")
    public Model_Ai.ArticleUnion articleUnion;
    @RpcFieldTag(
            a = 14
    )
    @SerializedName("good_sentences")
    public Model_Ai.GoodSentences goodSentences;

    public CommandPayload() {
    }
  }

  /**
   * The title carries highlight positions, and the list carries the sentences. The same holder is
   * reused inside ArticleUnion.sentences, so a change here alters both places.
   */
  public static final class GoodSentences implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public ModelAiComm.HighlightTexts title;
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.GoodSentence> sentences;

    public GoodSentences() {
    }
  }

  /**
   * Each sentence carries its own tag list and an NlgInfoV2 from ModelAiComm. That is a different
   * type from Model_Ai.NlgInfo, which Payload.extraNlg uses.
   */
  public static final class GoodSentence implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String sentence;
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> tags;
    @RpcFieldTag(
            a = 3
    )
    public ModelAiComm.NlgInfoV2 nlg;

    public GoodSentence() {
    }
  }

  /**
   * Combines a DictionaryList of words, a GoodSentences block and a list of Model_Ai_Baike.Baike
   * articles under one highlighted title, so it reuses the shapes defined for those standalone
   * results.
   */
  public static final class ArticleUnion implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public ModelAiComm.HighlightTexts title;
    @RpcFieldTag(
            a = 2
    )
    public Model_Ai.DictionaryList words;
    @RpcFieldTag(
            a = 3
    )
    public Model_Ai.GoodSentences sentences;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai_Baike.Baike> articles;

    public ArticleUnion() {
    }
  }

  public static final class HSpecific implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("course_id")
    public String courseId;

    public HSpecific() {
    }
  }

  /**
   * All fields are strings or string lists except showEffects, totalNum and isQuiz, which are
   * ints. An int key missing from the JSON reads as 0, so 0 and absent cannot be told apart.
   * Nothing here ties the entries of answer to the entries of options.
   */
  public static final class ProblemCard implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String id;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("image_url")
    public String imageUrl;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("audio_url")
    public String audioUrl;
    @RpcFieldTag(
            a = 4
    )
    public String content;
    @RpcFieldTag(
            a = 5,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> options;
    @RpcFieldTag(
            a = 6,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> answer;
    @RpcFieldTag(
            a = 7
    )
    @SerializedName("unknown_option")
    public String unknownOption;
    /**
     * A plain int with no enum behind it. Any integer in the JSON is accepted as it stands.
     */
    @RpcFieldTag(
            a = 8
    )
    @SerializedName("show_effects")
    public int showEffects;
    @RpcFieldTag(
            a = 9
    )
    @SerializedName("correct_nlg")
    public String correctNlg;
    @RpcFieldTag(
            a = 10
    )
    @SerializedName("incorrect_nlg")
    public String incorrectNlg;
    @RpcFieldTag(
            a = 11
    )
    @SerializedName("unknown_nlg")
    public String unknownNlg;
    @RpcFieldTag(
            a = 12
    )
    public String nlg;
    @RpcFieldTag(
            a = 13
    )
    @SerializedName("transfer_nlg")
    public String transferNlg;
    @RpcFieldTag(
            a = 14
    )
    @SerializedName("knowledge_name")
    public String knowledgeName;
    @RpcFieldTag(
            a = 15
    )
    @SerializedName("total_num")
    public int totalNum;
    /**
     * Stored as an int rather than a boolean. Both 0 and a missing key give 0.
     */
    @RpcFieldTag(
            a = 16
    )
    @SerializedName("is_quiz")
    public int isQuiz;

    public ProblemCard() {
    }
  }

  /**
   * Splits knowledge points into mastered and not-mastered string lists. Either list stays null
   * when its key is missing, and masteredState is a plain int that defaults to 0.
   */
  public static final class EndingCard implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String title;
    @RpcFieldTag(
            a = 2
    )
    public String content;
    @RpcFieldTag(
            a = 3,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("mastered_knowledge")
    public List<String> masteredKnowledge;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("not_mastered_knowledge")
    public List<String> notMasteredKnowledge;
    @RpcFieldTag(
            a = 5
    )
    @SerializedName("mastered_state")
    public int masteredState;
    @RpcFieldTag(
            a = 6
    )
    @SerializedName("option_content")
    public String optionContent;
    @RpcFieldTag(
            a = 7
    )
    public String nlg;

    public EndingCard() {
    }
  }

  /**
   * The tags jump from 1 to 3. Two fields hold lists of the same ChineseDetail type under
   * different keys: "ChineseWord", capitalized, and "chinese_detail". A reader must know which key
   * the sender fills.
   */
  public static final class DictionaryDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ChineseWord")
    public List<Model_Ai_Dict.ChineseDetail> chineseWord;
    /**
     * Dictionary and query types travel as free strings, so no set of allowed values is enforced
     * during parsing.
     */
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("dictionary_type")
    public String dictionaryType;
    @RpcFieldTag(
            a = 4
    )
    @SerializedName("dictionary_query_type")
    public String dictionaryQueryType;
    @RpcFieldTag(
            a = 5,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("chinese_detail")
    public List<Model_Ai_Dict.ChineseDetail> chineseDetail;
    @RpcFieldTag(
            a = 6,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("english_detail")
    public List<Model_Ai_Dict.EnglishDetail> englishDetail;
    @RpcFieldTag(
            a = 7,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("pinyin_preview")
    public List<Model_Ai_Dict.PinyinPreview> pinyinPreview;
    @RpcFieldTag(
            a = 8,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("english_phrase")
    public List<Model_Ai_Dict.EnglishPhraseDetail> englishPhrase;
    @RpcFieldTag(
            a = 9,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("pinyin_detail")
    public List<Model_Ai_Dict.PinyinDetail> pinyinDetail;

    public DictionaryDetail() {
    }
  }

  /**
   * The tags run 1 to 8 and then 10 and 11, with no field at 9. The list of previews actually used
   * depends on which of chinesePreviews or englishPreviews is present.
   */
  public static final class DictionaryList implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String template;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("dictionary_type")
    public String dictionaryType;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("query_key")
    public String queryKey;
    /**
     * With no SerializedName, the JSON key is the field name "paginition" exactly. PoemList's
     * equivalent field uses the key "pagination" and a different class.
     */
    @RpcFieldTag(
            a = 4
    )
    public ModelAiComm.PaginationSmallResp paginition;
    @RpcFieldTag(
            a = 5
    )
    public ModelAiComm.HighlightTexts title;
    @RpcFieldTag(
            a = 6,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("chinese_previews")
    public List<Model_Ai_Dict.ChinesePreview> chinesePreviews;
    @RpcFieldTag(
            a = 7,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("english_previews")
    public List<Model_Ai_Dict.EnglishPreview> englishPreviews;
    @RpcFieldTag(
            a = 8
    )
    @SerializedName("dictionary_query_type")
    public String dictionaryQueryType;
    @RpcFieldTag(
            a = 10
    )
    @SerializedName("similar_title")
    public String similarTitle;
    @RpcFieldTag(
            a = 11
    )
    @SerializedName("other_title")
    public String otherTitle;

    public DictionaryList() {
    }
  }

  /**
   * Pairs a query-type string with one Model_Ai_Poem.PoemItemDetail. Both fields are null when
   * their keys are absent.
   */
  public static final class PoemDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("poem_query_type")
    public String poemQueryType;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("poem_detail")
    public Model_Ai_Poem.PoemItemDetail poemDetail;

    public PoemDetail() {
    }
  }

  /**
   * Parallels DictionaryList in shape. However, its pagination and title use Model_Ai's own
   * PaginationSmallResp and HighlightTexts, not the ModelAiComm versions, so the two cannot share
   * handling code without conversion.
   */
  public static final class PoemList implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String template;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("poem_query_type")
    public String poemQueryType;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("query_key")
    public String queryKey;
    @RpcFieldTag(
            a = 4
    )
    public Model_Ai.PaginationSmallResp pagination;
    @RpcFieldTag(
            a = 5
    )
    public Model_Ai.HighlightTexts title;
    @RpcFieldTag(
            a = 6,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("poem_previews")
    public List<Model_Ai_Poem.PoemItemPreview> poemPreviews;

    public PoemList() {
    }
  }

  /**
   * This is the body that Command.payload points to. Its tags run 1 to 16 and then 20 and 21, and
   * its JSON keys mix capitalized names ("ChineseWord", "PoemInfo") with snake case and plain
   * field names, so each key must match exactly.
   */
  public static final class Payload implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ChineseWord")
    public List<Model_Dict.ChineseWordInfo> chineseWord;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("EnglishWord")
    public Model_Dict.EnglishWordInfo englishWord;
    @RpcFieldTag(
            a = 3
    )
    public String translation;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("EnglishWords")
    public List<Model_Dict.EnglishWordInfo> englishWords;
    @RpcFieldTag(
            a = 5
    )
    public Model_Homework.HomeworkReview homeworkReview;
    @RpcFieldTag(
            a = 6,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ExtraChineseWord")
    public List<Model_Dict.ChineseWordInfo> extraChineseWord;
    @RpcFieldTag(
            a = 7
    )
    @SerializedName("PoemInfo")
    public Model_Poem.PoemInfo poemInfo;
    /**
     * Gson receives JSON object keys as strings and parses them into Long here. A key that is not
     * a number therefore makes parsing fail instead of being skipped.
     */
    @RpcFieldTag(
            a = 8
    )
    @SerializedName("ExtraNlg")
    public Map<Long, Model_Ai.NlgInfo> extraNlg;
    /**
     * Without SerializedName, the key is "guideList" in camel case, unlike the snake-case keys
     * used elsewhere in this class.
     */
    @RpcFieldTag(
            a = 9,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.RecommendIntention> guideList;
    @RpcFieldTag(
            a = 10,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Dict.TranslationGroup> transGroups;
    /**
     * Uses Model_Ai.Baike. CommandPayload.baike uses Model_Ai_Baike.Baike, so the two fields are
     * not interchangeable.
     */
    @RpcFieldTag(
            a = 11
    )
    public Model_Ai.Baike baike;
    @RpcFieldTag(
            a = 12
    )
    public Model_Ai.MarketOperation marketOperation;
    @RpcFieldTag(
            a = 13,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.Baike> baikeList;
    @RpcFieldTag(
            a = 14
    )
    public Model_Ai.OralCalculation oralCalculation;
    @RpcFieldTag(
            a = 15
    )
    public Model_Ai.Encyclopaedia encyclopaedia;
    @RpcFieldTag(
            a = 16
    )
    @SerializedName("dict_item_list")
    public Model_Ai.DictItemListInfo dictItemList;
    @RpcFieldTag(
            a = 20
    )
    @SerializedName("poem_list")
    public Model_Ai.PoemList poemList;
    @RpcFieldTag(
            a = 21
    )
    @SerializedName("poem_detail")
    public Model_Ai.PoemDetail poemDetail;

    public Payload() {
    }
  }

  public static final class MarketOperation implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String targetUrl;

    public MarketOperation() {
    }
  }

  /**
   * Both boolean flags default to false and userPortrait defaults to 0 when their keys are
   * missing. descriptionCustom nests the timed content variants of RecommendContents.
   */
  public static final class RecommendIntention implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String intention;
    @RpcFieldTag(
            a = 2
    )
    public String description;
    @RpcFieldTag(
            a = 3
    )
    public String queryStr;
    @RpcFieldTag(
            a = 4
    )
    public String nlg;
    @RpcFieldTag(
            a = 5
    )
    public Model_Ai.RecommendContents descriptionCustom;
    @RpcFieldTag(
            a = 6
    )
    public boolean directAction;
    @RpcFieldTag(
            a = 7
    )
    public boolean autoSpeak;
    /**
     * Held as a plain int. Any integer parses without error, including numbers outside
     * SkillUserPortrait's 0 to 4.
     */
    @RpcFieldTag(
            a = 8
    )
    public int userPortrait;

    public RecommendIntention() {
    }
  }

  /**
   * Holds three alternative details: a default and two others keyed "content3s" and "content5s".
   * The lowercase s in those keys differs from the field names content3S and content5S, so
   * renaming a field without its annotation would change the key.
   */
  public static final class RecommendContents implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public Model_Ai.RecommendDetail contentDefault;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("content3s")
    public Model_Ai.RecommendDetail content3S;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("content5s")
    public Model_Ai.RecommendDetail content5S;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> recommendTabs;
    @RpcFieldTag(
            a = 5,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.RecommendTab> relativeTabs;

    public RecommendContents() {
    }
  }

  public static final class RecommendTab implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String text;
    @RpcFieldTag(
            a = 2
    )
    public boolean directAction;

    public RecommendTab() {
    }
  }

  /**
   * Text, image and video are independent strings, and any of them may be null. highlightWords
   * marks words within the text.
   */
  public static final class RecommendDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String text;
    @RpcFieldTag(
            a = 2
    )
    public String image;
    @RpcFieldTag(
            a = 3
    )
    public String video;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.HighlightWord> highlightWords;

    public RecommendDetail() {
    }
  }

  /**
   * Here index is a long, whereas WordPosition uses int positions. Code that moves values between
   * the two must widen or narrow them.
   */
  public static final class HighlightWord implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String word;
    @RpcFieldTag(
            a = 2
    )
    public long index;

    public HighlightWord() {
    }
  }

  /**
   * Every operand is a string, so no numeric parsing or range check happens when the object is
   * read. Callers convert and validate the values themselves. The keys "num_1" and "num_2" differ
   * from the field names num1 and num2.
   */
  public static final class OralCalculation implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String digit;
    @RpcFieldTag(
            a = 2
    )
    public String num;
    @RpcFieldTag(
            a = 3
    )
    @SerializedName("num_1")
    public String num1;
    @RpcFieldTag(
            a = 4
    )
    @SerializedName("num_2")
    public String num2;
    @RpcFieldTag(
            a = 5
    )
    public String integral;
    @RpcFieldTag(
            a = 6
    )
    public String numerator;
    @RpcFieldTag(
            a = 7
    )
    public String denominator;
    @RpcFieldTag(
            a = 8
    )
    public String comparator;

    public OralCalculation() {
    }
  }

  /**
   * The JSON keys are capitalized as "Text" and "Type". A payload using lowercase keys would leave
   * both fields null.
   */
  public static final class NlgInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("Text")
    public String text;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("Type")
    public String type;

    public NlgInfo() {
    }
  }

  /**
   * A cursor-style page reply holding a single int lastId. Like PaginationBigReq, it is not a
   * field type of any other class here.
   */
  public static final class PaginationBigResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("last_id")
    public int lastId;

    public PaginationBigResp() {
    }
  }

  /**
   * The limit is a plain int with no bound enforced, and it reads as 0 when absent.
   */
  public static final class PaginationBigReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("last_id")
    public int lastId;
    @RpcFieldTag(
            a = 2
    )
    public int limit;

    public PaginationBigReq() {
    }
  }

  /**
   * A numbered-page reply. currentPage and totalNumber are ints that default to 0, so an empty
   * reply looks like page 0 with 0 items.
   */
  public static final class PaginationSmallResp implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("current_page")
    public int currentPage;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("total_number")
    public int totalNumber;

    public PaginationSmallResp() {
    }
  }

  /**
   * pageNo and pageSize are plain ints. Nothing here rejects zero or negative values.
   */
  public static final class PaginationSmallReq implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("page_no")
    public int pageNo;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("page_size")
    public int pageSize;

    public PaginationSmallReq() {
    }
  }

  /**
   * Pairs a string with positions to highlight inside it. Nothing here checks that the positions
   * fall within the text.
   */
  public static final class HighlightTexts implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String text;
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.WordPosition> words;

    public HighlightTexts() {
    }
  }

  /**
   * Start and end are ints with no check that start is at most end. For text "abcdef" with start 1
   * and end 3, whether the span covers "bc" or "bcd" is not fixed by this class.
   */
  public static final class WordPosition implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("start_pos")
    public int startPos;
    @RpcFieldTag(
            a = 2
    )
    @SerializedName("end_pos")
    public int endPos;

    public WordPosition() {
    }
  }

  /**
   * Holds twenty-one fields. Only mediaInfo has a SerializedName, so the other keys are camel-case
   * field names such as "imageUrl". ProblemCard uses "image_url" for its field of the same name.
   * showEncyclopediaEntry is a String, not a boolean.
   */
  public static final class Baike implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String query;
    @RpcFieldTag(
            a = 2
    )
    public String content;
    @RpcFieldTag(
            a = 3
    )
    public String title;
    @RpcFieldTag(
            a = 4
    )
    public String imageUrl;
    @RpcFieldTag(
            a = 5
    )
    public String videoUrl;
    @RpcFieldTag(
            a = 6
    )
    public String renderType;
    @RpcFieldTag(
            a = 7
    )
    public String name;
    @RpcFieldTag(
            a = 8,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> tags;
    @RpcFieldTag(
            a = 9,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.BaikeDetail> details;
    @RpcFieldTag(
            a = 10,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ai.BaikeItem> items;
    @RpcFieldTag(
            a = 11
    )
    public String renderContainer;
    @RpcFieldTag(
            a = 12
    )
    public String innerNlg;
    @RpcFieldTag(
            a = 13
    )
    public String contentAlignment;
    @RpcFieldTag(
            a = 14,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> recommends;
    @RpcFieldTag(
            a = 15
    )
    public Model_Ai_Video.Video video;
    @RpcFieldTag(
            a = 16
    )
    public String source;
    @RpcFieldTag(
            a = 17
    )
    public String contentAbstract;
    @RpcFieldTag(
            a = 18
    )
    public String docId;
    @RpcFieldTag(
            a = 19
    )
    public String showEncyclopediaEntry;
    @RpcFieldTag(
            a = 20
    )
    public String gid;
    @RpcFieldTag(
            a = 21
    )
    @SerializedName("media_info")
    public ModelAiComm.Media mediaInfo;

    public Baike() {
    }
  }

  public static final class BaikeDetail implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String tag;
    @RpcFieldTag(
            a = 2
    )
    public String content;

    public BaikeDetail() {
    }
  }

  /**
   * Its lowercase field names, such as linkurl and imageurl, become the JSON keys exactly. extra
   * is a free string-to-string map that can be null when absent.
   */
  public static final class ContentInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String linkurl;
    @RpcFieldTag(
            a = 2
    )
    public String imageurl;
    @RpcFieldTag(
            a = 3
    )
    public String title;
    @RpcFieldTag(
            a = 4
    )
    public String subtitle;
    @RpcFieldTag(
            a = 5,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> textlist;
    @RpcFieldTag(
            a = 6
    )
    public Map<String, String> extra;

    public ContentInfo() {
    }
  }

  public static final class BaikeItem implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String name;
    @RpcFieldTag(
            a = 2
    )
    public String content;
    @RpcFieldTag(
            a = 3
    )
    public String imageUrl;

    public BaikeItem() {
    }
  }

  /**
   * Wraps ModelEncyclopaedia category and topic data with a renderType string, and is the type
   * referenced by Payload.encyclopaedia.
   */
  public static final class Encyclopaedia implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    public String renderType;
    @RpcFieldTag(
            a = 2,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<ModelEncyclopaedia.CategoryInfo> categories;
    @RpcFieldTag(
            a = 3
    )
    public ModelEncyclopaedia.TopicInfoWithCategory topics;

    public Encyclopaedia() {
    }
  }

  /**
   * Holds separate Chinese and English preview lists from Model_Dict under snake-case keys.
   * listType is a free string that readers can use to choose a list.
   */
  public static final class DictItemListInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1
    )
    @SerializedName("list_type")
    public String listType;
    @RpcFieldTag(
            a = 2
    )
    public Model_Ai.HighlightTexts title;
    @RpcFieldTag(
            a = 3,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("chinese_dict_list_preview")
    public List<Model_Dict.ChineseWordPreview> chineseDictListPreview;
    @RpcFieldTag(
            a = 4,
            b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("english_dict_list_preview")
    public List<Model_Dict.EnglishWordPreview> englishDictListPreview;

    public DictItemListInfo() {
    }
  }

  /**
   * The top-level holder. cmdType is a plain int rather than a CmdType, tags skip 6, and slot is a
   * string-to-string map that stays null when absent.
   */
  public static final class Command implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * To get a constant, pass this int through CmdType.findByValue. For example, 2 gives ACTION,
     * while 1 or any unmapped number gives null.
     */
    @RpcFieldTag(
            a = 1
    )
    public int cmdType;
    @RpcFieldTag(
            a = 2
    )
    public String domain;
    @RpcFieldTag(
            a = 3
    )
    public String intention;
    @RpcFieldTag(
            a = 4
    )
    public Model_Ai.Payload payload;
    @RpcFieldTag(
            a = 5
    )
    public Map<String, String> slot;
    @RpcFieldTag(
            a = 7
    )
    public Model_Ai.RecommendQuery recommendQuery;
    @RpcFieldTag(
            a = 8
    )
    @SerializedName("conv_recommends")
    public ModelAiComm.ConvRecommend convRecommends;

    public Command() {
    }
  }

  /**
   * Holds a list of query strings and an int delayedShow that reads as 0 when the key is missing.
   */
  public static final class RecommendQuery implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            a = 1,
            b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> text;
    @RpcFieldTag(
            a = 2
    )
    public int delayedShow;

    public RecommendQuery() {
    }
  }
}
