/*
 * Defines the message shapes for homework, student exercise, wrong item, print, image search and
 * book report calls, along with the int-backed enums that some of their int fields can be decoded
 * with. The nested classes have no behaviour and hold only public fields. Each field carries an
 * RpcFieldTag number, and some carry a Gson SerializedName key. Every class whose name ends in Req
 * holds a PB_Base.BaseReq under tag 255, and every class ending in Resp holds a PB_Base.BaseResp
 * under tag 255. Each enum converts in both directions: getValue returns a constant's number and
 * findByValue turns a number back into a constant or null. UNRECOGNIZED (-1) has no number of its
 * own.
 */
package com.welsato.h.homework.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.comm_req.proto.PB_CommReq;
import com.welsato.h.comm_resp.proto.PB_CommResp;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_homework.proto.Model_Homework;
import com.welsato.h.model_image_search.proto.Model_ImageSearch;
import com.welsato.h.model_item.proto.Model_Item;
import com.welsato.h.model_ops.proto.Model_Ops;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A final holder with no state of its own. It only groups the nested enums and classes, which are
 * all public and static and are referenced as PB_Homework.X.
 */
public final class PB_Homework {

	/**
	 * Each constant's SerializedName is its number as a string, so Gson writes and reads "0".."3"
	 * rather than the constant name, and reading an unlisted string such as "7" yields null.
	 */
	public enum HomeworkItemAskErrCode {
		@SerializedName("0")
		HomeworkItemAskErrCode_OK(0),
		@SerializedName("1")
		HomeworkItemAskErrCode_UNSUPPORTED_ITEM(1),
		@SerializedName("2")
		HomeworkItemAskErrCode_OVER_LIMIE(2),
		@SerializedName("3")
		HomeworkItemAskErrCode_Param_ERR(3),
		/**
		 * Has no SerializedName, so Gson handles it under its own name. findByValue never returns
		 * it: -1 maps to null like any other unlisted number.
		 */
		UNRECOGNIZED(-1),
		;

		/**
		 * Static and public, so a single assignment affects every constant of this enum. getValue
		 * passes it to PatchProxy.proxy on each call.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Set once by the constructor from the number in the constant's declaration. Only
		 * UNRECOGNIZED holds -1.
		 */
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			// PatchProxy is asked first, with no arguments, this constant, the shared redirect
			// field and a fixed method number. When the result reports isSupported, its result is
			// returned and the checks below never run.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4454);
			if (result.isSupported) {
				// The cast unboxes an Integer, so a null or non-Integer result throws here instead
				// of falling back to value.
				return (Integer) result.result;
			}
			// Only reached when the proxy declines, so UNRECOGNIZED.getValue() throws, for example
			// after Gson has read the string "UNRECOGNIZED" into a field.
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static HomeworkItemAskErrCode findByValue(int value) {
			// The inverse of the constructor numbers. 0..3 return constants and any other int
			// returns null, so callers must null-check. For example, findByValue(3) gives
			// HomeworkItemAskErrCode_Param_ERR and findByValue(4) gives null.
			switch (value) {
				case 0:
					return HomeworkItemAskErrCode_OK;
				case 1:
					return HomeworkItemAskErrCode_UNSUPPORTED_ITEM;
				case 2:
					return HomeworkItemAskErrCode_OVER_LIMIE;
				case 3:
					return HomeworkItemAskErrCode_Param_ERR;
				default:
					return null;
			}
		}

		HomeworkItemAskErrCode(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers skip 1: only 0 and 2 are defined. Both findByValue(1) and a Gson read of "1"
	 * produce null.
	 */
	public enum StudentExerciseStatus {
		@SerializedName("0")
		StudentExerciseStatus_Not_Used(0),
		@SerializedName("2")
		StudentExerciseStatus_Finished(2),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			// The proxy check runs before the UNRECOGNIZED guard, so an intercepting result is
			// returned even for UNRECOGNIZED.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4466);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static StudentExerciseStatus findByValue(int value) {
			// Case 2 maps to Finished. The value 1 falls to default like any unlisted number.
			switch (value) {
				case 0:
					return StudentExerciseStatus_Not_Used;
				case 2:
					return StudentExerciseStatus_Finished;
				default:
					return null;
			}
		}

		StudentExerciseStatus(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers 0..2 are contiguous. The studentExerciseType fields in ScanStudentExerciseReq
	 * and StudentExerciseInfo are plain ints, so they can hold numbers this enum lacks.
	 */
	public enum StudentExerciseType {
		@SerializedName("0")
		StudentExerciseType_DefaultVersion(0),
		@SerializedName("1")
		StudentExerciseType_Customized(1),
		@SerializedName("2")
		StudentExerciseType_AssignmentTasks(2),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			// The same interception as the other enums, with this enum's own method number. A
			// supported result replaces value entirely.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4469);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static StudentExerciseType findByValue(int value) {
			// For example, findByValue(2) returns StudentExerciseType_AssignmentTasks and
			// findByValue(-1) returns null, not UNRECOGNIZED.
			switch (value) {
				case 0:
					return StudentExerciseType_DefaultVersion;
				case 1:
					return StudentExerciseType_Customized;
				case 2:
					return StudentExerciseType_AssignmentTasks;
				default:
					return null;
			}
		}

		StudentExerciseType(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers 0..3. StudentExercisePlan.taskChangeMap holds Integer values, which this
	 * findByValue can turn into constants.
	 */
	public enum ExerciseTaskChangeType {
		@SerializedName("0")
		TaskChangeType_NotUsed(0),
		@SerializedName("1")
		TaskChangeType_Add(1),
		@SerializedName("2")
		TaskChangeType_Modify(2),
		@SerializedName("3")
		TaskChangeType_Delete(3),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			// If the proxy reports no support, control reaches the UNRECOGNIZED check and then
			// returns the stored number.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4451);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static ExerciseTaskChangeType findByValue(int value) {
			// For example, findByValue(2) returns TaskChangeType_Modify and findByValue(4) returns
			// null.
			switch (value) {
				case 0:
					return TaskChangeType_NotUsed;
				case 1:
					return TaskChangeType_Add;
				case 2:
					return TaskChangeType_Modify;
				case 3:
					return TaskChangeType_Delete;
				default:
					return null;
			}
		}

		ExerciseTaskChangeType(int value) {
			this.value = value;
		}
	}

	/**
	 * Here 0 is named Unknown and is also the default of an unset int field.
	 * LoadPrintTaskResp.status is a plain int, so a number outside 0..3 survives decoding, and
	 * only findByValue reveals it as null.
	 */
	public enum PrintTaskStatus {
		@SerializedName("0")
		PrintTaskStatus_Unknown(0),
		@SerializedName("1")
		PrintTaskStatus_Submit(1),
		@SerializedName("2")
		PrintTaskStatus_Finished(2),
		@SerializedName("3")
		PrintTaskStatus_Failed(3),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4457);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static PrintTaskStatus findByValue(int value) {
			// Four cases, matching the four numbered constants. Adding a constant needs a matching
			// case here, or findByValue keeps returning null for its number.
			switch (value) {
				case 0:
					return PrintTaskStatus_Unknown;
				case 1:
					return PrintTaskStatus_Submit;
				case 2:
					return PrintTaskStatus_Finished;
				case 3:
					return PrintTaskStatus_Failed;
				default:
					return null;
			}
		}

		PrintTaskStatus(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers 0..2. LoadPrintTaskReq.printTaskType is an int, and its default 0 equals
	 * PrintTaskType_Unknown's number.
	 */
	public enum PrintTaskType {
		@SerializedName("0")
		PrintTaskType_Unknown(0),
		@SerializedName("1")
		PrintTaskType_WrongItem(1),
		@SerializedName("2")
		PrintTaskType_Practice(2),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4460);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static PrintTaskType findByValue(int value) {
			// For example, findByValue(1) returns PrintTaskType_WrongItem.
			switch (value) {
				case 0:
					return PrintTaskType_Unknown;
				case 1:
					return PrintTaskType_WrongItem;
				case 2:
					return PrintTaskType_Practice;
				default:
					return null;
			}
		}

		PrintTaskType(int value) {
			this.value = value;
		}
	}

	/**
	 * Ten numbered constants 0..9 plus UNRECOGNIZED, with no name prefix. The constant WrongItem
	 * is unrelated to the class Model_Homework.WrongItem that the scan responses use.
	 */
	public enum ErrorItemType {
		@SerializedName("0")
		Reserved(0),
		@SerializedName("1")
		PageSearchItem(1),
		@SerializedName("2")
		WrongItem(2),
		@SerializedName("3")
		CorrectionItem(3),
		@SerializedName("4")
		PracticeItem(4),
		@SerializedName("5")
		QuestionSearchItem(5),
		@SerializedName("6")
		ManualCorrectionContent(6),
		@SerializedName("7")
		ManualCorrectionActivity(7),
		@SerializedName("8")
		SingleQuestionSearch(8),
		@SerializedName("9")
		TapReading(9),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			// The proxy is consulted even for ordinary constants. Only when it declines is the
			// stored number used.
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4448);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static ErrorItemType findByValue(int value) {
			// Each case returns the constant declared with the same number. For example,
			// findByValue(6) gives ManualCorrectionContent and findByValue(10) gives null.
			switch (value) {
				case 0:
					return Reserved;
				case 1:
					return PageSearchItem;
				case 2:
					return WrongItem;
				case 3:
					return CorrectionItem;
				case 4:
					return PracticeItem;
				case 5:
					return QuestionSearchItem;
				case 6:
					return ManualCorrectionContent;
				case 7:
					return ManualCorrectionActivity;
				case 8:
					return SingleQuestionSearch;
				case 9:
					return TapReading;
				default:
					return null;
			}
		}

		ErrorItemType(int value) {
			this.value = value;
		}
	}

	/**
	 * The numbers 0..4, with 0 as BOOK_STATUS_UNKNOWN. SubmitUserBookReportResp.bookStatus is an
	 * int field that defaults to that same 0.
	 */
	public enum BookStatus {
		@SerializedName("0")
		BOOK_STATUS_UNKNOWN(0),
		@SerializedName("1")
		ONLINE_ANSWER_COMPLETE(1),
		@SerializedName("2")
		ONLINE_ANSWER_INCOMPLETE(2),
		@SerializedName("3")
		OFFLINE_RECEIVED(3),
		@SerializedName("4")
		OFFLINE_UNRECEIVED(4),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4445);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static BookStatus findByValue(int value) {
			// For example, findByValue(3) returns OFFLINE_RECEIVED, and findByValue(5) returns
			// null because no case matches.
			switch (value) {
				case 0:
					return BOOK_STATUS_UNKNOWN;
				case 1:
					return ONLINE_ANSWER_COMPLETE;
				case 2:
					return ONLINE_ANSWER_INCOMPLETE;
				case 3:
					return OFFLINE_RECEIVED;
				case 4:
					return OFFLINE_UNRECEIVED;
				default:
					return null;
			}
		}

		BookStatus(int value) {
			this.value = value;
		}
	}

	/**
	 * Here 0 is Total, not an unknown marker as it is in PrintTaskStatus, PrintTaskType and
	 * BookStatus. An unset int field named scanType holds 0, which findByValue maps to
	 * ScanWrongItemType_Total.
	 */
	public enum ScanWrongItemType {
		@SerializedName("0")
		ScanWrongItemType_Total(0),
		@SerializedName("1")
		ScanWrongItemType_Today(1),
		@SerializedName("2")
		ScanWrongItemType_Week(2),
		@SerializedName("3")
		ScanWrongItemType_Month(3),
		@SerializedName("4")
		ScanWrongItemType_Term(4),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4465);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static ScanWrongItemType findByValue(int value) {
			// For example, findByValue(4) gives ScanWrongItemType_Term.
			switch (value) {
				case 0:
					return ScanWrongItemType_Total;
				case 1:
					return ScanWrongItemType_Today;
				case 2:
					return ScanWrongItemType_Week;
				case 3:
					return ScanWrongItemType_Month;
				case 4:
					return ScanWrongItemType_Term;
				default:
					return null;
			}
		}

		ScanWrongItemType(int value) {
			this.value = value;
		}
	}

	/**
	 * The submitType fields in SubmitHomeworkReq, SubmitPageSearchRecordResourceReq and
	 * SubmitManualCorrectionInfoReq are ints that default to 0, the number of NONE.
	 */
	public enum SubmitHomeWorkType {
		@SerializedName("0")
		NONE(0),
		@SerializedName("1")
		SUBMIT(1),
		@SerializedName("2")
		CHECK(2),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4472);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static SubmitHomeWorkType findByValue(int value) {
			// For example, findByValue(1) returns SUBMIT and findByValue(3) returns null.
			switch (value) {
				case 0:
					return NONE;
				case 1:
					return SUBMIT;
				case 2:
					return CHECK;
				default:
					return null;
			}
		}

		SubmitHomeWorkType(int value) {
			this.value = value;
		}
	}

	/**
	 * Only 0 and 8 exist, so findByValue(1) through findByValue(7) all return null.
	 * FetchPlayInfoByVidsReq.videoType is an int that defaults to 0, VIDEO_NONE's number.
	 */
	public enum VideoType {
		@SerializedName("0")
		VIDEO_NONE(0),
		@SerializedName("8")
		VIDEO_STUDENT_EXERCISE(8),
		UNRECOGNIZED(-1),
		;

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		* @return The number of this Enum instance.
		*/
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4475);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		* Return the given number instance of this enum.
		*
		* @param value The number of this Enum instance.
		* @return The Enum instance have the given number.
		*/
		public static VideoType findByValue(int value) {
			// Case 8 is the only non-zero mapping.
			switch (value) {
				case 0:
					return VIDEO_NONE;
				case 8:
					return VIDEO_STUDENT_EXERCISE;
				default:
					return null;
			}
		}

		VideoType(int value) {
			this.value = value;
		}
	}

	/**
	 * A response with no field other than baseResp, so PB_Base.BaseResp is the only thing it can
	 * report.
	 */
	public static final class FinishStudentExerciseResp implements Serializable {

		/**
		 * Fixed at 0, so Java serialization does not derive an ID from the fields. Adding or
		 * removing a field keeps the same UID, and old streams still load with the new fields at
		 * their defaults.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * SerializedName makes Gson use the key "BaseResp". Fields without it keep their Java
		 * names under Gson's default naming.
		 */
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	/**
	 * Identifies the exercise only by id. There are no flags or timestamps to fill.
	 */
	public static final class FinishStudentExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
		/**
		 * A primitive long, so an unset id reads as 0 and cannot be told apart from an explicit 0.
		 */
		@RpcFieldTag(a = 1)
		public long studentExerciseId;

	}

	public static final class RecordSubmittedExerciseResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	/**
	 * Carries two ids. Both default to 0 when not set.
	 */
	public static final class RecordSubmittedExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public long studentExerciseId;
		@RpcFieldTag(a = 2)
		public long homeworkId;

	}

	public static final class GetStudentExerciseByCalendarResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Gson leaves this null when the key is absent, so reads need a null check before any
		 * StudentExerciseInfo field is touched.
		 */
		@RpcFieldTag(a = 1)
		public StudentExerciseInfo exerciseInfo;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class GetStudentExerciseByCalendarReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The only lookup key in this request.
		 */
		@RpcFieldTag(a = 1)
		public long calendarEventId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class FetchPlayInfoByVidsResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Absent lists stay null rather than empty after decoding, like every other repeated field
		 * here.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.Video> videoList;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class FetchPlayInfoByVidsReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Declared in the same class as vid, but the two are independent; nothing here checks that
		 * they agree.
		 */
		@RpcFieldTag(a = 1)
		public int videoType;
		/**
		 * Boxed String elements, so a list can contain nulls or duplicates, and nothing in this
		 * class filters them.
		 */
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<String> vid;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class RemindParentCorrectResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class RemindParentCorrectReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A long field whose value passes through unchanged; this class does no unit conversion.
		 */
		@RpcFieldTag(a = 1)
		public long lastHomeworkTimeInNs;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class MarkChildHomeworkReadResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class MarkChildHomeworkReadReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		/**
		 * A plain int with no enum tied to it here.
		 */
		@RpcFieldTag(a = 2)
		public int homeworkMode;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class LoadMCPatchesResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A list of Model_Homework.MCPatch, null when absent.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.MCPatch> patches;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class LoadMCPatchesReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A request with only baseReq and no parameters.
		 */
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class LoadHomeworkItemAskResultResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * ok is false by default, so a response missing the key reads as not ok. itemImage and
		 * answer stay null.
		 */
		@RpcFieldTag(a = 1)
		public boolean ok;
		@RpcFieldTag(a = 2)
		public String itemImage;
		@RpcFieldTag(a = 3)
		public String answer;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class LoadHomeworkItemAskResultReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The same homeworkId and searchItemId pair that HomeworkItemAskReq carries at tags 1 and
		 * 2.
		 */
		@RpcFieldTag(a = 1)
		public long homeworkId;
		@RpcFieldTag(a = 2)
		public long searchItemId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class HomeworkItemAskResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean ok;
		/**
		 * An int rather than the enum. HomeworkItemAskErrCode.findByValue(errCode) gives the
		 * constant, or null outside 0..3.
		 */
		@RpcFieldTag(a = 2)
		public int errCode;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class HomeworkItemAskReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		@RpcFieldTag(a = 2)
		public long searchItemId;
		/**
		 * Gson key "Points" with a capital P, unlike the other list fields. MarkPageItemReq uses
		 * the same key for its points.
		 */
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		@SerializedName("Points")
		public List<Model_Homework.Point> points;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class StudentExerciseTaskStatusResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Assignment.AssignmentTask> task;
		/**
		 * Gson writes map keys as JSON strings and parses them back into Long keys. A get for a
		 * missing task id returns null, not false, and unboxing that null throws.
		 */
		@RpcFieldTag(a = 2)
		public Map<Long, Boolean> isTaskInProcess;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class StudentExerciseTaskStatusReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Boxed Long elements, unlike the single primitive id fields elsewhere, so the list itself
		 * may hold nulls.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> studentExerciseId;
		@RpcFieldTag(a = 2)
		public long deviceUserId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class GetStudentExerciseByTaskIdResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Named info here but exerciseInfo in GetStudentExerciseByCalendarResp, although both hold
		 * StudentExerciseInfo.
		 */
		@RpcFieldTag(a = 1)
		public StudentExerciseInfo info;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class GetStudentExerciseByTaskIdReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The only key in this request, a long that defaults to 0.
		 */
		@RpcFieldTag(a = 1)
		public long parentTaskId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class HasReadStudentExerciseResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class HasReadStudentExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long studentExerciseId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanStudentExerciseResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Paging pair: the page's entries plus the cursor and flag that follow.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<StudentExerciseInfo> info;
		@RpcFieldTag(a = 2)
		public long nextCursor;
		/**
		 * False by default, so a response missing the key reads as the last page.
		 */
		@RpcFieldTag(a = 3)
		public boolean hasMore;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanStudentExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * cursor and count are longs, and count is 0 when left unset.
		 */
		@RpcFieldTag(a = 1)
		public long deviceUserId;
		@RpcFieldTag(a = 2)
		public long cursor;
		@RpcFieldTag(a = 3)
		public long count;
		/**
		 * A plain int. StudentExerciseType defines 0..2, with 0 as the default.
		 */
		@RpcFieldTag(a = 4)
		public int studentExerciseType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class UpdateStudentExerciseResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Like AddStudentExerciseResp, this returns both an id and a full info object.
		 */
		@RpcFieldTag(a = 1)
		public long studentExerciseId;
		@RpcFieldTag(a = 2)
		public StudentExerciseInfo info;
		/**
		 * An extra flag over AddStudentExerciseResp, false when absent.
		 */
		@RpcFieldTag(a = 3)
		public boolean isAssignmentInConflict;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class UpdateStudentExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The same two fields as AddStudentExerciseReq. Both wrap a StudentExerciseInfo and a
		 * deviceUserId.
		 */
		@RpcFieldTag(a = 1)
		public long deviceUserId;
		@RpcFieldTag(a = 2)
		public StudentExerciseInfo info;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class AddStudentExerciseResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long studentExerciseId;
		@RpcFieldTag(a = 2)
		public StudentExerciseInfo info;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class AddStudentExerciseReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long deviceUserId;
		@RpcFieldTag(a = 2)
		public StudentExerciseInfo info;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	/**
	 * The shared exercise payload embedded in the Add, Update, Scan, GetByCalendar and GetByTaskId
	 * messages. Tags run 1..17 and then 19; no field uses 18.
	 */
	public static final class StudentExerciseInfo implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long studentExerciseId;
		@RpcFieldTag(a = 2)
		public String exerciseTitle;
		@RpcFieldTag(a = 3)
		public String exerciseContent;
		/**
		 * A list of plain strings, separate from the two Model_Common.Image lists that follow.
		 */
		@RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
		public List<String> uploadTosKeys;
		@RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.Image> originImageUrls;
		@RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.Image> thumbImagesUrls;
		@RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.Audio> audioList;
		/**
		 * The time fields are raw longs with no unit fixed in this class. Each reads as 0 when
		 * unset.
		 */
		@RpcFieldTag(a = 8)
		public long exerciseEndTime;
		@RpcFieldTag(a = 9)
		public long createTime;
		@RpcFieldTag(a = 10)
		public long updateTime;
		@RpcFieldTag(a = 11)
		public boolean isNew;
		/**
		 * Each plan pairs an assignment plan with its per-task change map.
		 */
		@RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
		public List<StudentExercisePlan> plans;
		@RpcFieldTag(a = 13)
		public StudentExerciseTasksInfo tasksInfo;
		@RpcFieldTag(a = 14, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.Video> videoList;
		/**
		 * Declared after videoList but tagged 15. Field order and tag order match everywhere else
		 * in this class up to 17.
		 */
		@RpcFieldTag(a = 15)
		public long exerciseStartTime;
		/**
		 * An int decodable with StudentExerciseType.findByValue. 0 maps to
		 * StudentExerciseType_DefaultVersion.
		 */
		@RpcFieldTag(a = 16)
		public int studentExerciseType;
		@RpcFieldTag(a = 17)
		public int submittedRecord;
		/**
		 * Tag 19 directly follows 17. status is an int; StudentExerciseStatus defines only 0 and
		 * 2, so 1 would decode to null.
		 */
		@RpcFieldTag(a = 19)
		public int status;

	}

	public static final class StudentExerciseTasksInfo implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The only field, a list of Model_Assignment.AssignmentTask. It is null when absent.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Assignment.AssignmentTask> tasks;

	}

	public static final class StudentExercisePlan implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Assignment.AssignmentPlan plan;
		/**
		 * Long keys travel as JSON strings under Gson. The Integer values can be turned into
		 * constants with ExerciseTaskChangeType.findByValue; for example, 3 becomes
		 * TaskChangeType_Delete.
		 */
		@RpcFieldTag(a = 2)
		public Map<Long, Integer> taskChangeMap;

	}

	public static final class SubmitManualCorrectionInfoResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean result;
		/**
		 * Boxed Long ids listed alongside the overall result flag.
		 */
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> failedPageId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitManualCorrectionInfoReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.ManualCorrectionInfo> mcInfos;
		/**
		 * sourceType and submitType are plain ints. submitType's default 0 equals
		 * SubmitHomeWorkType.NONE's number.
		 */
		@RpcFieldTag(a = 3)
		public int sourceType;
		@RpcFieldTag(a = 4)
		public int submitType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ReportUserVideoShareResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * False when the key is missing from a response.
		 */
		@RpcFieldTag(a = 1)
		public boolean ok;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ReportUserVideoShareReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public String vid;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class LoadPrintTaskResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * An int decodable with PrintTaskStatus.findByValue; the default 0 is
		 * PrintTaskStatus_Unknown.
		 */
		@RpcFieldTag(a = 1)
		public int status;
		@RpcFieldTag(a = 2)
		public String printUrl;
		@RpcFieldTag(a = 3)
		public String fileName;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class LoadPrintTaskReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The same long type as PrintWrongItemResp.printTaskId.
		 */
		@RpcFieldTag(a = 1)
		public long printTaskId;
		@RpcFieldTag(a = 2)
		public int printTaskType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class PrintWrongItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long printTaskId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class PrintWrongItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Boxed Long ids at tag 1. RemoveWrongItemReq carries its wrongItemIds at tag 3.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> wrongItemIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	/**
	 * Same shape as ScanUserWeeklyWrongItemResp, except that items hold
	 * Model_Homework.WrongItemInfo instead of Model_Homework.WrongItem.
	 */
	public static final class ScanUserWeeklyWrongItemV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.WrongItemInfo> items;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanUserWeeklyWrongItemV2Req implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long weeklyId;
		@RpcFieldTag(a = 2)
		public long pointId;
		/**
		 * scanReq is tag 3 here but tag 5 in ScanUserWeeklyWrongItemReq.
		 */
		@RpcFieldTag(a = 3)
		public PB_CommReq.ScanReq scanReq;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanUserWeeklyWrongItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		/**
		 * Elements are Model_Homework.WrongItem, the older element type kept in this non-V2
		 * response.
		 */
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.WrongItem> items;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanUserWeeklyWrongItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long weeklyId;
		@RpcFieldTag(a = 2)
		public long pointId;
		/**
		 * Tags 3 and 4 are unused in this class.
		 */
		@RpcFieldTag(a = 5)
		public PB_CommReq.ScanReq scanReq;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SearchItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Homework.ItemInfo itemInfo;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SearchItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * All three inputs are strings. None is required by the class itself.
		 */
		@RpcFieldTag(a = 1)
		public String imgType;
		@RpcFieldTag(a = 2)
		public String img;
		@RpcFieldTag(a = 3)
		public String tosKey;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class FingerItemV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Unlike FingerItemResp, this carries a single ImageSearchResult and a searchId instead of
		 * an item list. Both share recommendResult at tag 4.
		 */
		@RpcFieldTag(a = 1)
		public boolean asyncResult;
		@RpcFieldTag(a = 2)
		public Model_ImageSearch.ImageSearchResult result;
		@RpcFieldTag(a = 3)
		public long searchId;
		@RpcFieldTag(a = 4)
		public String recommendResult;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class FingerItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Absent lists decode as null, so callers must handle null as well as empty.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Item.Item> items;
		@RpcFieldTag(a = 2)
		public String ocrText;
		@RpcFieldTag(a = 3)
		public Model_Item.ItemAISolve aiSolve;
		@RpcFieldTag(a = 4)
		public String recommendResult;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class FingerItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The coordinates and rotation are ints that default to 0, so an unset finger position
		 * reads as 0,0.
		 */
		@RpcFieldTag(a = 1)
		public String image;
		@RpcFieldTag(a = 2)
		public int fingerX;
		@RpcFieldTag(a = 3)
		public int fingerY;
		@RpcFieldTag(a = 4)
		public int rotate;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class GetNeedCheckHomeworksResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Two separate id lists. Both may be null when the keys are absent.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> homeworkIds;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> manualCorrectionHomeworkIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class GetNeedCheckHomeworksReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A request with only baseReq.
		 */
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SendBackHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean result;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SendBackHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		/**
		 * addonMessage may be null. mode is a plain int that defaults to 0.
		 */
		@RpcFieldTag(a = 2)
		public String addonMessage;
		@RpcFieldTag(a = 3)
		public int mode;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SubmitErrorReportResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitErrorReportReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * errorType and errorSubType are plain ints. Tags skip 3, going from 2 to 4.
		 */
		@RpcFieldTag(a = 1)
		public int errorType;
		@RpcFieldTag(a = 2)
		public long errItemId;
		@RpcFieldTag(a = 4)
		public long itemDetailId;
		@RpcFieldTag(a = 5)
		public String tags;
		@RpcFieldTag(a = 6)
		public String content;
		@RpcFieldTag(a = 7)
		public int errorSubType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SubmitUserBookReportResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Decodable with BookStatus.findByValue; 0 is BOOK_STATUS_UNKNOWN and also the default.
		 */
		@RpcFieldTag(a = 1)
		public int bookStatus;
		@RpcFieldTag(a = 2)
		public long bookReportId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitUserBookReportReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int bookType;
		@RpcFieldTag(a = 2)
		public String coverImage;
		@RpcFieldTag(a = 3)
		public String backImage;
		/**
		 * A long, so only the numeric value is kept; a leading zero in a textual form would not
		 * survive.
		 */
		@RpcFieldTag(a = 4)
		public long isbn;
		@RpcFieldTag(a = 5)
		public String bookName;
		@RpcFieldTag(a = 6)
		public String province;
		@RpcFieldTag(a = 7)
		public String school;
		@RpcFieldTag(a = 8)
		public String orgCoverImage;
		/**
		 * Tag 10 follows 8, and no field uses 9.
		 */
		@RpcFieldTag(a = 10)
		public int source;
		@RpcFieldTag(a = 11)
		public SubmitUserBookReportContext reportContext;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SubmitUserBookReportContext implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Tags 1..3 and then 11..13. With Gson's default naming, the capitals in itemIDs and
		 * searchID appear unchanged in the JSON keys.
		 */
		@RpcFieldTag(a = 1)
		public String image;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> itemIDs;
		@RpcFieldTag(a = 3)
		public long searchID;
		@RpcFieldTag(a = 11)
		public int board;
		@RpcFieldTag(a = 12)
		public int stuGrade;
		@RpcFieldTag(a = 13)
		public int subject;

	}

	public static final class DeleteAllWrongItemV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean ok;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class DeleteAllWrongItemV2Req implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Three int filters that all default to 0. A 0 scanType matches ScanWrongItemType_Total's
		 * number.
		 */
		@RpcFieldTag(a = 1)
		public int subject;
		@RpcFieldTag(a = 2)
		public int itemType;
		@RpcFieldTag(a = 3)
		public int scanType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanWrongItemV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.WrongItemInfo> items;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanWrongItemV2Req implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * scanReq is tag 1 here, tag 2 in ScanWrongItemReq.
		 */
		@RpcFieldTag(a = 1)
		public PB_CommReq.ScanReq scanReq;
		@RpcFieldTag(a = 2)
		public int subject;
		@RpcFieldTag(a = 3)
		public int itemType;
		@RpcFieldTag(a = 4)
		public int scanType;
		/**
		 * Boxed Long ids that filter by creator. The field stays null when not set.
		 */
		@RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> creatorIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanWrongItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.WrongItem> items;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanWrongItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Tag 2, with no field at tag 1.
		 */
		@RpcFieldTag(a = 2)
		public PB_CommReq.ScanReq scanReq;
		@RpcFieldTag(a = 3)
		public int subject;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class DeleteAllResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class DeleteAllReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Takes only a subject and creator ids, with no itemType or scanType, unlike
		 * DeleteAllWrongItemV2Req.
		 */
		@RpcFieldTag(a = 1)
		public int subject;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> creatorIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class RemoveHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class RemoveHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A list of ids. By contrast, RemoveGeneralHomeworkReq takes full GeneralHomework objects.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> homeworkIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class RemoveWrongItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class RemoveWrongItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The only non-base field, at tag 3.
		 */
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> wrongItemIds;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class MarkPageItemResp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Two results: the nested BoolResp and a separate flag that is false when absent.
		 */
		@RpcFieldTag(a = 1)
		public PB_CommResp.BoolResp boolResp;
		@RpcFieldTag(a = 2)
		public boolean isRemovedWrongItem;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class MarkPageItemReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Both a single correctId and a correctIds list are present. They are independent fields
		 * and are not merged here.
		 */
		@RpcFieldTag(a = 1)
		public long itemId;
		@RpcFieldTag(a = 2)
		public long correctId;
		/**
		 * Declared before correctResult but tagged 7. Declaration order is not tag order in this
		 * class.
		 */
		@RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> correctIds;
		@RpcFieldTag(a = 3)
		public boolean correctResult;
		/**
		 * width and height are doubles that travel next to the Points list.
		 */
		@RpcFieldTag(a = 4)
		public double width;
		@RpcFieldTag(a = 5)
		public double height;
		@RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
		@SerializedName("Points")
		public List<Model_Homework.Point> points;
		/**
		 * Tag 8, declared after points at tag 6.
		 */
		@RpcFieldTag(a = 8)
		public long matrixItemId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class RemoveGeneralHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class RemoveGeneralHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Carries whole GeneralHomework objects rather than bare ids.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.GeneralHomework> homeworks;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class MarkGeneralHomeworkReadResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class MarkGeneralHomeworkReadReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Compared with MarkChildHomeworkReadReq, this adds creatorId, and homeworkMode moves to
		 * tag 3.
		 */
		@RpcFieldTag(a = 1)
		public long homeworkId;
		@RpcFieldTag(a = 2)
		public long creatorId;
		@RpcFieldTag(a = 3)
		public int homeworkMode;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class LoadDailyGeneralHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.GeneralHomework> homeworks;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class LoadDailyGeneralHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * A long date and a creatorId; each defaults to 0.
		 */
		@RpcFieldTag(a = 1)
		public long date;
		@RpcFieldTag(a = 2)
		public long creatorId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanGeneralHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.GeneralHomework> homeworks;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanGeneralHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommReq.ScanReq scanReq;
		/**
		 * Both a single homeworkMode (tag 2) and a homeworkModes list (tag 5) exist. Neither is
		 * derived from the other.
		 */
		@RpcFieldTag(a = 2)
		public int homeworkMode;
		@RpcFieldTag(a = 3)
		public int subject;
		@RpcFieldTag(a = 4)
		public long creatorId;
		@RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
		public List<Integer> homeworkModes;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScanHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public boolean hasMore;
		@RpcFieldTag(a = 2)
		public long newCursor;
		@RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Homework.Homework> homeworks;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScanHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommReq.ScanReq scanReq;
		/**
		 * Tag 3, with no field at tag 2.
		 */
		@RpcFieldTag(a = 3)
		public int subject;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class LoadHomeworkV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * bannerAd and commercialBannerAd share the BannerAd type at tags 2 and 3.
		 * SubmitHomeworkV2Resp carries the same pair at tags 5 and 6.
		 */
		@RpcFieldTag(a = 1)
		public Model_Homework.HomeworkV2 homework;
		@RpcFieldTag(a = 2)
		public Model_Ops.BannerAd bannerAd;
		@RpcFieldTag(a = 3)
		public Model_Ops.BannerAd commercialBannerAd;
		@RpcFieldTag(a = 4)
		public Model_ImageSearch.ImageSearchABSettings settings;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class LoadHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public Model_Homework.Homework homework;
		/**
		 * The flag and count default to false and 0 when absent, so a missing key reads as
		 * disabled with none left.
		 */
		@RpcFieldTag(a = 2)
		public boolean enableManualCorrection;
		@RpcFieldTag(a = 3)
		public int leftManualCorrectionCount;
		/**
		 * Nested word lists, null when the key is absent.
		 */
		@RpcFieldTag(a = 4)
		public FeedbackWords feedbackWords;
		@RpcFieldTag(a = 5)
		public Model_Ops.BannerAd bannerAd;
		@RpcFieldTag(a = 6)
		public boolean supportMC;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class FeedbackWords implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * Two lists of plain strings. Either may be null or empty.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<String> goodWords;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<String> badWords;

	}

	public static final class LoadHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommReq.LoadReq loadReq;
		/**
		 * False unless set explicitly.
		 */
		@RpcFieldTag(a = 2)
		public boolean skipAuth;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class ScoreManualCorrectionResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class ScoreManualCorrectionReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		/**
		 * A plain int with no range enforced here; content may be null.
		 */
		@RpcFieldTag(a = 2)
		public int score;
		@RpcFieldTag(a = 3)
		public String content;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SubmitManualCorrectionResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommResp.SubmitResp submitResp;
		/**
		 * An int code alongside the nested SubmitResp.
		 */
		@RpcFieldTag(a = 2)
		public int code;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitManualCorrectionReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public long homeworkId;
		/**
		 * Tags skip 3, going from 2 to 4.
		 */
		@RpcFieldTag(a = 2)
		public long pageId;
		@RpcFieldTag(a = 4)
		public int subject;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	/**
	 * An image string paired with its width and height as doubles.
	 * SubmitPageSearchRecordResourceReq.images uses it, while SubmitHomeworkReq.images is a bare
	 * List<String> without sizes.
	 */
	public static final class HomeworkImage implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public String image;
		@RpcFieldTag(a = 2)
		public double width;
		@RpcFieldTag(a = 3)
		public double height;

	}

	public static final class SubmitPageSearchRecordResourceResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommResp.SubmitResp submitResp;
		@RpcFieldTag(a = 2)
		public boolean deviceCorrect;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitPageSearchRecordResourceReq implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<HomeworkImage> images;
		/**
		 * sourceType, sourceId and submitType mirror SubmitHomeworkReq, but at tags 2..4 rather
		 * than 4, 5 and 3.
		 */
		@RpcFieldTag(a = 2)
		public int sourceType;
		@RpcFieldTag(a = 3)
		public long sourceId;
		@RpcFieldTag(a = 4)
		public int submitType;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

	public static final class SubmitHomeworkV2Resp implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * The first two fields match SubmitHomeworkResp's tags 1 and 2, and homework, both banners
		 * and settings match LoadHomeworkV2Resp.
		 */
		@RpcFieldTag(a = 1)
		public PB_CommResp.SubmitResp submitResp;
		@RpcFieldTag(a = 2)
		public boolean deviceCorrect;
		@RpcFieldTag(a = 3)
		public boolean asyncResult;
		@RpcFieldTag(a = 4)
		public Model_Homework.HomeworkV2 homework;
		@RpcFieldTag(a = 5)
		public Model_Ops.BannerAd bannerAd;
		@RpcFieldTag(a = 6)
		public Model_Ops.BannerAd commercialBannerAd;
		/**
		 * imageUpdated and rotateAngleType default to false and 0.
		 */
		@RpcFieldTag(a = 7)
		public boolean imageUpdated;
		@RpcFieldTag(a = 8)
		public int rotateAngleType;
		@RpcFieldTag(a = 9)
		public Model_ImageSearch.ImageSearchABSettings settings;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitHomeworkResp implements Serializable {

		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public PB_CommResp.SubmitResp submitResp;
		@RpcFieldTag(a = 2)
		public boolean deviceCorrect;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseResp")
		public PB_Base.BaseResp baseResp;

	}

	public static final class SubmitHomeworkReq implements Serializable {

		private static final long serialVersionUID = 0L;

		/**
		 * bookId defaults to 0. images holds plain strings, unlike the HomeworkImage list of the
		 * page search request.
		 */
		@RpcFieldTag(a = 1)
		public long bookId;
		@RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
		public List<String> images;
		@RpcFieldTag(a = 3)
		public int submitType;
		@RpcFieldTag(a = 4)
		public int sourceType;
		@RpcFieldTag(a = 5)
		public long sourceId;
		/**
		 * A nested algorithm-info object, null when not set.
		 */
		@RpcFieldTag(a = 6)
		public Model_ImageSearch.ImagePreProcessAlgorithmInfo algorithmInfo;
		/**
		 * Free-form string pairs that Gson writes as a JSON object. The map is null when absent.
		 */
		@RpcFieldTag(a = 7)
		public Map<String, String> extra;
		/**
		 * Tag 15 follows 7, leaving 8..14 unused in this class.
		 */
		@RpcFieldTag(a = 15)
		public String requestGlobalId;
		@RpcFieldTag(a = 255)
		@SerializedName("BaseReq")
		public PB_Base.BaseReq baseReq;

	}

}
