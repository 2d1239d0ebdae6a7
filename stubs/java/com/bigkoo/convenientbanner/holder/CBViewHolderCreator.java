// Stand-in: com.bigkoo.convenientbanner is not served.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
