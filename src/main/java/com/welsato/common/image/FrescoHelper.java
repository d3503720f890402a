/*
 * Sets up and wraps the Fresco image pipeline. init must run before the methods that use the
 * pipeline. It builds the config, lets ExecutorHooker alter the builder, initializes Fresco,
 * installs a trace listener for network loads, and registers memory-pressure handlers that clear
 * the bitmap caches. The remaining static methods work through the singleton pipeline that init
 * creates: they load images into views or callbacks, evict or clear caches, query disk and memory
 * caches, and prefetch. Memory events are sent through reportMemoryEvent, which is gated by
 * ApmDelegate's "fresco_memory_event" switch.
 */
package com.welsato.common.image;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.hpath.BaseHPathHolder;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.thread.ExecutorHooker;
import com.optimize.statistics.FrescoMonitor;
import com.optimize.statistics.FrescoTraceListener;
import com.optimize.statistics.ImageTraceListener;
import com.ss.android.image.ImageCacheEventListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class FrescoHelper {
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Private constructor; the class is used only through its static members.
    */
   private FrescoHelper() {
   }

   public static void init(Context context) {
      if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2157).isSupported) {
         return;
      } else {
         Context appContext = context.getApplicationContext();
         // FrescoTraceListener is the only request listener added to this set.
         Set<RequestListener> listeners = new HashSet<>();
         listeners.add(new FrescoTraceListener());
         // "activity" is the ActivityManager service name; the manager is handed to
         // MemoryCacheParamsSupplier.
         ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
         // Fresco 2.5 (the served version) has no Pie-decoder switch: its platform decoder is used.
         // Bitmaps are capped at 3072 px per side. The main disk cache holds 83886080 bytes (80
         // MiB), or 20 MiB when disk space is low. The small-image cache holds 40 MiB, or 10 MiB
         // when low. Both caches sit under the same base path in separate directories.
         ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(appContext).setDownsampleEnabled(true).experiment().setMaxBitmapSize(3072).setMemoryTrimmableRegistry(MemoryTrimRegistry.INSTANCE).setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(activityManager)).setMainDiskCacheConfig(DiskCacheConfig.newBuilder(appContext).setBaseDirectoryName("HFrescoImages").setBaseDirectoryPath(new File(BaseHPathHolder.path.getImage())).setMaxCacheSize(83886080L).setMaxCacheSizeOnLowDiskSpace(20971520L).setCacheEventListener(ImageCacheEventListener.getInstance()).build()).setSmallImageDiskCacheConfig(DiskCacheConfig.newBuilder(appContext).setBaseDirectoryName("HFrescoSmallImages").setBaseDirectoryPath(new File(BaseHPathHolder.path.getImage())).setMaxCacheSize(41943040L).setMaxCacheSizeOnLowDiskSpace(10485760L).setCacheEventListener(ImageCacheEventListener.getInstance()).build()).setImageCacheStatsTracker(new CacheStatsLogger()).setCacheKeyFactory(ImageCacheKeyFactory.INSTANCE).setRequestListeners(listeners).setNetworkFetcher(new com.facebook.net.b_2());
         // The hook receives the builder before build(), so anything it changes on the builder
         // reaches the final config.
         ExecutorHooker.INSTANCE.hookImagePipeline(builder);
         Fresco.initialize(appContext, builder.build());
         FrescoMonitor.setImageTraceListener(new ImageTraceListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The network callback is ignored; reporting happens in onImageLoaded.
            @Override
            public void imageNetCallBack(long startTime, long endTime, String url, HttpRequestInfo requestInfo, Throwable error, JSONObject info) {
            }

            @Override
            public void onImageLoaded(boolean success, String id, JSONObject info) {
               if (PatchProxy.proxy(new Object[]{Byte.valueOf(success ? (byte)1 : (byte)0), id, info}, this, changeQuickRedirect, false, 2144).isSupported) {
                  return;
               } else {
                  // Only loads that went to the network are reported, and success and id are
                  // unused. Missing fields read as the optString, optInt or optLong defaults (""
                  // or 0), so a sample can carry an empty uri.
                  if (info != null && info.optBoolean("is_request_network", false)) {
                     ApmAgent.monitorCommonLog("image_monitor_v2", info);
                     ApmAgent.monitorImageSample(info.optString("uri"), info.optInt("http_status"), info.optString("server_ip"), info.optLong("duration"), info);
                  }

               }
            }
         });
         // Memory handlers are registered last, once the pipeline they clear exists.
         initFrescoMemoryClearListener(context);
      }
   }

   private static void initFrescoMemoryClearListener(Context context) {
      if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2152).isSupported) {
         return;
      } else {
         // The system memory callbacks are registered on the context passed in, not on appContext.
         context.registerComponentCallbacks(new ComponentCallbacks2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only the memory callbacks act; configuration changes are ignored.
            @Override
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override
            public void onLowMemory() {
               if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2146).isSupported) {
                  return;
               } else {
                  HLogger.tag("FrescoHelper").i("FrescoHelper onLowMemory");
                  // Clears the bitmap memory caches and records two events: the clear and the
                  // low-memory signal.
                  FrescoHelper.clearMemoryCaches();
                  FrescoHelper.reportMemoryEvent("ClearImageMemoryCache");
                  FrescoHelper.reportMemoryEvent("SystemLowMemory");
               }
            }

            @Override
            public void onTrimMemory(int level) {
               if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 2145).isSupported) {
                  return;
               } else {
                  HLogger.tag("FrescoHelper").i("FrescoHelper onTrimMemory, level is %s", level);
                  // Levels 5, 10, 15 and 40, 60, 80 clear the memory caches. Level 20 is only
                  // logged. Any other level does nothing except the report below.
                  switch(level) {
                  case 5:
                  case 10:
                  case 15:
                     HLogger.tag("FrescoHelper").i("FrescoHelper trimMemory: TRIM_MEMORY_RUNNING_CRITICAL");
                     FrescoHelper.clearMemoryCaches();
                     FrescoHelper.reportMemoryEvent("ClearImageMemoryCache");
                     break;
                  case 20:
                     HLogger.tag("FrescoHelper").i("FrescoHelper trimMemory: TRIM_MEMORY_UI_HIDDEN");
                     break;
                  case 40:
                  case 60:
                  case 80:
                     HLogger.tag("FrescoHelper").i("FrescoHelper trimMemory: TRIM_MEMORY_COMPLETE");
                     FrescoHelper.clearMemoryCaches();
                     FrescoHelper.reportMemoryEvent("ClearImageMemoryCache");
                     break;
                  }

                  // Every level, handled or not, is reported by number; for example, level 20
                  // gives "SystemTrimMemory20".
                  FrescoHelper.reportMemoryEvent("SystemTrimMemory" + level);
               }
            }
         });
         // A second path for memory pressure. This is the same MemoryTrimRegistry.INSTANCE that
         // init gave to the builder, so trims sent through that registry also land here.
         MemoryTrimRegistry.INSTANCE.registerMemoryTrimmable(new MemoryTrimmable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void trim(MemoryTrimType trimType) {
               if (PatchProxy.proxy(new Object[]{trimType}, this, changeQuickRedirect, false, 2147).isSupported) {
                  return;
               } else {
                  // Only these three trim types clear caches; other types are ignored. A failure
                  // while clearing is logged and not rethrown, so the caller of trim continues.
                  if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground || trimType == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
                     try {
                        HLogger.tag("FrescoHelper").i("FrescoHelper app memory trim, clearMemoryCaches");
                        FrescoHelper.clearMemoryCaches();
                        FrescoHelper.reportMemoryEvent("ClearImageMemoryCache");
                     } catch (Throwable e) {
                        HLogger.tag("FrescoHelper").e(e, "FrescoHelper app memory trim, fail");
                     }
                  }

               }
            }
         });
      }
   }

   public static void reportMemoryEvent(String event) {
      if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 2166).isSupported) {
         return;
      } else {
         // Any exception, such as a JSONException from put or a failure in the APM calls, is
         // swallowed, so reporting cannot break the memory handlers that call it.
         try {
            // Nothing is sent unless the "fresco_memory_event" switch is on; the empty-event check
            // only runs after this switch check.
            if (ApmDelegate.getInstance().getServiceNameSwitch("fresco_memory_event")) {
               if (TextUtils.isEmpty(event)) {
                  return;
               }

               JSONObject metric = new JSONObject();
               // Each event is a one-key metric with the count 1, for example
               // {"SystemTrimMemory20": 1}.
               metric.put(event, 1);
               ApmAgent.monitorEvent("fresco_memory_event", metric, null, null);
            }

         } catch (Exception e) {
         }
      }
   }

   public static void clearMemoryCaches() {
      if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2155).isSupported) {
         // Clears memory only; disk copies stay, so images can be decoded again from disk.
         ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
      }
   }

   public static void clearDiskCaches() {
      if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2164).isSupported) {
         // Clears the disk caches only; decoded bitmaps in memory are kept.
         ImagePipelineFactory.getInstance().getImagePipeline().clearDiskCaches();
      }
   }

   public static void clearCaches() {
      if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2158).isSupported) {
         // Clears both memory and disk caches.
         ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
      }
   }

   public static void forbidUseCacheByUrl(String url) {
      if (!PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2153).isSupported) {
         // A null or empty url is a no-op.
         if (!TextUtils.isEmpty(url)) {
            Uri uri = HImageUtils.uriTransform(url);
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // evictFromCache removes the entry from the memory and disk caches, so the next load
            // of this uri must fetch it again.
            imagePipeline.evictFromCache(uri);
            imagePipeline.evictFromMemoryCache(uri);
         }
      }
   }

   public static void loadBitmap(Context context, String url, int width, int height, final ImageResultCallback callback) {
      if (!PatchProxy.proxy(new Object[]{context, url, width, height, callback}, null, changeQuickRedirect, true, 2167).isSupported) {
         // A null context or an empty url returns without calling the callback, so the caller gets
         // neither onBitmapReady nor onLoadFailed.
         if (context != null) {
            if (TextUtils.isEmpty(url)) {
               return;
            }

            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(HImageUtils.urlTransform(url)));
            // Resizing applies only when both sides are positive; the three-argument overload
            // passes -1, -1 to load without ResizeOptions.
            if (width > 0 && height > 0) {
               requestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }

            ImageRequest request = requestBuilder.build();
            // Results are delivered through UiThreadImmediateExecutorService, so the callbacks run
            // on the main thread.
            Fresco.getImagePipeline().fetchDecodedImage(request, context.getApplicationContext()).subscribe(new BaseBitmapDataSubscriber() {
               public static ChangeQuickRedirect changeQuickRedirect;

               @Override
               public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                  if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 2148).isSupported) {
                     return;
                  } else {
                     if (callback != null) {
                        Throwable cause = source.getFailureCause();
                        // Failures arrive through onLoadFailed, carrying the failure message, or ""
                        // when there is no cause.
                        callback.onLoadFailed(cause == null ? "" : cause.getMessage());
                     }

                  }
               }

               @Override
               public void onNewResultImpl(Bitmap bitmap) {
                  if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 2149).isSupported) {
                     return;
                  } else {
                     // A null bitmap or a null callback drops the result silently.
                     if (bitmap != null && callback != null) {
                        // The pipeline's bitmap is only guaranteed to be valid during
                        // onNewResultImpl, so the callback receives the result of createBitmap
                        // instead.
                        Bitmap copy = Bitmap.createBitmap(bitmap);
                        callback.onBitmapReady(copy);
                     }

                  }
               }
            }, UiThreadImmediateExecutorService.getInstance());
         }
      }
   }

   public static void loadBitmap(Context context, String url, ImageResultCallback callback) {
      if (!PatchProxy.proxy(new Object[]{context, url, callback}, null, changeQuickRedirect, true, 2163).isSupported) {
         // Passing -1 for both sides skips resizing.
         loadBitmap(context, url, -1, -1, callback);
      }
   }

   public static void loadImage(String url, final ImageView imageView, int width, int height, final ImageResultCallback callback) {
      if (!PatchProxy.proxy(new Object[]{url, imageView, width, height, callback}, null, changeQuickRedirect, true, 2165).isSupported) {
         // imageView must be non-null: its context drives the load, and on success the bitmap is
         // set on the view before the caller's callback runs.
         loadBitmap(imageView.getContext(), url, width, height, new ImageResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBitmapReady(Bitmap bitmap) {
               if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 2151).isSupported) {
                  return;
               } else {
                  if (bitmap != null) {
                     imageView.setImageBitmap(bitmap);
                     if (callback != null) {
                        callback.onBitmapReady(bitmap);
                     }
                  }

               }
            }

            @Override
            public void onLoadFailed(String message) {
               if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2150).isSupported) {
                  return;
               } else {
                  if (callback != null) {
                     // Failures are forwarded unchanged, and the view keeps whatever it already
                     // showed.
                     callback.onLoadFailed(message);
                  }

               }
            }
         });
      }
   }

   public static void loadImage(String url, final ImageView imageView, int width, int height) {
      if (!PatchProxy.proxy(new Object[]{url, imageView, width, height}, null, changeQuickRedirect, true, 2161).isSupported) {
         // With no callback, only the view is updated.
         loadImage(url, imageView, width, height, (ImageResultCallback)null);
      }
   }

   /** Shows the image blurred (the given box-blur passes and radius); an empty URL leaves the view. */
   public static void blurBitmap(SimpleDraweeView draweeView, String url, int iterations, int blurRadius) {
      if (TextUtils.isEmpty(url)) {
         return;
      }
      // The blur runs as a pipeline postprocessor, and no ResizeOptions are set, so it works on
      // the decoded image at whatever size the pipeline produces.
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(HImageUtils.urlTransform(url)))
              .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius)).build();
      // setOldController passes the view's current controller to the builder, so it can be reused
      // instead of creating a new one.
      draweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController()).setImageRequest(request).build());
   }

   public static void loadImage(String url, SimpleDraweeView draweeView, int width, int height) {
      if (!PatchProxy.proxy(new Object[]{url, draweeView, width, height}, null, changeQuickRedirect, true, 2156).isSupported) {
         // A negative width or height leaves the view untouched. Zero is accepted, but like any
         // non-positive side it skips resizing; for example, width 0 and height 200 loads without
         // ResizeOptions.
         if (width >= 0) {
            if (height < 0) {
               return;
            }

            if (TextUtils.isEmpty(url)) {
               return;
            }

            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(HImageUtils.urlTransform(url)));
            if (width > 0 && height > 0) {
               requestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }

            ImageRequest request = requestBuilder.build();
            PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController());
            draweeView.setController(controllerBuilder.setImageRequest(request).build());
         }

      }
   }

   public static void isCacheInDiskAsync(String url, DataSubscriber<Boolean> subscriber) {
      if (!PatchProxy.proxy(new Object[]{url, subscriber}, null, changeQuickRedirect, true, 2159).isSupported) {
         // The url is parsed as given, without the urlTransform the loaders apply.
         // CallerThreadExecutor delivers the answer on whatever thread finishes the check, so the
         // subscriber cannot assume it runs on the main thread.
         ImagePipelineFactory.getInstance().getImagePipeline().isInDiskCache(Uri.parse(url)).subscribe(subscriber, CallerThreadExecutor.getInstance());
      }
   }

   public static boolean isCacheInDiskSync(String url) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2168);
      // Runs the disk-cache lookup on the calling thread and returns its answer.
      return result.isSupported ? (Boolean)result.result : ImagePipelineFactory.getInstance().getImagePipeline().isInDiskCacheSync(Uri.parse(url));
   }

   public static boolean isCacheInMemory(String url) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2160);
      // Checks the decoded bitmap cache only; an image held just on disk returns false.
      return result.isSupported ? (Boolean)result.result : ImagePipelineFactory.getInstance().getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
   }

   public static File getCachedImageOnDisk(Uri uri) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 2162);
      if (result.isSupported) {
         return (File)result.result;
      } else {
         File file = null;
         if (uri != null) {
            // Builds the encoded key with the pipeline's own CacheKeyFactory, which init set to
            // ImageCacheKeyFactory.INSTANCE.
            CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            // Checks the main cache first, then the small-image cache. A null uri, or a miss in
            // both caches, returns null. The cast assumes the disk caches are file-backed.
            if (Fresco.getImagePipelineFactory().getMainFileCache().hasKey(cacheKey)) {
               file = ((FileBinaryResource)Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey)).getFile();
            } else if (Fresco.getImagePipelineFactory().getSmallImageFileCache().hasKey(cacheKey)) {
               file = ((FileBinaryResource)Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(cacheKey)).getFile();
            }
         }

         return file;
      }
   }

   public static void prefetchToDiskCache(Context context, String url) {
      if (!PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 2154).isSupported) {
         // ImageRequest.fromUri parses the url without urlTransform; the prefetch fills the disk
         // cache and decodes nothing.
         Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), context.getApplicationContext());
      }
   }
}
