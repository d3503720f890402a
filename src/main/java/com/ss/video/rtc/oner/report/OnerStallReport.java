/*
 * Every two seconds, turns the stall events recorded for each user in the shared static maps into
 * a per-user video stall count and duration for the interval since the previous run. The results
 * go into userVideoStallMap, where OnerStreamStasticsReport reads them. Each run consumes the
 * interval's events and reschedules itself while isReport stays true. All state is static, so
 * every instance shares it.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.utils.OnerWorkerThread;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OnerStallReport {
    public static long lastReportTime = 0;
    public static boolean isReport = true;
    /**
     * Latest stall state per user; a value of 2 counts as not stalled when there are no events and
     * when carrying the count forward.
     */
    public static Map<String, Integer> stallState = new Hashtable<String, Integer>();
    public static Map<String, Long> stallCount = new Hashtable<String, Long>();
    public static Map<String, Long> stallDuration = new Hashtable<String, Long>();
    /**
     * Stall events per user gathered during the current interval, in arrival order; cleared after
     * each run.
     */
    public static Map<String, List<StallEvent>> stallEventMap = new Hashtable<String,List<StallEvent>>();
    public static List<String> userList = new ArrayList<String>();
    /**
     * Output of each run, keyed by user id.
     */
    public static Map<String, StallInfo> userVideoStallMap = new Hashtable<String, StallInfo>();
    public static Map<String, StallInfo> userAudioStallMap = new Hashtable<String, StallInfo>();

    /**
     * Posts the computation to the worker thread, then schedules another call, so one call keeps a
     * two-second cycle going until isReport is false.
     */
    public void reportStats() {
        OnerWorkerThread.execute(()-> {

            // On the first run there is no previous report, so the interval is taken as two
            // seconds.
            if(lastReportTime ==0){
                lastReportTime = System.currentTimeMillis() -2000;
            }
            long timeInterval = System.currentTimeMillis() - lastReportTime;

            for (String map : userList) {

                StallInfo stallInfo = new StallInfo();
                stallInfo.setUid(map);
                if(stallCount.get(map)!=null){
                    stallInfo.setVideo_stall_count(stallCount.get(map));
                }else{
                    stallInfo.setVideo_stall_count(0l);
                }
                // Starts each user's duration at zero; the map is only scratch space and is
                // cleared after each user.
                stallDuration.put(map,0l);
                if ( stallEventMap.get(map)==null ) {
                    // With no events in the interval, the user's state decides: state 2 gives 0,
                    // any other state gives the whole interval.
                    stallDuration.put(map, stallState.get(map) ==2? 0:timeInterval);
                }else{
                    if(stallEventMap.get(map).size()==1){
                        // A single event with state 2 ends a stall that began before the interval,
                        // so the time from interval start counts; otherwise the stall runs from
                        // the event to now. Example: lastReportTime 10000, state-2 event at 10500
                        // gives 500.
                        stallDuration.put(map , stallEventMap.get(map).get(0).stallState==2 ? stallEventMap.get(map).get(0).eventTime - lastReportTime :System.currentTimeMillis() -  stallEventMap.get(map).get(0).eventTime );
                    }

                    if(stallEventMap.get(map).size()>1){
                        if(stallEventMap.get(map).get(0).stallState ==2){
                            // the events after the first one come in start/end pairs; close a trailing start
                            if(stallEventMap.get(map).size()%2==0){
                                stallEventMap.get(map).add(new StallEvent(0, System.currentTimeMillis()));
                            }

                            // Adds the lead-in stall, from interval start to the first event.
                            stallDuration.put(map,stallDuration.get(map)+stallEventMap.get(map).get(0).eventTime - lastReportTime);

                            // Sums each (start, end) pair after the first event, adding 600 per
                            // pair. Example: lastReportTime 10000, events 2@10300, x@10800,
                            // y@11200 gives 300 + (400 + 600) = 1300.
                            for(int i =1;i<stallEventMap.get(map).size();i+=2) {
                                stallDuration.put(map, stallDuration.get(map) + stallEventMap.get(map).get(i + 1).eventTime - stallEventMap.get(map).get(i).eventTime + 600);
                            }

                        }else{
                            // Here the first event opens a stall, so pairs begin at index 0; an
                            // odd count means the last stall is still open and is closed at now.
                            if(stallEventMap.get(map).size()%2!=0){
                                stallEventMap.get(map).add(new StallEvent(0, System.currentTimeMillis()));
                            }

                            for(int i =0;i<stallEventMap.get(map).size();i+=2) {
                                stallDuration.put(map, stallDuration.get(map) + stallEventMap.get(map).get(i + 1).eventTime - stallEventMap.get(map).get(i).eventTime + 600);
                            }
                            // Takes the per-pair 600 ms back once.
                            stallDuration.put(map, stallDuration.get(map)-600);
                        }
                    }
                }

                stallInfo.setStats_interval((int) timeInterval);
                stallInfo.setVideo_stall_duration(stallDuration.get(map));
                userVideoStallMap.put(map,stallInfo);
                // Seeds the next interval's count with 1 unless the user is in state 2.
                stallCount.put(map,stallState.get(map) ==2?0: 1l);

                stallDuration.clear();
            }
            // Events are cleared only after every user is processed, because each user's list is
            // read during the loop.
            stallEventMap.clear();
            lastReportTime = System.currentTimeMillis();

        });
        if(isReport) {
            OnerWorkerThread.schedule(this::reportStats, 2, TimeUnit.SECONDS);
        }
    }

}
