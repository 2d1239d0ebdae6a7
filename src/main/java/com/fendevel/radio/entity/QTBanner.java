/*
 * Banner record parsed from JSON by GsonHelper, holding a name, an image and a loosely typed
 * content map.
 */
package com.fendevel.radio.entity;

import java.util.Map;

public class QTBanner {
    private String bannerName;
    private String bannerImg;
    private Map<String, Object> bannerContent;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public Map<String, Object> getBannerContent() {
        return bannerContent;
    }
}
