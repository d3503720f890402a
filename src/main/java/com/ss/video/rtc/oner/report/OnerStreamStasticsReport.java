/*
 * Every two seconds, builds one StreamInfo per entry in StreamInfoMap and sends them together,
 * with the shared RtcStats, through OnerReport.streamStatistics. The local user's stream is marked
 * "up". Every other stream is marked "down" and takes its stall figures from the maps
 * OnerStallReport fills. Null numeric fields are zeroed before sending. The map and list are
 * cleared after each cycle, so each report covers only streams added since the last one.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OnerStreamStasticsReport {
    public static boolean isReport =true;
    public static Map<String, StreamInfo> StreamInfoMap = new Hashtable<String, StreamInfo>();
    public static List<StreamInfo> StreamInfoList = new ArrayList<StreamInfo>();
    public static List<String> joinSuccessList = new ArrayList<String>();
    public static List<String> userList = new ArrayList<String>();
    public static String mUserId ="0";
    public static Integer width =0;
    public static Integer height =0;
    /**
     * Shared stats object sent with every report.
     */
    public static RtcStats stats = new RtcStats();

    /**
     * Queues the build-and-send on the worker thread, then schedules the next call in two seconds
     * while isReport is true.
     */
    public void reportStreamStats(){
        OnerWorkerThread.execute(()-> {
            for (Map.Entry<String, StreamInfo> entry : StreamInfoMap.entrySet()){
                String streamUserId=entry.getKey();
                StreamInfo streamInfo=entry.getValue();

                // Only remote streams get stall figures; the local stream's stall fields stay null
                // until the defaults below zero them.
                if(mUserId.equals(streamUserId)){
                    streamInfo.direction = "up";
                }else{
                    // A user with no StallInfo yet gets 0 for interval, count and duration; the
                    // long values are narrowed to int.
                    streamInfo.stats_interval = OnerStallReport.userVideoStallMap.get(streamUserId)==null?0:OnerStallReport.userVideoStallMap.get(streamUserId).stats_interval;
                    streamInfo.video_stall_count = OnerStallReport.userVideoStallMap.get(streamUserId)==null?0:(int)OnerStallReport.userVideoStallMap.get(streamUserId).video_stall_count;
                    streamInfo.video_stall_duration = OnerStallReport.userVideoStallMap.get(streamUserId)==null?0:(int)OnerStallReport.userVideoStallMap.get(streamUserId).video_stall_duration;
                    // Audio stall fields are set only when an audio entry exists; the defaults
                    // below do not touch them.
                    if(OnerStallReport.userAudioStallMap.get(streamUserId)!=null) {
                        streamInfo.audio_stall_count = (int) OnerStallReport.userAudioStallMap.get(streamUserId).audio_stall_count;
                        streamInfo.audio_stall_duration = (int) OnerStallReport.userAudioStallMap.get(streamUserId).audio_stall_duration;
                    }
                    streamInfo.direction = "down";
                }
                streamInfo = setDeaultValue(streamInfo);
                StreamInfoList.add(streamInfo);
            }
            // Nothing is sent when the map had no entries.
            if(StreamInfoList.size()>0){
                reportStreamStats(StreamInfoList,stats);
            }
            StreamInfoMap.clear();
            StreamInfoList.clear();
        });
        if(isReport) {
            OnerWorkerThread.schedule(this::reportStreamStats, 2, TimeUnit.SECONDS);
        }
    }


    /**
     * Forwards the batch with a first argument of 0.
     */
    private void reportStreamStats(List<StreamInfo> streamInfo, RtcStats stats) {
        OnerReport.streamStatistics(0,streamInfo,stats);
    }

    /**
     * Replaces each null numeric field with 0 and returns the same object. It leaves
     * stream_user_id, direction and the audio stall fields as they are.
     */
    private StreamInfo setDeaultValue(StreamInfo streamInfo){
        if(streamInfo.audio_kbitrate==null){
            streamInfo.audio_kbitrate=0;
        }
        if(streamInfo.audio_lost==null) {
            streamInfo.audio_lost = 0.0f;
        }
        if(streamInfo.video_kbitrate==null) {
            streamInfo.video_kbitrate=0;
        }
        if(streamInfo.video_frame==null) {
            streamInfo.video_frame = 0;
        }
        if(streamInfo.width==null) {
            streamInfo.width =0;
        }
        if(streamInfo.height==null) {
            streamInfo.height =0;
        }
        if(streamInfo.video_network_elapse==null) {
            streamInfo.video_network_elapse =0;
        }
        if(streamInfo.audio_network_elapse==null) {
            streamInfo.audio_network_elapse =0;
        }
        if(streamInfo.video_lost==null) {
            streamInfo.video_lost =0.0f;
        }
        if(streamInfo.video_stall_count==null) {
            streamInfo.video_stall_count =0;
        }
        if(streamInfo.video_stall_duration==null) {
            streamInfo.video_stall_duration =0;
        }
        if(streamInfo.stats_interval==null) {
            streamInfo.stats_interval =0;
        }

        return streamInfo;
    }



}
