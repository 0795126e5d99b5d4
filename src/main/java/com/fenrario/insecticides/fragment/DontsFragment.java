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
 * The don'ts counterpart of DosFragment: one list row per dont_N drawable.
 */
public class DontsFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private static final int DONTS_COUNT = 9;

    public static DontsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        DontsFragment fragment = new DontsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_layout, container, false);
        ListView list = (ListView) view.findViewById(R.id.doListView);
        ArrayList<String> modelList = new ArrayList<>();
        for (int i = 0; i < DONTS_COUNT; ++i) {
            modelList.add("dont_" + (i + 1));
        }
        list.setAdapter(new ListAdapter(getActivity(), modelList));
        return view;
    }
}
