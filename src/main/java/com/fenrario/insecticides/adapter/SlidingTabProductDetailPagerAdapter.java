package com.fenrario.insecticides.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrario.insecticides.model.SlidingTabContent;
import com.fenrario.insecticides.objects.Product;

/**
 * The four tabs of a product; each page reads the product from its activity's Intent.
 */
public class SlidingTabProductDetailPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Details", "Features", "Dosage", "Type"};

    public SlidingTabProductDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SlidingTabProductDetailPagerAdapter(FragmentManager fm, Product product) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return SlidingTabContent.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
