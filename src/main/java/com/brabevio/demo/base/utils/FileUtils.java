package com.brabevio.demo.base.utils;

import java.io.File;

/**
 * File helpers taking paths; a null path names no file.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes everything under the path, and the path itself when deleteSelf is true.
     */
    public static void deleteRecursively(String path, boolean deleteSelf) {
        if (path != null) {
            deleteRecursively(new File(path), deleteSelf);
        }
    }

    private static void deleteRecursively(File file, boolean deleteSelf) {
        // listFiles gives null for a plain file or an unreadable folder, and the recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child, true);
            }
        }
        if (deleteSelf) {
            // Delete results are ignored, so a folder that keeps a child also stays.
            file.delete();
        }
    }

    public static boolean renameFile(String from, String to) {
        // Also false when either path is null. renameTo can fail when the paths are on different
        // file systems.
        return from != null && to != null && new File(from).renameTo(new File(to));
    }
}
