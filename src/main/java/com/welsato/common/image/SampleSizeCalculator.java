/*
 * Chooses a decode sample size from an image's width and height. It returns 1 when the pixel count
 * is under pixelThreshold; otherwise the value depends on the aspect ratio and the side lengths.
 */
package com.welsato.common.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SampleSizeCalculator {
   public static ChangeQuickRedirect changeQuickRedirect;

   // Near-square images are sampled by size band; elongated ones by the long side.
   public static int computeSampleSize(int width, int height, int pixelThreshold) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{width, height, pixelThreshold}, null, changeQuickRedirect, true, 2143);
      if (result.isSupported) {
         return (Integer)result.result;
      } else if (width * height < pixelThreshold) {
         return 1;
      } else {
         // Odd sides are rounded up to even before the ratio is taken, so 1999 becomes 2000.
         if (width % 2 == 1) {
            ++width;
         }

         if (height % 2 == 1) {
            ++height;
         }

         int longSide = Math.max(width, height);
         float ratio = (float)Math.min(width, height) / longSide;
         int sampleSize;
         // For a ratio above 0.5625, the result is banded by the long side; for example, 3000 x
         // 2000 has ratio 0.667 and long side 3000, so it returns 2.
         if (ratio <= 1.0F && ratio > 0.5625F) {
            if (longSide < 1664) {
               return 1;
            } else if (longSide >= 1664 && longSide < 4990) {
               return 2;
            } else if (longSide >= 4990 && longSide < 10240) {
               return 4;
            } else {
               sampleSize = longSide / 1280;
               if (sampleSize == 0) {
                  sampleSize = 1;
               }

               return sampleSize;
            }
         } else {
            double ratioDouble = ratio;
            if (ratioDouble <= 0.5625D && ratioDouble > 0.5D) {
               // For a ratio in (0.5, 0.5625], the result is the long side / 1280, at least 1; for
               // example, 4000 x 2200 gives 3.
               sampleSize = longSide / 1280;
               if (sampleSize == 0) {
                  sampleSize = 1;
               }

               return sampleSize;
            } else {
               // This equals ceil(shortSide / 1280); for example, 6000 x 1000 gives ceil(0.78) =
               // 1.
               sampleSize = (int)Math.ceil(longSide / (1280.0D / ratioDouble));
               return sampleSize;
            }
         }
      }
   }
}
