package com.fenrario.insecticides.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One row a drawable, named by the row's string ("do_1" and on).
 */
public class ListAdapter extends ArrayAdapter<String> {

    public ListAdapter(Context context, ArrayList<String> names) {
        super(context, 0, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                : new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(getContext().getResources().getIdentifier(
                getItem(position), "drawable", getContext().getPackageName()));
        return imageView;
    }
}
