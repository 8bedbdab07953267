/*
 * Supplies MainActivity's ViewPager with HomeFragment, ManageWorkFragment, QueryGradeFragment and
 * MeFragment at positions 0 to 3, in the same order as the bottom tabs.
 */
package com.ixleto.teacher.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmevan.app.BaseFragment;
import com.ixleto.teacher.ui.fragment.HomeFragment;
import com.ixleto.teacher.ui.fragment.ManageWorkFragment;
import com.ixleto.teacher.ui.fragment.MeFragment;
import com.ixleto.teacher.ui.fragment.QueryGradeFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment;
        switch (position) {
            case 0:
                baseFragment = HomeFragment.newInstance();
                break;
            case 1:
                baseFragment = ManageWorkFragment.newInstance();
                break;
            case 2:
                baseFragment = QueryGradeFragment.newInstance();
                break;
            case 3:
                baseFragment = MeFragment.newInstance();
                break;
            default:
                baseFragment = HomeFragment.newInstance();
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
