/*
 * Loads an image named by a local file path or a URI string into an ImageView through the Fresco
 * pipeline, decoded at about the view's size. getInstance lazily creates one shared instance.
 * display is the entry point: it marks the view with the path, gets a target size from
 * getTargetSize, builds one ImageRequest, then either hands it to a DraweeView controller or
 * fetches the decoded bitmap itself and sets a copy on a plain view. The view's content
 * description is the state that ties each later result or failure back to the latest request for
 * that view.
 */
package com.brabevio.demo.base.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.demo.base.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Field;

public class ImageLoader {
    /**
     * Set by the first call to either getInstance overload; every later call of either overload
     * returns this same object.
     */
    private static ImageLoader instance;

    //默认图片加载线程个数为4
    private static final int defaultThreadCount = 4;

    public enum TaskOrder {
        FIFO,
        LIFO
    }

    private ImageLoader(int threadCount, TaskOrder order) {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // Checked again inside the lock so that two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new ImageLoader(defaultThreadCount, TaskOrder.LIFO);
                }
            }
        }
        return instance;
    }

    /**
     * The arguments matter only when this call creates the instance; once any getInstance call has
     * created it, they are ignored.
     */
    public static ImageLoader getInstance(int threadCount, TaskOrder order) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(threadCount, order);
                }
            }
        }
        return instance;
    }

    /**
     * Pixel size that getTargetSize picks and display passes to ResizeOptions.
     */
    public static class ImageSize {
        int width;
        int height;
    }

    // 通过反射读取 ImageView 的 int 字段，无效时返回 0
    private static int readIntField(Object owner, String fieldName) {
        // The field is looked up on ImageView, so for a view of another class getInt throws; the
        // exception is logged and 0 is returned.
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = field.getInt(owner);
            // Zero, negatives and Integer.MAX_VALUE, which ImageView keeps when no maximum is set,
            // all count as unset.
            if (value > 0 && value < Integer.MAX_VALUE) {
                return value;
            }
        } catch (Exception exception) {
            LogUtil.logThrowable("ImageLoader", exception);
        }
        return 0;
    }

    // 依次尝试实际尺寸、布局参数、最大尺寸、测量尺寸，最后取屏幕尺寸
    public static ImageSize getTargetSize(View view) {
        ImageSize imageSize = new ImageSize();
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        try {
            // A spec of 0 is UNSPECIFIED on both axes, so the measured size read further down is
            // the view's wanted size even before layout; a failure here is only logged.
            view.measure(0, 0);
        } catch (Exception exception) {
            LogUtil.logThrowable("ImageLoader", exception);
        }
        // Any candidate at or below the density, roughly 1 dp, counts as missing. With density
        // 3.0, px is 3, so a width of 0 from an unlaid view falls through, as do the MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) values in layout params.
        int px = (int) displayMetrics.density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth();
        // Example: an unlaid view (width 0) with a WRAP_CONTENT param, no max width and a measured
        // width of 0 ends with the screen width. A fixed param width of 300 would be used as it
        // is.
        if (width <= px && params != null) {
            width = params.width;
        }
        if (width <= px) {
            width = readIntField(view, "mMaxWidth");
        }
        if (width <= px) {
            width = view.getMeasuredWidth();
        }
        if (width <= px) {
            width = displayMetrics.widthPixels;
        }

        // Height runs through the same chain on its own, so the width may come from the layout
        // while the height falls back to the screen.
        int height = view.getHeight();
        if (height <= px && params != null) {
            height = params.height;
        }
        if (height <= px) {
            height = readIntField(view, "mMaxHeight");
        }
        if (height <= px) {
            height = view.getMeasuredHeight();
        }
        if (height <= px) {
            height = displayMetrics.heightPixels;
        }

        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    public void display(String path, ImageView imageView) {
        // The path is stored in the content description as a marker of the last request, so a
        // repeat call with the same path and view starts no new load; a failed load clears it.
        if (imageView == null || TextUtils.equals(imageView.getContentDescription(), path)) {
            // 重复加载
            return;
        }
        imageView.setContentDescription(path);
        // A plain ImageView can only show a static bitmap, so animated images are decoded to their
        // first frame for it.
        final ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder().setForceStaticImage(!(imageView instanceof DraweeView)).build();
        Uri uri;
        // A path that FileUtils.exists accepts becomes a file URI; any other string, such as an
        // http or content URI, is parsed as given.
        if (FileUtils.exists(path)) {
            uri = Uri.parse(path);
            uri = Uri.fromFile(new File(path));
        } else {
            uri = Uri.parse(path);
        }
        // Measures the view as a side effect (see getTargetSize); the result is only a resize
        // hint, so a large image decodes nearer the view's size instead of at full resolution.
        ImageSize targetSize = getTargetSize(imageView);
        // autoRotate applies the image's stored orientation. FULL_FETCH lets the request go past
        // the caches to disk or network. Progressive rendering is off, but local thumbnail
        // previews may still arrive before the final image.
        ImageRequest loadRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(decodeOptions)
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(new ResizeOptions(targetSize.width, targetSize.height))
                .build();

        if( imageView instanceof DraweeView) {
            Log.d("FrescoImageAdapter", "load: " + path);
            // Success callbacks only log; only onFailure changes the view's state.
            BaseControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                    // imageInfo may be null, and logFinalImage checks for that before reading
                    // sizes.
                    ImageInfo info = (ImageInfo) imageInfo;
                    logFinalImage(id, info, animatable);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                    ImageInfo info = (ImageInfo) imageInfo;
                    logIntermediateImage(id, info);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    FLog.e(getClass(), throwable, "Error loading %s", id);
                    // A failed load drops its marker, so the same path can be asked for again.
                    if (TextUtils.equals(imageView.getContentDescription(), path)) {
                        imageView.setContentDescription(null);
                    }
                }

                public void logFinalImage(
                        String id,
                        @Nullable ImageInfo imageInfo,
                        @Nullable Animatable animatable) {
                    if (imageInfo != null) {
                        QualityInfo qualityInfo = imageInfo.getQualityInfo();
                        FLog.d(
                                getClass(),
                                "Final image received! Size %d x %d, Quality level %d, good enough: %s, full quality: %s",
                                imageInfo.getWidth(),
                                imageInfo.getHeight(),
                                qualityInfo.getQuality(),
                                qualityInfo.isOfGoodEnoughQuality(),
                                qualityInfo.isOfFullQuality());
                    }
                }

                public void logIntermediateImage(String id, @Nullable ImageInfo imageInfo) {
                    FLog.d("", "Intermediate image received");
                }
            };
            // Animations are not started on their own. setImageRequest comes after setUri, so the
            // request built above, with its options, is the one the controller loads.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(false)
                    .setControllerListener(listener);
            AbstractDraweeController controller = controllerBuilder
                    .setUri(uri)
                    .setImageRequest(loadRequest)
                    .build();
            ((DraweeView) imageView).setController(controller);
        }
        else {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // A fresh Object is the caller context, so this fetch shares no context with any other
            // call.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(loadRequest, new Object());
            // Callbacks run on the UI thread through the immediate executor, which is why they can
            // read and set the view directly.
            dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // The pipeline hands the subscriber its own reference, so every path below
                    // must close it; the finally block does so after the early return and after
                    // the throw as well.
                    CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                    if (imageReference != null) {
                        try {
                            // Throws if the reference is already closed; the finally block still
                            // runs.
                            Preconditions.checkState(CloseableReference.isValid(imageReference));
                            CloseableImage image = imageReference.get();
                            // A later display call on this view has replaced this request.
                            if (!TextUtils.equals(imageView.getContentDescription(), path)) {
                                return;
                            }
                            // Only static bitmaps are handled here (animated images are decoded
                            // static for plain views); any other decoded image type throws.
                            if (image instanceof CloseableStaticBitmap) {
                                CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                                // The pipeline's bitmap goes back to its pool once the reference
                                // is closed, so the view keeps its own copy.
                                Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                                imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                            } else {
                                throw new UnsupportedOperationException("Unrecognized image class: " + image);
                            }
                        } finally {
                            imageReference.close();
                        }
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // Only the failure message is logged; the view keeps whatever it showed
                    // before, and drops the marker so the same path can be asked for again.
                    LogUtil.logKeypoint("imageAdapter", dataSource.getFailureCause().getMessage());
                    if (TextUtils.equals(imageView.getContentDescription(), path)) {
                        imageView.setContentDescription(null);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
