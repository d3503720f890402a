/*
 * Collects the updater's collaborators and settings into one immutable object. Callers fill the
 * nested Builder through chained setters or its public fields, and build() copies each value into
 * a final field. Nothing is validated or defaulted, so any part left unset reads back as null from
 * its getter. startUpdate is the entry point: it hands the finished config to the UpdateManager
 * singleton.
 */
package com.bytedance.app_updater;

import android.content.Context;

import com.bytedance.app_updater.core.DownloadController;
import com.bytedance.app_updater.core.DownloadThread;
import com.bytedance.app_updater.core.Downloader;
import com.bytedance.app_updater.core.ErrorListener;
import com.bytedance.app_updater.core.EventListener;
import com.bytedance.app_updater.core.FileInstaller;
import com.bytedance.app_updater.core.Notifier;
import com.bytedance.app_updater.core.ProgressListener;
import com.bytedance.app_updater.core.UpdateListener;
import com.bytedance.app_updater.core.UpdateRunnable;
import com.bytedance.app_updater.core.UpdateStrategy;
import com.bytedance.app_updater.core.UpdateTask;
import com.bytedance.app_updater.download.UpdateManager;
import com.bytedance.app_updater.model.CheckRequest;
import com.bytedance.app_updater.model.DialogProvider;

//config的各个模块,通过 Builder模式传入相应的对象
public class UpdaterConfig {

    /**
     * Supplied through the Builder constructor, the only value the Builder asks for up front.
     */
    private final Context context;

    private final Downloader downloader;
    private final DialogProvider dialogProvider;
    /**
     * Held as Class objects rather than instances; this config never instantiates them.
     */
    private final Class<? extends UpdateRunnable> serviceClass;
    private final Class<? extends DownloadThread> taskClass;
    private final Notifier notifier;
    private final ProgressListener progressListener;
    private final DownloadController downloadController;
    /**
     * The config never calls setUpdater on this task; UpdateTask.start and stop only work once
     * some config has been set on it.
     */
    private final UpdateTask updateTask;
    private final String updateUrl;
    private final UpdateListener updateListener;
    private final ErrorListener errorListener;
    private final EventListener eventListener;
    private final FileInstaller installer;
    private final CheckRequest checkRequest;

    /**
     * Copies each builder reference once, so reassigning a Builder field after build() leaves this
     * config unchanged, though the referenced objects themselves are shared.
     */
    private UpdaterConfig(Builder builder) {
        context = builder.context;

        downloader = builder.downloader;
        dialogProvider = builder.dialogProvider;
        serviceClass = builder.serviceClass;
        notifier = builder.notifier;
        progressListener = builder.progressListener;
        downloadController = builder.downloadController;
        updateTask = builder.updateTask;

        updateUrl = builder.updateUrl;
        taskClass = builder.taskClass;

        updateListener = builder.updateListener;
        errorListener = builder.errorListener;
        eventListener = builder.eventListener;
        installer = builder.installer;
        checkRequest = builder.checkRequest;
        strategy = builder.strategy;
    }

    /**
     * Getters return the stored reference as is, null when the matching Builder value was never
     * set.
     */
    public Context getContext() {
        return context;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public DialogProvider getDialogProvider() {
        return dialogProvider;
    }

    public Class<? extends UpdateRunnable> getServiceClass() {
        return serviceClass;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public DownloadController getDownloadController() {
        return downloadController;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public Class<? extends DownloadThread> getTaskClass() {
        return taskClass;
    }

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public UpdateTask getUpdateTask() {
        return this.updateTask;
    }

    public FileInstaller getInstaller() {
        return this.installer;
    }

    public CheckRequest getCheckRequest() {
        return checkRequest;
    }

  /**
   * Hands this whole config, including every listener and collaborator, to the UpdateManager
   * singleton.
   */
  public void startUpdate() {
      UpdateManager.getInstance().start(this);
  }

    /**
     * Mutable collector for UpdaterConfig; its fields are public, so they can be assigned directly
     * as well as through the setters, and all start as null except context.
     */
    public static class Builder {
        //各个模块
        public Context context;
        public Downloader downloader;
        public DialogProvider dialogProvider;
        public Class<? extends UpdateRunnable> serviceClass;
        public Class<? extends DownloadThread> taskClass;
        public Notifier notifier;
        public ProgressListener progressListener;
        public DownloadController downloadController;
        public UpdateTask updateTask;

        //配置数据
        public String updateUrl;

        public UpdateListener updateListener;
        public ErrorListener errorListener;
        public EventListener eventListener;
        public UpdateStrategy strategy;
        public FileInstaller installer;
        public CheckRequest checkRequest;

        /**
         * context is stored as given, without a null check.
         */
        public Builder(Context context) {
            this.context = context;
        }

      /**
       * Each setter stores its argument and returns this builder so calls chain, e.g. new
       * Builder(ctx).setUpdateUrl(url).setDownloader(d).build() leaves every other part null.
       */
      public Builder setDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

      public Builder setDialogProvider(DialogProvider dialogProvider) {
            this.dialogProvider = dialogProvider;
            return this;
        }

      public Builder setServiceClass(Class<? extends UpdateRunnable> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

      public Builder setNotifier(Notifier notifier) {
            this.notifier = notifier;
            return this;
        }

      public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

      public Builder setDownloadController(DownloadController downloadController) {
            this.downloadController = downloadController;
            return this;
        }

        public Builder setUpdateTask(UpdateTask updateTask) {
            this.updateTask = updateTask;
            return this;
        }

      /**
       * Stored as given; no format check or trimming happens here.
       */
      public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

      public Builder setTaskClass(Class<? extends DownloadThread> taskClass) {
            this.taskClass = taskClass;
            return this;
        }

      public Builder setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
            return this;
        }

      public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

      public Builder setEventListener(EventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Builder setStrategy(UpdateStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setInstaller(FileInstaller installer) {
            this.installer = installer;
            return this;
        }

        public Builder setCheckRequest(CheckRequest checkRequest) {
            this.checkRequest = checkRequest;
            return this;
        }

      /**
       * Builds a fresh snapshot on each call, so one builder can produce several configs; no
       * required value is checked before construction.
       */
      public UpdaterConfig build() {
            return new UpdaterConfig(this);
        }
    }

    /**
     * Declared after the Builder yet assigned in the constructor, which Java allows for a final
     * field wherever it is declared.
     */
    private final UpdateStrategy strategy;
}
