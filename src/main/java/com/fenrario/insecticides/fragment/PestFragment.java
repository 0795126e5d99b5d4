/*
 * Shows one preview image, the first insect drawable, inside a clickable layout. Tapping that
 * layout starts PagerImageViewActivity with the whole imageArray attached as the "imageArray"
 * extra. newInstance stores a page number in the arguments and onCreate copies it into mPage, but
 * the view built here does not read it.
 */
package com.fenrario.insecticides.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrario.insecticides.PagerImageViewActivity;
import com.fenrario.insecticides.R;

public class PestFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    /**
     * Use this factory rather than the constructor, so that onCreate finds ARG_PAGE in the
     * arguments.
     */
    public static PestFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PestFragment fragment = new PestFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * These drawable ids are handed to the pager activity in the order listed here.
     */
    int[] imageArray={
            R.drawable.insects_1,
            R.drawable.insects_2,
            R.drawable.insects_3,
            R.drawable.insects_4,
            R.drawable.insects_5,
            R.drawable.insects_6,
            R.drawable.insects_7,
            R.drawable.insects_8,
            R.drawable.insects_9,
            R.drawable.insects_10,
            R.drawable.insects_11,
            R.drawable.insects_12,
            R.drawable.insects_13,
            R.drawable.insects_14,
            R.drawable.insects_15,
            R.drawable.insects_16
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_image_view, container, false);
        ImageView icon = (ImageView) view.findViewById(R.id.profileImageView);
        // The preview is fixed to the first insect drawable rather than read from imageArray, so
        // editing the array does not change it.
        icon.setImageResource(R.drawable.insects_1);
        // The click target is the RelativeLayout with id imageView, not the ImageView itself, so
        // taps anywhere in that layout open the pager.
        RelativeLayout imageLayoutRecent = (RelativeLayout) view.findViewById(R.id.imageView);
        imageLayoutRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "imageArray" is the key the started activity must use to fetch the int array of
                // drawable ids.
                startActivity(new Intent(getActivity(), PagerImageViewActivity.class).putExtra("imageArray", imageArray));

            }
        });

        return view;
    }
}
