// Stand-in: com.bigkoo.convenientbanner is not served.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
