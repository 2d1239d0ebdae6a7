/*
 * Starts a radio: it fetches that radio's song list by id, parses the JSON reply, and only when
 * the reply's state is 1 hands the radio and its songs to the shared music manager.
 */
package com.fendevel.radio.controller;

import android.app.Activity;

import com.fendevel.radio.QTApplication;
import com.fendevel.radio.entity.QTCommonCallback;
import com.fendevel.radio.entity.QTRadio;
import com.fendevel.radio.entity.QTResultData;
import com.fendevel.radio.entity.QTSong;
import com.fendevel.radio.https.QTHttpUtils;
import com.fendevel.radio.tools.GsonHelper;

import java.util.List;

public class QTMusicController {
    private final Activity mActivity;

    public QTMusicController(Activity activity) {
        mActivity = activity;
    }

    public void playRadio(QTRadio radio) {
        QTHttpUtils.getRadioMusicListByRadioId(radio.getRadioId(), new QTCommonCallback(mActivity) {
            @Override
            public void onSuccess(String s) {
                QTResultData<List<QTSong>> resultData = GsonHelper.json2Songs(s);
                // Any other state is dropped without notice; the inherited error and cancel
                // methods are empty, so a failed request does nothing either.
                if (resultData.getState() == 1) {
                    ((QTApplication) mActivity.getApplication()).getMusicManager().playRadio(radio, resultData.getData());
                }
            }
        });
    }
}
