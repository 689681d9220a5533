/*
 * Checks each of the five levels against its countdown. A level is opened with the saldo the
 * previous level would pass it. It must start nothing one second before its time ends, and must
 * finish itself and open Gagal when the time runs out. A level torn down early must start nothing
 * even after its time has passed. Time is moved forward by idling the main looper rather than by
 * waiting.
 */
package com.welnetec.blankgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GagalTest {

    @Before
    public void setUp() {
        App.playableSounds();
    }

    /** Each level's time, the saldo it is opened with, and what Gagal then shows. */
    private static final Object[][] LEVELS = {
        {Game1.class, 50, null, "Rp "},
        {Game2.class, 40, "500", "Rp 500"},
        {Game3.class, 30, "1000", "Rp 1000"},
        {Game4.class, 30, "1500", "Rp 1500"},
        {Game5.class, 30, "2000", "Rp 2000"},
    };

    private static Intent opening(Object[] row) {
        Intent intent = new Intent(App.context(), (Class<?>) row[0]);
        // Game1's row has no saldo, so its intent carries no extras at all.
        return row[2] == null ? intent : intent.putExtra("saldo", (String) row[2]);
    }

    @Test
    public void eachLevelTimingOutOpensGagalWithItsAmount() {
        for (Object[] row : LEVELS) {
            Activity level = App.open(opening(row));
            // Idling for one second less than the time, for example 49 of Game1's 50, proves that
            // the timer did not fire early, and the next second must then fire it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds((Integer) row[1] - 1));
            assertNull(shadowOf(level).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(level.isFinishing());
            // Gagal is built from the exact intent the level started, so it receives whatever
            // extras the level chose to pass on.
            Activity gagal = App.next(level);
            assertTrue(gagal instanceof Gagal);
            assertEquals(row[3], App.text(gagal, R.id.saldo));
        }
    }

    /** Back, or a rotation, destroys the level: its countdown must not open Gagal later. */
    @Test
    public void leavingALevelStopsItsCountdown() {
        for (Object[] row : LEVELS) {
            ActivityController<? extends Activity> level = Robolectric.buildActivity(
                    ((Class<?>) row[0]).asSubclass(Activity.class), opening(row)).setup();
            // Pause, stop and destroy are the lifecycle steps that Back or a rotation would drive.
            level.pause().stop().destroy();
            // Idling one second past the time, for example 51 for Game1, covers the moment the
            // countdown would otherwise have fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds((Integer) row[1] + 1));
            assertNull(shadowOf(level.get()).getNextStartedActivity());
        }
    }
}
