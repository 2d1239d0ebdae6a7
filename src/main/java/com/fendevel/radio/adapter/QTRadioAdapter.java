/*
 * Fills each radio cell with the radio's name. The name is red when its id matches the radio the
 * shared music manager is playing, and black otherwise, including before anything has played.
 */
package com.fendevel.radio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.fendevel.radio.QTApplication;
import com.fendevel.radio.entity.QTRadio;

import java.util.ArrayList;

public class QTRadioAdapter extends BaseRecyclerAdapter<QTRadio> {
    public QTRadioAdapter(Context context, ArrayList<QTRadio> radios) {
        super(context, radios);
    }

    @Override
    protected void onBindView(TextView view, QTRadio radio) {
        // The playing radio is read only at bind time, so the colours change only when rows are
        // bound again.
        QTRadio playing = ((QTApplication) mContext.getApplicationContext()).getMusicManager().getPlayingRadio();
        view.setText(radio.getRadioName());
        view.setTextColor(playing != null && playing.getRadioId() == radio.getRadioId() ? Color.RED : Color.BLACK);
    }
}
