/*
 * Lets the Robolectric tests move through the app the way Android does: a test opens a screen,
 * acts on it, and then follows whatever intent that screen started by calling next(). Each step
 * therefore goes through the real intent and its extras. Screens that create sounds need
 * playableSounds() to have run first, which is why every test's setUp calls it. Failed class or
 * field lookups are rethrown as AssertionError, so a broken lookup fails the test where it
 * happened and needs no throws clause.
 */
package com.welnetec.blankgame;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app's screens in Robolectric as Android joins them: by the intents that they start. */
final class App {

    private App() {
    }

    /** Robolectric's MediaPlayer creates nothing until it is told the sounds' length. */
    static void playableSounds() {
        // Every data source gets a 1000 ms duration and a 0 ms preparation delay, so players are
        // prepared at once and can report isPlaying().
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names for the launcher. */
    static Activity launch() {
        return open(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Starts the activity that the intent names, with the intent. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible, so the returned
            // activity is already showing and its listeners are attached.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the activity asked to start last. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second next() on the same
        // activity fails unless the activity started something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return open(intent);
    }

    static String text(Activity activity, int id) {
        // This fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is absent from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Reads one of an activity's own fields, such as its MediaPlayer. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses, so the field
            // must be declared in the activity class itself.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
