/*
 * Song record whose songUrl becomes the MediaPlayer data source.
 */
package com.fendevel.radio.entity;

public class QTSong {
    private String songUrl;

    public String getSongUrl() {
        return songUrl;
    }
}
