package com.welsato.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * What the JVM host lacks for Fresco's decoding, so that an image loads through the pipeline that
 * FrescoHelper.init sets up. The host has them in every run (robolectric.properties names both and
 * instruments com.facebook.imagepipeline.memory).
 */
public final class FrescoJvmShadows {
    private FrescoJvmShadows() {
    }

    /**
     * Fresco's native memory chunks (libimagepipeline, which ships for Android devices only), held
     * in Java arrays at made-up addresses.
     */
    @Implements(NativeMemoryChunk.class)
    public static class NativeMemory {
        private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
        private static long next = 4096;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static synchronized long nativeAllocate(int size) {
            long address = next;
            next += size + 4096;
            blocks.put(address, new byte[size]);
            return address;
        }

        @Implementation
        protected static synchronized void nativeFree(long address) {
            blocks.remove(address);
        }

        private static synchronized Map.Entry<Long, byte[]> block(long address) {
            return blocks.floorEntry(address);
        }

        @Implementation
        protected static void nativeCopyToByteArray(long address, byte[] target, int offset, int count) {
            Map.Entry<Long, byte[]> from = block(address);
            System.arraycopy(from.getValue(), (int) (address - from.getKey()), target, offset, count);
        }

        @Implementation
        protected static void nativeCopyFromByteArray(long address, byte[] source, int offset, int count) {
            Map.Entry<Long, byte[]> to = block(address);
            System.arraycopy(source, offset, to.getValue(), (int) (address - to.getKey()), count);
        }

        @Implementation
        protected static void nativeMemcpy(long target, long source, int count) {
            Map.Entry<Long, byte[]> to = block(target);
            Map.Entry<Long, byte[]> from = block(source);
            System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (target - to.getKey()), count);
        }

        @Implementation
        protected static byte nativeReadByte(long address) {
            Map.Entry<Long, byte[]> from = block(address);
            return from.getValue()[(int) (address - from.getKey())];
        }
    }

    /**
     * Robolectric's bitmap decoding, decoding into the options' inBitmap as the platform does (Fresco
     * decodes into a bitmap from its pool and refuses any other).
     */
    @Implements(BitmapFactory.class)
    public static class BitmapReuse extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream stream, Rect outPadding, BitmapFactory.Options options) {
            Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, outPadding, options);
            Bitmap target = options == null ? null : options.inBitmap;
            if (decoded == null || target == null) {
                return decoded;
            }
            int width = decoded.getWidth();
            int height = decoded.getHeight();
            int[] pixels = new int[width * height];
            decoded.getPixels(pixels, 0, width, 0, 0, width, height);
            target.reconfigure(width, height, decoded.getConfig());
            target.setPixels(pixels, 0, width, 0, 0, width, height);
            return target;
        }
    }
}
