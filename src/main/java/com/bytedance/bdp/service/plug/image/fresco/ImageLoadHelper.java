/*
 * Loads images into Android ImageViews through the Fresco pipeline, turning a BdpLoadImageOptions
 * request into settings on a FrescoLoader and, for resizing or rounded corners, into a
 * postprocessor that redraws the decoded bitmap. Both loadImage and prefetchImage first initialize
 * Fresco on demand from the host application. Each then picks one image source in a fixed order:
 * url, file, drawable resource, uri. loadImage links a MyControllerListener to the loader and to
 * the wrapper drawable that into() returns, so decoded image sizes reach that drawable and the
 * caller's callback hears a single outcome. The static bitmap helpers draw onto destination
 * bitmaps using a rounded-rect mask and SRC_IN blending.
 */
package com.bytedance.bdp.service.plug.image.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.ImageView;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.tt.miniapphost.AppBrandLogger;

public class ImageLoadHelper {
    /**
     * Configures the pipeline with the host application from BdpContextService, not with the
     * context argument, which this method does not read. When options.config is set it chooses the
     * bitmap pixel format, and downsampling is switched on in every case.
     */
    public static void initFresco(Context context, BdpLoadImageOptions options) {
        ImagePipelineConfig.Builder builder=ImagePipelineConfig.newBuilder(BdpManager.getInst().getService(BdpContextService.class).getHostApplication());
        if (options.config!=null) {
            builder.setBitmapsConfig(options.config);
        }
        builder.setDownsampleEnabled(true);
        Fresco.initialize(BdpManager.getInst().getService(BdpContextService.class).getHostApplication(),builder.build());
    }

    /**
     * Options are applied in this sequence: source, resize postprocessor, scale type, failure and
     * placeholder images, corner rounding, cache levels, then listener and target view.
     * loadImageImmediately comes last, after the listener and drawable are attached.
     */
    public static void loadImage(Context context, final BdpLoadImageOptions options) {
        if (!Fresco.hasBeenInitialized())
        {
            initFresco(context,options );
        }
        if (options==null)
            return;


        FrescoLoader loader = new FrescoLoader(BdpManager.getInst().getService(BdpContextService.class).getHostApplication());

        ImageView imageview= null;
        // A target that is not an ImageView is logged with a stack trace instead of being thrown,
        // and imageview stays null.
        if ( options.targetView instanceof ImageView)
            imageview=(ImageView) options.targetView;
        else
        {
            try {
                throw new Exception("There needs an ImageView");

            } catch (Exception e) {
                AppBrandLogger.e("frescoImageLoader", e);

            }
        }

        // Only the first present source is used: url, then file, then a nonzero drawable resource
        // id, then uri. With none of them set, a NullPointerException is thrown.
        if (options.url!=null) {
            loader.load(options.url);
        } else if (options.file!=null) {
            loader.load(options.file);
        } else if (options.drawableResId!=0) {
            loader.load(options.drawableResId);
        }
        else
            if (options.uri!=null)
            {
                loader.load(options.uri);
            }
        else
        {
            throw new NullPointerException("no image to load");
        }


        // The resize postprocessor needs both target dimensions to be positive. It also handles
        // center-inside sizing, center crop and corner rounding itself.
        if ( options.targetHeight>0 && options.targetWidth>0){

            addResizePostProcesssor(loader,options );

        }

        // The scale types exclude each other by priority: center-inside (mapped to FIT_CENTER),
        // then center-crop, then fit-XY. The chosen type goes to the actual, failure, retry and
        // placeholder images alike, and when no flag is set, no scale type is set on the loader.
        if (options.isCenterInside)
        {
            loader.actualScaleType(ImageView.ScaleType.FIT_CENTER);
            loader.failureScaleType(ImageView.ScaleType.FIT_CENTER);
            loader.retryScaleType(ImageView.ScaleType.FIT_CENTER);
            loader.placeholderScaleType(ImageView.ScaleType.FIT_CENTER);
        } else
        if (options.isCenterCrop)
        {
            loader.actualScaleType(ImageView.ScaleType.CENTER_CROP);
            loader.failureScaleType(ImageView.ScaleType.CENTER_CROP);
            loader.retryScaleType(ImageView.ScaleType.CENTER_CROP);
            loader.placeholderScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
            if (options.isFitXY)
            {
                loader.actualScaleType(ImageView.ScaleType.FIT_XY);
                loader.failureScaleType(ImageView.ScaleType.FIT_XY);
                loader.retryScaleType(ImageView.ScaleType.FIT_XY);
                loader.placeholderScaleType(ImageView.ScaleType.FIT_XY);
            }

        if (options.errorResId!=0)
            loader.failure( options.errorResId);
        if (options.placeholderResId!=0)
            loader.placeholder( options.placeholderResId);
        // Corner rounding takes one of three paths. Either the resize postprocessor has already
        // drawn it, or fit-XY uses the loader's cornersRadius, or else a postprocessor redraws the
        // full-size bitmap with rounded corners. On the last two paths the float angle is
        // truncated to an int.
        if (options.bitmapAngle!=0)
        {
            if ( options.targetHeight>0 && options.targetWidth>0){
                // corners are already drawn by the resize post-processor
            } else
            if ( options.isFitXY)
            {
                loader.cornersRadius( (int)options.bitmapAngle);
            }
            else{
                loader.setmPostprocessor(new BasePostprocessor() {

                    @Override
                    public void process(Bitmap sourceBitmap, Bitmap destBitmap) {

                        super.process(sourceBitmap, destBitmap);
                    }

                    @Override
                    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {

                        // The output has the source's exact size, so toRoundCorner draws the
                        // source one to one. The caller gets a cloned reference, and the local one
                        // is closed in finally so the pooled bitmap's count stays balanced even if
                        // drawing throws.
                        CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight());
                        try {
                            ImageLoadHelper.toRoundCorner(sourceBitmap, bitmapRef.get(),(int)options.bitmapAngle);



                            return CloseableReference.cloneOrNull(bitmapRef);
                        }
                        finally {
                            CloseableReference.closeSafely(bitmapRef);
                        }
                    }
                });
            }
        }

        // The two flags are checked independently. If both are set, the FULL_FETCH call comes
        // second.
        if (options.skipMemoryCache)
        {
            loader.setLowestPermittedRequestLevel( ImageRequest.RequestLevel.DISK_CACHE);
        }
        if (options.skipDiskCache)
        {
            loader.setLowestPermittedRequestLevel( ImageRequest.RequestLevel.FULL_FETCH);
        }

        // The listener needs the drawable that into() returns, so it is created first, passed to
        // setListener, and given the drawable afterwards.
        MyControllerListener listener=new MyControllerListener(options.bitmapLoadCallBack,imageview,loader);

        loader.setListener(listener);
        IntrinctSizeAvailWrapperDrawable drawable=loader.localThumbnailPreviewsEnabled(true).into(imageview);
        listener.setIntrinctSizeDrawable(drawable);
        loader.loadImageImmediately();
    }

    /**
     * Resolves the source in the same order as loadImage, but builds the ImageRequest directly
     * instead of going through FrescoLoader. A drawable resource id becomes a res-scheme Uri whose
     * path is the id. The pipeline then prefetches into both the decoded bitmap cache and the disk
     * cache, with context as the caller id; nothing is displayed and no callback runs.
     */
    public static void prefetchImage(Context context, BdpLoadImageOptions options){
        if (!Fresco.hasBeenInitialized())
        {
            initFresco(context,options );
        }
        if (options==null)
            return;


        ImageRequest imageRequest;
        if (options.url!=null) {
           imageRequest= ImageRequest.fromUri(options.url);
        } else if (options.file!=null) {
            imageRequest= ImageRequest.fromFile(options.file);
        } else if (options.drawableResId!=0) {
            imageRequest=ImageRequest.fromUri(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(options.drawableResId))
                    .build());
        }
        else
        if (options.uri!=null)
        {
            imageRequest= ImageRequest.fromUri(options.uri);
        }
        else
        {
            throw new NullPointerException("no image to prefetch");
        }


        ImagePipeline imagePipeline=Fresco.getImagePipeline();

        imagePipeline.prefetchToBitmapCache(imageRequest ,context);

        imagePipeline.prefetchToDiskCache(imageRequest,context);



    }

    /**
     * Installs a postprocessor that draws the source into a new bitmap, either center-cropped or
     * scaled, and rounds its corners when bitmapAngle is nonzero. The bitmap has the target size,
     * or for center-inside a size that keeps the source aspect ratio inside the target box.
     */
    private static void addResizePostProcesssor(final FrescoLoader loader, final BdpLoadImageOptions options) {
        loader.setmPostprocessor(new BasePostprocessor() {

            @Override
            public void process(Bitmap sourceBitmap, Bitmap destBitmap) {

                super.process(sourceBitmap, destBitmap);
            }

            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                int targetHeight=options.targetHeight;
                int targetWidth=options.targetWidth;

                if (options.isCenterInside)
                {
                    // The source's longer side takes its target dimension and the other side
                    // follows the aspect ratio. For a 400x200 source and a 100x100 target, ratio
                    // is 2, so height becomes 100/2 = 50 and width stays 100. A 200x400 source
                    // gives ratio 0.5, height 100 and width 50, and a square source takes the else
                    // branches.
                    float ratio=(float)sourceBitmap.getWidth()/sourceBitmap.getHeight();
                    if (sourceBitmap.getHeight()>sourceBitmap.getWidth()) {
                        targetHeight=options.targetHeight;
                    }
                    else
                    {
                        targetHeight = (int) ( options.targetWidth/ ratio);
                    }


                    if (sourceBitmap.getHeight()>sourceBitmap.getWidth()) {
                        targetWidth=(int)(options.targetHeight*ratio);
                    }
                    else
                    {
                        targetWidth=options.targetWidth;
                    }



                }

                CloseableReference<Bitmap> bitmapRef =   bitmapFactory.createBitmap(targetWidth, targetHeight);

                try {
                    Bitmap dstBitmap=bitmapRef.get();
                    // Center crop first builds a scaled crop of exactly the target size and copies
                    // it one to one. Every other mode scales the whole source into the computed
                    // size with resizeBitmap.
                    if (options.isCenterCrop)
                    copyToDest(setCenterCrop(sourceBitmap,options ), dstBitmap,options);
                    else
                        resizeBitmap(sourceBitmap, dstBitmap,targetHeight,targetWidth,options);

                    return CloseableReference.cloneOrNull(bitmapRef);

                }
                finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        });
    }

    /**
     * Draws src at its own size into the top-left of dest. With a nonzero bitmapAngle it first
     * paints an opaque rounded rectangle the size of src. It then switches the paint to SRC_IN, so
     * only the bitmap pixels inside that mask are kept.
     */
    public static void copyToDest(Bitmap src,Bitmap dest,BdpLoadImageOptions options)
    {
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0XFF424242);
        Rect srcReceRect=new Rect(0,0,src.getWidth(), src.getHeight());
        if (options.bitmapAngle!=0)
        {

            RectF rectF = new RectF(srcReceRect);
            canvas.drawRoundRect(rectF, options.bitmapAngle, options.bitmapAngle, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        }
        canvas.drawBitmap(src, srcReceRect, srcReceRect, paint);
    }
    /**
     * Returns a new target-sized bitmap cut from the centre of the source. The two ratios are the
     * per-axis scales to the target, and the axis with more room is cropped so both scales match.
     * For 400x200 to 100x100 the width scale is 0.25 and the height scale 0.5, so the else branch
     * keeps width 400*0.25/0.5 = 200. It offsets x by 100 and rescales the width by 100/200 = 0.5,
     * giving a 200x200 crop scaled to 100x100.
     */
    public static Bitmap setCenterCrop(Bitmap bitmap,BdpLoadImageOptions options) {
        float srcRactio=(float)options.targetWidth/bitmap.getWidth();
        float destRatio=(float)options.targetHeight/bitmap.getHeight();

        float preferedHeightRatio=bitmap.getHeight();
        float preferedWidthRatio=bitmap.getWidth();
        int x=0;
        int y=0;
        Matrix matrix=new Matrix();
        if (srcRactio>destRatio)
        {
            // The kept height is rounded up, and the vertical scale is then recomputed from the
            // truncated integer height so the crop maps onto targetHeight.
            preferedHeightRatio=(float)Math.ceil(bitmap.getHeight()*(destRatio/srcRactio));
            y=(int)((bitmap.getHeight()-preferedHeightRatio)/2);
            destRatio= (float)options.targetHeight/(int)preferedHeightRatio;

        }
        else
        {
            preferedWidthRatio=(float)Math.ceil(bitmap.getWidth()*(srcRactio/destRatio));
            x=(int)((bitmap.getWidth()-preferedWidthRatio)/2);
            srcRactio= (float)options.targetWidth/(int)preferedWidthRatio;
        }

        matrix.preScale(srcRactio,destRatio);
        // Passing true turns on filtering while the cropped region is scaled.
        Bitmap dstBitmap=Bitmap.createBitmap(bitmap,x,y,(int)preferedWidthRatio,(int)preferedHeightRatio, matrix,true);

        return dstBitmap;

    }
    /**
     * Scales the whole source on each axis separately to targetWidth x targetHeight and draws it
     * into dstBitmap, which it also returns. When bitmapAngle is nonzero, the drawing is masked to
     * a rounded rectangle of that size.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, Bitmap dstBitmap,int targetHeight,int targetWidth,BdpLoadImageOptions options) {
        float xScale = (float)targetWidth / bitmap.getWidth();
        float yScale = (float)targetHeight / bitmap.getHeight();



        // Create an empty bitmap backed canvas
        Matrix matrix = new Matrix();
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00); // clear to transparent
        paint.setColor(0XFF424242);
        matrix.postScale(xScale, yScale);
        if (options.bitmapAngle!=0)
        {

            Rect rect=new Rect(0,0,targetWidth,targetHeight);
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, options.bitmapAngle, options.bitmapAngle, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        }
        //bitmap 本身
        canvas.drawBitmap(bitmap, matrix, paint);

        return dstBitmap;
    }

    /**
     * Draws bitmap into dstBitmap at the same position and size, clipped to a rounded rectangle
     * with radius pixels on both axes, and returns dstBitmap. The mask and the image both use the
     * source's bounds.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, Bitmap dstBitmap, int pixels) {


        // 创建以 dstBitmap 为目标的画布
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();

         Rect rect=new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
        RectF rectF = new RectF(rect);
        //设置边缘光滑，去掉锯齿
        paint.setAntiAlias(true);
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00); // clear to transparent
        //设置paint的　颜色
        paint.setColor(0XFF424242);

        //绘制rectF区域内,pixels为x,y方向上的圆角半径,在 rectF区域内绘制呈直角矩形
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        //设置图像混合模式

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //bitmap 本身
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return dstBitmap;
    }


    /**
     * Passes Fresco controller events on to the caller. Each intermediate or final image hands its
     * ImageInfo to the wrapper drawable, so the drawable's intrinsic size follows the decoded
     * image. Because hasCalledSet is shared by success and failure, only the first of them reaches
     * the BdpBitmapLoadCallback.
     */
    public static class MyControllerListener extends BaseControllerListener<ImageInfo> {

        BdpBitmapLoadCallback mLoadCallback = null;
        ImageView imageView=null;
        boolean hasCalledSet=false;
        IntrinctSizeAvailWrapperDrawable intrinctSizeDrawable;
        FrescoLoader loader;
        public MyControllerListener(BdpBitmapLoadCallback callback, ImageView imageView,FrescoLoader loader){
            this.mLoadCallback = callback;
            this.imageView=imageView;
            this.loader=loader;

        }
        public void setIntrinctSizeDrawable( IntrinctSizeAvailWrapperDrawable drawable)
        {
            this.intrinctSizeDrawable=drawable;
        }

        @Override
        public void onFinalImageSet(
                String id,
                ImageInfo imageInfo,
                Animatable anim) {
            if (intrinctSizeDrawable!=null)
            {
                intrinctSizeDrawable.setImageInfo(imageInfo);
            }
            loader.loadImageImmediately();
            // the callback is notified only once per load
            if (hasCalledSet) return;
            hasCalledSet=true;
            if (this.mLoadCallback != null) {
                this.mLoadCallback.onSuccess();
            }
            AppBrandLogger.d("frescoImageLoader", "Image is fully loaded!");
        }

        @Override
        public void onIntermediateImageSet(
                String id,
                ImageInfo imageInfo) {
            super.onIntermediateImageSet(id, imageInfo);
            if (intrinctSizeDrawable!=null)
            {
                intrinctSizeDrawable.setImageInfo(imageInfo);
            }
        }
        /**
         * A failure after a success, or a second failure, is ignored. The Throwable is wrapped in
         * an Exception for the callback.
         */
        @Override
        public void onFailure(String id, Throwable throwable) {
            // handle fatal error
            if (hasCalledSet) return;
            hasCalledSet =true;
            if (this.mLoadCallback != null) {
                this.mLoadCallback.onFail(new Exception(throwable));
            }
            AppBrandLogger.d("frescoImageLoader", "Image failed to load: " + throwable.getMessage());
        }
    }

}
