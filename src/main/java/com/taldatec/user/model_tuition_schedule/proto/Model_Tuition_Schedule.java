/*
 * Declares the wire models for tuition scheduling: integer-coded enums and plain serializable
 * records whose public fields carry RpcFieldTag numbers. Every enum follows one pattern: each
 * constant stores its code, @SerializedName makes Gson use the code's decimal string, getValue
 * returns the code, and static findByValue maps a code back, returning null for any code it does
 * not list. The records hold enum-like data as raw int fields, so reading one means passing the
 * int to the enum named in the field's comment and handling a null result. Records nest:
 * StudentScheduleInfo lists TuitionSchedule entries, ScheduleCalendarDate embeds one, and
 * TuitionScheduleRenewalConfig lists notification configs.
 */
package com.taldatec.user.model_tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.model_comm.proto.Model_Common;
import com.taldatec.user.model_tuition_course.proto.Model_Tuition_Course;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it holds nested types and has no fields or methods of its own.
 */
public final  class Model_Tuition_Schedule 
{
	/**
	 * Seven real codes, 0 through 6, plus UNRECOGNIZED at -1; code 0, the value an unset int field
	 * holds, decodes to NotUsed.
	 */
	public enum UserScheduleStatus 
	{
		@SerializedName("0")
		UserScheduleStatus_NotUsed(0),
		@SerializedName("1")
		UserScheduleStatus_UnBought(1),
		@SerializedName("2")
		UserScheduleStatus_UnReserved(2),
		@SerializedName("3")
		UserScheduleStatus_Reserved(3),
		@SerializedName("4")
		UserScheduleStatus_OutOfCourse(4),
		@SerializedName("5")
		UserScheduleStatus_Expired(5),
		@SerializedName("6")
		UserScheduleStatus_Invalid(6), 
		UNRECOGNIZED (-1)
		; 

		/**
		 * Wire code fixed at construction; UNRECOGNIZED stores -1 here, but getValue will not hand
		 * it out.
		 */
		private final int value;

		/**
		 * Callers converting a constant back to its code must rule out UNRECOGNIZED first, because
		 * this throws IllegalArgumentException instead of returning -1.
		 */
		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * Unlisted codes, including -1, yield null rather than UNRECOGNIZED, so callers must
		 * null-check. For example, findByValue(3) gives Reserved and findByValue(7) gives null.
		 * For every listed constant c, findByValue(c.getValue()) returns c.
		 */
		public static UserScheduleStatus findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return UserScheduleStatus_NotUsed; 
				case 1:
					return UserScheduleStatus_UnBought; 
				case 2:
					return UserScheduleStatus_UnReserved; 
				case 3:
					return UserScheduleStatus_Reserved; 
				case 4:
					return UserScheduleStatus_OutOfCourse; 
				case 5:
					return UserScheduleStatus_Expired; 
				case 6:
					return UserScheduleStatus_Invalid; 

				default:
					return null;
			}
		}

		UserScheduleStatus(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Follows the same contract with codes 0 to 2: findByValue(3) returns null and getValue throws
	 * on UNRECOGNIZED.
	 */
	public enum CourseTimesType
	{
		@SerializedName("0")
		CourseTimesType_NOT_USED(0),
		@SerializedName("1")
		CourseTimesType_TIMES_LIMITED(1),
		@SerializedName("2")
		CourseTimesType_TIMES_UNLIMITED(2), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static CourseTimesType findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return CourseTimesType_NOT_USED; 
				case 1:
					return CourseTimesType_TIMES_LIMITED; 
				case 2:
					return CourseTimesType_TIMES_UNLIMITED; 
				default:
					return null;
			}
		}

		CourseTimesType(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Uses the same three-code layout as CourseTimesType, and any code outside 0 to 2 decodes to
	 * null.
	 */
	public enum CourseDurationType
	{
		@SerializedName("0")
		CourseDurationType_NOT_USED(0),
		@SerializedName("1")
		CourseDurationType_DURATION_LIMITED(1),
		@SerializedName("2")
		CourseDurationType_DURATION_UNLIMITED(2), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static CourseDurationType findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return CourseDurationType_NOT_USED; 
				case 1:
					return CourseDurationType_DURATION_LIMITED; 
				case 2:
					return CourseDurationType_DURATION_UNLIMITED; 
				default:
					return null;
			}
		}

		CourseDurationType(int value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Code 0 here is Unknown rather than a NotUsed constant, so an unset int decodes to Unknown.
	 */
	public enum ReservableStatus 
	{
		@SerializedName("0")
		ReservableStatus_Unknown(0),
		@SerializedName("1")
		ReservableStatus_Reservable(1),
		@SerializedName("2")
		ReservableStatus_Full(2), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static ReservableStatus findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return ReservableStatus_Unknown; 
				case 1:
					return ReservableStatus_Reservable; 
				case 2:
					return ReservableStatus_Full; 
				default:
					return null;
			}
		}

		ReservableStatus(int value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Only two real codes exist, so findByValue(2) already returns null.
	 */
	public enum CalendarSlotStatus
	{
		@SerializedName("0")
		CalendarSlotStatus_NotUsed(0),
		@SerializedName("1")
		CalendarSlotStatus_Normal(1),  
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static CalendarSlotStatus findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return CalendarSlotStatus_NotUsed; 
				case 1:
					return CalendarSlotStatus_Normal;
				default:
					return null;
			}
		}

		CalendarSlotStatus(int value)
		{
		this.value = value;
		}
	}
	
	/**
	 * Codes 0 to 2; anything else, including -1, decodes to null.
	 */
	public enum CalendarSlotBizType 
	{
		@SerializedName("0")
		CalendarSlotBizType_NotUsed(0),
		@SerializedName("1")
		CalendarSlotBizType_Open(1),
		@SerializedName("2")
		CalendarSlotBizType_Shift(2), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static CalendarSlotBizType findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return CalendarSlotBizType_NotUsed; 
				case 1:
					return CalendarSlotBizType_Open; 
				case 2:
					return CalendarSlotBizType_Shift; 
				default:
					return null;
			}
		}

		CalendarSlotBizType(int value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Six real codes, 0 to 5, each listed in findByValue; a seventh needs its own case there as
	 * well as a constant.
	 */
	public enum CalendarRepeatType 
	{
		@SerializedName("0")
		CalendarRepeatType_NotUsed(0),
		@SerializedName("1")
		CalendarRepeatType_Once(1),
		@SerializedName("2")
		CalendarRepeatType_Daily(2),
		@SerializedName("3")
		CalendarRepeatType_Weekly(3),
		@SerializedName("4")
		CalendarRepeatType_Monthly(4),
		@SerializedName("5")
		CalendarRepeatType_WorkingDay(5), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static CalendarRepeatType findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return CalendarRepeatType_NotUsed; 
				case 1:
					return CalendarRepeatType_Once; 
				case 2:
					return CalendarRepeatType_Daily; 
				case 3:
					return CalendarRepeatType_Weekly; 
				case 4:
					return CalendarRepeatType_Monthly; 
				case 5:
					return CalendarRepeatType_WorkingDay; 
				default:
					return null;
			}
		}

		CalendarRepeatType(int value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Codes are not contiguous: 0 to 3, then 100 to 140 in steps of ten. A range check such as
	 * value <= 140 therefore does not validate a code; findByValue does, returning null for 4 or
	 * 105.
	 */
	public enum TuitionScheduleStatus 
	{
		@SerializedName("0")
		TuitionScheduleStatus_NotUsed(0),
		@SerializedName("1")
		TuitionScheduleStatus_Init(1),
		@SerializedName("2")
		TuitionScheduleStatus_Scheduled(2),
		@SerializedName("3")
		TuitionScheduleStatus_Invalid(3),
		/**
		 * Unlike the first four, these constants carry no TuitionScheduleStatus_ prefix, which
		 * matters to any code keyed on name().
		 */
		@SerializedName("100")
		InSchedule(100),
		@SerializedName("110")
		HalfwayExitSchedule(110),
		@SerializedName("120")
		UnusedExitSchedule(120),
		@SerializedName("130")
		FinishSchedule(130),
		@SerializedName("140")
		BeforeSchedule(140), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static TuitionScheduleStatus findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return TuitionScheduleStatus_NotUsed; 
				case 1:
					return TuitionScheduleStatus_Init; 
				case 2:
					return TuitionScheduleStatus_Scheduled; 
				case 3:
					return TuitionScheduleStatus_Invalid; 
				case 100:
					return InSchedule; 
				case 110:
					return HalfwayExitSchedule; 
				case 120:
					return UnusedExitSchedule; 
				case 130:
					return FinishSchedule; 
				case 140:
					return BeforeSchedule; 
					
				default:
					return null;
			}
		}

		TuitionScheduleStatus(int value)
		{
			this.value = value;
		}
	}

	/**
	 * TuitionSchedule.tuitionType stores these codes as an int; decode it here and handle null for
	 * codes above 2.
	 */
	public enum TuitionType
	{
		@SerializedName("0")
		TuitionType_NotUsed(0),
		@SerializedName("1")
		TuitionType_Experience(1),
		@SerializedName("2")
		TuitionType_Normal(2), 
		UNRECOGNIZED (-1)
		; 

		private final int value;

		public final int getValue() 
		{
			if (this == UNRECOGNIZED)
			{
				throw new java.lang.IllegalArgumentException(
					"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		public static TuitionType findByValue(int value) 
		{
			switch (value) 
			{ 
				case 0:
					return TuitionType_NotUsed; 
				case 1:
					return TuitionType_Experience; 
				case 2:
					return TuitionType_Normal; 
				default:
					return null;
			}
		}

		TuitionType(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Pairs a millisecond date with a raw int status; no enum is attached to status in this class.
	 */
	public static  final class ReserveDate  implements Serializable {
		/**
		 * Every record here uses 0L, so Java serialization does not reject streams written before
		 * a field was added or removed.
		 */
		private static final long serialVersionUID = 0L;
		
		/**
		 * Within each class, fields are tagged a = 1, 2, 3 and so on in declaration order. A new
		 * field should take the next free number, and existing numbers should be kept.
		 */
		@RpcFieldTag(a = 1)
		public long dateMsec;  
		   
		@RpcFieldTag(a = 2)
		public int status;  
	}

	/**
	 * One calendar slot for a user: start and end in milliseconds, plus belongDateMsec as a
	 * separate grouping date. Nothing in the class requires endTimeMsec to follow startTimeMsec.
	 */
	public static  final class TuitionCalendarSlot  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public long slotId;  
		   
		@RpcFieldTag(a = 2)
		public long userId;  
		
		@RpcFieldTag(a = 3)
		public int appId;  
		
		@RpcFieldTag(a = 4)
		public long startTimeMsec;  
		
		/** service end time */
		@RpcFieldTag(a = 5)
		public long endTimeMsec;  
		
		@RpcFieldTag(a = 6)
		public long belongDateMsec;  
		
		@RpcFieldTag(a = 7)
		public int bizType;
		
		@RpcFieldTag(a = 8)
		public int status;
	}

/**
 * Pairs a tuition type code with a template id string. tmplId is null until assigned.
 */
public static  final class TuitionSellingPageConfig  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public int tuitionType;  
		   
		@RpcFieldTag(a = 2)
		public String tmplId;  
	}
	
	/**
	 * renewalThreshold is a bare int with no unit or range stated in this class.
	 */
	public static  final class TuitionScheduleRenewalNotificationConfig  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public int tuitionType;  
		   
		@RpcFieldTag(a = 2)
		public int renewalThreshold;  
	}
	
	public static  final class TuitionScheduleRenewalConfig  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		/**
		 * b = REPEATED marks a list field. The list is null, not empty, until assigned, and
		 * nothing keeps tuitionType unique across its entries.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<TuitionScheduleRenewalNotificationConfig> notificationConfigs;   
	}
	
	
	public static  final class ScheduleConfig  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		/**
		 * Holiday dates as boxed Long milliseconds. Both the list and its individual entries may
		 * be null.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> holidaysMsec;  
	}
	
	/**
	 * One purchased schedule for a student, tied to an order and an org. Decode status with
	 * TuitionScheduleStatus.findByValue, which returns null for gaps such as 4.
	 */
	public static  final class TuitionSchedule  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public long scheduleId;  
		   
		@RpcFieldTag(a = 2)
		public long orderId;
		
		@RpcFieldTag(a = 3)
		public long studentUserId;
		
		@RpcFieldTag(a = 4)
		public int studentAppId;
		
		@RpcFieldTag(a = 5)
		public long orgId;
		
		/**
		 * purchaseCount is an int while remainCount and reservableCourseCount are longs, so
		 * arithmetic mixing them widens to long.
		 */
		@RpcFieldTag(a = 6)
		public int purchaseCount;
		
		@RpcFieldTag(a = 7)
		public int tuitionType; // TuitionType
		
		/**
		 * startDateMsec and endDateMsec are milliseconds, like every Msec field in these records.
		 */
		@RpcFieldTag(a = 8)
		public long startDateMsec;
		
		@RpcFieldTag(a = 9)
		public long endDateMsec;
		
		@RpcFieldTag(a = 10)
		public int status; //TuitionScheduleStatus
		
		@RpcFieldTag(a = 11)
		public String courseName;
		
		@RpcFieldTag(a = 12)
		public String maskedParentWechatId;
		
		@RpcFieldTag(a = 13)
		public  long remainCount;//剩余课程数量
		
		/**
		 * A nested course object that stays null until it is set.
		 */
		@RpcFieldTag(a = 14)
		public Model_Tuition_Course.TuitionCourse nextCourse;
		
		@RpcFieldTag(a = 15)
		public long serviceDurationMin; //单次课耗时长度分钟
		
		/**
		 * No enum is named for this int here; TuitionCourseInfo documents its own durationType as
		 * a CourseDurationType code.
		 */
		@RpcFieldTag(a = 16)
		public int durationType;  
		
		@RpcFieldTag(a = 17)
		public long reservableCourseCount;//可约课程数量
	}

	/**
	 * 学生排课日历日期信息
	 */
	public static  final class ScheduleCalendarDate  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		/**
		 * dateMsec keys the day. schedule and course are separate nested objects, and either one
		 * is null until assigned.
		 */
		@RpcFieldTag(a = 1)
		public long dateMsec;  
		
		@RpcFieldTag(a = 2)
		public TuitionSchedule schedule;
		
		/**
		 * 学生课程信息
		 */
		@RpcFieldTag(a = 3)
		public Model_Tuition_Course.TuitionCourse course;
		

		/**
		 * Left at 0 when no report is attached, since long fields default to zero.
		 */
		@RpcFieldTag(a = 4)
		public long relatedReportID; 
		
		/**
		 * Holds the day's service windows as Model_Common.TimeRange entries; the list is null
		 * until assigned.
		 */
		@RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
		public List<Model_Common.TimeRange> serviceTimeRanges;
	}

	/**
	 * Wraps a course with two mode codes stored as raw ints and decoded through the enums their
	 * comments name.
	 */
	public static  final class TuitionCourseInfo  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public Model_Tuition_Course.TuitionCourse course;  
		
		/** 时长模式 @see CourseDurationType */
		@RpcFieldTag(a = 2)
		public int durationType;    
		   
		/** 次数模式 @see CourseTimesType */
		@RpcFieldTag(a = 3)
		public int timesType;    
	}
	
	
	/**
	 * Gathers one student's schedules. Its reservableCourseCount sits beside the same-named field
	 * on each TuitionSchedule, and nothing in these classes keeps the two consistent.
	 */
	public static  final class StudentScheduleInfo  implements Serializable {
		private static final long serialVersionUID = 0L;
		
		@RpcFieldTag(a = 1)
		public long studentUserID;  
		   
		@RpcFieldTag(a = 2)
		public int status;
		
		@RpcFieldTag(a = 3)
		public long reservableCourseCount;//可约课程数量
		
		/**
		 * Holds the student's schedules as a list that is null until assigned.
		 */
		@RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
		public List<TuitionSchedule> schedules;
	}

}
