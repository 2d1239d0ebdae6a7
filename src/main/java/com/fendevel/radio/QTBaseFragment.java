/*
 * Base fragment that, once its view exists, adds its onMusicPlayStateChanged hook to the shared
 * music manager's listeners, so subclasses override that hook to react whenever a song starts.
 */
package com.fendevel.radio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.fendevel.radio.entity.QTSong;

public class QTBaseFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((QTApplication) getActivity().getApplication()).getMusicManager().getListeners().add(this::onMusicPlayStateChanged);
    }

    protected void onMusicPlayStateChanged(QTSong song) {
    }
}
