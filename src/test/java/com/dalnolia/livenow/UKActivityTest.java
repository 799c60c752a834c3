/*
 * Tests UKActivity, the category grid. open passes the index in MYKEY and a made-up title in KEY.
 * Each of the eight indexes must show its title and a three-column grid with one cell per id of
 * the matching cat_ array. Index 8 must show a toast and no adapter. A tapped cell must open
 * AppPlay with that cell's drawable id, either after the interstitial fails or through the
 * Snackbar retry when offline.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolia.livenow.Model.Arrayof;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UKActivityTest {

    /**
     * Position i matches the index that open passes, so CATEGORIES[i] is what the grid for i must
     * show.
     */
    private static final int[][] CATEGORIES = {Arrayof.cat_1, Arrayof.cat_2, Arrayof.cat_3,
            Arrayof.cat_4, Arrayof.cat_5, Arrayof.cat_6, Arrayof.cat_7, Arrayof.cat_8};

    private static UKActivity open(int category) {
        Intent intent = new Intent().putExtra("MYKEY", category).putExtra("KEY", "Category " + category);
        return Robolectric.buildActivity(UKActivity.class, intent).setup().get();
    }

    @Test
    public void eachCategoryShowsItsImagesInThreeColumns() {
        for (int category = 0; category < CATEGORIES.length; category++) {
            UKActivity grid = open(category);
            assertEquals("Category " + category, title(grid));
            RecyclerView list = grid.findViewById(R.id.recyclerView);
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(CATEGORIES[category].length, list.getAdapter().getItemCount());
            for (int i = 0; i < CATEGORIES[category].length; i++) {
                // Compares pixels, so each cell must show exactly the drawable for its id, in
                // array order.
                assertTrue(bitmap(row(list, i), R.id.imageView1).sameAs(BitmapFactory.decodeResource(grid.getResources(), CATEGORIES[category][i])));
            }
        }
    }

    @Test
    public void anUnknownCategoryShowsNoGrid() {
        // Index 8 is one past the last category, so no cat_ array matches it.
        UKActivity grid = open(8);
        assertEquals("No DataMD Found", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void aTappedImageOpensThePlayerOnceTheInterstitialFails() {
        UKActivity grid = open(3);
        row(grid.findViewById(R.id.recyclerView), 1).performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(grid, R.id.adView));
        Intent play = nextStarted(grid);
        assertEquals(AppPlay.class.getName(), play.getComponent().getClassName());
        // Category 3, row 1 gives cat_4[1], because categories count from 0 and the cat_ arrays
        // from 1.
        assertEquals(Arrayof.cat_4[1], play.getIntExtra("MYKEY", 0));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void aTapOfflineOffersRetryThatOpensThePlayerOnceOnline() {
        setOnline(false);
        UKActivity grid = open(0);
        row(grid.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("No internet connection! RETRY", snackbar(grid));
        retry(grid);
        // Offline, the retry starts nothing, yet a retry action is still present for the next
        // call.
        assertNull(nextStarted(grid));
        setOnline(true);
        retry(grid);
        assertEquals(Arrayof.cat_1[0], nextStarted(grid).getIntExtra("MYKEY", 0));
        assertTrue(grid.isFinishing());
    }
}
