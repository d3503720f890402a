/*
 * Request and response message classes for the card game, grouped in pairs named ...Req and
 * ...Resp. They cover sending points, loading a scroll's content and progress, judging a mission
 * from an image, reading a node's detail, submitting stage progress and unlocking a scroll. Every
 * class holds public fields and has an empty constructor, so nothing is checked and an unset field
 * keeps its Java default (0, false or null). Each field carries a number in @RpcFieldTag, and
 * every message puts the shared base header at 255. Only that header has a Gson name ("BaseReq" or
 * "BaseResp"); the other fields use the Gson instance's default naming.
 */
package com.welsato.h.card_game.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_card_game.proto.Model_Card_Game;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: every message is a static nested class, so it can be built without
 * an instance of this class.
 */
public final class PB_Card_Game {

    public static final class SendCardGamePointResp implements Serializable {
      /**
       * Every message here pins the UID to 0, so Java serialization tolerates added or removed
       * fields but still fails when a field's type changes.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Nothing in the class assigns this, so it reads false until set, which looks the same as an
       * explicit false.
       */
      @RpcFieldTag(a = 1)
      public boolean hasSendPoint;

      @RpcFieldTag(a = 2)
      public int sendPointNum;

      /**
       * Tag 255 is held for the common header in every response here, which leaves the low numbers
       * for each message's own fields; the field is null until assigned.
       */
      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public SendCardGamePointResp() {
      }

    }

    public static final class SendCardGamePointReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Same int scroll type as in the other scroll requests of this file; the classes share no
       * code, so each copy is filled on its own.
       */
      @RpcFieldTag(a = 1)
      public int scrollType;

      /**
       * A long id, unlike nodeType in GetCardGameNodeDetailReq, which is an int.
       */
      @RpcFieldTag(a = 2)
      public long nodeId;

      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public SendCardGamePointReq() {
      }

    }
    public static final class GetCardGameScrollContentAndProgressReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int scrollType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetCardGameScrollContentAndProgressReq() {
        }

    }
    public static final class JudgeCardGameMissonResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public Model_Card_Game.MissonResponse result;

      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public JudgeCardGameMissonResp() {
      }

    }

    public static final class JudgeCardGameMissonReq implements Serializable {
      private static final long serialVersionUID = 0L;
      /**
       * Mission and image are separate tags 1 and 2; either may be null because the constructor
       * sets neither.
       */
      @RpcFieldTag(a = 1)
      public Model_Card_Game.MissonRequest mission;

      @RpcFieldTag(a = 2)
      public Model_Card_Game.CardGameImage img;

      @RpcFieldTag(a = 255)
      @SerializedName("BaseReq")
      public PB_Base.BaseReq baseReq;

      public JudgeCardGameMissonReq() {
      }

    }
    public static final class GetCardGameScrollContentAndProgressResp implements Serializable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(a = 1)
      public Model_Card_Game.CardGameScrollBackground background;

      /**
       * Flagged REPEATED, unlike the scalar fields; the list is null, not empty, until something
       * assigns it.
       */
      @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
      public List<Model_Card_Game.CardGameNode> nodes;

      /**
       * Int field that reads 0 when unset, the same as an explicit 0.
       */
      @RpcFieldTag(a = 3)
      public int unlockType;

      @RpcFieldTag(a = 255)
      @SerializedName("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetCardGameScrollContentAndProgressResp() {
      }

    }
    public static final class GetCardGameNodeDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public Model_Card_Game.CardGameNode node;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetCardGameNodeDetailResp() {
        }
      }
    public static final class GetCardGameNodeDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long nodeId;

        @RpcFieldTag(a = 2)
        public int nodeType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetCardGameNodeDetailReq() {
        }

      }
    public static final class SubmitCardGameStageProgressResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Holds only the header, so any result of this exchange has to be read from baseResp.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SubmitCardGameStageProgressResp() {
        }

      }
    public static final class SubmitCardGameStageProgressReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int scrollType;

        @RpcFieldTag(a = 2)
        public long nodeId;

        /**
         * Together with scrollType and nodeId it makes up the three numeric fields at tags 1 to 3
         * of this request.
         */
        @RpcFieldTag(a = 3)
        public long stageId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SubmitCardGameStageProgressReq() {
        }

      }
    public static final class UnlockCardGameScrollResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UnlockCardGameScrollResp() {
        }

      }
    public static final class UnlockCardGameScrollReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int scrollType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UnlockCardGameScrollReq() {
        }

      }
}
