/*
 * Defines the request and response messages of a calendar service and the integer-coded enums
 * their fields use; the message classes hold only public mutable fields and have no methods. Each
 * request type has a response type with the same prefix. Every response carries a PB_Base.BaseResp
 * under tag 255 and the Gson key BaseResp, and most requests carry a BaseReq the same way. Event
 * data nests: a UserEventInstance holds a UserEventDetail, which in turn holds UserEventRedo,
 * UserEventInform and OperatorInfo. Status, type and source fields are plain ints that the enums
 * translate with findByValue, which returns null for unknown numbers, and with getValue, which
 * consults the hotfix PatchProxy first and throws for UNRECOGNIZED.
 */
package com.welsato.h.calendar_v2.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Works only as a namespace: it declares no fields or methods of its own, and every message and
 * enum is a static nested type, so callers write PB_Calendar_V2.X.
 */
public final class PB_Calendar_V2 {

	/**
	 * Response to a conversion request; the converted result comes back as one String in data,
	 * beside the common header.
	 */
	public static final class ConvertCalendarEventDetailPbResp implements Serializable {
		/**
		 * Java serialization checks this fixed id instead of computing one from the fields, so
		 * adding a field keeps older streams readable with the new field at its default; every
		 * class here uses 0L, which is fine because the id is checked per class.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * SerializedName gives this field the JSON key BaseResp under Gson; fields without the
		 * annotation keep their Java names under Gson's default naming policy.
		 */
		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		@RpcFieldTag(a = 1)
		public String data;
	}

	/**
	 * Pairs with ConvertCalendarEventDetailPbResp; eventDetail stays null on a fresh object until
	 * the caller sets it, since object fields default to null.
	 */
	public static final class ConvertCalendarEventDetailPbReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public UserEventDetail eventDetail;
	}

	/**
	 * Every counter is a primitive, so a fresh object holds 0 in each count and false in
	 * isDelayCountTooMany, and a zero cannot be told apart from a field that was never set.
	 */
	public static final class ScanCalendarDailySummaryResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		@RpcFieldTag(a = 1)
		public int finishedCount;
		@RpcFieldTag(a = 2)
		public int unFinishedCount;
		@RpcFieldTag(a = 3)
		public int todayCount;
		@RpcFieldTag(a = 4)
		public boolean isDelayCountTooMany;
		@RpcFieldTag(a = 5)
		public int delayCount;
	}

	/**
	 * Unlike most requests here, this one has no BaseReq field; the user is given only by appId
	 * and userId.
	 */
	public static final class ScanCalendarDailySummaryReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int appId;
		@RpcFieldTag(a = 2)
		public long userId;
	}

	/**
	 * One page of delayed instances; the paging state travels in hasMore and nextCursor, and
	 * nextCursor is a String like the cursor field of the matching request.
	 */
	public static final class ScanUserDelayCalendarInstanceResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		/**
		 * REPEATED marks the list field; a fresh object holds null here rather than an empty list,
		 * so readers must check for null before iterating.
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<UserEventInstance> instances;
		@RpcFieldTag(a = 2)
		public boolean hasMore;
		@RpcFieldTag(a = 3)
		public String nextCursor;
	}

	/**
	 * Also has no BaseReq; paging input is cursor, limit and direction, all under tags 3 to 5.
	 */
	public static final class ScanUserDelayCalendarInstanceReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1)
		public int appId;
		@RpcFieldTag(a = 2)
		public long userId;
		@RpcFieldTag(a = 3)
		public String cursor;
		/**
		 * No bound is applied to limit in this class, and 0 is also what an unset int holds.
		 */
		@RpcFieldTag(a = 4)
		public int limit;
		/**
		 * direction is a plain int: CalendarScanDirection.findByValue maps 1 to
		 * CalendarScanDirection_ASC and 2 to CalendarScanDirection_DESC, while an unset field
		 * holds 0, which maps to CalendarScanDirection_UNSED.
		 */
		@RpcFieldTag(a = 5)
		public int direction;
	}

	/**
	 * Groups instances under Long keys, each mapping to a UserEventInstances wrapper rather than
	 * to a list directly.
	 */
	public static final class ScanUserCalendarInstanceResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		/**
		 * Read each list through the wrapper's instance field; Map.get returns null for a key that
		 * is absent, and the map itself is null on a fresh object.
		 */
		@RpcFieldTag(a = 1)
		public Map<Long, UserEventInstances> dayInstances;
	}

	/**
	 * Wrapper that lets a list of UserEventInstance be a single map value; its only field is named
	 * instance and is a REPEATED list.
	 */
	public static final class UserEventInstances implements Serializable {
		private static final long serialVersionUID = 0L;

		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<UserEventInstance> instance;
	}

	/**
	 * Here the time range takes tags 1 and 2, so appId and userId move to tags 3 and 4, unlike the
	 * daily summary request where they are 1 and 2.
	 */
	public static final class ScanUserCalendarInstanceReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public long beginDateTime;
		@RpcFieldTag(a = 2)
		public long endDateTime;
		@RpcFieldTag(a = 3)
		public int appId;
		@RpcFieldTag(a = 4)
		public long userId;
	}

	/**
	 * Carries a single UserEventInstance, which is null on a fresh object.
	 */
	public static final class GetUserCalendarSingleInstanceResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		@RpcFieldTag(a = 1)
		public UserEventInstance instance;
	}

	/**
	 * Looks up one instance by instance id, event id, startTime and bizType together, with appId
	 * and userId at tags 1 and 2.
	 */
	public static final class GetUserCalendarSingleInstanceReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public int appId;
		@RpcFieldTag(a = 2)
		public long userId;
		@RpcFieldTag(a = 3)
		public long userEventInstanceId;
		@RpcFieldTag(a = 4)
		public long userEvenId;
		@RpcFieldTag(a = 5)
		public long startTime;
		/**
		 * bizType is a plain int; CalendarBizType.findByValue turns 5 into MATH_PRACTICE and
		 * returns null for any number outside 0 to 18.
		 */
		@RpcFieldTag(a = 6)
		public int bizType;
	}

	/**
	 * Holds nothing but the BaseResp, so callers get no data back from a delete beyond the header.
	 */
	public static final class DeleteUserCalendarEventInstanceResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * In this message appId and userId sit at tags 5 and 6, after the instance keys and the delete
	 * mode.
	 */
	public static final class DeleteUserCalendarEventInstanceReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public long userEventInstanceId;
		@RpcFieldTag(a = 2)
		public long userEvenId;
		@RpcFieldTag(a = 3)
		public long belongDayTime;
		/**
		 * deleteType is a plain int; UserEventInstanceDeleteType.findByValue maps 0 to 4, and a
		 * field left unset sends 0, which maps to USER_CALENDAR_DELETE_TYPE_NOT_USED.
		 */
		@RpcFieldTag(a = 4)
		public int deleteType;
		@RpcFieldTag(a = 5)
		public int appId;
		@RpcFieldTag(a = 6)
		public long userId;
	}

	public static final class UpdateUserCalendarEventInstanceResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Updates one instance; appId and userId take tags 3 and 4 here, unlike the delete request
	 * where they take 5 and 6, so tag numbers must be read per message.
	 */
	public static final class UpdateUserCalendarEventInstanceReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public long userEventInstanceId;
		/**
		 * instanceStatus is a plain int; UserEventInstanceStatus.findByValue maps 0 to 3, for
		 * example 2 to USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED.
		 */
		@RpcFieldTag(a = 2)
		public int instanceStatus;
		@RpcFieldTag(a = 3)
		public int appId;
		@RpcFieldTag(a = 4)
		public long userId;
		@RpcFieldTag(a = 5)
		public long userEventId;
		@RpcFieldTag(a = 6)
		public long belongDayTime;
		@RpcFieldTag(a = 7)
		public int bizType;
		/**
		 * updateType is a plain int: UpdateCalendarInstanceType.findByValue maps 1 to
		 * UpdateCalendarInstanceType_BizStatus and 2 to UpdateCalendarInstanceType_Time, and an
		 * unset 0 maps to UpdateCalendarInstanceType_NOT_USED.
		 */
		@RpcFieldTag(a = 8)
		public int updateType;
		@RpcFieldTag(a = 9)
		public long startTime;
		@RpcFieldTag(a = 10)
		public long endTime;
	}

	/**
	 * Like the other update and delete responses, this holds only the BaseResp.
	 */
	public static final class UpdateUserCalendarEventResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
	}

	/**
	 * Edits an event as a whole; its tags run 1, 2, 3, 5, 7, 8, 9, 10, so 4 and 6 are not used
	 * here, and the fields it shares with AddUserCalendarEventReq do not carry the same tags
	 * there.
	 */
	public static final class UpdateUserCalendarEventReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public String title;
		@RpcFieldTag(a = 2)
		public String description;
		@RpcFieldTag(a = 3)
		public long firstStartTime;
		@RpcFieldTag(a = 5)
		public long firstEndTime;
		/**
		 * redoSetting and inform are nested objects that stay null unless the caller builds and
		 * sets them.
		 */
		@RpcFieldTag(a = 7)
		public UserEventRedo redoSetting;
		@RpcFieldTag(a = 8)
		public UserEventInform inform;
		@RpcFieldTag(a = 9)
		public long period;
		/**
		 * The event to edit is identified by userEventId at tag 10; this message has no appId or
		 * userId field.
		 */
		@RpcFieldTag(a = 10)
		public long userEventId;
	}

	/**
	 * Apart from the header, the only payload is eventId, a long at tag 1.
	 */
	public static final class AddUserCalendarEventResp implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseResp")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseResp baseResp;
		@RpcFieldTag(a = 1)
		public long eventId;
	}

	/**
	 * Same content fields as UpdateUserCalendarEventReq but under different tags: firstEndTime is
	 * 4 here and 5 there, redoSetting 5 here and 7 there, inform 6 here and 8 there.
	 */
	public static final class AddUserCalendarEventReq implements Serializable {
		private static final long serialVersionUID = 0L;

		@SerializedName("BaseReq")
		@RpcFieldTag(a = 255)
		public PB_Base.BaseReq baseReq;
		@RpcFieldTag(a = 1)
		public String title;
		@RpcFieldTag(a = 2)
		public String description;
		@RpcFieldTag(a = 3)
		public long firstStartTime;
		@RpcFieldTag(a = 4)
		public long firstEndTime;
		@RpcFieldTag(a = 5)
		public UserEventRedo redoSetting;
		@RpcFieldTag(a = 6)
		public UserEventInform inform;
		@RpcFieldTag(a = 7)
		public long userId;
		@RpcFieldTag(a = 8)
		public int appId;
		@RpcFieldTag(a = 9)
		public long period;
	}

	/**
	 * 完整的日程实例信息
	 */
	public static final class UserEventInstance implements Serializable {
		/**
		 * An instance nests the full UserEventDetail in eventDetail, so one object carries both
		 * its own times and statuses and the event's settings.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * 日程信息
		 */
		@RpcFieldTag(a = 1)
		public UserEventDetail eventDetail;
		/**
		 * 日程实例id
		 */
		@RpcFieldTag(a = 2)
		public long userEventInstanceId;
		/**
		 * userId
		 */
		@RpcFieldTag(a = 3)
		public long userId;
		/**
		 * 实例开始时间 Timestamp
		 */
		@RpcFieldTag(a = 4)
		public long startTime;
		/**
		 * 实例结束时间 Timestamp
		 */
		@RpcFieldTag(a = 5)
		public long endTime;
		/**
		 * 日程提醒时间 Timestamp
		 */
		@RpcFieldTag(a = 6)
		public long informTime;
		/**
		 * 实例状态 0 未完成任务 1 已完成 2 过期未完成 3 过期完成
		 */
		@RpcFieldTag(a = 7)
		public int instanceStatus;
		/**
		 * 日程label
		 */
		@RpcFieldTag(a = 8)
		public UserCalendarEventLabel label;
		/**
		 * 最后操作的应用ID
		 */
		@RpcFieldTag(a = 9)
		public int lastModifyAppId;
		/**
		 * 最后操作的应用的用户Id
		 */
		@RpcFieldTag(a = 10)
		public long lastModifyUserId;
		/**
		 * 应用ID
		 */
		@RpcFieldTag(a = 11)
		public int appId;
		/**
		 * 实例实际完成时间 Timestamp
		 */
		@RpcFieldTag(a = 12)
		public long finishTime;
		/**
		 * 任务状态拓展
		 */
		@RpcFieldTag(a = 13)
		public int instanceStatusV2;
		/**
		 * 任务截止时间
		 */
		@RpcFieldTag(a = 14)
		public long deadlineTime;
		/**
		 * 前端使用的Schema拓展字段
		 */
		@RpcFieldTag(a = 15)
		public Map<Long, String> detailPageSchemas;
		/**
		 * 实例原始开始时间
		 */
		@RpcFieldTag(a = 16)
		public long originalStartTime;
		/**
		 * 日历实例是否可更新
		 */
		@RpcFieldTag(a = 17)
		public boolean canUpdate;
	}

	/**
	 * 日程信息
	 */
	public static final class UserEventDetail implements Serializable {
		/**
		 * Used by instances and by conversion requests; its int fields userEventStatus, bizType
		 * and eventFinishDevice can be turned into constants with the findByValue of
		 * UserEventStatus, CalendarBizType and EventFinishDevice.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * 日程id
		 */
		@RpcFieldTag(a = 1)
		public long eventId;
		/**
		 * 标题
		 */
		@RpcFieldTag(a = 2)
		public String title;
		/**
		 * 内容
		 */
		@RpcFieldTag(a = 3)
		public String description;
		/**
		 * 优先级
		 */
		@RpcFieldTag(a = 4)
		public int priority;
		/**
		 * 日程状态 0未使用 1 进行中 2 已结束
		 */
		@RpcFieldTag(a = 5)
		public int userEventStatus;
		/**
		 * 首次开始时间 Timestamp
		 */
		@RpcFieldTag(a = 6)
		public long firstStartTime;
		/**
		 * 首次结束时间 Timestamp
		 */
		@RpcFieldTag(a = 7)
		public long firstEndTime;
		/**
		 * 周期单位时间 Timestamp
		 */
		@RpcFieldTag(a = 8)
		public long period;
		/**
		 * 重复截止时间 Timestamp
		 */
		@RpcFieldTag(a = 9)
		public long suspendTime;
		/**
		 * 重复项设置
		 */
		@RpcFieldTag(a = 10)
		public UserEventRedo redoSetting;
		/**
		 * 日程提醒设置
		 */
		@RpcFieldTag(a = 11)
		public UserEventInform inform;
		/**
		 * 日程创建拥有者用户ID
		 */
		@RpcFieldTag(a = 12)
		public long userId;
		/**
		 * 应用ID
		 */
		@RpcFieldTag(a = 13)
		public int appId;
		/**
		 * 日历业务扩展字段
		 */
		@RpcFieldTag(a = 14)
		public Map<Long, String> schemas;
		/**
		 * 实例完成设备类型
		 */
		@RpcFieldTag(a = 15)
		public int eventFinishDevice;
		/**
		 * 日历bizType
		 */
		@RpcFieldTag(a = 16)
		public int bizType;
		/**
		 * 业务id
		 */
		@RpcFieldTag(a = 17)
		public long bizId;
		/**
		 * 操作人信息
		 */
		@RpcFieldTag(a = 18)
		public OperatorInfo operatorInfo;
		/**
		 * 是否有截止时间
		 */
		@RpcFieldTag(a = 19)
		public boolean setEndTime;
		/**
		 * 首个任务结束时间
		 */
		@RpcFieldTag(a = 20)
		public long firstDeadlineTime;
		/**
		 * Tags 21 to 24 follow; subjects is a REPEATED list of Long values and, like
		 * detailPageSchemas and schemas, is null on a fresh object.
		 */
		@RpcFieldTag(a = 21)
		public String icon;
		/**
		 * 科目
		 */
		@RpcFieldTag(a = 22)
		public String subject;
		/**
		 * 多科目id
		 */
		@RpcFieldTag(a = 23, b = RpcFieldTag.Tag.REPEATED)
		public List<Long> subjects;
		/**
		 * 前端使用的Schema拓展字段
		 */
		@RpcFieldTag(a = 24)
		public Map<Long, String> detailPageSchemas;
	}

	/**
	 * Holds two pairs of user id and app id plus operatorSource; every field is a primitive, so a
	 * fresh object reads 0 throughout.
	 */
	public static final class OperatorInfo implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * 修改人的用户id
		 */
		@RpcFieldTag(a = 1)
		public long modifyUserId;
		/**
		 * 修改人的appId
		 */
		@RpcFieldTag(a = 2)
		public int modifyAppId;
		/**
		 * 创建者的用户id
		 */
		@RpcFieldTag(a = 3)
		public long creatorUserId;
		/**
		 * 创建者的appId
		 */
		@RpcFieldTag(a = 4)
		public int creatorAppId;
		/**
		 * operatorSource is a plain int; OperatorSource.findByValue maps 1 to PARENT and 2 to
		 * CHILD, and an unset 0 maps to UNUSED.
		 */
		@RpcFieldTag(a = 5)
		public int operatorSource;
	}

	/**
	 * A label is just one String; UserEventInstance refers to it through its label field.
	 */
	public static final class UserCalendarEventLabel implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * label内容
		 */
		@RpcFieldTag(a = 1)
		public String labelContent;
	}

	/**
	 * informType is a list of ints rather than a single value, so one setting can name several
	 * kinds; UserEventInformType.findByValue maps each element, for example 3 to
	 * USER_EVENT_INFORM_TYPE_LOCAL.
	 */
	public static final class UserEventInform implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * 日程提醒方式
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Integer> informType;
		/**
		 * 提前提醒时间 Timestamp
		 */
		@RpcFieldTag(a = 2)
		public long informBeforeEventTime;
		/**
		 * 提醒内容
		 */
		@RpcFieldTag(a = 3)
		public String title;
		/**
		 * 描述内容
		 */
		@RpcFieldTag(a = 4)
		public String description;
		/**
		 * 最大提醒次数
		 */
		@RpcFieldTag(a = 5)
		public int maxInformCount;
		/**
		 * 提醒图标
		 */
		@RpcFieldTag(a = 6)
		public String icon;
	}

	/**
	 * redoUnit is a REPEATED list of ints and params a REPEATED list of Strings, both null on a
	 * fresh object; eventRedoType is a plain int that EventRedoType.findByValue maps, for instance
	 * 3 to REDO_TYPE_WEEKLY.
	 */
	public static final class UserEventRedo implements Serializable {
		private static final long serialVersionUID = 0L;

		/**
		 * 重复单位
		 */
		@RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
		public List<Integer> redoUnit;
		/**
		 * 重复类型
		 */
		@RpcFieldTag(a = 2)
		public int eventRedoType;
		/**
		 * 重复开始时间 Timestamp
		 */
		@RpcFieldTag(a = 3)
		public long firstStartTime;
		@RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
		public List<String> params;
	}

	/**
	 * Each constant keeps its wire number in value and has a SerializedName equal to that number
	 * as text, so Gson writes and reads JSON strings such as "1"; UNRECOGNIZED has no such name,
	 * so Gson would write its constant name instead.
	 */
	public enum CalendarScanDirection {
		@SerializedName("0") CalendarScanDirection_UNSED(0),
		@SerializedName("1") CalendarScanDirection_ASC(1),
		@SerializedName("2") CalendarScanDirection_DESC(2),
		/**
		 * findByValue below never returns UNRECOGNIZED, and getValue throws for it unless the
		 * patch proxy answers first, so -1 does not leave the enum through either method.
		 */
		UNRECOGNIZED(-1);

		/**
		 * Static hook handed to PatchProxy.proxy on every getValue call; when the returned
		 * PatchProxyResult has isSupported set, its result is returned in place of value.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		 * Order matters: the patch check runs before the UNRECOGNIZED check, so a supported patch
		 * can answer even for UNRECOGNIZED; otherwise UNRECOGNIZED throws IllegalArgumentException
		 * and every other constant returns its value, for example CalendarScanDirection_DESC gives
		 * 2.
		 */
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3653);
			if (result.isSupported) {
				// The patched result is cast to Integer and unboxed to int, so the patch has to
				// supply a non-null Integer.
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * Reverse of getValue for known constants: 0, 1 and 2 map to constants, and any other
		 * number, including -1, returns null rather than UNRECOGNIZED, so callers must check for
		 * null.
		 */
		public static CalendarScanDirection findByValue(int value) {
			switch(value) {
				case 0:
					return CalendarScanDirection_UNSED;
				case 1:
					return CalendarScanDirection_ASC;
				case 2:
					return CalendarScanDirection_DESC;
				default:
					return null;
			}
		}

		/**
		 * Enum constructors are always private; each constant passes its number here once, when
		 * the enum class is initialized.
		 */
		private CalendarScanDirection(int value) {
			this.value = value;
		}
	}

	/**
	 * 删除类型
	 */
	public enum UserEventInstanceDeleteType {
		/**
		 * Numbers 1 to 4 each name a delete scope; 0 is the NOT_USED constant that a default int
		 * field decodes to.
		 */
		@SerializedName("0") USER_CALENDAR_DELETE_TYPE_NOT_USED(0),
		@SerializedName("1") USER_CALENDAR_DELETE_TYPE_DELETE_ONCE(1),
		@SerializedName("2") USER_CALENDAR_DELETE_TYPE_DELETE_ALL(2),
		@SerializedName("3") USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE(3),
		@SerializedName("4") USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE(4),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3671);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * For example, findByValue(4) returns USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE
		 * and findByValue(5) returns null.
		 */
		public static UserEventInstanceDeleteType findByValue(int value) {
			switch(value) {
				case 0:
					return USER_CALENDAR_DELETE_TYPE_NOT_USED;
				case 1:
					return USER_CALENDAR_DELETE_TYPE_DELETE_ONCE;
				case 2:
					return USER_CALENDAR_DELETE_TYPE_DELETE_ALL;
				case 3:
					return USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE;
				case 4:
					return USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE;
				default:
					return null;
			}
		}

		private UserEventInstanceDeleteType(int value) {
			this.value = value;
		}
	}

	/**
	 * 修改类型
	 */
	public enum UpdateCalendarInstanceType {
		/**
		 * Constants 1 and 2 are the two non-default choices; 0 is what an untouched int decodes
		 * to.
		 */
		@SerializedName("0") UpdateCalendarInstanceType_NOT_USED(0),
		@SerializedName("1") UpdateCalendarInstanceType_BizStatus(1),
		@SerializedName("2") UpdateCalendarInstanceType_Time(2),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3665);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * findByValue(2) returns UpdateCalendarInstanceType_Time; 3 and above return null.
		 */
		public static UpdateCalendarInstanceType findByValue(int value) {
			switch(value) {
				case 0:
					return UpdateCalendarInstanceType_NOT_USED;
				case 1:
					return UpdateCalendarInstanceType_BizStatus;
				case 2:
					return UpdateCalendarInstanceType_Time;
				default:
					return null;
			}
		}

		private UpdateCalendarInstanceType(int value) {
			this.value = value;
		}
	}

	public enum OperatorSource {
		@SerializedName("0") UNUSED(0),
		@SerializedName("1") PARENT(1),
		@SerializedName("2") CHILD(2),
		@SerializedName("3") QINGBEI_TEACHER(3),
		@SerializedName("4") QINGBEI_SYSTEM(4),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3661);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * findByValue(3) and findByValue(4) return the two constants declared after CHILD; any
		 * number above 4 returns null.
		 */
		public static OperatorSource findByValue(int value) {
			switch(value) {
				case 0:
					return UNUSED;
				case 1:
					return PARENT;
				case 2:
					return CHILD;
				case 3:
					return QINGBEI_TEACHER;
				case 4:
					return QINGBEI_SYSTEM;
				default:
					return null;
			}
		}

		private OperatorSource(int value) {
			this.value = value;
		}
	}

	/**
	 * Numbers 1 to 3 are the redo kinds; REDO_TYPE_NOT_USED at 0 is what an unset eventRedoType
	 * decodes to.
	 */
	public enum EventRedoType {
		@SerializedName("0") REDO_TYPE_NOT_USED(0),
		@SerializedName("1") REDO_TYPE_ONCE(1),
		@SerializedName("2") REDO_TYPE_SCHEDULE(2),
		@SerializedName("3") REDO_TYPE_WEEKLY(3),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3658);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * findByValue(1) returns REDO_TYPE_ONCE, while both -1 and 4 return null.
		 */
		public static EventRedoType findByValue(int value) {
			switch(value) {
				case 0:
					return REDO_TYPE_NOT_USED;
				case 1:
					return REDO_TYPE_ONCE;
				case 2:
					return REDO_TYPE_SCHEDULE;
				case 3:
					return REDO_TYPE_WEEKLY;
				default:
					return null;
			}
		}

		private EventRedoType(int value) {
			this.value = value;
		}
	}

	/**
	 * 扩展的任务状态
	 */
	public enum UserEventInstanceStatusV2 {
		/**
		 * Real states start at 1 here, unlike UserEventInstanceStatus where 0 already means not
		 * finished, so the two numberings cannot be mixed: 2 is FINISHED here but
		 * EXPIRED_NOT_FINISHED there.
		 */
		@SerializedName("0") USER_EVENT_INSTANCE_STATUS_V2_NOT_USED(0),
		@SerializedName("1") USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED(1),
		@SerializedName("2") USER_EVENT_INSTANCE_STATUS_V2_FINISHED(2),
		@SerializedName("3") USER_EVENT_INSTANCE_STATUS_V2_EXPIRED(3),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3676);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * findByValue(3) returns USER_EVENT_INSTANCE_STATUS_V2_EXPIRED; no input maps back to
		 * UNRECOGNIZED.
		 */
		public static UserEventInstanceStatusV2 findByValue(int value) {
			switch(value) {
				case 0:
					return USER_EVENT_INSTANCE_STATUS_V2_NOT_USED;
				case 1:
					return USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED;
				case 2:
					return USER_EVENT_INSTANCE_STATUS_V2_FINISHED;
				case 3:
					return USER_EVENT_INSTANCE_STATUS_V2_EXPIRED;
				default:
					return null;
			}
		}

		private UserEventInstanceStatusV2(int value) {
			this.value = value;
		}
	}

	/**
	 * 状态枚举
	 */
	public enum UserEventInstanceStatus {
		/**
		 * Here 0 is a real state, so an int status left at its default decodes as
		 * USER_EVENT_INSTANCE_STATUS_NOT_FINISHED rather than as unset.
		 */
		@SerializedName("0") USER_EVENT_INSTANCE_STATUS_NOT_FINISHED(0),
		@SerializedName("1") USER_EVENT_INSTANCE_STATUS_FINISHED(1),
		@SerializedName("2") USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED(2),
		@SerializedName("3") USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED(3),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3673);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		public static UserEventInstanceStatus findByValue(int value) {
			switch(value) {
				case 0:
					return USER_EVENT_INSTANCE_STATUS_NOT_FINISHED;
				case 1:
					return USER_EVENT_INSTANCE_STATUS_FINISHED;
				case 2:
					return USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED;
				case 3:
					return USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED;
				default:
					return null;
			}
		}

		private UserEventInstanceStatus(int value) {
			this.value = value;
		}
	}

	public enum UserEventStatus {
		/**
		 * Decoding UserEventDetail.userEventStatus with findByValue gives
		 * USER_EVENT_STATUS_STARTING for 1 and USER_EVENT_STATUS_FINISHED for 2.
		 */
		@SerializedName("0") USER_EVENT_STATUS_NOT_USED(0),
		@SerializedName("1") USER_EVENT_STATUS_STARTING(1),
		@SerializedName("2") USER_EVENT_STATUS_FINISHED(2),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3680);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		public static UserEventStatus findByValue(int value) {
			switch(value) {
				case 0:
					return USER_EVENT_STATUS_NOT_USED;
				case 1:
					return USER_EVENT_STATUS_STARTING;
				case 2:
					return USER_EVENT_STATUS_FINISHED;
				default:
					return null;
			}
		}

		private UserEventStatus(int value) {
			this.value = value;
		}
	}

	/**
	 * 日程提醒方式
	 */
	public enum UserEventInformType {
		/**
		 * Each element of UserEventInform.informType can be decoded here; an element equal to 0
		 * decodes to USER_EVENT_INFORM_TYPE_NOT_INFORM.
		 */
		@SerializedName("0") USER_EVENT_INFORM_TYPE_NOT_INFORM(0),
		@SerializedName("1") USER_EVENT_INFORM_TYPE_RPC(1),
		@SerializedName("2") USER_EVENT_INFORM_TYPE_MQ(2),
		@SerializedName("3") USER_EVENT_INFORM_TYPE_LOCAL(3),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3667);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		public static UserEventInformType findByValue(int value) {
			switch(value) {
				case 0:
					return USER_EVENT_INFORM_TYPE_NOT_INFORM;
				case 1:
					return USER_EVENT_INFORM_TYPE_RPC;
				case 2:
					return USER_EVENT_INFORM_TYPE_MQ;
				case 3:
					return USER_EVENT_INFORM_TYPE_LOCAL;
				default:
					return null;
			}
		}

		private UserEventInformType(int value) {
			this.value = value;
		}
	}

	public enum CalendarBizType {
		@SerializedName("0") NOT_USED(0),
		@SerializedName("1") CUSTOMIZE(1),
		@SerializedName("2") RECORD_TASK(2),
		@SerializedName("3") LITTLE_GOAL(3),
		@SerializedName("4") LEARNING_MODE(4),
		@SerializedName("5") MATH_PRACTICE(5),
		@SerializedName("6") COURSE_PARENT(6),
		@SerializedName("7") QB_COURSE_LIVE(7),
		@SerializedName("8") QB_COURSE_SELFLEARNING(8),
		@SerializedName("9") QB_COURSE_QA(9),
		@SerializedName("10") QB_ASSIGNMENT_SUBJECTIVE(10),
		@SerializedName("11") QB_ASSIGNMENT_SUBJECTIVE_CORRECT(11),
		@SerializedName("12") QB_ASSIGNMENT_ORAL(12),
		@SerializedName("13") QB_ASSIGNMENT_INTERACTIVE(13),
		@SerializedName("14") QB_ASSIGNMENT(14),
		@SerializedName("15") LAMP_ASSIGNMENT(15),
		@SerializedName("16") QB_SCHEDULE_ONLY(16),
		@SerializedName("17") EXERCISE_CUSTOMIZED(17),
		@SerializedName("18") EXERCISE_ASSIGNMENT(18),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		/**
		 * Same patch-first order as the other getValue methods; with no supported patch, NOT_USED
		 * returns 0 and EXERCISE_ASSIGNMENT returns 18.
		 */
		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3650);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * The numbers run without gaps from 0 to 18 and each has its own case, so a new business
		 * type needs both a constant and a case here, or findByValue returns null for it.
		 */
		public static CalendarBizType findByValue(int value) {
			switch(value) {
				case 0:
					return NOT_USED;
				case 1:
					return CUSTOMIZE;
				case 2:
					return RECORD_TASK;
				case 3:
					return LITTLE_GOAL;
				case 4:
					return LEARNING_MODE;
				case 5:
					return MATH_PRACTICE;
				case 6:
					return COURSE_PARENT;
				case 7:
					return QB_COURSE_LIVE;
				case 8:
					return QB_COURSE_SELFLEARNING;
				case 9:
					return QB_COURSE_QA;
				case 10:
					return QB_ASSIGNMENT_SUBJECTIVE;
				case 11:
					return QB_ASSIGNMENT_SUBJECTIVE_CORRECT;
				case 12:
					return QB_ASSIGNMENT_ORAL;
				case 13:
					return QB_ASSIGNMENT_INTERACTIVE;
				case 14:
					return QB_ASSIGNMENT;
				case 15:
					return LAMP_ASSIGNMENT;
				case 16:
					return QB_SCHEDULE_ONLY;
				case 17:
					return EXERCISE_CUSTOMIZED;
				case 18:
					return EXERCISE_ASSIGNMENT;
				default:
					return null;
			}
		}

		private CalendarBizType(int value) {
			this.value = value;
		}
	}

	/**
	 * Only two devices are defined, and 0 is ALL, so an unset eventFinishDevice in UserEventDetail
	 * decodes to ALL rather than to an unused marker.
	 */
	public enum EventFinishDevice {
		@SerializedName("0") ALL(0),
		@SerializedName("1") DALI_LAMP(1),
		UNRECOGNIZED(-1);

		public static ChangeQuickRedirect changeQuickRedirect;
		private final int value;

		public final int getValue() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3655);
			if (result.isSupported) {
				return (Integer)result.result;
			} else if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			} else {
				return this.value;
			}
		}

		/**
		 * findByValue(1) returns the second constant, and 2 or any higher number returns null.
		 */
		public static EventFinishDevice findByValue(int value) {
			switch(value) {
				case 0:
					return ALL;
				case 1:
					return DALI_LAMP;
				default:
					return null;
			}
		}

		private EventFinishDevice(int value) {
			this.value = value;
		}
	}
}
