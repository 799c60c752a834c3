/*
 * Opens AppPlay with a drawable id and drives its play button. The test checks that the image and
 * the banner show and that Glide fills the loader. It then checks that a press hides the button
 * until load_time has passed. The fourth press shows the error instead, and tapping the error
 * returns to MainActivity.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.dalnolia.livenow.Model.Arrayof;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPlayTest {

    private static AppPlay open() {
        // MYKEY carries a drawable id here, not a category index, and the player's image must
        // match that drawable pixel for pixel.
        Intent intent = new Intent().putExtra("MYKEY", Arrayof.cat_1[0]);
        return Robolectric.buildActivity(AppPlay.class, intent).setup().get();
    }

    @Test
    public void playShowsTheLoaderThenPlayAgainInItsOffState() throws InterruptedException {
        AppPlay play = open();
        idle();
        assertTrue(bitmap(play.getWindow().getDecorView(), R.id.imageView)
                .sameAs(BitmapFactory.decodeResource(play.getResources(), Arrayof.cat_1[0])));
        assertEquals(View.VISIBLE, visibility(play, R.id.adView));
        ImageView loader = play.findViewById(R.id.ivLoad);
        // Glide decodes away from the main thread, so the loop sleeps in real time and drains the
        // looper between checks. It tries at most 100 times at 50 ms each, about five seconds,
        // before the assert below fails.
        for (int i = 0; i < 100 && loader.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("Glide loads the loader GIF", loader.getDrawable());

        ImageView button = play.findViewById(R.id.ibPlay);
        button.performClick();
        idle();
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, loader.getVisibility());
        // load_time is a string resource parsed as milliseconds; moving the looper clock that far
        // ends the loading phase.
        idleFor(Long.parseLong(play.getString(R.string.load_time)));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(R.drawable.playsoff, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFourthPlayShowsTheErrorWhoseTapGoesBackToTheCategories() {
        AppPlay play = open();
        View button = play.findViewById(R.id.ibPlay);
        // Three full presses, each run past load_time, must leave the error hidden; only the
        // fourth press below shows it.
        for (int press = 1; press <= 3; press++) {
            button.performClick();
            idle();
            idleFor(Long.parseLong(play.getString(R.string.load_time)));
            assertEquals(View.GONE, visibility(play, R.id.tvError));
        }
        button.performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(play, R.id.tvError));
        assertEquals(View.GONE, button.getVisibility());

        play.findViewById(R.id.tvError).performClick();
        idle();
        Intent back = nextStarted(play);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // assertEquals on getFlags demands exactly this one flag, so adding any other flag fails
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, back.getFlags());
        assertTrue(play.isFinishing());
    }
}
