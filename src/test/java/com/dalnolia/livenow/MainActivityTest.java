/*
 * Checks the category list: the toolbar title, the banner and one row per Menu title. Tapping row
 * 2 must start UKActivity with the index in MYKEY and the title in KEY while MainActivity
 * finishes.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnolia.livenow.Model.Arrayof;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals("Category", title(main));
        assertEquals(View.VISIBLE, visibility(main, R.id.adView));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(Arrayof.Menu.length, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals(Arrayof.Menu[2], ((TextView) row.findViewById(R.id.tvMenu)).getText().toString());
        row.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each start can be read only
        // once.
        Intent category = nextStarted(main);
        assertEquals(UKActivity.class.getName(), category.getComponent().getClassName());
        // The -1 default keeps a missing extra from passing as a valid index.
        assertEquals(2, category.getIntExtra("MYKEY", -1));
        assertEquals(Arrayof.Menu[2], category.getStringExtra("KEY"));
        assertTrue(main.isFinishing());
    }
}
