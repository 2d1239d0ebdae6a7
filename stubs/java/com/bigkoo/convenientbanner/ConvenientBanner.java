// Stand-in for com.bigkoo.convenientbanner, which no registry serves: only the members the app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ViewAnimator;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Pages are children of a ViewAnimator and change only on the timer; unlike the library's banner,
 * which pages a ViewPager, this stub cannot be swiped.
 */
public class ConvenientBanner<T> extends ViewAnimator implements Runnable {
    private Drawable[] mIndicators;
    private boolean mCanLoop;
    private long mInterval;
    private OnItemClickListener mListener;

    public ConvenientBanner(Context context) {
        super(context);
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void startTurning(long interval) {
        mInterval = interval;
        postDelayed(this, interval);
    }

    @Override
    public void run() {
        if (mCanLoop) {
            showNext();
        }
        postDelayed(this, mInterval);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Holder<T> holder = creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, datas.get(i));
            page.setOnClickListener(v -> mListener.onItemClick(indexOfChild(v)));
            addView(page);
        }
        return this;
    }

    public void setPageIndicator(int[] indicatorIds) {
        mIndicators = new Drawable[]{getContext().getDrawable(indicatorIds[0]), getContext().getDrawable(indicatorIds[1])};
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            Drawable dot = mIndicators[i == getDisplayedChild() ? 1 : 0];
            dot.setBounds(i * 40, getHeight() - 20, i * 40 + 20, getHeight());
            dot.draw(canvas);
        }
    }
}
