/*
 * Full-screen image browser. It takes an array of drawable ids from the launching intent, shows
 * them in a ViewPager, and adds previous and next arrows plus a close button. mPagePosition,
 * updated by the page-change listener, is the state the arrow clicks read, and the same listener
 * shows or hides each arrow at the first and last page.
 */
package com.fenrario.insecticides;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.fenrario.insecticides.adapter.ViewPagerAdapter;

public class PagerImageViewActivity extends Activity {


    /**
     * Index of the page last reported by onPageSelected. It starts at 0, matching the pager's
     * first page.
     */
    private int mPagePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_imageview);


        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the theme has no action bar, so the up button is enabled
        // only when one exists.
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        Intent intent= getIntent();

        // Filled by the caller under the "imageArray" key. The adapter and the last-page check
        // both use this same array.
        final int[] imageArray= intent.getIntArrayExtra("imageArray");



        final ViewPager viewPager = (ViewPager)findViewById(R.id.dialog_pager);
        ViewPagerAdapter aViewPagerAdapter=new ViewPagerAdapter(this, imageArray);
        viewPager.setAdapter(aViewPagerAdapter);

        final ImageView prevImageView= (ImageView) findViewById(R.id.ivPre);
        ImageView closeImageView= (ImageView) findViewById(R.id.ivClose);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // The pager opens on page 0, so there is nothing before it yet.
        prevImageView.setVisibility(View.INVISIBLE);
        final ImageView nextImageView= (ImageView) findViewById(R.id.ivNext);
        prevImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves relative to the tracked index rather than asking the pager. It relies on
                // onPageSelected having kept mPagePosition current.
                viewPager.setCurrentItem(mPagePosition - 1);
            }
        });
        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(mPagePosition + 1);
            }
        });







        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                mPagePosition = position;
                // With 16 images, page 0 hides prev, pages 1 to 14 show both arrows, and page 15
                // hides next.
                if (position != 0) {
                    prevImageView.setVisibility(View.VISIBLE);
                } else {
                    prevImageView.setVisibility(View.INVISIBLE);
                }
                if (position != (imageArray.length - 1)) {
                    nextImageView.setVisibility(View.VISIBLE);
                } else {
                    nextImageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // Returns to the parent activity declared for this one in the manifest, rather
                // than just finishing.
                NavUtils.navigateUpFromSameTask(this);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
