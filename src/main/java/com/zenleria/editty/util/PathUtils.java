/*
 * Path and file-name helpers; a static counter sits behind createFileName.
 */
package com.zenleria.editty.util;

public final class PathUtils {
    private static long lastName;

    /**
     * Folds repeated separators into one and drops a trailing separator.
     */
    public static String formatPath(String path) {
        return path.replaceAll("/+", "/").replaceAll("(.)/$", "$1");
    }

    /**
     * A new name from the time in milliseconds, without extension; no two calls give the same.
     */
    public static synchronized String createFileName() {
        // Two calls in the same millisecond give 1000 and then 1001, so the names only rise;
        // synchronized keeps threads from taking the same value.
        lastName = Math.max(lastName + 1, System.currentTimeMillis());
        return "IMG_" + lastName;
    }
}
