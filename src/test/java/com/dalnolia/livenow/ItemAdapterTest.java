/*
 * Drives Item_Adapter inside a bare host activity with two rows that name the same asset. The test
 * lays out the list, checks that row 1 decoded an image and taps it. The tap must start AppPlay
 * with POST set to the tapped position and with list holding every image name in adapter order.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolia.livenow.Adapter.Item_Adapter;
import com.dalnolia.livenow.Model.DataMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    @Test
    public void showsTheAssetImagesAndOpensThePlayerAtTheTappedRow() {
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Arrays.asList gives a fixed-size view, so it is copied into a resizable ArrayList before
        // the adapter receives it.
        list.setAdapter(new Item_Adapter(new ArrayList<>(Arrays.asList(
                new DataMD("channel.png"), new DataMD("channel.png"))), host));
        host.setContentView(list);
        View row = row(list, 1);
        assertNotNull(bitmap(row, R.id.imageView1));
        row.performClick();
        idle();
        Intent play = nextStarted(host);
        assertEquals(AppPlay.class.getName(), play.getComponent().getClassName());
        // The -1 default tells a missing extra apart from a real position 0.
        assertEquals(1, play.getIntExtra("POST", -1));
        assertArrayEquals(new String[]{"channel.png", "channel.png"}, play.getStringArrayExtra("list"));
    }
}
