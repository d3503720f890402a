/*
 * Draws a large image as square tiles decoded on demand by a BitmapRegionDecoder. updateViewport
 * maps the visible clip area into image coordinates, picks a power-of-two sample size and tile
 * grid, and starts one worker loop. draw walks the grid, paints cached tiles and queues missing
 * ones. The worker takes keys from pendingTiles, decodes them into the LRU tileCache, and posts
 * invalidateSelf to the main thread so the new tiles get drawn.
 */
package com.alvabex.touchtileimageview.tile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import com.alvabex.touchtileimageview.util.MatrixUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description:  使用RegionDecoder对图像进行分块，然后绘制
 */
public class RegionTileDrawable extends Drawable {

  // 调试模式，打印日志输出
  private boolean debugEnabled = false;
  //UI更新Handler
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  // 只进行区域逻辑切片。没有旋转角度
  private final BitmapRegionDecoder decoder;
  /**
   * Image size in decoder coordinates, before rotation; every tile is clamped to these bounds.
   */
  private final int imageWidth;
  private final int imageHeight;
  // 缓存的矩阵和rect，不用每次重新构建
  private final Matrix transform = new Matrix();
  private final Matrix inverseTransform = new Matrix();
  private final RectF visibleRect = new RectF();

  // 图像当前旋转角度
  private final int rotation;
  /**
   * Maps decoder coordinates to rotated display coordinates. Example: a 400x300 image rotated 90
   * degrees maps to (-300, 0, 0, 400), and the translate of +300 moves it to (0, 0, 300, 400).
   */
  private final Matrix rotateMatrix = new Matrix();
  private final boolean hasRotation;

  /**
   * Tile-aligned range in image coordinates that draw iterates over and decodeTile accepts.
   */
  private int clipLeft, clipTop, clipRight, clipBottom;
  // image resize scale
  private volatile int sampleSize;

  private Paint bitmapPaint = new Paint();
  private Paint boundsPaint = new Paint();
  private Paint pendingPaint = new Paint();
  private Rect tmpRect = new Rect();
  private Matrix tileMatrix = new Matrix();
  private final ExecutorService executor;
  private Future<?> decodeTask;

  public LruCache<TileKey, Bitmap> tileCache = null;
  public BlockingQueue<TileKey> pendingTiles = new LinkedBlockingQueue<>();

  public RegionTileDrawable(final BitmapRegionDecoder decoder, final int rotation,
      final ExecutorService executor) {
    this.decoder = decoder;
    imageWidth = this.decoder.getWidth();
    imageHeight = this.decoder.getHeight();
    this.rotation = rotation;
    this.executor = executor;

    boundsPaint.setColor(Color.YELLOW);
    pendingPaint.setColor(Color.RED);

    if (this.rotation != 0) {
      rotateMatrix.setRotate(this.rotation);
      RectF f = new RectF(0, 0, imageWidth, imageHeight);
      rotateMatrix.mapRect(f, f);
      rotateMatrix.postTranslate(-f.left, -f.top);
      hasRotation = true;
    } else {
      hasRotation = false;
    }
  }

  public void setDebugEnabled(boolean debugEnabled) {
    this.debugEnabled = debugEnabled;
    invalidateSelf();//会触发draw
  }

  /**
   * 根据ScrollView/ViewPager/View显示的区域确定图片需要渲染的区域 1.先计算图像在当前显示画面的范围 2.通过上步计算的结果求图像旋转得到的左上右下坐标，得到该区域大于此的最小2^n矩形块
   * 3.逐块分割
   *
   * @param screenToImageMatrix 从画面到图像的矩阵
   * @param imageToScreenMatrix 从图像到画面的矩阵
   * @param clipRect 裁剪区域
   */
  public void updateViewport(final Matrix screenToImageMatrix, final Matrix imageToScreenMatrix,
      final RectF clipRect) {
    //图像和画面矩阵
    transform.set(rotateMatrix);
    transform.postConcat(screenToImageMatrix);
    transform.postConcat(imageToScreenMatrix);
    // The inverse maps the screen clip area back through the rotation into unrotated image
    // coordinates.
    transform.invert(inverseTransform);
    inverseTransform.mapRect(visibleRect, clipRect);

    // The scale is measured without the rotation, so that rotating doesn't change the sample size.
    transform.set(screenToImageMatrix);
    transform.postConcat(imageToScreenMatrix);
    //计算每格图块的宽高
    final float initScale = 1f / MatrixUtils.getScale(transform);
    // Finds a power of two near 1/scale. At a display scale of 0.3, initScale is about 3.33: the
    // loop steps to 2, then 4 > 3.33 ends it, so sampleSize is 2. At 0.1 it ends at 8. At a scale
    // of 1 or more it stays 1.
    int scale = 1;
    while (scale < initScale) {
      scale = scale * 2;
      if (scale * 2 > initScale) {
        break;
      }
    }
    sampleSize = scale;

    // Each tile covers 256 * sampleSize image pixels, so a decoded tile bitmap is about 256 pixels
    // wide.
    final int tileW = 256 * sampleSize;
    final int tileH = tileW;//方形

    float left = visibleRect.left;
    float top = visibleRect.top;
    float right = visibleRect.right;
    float bottom = visibleRect.bottom;

    // Each edge is clamped into the image so that the tile range never starts or ends outside it.
    left = Math.max(0, left);
    left = Math.min(imageWidth, left);

    top = Math.max(0, top);
    top = Math.min(imageHeight, top);

    right = Math.min(imageWidth, right);
    right = Math.max(0, right);

    bottom = Math.min(imageHeight, bottom);
    bottom = Math.max(0, bottom);

    //确定图块边界
    clipLeft = (int) (left / tileW) * tileW;
    clipTop = (int) (top / tileH) * tileH;
    clipRight = (int) (right / tileW + 1) * tileW;
    clipBottom = (int) (bottom / tileH + 1) * tileH;

    //记录所有小块
    if (tileCache == null) {
      // The cache is created once. LruCache counts each entry as 1 by default, so this limits the
      // number of tiles. Example: a 4000x3000 image gives 32 * 24 = 768 tiles.
      int tilesHorizontal = (int) (imageWidth * 2.0f / 256.0f + 1.0f);
      int tilesVertical = (int) (imageHeight * 2.0f / 256.0f + 1.0f);

      tileCache = new LruCache<TileKey, Bitmap>(tilesHorizontal * tilesVertical) {
        @Override
        protected void entryRemoved(boolean evicted, TileKey key, Bitmap oldValue, Bitmap newValue) {
          super.entryRemoved(evicted, key, oldValue, newValue);
          // The cache owns its bitmaps. Any bitmap that is evicted, removed or replaced is
          // recycled on the main thread, after any draw in progress, so nothing draws it later.
          final Bitmap removed = oldValue;
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              removed.recycle();
            }
          });
        }
      };
    }

    submitDecodeTask();
  }

  private void submitDecodeTask() {
    // Only one worker loop exists per drawable. Once decodeTask is set, later viewport changes
    // only feed the queue.
    if (decodeTask != null) {
      return;//已经有任务
    }
    logDebug("submit decode task");
    decodeTask = executor.submit(new Runnable() {
      Rect tmpRect;
      BitmapFactory.Options tmpOptions;

      {
        tmpRect = new Rect();
        tmpOptions = new BitmapFactory.Options();
      }

      @Override
      public void run() {
        // 每解码4个图块或队列为空时刷新一次
        int decodeBudget = 4;
        while (true) {
          if (Thread.currentThread().isInterrupted()) {
            break;
          }
          try {
            // take blocks while the queue is empty, so the worker waits here between draws.
            TileKey task = pendingTiles.take();
            // 已经解码过了
            Bitmap exBitmap = tileCache.get(task);
            if (exBitmap != null) {
              logDebug("Tile is decoded, skip" + task.toString());
            } else {
              Bitmap bitmap = decodeTile(task, tmpRect, tmpOptions);
              if (bitmap != null) {
                bitmap.setHasAlpha(true);
                bitmap.prepareToDraw();
                tileCache.put(task, bitmap);
                logDebug("put Tile to lruCache" + task.toString());
              }
              // Only real decode attempts use the budget. Keys that are already cached are skipped
              // for free.
              decodeBudget--;
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag, which cancel(true) in recycle sets, and ends the loop.
            Thread.currentThread().interrupt();
            break;
          }
          // Redraws are batched: one post per four decodes, or when the queue runs empty.
          if (decodeBudget <= 0 || pendingTiles.isEmpty()) {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                invalidateSelf();

                logDebug("invalidateSelf");
              }
            });
            decodeBudget = 4;
          }
        }
      }
    });
  }

  public Bitmap decodeTile(TileKey task, Rect tmpRect, BitmapFactory.Options tmpOptions) {
    // A key queued at an older sample size is dropped instead of decoded. If draw still needs that
    // area, it queues a key at the current size.
    if (sampleSize != task.scale) {
      //取消旧任务的解码
      return null;
    }
    // Tiles that no longer overlap the current tile range are skipped, because the viewport has
    // moved on since they were queued.
    if (task.right <= clipLeft || task.bottom <= clipTop || task.left >= clipRight
        || task.top >= clipBottom) {
      return null;
    }
    logDebug("decode Tile " + task.toString());
    tmpRect.set(task.left, task.top, task.right, task.bottom);
    tmpOptions.inSampleSize = task.scale;
    return decoder.decodeRegion(tmpRect, tmpOptions);
  }

  @Override
  public void draw(Canvas canvas) {
    logDebug("draw");
    // Tiles are laid out in unrotated image coordinates, and the canvas takes the rotation.
    if (hasRotation) {
      canvas.save();
      canvas.concat(rotateMatrix);
    }
    if (debugEnabled) {
      canvas.drawRect(0, 0, imageWidth, imageHeight, boundsPaint);
    }
    final int scale = sampleSize;
    final int tileW = 256 * scale;
    final int tileH = tileW;//方形
    //每次draw 添加的解码任务数有上限
    int count = 4;
    //绘制小块 按列从上到下 从左至右
    for (int x = clipLeft; x < clipRight; x += tileW) {
      for (int y = clipTop; y < clipBottom; y += tileH) {
        int right = Math.min(imageWidth, x + tileW);
        int bottom = Math.min(imageHeight, y + tileH);
        if (x >= right || y >= bottom) {
          continue;
        }
        // The pooled key is only used for the lookup and the queue. It is recycled only when it is
        // neither queued nor cached.
        TileKey task = TileKey.obtain(x, y, right, bottom, scale);
        Bitmap bitmap = tileCache.get(task);
        if (bitmap != null) {
          //绘制
          tileMatrix.reset();
          // The decoded bitmap is about 1/scale of the tile size, so it is scaled back up. With
          // scale 2, a 256-pixel bitmap covers 512 image pixels starting at (x, y).
          tileMatrix.postTranslate(x, y);
          tileMatrix.preScale(scale, scale);
          canvas.drawBitmap(bitmap, tileMatrix, bitmapPaint);
        } else {
          if (debugEnabled) {
            tileMatrix.reset();
            tileMatrix.postTranslate(x, y);
            tileMatrix.preScale(scale, scale);
            tmpRect.set(0, 0, right - x, bottom - y);
            canvas.save();
            canvas.concat(tileMatrix);
            canvas.drawRect(tmpRect, pendingPaint);
            canvas.restore();
          }
          // contains uses TileKey.equals, so a tile already waiting is not queued twice.
          if (count < 0 || pendingTiles.contains(task)) {//已达上限或已在队列中
            task.recycle();
            continue;
          }

          logDebug("add Tile to queue");
          pendingTiles.add(task);
          count--;
        }
      }
    }
    if (hasRotation) {
      canvas.restore();
    }
  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != bitmapPaint.getAlpha()) {
      bitmapPaint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public int getAlpha() {
    return bitmapPaint.getAlpha();
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    bitmapPaint.setColorFilter(cf);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  public int getIntrinsicWidth() {
    // Any rotation other than 0 or 180 swaps width and height.
    return rotation == 0 || rotation == 180 ? imageWidth : imageHeight;
  }

  @Override
  public int getIntrinsicHeight() {
    return rotation == 0 || rotation == 180 ? imageHeight : imageWidth;
  }

  /**
   * Interrupts the worker, releases the decoder, and empties the cache. Each removed bitmap is
   * then recycled on the main thread by entryRemoved.
   */
  public void recycle() {
    if (decodeTask != null) {
      decodeTask.cancel(true);
    }
    decoder.recycle();
    if (tileCache != null) {
      tileCache.evictAll();
    }
  }

  public void logDebug(final String log) {
    if (debugEnabled) {
      Log.d("BitmapRegionDecoder", log);
    }
  }
}
