/*
 * Walks through the levels by long presses, and checks that a short tap changes nothing. A long
 * press must show the success toast, play the level's player sound and finish the level. The
 * intent it starts then opens the next level, whose shown saldo grows by 500 for each level
 * passed. Finally Game5's long press opens Berhasil. A separate test checks that a plain tap
 * neither starts an activity nor disturbs the countdown.
 */
package com.welnetec.blankgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Before
    public void setUp() {
        App.playableSounds();
    }

    @Test
    public void longPressOnEachLevelCarriesSaldoToBerhasil() {
        Activity level = App.open(new Intent(App.context(), Game1.class));
        // Game1 is opened without extras, and its long-press target is btn1, while the later
        // levels use btn2.
        level.findViewById(R.id.btn1).performLongClick();
        assertEquals("Anda Berhasil, Good Joob", ShadowToast.getTextOfLatestToast());
        assertTrue(App.<MediaPlayer>field(level, "player").isPlaying());
        assertTrue(level.isFinishing());

        Class<?>[] next = {Game2.class, Game3.class, Game4.class, Game5.class};
        for (int n = 0; n < next.length; n++) {
            level = App.next(level);
            assertEquals(next[n], level.getClass());
            // n counts the levels already passed: Game2 (n=0) shows Rp 500 and Game5 (n=3) shows
            // Rp 2000.
            assertEquals("Rp " + 500 * (n + 1), App.text(level, R.id.saldo));
            level.findViewById(R.id.btn2).performLongClick();
        }
        Activity berhasil = App.next(level);
        assertTrue(berhasil instanceof Berhasil);
        // Game5's long press adds one more 500, so Berhasil shows 2500 rather than the 2000 that
        // Game5 displayed.
        assertEquals("Rp 2500", App.text(berhasil, R.id.saldo));
    }

    @Test
    public void shortTapOpensNothingAndTheCountdownGoesOn() {
        Activity level = App.open(new Intent(App.context(), Game2.class).putExtra("saldo", "500"));
        // The timer view holds the seconds left as a plain integer string, so it parses directly.
        int left = Integer.parseInt(App.text(level, R.id.timer));
        level.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten idled seconds must lower the timer by exactly ten, for example from 40 to 30, which
        // shows the tap neither stopped nor reset the countdown.
        assertEquals(String.valueOf(left - 10), App.text(level, R.id.timer));
        assertNull(shadowOf(level).getNextStartedActivity());
    }
}
