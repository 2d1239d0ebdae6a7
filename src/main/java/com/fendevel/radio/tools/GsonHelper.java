/*
 * Parses server JSON replies into QTResultData envelopes that hold lists of radios, banners or
 * songs. Each method passes an anonymous TypeToken subclass, so Gson sees the full generic type
 * and builds the list elements as entity objects rather than maps.
 */
package com.fendevel.radio.tools;

import com.fendevel.radio.entity.QTBanner;
import com.fendevel.radio.entity.QTRadio;
import com.fendevel.radio.entity.QTResultData;
import com.fendevel.radio.entity.QTSong;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonHelper {
    public static QTResultData<List<QTRadio>> json2Radios(String json) {
        return new Gson().fromJson(json, new TypeToken<QTResultData<List<QTRadio>>>() {}.getType());
    }

    public static QTResultData<List<QTBanner>> json2BannerList(String json) {
        return new Gson().fromJson(json, new TypeToken<QTResultData<List<QTBanner>>>() {}.getType());
    }

    public static QTResultData<List<QTSong>> json2Songs(String json) {
        return new Gson().fromJson(json, new TypeToken<QTResultData<List<QTSong>>>() {}.getType());
    }
}
