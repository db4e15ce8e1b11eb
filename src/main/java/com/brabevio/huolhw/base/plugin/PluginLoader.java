package com.brabevio.huolhw.base.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.WorkerThread;
import android.util.Pair;

import com.didi.virtualapk.PluginManager;
import com.didi.virtualapk.internal.LoadedPlugin;
import com.brabevio.abc.module.ModuleManager;
import com.brabevio.abc.module.ServiceEntry;
import com.brabevio.demo.base.utils.ServiceRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class PluginLoader {

    public static void initPlugins(Application application){
        PluginManager.getInstance(application).init();
        // Every module registration, single or batch, is forwarded to ServiceRegistry. The
        // resolver below reads back from that same registry.
        ModuleManager.getInstance().registerListener(new ModuleManager.RegistrationListener() {
            @Override
            public void registered(final String pluginName, final ServiceEntry entry) {
                // Wraps the single entry in a one-entry map so one registerServices call serves
                // both cases.
                Map<String,ServiceEntry> map = new HashMap<String,ServiceEntry>(){{ put(pluginName,entry); }};
                ServiceRegistry.registerServices(map);
            }

            @Override
            public void registeredAll(Map<String, ServiceEntry> map) {
                ServiceRegistry.registerServices(map);
            }
        });
        ModuleManager.getInstance().setResolver(new ModuleManager.ServiceResolver() {
            @Override
            public ServiceEntry resolve(String pluginName) {
                return ServiceRegistry.getService(pluginName);
            }
        });
    }

    @WorkerThread
    public static void installPlugins(Context context){
        // Plugins live in a "plugin" folder under the app's private files directory.
        File dir = new File(context.getFilesDir(),"plugin");
        if( !dir.exists() ){
            dir.mkdirs();
        }

        try {

            InputStream plin;
            FileOutputStream fo;
            byte[] buffer = new byte[1024];
            int i;

            for (String fn : context.getAssets().list("plugin")) {
                if (fn.endsWith(".apk")) {
                    File target = new File(dir, fn);
                    // A file with the same name already on disk is left as is, so an asset is
                    // copied only once per file name.
                    if (target.exists()) {
                        continue;
                    }

                    plin = context.getAssets().open("plugin/" + fn, AssetManager.ACCESS_STREAMING);
                    fo = new FileOutputStream(new File(dir, fn));

                    // A copy cut short by an I/O error is deleted, so the next run copies it again.
                    boolean copied = false;
                    try {
                        // Copies in 1024-byte chunks. A read result of 0 or -1 ends the loop.
                        while ((i = plin.read(buffer)) > 0) {
                            fo.write(buffer, 0, i);
                        }
                        copied = true;
                    } finally {
                        fo.close();
                        plin.close();
                        if (!copied) {
                            target.delete();
                        }
                    }
                }
            }

            // Only the newest file of each name is loaded. selectLatestApks deletes the older ones
            // from the folder.
            for( File apk: selectLatestApks(dir)){
                try {
                    // A plugin already loaded from the same absolute path is skipped, so repeated
                    // calls do not load it twice. A load failure is printed, and the loop moves on
                    // to the next APK.
                    if (!isInstalled(context, apk)) {
                        PluginManager.getInstance(context).loadPlugin(apk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Matches the APK's absolute path against the location of each plugin the manager has loaded.
     */
    private static boolean isInstalled(Context context,File apk){
        boolean isInstalled = false ;
        for (ListIterator<LoadedPlugin> iterator = PluginManager.getInstance(context).getAllLoadedPlugins().listIterator(); iterator.hasNext(); ) {
            if( iterator.next().getLocation().equals(apk.getAbsolutePath()) ){
                isInstalled = true ;
                break;
            }
        }

        return isInstalled ;
    }

    /**
     * Groups files by the text before the first "_" and keeps the one whose following part is the
     * highest version. Older files are deleted from disk. For example, "a_1.apk" and "a_2.apk"
     * keep "a_2.apk", and "a_9.apk" and "a_10.apk" keep "a_10.apk".
     */
    private static File[] selectLatestApks(File folder){
        ListIterator<File> li = Arrays.asList(folder.listFiles()).listIterator() ;
        File f ;
        Map<String,Pair<String,File>> fmap = new HashMap<>();
        String fn ;
        while(li.hasNext()){
            f = li.next() ;
            fn = f.getName() ;
            // Names without "_" are keyed by their whole name. Otherwise the version part is the
            // text between the first and second "_".
            if( fn.contains("_") ){
                String[] tmp = fn.split("_") ;
                if( !fmap.containsKey(tmp[0]) ){
                    fmap.put(tmp[0],new Pair(tmp[1],f));
                }else{
                    // When versions compare equal, the file seen later replaces the stored one,
                    // and the stored file is deleted.
                    if( compareVersions(fmap.get(tmp[0]).first, tmp[1]) <= 0 ){
                        fmap.get(tmp[0]).second.delete();
                        fmap.put(tmp[0],new Pair(tmp[1],f));
                    }else{
                        f.delete();
                    }
                }
            }else{
                if( !fmap.containsKey(fn) ){
                    fmap.put(fn,new Pair(fn,f));
                }else{
                    if( fmap.get(fn).first.compareTo(fn) <= 0 ){
                        fmap.get(fn).second.delete();
                        fmap.put(fn,new Pair(fn,f));
                    }
                }
            }
        }

        // Collects the surviving file of each group. The order follows the HashMap, not the folder
        // listing.
        Iterator<Pair<String,File>> fil = fmap.values().iterator() ;
        List<File> fl = new ArrayList<>() ;
        while(fil.hasNext()){
            fl.add(fil.next().second) ;
        }

        return fl.toArray(new File[0]);

    }

    /**
     * Compares two version parts ("9.apk", "1.10.apk") piece by piece between the dots: numbers by
     * value, other pieces as strings.
     */
    private static int compareVersions(String v1, String v2){
        String[] p1 = v1.split("\\."), p2 = v2.split("\\.");
        for (int k = 0; k < p1.length && k < p2.length; k++) {
            // Pieces of 1 to 18 digits fit in a long, so "9.apk" against "10.apk" compares 9 with
            // 10 and returns negative, where string order would put "9" last. Longer digit runs
            // and mixed pieces fall back to string comparison.
            int c = p1[k].matches("\\d{1,18}") && p2[k].matches("\\d{1,18}")
                    ? Long.compare(Long.parseLong(p1[k]), Long.parseLong(p2[k])) : p1[k].compareTo(p2[k]);
            if (c != 0) {
                return c;
            }
        }
        // When all shared pieces match, the side with more pieces is higher. For example, "1"
        // against "1.2" returns 1 - 2 = -1.
        return p1.length - p2.length;
    }

}
