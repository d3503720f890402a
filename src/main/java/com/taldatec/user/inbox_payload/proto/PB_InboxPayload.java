/*
 * Models an inbox payload as plain serializable classes with public fields, plus a family of
 * int-coded enums that let callers turn the payload's raw numbers into named constants and back.
 * InboxPayload is the top-level record. It nests a Filter for device lists and a PayloadBody for
 * structured content, while MapFieldEntry gives a string key/value pair in entry form. Every enum
 * follows one pattern: the constructor stores a number, findByValue maps a number back to a
 * constant or to null, and getValue returns the number but throws for UNRECOGNIZED. The classes
 * hold no logic and no shared state, so fields can be filled and read in any order.
 */
package com.taldatec.user.inbox_payload.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_study_room.proto.Model_Study_Room;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final and holding nothing of its own, this outer class only groups the nested types under one
 * name. The nested types are static, so they are created without any PB_InboxPayload instance.
 */
public final class PB_InboxPayload {

	/**
	 * Has no constructor or accessors, so a new instance starts with type, subType and targetType
	 * at 0, index and createAt at 0L, needAck false, and every reference field, binaryBody
	 * included, null. Readers must therefore tolerate null maps, strings and bodies. The int
	 * fields are kept raw, so a number that no enum constant covers still arrives intact instead
	 * of being lost during conversion.
	 */
	public static final class InboxPayload implements Serializable {
		/**
		 * Pinning the serial version to 0L makes Java serialization accept streams written by any
		 * build of this class whose fields stay compatible. Changing it makes earlier serialized
		 * instances fail with InvalidClassException.
		 */
		private static final long serialVersionUID=0L;
		/**
		 * Raw payload kind. PayloadType.findByValue(42) gives StudyRoom, while a number such as 87
		 * has no case there and gives null, so check for null before switching on the result.
		 */
		@RpcFieldTag(a=1)
		public int type;
		/**
		 * Needs reading with the sub-type enum that fits the payload kind, because the same number
		 * names different constants across those enums. For example, 1 is
		 * HOMEWORK_SUBTYPE_CORRECTED in HomeworkSubType but Bind in DeviceSubType.
		 */
		@RpcFieldTag(a=2)
		public int subType;
		@RpcFieldTag(a=3)
		public long index;
		/**
		 * Keys and values are both strings, so numeric data in a value must be parsed by the
		 * reader. The ParamKeys enums give each key a number whose Gson name is that number as
		 * text, for example CounterParamKeys.COUNTER_VALUE is 2 and serializes as "2". The map
		 * stays null until assigned.
		 */
		@RpcFieldTag(a=6)
		public Map<String,String> paramKVs;
		/**
		 * Read with TargetType.findByValue, which covers 0 to 3. A 4 gives null rather than any
		 * constant.
		 */
		@RpcFieldTag(a=7)
		public int targetType;
		/**
		 * Null unless set. When present, it pairs a FilterType number with two device lists.
		 */
		@RpcFieldTag(a=8)
		public Filter filter;
		@RpcFieldTag(a=9)
		public String logId;
		@RpcFieldTag(a=10)
		public String msgId;
		@RpcFieldTag(a=11)
		public long createAt;
		/**
		 * body is structured content and binaryBody is raw bytes. Nothing in this class keeps the
		 * two consistent. Assigning an array stores the reference, so later writes to that array
		 * show through this payload.
		 */
		@RpcFieldTag(a=12)
		public PayloadBody body;
		@RpcFieldTag(a=13)
		public byte[] binaryBody;
		/**
		 * Defaults to false when never assigned.
		 */
		@RpcFieldTag(a=14)
		public boolean needAck;
		@RpcFieldTag(a=15)
		public String extra;
	}

	/**
	 * Wraps exactly one reference field, which stays null unless assigned.
	 */
	public static final class PayloadBody implements Serializable {
		private static final long serialVersionUID=0L;
		@RpcFieldTag(a=1)
		public Model_Study_Room.StudyRoomPushContent studyRoomPushContent;
	}

	/**
	 * Carries a FilterType number and two device lists. Nothing here checks that the lists agree
	 * with each other or with filterType.
	 */
	public static final class Filter implements Serializable {
		private static final long serialVersionUID=0L;
		/**
		 * Read with FilterType.findByValue, which maps 0, 1 and 2. A 3 gives null.
		 */
		@RpcFieldTag(a=1)
		public int filterType;
		/**
		 * A null list and an empty list are different states in Java, so readers must check for
		 * null before iterating.
		 */
		@RpcFieldTag(a=2,b=RpcFieldTag.Tag.REPEATED)
		public List<String> deviceUniqCodes;
		/**
		 * Elements are boxed Long values, so a list element can be null. Unboxing a null element
		 * into a long throws NullPointerException.
		 */
		@RpcFieldTag(a=3,b=RpcFieldTag.Tag.REPEATED)
		public List<Long> deviceIds;
	}

	/**
	 * Holds one string key and its string value as two separate fields. No code here converts
	 * between this entry form and the paramKVs map.
	 */
	public static final class MapFieldEntry implements Serializable {
		private static final long serialVersionUID=0L;
		@RpcFieldTag(a=1)
		public String key;
		@RpcFieldTag(a=2)
		public String value;
	}

	/**
	 * Payload numbers are sparse: 0, 1, 11 to 18, 20, 21, 25, 28, 29, 40 to 46, 50 to 55, 60 to
	 * 86, 88 to 92 and 800 to 803. Any number in a gap has no constant. Each constant except
	 * UNRECOGNIZED carries a Gson SerializedName equal to its number as text, so JSON output holds
	 * "42" for StudyRoom, not the constant name.
	 */
	public enum PayloadType {
		@SerializedName("0") PAYLOAD_TYPE_NOT_USED(0),
		@SerializedName("1") USER_MESSAGE(1),
		@SerializedName("11") HOMEWORK(11),
		@SerializedName("12") DEVICE(12),
		@SerializedName("13") COUNTER(13),
		@SerializedName("14") WRONGITEM(14),
		@SerializedName("15") TASK(15),
		@SerializedName("16") CALL_STATUS(16),
		@SerializedName("17") CALL_RECORDS(17),
		@SerializedName("18") CAM(18),
		@SerializedName("20") Practice_Status(20),
		@SerializedName("21") MANUAL_CORRECTION_STATUS(21),
		@SerializedName("25") THIRD_ACCOUNT(25),
		@SerializedName("28") ITEM_SEARCH(28),
		@SerializedName("29") PAGE_READING(29),
		@SerializedName("40") Incentive_Medal(40),
		@SerializedName("41") Launcher(41),
		@SerializedName("42") StudyRoom(42),
		@SerializedName("43") Print_Task(43),
		@SerializedName("44") POPUP_MESSAGE(44),
		@SerializedName("45") ASSIGNMENT(45),
		@SerializedName("46") ASSIGNMENT_ROOM(46),
		@SerializedName("50") Calendar(50),
		@SerializedName("51") Feedback_Auto_Reply(51),
		@SerializedName("52") CONFIG_CONTROL(52),
		@SerializedName("53") Launcher_Notify(53),
		@SerializedName("54") Tutor(54),
		@SerializedName("55") NewHomeworkNotify(55),
		@SerializedName("60") Report(60),
		@SerializedName("61") Relation_UGC(61),
		@SerializedName("62") Team(62),
		@SerializedName("63") ALARM_SYNC(63),
		@SerializedName("64") MATH_PRACTICE(64),
		@SerializedName("65") SOLUTION(65),
		@SerializedName("66") CHILD_UGC(66),
		@SerializedName("67") STUDENT_EXERCISE(67),
		@SerializedName("68") PLAY_BIZ(68),
		@SerializedName("69") INActivity(69),
		@SerializedName("70") NewHomeworkNotifyV2(70),
		@SerializedName("71") FLUTTER_BIZ(71),
		@SerializedName("72") SYNC(72),
		@SerializedName("73") TuitionRoom(73),
		@SerializedName("74") TuitionTicket(74),
		@SerializedName("75") ChildrenOutput(75),
		@SerializedName("76") Tutorial_APPOINT_NOTIFY(76),
		@SerializedName("77") AccountRelation(77),
		@SerializedName("78") TuitionEntrance(78),
		@SerializedName("79") TuitionTeacher(79),
		@SerializedName("80") TuitionAuditAlarm(80),
		@SerializedName("81") DictationParent(81),
		@SerializedName("82") TuitionHomework(82),
		@SerializedName("83") UserInfoChange(83),
		@SerializedName("84") INMessage(84),
		@SerializedName("85") TuitionCourse(85),
		@SerializedName("86") UserLearningStatusChange(86),
		@SerializedName("88") UserLearningEvent(88),
		@SerializedName("89") TuitionActivity(89),
		@SerializedName("90") StarwishEnrollEvent(90),
		@SerializedName("91") MembershipNotifyEvent(91),
		@SerializedName("92") LampUserPreferenceUpdate(92),
		@SerializedName("800") EV_CALENDAR(800),
		@SerializedName("801") EV_NOTIFY(801),
		@SerializedName("802") EV_CALENDAR_NOTIFY(802),
		@SerializedName("803") EV_CLASSROOM(803),
		/**
		 * Has no SerializedName, so Gson falls back to the constant name for it. Its -1 is never
		 * returned by getValue, and findByValue never produces this constant.
		 */
		UNRECOGNIZED(-1);
		/**
		 * Final, so each constant's number is fixed once the enum class is initialized.
		 */
		private final int value;
		/**
		 * Maps a number to its constant with one case per constant, making it the reverse of
		 * getValue for every constant except UNRECOGNIZED. For example, 801 gives EV_NOTIFY, 19
		 * falls in a gap and gives null, and -1 also gives null rather than UNRECOGNIZED.
		 */
		public static PayloadType findByValue(int value) {
			switch (value) {
				case 0:
					return PAYLOAD_TYPE_NOT_USED;
				case 1:
					return USER_MESSAGE;
				case 11:
					return HOMEWORK;
				case 12:
					return DEVICE;
				case 13:
					return COUNTER;
				case 14:
					return WRONGITEM;
				case 15:
					return TASK;
				case 16:
					return CALL_STATUS;
				case 17:
					return CALL_RECORDS;
				case 18:
					return CAM;
				case 20:
					return Practice_Status;
				case 21:
					return MANUAL_CORRECTION_STATUS;
				case 25:
					return THIRD_ACCOUNT;
				case 28:
					return ITEM_SEARCH;
				case 29:
					return PAGE_READING;
				case 40:
					return Incentive_Medal;
				case 41:
					return Launcher;
				case 42:
					return StudyRoom;
				case 43:
					return Print_Task;
				case 44:
					return POPUP_MESSAGE;
				case 45:
					return ASSIGNMENT;
				case 46:
					return ASSIGNMENT_ROOM;
				case 50:
					return Calendar;
				case 51:
					return Feedback_Auto_Reply;
				case 52:
					return CONFIG_CONTROL;
				case 53:
					return Launcher_Notify;
				case 54:
					return Tutor;
				case 55:
					return NewHomeworkNotify;
				case 60:
					return Report;
				case 61:
					return Relation_UGC;
				case 62:
					return Team;
				case 63:
					return ALARM_SYNC;
				case 64:
					return MATH_PRACTICE;
				case 65:
					return SOLUTION;
				case 66:
					return CHILD_UGC;
				case 67:
					return STUDENT_EXERCISE;
				case 68:
					return PLAY_BIZ;
				case 69:
					return INActivity;
				case 70:
					return NewHomeworkNotifyV2;
				case 71:
					return FLUTTER_BIZ;
				case 72:
					return SYNC;
				case 73:
					return TuitionRoom;
				case 74:
					return TuitionTicket;
				case 75:
					return ChildrenOutput;
				case 76:
					return Tutorial_APPOINT_NOTIFY;
				case 77:
					return AccountRelation;
				case 78:
					return TuitionEntrance;
				case 79:
					return TuitionTeacher;
				case 80:
					return TuitionAuditAlarm;
				case 81:
					return DictationParent;
				case 82:
					return TuitionHomework;
				case 83:
					return UserInfoChange;
				case 84:
					return INMessage;
				case 85:
					return TuitionCourse;
				case 86:
					return UserLearningStatusChange;
				case 88:
					return UserLearningEvent;
				case 89:
					return TuitionActivity;
				case 90:
					return StarwishEnrollEvent;
				case 91:
					return MembershipNotifyEvent;
				case 92:
					return LampUserPreferenceUpdate;
				case 800:
					return EV_CALENDAR;
				case 801:
					return EV_NOTIFY;
				case 802:
					return EV_CALENDAR_NOTIFY;
				case 803:
					return EV_CLASSROOM;
				// Covers every gap and every negative or out-of-range number, so callers receive
				// null and must handle it themselves.
				default:
					return null;
			}
		}
		/**
		 * Enum constructors are implicitly private and run once per constant when the enum class
		 * loads. Each one stores the number given in the constant's declaration.
		 */
		PayloadType(int value) {
			this.value=value;
		}

		/**
		 * Refuses UNRECOGNIZED by throwing IllegalArgumentException, because -1 is not a real
		 * payload number. For every other constant, findByValue(getValue()) returns the same
		 * constant.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. findByValue(1) gives FilterType_INCLUDE, and findByValue(3) gives null.
	 */
	public enum FilterType {
		@SerializedName("0") FilterType_UNKNOWN(0),
		@SerializedName("1") FilterType_INCLUDE(1),
		@SerializedName("2") FilterType_EXCLUDE(2),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * A plain switch with no lookup table, so each call costs only the comparison. Numbers
		 * outside 0 to 2 fall to null.
		 */
		public static FilterType findByValue(int value) {
			switch (value) {
				case 0:
					return FilterType_UNKNOWN;
				case 1:
					return FilterType_INCLUDE;
				case 2:
					return FilterType_EXCLUDE;
				default:
					return null;
			}
		}
		FilterType(int value) {
			this.value=value;
		}

		/**
		 * Throws for UNRECOGNIZED only. FilterType_EXCLUDE returns 2.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3, where 3 is TargetType_ALL. InboxPayload.targetType is read through
	 * findByValue on this enum.
	 */
	public enum TargetType {
		@SerializedName("0") TargetType_UNKNOWN(0),
		@SerializedName("1") TargetType_APP(1),
		@SerializedName("2") TargetType_HARDWARE(2),
		@SerializedName("3") TargetType_ALL(3),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Returns null for 4 and above and for negatives, including -1. It never returns
		 * UNRECOGNIZED.
		 */
		public static TargetType findByValue(int value) {
			switch (value) {
				case 0:
					return TargetType_UNKNOWN;
				case 1:
					return TargetType_APP;
				case 2:
					return TargetType_HARDWARE;
				case 3:
					return TargetType_ALL;
				default:
					return null;
			}
		}
		TargetType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Numbers for the classroom parameter keys, 0 to 4. Serialized through Gson,
	 * EVClassRoomParamKeys_Schema becomes "4".
	 */
	public enum EVClassRoomParamKeys {
		@SerializedName("0") EVClassRoomParamKeys_Undefined(0),
		@SerializedName("1") EVClassRoomParamKeys_LessonID(1),
		@SerializedName("2") EVClassRoomParamKeys_LessonStartTime(2),
		@SerializedName("3") EVClassRoomParamKeys_LessonEndTime(3),
		@SerializedName("4") EVClassRoomParamKeys_Schema(4),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Maps 2 to EVClassRoomParamKeys_LessonStartTime and 3 to
		 * EVClassRoomParamKeys_LessonEndTime. A 5 gives null.
		 */
		public static EVClassRoomParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return EVClassRoomParamKeys_Undefined;
				case 1:
					return EVClassRoomParamKeys_LessonID;
				case 2:
					return EVClassRoomParamKeys_LessonStartTime;
				case 3:
					return EVClassRoomParamKeys_LessonEndTime;
				case 4:
					return EVClassRoomParamKeys_Schema;
				default:
					return null;
			}
		}
		EVClassRoomParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map to constants, so any classroom sub-type number above 1 reads back as null.
	 */
	public enum EVClassRoomSubType {
		@SerializedName("0") EVClassRoomSubType_Undefined(0),
		@SerializedName("1") EVClassRoomSubType_Enter(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static EVClassRoomSubType findByValue(int value) {
			switch (value) {
				case 0:
					return EVClassRoomSubType_Undefined;
				case 1:
					return EVClassRoomSubType_Enter;
				default:
					return null;
			}
		}
		EVClassRoomSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * The constants keep the EVNotifyParamKeys_ prefix despite the enum's name. Numbers 0 to 3
	 * map, for example 3 to EVNotifyParamKeys_SubTitle.
	 */
	public enum EVCalendarNotifyParamKeys {
		@SerializedName("0") EVNotifyParamKeys_Undefined(0),
		@SerializedName("1") EVNotifyParamKeys_Title(1),
		@SerializedName("2") EVNotifyParamKeys_Icon(2),
		@SerializedName("3") EVNotifyParamKeys_SubTitle(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static EVCalendarNotifyParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return EVNotifyParamKeys_Undefined;
				case 1:
					return EVNotifyParamKeys_Title;
				case 2:
					return EVNotifyParamKeys_Icon;
				case 3:
					return EVNotifyParamKeys_SubTitle;
				default:
					return null;
			}
		}
		EVCalendarNotifyParamKeys(int value) {
			this.value=value;
		}

		/**
		 * Throws only for UNRECOGNIZED. EVNotifyParamKeys_Icon returns 2.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 6 in update/delete pairs: 1 and 2, 3 and 4, 5 and 6. findByValue(7) gives null.
	 */
	public enum EVCalendarNotifySubType {
		@SerializedName("0") EVCalendarNotify_Undefined(0),
		@SerializedName("1") EVCalendarNotify_SelfStudyUpdate(1),
		@SerializedName("2") EVCalendarNotify_SelfStudyDelete(2),
		@SerializedName("3") EVCalendarNotify_QALessonUpdate(3),
		@SerializedName("4") EVCalendarNotify_QALessonDelete(4),
		@SerializedName("5") EVCalendarNotify_TutorTaskUpdate(5),
		@SerializedName("6") EVCalendarNotify_TutorTaskDelete(6),
		UNRECOGNIZED(-1);
		private final int value;
		public static EVCalendarNotifySubType findByValue(int value) {
			switch (value) {
				case 0:
					return EVCalendarNotify_Undefined;
				case 1:
					return EVCalendarNotify_SelfStudyUpdate;
				case 2:
					return EVCalendarNotify_SelfStudyDelete;
				case 3:
					return EVCalendarNotify_QALessonUpdate;
				case 4:
					return EVCalendarNotify_QALessonDelete;
				case 5:
					return EVCalendarNotify_TutorTaskUpdate;
				case 6:
					return EVCalendarNotify_TutorTaskDelete;
				default:
					return null;
			}
		}
		EVCalendarNotifySubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only two numbers map: 0 and 1, the latter being EVCalendarParamKeys_InstanceID.
	 */
	public enum EVCalendarParamKeys {
		@SerializedName("0") EVCalendarParamKeys_Undefined(0),
		@SerializedName("1") EVCalendarParamKeys_InstanceID(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static EVCalendarParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return EVCalendarParamKeys_Undefined;
				case 1:
					return EVCalendarParamKeys_InstanceID;
				default:
					return null;
			}
		}
		EVCalendarParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 6. One constant, EvCalendarSubType_TutorTaskFinish, spells its prefix
	 * differently, so search by number rather than by prefix when looking it up.
	 */
	public enum EVCalendarSubType {
		@SerializedName("0") EVCalendarSubType_Undefined(0),
		@SerializedName("1") EVCalendarSubType_SubmitHomework(1),
		@SerializedName("2") EVCalendarSubType_PlaybackFinish(2),
		@SerializedName("3") EVCalendarSubType_SelfStudyFinish(3),
		@SerializedName("4") EvCalendarSubType_TutorTaskFinish(4),
		@SerializedName("5") EVCalendarSubType_CorrectComplete(5),
		@SerializedName("6") EVCalendarSubType_VideoDelete(6),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Returns EvCalendarSubType_TutorTaskFinish for 4 and EVCalendarSubType_VideoDelete for 6.
		 * Anything else outside 0 to 6 gives null.
		 */
		public static EVCalendarSubType findByValue(int value) {
			switch (value) {
				case 0:
					return EVCalendarSubType_Undefined;
				case 1:
					return EVCalendarSubType_SubmitHomework;
				case 2:
					return EVCalendarSubType_PlaybackFinish;
				case 3:
					return EVCalendarSubType_SelfStudyFinish;
				case 4:
					return EvCalendarSubType_TutorTaskFinish;
				case 5:
					return EVCalendarSubType_CorrectComplete;
				case 6:
					return EVCalendarSubType_VideoDelete;
				default:
					return null;
			}
		}
		EVCalendarSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. MEMBERSHIP_PURCHASE_SUCCESS is 1, and findByValue(3) gives null.
	 */
	public enum MembershipNotifySubType {
		@SerializedName("0") MEMBERSHIP_NOT_USED(0),
		@SerializedName("1") MEMBERSHIP_PURCHASE_SUCCESS(1),
		@SerializedName("2") MEMBERSHIP_EXPRIRED(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static MembershipNotifySubType findByValue(int value) {
			switch (value) {
				case 0:
					return MEMBERSHIP_NOT_USED;
				case 1:
					return MEMBERSHIP_PURCHASE_SUCCESS;
				case 2:
					return MEMBERSHIP_EXPRIRED;
				default:
					return null;
			}
		}
		MembershipNotifySubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME serializes through Gson as "1".
	 */
	public enum FlutterBizParamKeys {
		@SerializedName("0") FLUTTER_BIZ_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static FlutterBizParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return FLUTTER_BIZ_PARAM_KEYS_NOT_USED;
				case 1:
					return FLUTTER_BIZ_PARAM_KEYS_PLUGIN_NAME;
				default:
					return null;
			}
		}
		FlutterBizParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3. 1 updates all plugins, while 2 and 3 name a single-plugin update and delete.
	 * findByValue(4) gives null.
	 */
	public enum FlutterBizSubType {
		@SerializedName("0") FLUTTER_BIZ_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") FLUTTER_BIZ_SUB_TYPE_UPDATE_ALL_PLUGINS(1),
		@SerializedName("2") FLUTTER_BIZ_SUB_TYPE_UPDATE_SINGLE_PLUGIN(2),
		@SerializedName("3") FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static FlutterBizSubType findByValue(int value) {
			switch (value) {
				case 0:
					return FLUTTER_BIZ_SUB_TYPE_NOT_USED;
				case 1:
					return FLUTTER_BIZ_SUB_TYPE_UPDATE_ALL_PLUGINS;
				case 2:
					return FLUTTER_BIZ_SUB_TYPE_UPDATE_SINGLE_PLUGIN;
				case 3:
					return FLUTTER_BIZ_SUB_TYPE_DELETE_SINGLE_PLUGIN;
				default:
					return null;
			}
		}
		FlutterBizSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. PlayBizParamKeys_Order_Status is 2 and is distinct from
	 * PlayBizSubType_Order_Status, which is 1 in the next enum.
	 */
	public enum PlayBizParamKeys {
		@SerializedName("0") PlayBizParamKeys_Undefined(0),
		@SerializedName("1") PlayBizParamKeys_Order_Id(1),
		@SerializedName("2") PlayBizParamKeys_Order_Status(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static PlayBizParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return PlayBizParamKeys_Undefined;
				case 1:
					return PlayBizParamKeys_Order_Id;
				case 2:
					return PlayBizParamKeys_Order_Status;
				default:
					return null;
			}
		}
		PlayBizParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map, so a PLAY_BIZ sub-type of 2 reads back as null here.
	 */
	public enum PlayBizSubType {
		@SerializedName("0") PlayBizSubType_Undefined(0),
		@SerializedName("1") PlayBizSubType_Order_Status(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static PlayBizSubType findByValue(int value) {
			switch (value) {
				case 0:
					return PlayBizSubType_Undefined;
				case 1:
					return PlayBizSubType_Order_Status;
				default:
					return null;
			}
		}
		PlayBizSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. TUITION_COURSE_SUB_TYPE_START is 1.
	 */
	public enum TuitionCourseSubType {
		@SerializedName("0") TUITION_COURSE_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TUITION_COURSE_SUB_TYPE_START(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static TuitionCourseSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TUITION_COURSE_SUB_TYPE_NOT_USED;
				case 1:
					return TUITION_COURSE_SUB_TYPE_START;
				default:
					return null;
			}
		}
		TuitionCourseSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE is 1.
	 */
	public enum TuitionHomeworkSubType {
		@SerializedName("0") TUITION_HOMEWORK_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static TuitionHomeworkSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TUITION_HOMEWORK_SUB_TYPE_NOT_USED;
				case 1:
					return TUITION_HOMEWORK_SUB_TYPE_FLOW_UPDATE;
				default:
					return null;
			}
		}
		TuitionHomeworkSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE is 1.
	 */
	public enum TuitionRoomSubType {
		@SerializedName("0") TUITION_ROOM_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static TuitionRoomSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TUITION_ROOM_SUB_TYPE_NOT_USED;
				case 1:
					return TUITION_ROOM_SUB_TYPE_SUPERVISE_MESSAGE;
				default:
					return null;
			}
		}
		TuitionRoomSubType(int value) {
			this.value=value;
		}

		/**
		 * Like every getValue here, this method is final and throws IllegalArgumentException for
		 * UNRECOGNIZED.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3. SYNC_PARAM_KEYS_DATA is 3 and serializes as "3".
	 */
	public enum SyncParamKeys {
		@SerializedName("0") SYNC_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") SYNC_PARAM_KEYS_ACTION_TYPE(1),
		@SerializedName("2") SYNC_PARAM_KEYS_FORMAT(2),
		@SerializedName("3") SYNC_PARAM_KEYS_DATA(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static SyncParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return SYNC_PARAM_KEYS_NOT_USED;
				case 1:
					return SYNC_PARAM_KEYS_ACTION_TYPE;
				case 2:
					return SYNC_PARAM_KEYS_FORMAT;
				case 3:
					return SYNC_PARAM_KEYS_DATA;
				default:
					return null;
			}
		}
		SyncParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. findByValue(4) gives SYNC_SUB_TYPE_RELATION_COUNT, and 5 gives null.
	 */
	public enum SyncSubType {
		@SerializedName("0") SYNC_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") SYNC_SUB_TYPE_POINT_CHANGE(1),
		@SerializedName("2") SYNC_SUB_TYPE_TEAM_CHANGE(2),
		@SerializedName("3") SYNC_SUB_TYPE_MEDAL_CHANGE(3),
		@SerializedName("4") SYNC_SUB_TYPE_RELATION_COUNT(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static SyncSubType findByValue(int value) {
			switch (value) {
				case 0:
					return SYNC_SUB_TYPE_NOT_USED;
				case 1:
					return SYNC_SUB_TYPE_POINT_CHANGE;
				case 2:
					return SYNC_SUB_TYPE_TEAM_CHANGE;
				case 3:
					return SYNC_SUB_TYPE_MEDAL_CHANGE;
				case 4:
					return SYNC_SUB_TYPE_RELATION_COUNT;
				default:
					return null;
			}
		}
		SyncSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. The constants use a double underscore after USER, so match them by number.
	 */
	public enum LampUserPreferenceUpdateSubType {
		@SerializedName("0") LAMP_USER__PREFERENCE_UPDATE_NOT_USED(0),
		@SerializedName("1") LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static LampUserPreferenceUpdateSubType findByValue(int value) {
			switch (value) {
				case 0:
					return LAMP_USER__PREFERENCE_UPDATE_NOT_USED;
				case 1:
					return LAMP_USER__PREFERENCE_UPDATE_WAKEUP_WORD;
				default:
					return null;
			}
		}
		LampUserPreferenceUpdateSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * The widest key set here, covering 0 to 24 with no gaps. For example, 10 is
	 * ConfigControl_Key_FocusMode and 24 is ConfigControl_Key_SelfLearningAccompany. Numbers 6 and
	 * 7 use the ConfigControl_Auth_ prefix instead of ConfigControl_Key_.
	 */
	public enum ConfigControlParamKeys {
		@SerializedName("0") ConfigControl_Key_Undefined(0),
		@SerializedName("1") ConfigControl_Key_Homework(1),
		@SerializedName("2") ConfigControl_Key_Team(2),
		@SerializedName("3") ConfigControl_Key_TaskContent(3),
		@SerializedName("4") ConfigControl_Key_PoseManual(4),
		@SerializedName("5") ConfigControl_Key_PoseAuto(5),
		@SerializedName("6") ConfigControl_Auth_PoseManual(6),
		@SerializedName("7") ConfigControl_Auth_PoseAuto(7),
		@SerializedName("8") ConfigControl_Key_SittingState(8),
		@SerializedName("9") ConfigControl_Key_DeviceUserId(9),
		@SerializedName("10") ConfigControl_Key_FocusMode(10),
		@SerializedName("11") ConfigControl_Key_QuitFocusModeTimestamp(11),
		@SerializedName("12") ConfigControl_Key_EyeProtect(12),
		@SerializedName("13") ConfigControl_Key_NightMode(13),
		@SerializedName("14") ConfigControl_Key_SittingPoseV2(14),
		@SerializedName("15") ConfigControl_Key_HomeworkV2(15),
		@SerializedName("16") ConfigControl_Key_SpecialPrivacyAgreement(16),
		@SerializedName("17") ConfigControl_Key_LockScreen(17),
		@SerializedName("18") ConfigControl_Key_BeSearched(18),
		@SerializedName("19") ConfigControl_Key_BeRecommended(19),
		@SerializedName("20") ConfigControl_Key_BizFunctions(20),
		@SerializedName("21") ConfigControl_Key_SelfLearning(21),
		@SerializedName("22") ConfigControl_Key_SelfLearningSupervision(22),
		@SerializedName("23") ConfigControl_Key_SelfLearningVideo(23),
		@SerializedName("24") ConfigControl_Key_SelfLearningAccompany(24),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Every number from 0 to 24 has a case, so findByValue(25) is the first positive number to
		 * give null.
		 */
		public static ConfigControlParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return ConfigControl_Key_Undefined;
				case 1:
					return ConfigControl_Key_Homework;
				case 2:
					return ConfigControl_Key_Team;
				case 3:
					return ConfigControl_Key_TaskContent;
				case 4:
					return ConfigControl_Key_PoseManual;
				case 5:
					return ConfigControl_Key_PoseAuto;
				case 6:
					return ConfigControl_Auth_PoseManual;
				case 7:
					return ConfigControl_Auth_PoseAuto;
				case 8:
					return ConfigControl_Key_SittingState;
				case 9:
					return ConfigControl_Key_DeviceUserId;
				case 10:
					return ConfigControl_Key_FocusMode;
				case 11:
					return ConfigControl_Key_QuitFocusModeTimestamp;
				case 12:
					return ConfigControl_Key_EyeProtect;
				case 13:
					return ConfigControl_Key_NightMode;
				case 14:
					return ConfigControl_Key_SittingPoseV2;
				case 15:
					return ConfigControl_Key_HomeworkV2;
				case 16:
					return ConfigControl_Key_SpecialPrivacyAgreement;
				case 17:
					return ConfigControl_Key_LockScreen;
				case 18:
					return ConfigControl_Key_BeSearched;
				case 19:
					return ConfigControl_Key_BeRecommended;
				case 20:
					return ConfigControl_Key_BizFunctions;
				case 21:
					return ConfigControl_Key_SelfLearning;
				case 22:
					return ConfigControl_Key_SelfLearningSupervision;
				case 23:
					return ConfigControl_Key_SelfLearningVideo;
				case 24:
					return ConfigControl_Key_SelfLearningAccompany;
				default:
					return null;
			}
		}
		ConfigControlParamKeys(int value) {
			this.value=value;
		}

		/**
		 * Returns the stored number, for example 16 for ConfigControl_Key_SpecialPrivacyAgreement.
		 * Throws for UNRECOGNIZED.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. InMessage_RedPocketClaim is 2.
	 */
	public enum InMessageSubType {
		@SerializedName("0") InMessage_NotUsed(0),
		@SerializedName("1") InMessage_RtpCompletion(1),
		@SerializedName("2") InMessage_RedPocketClaim(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static InMessageSubType findByValue(int value) {
			switch (value) {
				case 0:
					return InMessage_NotUsed;
				case 1:
					return InMessage_RtpCompletion;
				case 2:
					return InMessage_RedPocketClaim;
				default:
					return null;
			}
		}
		InMessageSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. InActMissionAchieved is 1.
	 */
	public enum InActivitySubType {
		@SerializedName("0") InActNotUsed(0),
		@SerializedName("1") InActMissionAchieved(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static InActivitySubType findByValue(int value) {
			switch (value) {
				case 0:
					return InActNotUsed;
				case 1:
					return InActMissionAchieved;
				default:
					return null;
			}
		}
		InActivitySubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4 as title/content pairs: 1 and 2 for a new question, 3 and 4 for hurry-up.
	 * findByValue(5) gives null.
	 */
	public enum TutorParamKeys {
		@SerializedName("0") TUTOR_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") TUTOR_NEW_QUESTION_TITLE(1),
		@SerializedName("2") TUTOR_NEW_QUESTION_CONTENT(2),
		@SerializedName("3") TUTOR_ANSWER_HURRY_UP_TITLE(3),
		@SerializedName("4") TUTOR_ANSWER_HURRY_UP_CONTENT(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static TutorParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return TUTOR_PARAM_KEYS_NOT_USED;
				case 1:
					return TUTOR_NEW_QUESTION_TITLE;
				case 2:
					return TUTOR_NEW_QUESTION_CONTENT;
				case 3:
					return TUTOR_ANSWER_HURRY_UP_TITLE;
				case 4:
					return TUTOR_ANSWER_HURRY_UP_CONTENT;
				default:
					return null;
			}
		}
		TutorParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE is 1.
	 */
	public enum SolutionSubType {
		@SerializedName("0") SOLUTION_SUBTYPE_NOT_USED(0),
		@SerializedName("1") SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static SolutionSubType findByValue(int value) {
			switch (value) {
				case 0:
					return SOLUTION_SUBTYPE_NOT_USED;
				case 1:
					return SOLUTION_SUBTYPE_ORDER_STATUS_CHANGE;
				default:
					return null;
			}
		}
		SolutionSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. StudentExerciseSubType_NEW_ASSIGNMENT is 2.
	 */
	public enum StudentExerciseSubType {
		@SerializedName("0") StudentExerciseSubType_NOT_USED(0),
		@SerializedName("1") StudentExerciseSubType_NEW(1),
		@SerializedName("2") StudentExerciseSubType_NEW_ASSIGNMENT(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static StudentExerciseSubType findByValue(int value) {
			switch (value) {
				case 0:
					return StudentExerciseSubType_NOT_USED;
				case 1:
					return StudentExerciseSubType_NEW;
				case 2:
					return StudentExerciseSubType_NEW_ASSIGNMENT;
				default:
					return null;
			}
		}
		StudentExerciseSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2, and its numbers line up with the TutorParamKeys pairs by name only. No code
	 * links the two enums.
	 */
	public enum TutorSubType {
		@SerializedName("0") TUTOR_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TUTOR_NEW_QUESTION(1),
		@SerializedName("2") TUTOR_ANSWER_HURRY_UP(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static TutorSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TUTOR_SUB_TYPE_NOT_USED;
				case 1:
					return TUTOR_NEW_QUESTION;
				case 2:
					return TUTOR_ANSWER_HURRY_UP;
				default:
					return null;
			}
		}
		TutorSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 13. Its constants carry no enum-specific prefix, so refer to them qualified,
	 * such as AssignmentRoomParamKeys.NOT_USED, to avoid confusion with same-named constants
	 * elsewhere.
	 */
	public enum AssignmentRoomParamKeys {
		@SerializedName("0") NOT_USED(0),
		@SerializedName("1") ROOM_ID(1),
		@SerializedName("2") USRE_ID(2),
		@SerializedName("3") ROOMMATE_TYPE(3),
		@SerializedName("4") ROOMMATE_ASSIGNMENT_ACTION(4),
		@SerializedName("5") ROMMMATE_ASSIGNMENT_STATUS(5),
		@SerializedName("6") ROMMMATE_PLAN_ID(6),
		@SerializedName("7") ROOMMATE_TASK_TITLE(7),
		@SerializedName("8") ROOMMATE_TASK_ID(8),
		@SerializedName("9") GREETING_USER_ID(9),
		@SerializedName("10") GREETING_TYPE(10),
		@SerializedName("11") GREETING(11),
		@SerializedName("12") SCOPE_USER_ID(12),
		@SerializedName("13") SCOPE_USER_INDEX(13),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Maps 9 to GREETING_USER_ID and 13 to SCOPE_USER_INDEX. A 14 gives null.
		 */
		public static AssignmentRoomParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return NOT_USED;
				case 1:
					return ROOM_ID;
				case 2:
					return USRE_ID;
				case 3:
					return ROOMMATE_TYPE;
				case 4:
					return ROOMMATE_ASSIGNMENT_ACTION;
				case 5:
					return ROMMMATE_ASSIGNMENT_STATUS;
				case 6:
					return ROMMMATE_PLAN_ID;
				case 7:
					return ROOMMATE_TASK_TITLE;
				case 8:
					return ROOMMATE_TASK_ID;
				case 9:
					return GREETING_USER_ID;
				case 10:
					return GREETING_TYPE;
				case 11:
					return GREETING;
				case 12:
					return SCOPE_USER_ID;
				case 13:
					return SCOPE_USER_INDEX;
				default:
					return null;
			}
		}
		AssignmentRoomParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. ASSIGNMENT_ROOM_SUB_TYPE_GREETING is 3.
	 */
	public enum AssignmentRoomSubType {
		@SerializedName("0") ASSIGNMENT_ROOM_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_JOIN(1),
		@SerializedName("2") ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_STATUS_CHANGE(2),
		@SerializedName("3") ASSIGNMENT_ROOM_SUB_TYPE_GREETING(3),
		@SerializedName("4") ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static AssignmentRoomSubType findByValue(int value) {
			switch (value) {
				case 0:
					return ASSIGNMENT_ROOM_SUB_TYPE_NOT_USED;
				case 1:
					return ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_JOIN;
				case 2:
					return ASSIGNMENT_ROOM_SUB_TYPE_ROOMMATE_STATUS_CHANGE;
				case 3:
					return ASSIGNMENT_ROOM_SUB_TYPE_GREETING;
				case 4:
					return ASSIGNMENT_ROOM_SUB_TYPE_SCOPE_STATUS_CHANGE;
				default:
					return null;
			}
		}
		AssignmentRoomSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 6. Assignment_Key_Op_UserId is 5 and Assignment_Key_Op_AppId is 6.
	 */
	public enum AssignmentParamKeys {
		@SerializedName("0") Assignment_Key_NotUsed(0),
		@SerializedName("1") Assignment_Key_PatchId(1),
		@SerializedName("2") Assignment_Key_PlanId(2),
		@SerializedName("3") Assignment_Key_Action(3),
		@SerializedName("4") Assignment_Key_State(4),
		@SerializedName("5") Assignment_Key_Op_UserId(5),
		@SerializedName("6") Assignment_Key_Op_AppId(6),
		UNRECOGNIZED(-1);
		private final int value;
		public static AssignmentParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return Assignment_Key_NotUsed;
				case 1:
					return Assignment_Key_PatchId;
				case 2:
					return Assignment_Key_PlanId;
				case 3:
					return Assignment_Key_Action;
				case 4:
					return Assignment_Key_State;
				case 5:
					return Assignment_Key_Op_UserId;
				case 6:
					return Assignment_Key_Op_AppId;
				default:
					return null;
			}
		}
		AssignmentParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. Assignment_SubType_Assignment_Plan_Change is 2.
	 */
	public enum AssignmentSubType {
		@SerializedName("0") Assignment_SubType_NotUsed(0),
		@SerializedName("1") Assignment_SubType_Patch(1),
		@SerializedName("2") Assignment_SubType_Assignment_Plan_Change(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static AssignmentSubType findByValue(int value) {
			switch (value) {
				case 0:
					return Assignment_SubType_NotUsed;
				case 1:
					return Assignment_SubType_Patch;
				case 2:
					return Assignment_SubType_Assignment_Plan_Change;
				default:
					return null;
			}
		}
		AssignmentSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. STUDY_ROOM_SUBTYPE_RESERVE_COURSE is 2.
	 */
	public enum StudyRoomSubType {
		@SerializedName("0") STUDY_ROOM_SUBTYPE_NOT_USED(0),
		@SerializedName("1") STUDY_ROOM_SUBTYPE_DEFAULT(1),
		@SerializedName("2") STUDY_ROOM_SUBTYPE_RESERVE_COURSE(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static StudyRoomSubType findByValue(int value) {
			switch (value) {
				case 0:
					return STUDY_ROOM_SUBTYPE_NOT_USED;
				case 1:
					return STUDY_ROOM_SUBTYPE_DEFAULT;
				case 2:
					return STUDY_ROOM_SUBTYPE_RESERVE_COURSE;
				default:
					return null;
			}
		}
		StudyRoomSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. Launcher_Content_Key_NeedRedDot serializes as "1".
	 */
	public enum LauncherParamKeys {
		@SerializedName("0") Launcher_Key_Undefined(0),
		@SerializedName("1") Launcher_Content_Key_NeedRedDot(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static LauncherParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return Launcher_Key_Undefined;
				case 1:
					return Launcher_Content_Key_NeedRedDot;
				default:
					return null;
			}
		}
		LauncherParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. Launcher_Content_Update is 1.
	 */
	public enum LauncherSubType {
		@SerializedName("0") Launcher_Undefined(0),
		@SerializedName("1") Launcher_Content_Update(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static LauncherSubType findByValue(int value) {
			switch (value) {
				case 0:
					return Launcher_Undefined;
				case 1:
					return Launcher_Content_Update;
				default:
					return null;
			}
		}
		LauncherSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 14. Incentive_Medal_Current_Progress is 9 and Incentive_Medal_Goal_Progress is
	 * 10. findByValue(15) gives null.
	 */
	public enum IncentiveMedalParamKeys {
		@SerializedName("0") Incentive_Medal_Key_Undefined(0),
		@SerializedName("1") Incentive_Medal_Id(1),
		@SerializedName("2") Incentive_Medal_Sub_Id(2),
		@SerializedName("3") Incentive_Medal_Name(3),
		@SerializedName("4") Incentive_Medal_Icon(4),
		@SerializedName("5") Incentive_Medal_Current_Level(5),
		@SerializedName("6") Incentive_Medal_Max_Level(6),
		@SerializedName("7") Incentive_Medal_Motivation(7),
		@SerializedName("8") Incentive_Medal_Description(8),
		@SerializedName("9") Incentive_Medal_Current_Progress(9),
		@SerializedName("10") Incentive_Medal_Goal_Progress(10),
		@SerializedName("11") Incentive_Medal_Access_Schema(11),
		@SerializedName("12") Incentive_Medal_Access_Schema_Desc(12),
		@SerializedName("13") Incentive_Medal_Biz_Extra(13),
		@SerializedName("14") Incentive_Medal_Biz_Type(14),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * A dense switch from 0 to 14. Negative numbers, -1 included, fall to the default and give
		 * null.
		 */
		public static IncentiveMedalParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return Incentive_Medal_Key_Undefined;
				case 1:
					return Incentive_Medal_Id;
				case 2:
					return Incentive_Medal_Sub_Id;
				case 3:
					return Incentive_Medal_Name;
				case 4:
					return Incentive_Medal_Icon;
				case 5:
					return Incentive_Medal_Current_Level;
				case 6:
					return Incentive_Medal_Max_Level;
				case 7:
					return Incentive_Medal_Motivation;
				case 8:
					return Incentive_Medal_Description;
				case 9:
					return Incentive_Medal_Current_Progress;
				case 10:
					return Incentive_Medal_Goal_Progress;
				case 11:
					return Incentive_Medal_Access_Schema;
				case 12:
					return Incentive_Medal_Access_Schema_Desc;
				case 13:
					return Incentive_Medal_Biz_Extra;
				case 14:
					return Incentive_Medal_Biz_Type;
				default:
					return null;
			}
		}
		IncentiveMedalParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. 1 and 2 are the plain access and progress forms, and 3 and 4 are their custom
	 * counterparts.
	 */
	public enum IncentiveMedalSubType {
		@SerializedName("0") Incentive_Medal_Undefined(0),
		@SerializedName("1") Incentive_Medal_Access(1),
		@SerializedName("2") Incentive_Medal_Progress(2),
		@SerializedName("3") Incentive_Medal_Custom_Access(3),
		@SerializedName("4") Incentive_Medal_Custom_Progress(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static IncentiveMedalSubType findByValue(int value) {
			switch (value) {
				case 0:
					return Incentive_Medal_Undefined;
				case 1:
					return Incentive_Medal_Access;
				case 2:
					return Incentive_Medal_Progress;
				case 3:
					return Incentive_Medal_Custom_Access;
				case 4:
					return Incentive_Medal_Custom_Progress;
				default:
					return null;
			}
		}
		IncentiveMedalSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 6. Its constants use short names like USER_ID and STATUS, so qualify them as
	 * HomeworkParamKeys.USER_ID to avoid clashes with other enums here.
	 */
	public enum HomeworkParamKeys {
		@SerializedName("0") HOMEWORK_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") USER_ID(1),
		@SerializedName("2") HOMEWORK_ID(2),
		@SerializedName("3") UPDATE_TIME(3),
		@SerializedName("4") STATUS(4),
		@SerializedName("5") ADDON_MESSAGE(5),
		@SerializedName("6") HOMEWORK_BODY(6),
		UNRECOGNIZED(-1);
		private final int value;
		public static HomeworkParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return HOMEWORK_PARAM_KEYS_NOT_USED;
				case 1:
					return USER_ID;
				case 2:
					return HOMEWORK_ID;
				case 3:
					return UPDATE_TIME;
				case 4:
					return STATUS;
				case 5:
					return ADDON_MESSAGE;
				case 6:
					return HOMEWORK_BODY;
				default:
					return null;
			}
		}
		HomeworkParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. HOMEWORK_SUBTYPE_REFRESH_LIST is 4, and findByValue(5) gives null.
	 */
	public enum HomeworkSubType {
		@SerializedName("0") HOMEWORK_SUBTYPE_NOT_USED(0),
		@SerializedName("1") HOMEWORK_SUBTYPE_CORRECTED(1),
		@SerializedName("2") HOMEWORK_SUBTYPE_GET_SENDBACK(2),
		@SerializedName("3") HOMEWORK_SUBTYPE_NEW_CHECK_TASK(3),
		@SerializedName("4") HOMEWORK_SUBTYPE_REFRESH_LIST(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static HomeworkSubType findByValue(int value) {
			switch (value) {
				case 0:
					return HOMEWORK_SUBTYPE_NOT_USED;
				case 1:
					return HOMEWORK_SUBTYPE_CORRECTED;
				case 2:
					return HOMEWORK_SUBTYPE_GET_SENDBACK;
				case 3:
					return HOMEWORK_SUBTYPE_NEW_CHECK_TASK;
				case 4:
					return HOMEWORK_SUBTYPE_REFRESH_LIST;
				default:
					return null;
			}
		}
		HomeworkSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3. DEVICE_UNIQ_CODE is 2.
	 */
	public enum DeviceParamKeys {
		@SerializedName("0") DEVICE_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") DEVICE_USER_ID(1),
		@SerializedName("2") DEVICE_UNIQ_CODE(2),
		@SerializedName("3") DEVICE_UPDATE_TIME(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static DeviceParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return DEVICE_PARAM_KEYS_NOT_USED;
				case 1:
					return DEVICE_USER_ID;
				case 2:
					return DEVICE_UNIQ_CODE;
				case 3:
					return DEVICE_UPDATE_TIME;
				default:
					return null;
			}
		}
		DeviceParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. ConfigControl_Quit_Focus_Mode at 3 uses a different naming style from its
	 * neighbours, so look it up by number.
	 */
	public enum ConfigControlSubType {
		@SerializedName("0") CONFIG_CONTROL_NOT_USED(0),
		@SerializedName("1") CONFIG_CONTROL_PERMISSION_CHANGE(1),
		@SerializedName("2") CONFIG_CONTROL_SITTING_STATE_CHANGE(2),
		@SerializedName("3") ConfigControl_Quit_Focus_Mode(3),
		@SerializedName("4") CONFIG_CONTROL_PERMISSION_APPLY(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static ConfigControlSubType findByValue(int value) {
			switch (value) {
				case 0:
					return CONFIG_CONTROL_NOT_USED;
				case 1:
					return CONFIG_CONTROL_PERMISSION_CHANGE;
				case 2:
					return CONFIG_CONTROL_SITTING_STATE_CHANGE;
				case 3:
					return ConfigControl_Quit_Focus_Mode;
				case 4:
					return CONFIG_CONTROL_PERMISSION_APPLY;
				default:
					return null;
			}
		}
		ConfigControlSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 10. 1 to 4 are the short-named forms, and 5 to 10 are the self, related-parent
	 * and related-child variants of bind and unbind.
	 */
	public enum DeviceSubType {
		@SerializedName("0") DEVICE_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") Bind(1),
		@SerializedName("2") UnBind(2),
		@SerializedName("3") Binding(3),
		@SerializedName("4") Info_Update(4),
		@SerializedName("5") BIND_SELF(5),
		@SerializedName("6") BIND_RELATED_PARENT(6),
		@SerializedName("7") BIND_RELATED_CHILD(7),
		@SerializedName("8") UNBIND_SELF(8),
		@SerializedName("9") UNBIND_RELATED_PARENT(9),
		@SerializedName("10") UNBIND_RELATED_CHILD(10),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Returns BIND_RELATED_PARENT for 6 and UNBIND_RELATED_CHILD for 10. A 11 gives null.
		 */
		public static DeviceSubType findByValue(int value) {
			switch (value) {
				case 0:
					return DEVICE_SUB_TYPE_NOT_USED;
				case 1:
					return Bind;
				case 2:
					return UnBind;
				case 3:
					return Binding;
				case 4:
					return Info_Update;
				case 5:
					return BIND_SELF;
				case 6:
					return BIND_RELATED_PARENT;
				case 7:
					return BIND_RELATED_CHILD;
				case 8:
					return UNBIND_SELF;
				case 9:
					return UNBIND_RELATED_PARENT;
				case 10:
					return UNBIND_RELATED_CHILD;
				default:
					return null;
			}
		}
		DeviceSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. WRONGITEM_SUBTYPE_REFRESH_LIST is 1.
	 */
	public enum WrongItemSubType {
		@SerializedName("0") WRONGITEM_SUBTYPE_NOT_USED(0),
		@SerializedName("1") WRONGITEM_SUBTYPE_REFRESH_LIST(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static WrongItemSubType findByValue(int value) {
			switch (value) {
				case 0:
					return WRONGITEM_SUBTYPE_NOT_USED;
				case 1:
					return WRONGITEM_SUBTYPE_REFRESH_LIST;
				default:
					return null;
			}
		}
		WrongItemSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. COUNTER_TYPE is 1 and COUNTER_VALUE is 2, both serializing as their digits.
	 */
	public enum CounterParamKeys {
		@SerializedName("0") COUNTER_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") COUNTER_TYPE(1),
		@SerializedName("2") COUNTER_VALUE(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static CounterParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return COUNTER_PARAM_KEYS_NOT_USED;
				case 1:
					return COUNTER_TYPE;
				case 2:
					return COUNTER_VALUE;
				default:
					return null;
			}
		}
		CounterParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 23 with no gaps. COUNTER_TYPE_ARTICLE_READ is 20 and
	 * COUNTER_TYPE_MANUAL_CORRECTION is 23.
	 */
	public enum CounterType {
		@SerializedName("0") COUNTER_TYPE_NOT_USED(0),
		@SerializedName("1") COUNTER_TYPE_USER_HOMEWORK(1),
		@SerializedName("2") COUNTER_TYPE_USER_ITEM_MARK(2),
		@SerializedName("3") COUNTER_TYPE_USER_ITEM_CORRECT_MARK(3),
		@SerializedName("4") COUNTER_TYPE_USER_ITEM_WRONG_MARK(4),
		@SerializedName("5") COUNTER_TYPE_USER_HOMEWORK_CHECKED(5),
		@SerializedName("6") COUNTER_TYPE_USER_ITEM_CHECKED(6),
		@SerializedName("7") COUNTER_TYPE_USER_HOMEWORK_ALL_RIGHT(7),
		@SerializedName("8") COUNTER_TYPE_USER_ITEM_ADDED_WRONG_SET(8),
		@SerializedName("9") COUNTER_TYPE_USER_REPLY_REPORT(9),
		@SerializedName("10") COUNTER_TYPE_USER_WRONG_ITEM_POINT(10),
		@SerializedName("11") COUNTER_TYPE_PRACTICE_WRONG_ITEM(11),
		@SerializedName("12") COUNTER_TYPE_USER_PRACTICE_GENERATE(12),
		@SerializedName("13") COUNTER_TYPE_USER_PRACTICE_FINISHED(13),
		@SerializedName("14") COUNTER_TYPE_USER_SYNC_PRACTICE_GENERATE(14),
		@SerializedName("15") COUNTER_TYPE_USER_SYNC_PRACTICE_FINISHED(15),
		@SerializedName("16") COUNTER_TYPE_USER_EXCLUSIVE_PRACTICE_GENERATE(16),
		@SerializedName("17") COUNTER_TYPE_USER_PRACTICE_WRONG_ITEM(17),
		@SerializedName("18") COUNTER_TYPE_SKILL_ENTER_COUNT(18),
		@SerializedName("19") COUNTER_TYPE_ORAL_WRONG_ITEM(19),
		@SerializedName("20") COUNTER_TYPE_ARTICLE_READ(20),
		@SerializedName("21") COUNTER_TYPE_ARTICLE_DIGG(21),
		@SerializedName("22") COUNTER_TYPE_ARTICLE_SHARE(22),
		@SerializedName("23") COUNTER_TYPE_MANUAL_CORRECTION(23),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * findByValue(23) returns COUNTER_TYPE_MANUAL_CORRECTION, and findByValue(24) is the first
		 * positive number to give null.
		 */
		public static CounterType findByValue(int value) {
			switch (value) {
				case 0:
					return COUNTER_TYPE_NOT_USED;
				case 1:
					return COUNTER_TYPE_USER_HOMEWORK;
				case 2:
					return COUNTER_TYPE_USER_ITEM_MARK;
				case 3:
					return COUNTER_TYPE_USER_ITEM_CORRECT_MARK;
				case 4:
					return COUNTER_TYPE_USER_ITEM_WRONG_MARK;
				case 5:
					return COUNTER_TYPE_USER_HOMEWORK_CHECKED;
				case 6:
					return COUNTER_TYPE_USER_ITEM_CHECKED;
				case 7:
					return COUNTER_TYPE_USER_HOMEWORK_ALL_RIGHT;
				case 8:
					return COUNTER_TYPE_USER_ITEM_ADDED_WRONG_SET;
				case 9:
					return COUNTER_TYPE_USER_REPLY_REPORT;
				case 10:
					return COUNTER_TYPE_USER_WRONG_ITEM_POINT;
				case 11:
					return COUNTER_TYPE_PRACTICE_WRONG_ITEM;
				case 12:
					return COUNTER_TYPE_USER_PRACTICE_GENERATE;
				case 13:
					return COUNTER_TYPE_USER_PRACTICE_FINISHED;
				case 14:
					return COUNTER_TYPE_USER_SYNC_PRACTICE_GENERATE;
				case 15:
					return COUNTER_TYPE_USER_SYNC_PRACTICE_FINISHED;
				case 16:
					return COUNTER_TYPE_USER_EXCLUSIVE_PRACTICE_GENERATE;
				case 17:
					return COUNTER_TYPE_USER_PRACTICE_WRONG_ITEM;
				case 18:
					return COUNTER_TYPE_SKILL_ENTER_COUNT;
				case 19:
					return COUNTER_TYPE_ORAL_WRONG_ITEM;
				case 20:
					return COUNTER_TYPE_ARTICLE_READ;
				case 21:
					return COUNTER_TYPE_ARTICLE_DIGG;
				case 22:
					return COUNTER_TYPE_ARTICLE_SHARE;
				case 23:
					return COUNTER_TYPE_MANUAL_CORRECTION;
				default:
					return null;
			}
		}
		CounterType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. USER_REFERESH is 1.
	 */
	public enum CounterSubType {
		@SerializedName("0") COUNTER_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") USER_REFERESH(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static CounterSubType findByValue(int value) {
			switch (value) {
				case 0:
					return COUNTER_SUB_TYPE_NOT_USED;
				case 1:
					return USER_REFERESH;
				default:
					return null;
			}
		}
		CounterSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. BUSI_TYPE is 1.
	 */
	public enum TaskParamKeys {
		@SerializedName("0") TASK_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") BUSI_TYPE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static TaskParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return TASK_PARAM_KEYS_NOT_USED;
				case 1:
					return BUSI_TYPE;
				default:
					return null;
			}
		}
		TaskParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. TASK_SUB_TYPE_UPDATE is 1.
	 */
	public enum TaskSubType {
		@SerializedName("0") TASK_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TASK_SUB_TYPE_UPDATE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static TaskSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TASK_SUB_TYPE_NOT_USED;
				case 1:
					return TASK_SUB_TYPE_UPDATE;
				default:
					return null;
			}
		}
		TaskSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 6. CAM_PARAM_KEYS_URL is 5 and CAM_PARAM_KEYS_RESULT is 6.
	 */
	public enum CamParamKeys {
		@SerializedName("0") CAM_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") CAM_PARAM_KEYS_ROOM_ID(1),
		@SerializedName("2") CAM_PARAM_KEYS_SWITCH_CAM_TYPE(2),
		@SerializedName("3") CAM_PARAM_KEYS_USER_ID(3),
		@SerializedName("4") CAM_PARAM_KEYS_TASK_ID(4),
		@SerializedName("5") CAM_PARAM_KEYS_URL(5),
		@SerializedName("6") CAM_PARAM_KEYS_RESULT(6),
		UNRECOGNIZED(-1);
		private final int value;
		public static CamParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return CAM_PARAM_KEYS_NOT_USED;
				case 1:
					return CAM_PARAM_KEYS_ROOM_ID;
				case 2:
					return CAM_PARAM_KEYS_SWITCH_CAM_TYPE;
				case 3:
					return CAM_PARAM_KEYS_USER_ID;
				case 4:
					return CAM_PARAM_KEYS_TASK_ID;
				case 5:
					return CAM_PARAM_KEYS_URL;
				case 6:
					return CAM_PARAM_KEYS_RESULT;
				default:
					return null;
			}
		}
		CamParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. CAM_SUB_TYPE_CAPTURE_PHOTO is 2.
	 */
	public enum CamSubType {
		@SerializedName("0") CAM_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") CAM_SUB_TYPE_SWITCH(1),
		@SerializedName("2") CAM_SUB_TYPE_CAPTURE_PHOTO(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static CamSubType findByValue(int value) {
			switch (value) {
				case 0:
					return CAM_SUB_TYPE_NOT_USED;
				case 1:
					return CAM_SUB_TYPE_SWITCH;
				case 2:
					return CAM_SUB_TYPE_CAPTURE_PHOTO;
				default:
					return null;
			}
		}
		CamSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME is 2.
	 */
	public enum CallRecordsParamKeys {
		@SerializedName("0") CALL_RECORDS_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") CALL_RECORDS_PARAM_KEYS_ROOM_ID(1),
		@SerializedName("2") CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static CallRecordsParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return CALL_RECORDS_PARAM_KEYS_NOT_USED;
				case 1:
					return CALL_RECORDS_PARAM_KEYS_ROOM_ID;
				case 2:
					return CALL_RECORDS_PARAM_KEYS_USER_NICK_NAME;
				default:
					return null;
			}
		}
		CallRecordsParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. CALL_RECORDS_SUB_TYPE_MISSED_CALL is 1 and CALL_RECORDS_SUB_TYPE_REFRESH is
	 * 2.
	 */
	public enum CallRecordsSubType {
		@SerializedName("0") CALL_RECORDS_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") CALL_RECORDS_SUB_TYPE_MISSED_CALL(1),
		@SerializedName("2") CALL_RECORDS_SUB_TYPE_REFRESH(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static CallRecordsSubType findByValue(int value) {
			switch (value) {
				case 0:
					return CALL_RECORDS_SUB_TYPE_NOT_USED;
				case 1:
					return CALL_RECORDS_SUB_TYPE_MISSED_CALL;
				case 2:
					return CALL_RECORDS_SUB_TYPE_REFRESH;
				default:
					return null;
			}
		}
		CallRecordsSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 15. 7 to 10 and 11 to 14 come as from/to pairs, for example 9 is
	 * CALL_STATUS_PARAM_KEYS_TO_USER_REAL_USER_ID.
	 */
	public enum CallStatusParamKeys {
		@SerializedName("0") CALL_STATUS_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") CALL_STATUS_PARAM_KEYS_ROOM_ID(1),
		@SerializedName("2") CALL_STATUS_PARAM_KEYS_USER_NICK_NAME(2),
		@SerializedName("3") CALL_STATUS_PARAM_KEYS_CALL_TYPE(3),
		@SerializedName("4") CALL_STATUS_PARAM_KEYS_CALL_RESULT(4),
		@SerializedName("5") CALL_STATUS_PARAM_KEYS_DEVICE_UNIQ_CODE(5),
		@SerializedName("6") CALL_STATUS_PARAM_KEYS_TIMESTAMP(6),
		@SerializedName("7") CALL_STATUS_PARAM_KEYS_FROM_USER_REAL_USER_ID(7),
		@SerializedName("8") CALL_STATUS_PARAM_KEYS_FROM_USER_APPID(8),
		@SerializedName("9") CALL_STATUS_PARAM_KEYS_TO_USER_REAL_USER_ID(9),
		@SerializedName("10") CALL_STATUS_PARAM_KEYS_TO_USER_APPID(10),
		@SerializedName("11") CALL_STATUS_PARAM_KEYS_FROM_USER_TYPE(11),
		@SerializedName("12") CALL_STATUS_PARAM_KEYS_TO_USER_TYPE(12),
		@SerializedName("13") CALL_STATUS_PARAM_KEYS_FROM_USER_SUPPORT_LIVE(13),
		@SerializedName("14") CALL_STATUS_PARAM_KEYS_TO_USER_SUPPORT_LIVE(14),
		@SerializedName("15") CALL_STATUS_PARAM_KEYS_ALLOW_LIVE_VERIFICATION(15),
		UNRECOGNIZED(-1);
		private final int value;
		/**
		 * Each number from 0 to 15 has its own case. findByValue(16) gives null.
		 */
		public static CallStatusParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return CALL_STATUS_PARAM_KEYS_NOT_USED;
				case 1:
					return CALL_STATUS_PARAM_KEYS_ROOM_ID;
				case 2:
					return CALL_STATUS_PARAM_KEYS_USER_NICK_NAME;
				case 3:
					return CALL_STATUS_PARAM_KEYS_CALL_TYPE;
				case 4:
					return CALL_STATUS_PARAM_KEYS_CALL_RESULT;
				case 5:
					return CALL_STATUS_PARAM_KEYS_DEVICE_UNIQ_CODE;
				case 6:
					return CALL_STATUS_PARAM_KEYS_TIMESTAMP;
				case 7:
					return CALL_STATUS_PARAM_KEYS_FROM_USER_REAL_USER_ID;
				case 8:
					return CALL_STATUS_PARAM_KEYS_FROM_USER_APPID;
				case 9:
					return CALL_STATUS_PARAM_KEYS_TO_USER_REAL_USER_ID;
				case 10:
					return CALL_STATUS_PARAM_KEYS_TO_USER_APPID;
				case 11:
					return CALL_STATUS_PARAM_KEYS_FROM_USER_TYPE;
				case 12:
					return CALL_STATUS_PARAM_KEYS_TO_USER_TYPE;
				case 13:
					return CALL_STATUS_PARAM_KEYS_FROM_USER_SUPPORT_LIVE;
				case 14:
					return CALL_STATUS_PARAM_KEYS_TO_USER_SUPPORT_LIVE;
				case 15:
					return CALL_STATUS_PARAM_KEYS_ALLOW_LIVE_VERIFICATION;
				default:
					return null;
			}
		}
		CallStatusParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 5. CALL_STATUS_SUB_TYPE_ANSWER is 3 and CALL_STATUS_SUB_TYPE_ANSWERED is 5, so
	 * they are distinct numbers despite the similar names.
	 */
	public enum CallStatusSubType {
		@SerializedName("0") CALL_STATUS_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") CALL_STATUS_SUB_TYPE_INCOMING_CALL(1),
		@SerializedName("2") CALL_STATUS_SUB_TYPE_RINGING(2),
		@SerializedName("3") CALL_STATUS_SUB_TYPE_ANSWER(3),
		@SerializedName("4") CALL_STATUS_SUB_TYPE_TERMINATED(4),
		@SerializedName("5") CALL_STATUS_SUB_TYPE_ANSWERED(5),
		UNRECOGNIZED(-1);
		private final int value;
		public static CallStatusSubType findByValue(int value) {
			switch (value) {
				case 0:
					return CALL_STATUS_SUB_TYPE_NOT_USED;
				case 1:
					return CALL_STATUS_SUB_TYPE_INCOMING_CALL;
				case 2:
					return CALL_STATUS_SUB_TYPE_RINGING;
				case 3:
					return CALL_STATUS_SUB_TYPE_ANSWER;
				case 4:
					return CALL_STATUS_SUB_TYPE_TERMINATED;
				case 5:
					return CALL_STATUS_SUB_TYPE_ANSWERED;
				default:
					return null;
			}
		}
		CallStatusSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. PRACTICE_ID is 1.
	 */
	public enum PracticeParamKeys {
		@SerializedName("0") PRACTICE_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") PRACTICE_ID(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static PracticeParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return PRACTICE_PARAM_KEYS_NOT_USED;
				case 1:
					return PRACTICE_ID;
				default:
					return null;
			}
		}
		PracticeParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. PRACTICE_ASYNC_PRINT_READY is 2.
	 */
	public enum PracticeSubType {
		@SerializedName("0") PRACTICE_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") PRACTICE_ASYNC_GEN_READY(1),
		@SerializedName("2") PRACTICE_ASYNC_PRINT_READY(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static PracticeSubType findByValue(int value) {
			switch (value) {
				case 0:
					return PRACTICE_SUB_TYPE_NOT_USED;
				case 1:
					return PRACTICE_ASYNC_GEN_READY;
				case 2:
					return PRACTICE_ASYNC_PRINT_READY;
				default:
					return null;
			}
		}
		PracticeSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. USER_MESSAGE_DELETE is 4, and findByValue(5) gives null.
	 */
	public enum UserMessageSubType {
		@SerializedName("0") USER_MESSAGE_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") USER_MESSAGE_NEW(1),
		@SerializedName("2") USER_MESSAGE_READ(2),
		@SerializedName("3") USER_MESSAGE_UPDATE(3),
		@SerializedName("4") USER_MESSAGE_DELETE(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static UserMessageSubType findByValue(int value) {
			switch (value) {
				case 0:
					return USER_MESSAGE_SUB_TYPE_NOT_USED;
				case 1:
					return USER_MESSAGE_NEW;
				case 2:
					return USER_MESSAGE_READ;
				case 3:
					return USER_MESSAGE_UPDATE;
				case 4:
					return USER_MESSAGE_DELETE;
				default:
					return null;
			}
		}
		UserMessageSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. Print_Task_Type is 2.
	 */
	public enum PrintTaskParamKeys {
		@SerializedName("0") Print_Task_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") Print_Task_ID(1),
		@SerializedName("2") Print_Task_Type(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static PrintTaskParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return Print_Task_PARAM_KEYS_NOT_USED;
				case 1:
					return Print_Task_ID;
				case 2:
					return Print_Task_Type;
				default:
					return null;
			}
		}
		PrintTaskParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. Print_Task_FINISHED is 1.
	 */
	public enum PrintTaskSubType {
		@SerializedName("0") Print_Task_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") Print_Task_FINISHED(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static PrintTaskSubType findByValue(int value) {
			switch (value) {
				case 0:
					return Print_Task_SUB_TYPE_NOT_USED;
				case 1:
					return Print_Task_FINISHED;
				default:
					return null;
			}
		}
		PrintTaskSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. MANUAL_CORRECTION_HOMEWORK_ID is 1.
	 */
	public enum ManualCorrectionParamKeys {
		@SerializedName("0") MANUAL_CORRECTION_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") MANUAL_CORRECTION_HOMEWORK_ID(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static ManualCorrectionParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return MANUAL_CORRECTION_PARAM_KEYS_NOT_USED;
				case 1:
					return MANUAL_CORRECTION_HOMEWORK_ID;
				default:
					return null;
			}
		}
		ManualCorrectionParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. MANUAL_CORRECTION_FINISHED is 1.
	 */
	public enum ManualCorrectionSubType {
		@SerializedName("0") MANUAL_CORRECTION_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") MANUAL_CORRECTION_FINISHED(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static ManualCorrectionSubType findByValue(int value) {
			switch (value) {
				case 0:
					return MANUAL_CORRECTION_SUB_TYPE_NOT_USED;
				case 1:
					return MANUAL_CORRECTION_FINISHED;
				default:
					return null;
			}
		}
		ManualCorrectionSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3. USERINFO_CHANGE is 1, with the related-parent and related-child forms at 2
	 * and 3.
	 */
	public enum UserInfoChangeSubType {
		@SerializedName("0") USERINFO_CHANGE_NOT_USED(0),
		@SerializedName("1") USERINFO_CHANGE(1),
		@SerializedName("2") USERINFO_CHANGE_TO_RELATED_PARENT(2),
		@SerializedName("3") USERINFO_CHANGE_TO_RELATED_CHILD(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static UserInfoChangeSubType findByValue(int value) {
			switch (value) {
				case 0:
					return USERINFO_CHANGE_NOT_USED;
				case 1:
					return USERINFO_CHANGE;
				case 2:
					return USERINFO_CHANGE_TO_RELATED_PARENT;
				case 3:
					return USERINFO_CHANGE_TO_RELATED_CHILD;
				default:
					return null;
			}
		}
		UserInfoChangeSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. ACCOUNT_RELATION_CHANGE is 1.
	 */
	public enum AccountRelationSubType {
		@SerializedName("0") ACCOUNT_RELATION_NOT_USED(0),
		@SerializedName("1") ACCOUNT_RELATION_CHANGE(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static AccountRelationSubType findByValue(int value) {
			switch (value) {
				case 0:
					return ACCOUNT_RELATION_NOT_USED;
				case 1:
					return ACCOUNT_RELATION_CHANGE;
				default:
					return null;
			}
		}
		AccountRelationSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 7. 1 to 4 are the GGK bind outcomes, and 5 to 7 are the change forms.
	 * findByValue(8) gives null.
	 */
	public enum ThirdAccountSubType {
		@SerializedName("0") THIRD_ACCOUNT_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") THIRD_ACCOUNT_GGK_BIND_REQUEST(1),
		@SerializedName("2") THIRD_ACCOUNT_GGK_BIND_FAILED(2),
		@SerializedName("3") THIRD_ACCOUNT_GGK_BIND_REJECT(3),
		@SerializedName("4") THIRD_ACCOUNT_GGK_BIND_SUCCESS(4),
		@SerializedName("5") THIRD_ACCOUNT_CHANGE(5),
		@SerializedName("6") THIRD_ACCOUNT_CHANGE_RELATED_PARENT(6),
		@SerializedName("7") THIRD_ACCOUNT_CHANGE_RELATED_CHILD(7),
		UNRECOGNIZED(-1);
		private final int value;
		public static ThirdAccountSubType findByValue(int value) {
			switch (value) {
				case 0:
					return THIRD_ACCOUNT_SUB_TYPE_NOT_USED;
				case 1:
					return THIRD_ACCOUNT_GGK_BIND_REQUEST;
				case 2:
					return THIRD_ACCOUNT_GGK_BIND_FAILED;
				case 3:
					return THIRD_ACCOUNT_GGK_BIND_REJECT;
				case 4:
					return THIRD_ACCOUNT_GGK_BIND_SUCCESS;
				case 5:
					return THIRD_ACCOUNT_CHANGE;
				case 6:
					return THIRD_ACCOUNT_CHANGE_RELATED_PARENT;
				case 7:
					return THIRD_ACCOUNT_CHANGE_RELATED_CHILD;
				default:
					return null;
			}
		}
		ThirdAccountSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. SEARCH_RESULT is 2.
	 */
	public enum PageReadingParamKeys {
		@SerializedName("0") READING_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") READING_ID(1),
		@SerializedName("2") SEARCH_RESULT(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static PageReadingParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return READING_PARAM_KEYS_NOT_USED;
				case 1:
					return READING_ID;
				case 2:
					return SEARCH_RESULT;
				default:
					return null;
			}
		}
		PageReadingParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. READING_COMPLETE_SEARCH is 1.
	 */
	public enum PageReadingSubType {
		@SerializedName("0") READING_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") READING_COMPLETE_SEARCH(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static PageReadingSubType findByValue(int value) {
			switch (value) {
				case 0:
					return READING_SUB_TYPE_NOT_USED;
				case 1:
					return READING_COMPLETE_SEARCH;
				default:
					return null;
			}
		}
		PageReadingSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. ITEM_SEARCH_STATUS is 2.
	 */
	public enum ItemSearchParamKeys {
		@SerializedName("0") ITEM_SEARCH_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") ITEM_SEARCH_ID(1),
		@SerializedName("2") ITEM_SEARCH_STATUS(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static ItemSearchParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return ITEM_SEARCH_PARAM_KEYS_NOT_USED;
				case 1:
					return ITEM_SEARCH_ID;
				case 2:
					return ITEM_SEARCH_STATUS;
				default:
					return null;
			}
		}
		ItemSearchParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. ITEM_SEARCH_COMPLETE_SEARCH is 1.
	 */
	public enum ItemSearchSubType {
		@SerializedName("0") ITEM_SEARCH_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") ITEM_SEARCH_COMPLETE_SEARCH(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static ItemSearchSubType findByValue(int value) {
			switch (value) {
				case 0:
					return ITEM_SEARCH_SUB_TYPE_NOT_USED;
				case 1:
					return ITEM_SEARCH_COMPLETE_SEARCH;
				default:
					return null;
			}
		}
		ItemSearchSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 7. CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID is 6 and
	 * CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE is 7.
	 */
	public enum CalendarParamKeys {
		@SerializedName("0") CALENDAR_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") CALENDAR_PARAM_KEYS_USER_ID(1),
		@SerializedName("2") CALENDAR_PARAM_KEYS_APP_ID(2),
		@SerializedName("3") CALENDAR_PARAM_KEYS_CHANGED_OBJ(3),
		@SerializedName("4") CALENDAR_PARAM_KEYS_OP_TYPE(4),
		@SerializedName("5") CALENDAR_PARAM_KEYS_CALENDAR_ID(5),
		@SerializedName("6") CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID(6),
		@SerializedName("7") CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE(7),
		UNRECOGNIZED(-1);
		private final int value;
		public static CalendarParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return CALENDAR_PARAM_KEYS_NOT_USED;
				case 1:
					return CALENDAR_PARAM_KEYS_USER_ID;
				case 2:
					return CALENDAR_PARAM_KEYS_APP_ID;
				case 3:
					return CALENDAR_PARAM_KEYS_CHANGED_OBJ;
				case 4:
					return CALENDAR_PARAM_KEYS_OP_TYPE;
				case 5:
					return CALENDAR_PARAM_KEYS_CALENDAR_ID;
				case 6:
					return CALENDAR_PARAM_KEYS_CALENDAR_INSTANCE_ID;
				case 7:
					return CALENDAR_PARAM_KEYS_START_TIME_OF_INSTANCE;
				default:
					return null;
			}
		}
		CalendarParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Only 0 and 1 map. CALENDAR_UPDATED is 1.
	 */
	public enum CalendarSubType {
		@SerializedName("0") CALENDAR_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") CALENDAR_UPDATED(1),
		UNRECOGNIZED(-1);
		private final int value;
		public static CalendarSubType findByValue(int value) {
			switch (value) {
				case 0:
					return CALENDAR_SUB_TYPE_NOT_USED;
				case 1:
					return CALENDAR_UPDATED;
				default:
					return null;
			}
		}
		CalendarSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. REPORT_PARAM_KEYS_APP_ID is 4.
	 */
	public enum ReportParamKeys {
		@SerializedName("0") REPORT_PARAM_KEYS_NOT_USED(0),
		@SerializedName("1") REPORT_PARAM_KEYS_REPORT_TYPE(1),
		@SerializedName("2") REPORT_PARAM_KEYS_REPORT_ID(2),
		@SerializedName("3") REPORT_PARAM_KEYS_USER_ID(3),
		@SerializedName("4") REPORT_PARAM_KEYS_APP_ID(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static ReportParamKeys findByValue(int value) {
			switch (value) {
				case 0:
					return REPORT_PARAM_KEYS_NOT_USED;
				case 1:
					return REPORT_PARAM_KEYS_REPORT_TYPE;
				case 2:
					return REPORT_PARAM_KEYS_REPORT_ID;
				case 3:
					return REPORT_PARAM_KEYS_USER_ID;
				case 4:
					return REPORT_PARAM_KEYS_APP_ID;
				default:
					return null;
			}
		}
		ReportParamKeys(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 4. TEAM_SUB_TYPE_TEAM_INVITE is 4, and findByValue(5) gives null.
	 */
	public enum TeamSubType {
		@SerializedName("0") TEAM_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") TEAM_SUB_TYPE_UPDATED(1),
		@SerializedName("2") TEAM_SUB_TYPE_QUEST_FINISH(2),
		@SerializedName("3") TEAM_SUB_TYPE_WORK_CHANGED(3),
		@SerializedName("4") TEAM_SUB_TYPE_TEAM_INVITE(4),
		UNRECOGNIZED(-1);
		private final int value;
		public static TeamSubType findByValue(int value) {
			switch (value) {
				case 0:
					return TEAM_SUB_TYPE_NOT_USED;
				case 1:
					return TEAM_SUB_TYPE_UPDATED;
				case 2:
					return TEAM_SUB_TYPE_QUEST_FINISH;
				case 3:
					return TEAM_SUB_TYPE_WORK_CHANGED;
				case 4:
					return TEAM_SUB_TYPE_TEAM_INVITE;
				default:
					return null;
			}
		}
		TeamSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 2. REPORT_SUB_TYPE_GENERATE is 1 and REPORT_SUB_TYPE_UPDATE is 2.
	 */
	public enum ReportSubType {
		@SerializedName("0") REPORT_SUB_TYPE_NOT_USED(0),
		@SerializedName("1") REPORT_SUB_TYPE_GENERATE(1),
		@SerializedName("2") REPORT_SUB_TYPE_UPDATE(2),
		UNRECOGNIZED(-1);
		private final int value;
		public static ReportSubType findByValue(int value) {
			switch (value) {
				case 0:
					return REPORT_SUB_TYPE_NOT_USED;
				case 1:
					return REPORT_SUB_TYPE_GENERATE;
				case 2:
					return REPORT_SUB_TYPE_UPDATE;
				default:
					return null;
			}
		}
		ReportSubType(int value) {
			this.value=value;
		}

		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}

	/**
	 * Covers 0 to 3: create, update and delete at 1, 2 and 3. findByValue(4) gives null.
	 */
	public enum AlarmSyncSubType {
		@SerializedName("0") ALARM_SYNC_SUB_TYPE_UNDEFINED(0),
		@SerializedName("1") ALARM_SYNC_SUB_TYPE_CREATE(1),
		@SerializedName("2") ALARM_SYNC_SUB_TYPE_UPDATE(2),
		@SerializedName("3") ALARM_SYNC_SUB_TYPE_DELETE(3),
		UNRECOGNIZED(-1);
		private final int value;
		public static AlarmSyncSubType findByValue(int value) {
			switch (value) {
				case 0:
					return ALARM_SYNC_SUB_TYPE_UNDEFINED;
				case 1:
					return ALARM_SYNC_SUB_TYPE_CREATE;
				case 2:
					return ALARM_SYNC_SUB_TYPE_UPDATE;
				case 3:
					return ALARM_SYNC_SUB_TYPE_DELETE;
				default:
					return null;
			}
		}
		AlarmSyncSubType(int value) {
			this.value=value;
		}

		/**
		 * Like every getValue in this class, this method throws IllegalArgumentException for
		 * UNRECOGNIZED and otherwise returns the constructor's number.
		 */
		public final int getValue() {
			if (this==UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			return this.value;
		}
	}
}
