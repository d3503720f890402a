/*
 * onCreate reads the request's extras, fills medias from the media store, and builds the row names
 * from medias in the same order, so row i stands for medias.get(i). Done returns the checked rows.
 * The camera button instead starts a capture through BdpMediaCaptureUtils and, when a file came
 * back, returns only that file. Both paths end in finishWith, which sets the result and closes the
 * activity.
 */
package com.bytedance.bdp.appbase.media.chooser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.media.BdpMediaEntity;
import com.welsato.android.h.parent.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The mini-app's media picker: the device's photos (select_mode 100) or videos (102), newest
 * first, of which at most max_select_count (each no larger than max_select_size bytes) are chosen;
 * with camera_type (1 photo, 2 video) a new one can be taken instead. The choice goes back with
 * result code 19901026 under "select_result"; back chooses nothing.
 */
public class BdpMediaPickActivity extends FragmentActivity {
    /**
     * Set by finishWith for every result, including an empty list when Done is pressed with
     * nothing checked.
     */
    public static final int RESULT_SELECTED = 19901026;
    /**
     * These mode values are also stored as the type of each BdpMediaEntity that is built here.
     */
    public static final int MODE_IMAGE = 100;
    public static final int MODE_VIDEO = 102;

    /**
     * Its indexes match the list's rows, because names is built from it in order; checked() relies
     * on that to map row positions back to media.
     */
    private final List<BdpMediaEntity> medias = new ArrayList<>();
    private ListView list;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any value other than MODE_VIDEO loads images.
        int mode = intent.getIntExtra("select_mode", MODE_IMAGE);
        // Without this extra there is no size limit.
        long maxSize = intent.getLongExtra("max_select_size", Long.MAX_VALUE);
        // A zero or negative count becomes 1, which gives the single-choice list.
        maxCount = Math.max(1, intent.getIntExtra("max_select_count", 1));
        // 0 hides the camera button; 2 takes a video, and any other value takes a photo.
        int cameraType = intent.getIntExtra("camera_type", 0);

        loadMedias(mode == MODE_VIDEO, maxSize);
        List<String> names = new ArrayList<>();
        for (BdpMediaEntity media : medias) {
            names.add(media.name);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (cameraType != 0) {
            Button camera = new Button(this);
            camera.setText(R.string.microapp_m_media_pick_camera);
            camera.setOnClickListener(v -> takeNew(cameraType == 2));
            root.addView(camera);
        }
        list = new ListView(this);
        list.setChoiceMode(maxCount > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, maxCount > 1 ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        // In multiple-choice mode the row is already checked when this runs. A click that pushes
        // the count past maxCount is undone, so with maxCount 3 a fourth row stays unchecked.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
            }
        });
        // Height 0 with weight 1 lets the list fill the space between the buttons.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText(R.string.microapp_m_media_pick_done);
        done.setOnClickListener(v -> finishWith(checked()));
        root.addView(done);
        setContentView(root);
    }

    private void loadMedias(boolean video, long maxSize) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE};
        // Newest first by modified date. A null cursor or a RuntimeException from the media store
        // both leave medias empty.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                long size = cursor.getLong(4);
                // Rows with no file path, or larger than maxSize, are skipped; a file of exactly
                // maxSize is kept.
                if (path == null || size > maxSize) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                // Column indexes follow the columns array: 0 id, 1 path, 2 display name, 3
                // modified date, 4 size. The folder name is empty for a path without a parent.
                medias.add(new BdpMediaEntity(path, cursor.getString(2), cursor.getLong(3), video ? MODE_VIDEO : MODE_IMAGE,
                        size, cursor.getInt(0), parent == null ? "" : parent.getName()));
            }
        } catch (RuntimeException e) {
            // no media store to read: nothing to choose from
        }
    }

    private ArrayList<BdpMediaEntity> checked() {
        ArrayList<BdpMediaEntity> chosen = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            if (list.isItemChecked(i)) {
                chosen.add(medias.get(i));
            }
        }
        return chosen;
    }

    private void takeNew(final boolean video) {
        com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest.Callback answer = (requestCode, resultCode, data) -> {
            // The path is read when the camera answers; BdpMediaCaptureUtils stored it just before
            // launching the camera.
            String path = video ? BdpMediaPickConfig.currentCameraVideoPath : BdpMediaPickConfig.currentCameraPhotoPath;
            // On a cancel or a missing file the picker stays open and nothing is returned.
            if (resultCode != RESULT_OK || path == null || !new File(path).exists()) {
                return;
            }
            File file = new File(path);
            ArrayList<BdpMediaEntity> taken = new ArrayList<>();
            // The id is 0 because the new file has no media-store row; the name, date and size
            // come from the file itself.
            taken.add(new BdpMediaEntity(path, file.getName(), file.lastModified(), video ? MODE_VIDEO : MODE_IMAGE, file.length(), 0,
                    file.getParentFile() == null ? "" : file.getParentFile().getName()));
            finishWith(taken);
        };
        if (video) {
            BdpMediaCaptureUtils.openVideoCapture(this, answer);
        } else {
            BdpMediaCaptureUtils.openImageCapture(this, answer);
        }
    }

    private void finishWith(ArrayList<BdpMediaEntity> chosen) {
        setResult(RESULT_SELECTED, new Intent().putParcelableArrayListExtra("select_result", chosen));
        finish();
    }
}
