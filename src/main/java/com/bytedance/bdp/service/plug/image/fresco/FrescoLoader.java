/*
 * A builder that only stores options in its fields and acts on them in into(). Scale-type setters
 * convert ImageView constants to Fresco ones as they are called. into() builds a hierarchy from
 * the options that are set and a controller for the stored URI, keeps both in a new DraweeHolder,
 * and wraps the holder's top-level drawable for the view. Calls must come in order: a load(...)
 * before into(), and into() before loadImageImmediately(), which does nothing until a holder
 * exists. Each into() replaces the holder in the field, so only the latest one can be attached.
 */
package com.bytedance.bdp.service.plug.image.fresco;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;

/**
 * Loads one image through Fresco into a plain ImageView: the source, the scale types of the
 * hierarchy's layers, placeholder and failure images, rounding, a post-processor, the lowest
 * cache level a request may be answered from, and a listener. into() builds the drawee and puts
 * its drawable in the view; loadImageImmediately() attaches it, which starts the request.
 */
public class FrescoLoader {
    private final Context mContext;
    private Uri mUri;
    private ScalingUtils.ScaleType mActualScaleType;
    private ScalingUtils.ScaleType mFailureScaleType;
    private ScalingUtils.ScaleType mRetryScaleType;
    private ScalingUtils.ScaleType mPlaceholderScaleType;
    /**
     * Zero means unset for both ids: into() adds no failure or placeholder image for resource id
     * 0.
     */
    private int mFailureResId;
    private int mPlaceholderResId;
    /**
     * Only a positive radius adds rounding; 0 or a negative value leaves square corners.
     */
    private int mCornersRadius;
    private Postprocessor mPostprocessor;
    /**
     * Defaults to FULL_FETCH, the least restrictive level, so by default a request may go beyond
     * the caches and fetch the image.
     */
    private ImageRequest.RequestLevel mLowestPermittedRequestLevel = ImageRequest.RequestLevel.FULL_FETCH;
    private ControllerListener<ImageInfo> mListener;
    private boolean mLocalThumbnailPreviewsEnabled;
    /**
     * Created by into() and null before that, which is what loadImageImmediately checks.
     */
    private DraweeHolder<GenericDraweeHierarchy> mHolder;

    public FrescoLoader(Context context) {
        mContext = context;
    }

    public FrescoLoader load(String url) {
        mUri = Uri.parse(url);
        return this;
    }

    public FrescoLoader load(File file) {
        mUri = Uri.fromFile(file);
        return this;
    }

    public FrescoLoader load(int drawableResId) {
        // The resource id becomes the path of a URI with the res scheme, so drawables run through
        // the same request pipeline as remote images.
        mUri = new Uri.Builder().scheme("res").path(String.valueOf(drawableResId)).build();
        return this;
    }

    public FrescoLoader load(Uri uri) {
        mUri = uri;
        return this;
    }

    public FrescoLoader actualScaleType(ImageView.ScaleType scaleType) {
        // Converts at once, so a null ImageView scale type throws here in toFresco's switch rather
        // than later in into().
        mActualScaleType = toFresco(scaleType);
        return this;
    }

    public FrescoLoader failureScaleType(ImageView.ScaleType scaleType) {
        mFailureScaleType = toFresco(scaleType);
        return this;
    }

    public FrescoLoader retryScaleType(ImageView.ScaleType scaleType) {
        mRetryScaleType = toFresco(scaleType);
        return this;
    }

    public FrescoLoader placeholderScaleType(ImageView.ScaleType scaleType) {
        mPlaceholderScaleType = toFresco(scaleType);
        return this;
    }

    public FrescoLoader failure(int resId) {
        mFailureResId = resId;
        return this;
    }

    public FrescoLoader placeholder(int resId) {
        mPlaceholderResId = resId;
        return this;
    }

    public FrescoLoader cornersRadius(int radius) {
        mCornersRadius = radius;
        return this;
    }

    /**
     * Not chainable, unlike the load and option setters; like every option, it affects only
     * requests built by a later into().
     */
    public void setmPostprocessor(Postprocessor postprocessor) {
        mPostprocessor = postprocessor;
    }

    public void setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
        mLowestPermittedRequestLevel = level;
    }

    public void setListener(ControllerListener<ImageInfo> listener) {
        mListener = listener;
    }

    public FrescoLoader localThumbnailPreviewsEnabled(boolean enabled) {
        mLocalThumbnailPreviewsEnabled = enabled;
        return this;
    }

    /** Builds the drawee for the source and shows its drawable in the view (none when null). */
    public IntrinctSizeAvailWrapperDrawable into(ImageView imageView) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        // Only options that were set are applied; the hierarchy builder's own defaults stand for
        // the rest.
        if (mActualScaleType != null) {
            builder.setActualImageScaleType(mActualScaleType);
        }
        if (mFailureResId != 0) {
            builder.setFailureImage(mFailureResId, mFailureScaleType);
        }
        if (mPlaceholderResId != 0) {
            builder.setPlaceholderImage(mPlaceholderResId, mPlaceholderScaleType);
        }
        if (mRetryScaleType != null) {
            builder.setRetryImageScaleType(mRetryScaleType);
        }
        if (mCornersRadius > 0) {
            builder.setRoundingParams(RoundingParams.fromCornersRadius(mCornersRadius));
        }
        // Each call creates a new holder, so options changed after one into() take effect only in
        // the next into().
        mHolder = DraweeHolder.create(builder.build(), mContext);

        // The request level and thumbnail flag apply to every request; the post-processor only
        // when one was set.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(mUri)
                .setLowestPermittedRequestLevel(mLowestPermittedRequestLevel)
                .setLocalThumbnailPreviewsEnabled(mLocalThumbnailPreviewsEnabled);
        if (mPostprocessor != null) {
            requestBuilder.setPostprocessor(mPostprocessor);
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setControllerListener(mListener)
                .setOldController(mHolder.getController())
                .build();
        // The holder still is not attached here, so nothing is fetched until
        // loadImageImmediately().
        mHolder.setController(controller);

        // Returned even when no view is given, so the caller can place the drawable elsewhere; 0
        // is passed as the wrapper's second argument.
        IntrinctSizeAvailWrapperDrawable drawable = new IntrinctSizeAvailWrapperDrawable(mHolder.getTopLevelDrawable(), 0);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        return drawable;
    }

    /** Attaches the drawee, which starts its request; attaching again does nothing. */
    public void loadImageImmediately() {
        // Before into() there is no holder, and the call does nothing.
        if (mHolder != null) {
            mHolder.onAttach();
        }
    }

    /**
     * Maps each ImageView scale type to the Fresco type of the same name; any other value, such as
     * MATRIX or FIT_CENTER itself, falls to FIT_CENTER.
     */
    private static ScalingUtils.ScaleType toFresco(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            default:
                return ScalingUtils.ScaleType.FIT_CENTER;
        }
    }
}
