// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not served by any registry: only the members this app calls.
package com.blankj.utilcode.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the directory and everything in it. True when it is gone afterwards (also when it
     * did not exist); false for a null path, a path that is a file, or a failed delete.
     */
    public static boolean deleteDir(String dirPath) {
        if (dirPath == null || dirPath.trim().length() == 0) {
            return false;
        }
        return deleteDir(new File(dirPath));
    }

    private static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() ? !deleteDir(file) : !file.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
