/*
 * Declares the request and response messages for a practice and daily-quiz RPC service. Each
 * nested class is a plain Serializable holder of public fields and has no methods. Every field
 * carries an RpcFieldTag whose a value is unique within its class. Every Req class ends with a
 * PB_Base.BaseReq and every Resp class with a PB_Base.BaseResp, both at a = 0xFF. Gson's
 * SerializedName sets the JSON key wherever it differs from the field name, and any field left
 * unset keeps Java's default of 0, false or null.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_practice.proto.Model_Practice;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace: it has no fields or methods of its own, and every message is a static nested
 * class, so each can be built without an outer instance.
 */
public final class PB_Practice {

	/**
	 * Asks for one finished daily quiz by its practice id; a field left unset sends 0.
	 */
	public static final class GetDailyQuizHistoryDetailReq implements Serializable {
		/**
		 * Fixing the UID at 0 lets Java serialization read a stream whose class has more or fewer
		 * fields; a field missing from the stream comes back as its default. The same constant
		 * appears in every class here.
		 */
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		/**
		 * 0xFF is 255, well clear of the small numbers the payload fields use. Every Req class
		 * puts its BaseReq here under the JSON key "BaseReq", so adding a payload field never
		 * collides with it.
		 */
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns the single Practice under the name history; it is a reference and stays null when
	 * the message leaves it unset.
	 */
	public static final class GetDailyQuizHistoryDetailResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.Practice history;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Paging request with no filter; offset and count are both long, so a count of 0 is what an
	 * unset request sends.
	 */
	public static final class GetDailyQuizHistoryReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long offset;
		@RpcFieldTag(a = 2)
		public long count;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * One page of past practices: has_more and offset come back next to the list, and the list
	 * field is the only one marked REPEATED.
	 */
	public static final class GetDailyQuizHistoryResp implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * Gson reads and writes this field under "has_more", not "hasMore"; ScanPracticeResp lacks
		 * this annotation, so its JSON key differs.
		 */
		@RpcFieldTag(a = 1)
		@SerializedName("has_more")
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long offset;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Practice.Practice> history;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Same paging pair as GetDailyQuizHistoryReq, shifted to tags 2 and 3 so that grade can take
	 * tag 1.
	 */
	public static final class GetDailyQuizListReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int grade;
		@RpcFieldTag(a = 2)
		public long offset;
		@RpcFieldTag(a = 3)
		public long count;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GetDailyQuizListResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		@SerializedName("has_more")
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long offset;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Practice.DailyQuizItem> dailyQuizzes;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Its three payload fields match CorrectDailyQuizReq in name, type and tag, so the two
	 * messages differ only by class.
	 */
	public static final class ReworkCorrectDailyQuizReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		/**
		 * The map has Long keys, so a primitive long id is autoboxed on put. Unlike the List
		 * fields, it carries no REPEATED mark.
		 */
		@RpcFieldTag(a = 2)
		public Map<Long, Model_Practice.AnswerInfoPack> answerMap;
		@RpcFieldTag(a = 3)
		public long spendTime;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Answers a rework with one CorrectInfoPack per Long key, in the same shape as
	 * CorrectDailyQuizResp.
	 */
	public static final class ReworkCorrectDailyQuizResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Map<Long, Model_Practice.CorrectInfoPack> results;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Holds one answer set for a practice id together with spendTime; it has no submit flag,
	 * unlike CorrectPracticeReq.
	 */
	public static final class CorrectDailyQuizReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 2)
		public Map<Long, Model_Practice.AnswerInfoPack> answerMap;
		@RpcFieldTag(a = 3)
		public long spendTime;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns the checked answers as a map of CorrectInfoPack keyed by Long; results is null if
	 * the message leaves it unset.
	 */
	public static final class CorrectDailyQuizResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Map<Long, Model_Practice.CorrectInfoPack> results;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Asks for a daily quiz by dailyQuizId, a long, and GetDailyQuizResp returns it as a Practice.
	 */
	public static final class GetDailyQuizReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long dailyQuizId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GetDailyQuizResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.Practice practice;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * An element type, not a call message, so it has no BaseReq or BaseResp field. reasonId is an
	 * int and reasonDesc is a String that stays null when unset.
	 */
	public static final class QuizQuitReason implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int reasonId;
		@RpcFieldTag(a = 2)
		public String reasonDesc;
	}

	/**
	 * Carries only the BaseReq at 0xFF, so the call sends no payload field.
	 */
	public static final class GetQuizQuitReasonListReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GetQuizQuitReasonListResp implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * The list elements are the QuizQuitReason class declared above.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<QuizQuitReason> reasons;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Sends the chosen reasons together with book, practice, subject, board and grade values; all
	 * but reasonId are primitives that default to 0.
	 */
	public static final class SubmitQuizQuitFeedbackReq implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * Despite the singular name, this is a List<Integer> marked REPEATED, so one submission
		 * can hold several reason ids.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Integer> reasonId;
		@RpcFieldTag(a = 2)
		public long bookId;
		@RpcFieldTag(a = 3)
		public long practiceId;
		@RpcFieldTag(a = 4)
		public int subjectId;
		@RpcFieldTag(a = 5)
		public int board;
		@RpcFieldTag(a = 6)
		public int grade;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Holds nothing but the BaseResp.
	 */
	public static final class SubmitQuizQuitFeedbackResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Extends the daily-quiz answer shape with a boolean submit at tag 4; tags 1 to 3 keep the
	 * same names and types.
	 */
	public static final class CorrectWrongReworkPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 2)
		public Map<Long, Model_Practice.AnswerInfoPack> answerMap;
		@RpcFieldTag(a = 3)
		public long spendTime;
		/**
		 * A primitive boolean, so a request that never sets it sends false.
		 */
		@RpcFieldTag(a = 4)
		public boolean submit;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns results in the same map shape as the other correction responses.
	 */
	public static final class CorrectWrongReworkPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Map<Long, Model_Practice.CorrectInfoPack> results;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Has the same four payload fields and tags as CorrectWrongReworkPracticeReq.
	 */
	public static final class CorrectPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 2)
		public Map<Long, Model_Practice.AnswerInfoPack> answerMap;
		@RpcFieldTag(a = 3)
		public long spendTime;
		@RpcFieldTag(a = 4)
		public boolean submit;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class CorrectPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Map<Long, Model_Practice.CorrectInfoPack> results;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Names the source by homeworkId alone, besides the BaseReq.
	 */
	public static final class GenPracticeUsingHomeworkReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns both the Practice object and a separate practiceId, plus sync. GenPracticeInWeekResp
	 * and GenPracticeResp use the same three tags.
	 */
	public static final class GenPracticeUsingHomeworkResp implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * Being a reference, practice may be null whatever sync holds, so readers must check it
		 * before use.
		 */
		@RpcFieldTag(a = 1)
		public Model_Practice.Practice practice;
		@RpcFieldTag(a = 2)
		public boolean sync;
		@RpcFieldTag(a = 3)
		public long practiceId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Takes a weeklyId; its response mirrors GenPracticeUsingHomeworkResp tag for tag.
	 */
	public static final class GenPracticeInWeekReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long weeklyId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GenPracticeInWeekResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.Practice practice;
		@RpcFieldTag(a = 2)
		public boolean sync;
		@RpcFieldTag(a = 3)
		public long practiceId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Sends an int grade and gets back subjects as a REPEATED List<Integer>.
	 */
	public static final class GetQuizSubjectsByGradeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int grade;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GetQuizSubjectsByGradeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Integer> subjects;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Sends subject, grade and board; GetPracticeBookResp returns grade and board again at tags 3
	 * and 4.
	 */
	public static final class GetPracticeBookReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int subject;
		@RpcFieldTag(a = 2)
		public int grade;
		@RpcFieldTag(a = 3)
		public int board;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns both a PracticeSubjectTree and a PracticeBook, plus the int tolerantChoice, at tags
	 * 1, 2 and 5.
	 */
	public static final class GetPracticeBookResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.PracticeSubjectTree tree;
		@RpcFieldTag(a = 2)
		public Model_Practice.PracticeBook book;
		@RpcFieldTag(a = 3)
		public int grade;
		@RpcFieldTag(a = 4)
		public int board;
		@RpcFieldTag(a = 5)
		public int tolerantChoice;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Has the same four int fields and tags as GetKnowledgeTreeV2Req; only the responses differ.
	 */
	public static final class GetKnowledgeTreeV3Req implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int grade;
		@RpcFieldTag(a = 2)
		public int term;
		@RpcFieldTag(a = 3)
		public int subject;
		@RpcFieldTag(a = 4)
		public int edition;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns a list of KnowledgeNode where V2 returns one node, and adds an achievement at tag 7.
	 */
	public static final class GetKnowledgeTreeV3Resp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Practice.KnowledgeNode> nodes;
		@RpcFieldTag(a = 2)
		public Model_Common.CommonKnowledgeTree metaTree;
		/**
		 * The user* tags here are subject 3, edition 4, grade 5 and term 6, while
		 * GetKnowledgeTreeV2Resp uses grade 6, term 7, subject 8 and edition 9. A field with the
		 * same name therefore sits at a different tag in the two classes.
		 */
		@RpcFieldTag(a = 3)
		public int userSubject;
		@RpcFieldTag(a = 4)
		public int userEdition;
		@RpcFieldTag(a = 5)
		public int userGrade;
		@RpcFieldTag(a = 6)
		public int userTerm;
		@RpcFieldTag(a = 7)
		public Model_Practice.PracticeAchievement achievement;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	public static final class GetKnowledgeTreeV2Req implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int grade;
		@RpcFieldTag(a = 2)
		public int term;
		@RpcFieldTag(a = 3)
		public int subject;
		@RpcFieldTag(a = 4)
		public int edition;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Its first three fields match GetKnowledgeTreeResp in name, type and tag. It then adds a
	 * single KnowledgeNode tree and a CommonKnowledgeTree at tags 4 and 5.
	 */
	public static final class GetKnowledgeTreeV2Resp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int finishedSyncPracticeCount;
		/**
		 * A long, while the count before it and lastTreeId after it are ints.
		 */
		@RpcFieldTag(a = 2)
		public long lastUnfinishedSyncPractice;
		@RpcFieldTag(a = 3)
		public int lastTreeId;
		@RpcFieldTag(a = 4)
		public Model_Practice.KnowledgeNode tree;
		@RpcFieldTag(a = 5)
		public Model_Common.CommonKnowledgeTree metaTree;
		@RpcFieldTag(a = 6)
		public int userGrade;
		@RpcFieldTag(a = 7)
		public int userTerm;
		@RpcFieldTag(a = 8)
		public int userSubject;
		@RpcFieldTag(a = 9)
		public int userEdition;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	public static final class SendPracticeEmailReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Reports the outcome as a single boolean, which is false unless set.
	 */
	public static final class SendPracticeEmailResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean result;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	public static final class PrintPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * pdfUrl and fileName are Strings that stay null when unset, so only sync has a non-null
	 * default.
	 */
	public static final class PrintPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public String pdfUrl;
		@RpcFieldTag(a = 2)
		public String fileName;
		@RpcFieldTag(a = 3)
		public boolean sync;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Marks one item, named by practiceId and itemId, with an int status.
	 */
	public static final class MarkPracticeItemReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 2)
		public long itemId;
		@RpcFieldTag(a = 3)
		public int status;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class MarkPracticeItemResp implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * Wraps the outcome in PB_CommResp.BoolResp instead of a bare boolean like
		 * SendPracticeEmailResp.
		 */
		@RpcFieldTag(a = 1)
		public PB_CommResp.BoolResp boolResp;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	public static final class GetPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long practiceId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns a single Practice, as GetDailyQuizResp does.
	 */
	public static final class GetPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.Practice practice;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Carries the tree id in two widths: an int treeId at tag 1 and a long treeId64 at tag 7. An
	 * id above 2,147,483,647 fits only in treeId64.
	 */
	public static final class GenPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int treeId;
		@RpcFieldTag(a = 2)
		public int grade;
		@RpcFieldTag(a = 3)
		public int term;
		@RpcFieldTag(a = 4)
		public int subject;
		@RpcFieldTag(a = 5)
		public int edition;
		@RpcFieldTag(a = 6)
		public boolean printDirectly;
		@RpcFieldTag(a = 7)
		public long treeId64;
		@RpcFieldTag(a = 8)
		public int pointType;
		/**
		 * genSize, pointType and printDirectly are primitives, so a request that leaves them unset
		 * sends 0, 0 and false.
		 */
		@RpcFieldTag(a = 9)
		public int genSize;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Has the same first three tags as the other Gen responses, plus failReason at tag 4.
	 */
	public static final class GenPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Practice.Practice practice;
		@RpcFieldTag(a = 2)
		public boolean sync;
		@RpcFieldTag(a = 3)
		public long practiceId;
		/**
		 * Its JSON key is "fail_reason"; as an int, it reads 0 when the message leaves it unset.
		 */
		@RpcFieldTag(a = 4)
		@SerializedName("fail_reason")
		public int failReason;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Pages one subject's history with long offset and count.
	 */
	public static final class PracticeHistoryItemListReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int subjectId;
		@RpcFieldTag(a = 2)
		public long offset;
		@RpcFieldTag(a = 3)
		public long count;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns has_more and offset, with the page under practices instead of history.
	 */
	public static final class PracticeHistoryItemListResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		@SerializedName("has_more")
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long offset;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Practice.Practice> practices;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * An element type pairing an int subjectId with a String subjectName;
	 * PracticeHistorySubjectResp returns a list of these as subs.
	 */
	public static final class PracticeHistorySubjectContent implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int subjectId;
		@RpcFieldTag(a = 2)
		public String subjectName;
	}

	/**
	 * Sends only the BaseReq; the reply lists subjects.
	 */
	public static final class PracticeHistorySubjectReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class PracticeHistorySubjectResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<PracticeHistorySubjectContent> subs;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Puts the common PB_CommReq.ScanReq at tag 1 and a long bookId at tag 2.
	 */
	public static final class ScanPracticeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommReq.ScanReq scanReq;
		@RpcFieldTag(a = 2)
		public long bookId;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Returns its position as newCursor, not offset, and its has-more flag has no SerializedName.
	 */
	public static final class ScanPracticeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * With no annotation, Gson uses the key "hasMore" here, unlike the "has_more" key in the
		 * other list responses.
		 */
		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Practice.Practice> practices;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * An element type of a String name and two ints, with no BaseReq or BaseResp; it is the item
	 * type of gradeInfoList.
	 */
	public static final class GradeInfo implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public String name;
		@RpcFieldTag(a = 2)
		public int grade;
		@RpcFieldTag(a = 3)
		public int term;
	}

	/**
	 * Filters only by grade and term, two fields fewer than the V2 and V3 requests.
	 */
	public static final class GetKnowledgeTreeReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int grade;
		@RpcFieldTag(a = 2)
		public int term;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	public static final class GetKnowledgeTreeResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int finishedSyncPracticeCount;
		@RpcFieldTag(a = 2)
		public long lastUnfinishedSyncPractice;
		@RpcFieldTag(a = 3)
		public int lastTreeId;
		/**
		 * Gson maps this field to the capitalised key "GradeInfoList", the only payload field here
		 * with a capitalised JSON name.
		 */
		@RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
		@SerializedName("GradeInfoList")
		public List<GradeInfo> gradeInfoList;
		@RpcFieldTag(a = 5)
		public Model_Practice.KnowledgeNode tree;
		/**
		 * Returns grade and term without the user prefix that the V2 and V3 responses use.
		 */
		@RpcFieldTag(a = 6)
		public int grade;
		@RpcFieldTag(a = 7)
		public int term;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}

	public static final class GetUserPracticeInfoReq implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * Sends nothing but the BaseReq.
		 */
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
	}

	/**
	 * Holds four primitive booleans, so an unset response reads false for each flag.
	 */
	public static final class GetUserPracticeInfoResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean canGenPracticeToday;
		@RpcFieldTag(a = 2)
		public boolean canGenPractice;
		@RpcFieldTag(a = 3)
		public boolean haveWrongItemToGen;
		@RpcFieldTag(a = 4)
		public boolean isNewUser;
		@RpcFieldTag(a = 0xFF)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;
	}
}
