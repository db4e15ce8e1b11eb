// Stand-in for the VirtualApk plug-in framework host (not rebuilt): it records the plug-in APKs it
// is asked to load so the host can tell which are installed; it runs no plug-in code.
package com.didi.virtualapk;

import android.content.Context;

import com.didi.virtualapk.internal.LoadedPlugin;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginManager {
    private static PluginManager instance;
    // The start loads plug-ins on a worker thread while the main thread reads the list.
    private final List<LoadedPlugin> plugins = new CopyOnWriteArrayList<>();

    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void init() {
    }

    public void loadPlugin(File apk) throws Exception {
        if (!apk.isFile()) {
            throw new IllegalArgumentException("no plugin apk: " + apk);
        }
        // Any file is recorded without being parsed; VirtualApk parses the APK's package first.
        plugins.add(new LoadedPlugin(apk.getAbsolutePath()));
    }

    public List<LoadedPlugin> getAllLoadedPlugins() {
        return plugins;
    }
}
