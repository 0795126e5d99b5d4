/*
 * Pager adapter that supplies two kinds of tab page and takes the tab titles from a list given at
 * construction.
 */
package com.fenrario.insecticides.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrario.insecticides.fragment.DontsFragment;
import com.fenrario.insecticides.fragment.DosFragment;

import java.util.List;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<String> tabTitles;

    public SampleFragmentPagerAdapter(FragmentManager fm, Context context, List<String> tabTitle) {
        super(fm);
        this.context = context;
        tabTitles = tabTitle;
    }

    @Override
    public int getCount() {
        // The tab count follows the title list, so a list of three titles gives three pages.
        return tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the "dos" page and any other position gets the "donts" page. Each is
        // given its 1-based index, so position 0 passes 1.
        if (position == 0) {
            return DosFragment.newInstance(position + 1);
        } else {
            return DontsFragment.newInstance(position + 1);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

}
