package com.brabevio.bsdiffpatch;

import java.io.File;
import java.io.IOException;

public class BsDiffPatch {

    /**
     * Native entry points are resolved from the library loaded in the static block, so their
     * signatures must not change.
     */
    private native int diff(String oldApk, String newApk, String outPatch);

    private native int patch(String oldPath, String newPath, String patchPath);

    private native byte[] bsdiffPatch(byte[] oldBuf, byte[] patchBuf);

    /**
     * Applies the patch file to the old file and writes the result to the new file,
     * creating the new file if it does not exist yet.
     */
    public static boolean applyPatch(File pathOld, File pathNew, File pathPatch) {
        boolean result = false;
        // A missing old or patch file returns false without touching the new file.
        if (pathOld.exists() && pathPatch.exists()) {
            try {
                // A false return for an already existing file is ignored, so the patch goes over
                // that file.
                pathNew.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return result;
            }
            // Only a native return code of zero counts as success.
            result = 0 == new BsDiffPatch().patch(pathOld.getAbsolutePath(), pathNew.getAbsolutePath(), pathPatch.getAbsolutePath());
        }
        return result;
    }

    /**
     * 对内存数据进行合并
     */
    public static byte[] applyPatch(byte[] oldBuf, byte[] patchBuf) {
        // Merges the patch into the old bytes in memory and returns the merged bytes.
        return new BsDiffPatch().bsdiffPatch(oldBuf, patchBuf);
    }

    static {
        System.loadLibrary("bsdiff-lib");
    }
}
