/*
 * Robolectric tests of the main screen against a local Python HTTP server that runs once for the
 * whole class. The first test checks the loading text, the radio grid, the banner header, the
 * turning banner, song playback and the banner link. The second checks the failure message and
 * tap-to-retry.
 */
package com.fendevel.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.fendevel.radio.activity.QTMainActivity;
import com.fendevel.radio.activity.QTWebViewActivity;
import com.fendevel.radio.https.QTHttpUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QTSampleFragmentTest {
    private static final String SERVER = "http://127.0.0.1:8765";
    private static Process sServer;
    private Activity mActivity;
    private ViewGroup mGrid;
    private TextView mLoadingView;

    @BeforeClass
    public static void setUpHost() throws Exception {
        // SoLoader's test mode keeps Fresco's initialisation in QTApplication from loading native
        // libraries under Robolectric.
        SoLoader.setInTestMode();
        sServer = new ProcessBuilder("python3", "stubs/radio_server.py").start();
        // A fixed one-second pause gives the server time to start listening; nothing checks that
        // it is ready.
        Thread.sleep(1000);
    }

    @AfterClass
    public static void stopServer() {
        sServer.destroy();
    }

    private void start(String baseUrl) {
        // BASE_URL is a static field, so it must be set before the activity is built for that
        // run's requests to use it.
        QTHttpUtils.BASE_URL = baseUrl;
        mActivity = Robolectric.setupActivity(QTMainActivity.class);
        mGrid = mActivity.findViewById(R.id.template_recycler_view);
        mLoadingView = mActivity.findViewById(R.id.template_loading_view);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, about 10 s. Each round sleeps in real time so network threads
        // can progress, then advances the paused main looper by 20 ms so posted callbacks run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition never became true within the polling limit.
        assertTrue(condition.getAsBoolean());
    }

    private TextView radioAt(int position) throws InterruptedException {
        // Waits for the banner header at position 0 and, with the test server's data, two radios
        // at positions 1 and 2.
        waitFor(() -> mGrid.getChildCount() == 3);
        return (TextView) mGrid.getChildAt(position);
    }

    @Test
    public void startShowsRadioGridUnderTurningBannerAndPlaysRadios() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so each song
        // prepares at once and finishes, which lets the completion listener move on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start(SERVER);
        assertEquals("Loading…", mLoadingView.getText());
        assertEquals("City Rock", radioAt(2).getText());
        ViewGroup banner = (ViewGroup) mGrid.getChildAt(0);
        // The header spans every column, and the decoration's 2-pixel right offset makes it 2
        // pixels narrower than the grid.
        assertEquals(mGrid.getWidth() - 2, banner.getWidth());
        // Advancing the looper 5 s between checks expects the banner to turn one page each step
        // and wrap from page 1 back to page 0.
        for (int page : new int[] {0, 1, 0}) {
            assertTrue(banner.getChildAt(page).isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }

        List<String> played = new ArrayList<>();
        ((QTApplication) mActivity.getApplication()).getMusicManager().getListeners().add(s -> played.add(s.getSongUrl()));
        radioAt(1).performClick();
        // Two played songs means the first song prepared, ran for its 1000 ms and was followed by
        // the next; the clicked radio's row is expected to turn red.
        waitFor(() -> played.size() == 2 && ((TextView) mGrid.getChildAt(1)).getCurrentTextColor() == Color.RED);
        assertEquals(Color.BLACK, radioAt(2).getCurrentTextColor());
        assertEquals(List.of(SERVER + "/low.wav", SERVER + "/high.wav"), played);

        banner.getChildAt(1).performClick();
        // Builds the web activity from the intent the main activity started, then looks in its
        // content frame for the WebView.
        ViewGroup page = Robolectric.buildActivity(QTWebViewActivity.class,
                shadowOf(mActivity).getNextStartedActivity()).setup().get().findViewById(android.R.id.content);
        assertEquals(SERVER + "/rock.html", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void failedLoadShowsUnreachableAndTapRetries() throws Exception {
        // Port 1 is expected to refuse the connection, which should show the unreachable message.
        start("http://127.0.0.1:1");
        waitFor(() -> mLoadingView.getText().equals("Network unreachable, tap to retry"));
        // A base URL whose paths the server does not serve is expected to end in the same message.
        start(SERVER + "/gone");
        waitFor(() -> mLoadingView.getText().equals("Network unreachable, tap to retry"));
        // Changed only after the activity is built, so the retry after the tap must read BASE_URL
        // again.
        QTHttpUtils.BASE_URL = SERVER;
        mLoadingView.performClick();
        waitFor(() -> mGrid.getChildCount() == 2);
    }
}
