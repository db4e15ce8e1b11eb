package com.brabevio.demo.base.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.brabevio.base.R;
import com.brabevio.demo.base.components.imageview.CircleImageView;
import com.brabevio.demo.base.components.imageview.PreviewDraweeView;
import com.brabevio.demo.base.components.imageview.RoundImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Fresco.initialize(activity.getApplicationContext(), PipelineConfigs.getPipelineConfig(activity.getApplicationContext()));
    }

    @Test
    public void imageLoaderHandsAFileOrAnAddressToTheDraweeOnce() throws Exception {
        CircleImageView avatar = new CircleImageView(activity);
        assertTrue(avatar.getHierarchy().getRoundingParams().getRoundAsCircle());
        File photo = new File(activity.getFilesDir(), "head.jpg");
        new FileOutputStream(photo).close();

        ImageLoader.getInstance().display(photo.getAbsolutePath(), avatar);
        DraweeController controller = avatar.getController();
        assertTrue(controller instanceof PipelineDraweeController);
        assertEquals(photo.getAbsolutePath(), avatar.getContentDescription());
        // The same path again starts no new load.
        ImageLoader.getInstance().display(photo.getAbsolutePath(), avatar);
        assertSame(controller, avatar.getController());

        ImageLoader.getInstance().display("http://127.0.0.1/head.jpg", avatar);
        assertTrue(avatar.getController() != controller);
    }

    @Test
    public void roundAndPreviewViewsWork() {
        RoundImageView round = new RoundImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/base_icon_empty").build());
        float radius = 4 * activity.getResources().getDisplayMetrics().density;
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
        assertEquals(1, finished[0]);
    }
}
