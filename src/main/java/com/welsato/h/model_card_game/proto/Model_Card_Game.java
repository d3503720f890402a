/*
 * Defines the data shapes of a card game as plain serializable classes with public fields, each
 * tagged through RpcFieldTag in declaration order, plus integer-backed enums. A node holds a
 * detail whose stages each hold a question, which holds a poem question, which holds a poem; a
 * node also carries a progress record. Mission requests and responses pair an integer type with
 * one slot per mission kind. The enums turn numbers into constants with findByValue and back with
 * getValue, and getValue first consults a patch redirect hook.
 */
package com.welsato.h.model_card_game.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields or methods of its own and serves only as a namespace, so callers refer to
 * types as Model_Card_Game.CardGameNode and so on.
 */
public final class Model_Card_Game {

  /**
   * Holds the raw missionType next to one result slot per mission kind; nothing here ties the type
   * to which slot is filled, so readers should null-check both matchResult and specifyCountResult.
   */
  public static final class MissonResponse implements Serializable {
    /**
     * Pinned to 0 so Java serialization does not derive a UID from the class shape; adding or
     * removing fields then does not by itself reject older serialized forms.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Raw int with no range check; read through JudgeCardGameMissonType.findByValue, 1 gives the
     * match kind and 7 gives null.
     */
    @RpcFieldTag(a = 1)
    public int missionType;
    @RpcFieldTag(a = 2)
    public MatchMissionResult matchResult;
    @RpcFieldTag(a = 3)
    public SpecifyCountMissionResult specifyCountResult;
  }

  /**
   * Same layout as MissonResponse with request bodies in place of results; any body not assigned
   * stays null.
   */
  public static final class MissonRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public int missionType;
    @RpcFieldTag(a = 2)
    public MatchMissionBody matchMission;
    @RpcFieldTag(a = 3)
    public SpecifyCountMissionBody specifyCountMission;
  }

  /**
   * needCount and judgeCount are longs with no sign or bounds check here, and nothing relates one
   * to the other.
   */
  public static final class SpecifyCountMissionResult implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long needCount;
    @RpcFieldTag(a = 2)
    public long judgeCount;
    /**
     * Raw outcome number; through MissionResultType.findByValue, 3 gives
     * MissionResultType_Missed_Card, while 6 or -1 gives null.
     */
    @RpcFieldTag(a = 3)
    public int resultType;
  }

  /**
   * texts and matchedtexts are separate lists whose lengths and contents are not checked against
   * each other here.
   */
  public static final class MatchMissionResult implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Marked REPEATED because it is a list; with no initializer it is null, not empty, until
     * assigned.
     */
    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> texts;
    @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
    public List<String> matchedtexts;
    @RpcFieldTag(a = 3)
    public int resultType;
  }

  /**
   * A single needCount long is the whole body; zero or negative values pass through unchecked.
   */
  public static final class SpecifyCountMissionBody implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public long needCount;
  }

  /**
   * Carries only the texts to be matched; the list is null unless the sender assigns one.
   */
  public static final class MatchMissionBody implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
    public List<String> texts;
  }

  /**
   * Two strings hold the lines, sentences and punctuatedSentences, and blankIndices is a list of
   * boxed Integers that this class never checks against either string.
   */
  public static final class CardGamePoem implements Serializable {
    private static final long serialVersionUID = 0L;

    // 古诗Id
    @RpcFieldTag(a = 1)
    public long poemId;
    // 朝代
    @RpcFieldTag(a = 2)
    public String dynasty;
    // 标题
    @RpcFieldTag(a = 3)
    public String poemTitle;
    // 诗人
    @RpcFieldTag(a = 4)
    public String poet;
    /**
     * Untagged by any comment of its own; it is stored apart from the punctuated form at tag 9, so
     * changing one does not change the other.
     */
    @RpcFieldTag(a = 5)
    public String sentences;
    @RpcFieldTag(a = 6)
    public String explanation;
    // 卡片颜色CardGameColorType
    @RpcFieldTag(a = 7)
    public int color;
    // 需要挖空的索引
    @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> blankIndices;
    // 带标点符号的诗句
    @RpcFieldTag(a = 9)
    public String punctuatedSentences;
  }

  /**
   * Repeats poemId and blankIndices that also exist on the nested CardGamePoem; no code here keeps
   * the two copies equal, so a reader must pick which one to trust.
   */
  public static final class CardGamePoemQuestion implements Serializable {
    private static final long serialVersionUID = 0L;

    // 古诗Id
    @RpcFieldTag(a = 1)
    public long poemId;
    // 古诗
    @RpcFieldTag(a = 2)
    public CardGamePoem poem;
    // 需要挖空的索引
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<Integer> blankIndices;
  }

  /**
   * questionType is a raw int; CardGameQuestionType.findByValue maps 1 to the poem blank kind and
   * returns null for unlisted numbers.
   */
  public static final class CardGameQuestion implements Serializable {
    private static final long serialVersionUID = 0L;

    // 问题Id
    @RpcFieldTag(a = 1)
    public long questionId;
    // 问题类型CardGameQuestionType
    @RpcFieldTag(a = 2)
    public int questionType;
    /**
     * Only a poem question slot exists, so a question of any other type has nowhere to put its
     * content in this shape.
     */
    @RpcFieldTag(a = 3)
    public CardGamePoemQuestion poemQuestion;
  }

  /**
   * order is a plain int and the list that holds stages is not sorted here, so callers that need
   * sequence must sort by it themselves.
   */
  public static final class CardGameStage implements Serializable {
    private static final long serialVersionUID = 0L;

    // 关卡Id
    @RpcFieldTag(a = 1)
    public long stageId;
    // 顺序
    @RpcFieldTag(a = 2)
    public int order;
    // 关卡类型CardGameStageType
    @RpcFieldTag(a = 3)
    public int stageType;
    /**
     * Null unless assigned; a stage may exist without a question.
     */
    @RpcFieldTag(a = 4)
    public CardGameQuestion question;
  }

  /**
   * nodeType and nodeId repeat fields that CardGameNode also carries, and neither copy is kept in
   * step with the other here.
   */
  public static final class CardGameNodeDetail implements Serializable {
    private static final long serialVersionUID = 0L;

    // 卡牌类型
    @RpcFieldTag(a = 1)
    public int nodeType;
    // 知识点id
    @RpcFieldTag(a = 2)
    public long nodeId;
    // 知识点下的关卡
    @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
    public List<CardGameStage> stages;
  }

  /**
   * Top-level card record: it nests nodeDetail and progress, and stageNum is stored separately
   * from the stages list inside nodeDetail, so the two counts can disagree.
   */
  public static final class CardGameNode implements Serializable {
    private static final long serialVersionUID = 0L;

    // 卷轴类型CardGameScrollType
    @RpcFieldTag(a = 1)
    public int scrollType;
    // 知识点索引id
    @RpcFieldTag(a = 2)
    public long nodeId;
    // 知识点顺序
    @RpcFieldTag(a = 3)
    public int order;
    // 卡牌类型
    @RpcFieldTag(a = 4)
    public int nodeType;
    // 关卡内容详情
    @RpcFieldTag(a = 5)
    public CardGameNodeDetail nodeDetail;
    // 关卡进度
    @RpcFieldTag(a = 6)
    public CardGameProgress progress;
    @RpcFieldTag(a = 7)
    public long bizId;
    // 卡片名字
    @RpcFieldTag(a = 8)
    public String title;
    // 卡片颜色
    @RpcFieldTag(a = 9)
    public int color;
    // 卡片总共有几个关卡
    @RpcFieldTag(a = 10)
    public int stageNum;
  }

  /**
   * The only content is a title string, null unless set.
   */
  public static final class CardGameScrollBackground implements Serializable {
    private static final long serialVersionUID = 0L;

    // 背景的名字
    @RpcFieldTag(a = 1)
    public String title;
  }

  /**
   * Can carry an image as binaryImg bytes, as a base64Img string or as toskey; the class neither
   * converts between them nor says which one is set.
   */
  public static final class CardGameImage implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(a = 1)
    public byte[] binaryImg;
    @RpcFieldTag(a = 2)
    public String base64Img;
    @RpcFieldTag(a = 3)
    public String toskey;
  }

  /**
   * With progressCount 2 and allStepsCount 5, two of five steps are done; nothing here keeps
   * progressCount between 0 and allStepsCount.
   */
  public static final class CardGameProgress implements Serializable {
    private static final long serialVersionUID = 0L;

    // 该关卡已经进行到第几步
    @RpcFieldTag(a = 1)
    public int progressCount;
    // 该关卡需要进行的总步数
    @RpcFieldTag(a = 2)
    public int allStepsCount;
  }

  public enum MissionResultType {
    // 未使用
    @SerializedName("0")
    MissionResultType_NotUsed(0),
    // 全部匹配
    @SerializedName("1")
    MissionResultType_Fully_Matched(1),
    // 没有卡牌
    @SerializedName("2")
    MissionResultType_No_Card(2),
    // 缺少卡牌
    @SerializedName("3")
    MissionResultType_Missed_Card(3),
    // 多余卡牌
    @SerializedName("4")
    MissionResultType_Redundant_Card(4),
    // 卡错卡牌
    @SerializedName("5")
    MissionResultType_Wrong_Card(5),
    UNRECOGNIZED(-1);

    /**
     * Static and mutable, null unless set from outside; getValue hands it to PatchProxy.proxy on
     * every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MissionResultType(int value) {
      this.value = value;
    }

    /**
     * The proxy is asked first, so a supported redirect returns its own Integer even for
     * UNRECOGNIZED; only without one does UNRECOGNIZED throw and the others return their stored
     * number.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5365);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Covers exactly 0 to 5; any other int, including -1, returns null rather than UNRECOGNIZED,
     * so callers must handle null.
     */
    public static MissionResultType findByValue(int value) {
      switch(value) {
        case 0:
          return MissionResultType_NotUsed;
        case 1:
          return MissionResultType_Fully_Matched;
        case 2:
          return MissionResultType_No_Card;
        case 3:
          return MissionResultType_Missed_Card;
        case 4:
          return MissionResultType_Redundant_Card;
        case 5:
          return MissionResultType_Wrong_Card;
        default:
          return null;
      }
    }
  }

  /**
   * Three usable numbers, 0 to 2, plus UNRECOGNIZED at -1, with the same string-number naming for
   * Gson as the other enums.
   */
  public enum JudgeCardGameMissonType {
    // 未使用
    @SerializedName("0")
    JudgeCardGameMissonType_NotUsed(0),
    // 匹配任务
    @SerializedName("1")
    JudgeCardGameMissonType_Match(1),
    // 数量任务
    @SerializedName("2")
    JudgeCardGameMissonType_SpecifyCount(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private JudgeCardGameMissonType(int value) {
      this.value = value;
    }

    /**
     * Same order as the other enums: redirect result first, then the UNRECOGNIZED exception, then
     * the stored value.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5362);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * For example, 2 gives JudgeCardGameMissonType_SpecifyCount and 3 gives null.
     */
    public static JudgeCardGameMissonType findByValue(int value) {
      switch(value) {
        case 0:
          return JudgeCardGameMissonType_NotUsed;
        case 1:
          return JudgeCardGameMissonType_Match;
        case 2:
          return JudgeCardGameMissonType_SpecifyCount;
        default:
          return null;
      }
    }
  }

  /**
   * Only 0 and 1 are named, so findByValue returns null for every other number, including -1.
   */
  public enum CardGameQuestionType {
    // 未使用
    @SerializedName("0")
    CardGameQuestionType_NotUsed(0),
    // 古诗填空
    @SerializedName("1")
    CardGameQuestionType_Poem_Blank(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameQuestionType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5350);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static CardGameQuestionType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameQuestionType_NotUsed;
        case 1:
          return CardGameQuestionType_Poem_Blank;
        default:
          return null;
      }
    }
  }

  /**
   * 0 is a placeholder; findByValue(2) gives CardGameStageType_Submit_MediaHomework, and any
   * number above 2 gives null.
   */
  public enum CardGameStageType {
    // 未使用
    @SerializedName("0")
    CardGameStageType_NotUsed(0),
    // 灯谜
    @SerializedName("1")
    CardGameStageType_Latern_Riddle(1),
    // 提交任务
    @SerializedName("2")
    CardGameStageType_Submit_MediaHomework(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameStageType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5356);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Null, not UNRECOGNIZED, for unlisted numbers such as 3.
     */
    public static CardGameStageType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameStageType_NotUsed;
        case 1:
          return CardGameStageType_Latern_Riddle;
        case 2:
          return CardGameStageType_Submit_MediaHomework;
        default:
          return null;
      }
    }
  }

  /**
   * Numbering starts with the 0 placeholder, like most of the enums here, and 2 maps to
   * CardGameNodeType_Lantern_Riddle.
   */
  public enum CardGameNodeType {
    // 未使用
    @SerializedName("0")
    CardGameNodeType_NotUsed(0),
    // 知识点
    @SerializedName("1")
    CardGameNodeType_Knowledge_Univ(1),
    // 灯谜类型
    @SerializedName("2")
    CardGameNodeType_Lantern_Riddle(2),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameNodeType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5348);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static CardGameNodeType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameNodeType_NotUsed;
        case 1:
          return CardGameNodeType_Knowledge_Univ;
        case 2:
          return CardGameNodeType_Lantern_Riddle;
        default:
          return null;
      }
    }
  }

  /**
   * Unlike the other enums, 0 is a real state rather than an unused placeholder, so findByValue(0)
   * yields CardGameUnlockType_Locked.
   */
  public enum CardGameUnlockType {
    // 未解封
    @SerializedName("0")
    CardGameUnlockType_Locked(0),
    // 已经解封
    @SerializedName("1")
    CardGameUnlockType_Unlocked(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameUnlockType(int value) {
      this.value = value;
    }

    /**
     * For UNRECOGNIZED with no supported redirect this throws IllegalArgumentException instead of
     * returning -1.
     */
    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5359);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static CardGameUnlockType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameUnlockType_Locked;
        case 1:
          return CardGameUnlockType_Unlocked;
        default:
          return null;
      }
    }
  }

  /**
   * Only one scroll kind beyond the 0 placeholder is defined, so findByValue returns null for 2
   * and above.
   */
  public enum CardGameScrollType {
    // 未使用
    @SerializedName("0")
    CardGameScrollType_NotUsed(0),
    // 风花雪月
    @SerializedName("1")
    CardGameScrollType_FengHuaXueYue(1),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameScrollType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5353);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    public static CardGameScrollType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameScrollType_NotUsed;
        case 1:
          return CardGameScrollType_FengHuaXueYue;
        default:
          return null;
      }
    }
  }

  /**
   * Six constants cover 0 to 5; for example, findByValue(4) gives CardGameColorType_Purple.
   */
  public enum CardGameColorType {
    // 未使用
    @SerializedName("0")
    CardGameColorType_NotUsed(0),
    // 黄色
    @SerializedName("1")
    CardGameColorType_Yellow(1),
    // 绿色
    @SerializedName("2")
    CardGameColorType_Green(2),
    // 红色
    @SerializedName("3")
    CardGameColorType_Red(3),
    // 紫色
    @SerializedName("4")
    CardGameColorType_Purple(4),
    // 蓝色
    @SerializedName("5")
    CardGameColorType_Blue(5),
    UNRECOGNIZED(-1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private CardGameColorType(int value) {
      this.value = value;
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5344);
      if (proxyResult.isSupported) {
        return ((Integer)proxyResult.result).intValue();
      } else if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return this.value;
      }
    }

    /**
     * Numbers outside 0 to 5 return null, so code that switches on the result must handle null
     * before using it.
     */
    public static CardGameColorType findByValue(int value) {
      switch(value) {
        case 0:
          return CardGameColorType_NotUsed;
        case 1:
          return CardGameColorType_Yellow;
        case 2:
          return CardGameColorType_Green;
        case 3:
          return CardGameColorType_Red;
        case 4:
          return CardGameColorType_Purple;
        case 5:
          return CardGameColorType_Blue;
        default:
          return null;
      }
    }
  }
}
