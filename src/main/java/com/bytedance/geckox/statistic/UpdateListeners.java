/*
 * Collects update statistics for each package by attaching listeners to the download and apply
 * stages of a pipeline, then uploads a filled model through the uploader held in the global
 * config. Each listener reads the package from the DownloadResultStage output and fetches a
 * PackageStatisticModel by task id, pipeline and a patch or full, download or active label. Start
 * times written in onStart are read back from that model in onEnd or onError. The download model
 * is uploaded when the download ends or when DownloadResultStage reports a download failure. The
 * active model is uploaded when renaming ends or when an apply stage fails, and nothing is
 * recorded until registerListeners has run.
 */
package com.bytedance.geckox.statistic;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.geckox.Gecko;
import com.bytedance.geckox.exception.ActiveMD5Exception;
import com.bytedance.geckox.exception.BytePatchException;
import com.bytedance.geckox.exception.DecompressZstdException;
import com.bytedance.geckox.exception.DownloadException;
import com.bytedance.geckox.exception.DownloadMD5Exception;
import com.bytedance.geckox.log.ErrorReporter;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.registry.ListenerRegistry;
import com.bytedance.geckox.stage.DownloadResultStage;
import com.bytedance.geckox.stage.DownloadStage;
import com.bytedance.geckox.stage.MergeStage;
import com.bytedance.geckox.stage.RenameStage;
import com.bytedance.geckox.stage.UnzipStage;
import com.bytedance.geckox.stage.apply.DecompressStage;
import com.bytedance.geckox.stage.apply.MergeDirStage;
import com.bytedance.geckox.statistic.model.PackageStatisticModel;
import com.bytedance.pipeline.Pipeline;
import com.bytedance.pipeline.Task;
import com.bytedance.pipeline.listener.PipelineListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UpdateListeners {
    /**
     * Guards registerListeners so that repeat calls add no second set of listeners to the
     * registry.
     */
    private static boolean registered = false;

    /**
     * Labels passed to getModel. Download and activation figures for one package live in separate
     * models, chosen by these strings and by whether the update is a patch.
     */
    public static String patchDownload = "patch_download";
    public static String patchActive = "patch_active";
    public static String fullDownload = "full_download";
    public static String fullActive = "full_active";

    /**
     * Attaches one listener per stage class. The DownloadStage and DownloadResultStage listeners
     * share the download model, and the RenameStage listener finishes and uploads the active
     * model.
     */
    public static void registerListeners() {
        if (registered) {
            return;
        }
        registered = true;
        ListenerRegistry.register(DownloadStage.class, createDownloadListener());
        ListenerRegistry.register(DownloadResultStage.class, createDownloadFailureListener());
        ListenerRegistry.register(UnzipStage.class, createUnzipListener());
        ListenerRegistry.register(RenameStage.class, createRenameListener());
        ListenerRegistry.register(MergeStage.class, createMergeListener());
        ListenerRegistry.register(DecompressStage.class, createDecompressListener());
        ListenerRegistry.register(MergeDirStage.class, createMergeDirListener());
    }

    /**
     * Adds the current attempt's duration to every failed attempt's duration, treating null as
     * zero. Example: current 500 with record durations 200, null and 300 gives 1000.
     */
    public static Long sumDurations(Long currentDuration,
                                    List<PackageStatisticModel.DownloadFailRecords> records) {
        long sum = currentDuration != null ? currentDuration : 0L;
        if (records == null) {
            return sum;
        }
        for (PackageStatisticModel.DownloadFailRecords record : records) {
            if (record.duration != null) {
                sum += record.duration;
            }
        }
        return sum;
    }

    /**
     * Returns null rather than zero when no attempt failed, so a clean download reports no retry
     * count; two records give 2.
     */
    public static Integer countRetries(List<PackageStatisticModel.DownloadFailRecords> records) {
        return records != null && !records.isEmpty() ? records.size() : null;
    }

    /**
     * Returns quietly when no uploader is configured. Exceptions from serialization or upload are
     * reported and not rethrown, so a failed upload does not reach the calling listener.
     */
    public static void uploadModel(PackageStatisticModel model) {
        final ImageEditContract uploader =
                Gecko.getInstance().getGlobalConfig().getStatisticUploader();
        if (uploader == null) {
            return;
        }
        try {
            uploader.upload("geckosdk_update_stats", JsonUtils.toJson(model));
        } catch (Exception e) {
            ErrorReporter.report("gecko-debug-tag", "UpdateListeners.uploadModel", e);
        }
    }

    /**
     * Fills the active model with the stage's error code and the exception message, then uploads
     * it. statsType is 103 for a patch, 1001 for a full zstd package with a fallback, and 3
     * otherwise.
     */
    public static <T>
    void reportActiveFailure(Pipeline<T> pipeline, Task task, Throwable t, ActiveFailedReason reason) {
        Pair<Uri, UpdatePackage> output = pipeline.getOutputForType(DownloadResultStage.class);
        UpdatePackage update = output.second;
        boolean isPatch = update.getUpdateWithPatch();
        PackageStatisticModel model = getStatisticModel(pipeline, task);
        String errCode = errorCode(isPatch, t, reason);
        model.errCode = errCode;
        model.errMsg = t.getMessage();
        if (isPatch) {
            model.statsType = 103;
        } else if (update.getIsZstd() && update.hasFallback()) {
            model.statsType = 1001;
        } else {
            model.statsType = 3;
        }
        uploadModel(model);
    }

    /**
     * Maps the failing stage to a code. Only unzip splits on patch versus full; zstd decompression
     * splits on exception type; merge-dir takes the exception's own code. Example: MERGE_DIR with
     * a BytePatchException of code 7 gives "7", any other throwable gives "1099".
     */
    private static String errorCode(boolean isPatch, Throwable t, ActiveFailedReason reason) {
        switch (reason) {
            case UNZIP:
                return isPatch ? "501" : "500";
            case MERGE: return "403";
            case RENAMR: return "700";
            case DECOMPRESS_ZSTD:
                if (t instanceof DecompressZstdException) {
                    return "800";
                }
                if (t instanceof ActiveMD5Exception) {
                    return "801";
                }
                return "802";
            case MERGE_DIR:
                return String.valueOf(
                        (t instanceof BytePatchException) ?
                                ((BytePatchException) t).getCode() :
                                1099
                );
        }
        return "";
    }

    /**
     * Names the apply stage that failed and selects the branch in errorCode.
     */
    private enum ActiveFailedReason {
        UNZIP,
        MERGE,
        RENAMR,
        DECOMPRESS_ZSTD,
        MERGE_DIR,
    }

    /**
     * Returns the active model for the pipeline's package. Listeners of different stages rely on
     * getting the same model back for the same task id, pipeline and label, so that their timing
     * fields add up in one place.
     */
    public static <T> PackageStatisticModel getStatisticModel(Pipeline<T> pipeline, Task task) {
        Pair<Uri, UpdatePackage> output = pipeline.getOutputForType(DownloadResultStage.class);
        UpdatePackage update = output.second;
        FileSelectorContract helper = FileSelectorContract.forId(task.getId());
        return helper.getModel(
                pipeline,
                update,
                update.getUpdateWithPatch() ? patchActive : fullActive);
    }

    /**
     * Records the URL and start time on start, and an error code and fail record on error. On end
     * it uploads the download model and starts activation timing.
     */
    private static PipelineListener createDownloadListener() {
        return new PipelineListener() {
            @Override
            public <T> void onStart(Pipeline<T> pipeline, Task task) {
                super.onStart(pipeline, task);
                Pair<Uri, UpdatePackage> output =
                        pipeline.getOutputForType(DownloadResultStage.class);
                UpdatePackage update = output.second;
                FileSelectorContract helper = FileSelectorContract.forId(task.getId());
                PackageStatisticModel model = helper.getModel(
                        pipeline,
                        update,
                        update.getUpdateWithPatch() ? patchDownload : fullDownload
                );
                // output.first is the Uri the package is fetched from; it is also copied into each
                // fail record.
                model.downloadUrl = output.first.toString();
                // uptimeMillis is monotonic, so the durations derived from this start are
                // unaffected by wall-clock changes.
                model.downloadStart = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                Pair<Uri, UpdatePackage> output =
                        pipeline.getOutputForType(DownloadResultStage.class);
                UpdatePackage update = output.second;
                boolean isPatch = update.getUpdateWithPatch();
                FileSelectorContract helper = FileSelectorContract.forId(task.getId());
                String downloadUrl = output.first.toString();
                PackageStatisticModel model = helper.getModel(
                        pipeline,
                        update,
                        isPatch ? patchDownload : fullDownload
                );
                // Only a DownloadException adds a fail record, holding the URL, message and
                // elapsed time of that attempt, which sumDurations and countRetries later read.
                // Example: start 1000 and error at 1400 store a record of 400.
                if (t instanceof DownloadException) {
                    model.errCode = isPatch ? "301" : "300";
                    model.errMsg = t.getMessage();
                    model.downloadDuration = SystemClock.uptimeMillis() - model.downloadStart;
                    // The list is created on the first failure, so a clean download leaves it null
                    // and countRetries then reports null.
                    if (model.downloadFailRecords == null) {
                        model.downloadFailRecords = new CopyOnWriteArrayList<>();
                    }
                    PackageStatisticModel.DownloadFailRecords record =
                            new PackageStatisticModel.DownloadFailRecords(
                                    downloadUrl,
                                    t.getMessage(),
                                    model.downloadDuration);
                    model.downloadFailRecords.add(record);
                } else if (t instanceof DownloadMD5Exception) {
                    model.errCode = isPatch ? "402" : "450";
                    model.errMsg = t.getMessage();
                }
            }

            @Override
            public <T> void onEnd(Pipeline<T> pipeline, Task task) {
                super.onEnd(pipeline, task);
                Pair<Uri, UpdatePackage> output =
                        pipeline.getOutputForType(DownloadResultStage.class);
                UpdatePackage update = output.second;
                boolean isPatch = update.getUpdateWithPatch();
                FileSelectorContract helper = FileSelectorContract.forId(task.getId());
                PackageStatisticModel model1 = helper.getModel(
                        pipeline,
                        update,
                        isPatch ? patchDownload : fullDownload
                );
                // 100 marks a successful patch download and 0 a successful full download.
                model1.statsType = isPatch ? 100 : 0;
                model1.downloadRetryTimes = countRetries(model1.downloadFailRecords);
                long downloadEnd = SystemClock.uptimeMillis();
                // Example: downloadStart 1000 and end 1600 give downloadDuration 600; with failed
                // attempts of 400 and 300, totalDuration is 1300 and downloadRetryTimes is 2.
                model1.downloadDuration = downloadEnd - model1.downloadStart;
                model1.totalDuration =
                        sumDurations(model1.downloadDuration, model1.downloadFailRecords);
                uploadModel(model1);

                // Download is done; activation timing starts now.
                PackageStatisticModel model2 = helper.getModel(
                        pipeline,
                        update,
                        isPatch ? patchActive : fullActive
                );
                // The rename listener subtracts this start from its own end time to derive
                // activeCheckDuration.
                model2.activeStart = SystemClock.uptimeMillis();
            }
        };
    }

    private static PipelineListener createDownloadFailureListener() {
        return new PipelineListener() {
            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                // Returns before calling super for any other exception type, so only download and
                // MD5 failures lead to a download-failure upload.
                if (!(t instanceof DownloadException) && !(t instanceof DownloadMD5Exception)) {
                    return;
                }
                super.onError(pipeline, task, t);
                Pair<Uri, UpdatePackage> output =
                        pipeline.getOutputForType(DownloadResultStage.class);
                UpdatePackage update = output.second;
                boolean isPatch = update.getUpdateWithPatch();
                FileSelectorContract helper = FileSelectorContract.forId(task.getId());
                PackageStatisticModel model = helper.getModel(
                        pipeline,
                        update,
                        isPatch ? patchDownload : fullDownload
                );
                model.downloadRetryTimes = countRetries(model.downloadFailRecords);
                // For a DownloadException the failed attempt's time already sits in a fail record
                // added by the download listener, so passing null keeps it from being counted
                // twice. After an MD5 failure the download itself finished, so its duration is
                // added.
                model.totalDuration = sumDurations(
                        t instanceof DownloadException ? null : model.downloadDuration,
                        model.downloadFailRecords);
                // 101 marks a failed patch download, 1000 a failed full zstd download with a
                // fallback, and 1 any other failed full download.
                if (isPatch) {
                    model.statsType = 101;
                } else if (update.getIsZstd() && update.hasFallback()) {
                    model.statsType = 1000;
                } else {
                    model.statsType = 1;
                }
                uploadModel(model);
            }
        };
    }

    /**
     * Sets applyDuration to the unzip time, which the rename listener may later replace or extend.
     * An unzip error is reported as an activation failure.
     */
    private static PipelineListener createUnzipListener() {
        return new PipelineListener() {
            @Override
            public <T> void onStart(Pipeline<T> pipeline, Task task) {
                super.onStart(pipeline, task);
                PackageStatisticModel model = getStatisticModel(pipeline, task);
                model.unzipStart = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onEnd(Pipeline<T> pipeline, Task task) {
                super.onEnd(pipeline, task);
                PackageStatisticModel model = getStatisticModel(pipeline, task);
                long end = SystemClock.uptimeMillis();
                model.applyDuration = end - model.unzipStart;
            }

            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                reportActiveFailure(pipeline, task, t, ActiveFailedReason.UNZIP);
            }
        };
    }

    /**
     * Measures zstd decompression into decompressZstdDuration, which the rename listener folds
     * into applyDuration.
     */
    private static PipelineListener createDecompressListener() {
        return new PipelineListener() {
            @Override
            public <T> void onStart(Pipeline<T> pipeline, Task task) {
                super.onStart(pipeline, task);
                PackageStatisticModel model = getStatisticModel(pipeline, task);
                model.decompressZstdStart = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onEnd(Pipeline<T> pipeline, Task task) {
                super.onEnd(pipeline, task);
                PackageStatisticModel model = getStatisticModel(pipeline, task);
                model.decompressZstdDuration =
                        SystemClock.uptimeMillis() - model.decompressZstdStart;
            }

            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                reportActiveFailure(pipeline, task, t, ActiveFailedReason.DECOMPRESS_ZSTD);
            }
        };
    }

    /**
     * Reports merge-dir failures only; the error code comes from the exception in errorCode.
     */
    private static PipelineListener createMergeDirListener() {
        return new PipelineListener() {
            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                reportActiveFailure(pipeline, task, t, ActiveFailedReason.MERGE_DIR);
            }
        };
    }


    /**
     * Completes the active model when renaming ends and uploads it; a rename error is reported as
     * an activation failure instead.
     */
    private static PipelineListener createRenameListener() {
        return new PipelineListener() {
            @Override
            public <T> void onEnd(Pipeline<T> pipeline, Task task) {
                super.onEnd(pipeline, task);
                Pair<Uri, UpdatePackage> output =
                        pipeline.getOutputForType(DownloadResultStage.class);
                UpdatePackage update = output.second;
                boolean isPatch = update.getUpdateWithPatch();
                PackageStatisticModel model = getStatisticModel(pipeline, task);
                // 102 marks a successful patch activation and 2 a successful full activation.
                model.statsType = isPatch ? 102 : 2;
                // Apply time covers zstd decompression where used; package type 1 has no apply step.
                if (update.getIsZstd()) {
                    // For a zstd patch the decompression time replaces applyDuration, while for a
                    // full zstd package it is added to the unzip time. Example: unzip 300 plus
                    // decompress 120 gives 420.
                    if (isPatch) {
                        model.applyDuration = model.decompressZstdDuration;
                    } else {
                        model.applyDuration += model.decompressZstdDuration;
                    }
                } else if (update.getPackageType() == 1) {
                    model.applyDuration = 0L;
                }
                // Activation time minus apply time. Example: activeStart 1000, now 1800 and
                // applyDuration 420 give activeCheckDuration 380.
                model.activeCheckDuration = SystemClock.uptimeMillis()
                        - model.activeStart - model.applyDuration;
                uploadModel(model);
            }

            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                reportActiveFailure(pipeline, task, t, ActiveFailedReason.RENAMR);
            }
        };
    }

    /**
     * Reports merge failures only, always with code "403" whether the update is a patch or full.
     */
    private static PipelineListener createMergeListener() {
        return new PipelineListener() {
            @Override
            public <T> void onError(Pipeline<T> pipeline, Task task, Throwable t) {
                super.onError(pipeline, task, t);
                reportActiveFailure(pipeline, task, t, ActiveFailedReason.MERGE);
            }
        };
    }
}
