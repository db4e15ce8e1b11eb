package com.brabevio.huolhw.base.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.brabevio.huolhw.driver.AppHost;
import com.didi.virtualapk.PluginManager;
import com.didi.virtualapk.internal.LoadedPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {

    @Test
    public void bundledPluginsAreCopiedAndOnlyTheNewestOfEachIsKeptAndLoaded() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The app ships no plug-in: this install also carries a package whose assets/plugin holds
        // three versions of one plug-in, one of another and two of a third, the newer with two
        // digits (the plug-in host stand-in runs none).
        File bundle = new File(app.getCacheDir(), "bundled-plugins.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            for (String name : new String[]{"route_2.apk", "route_1.apk", "track_1.apk", "route_3.apk",
                    "map_10.apk", "map_9.apk"}) {
                zip.putNextEntry(new ZipEntry("assets/plugin/" + name));
                // Each entry's body is its own name, so a copied file shows which entry it came
                // from.
                zip.write(name.getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        // Adds the package's assets to the app's, where the loader finds assets/plugin.
        app.getAssets().addAssetPath(bundle.getPath());

        // The launcher installs them on a worker thread.
        AppHost.launch();
        final File dir = new File(app.getFilesDir(), "plugin");
        AppHost.waitUntil("the newest plug-ins loaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared as absolute paths of the copies under files/plugin, which is what
                // getLocation reports.
                return loaded(app).containsAll(Arrays.asList(new File(dir, "route_3.apk").getAbsolutePath(),
                        new File(dir, "track_1.apk").getAbsolutePath(), new File(dir, "map_10.apk").getAbsolutePath()));
            }
        });

        String[] kept = dir.list();
        // File.list gives no fixed order, so it is sorted before the comparison.
        Arrays.sort(kept);
        // map_10 is kept over map_9: the version counts as a number, since as text "9" would sort
        // after "10".
        assertArrayEquals(new String[]{"map_10.apk", "route_3.apk", "track_1.apk"}, kept);
        // The kept route file holds route_3's body, not an older version's.
        assertEquals("route_3.apk", new String(Files.readAllBytes(new File(dir, "route_3.apk").toPath()), "UTF-8"));
        List<String> loaded = loaded(app);
        assertFalse(loaded.contains(new File(dir, "route_1.apk").getAbsolutePath()));
        assertFalse(loaded.contains(new File(dir, "route_2.apk").getAbsolutePath()));
        assertFalse(loaded.contains(new File(dir, "map_9.apk").getAbsolutePath()));
    }

    private static List<String> loaded(Application app) {
        List<String> loaded = new ArrayList<>();
        for (LoadedPlugin plugin : PluginManager.getInstance(app).getAllLoadedPlugins()) {
            loaded.add(plugin.getLocation());
        }
        return loaded;
    }
}
