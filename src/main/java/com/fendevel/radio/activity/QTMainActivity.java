/*
 * Launcher activity with no layout of its own: on each creation it places a new QTSampleFragment
 * in the window's content frame.
 */
package com.fendevel.radio.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fendevel.radio.fragment.QTSampleFragment;

public class QTMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new QTSampleFragment()).commit();
    }
}
