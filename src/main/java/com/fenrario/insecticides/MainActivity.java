/*
 * Shows a tabbed pager of product-detail fragments. The adapter is created without a product and
 * set on the ViewPager, then the SlidingTabStrip is attached to the pager and given a black
 * indicator.
 */
package com.fenrario.insecticides;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.fenrario.insecticides.adapter.SlidingTabProductDetailPagerAdapter;
import com.fenrario.insecticides.model.SlidingTabStrip;

public class MainActivity extends FragmentActivity {

	private SlidingTabProductDetailPagerAdapter adapter;
	private SlidingTabStrip tabs;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_sliding_tab);
		tabs = (SlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		adapter = new SlidingTabProductDetailPagerAdapter(
				getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Converts 4 dp to pixels for the current screen density. At density 2.0 this gives 8 px
		// between pages, and the int cast drops any fraction.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		// Attached after the pager already has its adapter.
		tabs.setViewPager(pager);
		changeColor(getResources().getColor(R.color.color_black));

	}

	/**
	 * Changes only the tab indicator colour.
	 */
	private void changeColor(int newColor) {
		tabs.setIndicatorColor(newColor);
	}
}
