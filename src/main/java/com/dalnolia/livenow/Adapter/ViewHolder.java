/*
 * Holds the views of one row, looked up once by id from the inflated item so binding needs no
 * further searches. Views missing from a given layout stay null, so each adapter uses only those
 * its layout has.
 */
package com.dalnolia.livenow.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolia.livenow.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    LinearLayout layout;
    TextView tvMenu;
    ImageView imageView1;
    View view;
    CardView cat_cv1;

    public ViewHolder(View itemView)
    {
        super(itemView);
        view = itemView;
        layout = itemView.findViewById(R.id.layout);
        tvMenu = itemView.findViewById(R.id.tvMenu);
        imageView1 = itemView.findViewById(R.id.imageView1);
        cat_cv1 = itemView.findViewById(R.id.cardview1);
    }
}
