/*
 * Builds and caches one Fresco ImagePipelineConfig with downsampling on, a bitmap memory cache
 * sized from the device's memory class, and a 300 MB disk cache under the app's external cache
 * directory. getPipelineConfig creates the config on its first call and returns the same instance
 * afterwards, so contexts passed later have no effect. Memory cache parameters come from a
 * supplier that computes a new MemoryCacheParams on each get.
 */
package com.brabevio.demo.base.image;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public class PipelineConfigs {

    /**
     * 300 × 1024 × 1024 = 314,572,800 bytes, which fits in an int.
     */
    public static final int DISK_CACHE_MAX_SIZE = 300 * 1024 * 1024; //磁盘缓存的最大值
    public static final int LOW_DISK_CACHE_SIZE = 25 * 1024 * 1024;

    private static final String DISK_CACHE_DIR_NAME = "imagepipeline_cache";
    private static ImagePipelineConfig pipelineConfig = null;
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    public static ImagePipelineConfig getPipelineConfig(Context context) {

        if (pipelineConfig == null) {
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                    .setDownsampleEnabled(true);
            configureBuilder(builder, context);

            pipelineConfig = builder.build();
        }
        return pipelineConfig;
    }


    private static void configureBuilder(ImagePipelineConfig.Builder builder, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The disk cache lives in a subdirectory named imagepipeline_cache inside the directory
        // from getDiskCacheDir, capped at DISK_CACHE_MAX_SIZE.
        builder.setBitmapMemoryCacheParamsSupplier(
                new MemoryCacheParamsSupplier(activityManager))
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(getDiskCacheDir(context))
                        .setBaseDirectoryName(DISK_CACHE_DIR_NAME)
                        .setMaxCacheSize(DISK_CACHE_MAX_SIZE)
                        .build());
    }

    /**
     * Uses the context's external cache directory from API 8 on. Below that, it builds the
     * equivalent path under external storage by hand and creates it.
     */
    public static File getDiskCacheDir(Context context) {
        File cacheDir;
        if (hasExternalCacheDir()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            final String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
            cacheDir = getOrCreateDir(Environment.getExternalStorageDirectory().getPath() + cacheDirPath, "");
        }
        return cacheDir;
    }

    public static boolean hasExternalCacheDir() {
        // True from API 8 (FROYO), the level that added Context.getExternalCacheDir.
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO;
    }

    /**
     * Creates the directory chain for dirPath when it is missing, then returns a File for dirName
     * resolved against it.
     */
    public static File getOrCreateDir(String dirPath, String dirName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dirPath, dirName);
    }



    /**
     * 配置内存缓存的参数
     */
    public static class MemoryCacheParamsSupplier implements Supplier {

        private static final int MAX_CACHE_ENTRIES = 5;
        private static final int MAX_EVICTION_ENTRIES = 5;
        private static final int MAX_CACHE_ITEMS = 56;
        private static final int MAX_EVICTION_ITEMS = 128;
        private static int MAX_MEMORY_CACHE_SIZE = 30 * (1 << 20);//30M
        private final ActivityManager activityManager;

        public MemoryCacheParamsSupplier(ActivityManager activityManager) {
            this.activityManager = activityManager;
        }

        /**
         * Fresco calls get to read the parameters. Each call builds them anew, so the budget
         * follows the current memory class.
         */
        @Override
        public Object get() {
            return createMemoryCacheParams();
        }

        public MemoryCacheParams createMemoryCacheParams() {
            // From Lollipop on, entry counts and entry size are unlimited and the eviction queue
            // is capped at 30 MB. Earlier versions cap the cache at 128 entries and leave the
            // eviction queue unlimited. Both use computeMemoryBudget for the total size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new MemoryCacheParams(
                        computeMemoryBudget(),                  // 可用于缓存内存总大小
                        Integer.MAX_VALUE,                      // 内存缓存最大条目数
                        MAX_MEMORY_CACHE_SIZE,          // 准备被驱逐的条目的总大小
                        Integer.MAX_VALUE,                      // 准备被驱逐的最大条目数
                        Integer.MAX_VALUE);                     // 图片的最大内存大小
            } else {
                return new MemoryCacheParams(
                        computeMemoryBudget(),                  // 可用于缓存内存总大小
                        MAX_EVICTION_ITEMS,                      // 内存缓存最大条目数
                        Integer.MAX_VALUE,          // 准备被驱逐的条目的总大小
                        Integer.MAX_VALUE,                      // 准备被驱逐的最大条目数
                        Integer.MAX_VALUE);                     // 图片的最大内存大小
            }
        }

        /**
         * Converts the memory class from MB to bytes and picks the budget in steps: below 32 MB it
         * is 4 MB, below 64 MB it is 6 MB, otherwise a third of it. A 256 MB class gives
         * 268,435,456 / 3 = 89,478,485 bytes, and a 48 MB class gives 6 MB.
         */
        private int computeMemoryBudget() {
            int availableMemoryClass = activityManager.getMemoryClass() * (1024 * 1024);//所有可用内存
            //Must be a 32-bit int
            if (availableMemoryClass >= Integer.MAX_VALUE) {
                availableMemoryClass = Integer.MAX_VALUE;
            }
            int imagePipelineCacheMemorySize;

            if (availableMemoryClass < 32 * (1024 * 1024)) {
                imagePipelineCacheMemorySize = 4 * (1024 * 1024);//4M
            } else if (availableMemoryClass < 64 * (1024 * 1024)) {
                imagePipelineCacheMemorySize = 6 * (1024 * 1024);//6M
            } else {
                imagePipelineCacheMemorySize = availableMemoryClass / 3;
            }

            return imagePipelineCacheMemorySize;
        }
    }
}
