/*
 * Shows one preview image, the first weed drawable, in a clickable layout. A tap starts
 * PagerImageViewActivity and passes imageArray under the "imageArray" extra. newInstance puts a
 * page number into the arguments and onCreate reads it into mPage, though the view itself does not
 * depend on it.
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

public class WeedsFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    /**
     * Creating the fragment through this method guarantees that the ARG_PAGE argument exists when
     * onCreate reads it.
     */
    public static WeedsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        WeedsFragment fragment = new WeedsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The pager receives these ids in exactly the order written here.
     */
    int[] imageArray={
            R.drawable.weeds_1,
            R.drawable.weeds_2,
            R.drawable.weeds_3,
            R.drawable.weeds_4,
            R.drawable.weeds_5,
            R.drawable.weeds_6,
            R.drawable.weeds_7,
            R.drawable.weeds_8,
            R.drawable.weeds_9,
            R.drawable.weeds_12,
            R.drawable.weeds_10,
            R.drawable.weeds_11,
            R.drawable.weeds_12,
            R.drawable.weeds_13,
            R.drawable.weeds_15,
            R.drawable.weeds_16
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
        // The preview image is hard-coded to the first weed drawable, independent of imageArray's
        // contents.
        icon.setImageResource(R.drawable.weeds_1);
        // Clicks are caught on the enclosing layout with id imageView, so the whole area around
        // the picture responds.
        RelativeLayout imageLayoutRecent = (RelativeLayout) view.findViewById(R.id.imageView);
        imageLayoutRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key must match what PagerImageViewActivity asks for when it reads the
                // array.
                startActivity(new Intent(getActivity(), PagerImageViewActivity.class).putExtra("imageArray", imageArray));

            }
        });

        return view;
    }
}
