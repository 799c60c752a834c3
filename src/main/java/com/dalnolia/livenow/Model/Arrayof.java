/*
 * Holds static tables that the category list and the image grid read. The titles fill the list,
 * and each cat_ array supplies the grid for one title. The arrays are public and not final, so any
 * class can reassign or change them, and every screen then sees the change.
 */
package com.dalnolia.livenow.Model;

import com.dalnolia.livenow.R;

/**
 * The categories of the list and, for each, the drawable ids of its channel images. UKActivity
 * maps row 0 of Menu to cat_1, row 1 to cat_2 and so on.
 */
public class Arrayof {

    /**
     * Holds eight titles, one for each of the eight cat_ arrays below.
     */
    public static String[] Menu = {"Live Cricket", "Test Matches", "One Day Matches", "T20 Matches",
            "World Cup", "Asia Cup", "Highlights", "Sports News"};

    /**
     * Each category holds two ids, so its grid has two cells; AppPlayTest opens the player with
     * cat_1[0].
     */
    public static int[] cat_1 = {R.drawable.channel_1_1, R.drawable.channel_1_2};
    public static int[] cat_2 = {R.drawable.channel_2_1, R.drawable.channel_2_2};
    public static int[] cat_3 = {R.drawable.channel_3_1, R.drawable.channel_3_2};
    public static int[] cat_4 = {R.drawable.channel_4_1, R.drawable.channel_4_2};
    public static int[] cat_5 = {R.drawable.channel_5_1, R.drawable.channel_5_2};
    public static int[] cat_6 = {R.drawable.channel_6_1, R.drawable.channel_6_2};
    public static int[] cat_7 = {R.drawable.channel_7_1, R.drawable.channel_7_2};
    public static int[] cat_8 = {R.drawable.channel_8_1, R.drawable.channel_8_2};
}
