/*
 * Do-nothing base for xUtils progress callbacks on string replies. Every method is empty, so a
 * subclass overrides only the events it needs, and progress, errors and cancellation are ignored
 * unless overridden.
 */
package com.fendevel.radio.entity;

import android.content.Context;

import org.xutils.common.Callback;

public class QTCommonCallback implements Callback.ProgressCallback<String> {
    public QTCommonCallback(Context context) {
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException e) {
    }

    @Override
    public void onFinished() {
    }
}
