/*
 * TextView that shows load status by switching its text between a loading message and a
 * network-failure prompt.
 */
package com.fendevel.radio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QTLoadingView extends TextView {
    public QTLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading() {
        setText("Loading…");
    }

    public void setNetworkUnreachable() {
        setText("Network unreachable, tap to retry");
    }
}
