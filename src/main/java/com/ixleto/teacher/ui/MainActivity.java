/*
 * Hosts the app's four main pages in a ViewPager, each matched by a ShadeTabView at the bottom
 * whose highlight runs from 0 to 1. initData builds the pager adapter, collects the tabs in page
 * order and configures the pager. Tab clicks clear every tab and jump straight to the matching
 * page, while scroll callbacks blend the highlight between neighbouring tabs. initView also
 * creates the OSS manager and starts the Umeng update check, and the back key needs two quick
 * presses to exit.
 */
package com.ixleto.teacher.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenmevan.oss.OssManager;
import com.zenmevan.widgets.LockViewPager;
import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.widgets.ShadeTabView;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面，底部四个标签切换对应的 fragment
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private MainPagerAdapter pagerAdapter;
    private LockViewPager viewPager;

    private ShadeTabView tabHome;// 首页按钮
    private ShadeTabView tabMessage; // 消息按钮
    private ShadeTabView tabGuide; // 指南按钮
    private ShadeTabView tabUser; // 用户按钮

    /**
     * A tab's index in this list equals its pager position, which onClick and onPageScrolled both
     * rely on; initTabs fills it.
     */
    private List<ShadeTabView> tabs = new ArrayList<>();

    public LockViewPager getViewPager() {
        return viewPager;
    }

    public List<ShadeTabView> getTabs() {
        return tabs;
    }

    private static final String MAIN_ACTIVITY_TAG = "main_activity";

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        // Constructed with the application context; the reference is not stored here.
        new OssManager(getApplicationContext());

        UmengUpdateAgent.update(this);
        // Button presses in the update dialog go to UpdateDialogListener.
        UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        hideTitleBar();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The tabs list is filled before the pager gets this activity as its listener, so
        // onPageScrolled never indexes an empty list.
        initTabs();
        viewPager = (LockViewPager) findViewById(R.id.id_viewpager);
        viewPager.setLocked(true);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with 4 pages keeps every other page alive, so switching tabs does not
        // destroy a page's fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
    }

    private void initTabs() {
        tabHome = (ShadeTabView) findViewById(R.id.id_indicator_home);
        tabMessage = (ShadeTabView) findViewById(R.id.id_indicator_message);
        tabGuide = (ShadeTabView) findViewById(R.id.id_indicator_guide);
        tabUser = (ShadeTabView) findViewById(R.id.id_indicator_user);

        tabs.add(tabHome);
        tabs.add(tabMessage);
        tabs.add(tabGuide);
        tabs.add(tabUser);

        tabHome.setOnClickListener(this);
        tabMessage.setOnClickListener(this);
        tabGuide.setOnClickListener(this);
        tabUser.setOnClickListener(this);
        // Home starts highlighted, matching the pager's initial page 0.
        tabs.get(0).setTabView(1.0F);
    }

    private void resetTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTabView(0.0F);
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing all tabs first leaves exactly one tab at 1.0 after the switch; only these four
        // views use this listener, so every click reaches a case.
        resetTabs();
        switch (v.getId()) {
            case R.id.id_indicator_home:
                tabs.get(0).setTabView(1.0F);
                // Passing false jumps to the page without the scroll animation.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.id_indicator_message:
                tabs.get(1).setTabView(1.0F);
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.id_indicator_guide:
                tabs.get(2).setTabView(1.0F);
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.id_indicator_user:
                tabs.get(3).setTabView(1.0F);
                viewPager.setCurrentItem(3, false);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // At rest the offset is 0 and position+1 is not read. While dragging, e.g. position 1 at
        // offset 0.3, tab 1 fades to 0.7 and tab 2 rises to 0.3. A positive offset with four pages
        // means position is at most 2, so position+1 stays in range.
        if (positionOffset > 0) {
            // 取得该控件的实例
            ShadeTabView left = tabs.get(position);
            ShadeTabView right = tabs.get(position + 1);

            left.setImageView(1.0F - positionOffset);
            left.setTextView(1.0F - positionOffset);
            right.setImageView(positionOffset);
            right.setTextView(positionOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 keeps the soft keyboard; on any other page it is hidden if active, and any view
        // in the window, here tabHome, supplies the window token.
        if (position != 2) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(tabHome.getWindowToken(), 0);
            }
        }
    }

    private long lastBackPressTime = 0;


    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. E.g. presses
        // at 10000 ms and 11500 ms (1500 ≤ 2000) exit, while a second press at 12500 ms shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(),
                    "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process, not only this activity.
            System.exit(0);
        }
    }
}
