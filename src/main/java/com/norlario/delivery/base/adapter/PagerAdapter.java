/*
 * Feeds a ViewPager a fixed set of fragments and their tab titles; the constructor keeps both
 * arrays by reference.
 */
package com.norlario.delivery.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages over a fixed array of fragments; titles[i] is the title of fragments[i].
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private Fragment[] fragments;

    public PagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must be at least as long, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
