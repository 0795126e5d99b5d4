/*
 * Hosts a two-tab pager. The adapter is built from a list of tab titles, and the TabLayout is
 * bound to the pager, so tabs and swipes stay in step.
 */
package com.fenrario.insecticides;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fenrario.insecticides.util.SampleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoesDontActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_does_dont);
        ViewPager viewPager= (ViewPager) findViewById(R.id.viewpager);

        // Passed to the adapter in this order. setupWithViewPager builds the tabs from what the
        // adapter reports, so the tab order follows the adapter.
        List<String> strings= new ArrayList<String>();
        strings.add("DOS");
        strings.add("DONTS");

        viewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(),DoesDontActivity.this,strings));
        TabLayout tabLayout= (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

    }
}
