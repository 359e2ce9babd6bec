package com.zenleria.editty.util;

public final class PathUtils {
    private static long lastName;

    /**
     * Folds repeated separators into one and drops a trailing separator.
     */
    public static String formatPath(String path) {
        String formatted = path.replaceAll("/+", "/");
        return formatted.length() > 1 && formatted.endsWith("/") ? formatted.substring(0, formatted.length() - 1) : formatted;
    }

    /**
     * A new file name from the current time in milliseconds, without extension; a second call in
     * the same millisecond takes the next one, so no two names are equal.
     */
    public static synchronized String createFileName() {
        lastName = Math.max(lastName + 1, System.currentTimeMillis());
        return "IMG_" + lastName;
    }
}
