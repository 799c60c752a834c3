/*
 * Tests Wall: its Home title, the page its web view loads, a visible card with the back view
 * INVISIBLE, finishing on back, and a card that is GONE offline.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallTest {

    @Test
    public void showsItsPageAndFinishesOnBack() {
        Wall wall = Robolectric.setupActivity(Wall.class);
        assertEquals("Home", title(wall));
        assertEquals("https://apps.example/NetApps/public_html/List_Cat/Native_Cricket.php?id=58",
                shadowOf((WebView) wall.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(wall, R.id.cardview1));
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        assertEquals(View.INVISIBLE, visibility(wall, R.id.back));
        wall.onBackPressed();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void hidesTheCardOffline() {
        // This is set before setup because the assert reads the card right after the activity is
        // created.
        setOnline(false);
        assertEquals(View.GONE, visibility(Robolectric.setupActivity(Wall.class), R.id.cardview1));
    }
}
