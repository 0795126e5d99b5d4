/*
 * Builds a fragment whose layout holds a ListView, filled through ListAdapter with one generated
 * text label for each drawable in imageArray. newInstance stores a page number in the argument
 * bundle, and onCreate reads it back into mPage before the view is created.
 */
package com.fenrario.insecticides.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrario.insecticides.R;
import com.fenrario.insecticides.adapter.ListAdapter;

import java.util.ArrayList;

/**
 * Shows one list row per entry in imageArray, labelled by position rather than by the
 * drawable itself.
 */
public class DosFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    /**
     * The page goes into the argument bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can still read it.
     */
    public static DosFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        DosFragment fragment = new DosFragment();
        fragment.setArguments(args);
        return fragment;
    }
     int[] imageArray={
            R.drawable.do_1,
            R.drawable.do_2,
            R.drawable.do_3,
             R.drawable.do_4,
             R.drawable.do_5,
             R.drawable.do_6,
             R.drawable.do_7,
             R.drawable.do_8,
             R.drawable.do_9};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_layout, container, false);
        ListView list = (ListView)view.findViewById(R.id.doListView);
        ArrayList<String> modelList = new ArrayList<>();
        // Labels count from 1, so index 0 becomes "do_1" and the ninth entry becomes "do_9". Only
        // the array's length is used here, not the drawable ids.
        for(int i=0;i<imageArray.length;++i){
            modelList.add("do_"+(i+1));
        }
        // getActivity() serves as the adapter's context, so this must run while the fragment is
        // attached.
        ListAdapter adapter = new ListAdapter(getActivity(),modelList);
        list.setAdapter(adapter);
        return view;
    }
}
