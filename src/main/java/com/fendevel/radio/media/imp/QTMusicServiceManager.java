/*
 * Plays a radio's songs in order on one MediaPlayer and wraps to the first song after the last.
 * playRadio stores the radio and the list and then plays index 0. Each song is reset, given its
 * URL and prepared asynchronously; once prepared it starts, and every listener receives the
 * current song.
 */
package com.fendevel.radio.media.imp;

import android.media.MediaPlayer;

import com.fendevel.radio.entity.QTRadio;
import com.fendevel.radio.entity.QTSong;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class QTMusicServiceManager {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private final List<Consumer<QTSong>> mListeners = new ArrayList<>();
    private List<QTSong> mSongs;
    private QTRadio mRadio;
    private int mIndex;

    public QTMusicServiceManager() {
        mPlayer.setOnPreparedListener(mp -> {
            mp.start();
            mListeners.forEach(listener -> listener.accept(mSongs.get(mIndex)));
        });
        // With 3 songs, finishing index 2 plays (2 + 1) % 3 = 0.
        mPlayer.setOnCompletionListener(mp -> play((mIndex + 1) % mSongs.size()));
    }

    public List<Consumer<QTSong>> getListeners() {
        return mListeners;
    }

    public QTRadio getPlayingRadio() {
        return mRadio;
    }

    public void playRadio(QTRadio radio, List<QTSong> songs) {
        mRadio = radio;
        mSongs = songs;
        play(0);
    }

    private void play(int index) {
        mIndex = index;
        // reset returns the player to its idle state, which setDataSource needs when a song has
        // already been loaded.
        mPlayer.reset();
        try {
            mPlayer.setDataSource(mSongs.get(index).getSongUrl());
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
