/*
 * Grid adapter for a list with an optional single header view: when a header is set, position 0 is
 * the header and every later position maps to list index position minus one. Data rows are
 * light-grey TextViews that subclasses fill in onBindView, and tapping a row reports its list
 * index and item to the click listener. When attached, it makes the header fill a whole row of the
 * GridLayoutManager.
 */
package com.fendevel.radio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    /**
     * Kept by reference, so changes to the caller's list appear only after a notify call.
     */
    private final List<T> mDatas;
    private View mHeaderView;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int pos, Object obj);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header and type 0 a data row; with a header set, position 0 gives 1 and
        // position 3 gives 0.
        return position < getHeaderCount() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type reuses the one mHeaderView; only type 0 creates a fresh TextView.
        View view = mHeaderView;
        if (viewType == 0) {
            view = new TextView(mContext);
            view.setBackgroundColor(Color.LTGRAY);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= getHeaderCount()) {
            // With a header, adapter position 3 becomes list index 2; the click lambda captures
            // this index when the row is bound.
            int pos = position - getHeaderCount();
            onBindView((TextView) holder.itemView, mDatas.get(pos));
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(pos, mDatas.get(pos)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Expects a GridLayoutManager to be set before the adapter is attached, because the cast
        // fails otherwise.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three columns, the header takes span 3 and each item takes span 1.
                return position < getHeaderCount() ? manager.getSpanCount() : 1;
            }
        });
    }

    protected abstract void onBindView(TextView view, T data);
}
