/*
 * Statistics screen for one assignment, with three swipeable tabs: score rate, answer distribution
 * and individual students, each backed by a fragment. initData reads the assignment id from the
 * intent and connects a FragmentStatePagerAdapter to the ViewPager. It then attaches the tab strip
 * to the pager and styles the strip. The fragments are created with no arguments, and
 * getAssignmentId exposes the id held by this activity.
 */
package com.ixleto.teacher.ui.operations_management;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.zenmevan.app.BaseFragment;
import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.ui.fragment.AnswerRateFragment;
import com.ixleto.teacher.ui.fragment.ScoreRateFragment;
import com.ixleto.teacher.ui.fragment.StudentRateFragment;
import com.ixleto.teacher.widgets.PagerSlidingTabStrip;

//运营管理-作业统计
public class OperationsAccountActivity extends BaseActivity {
    /**
     * Intent extra key for the assignment id read in initData.
     */
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    private String assignmentId;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private TabsPagerAdapter pagerAdapter; //可以切换滚轮的自定义适配器
    private DisplayMetrics displayMetrics;
    private View contentView;

    @Override
    protected View createContentView() {
        // The view is kept because initData looks up the pager and tab strip inside it, so
        // createContentView has to run before initData.
        contentView = getLayoutInflater().inflate(R.layout.activity_oprtations_account, null);
        return contentView;
    }

    @Override
    protected void initData() {
        super.initData();
        assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
        setTitleText("作业统计");
        viewPager = (ViewPager) contentView.findViewById(R.id.pager_home);
        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs_home);
        displayMetrics = getResources().getDisplayMetrics();
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps pages up to two away from the current one alive; with three tabs, all
        // fragments stay created.
        viewPager.setOffscreenPageLimit(2);//加载多少页
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        styleTabs();
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        // The padding of 18 is passed as it is, without dp conversion, unlike the heights and text
        // size below.
        tabStrip.setTabPaddingLeftRight(18);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setBackgroundColor(Color.parseColor("#f0eff4"));
        // Heights and text size are converted from dp and sp into pixels for the screen. At
        // density 2.0, 1dp becomes 2px and 3dp becomes 6px, and at the default font scale 15sp
        // becomes 30px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#278fe3"));
        tabStrip.setSelectedTextColor(Color.parseColor("#278fe3"));
        tabStrip.setTextColor(Color.parseColor("#ff999999"));
    }

    /**
     * FragmentStatePagerAdapter can destroy fragments out of range, saving their state, and later
     * recreates them through getItem.
     */
    private class TabsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        private final String[] tabTitles = {"得分率统计", "答案分布统计", "学生个体统计"};

        public TabsPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment=null ;
            switch (position) {
                case 0:
                    fragment = ScoreRateFragment.newInstance();
                    break;
                case 1:
                    fragment = AnswerRateFragment.newInstance();
                    break;
                case 2:
                    fragment = StudentRateFragment.newInstance();
                    break;
                // Positions outside 0–2 fall back to the score-rate fragment; getCount keeps the
                // pager within 0–2.
                default:
                    fragment = ScoreRateFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The tab count comes from the title array, so adding a tab needs both a title and a
            // case in getItem.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Returns null if the intent carried no such extra.
     */
    public String getAssignmentId() {
        return assignmentId;
    }
}
