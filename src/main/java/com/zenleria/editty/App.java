/*
 * Application subclass that makes itself reachable statically and starts the app's libraries once
 * per process. attachBaseContext hands this instance to ContextInstaller before onCreate runs.
 * onCreate then stores the instance and runs the QMUI swipe-back setup, AppInitializer, LitePal
 * and the UMConfigure pre-init, in that order.
 */
package com.zenleria.editty;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.zenleria.editty.common.AppConfig;
import com.zenleria.editty.util.AppInitializer;
import com.zenleria.editty.util.PathUtils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import res.context.ContextInstaller;

public class App extends Application {
    private static App instance;


    /**
     * Returns null until onCreate has stored the instance.
     */
    public static App getContext() {
        return instance;
    }

    /**
     * Appends a folder named after the app_name text to the public Pictures directory. The
     * formatted form is only printed; the raw path is what gets returned.
     */
    public String getPicturesPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"
                + getText(R.string.app_name);
        System.out.println(PathUtils.formatPath(path));
        return path;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        QMUISwipeBackActivityManager.init(this);

        AppInitializer.init(this);

        //初始化数据库
        LitePal.initialize(this);

        // 预初始化方法
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }


}
