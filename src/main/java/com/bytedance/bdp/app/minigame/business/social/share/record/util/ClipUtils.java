package com.bytedance.bdp.app.minigame.business.social.share.record.util;

import android.text.TextUtils;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.tt.miniapphost.AppBrandLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Cuts one or more time ranges out of an MP4 with mp4parser and joins them into a single file.
 */
public class ClipUtils {
    /**
     * Returns a sync-sample time in seconds. With next=true it is the first sync sample after
     * cutHere; otherwise it is the last one at or before it. For example, with sync samples at 0,
     * 2 and 4 s and cutHere at 3, it returns 4 or 2. Past the last sync sample, next=true returns
     * the end time of the track and next=false returns the last sync sample.
     */
    private static double correctTimeToSyncSample(Track track, double cutHere, boolean next) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            // Sync sample numbers are 1-based while currentSample counts from 0. The binary search
            // relies on the sync sample array being sorted.
            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samplenumber exists
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            // Sample durations are in timescale units; for example, 1920 units at timescale 600
            // add 3.2 s.
            currentTime += (double) delta / track.getTrackMetaData().getTimescale();
            currentSample++;

        }
        double previous = 0;
        for (double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    return timeOfSyncSample;
                } else {
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        if (next) {
            return currentTime;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }

    public static class ClipParams {
        /**
         * 开始的时间
         */
        public double startTime;
        /**
         * 结束的时间
         */
        public double endTime;
        /**
         * 对应开头的Sample
         */
        public long startSample;
        /**
         * 对应结束的Sample
         */
        public long endSample;

        @Override
        public String toString() {
            return "startTime:" + startTime + ",endTime:" + endTime + ",startSample:" + startSample + ",endSample:" + endSample + "\n";
        }
    }

    /**
     * Timestamps are long. The unit of the timestamps is called timescale. If you want to cut something at 3.2 seconds and your timescale
     * is 600 you may want to cut at 3.2 * 600 = 1920 units.
     *
     * @param origFilePath source file path
     * @param dstFilePath  destination file path of the merged mp4 file.
     * @param clipParams   the pairs of startTime, endTime
     * @return absolute path of the written file, or null if more than one track has sync samples
     * @throws IOException if the source cannot be read or the destination cannot be written
     */
    public static String clip(String origFilePath, String dstFilePath, List<ClipParams> clipParams) throws IOException {
        Movie movie = MovieCreator.build(origFilePath);
        List<Track> tracks = movie.getTracks();
        // Tracks are detached here and added back only in clipped form.
        movie.setTracks(new LinkedList<Track>());

        // Only one track with sync samples may set the cut points. A second such track makes the
        // method return null and write nothing. The correction overwrites the caller's ClipParams
        // in place.
        boolean timeCorrected = false;
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    AppBrandLogger.e("ClipUtils", "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    return null;
                }
                for (ClipParams param : clipParams) {
                    // The start moves back to a sync sample and the end moves forward, so the
                    // requested range is always fully covered.
                    param.startTime = correctTimeToSyncSample(track, param.startTime, false);
                    param.endTime = correctTimeToSyncSample(track, param.endTime, true);
                }
                timeCorrected = true;
            }
        }
        for (Track track : tracks) {
            // track的第多少个数据，即第几帧
            long currentSample = 0;
            // 时间，此track数据绝对时间
            double currentTime = 0;
            int i = 0;
            // A zero-duration sample leaves currentTime equal to preTime, so the earlier sample at
            // that time keeps the index.
            double preTime = -1;
            while (i < track.getSampleDurations().length) {
                long delta = track.getSampleDurations()[i];
                for (ClipParams param : clipParams) {
                    // Both indices end up as the last zero-based sample starting at or before the
                    // corrected time.
                    if (currentTime > preTime && currentTime <= param.startTime) {
                        // current sample is still before the new starttime
                        // 找到开头的帧数
                        param.startSample = currentSample;
                    }
                    if (currentTime > preTime && currentTime <= param.endTime) {
                        // current sample is still before the new endtime
                        // 找到结尾的帧数
                        param.endSample = currentSample;
                    }
                }
                preTime = currentTime;
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                i++;
                currentSample++;
            }


            List<ClippedTrack> clippedTracks = new ArrayList<>(clipParams.size());
            for (ClipParams param : clipParams) {
                ClippedTrack clippedTrack = new ClippedTrack(track, param.startSample, param.endSample);
                clippedTracks.add(clippedTrack);
            }
            ClippedTrack[] clippedTracksArr = new ClippedTrack[clippedTracks.size()];


            // The ranges are joined in list order into one track per source track.
            movie.addTrack(new NewAppendTrack(clippedTracks.toArray(clippedTracksArr)));
        }
        // Build the mp4 container from the clipped tracks
        Container out = new DefaultMp4Builder().build(movie);

        File dstFile;
        // An empty destination path writes "merged.mp4" next to the source file.
        if (!TextUtils.isEmpty(dstFilePath)) {
            dstFile = new File(dstFilePath);
        } else {
            File srcFile = new File(origFilePath);
            dstFile = new File(srcFile.getParent(), "merged.mp4");
        }
        if (!dstFile.exists()) {
            dstFile.createNewFile();
        }
        // FileOutputStream truncates an existing file, so earlier content is replaced.
        FileOutputStream fos = new FileOutputStream(dstFile);
        FileChannel fc = fos.getChannel();
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
            fos.close();
        }

        return dstFile.getAbsolutePath();
    }
}
