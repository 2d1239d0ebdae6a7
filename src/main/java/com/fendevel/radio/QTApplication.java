/*
 * Sets up the whole app: xUtils and Fresco are initialised once at process start, and the one
 * QTMusicServiceManager is kept here for fragments, adapters and controllers, which reach it by
 * casting the application.
 */
package com.fendevel.radio;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fendevel.radio.media.imp.QTMusicServiceManager;

import org.xutils.x;

public class QTApplication extends Application {
    public static final String VERSION_NAME = "1.0";
    private final QTMusicServiceManager mMusicManager = new QTMusicServiceManager();

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Fresco.initialize(this);
    }

    public QTMusicServiceManager getMusicManager() {
        return mMusicManager;
    }
}
