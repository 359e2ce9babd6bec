/*
 * Runnable singleton that creates the app's pictures folder, along with any missing parent
 * folders, if it does not exist yet.
 */
package com.zenleria.editty;

import java.io.File;

final class AppDirCreator implements Runnable {
    public static final AppDirCreator INSTANCE = new AppDirCreator();


    @Override
    public final void run() {
        String path = App.getContext().getPicturesPath();
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }

}
