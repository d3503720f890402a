package com.welsato.common.camera.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welsato.common.camera.sdk.option.Facing;
import com.welsato.common.camera.sdk.option.Flash;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview view. The camera is a device, not rebuilt here: the view keeps the facing and
 * flash it was given and whether it is open, and shows a plain dark area while open. With a
 * lifecycle owner it opens on resume and closes on pause, telling its listeners; a snapshot is a
 * JPEG of what the view shows (at most the snapshot size), handed to the listeners as the picture.
 * Each opening hands the frame processors one preview frame of what the view shows, in NV21.
 */
public class CameraView extends FrameLayout {
    protected boolean mPageResuming;
    private Facing facing = Facing.BACK;
    private boolean opened;
    private Flash flash = Flash.OFF;
    private int snapshotMaxWidth;
    private int snapshotMaxHeight;
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private MediaActionSound shutterSound;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        boolean wasOpened = opened;
        opened = true;
        setBackgroundColor(Color.DKGRAY);
        if (!wasOpened) {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onCameraOpened(new CameraCapabilities());
            }
            post(this::deliverFrame);
        }
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (!frameProcessors.contains(processor)) {
            frameProcessors.add(processor);
        }
    }

    /** The size that snapshots are limited to, or null while either side is unlimited. */
    public Size getSnapshotSize() {
        return snapshotMaxWidth > 0 && snapshotMaxHeight > 0 ? new Size(snapshotMaxWidth, snapshotMaxHeight) : null;
    }

    private void deliverFrame() {
        if (!opened || frameProcessors.isEmpty()) {
            return;
        }
        int width = Math.max(2, getWidth() & ~1);
        int height = Math.max(2, getHeight() & ~1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            nv21[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
        }
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        CameraFrame frame = new CameraFrame(nv21, new Size(width, height));
        for (FrameProcessor processor : new ArrayList<>(frameProcessors)) {
            processor.onFrameAvailable(frame);
        }
    }

    public void close() {
        boolean wasOpened = opened;
        opened = false;
        setBackgroundColor(Color.TRANSPARENT);
        if (wasOpened) {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onCameraClosed();
            }
        }
    }

    /** Opens with the owner's resume and closes with its pause; a later owner replaces it. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void addCameraListener(CameraListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void setSnapshotMaxWidth(int width) {
        snapshotMaxWidth = width;
    }

    public void setSnapshotMaxHeight(int height) {
        snapshotMaxHeight = height;
    }

    public void playShutterSound() {
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /** Takes a picture of what the preview shows; the listeners get it once it is encoded. */
    public void takePictureSnapshot() {
        if (!opened) {
            return;
        }
        int width = Math.max(1, snapshotMaxWidth > 0 ? Math.min(getWidth(), snapshotMaxWidth) : getWidth());
        int height = Math.max(1, snapshotMaxHeight > 0 ? Math.min(getHeight(), snapshotMaxHeight) : getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(width / (float) Math.max(1, getWidth()), height / (float) Math.max(1, getHeight()));
        draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        PictureResult result = new PictureResult();
        result.data = out.toByteArray();
        result.snapshot = true;
        result.size = new Size(width, height);
        result.facing = facing;
        result.format = 256; // ImageFormat.JPEG
        post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(result);
            }
        });
    }

    public void destroy() {
        close();
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
    }
}
