/*
 * Pauses competing plugin downloads while one immediate download runs and resumes them afterwards.
 * pauseAllOtherDownloadTask finds plugin tasks by the "mime_type_plugin" MIME type, pauses every
 * one except the given task and records their IDs. resumeAllPausedDownloadTask resumes each
 * recorded ID and empties the list. Both methods are synchronized on the instance, so a pause and
 * a resume cannot interleave over the shared ID list.
 */
package com.bytedance.morpheus.mira.download;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在即时下载插件的时候暂停其他插件下载task，插件下载结束以后，恢复被暂停的下载
 */
public class DownloadTaskManager {

    private static volatile DownloadTaskManager INSTANCE;
    /**
     * IDs of tasks this manager paused and has not yet resumed; only touched inside the
     * synchronized methods.
     */
    private List<Integer> mPausedTaskIds;

    private DownloadTaskManager() {
        mPausedTaskIds = new ArrayList<>();
    }

    public static DownloadTaskManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadResultManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new DownloadTaskManager();
                }
            }
        }
        return INSTANCE;
    }

    public synchronized void pauseAllOtherDownloadTask(Context context,int currentTaskId) {
        List<DownloadInfo> mPluginDownloadList = Downloader.getInstance(context)
                .getDownloadingDownloadInfosWithMimeType("mime_type_plugin");
        for (DownloadInfo info : mPluginDownloadList) {
            int taskId = info.getId();
            // Skips the immediate task itself so it keeps downloading; if it is the only plugin
            // task, nothing is paused.
            if (taskId != currentTaskId) {
                Downloader.getInstance(context.getApplicationContext()).pause(taskId);
                mPausedTaskIds.add(taskId);
            }
        }
    }

    public synchronized void resumeAllPausedDownloadTask(Context context){
        for (Integer pausedTaskId : mPausedTaskIds) {
            Downloader.getInstance(context.getApplicationContext()).resume(pausedTaskId);
        }
        // Cleared after resuming, so a later call with nothing paused is a no-op.
        mPausedTaskIds.clear();
    }

    public static class TaskLevel{
    }

}
