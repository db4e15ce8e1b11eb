package com.brabevio.demo.base.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.brabevio.base.R;
import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.imageview.PreviewDraweeView;
import com.brabevio.demo.base.components.imageview.RoundImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageViewsTest {

    private Activity activity;

    @Before
    public void initFresco() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As BaseApplication starts Fresco: with the app's pipeline config. Robolectric's
        // ApplicationInfo has no native library dir for SoLoader to scan, so SoLoader is told it
        // runs in a test; the drawee path loads no native code.
        SoLoader.setInTestMode();
        // Fresco is initialised again before each test, so no state is carried over from an
        // earlier one.
        Fresco.initialize(activity.getApplicationContext(), PipelineConfigs.getPipelineConfig(activity.getApplicationContext()));
    }

    @Test
    public void imageLoaderHandsAFileOrAnAddressToTheDraweeOnce() throws Exception {
        CircleImageView avatar = new CircleImageView(activity);
        assertTrue(avatar.getHierarchy().getRoundingParams().getRoundAsCircle());
        File photo = new File(activity.getFilesDir(), "head.jpg");
        // An empty file is enough: only the path is checked, and no decoded image is awaited.
        new FileOutputStream(photo).close();

        ImageLoader.getInstance().display(photo.getAbsolutePath(), avatar);
        DraweeController controller = avatar.getController();
        assertTrue(controller instanceof PipelineDraweeController);
        // The loader records the displayed path as the view's content description.
        assertEquals(photo.getAbsolutePath(), avatar.getContentDescription());
        // The same path again starts no new load.
        ImageLoader.getInstance().display(photo.getAbsolutePath(), avatar);
        assertSame(controller, avatar.getController());

        ImageLoader.getInstance().display("http://127.0.0.1/head.jpg", avatar);
        // A different address does bring a new controller.
        assertTrue(avatar.getController() != controller);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlainViewKeepsTheImageOfItsLastPath() throws Exception {
        // The device's native Fresco code is not here: the pipeline keeps its bytes and
        // transcodes in Java.
        Fresco.initialize(activity, ImagePipelineConfig.newBuilder(activity).setDownsampleEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        // The two pictures differ in both width and colour, so either one can be told from the
        // other.
        File wide = picture("wide.png", 40, 20, Color.RED);
        File tall = picture("tall.png", 20, 40, Color.GREEN);
        // The tall picture is in the memory cache already, as after an earlier row showed it.
        ImageView earlier = new ImageView(activity);
        ImageLoader.getInstance().display(tall.getAbsolutePath(), earlier);
        waitForBitmap(earlier);

        // A recycled row asked for the wide picture is rebound to the tall one before the wide
        // one has loaded.
        ImageView row = new ImageView(activity);
        ImageLoader.getInstance().display(wide.getAbsolutePath(), row);
        ImageLoader.getInstance().display(tall.getAbsolutePath(), row);
        // Waits up to 100 × 50 ms for the wide picture to be decoded. Its late result has then had
        // the chance to reach the row.
        for (int i = 0; i < 100 && !Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.fromFile(wide)); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Width 20 is the tall picture: the wide one, arriving later, did not replace it.
        assertEquals(20, bitmap(row).getWidth());

        // The pipeline drops its cached bitmaps, as on a memory trim; the views keep theirs.
        Fresco.getImagePipeline().clearMemoryCaches();
        assertFalse(bitmap(earlier).isRecycled());
        // After the caches are cleared, the earlier view's bitmap is still usable and still green.
        assertEquals(Color.GREEN, bitmap(earlier).getPixel(5, 5));
    }

    private File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Polls up to 100 × 50 ms, idling the main looper each time, since results are delivered
     * there.
     */
    private static void waitForBitmap(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * Assumes the view shows a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void roundAndPreviewViewsWork() {
        RoundImageView round = new RoundImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/base_icon_empty").build());
        // 4 dp in pixels at this display's density.
        float radius = 4 * activity.getResources().getDisplayMetrics().density;
        // Index 0 of the radii is the top-left corner's horizontal radius.
        assertEquals(radius, round.getHierarchy().getRoundingParams().getCornersRadii()[0], 0.01);
        assertNotNull(round.getController());

        PreviewDraweeView preview = new PreviewDraweeView(activity);
        final int[] finished = {0};
        preview.setOnLoadFinishCallback(new PreviewDraweeView.OnLoadFinishCallback() {
            @Override
            public void onLoadFinish() {
                finished[0]++;
            }
        });
        preview.setImageDrawable(new ColorDrawable(0xff00ff00));
        // Setting a drawable directly calls the finish callback exactly once, right away.
        assertEquals(1, finished[0]);
    }
}
