/*
 * Covers the launcher's start screen, FullscreenActivity. The tests check its looping backsound,
 * the Mulai button that opens Game1, and the return of both when the player comes back from the
 * levels. They also check the redirect to Gagal once a failed result has been stored. The last
 * test relies on Gagal having written its saldo and flag into shared preferences. Robolectric
 * keeps shared preferences for the length of one test only, so the start screen launched later in
 * that test sees them.
 */
package com.welnetec.blankgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() {
        App.playableSounds();
    }

    @Test
    public void launcherOpensStartScreenAndMulaiOpensGame1() {
        Activity start = App.launch();
        assertTrue(start instanceof FullscreenActivity);
        // The "player" field holds the backsound, and it must already be playing and looping after
        // setup.
        MediaPlayer backsound = App.field(start, "player");
        assertTrue(backsound.isPlaying());
        assertTrue(backsound.isLooping());

        Button mulai = start.findViewById(R.id.mulai);
        mulai.performClick();
        assertEquals(Game1.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Mulai stops the backsound, disables itself and plays a second sound held in player2.
        assertFalse(backsound.isPlaying());
        assertFalse(mulai.isEnabled());
        assertTrue(App.<MediaPlayer>field(start, "player2").isPlaying());
    }

    @Test
    public void backFromTheLevelsGivesMulaiAndTheBacksoundAgain() {
        ActivityController<FullscreenActivity> start =
                Robolectric.buildActivity(FullscreenActivity.class).setup();
        Button mulai = start.get().findViewById(R.id.mulai);
        mulai.performClick();
        // Restarting and resuming the same controller models coming back with Back, so the
        // activity is not recreated and the same Button instance is checked.
        start.pause().stop().restart().resume();
        assertTrue(mulai.isEnabled());
        assertTrue(App.<MediaPlayer>field(start.get(), "player").isPlaying());
    }

    @Test
    public void returningPlayerGoesStraightToGagalWithKeptSaldo() {
        // Opening Gagal with a saldo stores the amount and the flag, just as a level timing out
        // would.
        Activity gagal = App.open(new Intent(App.context(), Gagal.class)
                .putExtra("saldo", "1500"));
        assertEquals("Rp 1500", App.text(gagal, R.id.saldo));

        Activity start = App.launch();
        // With the flag stored, the start screen finishes at once instead of staying on screen.
        assertTrue(start.isFinishing());
        // The finishing screen does not start its stopped backsound again.
        assertFalse(App.<MediaPlayer>field(start, "player").isPlaying());
        Activity again = App.next(start);
        assertTrue(again instanceof Gagal);
        // Gagal shows the same 1500 on the redirect as it did when it was first opened with the
        // extra.
        assertEquals("Rp 1500", App.text(again, R.id.saldo));
    }
}
