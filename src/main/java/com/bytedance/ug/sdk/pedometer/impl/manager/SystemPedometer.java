/*
 * Counts today's steps from the device step sensor as a process-wide singleton behind the
 * Pedometer interface. init syncs time through NtpTimeManager, and only then does initData decide
 * whether the stored date is stale, set the day's fake step offset, start the sensor and listen
 * for clock and time zone changes. Today's count is the sensor total minus the day's start step
 * plus fakeStep, and it only grows; it is stored with the start step, fake step and date in
 * PedometerPrefs, so a restart resumes the day. Sensor callbacks, a 10-second timer and the time
 * change receiver all update the shared volatile fields.
 */
package com.bytedance.ug.sdk.pedometer.impl.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.pedometer.api.StepListener;
import com.bytedance.ug.sdk.pedometer.impl.callback.SensorStepListener;
import com.bytedance.ug.sdk.pedometer.impl.callback.StepDataCallback;
import com.bytedance.ug.sdk.pedometer.impl.callback.TimeSyncCallback;
import com.bytedance.ug.sdk.pedometer.impl.monitor.PerfTracer;
import com.bytedance.ug.sdk.pedometer.impl.util.DateFormatter;
import com.bytedance.ug.sdk.pedometer.impl.util.PedometerLogger;
import com.bytedance.ug.sdk.pedometer.impl.util.PedometerPrefs;
import com.bytedance.ug.sdk.pedometer.impl.util.StepCalculator;

import java.util.Timer;
import java.util.TimerTask;

public class SystemPedometer implements Pedometer {

    //传感器是否已返回数据
    public volatile boolean sensorReady = false;

    //今日走路步数
    public volatile int todayWalkStep = 0;

    //从开机或者重启手机到当前的步数
    public volatile int totalWalkStep = 0;

    //今日开始的步数
    public int todayStartStep = 0;

    //今日伪造的步数
    public volatile int fakeStep = 0;

    private Context context;

    /**
     * Holds the result of the latest checkNewDate. It is true only on the first check after the
     * date changes, because that check also stores the new date.
     */
    private volatile boolean isNewDate;

    private PedometerPrefs dataStore;

    //上次计算今日步数时的总步数
    private volatile int lastSensorStep;

    private IntentFilter timeChangeFilter;

    private TimeChangeReceiver timeChangeReceiver;

    private Timer timer;

    private TimerTask timerTask;

    /**
     * The holder class gives lazy, thread-safe creation on the first getInstance through class
     * initialization.
     */
    private static class SingletonHolder {
        public static SystemPedometer INSTANCE = new SystemPedometer();
    }

    private SystemPedometer() {
    }

    public static SystemPedometer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void init(final Context context) {
        PerfTracer.trace("init_start");
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "init_start");
        this.context = context;
        this.dataStore = PedometerPrefs.getInstance(context.getApplicationContext());
        PerfTracer.trace("update_time_start");
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "init_start_modify_time");
        // initData runs only from onSuccess, so until a time sync succeeds there is no date check,
        // no sensor start and no receiver registration.
        NtpTimeManager.getInstance().updateTime(new TimeSyncCallback() {
            @Override
            public void onSuccess() {
                PedometerLogger.log("LuckyCatPedometerSystemPedometer", "init_start_modify_time_success");
                PerfTracer.trace("update_time_end_success");
                initData(context);
            }
        });

    }

    public void initData(final Context context) {
        PerfTracer.trace("init_data_start");
        // Must come before initFakeStep and initStepData, which both branch on isNewDate; it also
        // stores today's date as a side effect.
        isNewDate = checkNewDate();
        initFakeStep();
        //获取当前开机到现在的总步数
        StepSensorManager.getInstance().start(context, new StepDataCallback() {
            @Override
            public void onStepData(int stepData) {
                sensorReady = true;
                PedometerLogger.log("LuckyCatPedometerSystemPedometer", "totalWalkStep:" + stepData);
                totalWalkStep = stepData;
                initStepData(stepData);
                // The first check runs 10 s after this reading and then repeats every 10 s on the
                // shared Timer thread.
                getTimer().schedule(createTimerTask(), 10 * 1000, 10 * 1000);
                PerfTracer.traceSensorInit(true);
            }

            @Override
            public void onFailed() {
                sensorReady = false;
                useFallbackWalkStep();
                PerfTracer.traceSensorInit(false);
            }
        });
        timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeReceiver = new TimeChangeReceiver();
        // The receiver reruns checkTodayStep when the clock or time zone changes, so a manual date
        // change starts a new day without waiting for the timer.
        context.registerReceiver(timeChangeReceiver, timeChangeFilter);
        PerfTracer.trace("init_data_end");
    }


    private void initFakeStep() {
        PerfTracer.trace("init_fake_step_start");
        //初始化伪装步数
        if (isNewDate) {
            // A new day gets a fresh fake step computed from the synced time and stored. The same
            // day reuses the stored value, so a restart keeps it.
            fakeStep = StepCalculator.calculateFakeStep(getCurrentTime());
            dataStore.putInt("key_today_fake_step", fakeStep);
        } else {
            fakeStep = dataStore.getInt("key_today_fake_step", 0);
        }
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "fake step:" + fakeStep);
        PerfTracer.trace("init_fake_step_end");
    }

    public void initStepData(int totalWalkStep) {
        PerfTracer.trace("init_step_data");
        //如果今天之前，还没有第一次初始化，则初始化开始步数为传进来的步数,如果不是新的一天，则从sp读取开始步数
        if (isNewDate) {
            PedometerLogger.log("LuckyCatPedometerSystemPedometer", "is new_date");
            // On a new day the current sensor total becomes the baseline, so today's count starts
            // at fakeStep.
            this.todayStartStep = totalWalkStep;
            PedometerLogger.log("LuckyCatPedometerSystemPedometer", "todayStartStep:" + todayStartStep);
            dataStore.putInt("key_today_start_step", todayStartStep);
        } else {
            PedometerLogger.log("LuckyCatPedometerSystemPedometer", "is not new_date");
            this.todayStartStep = dataStore.getInt("key_today_start_step", 0);
            PedometerLogger.log("LuckyCatPedometerSystemPedometer", "todayStartStep:" + todayStartStep);
            //adjust todayStartStep when reboot phone
            adjustStartStep(totalWalkStep);
        }
        // Setting lastSensorStep to this same reading makes the jump check in
        // calculateTodayWalkStep see a difference of 0, so this first reading is always counted.
        lastSensorStep = totalWalkStep;
        calculateTodayWalkStep(totalWalkStep);
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "todayWalkStep:" + todayWalkStep);
    }

    public void useFallbackWalkStep() {
        PerfTracer.trace("init_step_data_no_sensor");
        //没有传感器数据时,新的一天使用伪装步数,否则读取已记录的今日步数
        if (isNewDate) {
            todayWalkStep = fakeStep;
        } else {
            // Without a sensor the count is whatever was saved today, or fakeStep when nothing was
            // saved.
            todayWalkStep = PedometerPrefs.getInstance(context).getInt("key_today_walk_step", fakeStep);
        }
    }

    // phone was rebooted, so totalWalkStep has reset. a correct todayStartStep must keep the recorded walk step.
    private void adjustStartStep(int totalWalkStep) {
        int todayRecordWalkStep = dataStore.getInt("key_today_walk_step", 0);
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "todayRecordWalkStep:" + todayRecordWalkStep);
        int currentTodayWalkStep = totalWalkStep - todayStartStep + fakeStep;
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "todayWalkStep:" + currentTodayWalkStep);
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "mFakeStep:" + fakeStep);
        // Example: stored start 8000, recorded 5000, fake 300, and after a reboot the sensor reads
        // 1000. The formula gives 1000-8000+300 = -6700, which is below 5000, so start becomes
        // 1000-(5000-300) = -3700 and the count is 1000+3700+300 = 5000 again.
        if (currentTodayWalkStep < todayRecordWalkStep) {
            todayStartStep = totalWalkStep - (todayRecordWalkStep - fakeStep);
            PedometerLogger.log("LuckyCatPedometerSystemPedometer", "reboot today start step:" + todayStartStep);
            dataStore.putInt("key_today_start_step", todayStartStep);
        }
    }

    public Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    /**
     * Each call replaces timerTask with a new task that runs checkTodayStep on the Timer thread.
     */
    public TimerTask createTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                checkTodayStep();
            }
        };
        return timerTask;
    }

    /**
     * Synchronized because both the Timer thread and the receiver, on the main thread, call it.
     */
    public synchronized void checkTodayStep() {
        isNewDate = checkNewDate();
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "checkTodayStep");
        if (sensorReady) {
            // The volatile total is copied once, so the reset and the calculation use the same
            // reading even if the sensor listener updates it in between.
            int currentTotalWalkStep = totalWalkStep;
            if (isNewDate) {
                //如果是新的一天,则重新计算伪装步数,并且把当前的总步数作为今天的开始步数，然后保存到sp中
                fakeStep = calculateFakeStep();
                // Using the current total as the new baseline makes calculateTodayWalkStep below
                // give exactly fakeStep until more steps arrive.
                todayStartStep = currentTotalWalkStep;
                dataStore.putInt("key_today_fake_step", fakeStep);
                dataStore.putInt("key_today_start_step", todayStartStep);
                //新的一天从伪装步数重新累计
                todayWalkStep = fakeStep;
            }
            //更新今日步数并保存
            calculateTodayWalkStep(currentTotalWalkStep);
            // Saved here even when calculateTodayWalkStep rejects the reading as a jump, because
            // that path returns before its own save.
            dataStore.putInt("key_today_walk_step", todayWalkStep);
        } else {
            //如果没有传感器,则在每日开始的时候计算好伪装步数
            if (isNewDate) {
                fakeStep = calculateFakeStep();
                dataStore.putInt("key_today_fake_step", fakeStep);
                todayWalkStep = fakeStep;
                dataStore.putInt("key_today_walk_step", todayWalkStep);
            }
        }
    }

    private int calculateFakeStep() {
        return StepCalculator.calculateFakeStep(getCurrentTime());
    }

    private long getCurrentTime() {
        return NtpTimeManager.getInstance().getCurrentTime();
    }

    /**
     * @return if current day differ from the stored date
     */
    private boolean checkNewDate() {
        boolean isNewDay = false;
        // Compares yyyy-MM-dd strings of the NTP time against the stored date. With no stored date
        // the two never match, so the first check counts as a new day.
        String date = dataStore.getString("key_today_date", "");
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "date :" + date);
        String currentTime = DateFormatter.format(getCurrentTime(), "yyyy-MM-dd");
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "current date :" + currentTime);
        if (!currentTime.equalsIgnoreCase(date)) {
            isNewDay = true;
            dataStore.putString("key_today_date", currentTime);
        }
        return isNewDay;
    }

    @Override
    public void unregisterListener() {
        // Only detaches the listener; the timer scheduled in initData keeps running
        // checkTodayStep.
        StepSensorManager.getInstance().setStepListener(null);
    }

    @Override
    public int getFakeStep() {
        return fakeStep;
    }

    @Override
    public void registerListener(final StepListener listener) {
        // Wraps the caller's listener. Each raw reading updates totalWalkStep and today's count,
        // then the caller receives getWalkStep on the main thread.
        StepSensorManager.getInstance().setStepListener(new SensorStepListener() {
            private int lastStep = 0;

            @Override
            public void onStepChanged(int step) {
                // A lastStep of 0 means no reading has arrived yet, so the first reading becomes
                // its own baseline and passes the jump check.
                if (lastStep == 0) {
                    //first time to get step;
                    lastStep = step;
                }
                // A rejected reading still becomes lastStep, so later readings are compared with
                // it and counting resumes after a large batched jump.
                if (step - lastStep > 500) {
                    //tip: sometimes sensor give a abnormal value;
                    lastStep = step;
                    return;
                }
                lastStep = step;
                totalWalkStep = step;
                // The count is not saved here; the timer's next checkTodayStep saves it.
                int currentTodayWalkStep = step - todayStartStep + fakeStep;
                if (currentTodayWalkStep > todayWalkStep) {
                    todayWalkStep = currentTodayWalkStep;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onStepChanged(getWalkStep());
                        }
                    }
                });
            }
        });
        // Saves the current count and posts it once, so the caller gets a value right away, before
        // any new sensor reading.
        dataStore.putInt("key_today_walk_step", todayWalkStep);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onStepChanged(getWalkStep());
                }
            }
        });
    }

    @Override
    public int getWalkStep() {
        return todayWalkStep;
    }

    /**
     * @param currentStep current step
     */
    private void calculateTodayWalkStep(int currentStep) {
        // A rejected reading still becomes lastSensorStep, but does not update the saved count.
        if (currentStep - lastSensorStep > 200) {
            //sometimes sensor give a abnormal value;
            lastSensorStep = currentStep;
            return;
        }
        int currentTodayWalkStep = currentStep - todayStartStep + fakeStep;
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "calculateTodayWalkStep:currentWalkStep" + currentTodayWalkStep);
        // Keeps the count from going down when the formula gives a smaller value than the one
        // already held.
        if (currentTodayWalkStep > todayWalkStep) {
            todayWalkStep = currentTodayWalkStep;
        }
        PedometerLogger.log("LuckyCatPedometerSystemPedometer", "calculateTodayWalkStep:mTodayWalkStep" + todayWalkStep);
        lastSensorStep = currentStep;
        dataStore.putInt("key_today_walk_step", todayWalkStep);
    }

    @Override
    public boolean isSensorAvailable() {
        return StepSensorManager.getInstance().isSensorAvailable();
    }


    class TimeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again so that only the two registered time actions trigger a
            // recheck.
            if (intent != null && (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()))) {
                checkTodayStep();
            }
        }
    }
}
