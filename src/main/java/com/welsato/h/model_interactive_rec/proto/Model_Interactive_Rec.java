/*
 * Defines the data shapes for a topic graph: vertices, edges, a whole topic with its layout type,
 * and per-topic progress counts, along with two int-backed enums for graph type and vertex status.
 * The classes are Serializable holders whose fields carry RPC tags and, in many cases, Gson
 * snake_case names such as from_id. Edges name their endpoints by string, so linking an edge to a
 * GraphTopicVertex means matching fromId and toId against vertex ids. GraphTopic stores vertices
 * and edges as two separate lists.
 */
package com.welsato.h.model_interactive_rec.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_ai_comm.proto.ModelAiComm;

import java.io.Serializable;
import java.util.List;

public final class Model_Interactive_Rec {
  /**
   * In JSON the constants appear as "0", "1" and "2". GraphTopic.graphType holds the number as an
   * int, which findByValue maps back.
   */
  public enum GraphType {
    @SerializedName("0")
    INVALID_TYPE(0),
    @SerializedName("1")
    SPIDER(1),
    @SerializedName("2")
    FISHBONE(2),
    UNRECOGNIZED(-1);

    private final int value;

    private GraphType(int value) {
      this.value = value;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null for numbers outside 0 to 2, so findByValue(3) gives null rather than
     * UNRECOGNIZED.
     */
    public static GraphType findByValue(int value) {
      switch (value) {
        case 0: {
          return INVALID_TYPE;
        }
        case 1: {
          return SPIDER;
        }
        case 2: {
          return FISHBONE;
        }
        default: {
          return null;
        }
      }
    }

    public final int getValue() {
      // A supported proxy result overrides the stored number; otherwise the UNRECOGNIZED check
      // below applies.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5672);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * GraphTopicVertex.status is an int that findByValue here can turn into UnStart, InProgress or
   * Finish. Other numbers give null.
   */
  public enum GraphTopicVertexStatus {
    @SerializedName("0")
    UnStart(0),
    @SerializedName("1")
    InProgress(1),
    @SerializedName("2")
    Finish(2),
    UNRECOGNIZED(-1);

    private final int value;

    private GraphTopicVertexStatus(int value) {
      this.value = value;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static GraphTopicVertexStatus findByValue(int value) {
      switch (value) {
        case 0: {
          return UnStart;
        }
        case 1: {
          return InProgress;
        }
        case 2: {
          return Finish;
        }
        default: {
          return null;
        }
      }
    }

    public final int getValue() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5668);
      if (proxyResult.isSupported) {
        return (int) proxyResult.result;
      }
      // Throwing here keeps -1 from being written out as if it were a real status.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * SerializedName gives Gson the keys from_id and to_id, and pass defaults to false when absent.
   */
  public static final class GraphTopicEdge implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    @SerializedName("from_id")
    public String fromId;

    @RpcFieldTag(
        a = 2
    )
    @SerializedName("to_id")
    public String toId;

    @RpcFieldTag(
        a = 3
    )
    public boolean pass;
  }

  public static final class GraphTopicVertex implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String id;

    @RpcFieldTag(
        a = 2
    )
    public String name;

    @RpcFieldTag(
        a = 3
    )
    public String image;

    /**
     * questionTotal and questionFinish are independent ints; nothing here keeps the finished count
     * at or below the total.
     */
    @RpcFieldTag(
        a = 4
    )
    @SerializedName("question_total")
    public int questionTotal;

    @RpcFieldTag(
        a = 5
    )
    @SerializedName("question_finish")
    public int questionFinish;

    @RpcFieldTag(
        a = 6
    )
    public int level;

    @RpcFieldTag(
        a = 7
    )
    public int status;

    @RpcFieldTag(
        a = 8
    )
    public int sort;
  }

  /**
   * Vertices and edges are kept in separate repeated lists with no object links between them, so
   * order and lookup depend on the string ids.
   */
  public static final class GraphTopic implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    public String id;

    @RpcFieldTag(
        a = 2
    )
    public String name;

    @RpcFieldTag(
        a = 3
    )
    @SerializedName("icon_url")
    public String iconUrl;

    @RpcFieldTag(
        a = 4
    )
    @SerializedName("graph_type")
    public int graphType;

    @RpcFieldTag(
        a = 5,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<GraphTopicVertex> vertexes;

    @RpcFieldTag(
        a = 6,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<GraphTopicEdge> edges;

    /**
     * A list of plain strings rather than vertex objects, separate from vertexes.
     */
    @RpcFieldTag(
        a = 7,
        b = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("fishbone_main_vertexes")
    public List<String> fishboneMainVertexes;

    @RpcFieldTag(
        a = 8
    )
    @SerializedName("start_vertex")
    public String startVertex;

    @RpcFieldTag(
        a = 9
    )
    @SerializedName("current_vertex")
    public String currentVertex;

    @RpcFieldTag(
        a = 10
    )
    @SerializedName("welcome_card")
    public ModelAiComm.WelcomeCard welcomeCard;

    @RpcFieldTag(
        a = 11
    )
    @SerializedName("first_tts")
    public String firstTts;
  }

  /**
   * Deriving progress, for example 3 finished of 12 giving 0.25, needs a guard for a vertexTotal
   * of 0, which is the value the int takes when unset.
   */
  public static final class GraphTopicStatistics implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        a = 1
    )
    @SerializedName("topic_id")
    public String topicId;

    @RpcFieldTag(
        a = 2
    )
    @SerializedName("topic_name")
    public String topicName;

    @RpcFieldTag(
        a = 3
    )
    @SerializedName("topic_icon")
    public String topicIcon;

    @RpcFieldTag(
        a = 5
    )
    @SerializedName("vertex_total")
    public int vertexTotal;

    @RpcFieldTag(
        a = 6
    )
    @SerializedName("vertex_finish")
    public int vertexFinish;
  }
}
