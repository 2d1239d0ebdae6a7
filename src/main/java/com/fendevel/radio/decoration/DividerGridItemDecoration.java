/*
 * Gives every item, the header included, a 2-pixel offset on its right and bottom edges, which
 * leaves gaps between grid cells.
 */
package com.fendevel.radio.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    public DividerGridItemDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 2, 2);
    }
}
