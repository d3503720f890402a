/*
 * Wraps a Fresco DraweeHolder: a() returns the holder's top-level drawable, b() attaches the
 * holder and c() detaches it. The constructor passes the size and margins to the superclass and
 * builds the hierarchy with the scale type when one is given. It sets a controller only when a uri
 * is present, taking the supplied builder or else Fresco's default one.
 */
package com.zenlafen.tasm.ui.image;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * The inline image drawn by Fresco: the image at the uri, scaled into the element's box; loading
 * starts when the text shows the span (b) and stops when it no longer does (c). No uri draws
 * nothing.
 */
class a_2 extends com.zenlafen.tasm.behavior.ui.text.a_2 {
    /**
     * Created in the constructor and kept for the object's life; a() returns its drawable even
     * when no controller was set.
     */
    final DraweeHolder<GenericDraweeHierarchy> holder;

    @SuppressWarnings({"rawtypes", "unchecked"})
    a_2(Resources res, int width, int height, int[] margins, Uri uri, ScalingUtils.ScaleType scaleType,
        AbstractDraweeControllerBuilder controllerBuilder, Postprocessor postprocessor) {
        super(width, height, margins);
        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(res);
        if (scaleType != null) {
            hierarchy.setActualImageScaleType(scaleType);
        }
        holder = DraweeHolder.create(hierarchy.build(), null);
        if (uri != null) {
            AbstractDraweeControllerBuilder builder =
                controllerBuilder != null ? controllerBuilder : Fresco.newDraweeControllerBuilder();
            // setOldController lets the builder reuse the holder's current controller; on a
            // freshly created holder that is none.
            holder.setController(builder
                .setOldController(holder.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(postprocessor).build())
                .build());
        }
    }

    @Override
    public Drawable a() {
        return holder.getTopLevelDrawable();
    }

    @Override
    public void b() {
        holder.onAttach();
    }

    @Override
    public void c() {
        holder.onDetach();
    }
}
