package com.welsato.h.model_tuition_supervise_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_study_room.proto.Model_Study_Room;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;

/**
 * Holder for the supervise-ticket message type; it declares no members of its own.
 */
public final class Model_Tuition_Supervise_Ticket {

    /**
     * Fields are identified by the numbers in their RpcFieldTag, so renumbering or reusing one
     * breaks exchange with the other side. Times ending in Msec are milliseconds, but
     * pickUpTimeIntervalSec is seconds, so multiply it by 1000 before combining them: 90 s becomes
     * 90000 ms. status and ticketStatus are two separate fields.
     */
    public final static class SuperviseTicket implements Serializable {
        /**
         * Changing this value makes instances serialized with the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        
        /**
         * Ticket ID
         */
        @RpcFieldTag(a = 1)
        public long ticketId;
        
        /**
         * Time the ticket was assigned to the supervisor
         */
        @RpcFieldTag(a = 2)
        public long assignTimeMsec;
        
        /**
         * Suggested start time on the ticket slip
         */
        @RpcFieldTag(a = 3)
        public long suggestStartTimeMsec;
        
        /**
         * Suggested end time on the ticket slip
         */
        @RpcFieldTag(a = 4)
        public long suggestEndTimeMsec;
        
        /**
         * Time after which the ticket is invalid
         */
        @RpcFieldTag(a = 5)
        public long invalidTimeMsec;
        
        /**
         * Pick-up time interval in seconds
         */
        @RpcFieldTag(a = 6)
        public int pickUpTimeIntervalSec;
        
        /**
         * Target user
         */
        @RpcFieldTag(a = 7)
        public Model_User.LiteUserInfo user;
        
        /**
         * Picture for the ticket slip
         */
        @RpcFieldTag(a = 8)
        public Model_Study_Room.StudentPicture image;
        
        /**
         * Ticket status
         */
        @RpcFieldTag(a = 9)
        public int status;
        
        /**
         * Room in which the event occurs
         */
        @RpcFieldTag(a = 10)
        public long roomId;
        
        /**
         * Alarm info attached to the ticket
         */
        @RpcFieldTag(a = 11)
        public Model_Tuition_Course.TuitionCourseAlarm alarm;
        
        /**
         * Status of the complete ticket
         */
        @RpcFieldTag(a = 12)
        public int ticketStatus;
        
        /**
         * True if supervise config for the current lesson is open
         */
        @RpcFieldTag(a = 13)
        public boolean isSuperviseConfigOpen;
        
        /**
         * True if the student is in the tuition ticket
         */
        @RpcFieldTag(a = 14)
        public boolean isInTuitionTicket;
        
        /**
         * Time the ticket was answered by the supervisor
         */
        @RpcFieldTag(a = 15)
        public long answerTimeMsec;
        
        /**
         * Extra information about lesson and class
         */
        @RpcFieldTag(a = 16)
        public Model_Tuition_Course.TuitionCourseServiceInfo courseServiceInfo;
    }
}
