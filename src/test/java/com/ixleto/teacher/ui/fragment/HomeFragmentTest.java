/*
 * Checks the home page of the main screen after login. The newest-items list mixes published
 * homework with exams, and a banner click opens its page's address. Some entry tiles open their
 * own screens, while others move the main pager.
 */
package com.ixleto.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.home.BannerActivity;
import com.ixleto.teacher.ui.home.TrueQueryActivity;
import com.ixleto.teacher.ui.operations_management.ChallengeParsingActivity;

import org.junit.Test;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void theNewestHomeworkAndExamsTheBannersAndTheEntriesShow() {
        MainActivity main = follow(logIn("13812345678", "123456"));
        ListView latest = (ListView) main.findViewById(R.id.lv_the_lastest);
        // The adapter can still be null when the screen opens, so a non-null adapter and all seven
        // rows are awaited before getView is called.
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getCount() == 7);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            android.view.View row = latest.getAdapter().getView(i, null, latest);
            // Each row adds its type label, its title and a semicolon, so homework titled 古诗文默写
            // becomes 作业古诗文默写; and the assertions match whole rows.
            rows.append(((TextView) row.findViewById(R.id.tv_type)).getText())
                    .append(((TextView) row.findViewById(R.id.tv_title)).getText()).append(';');
        }
        // published homework of the teacher's classes (a colleague's too), not the unpublished one; then the exams
        assertTrue(rows.toString(), rows.toString().contains("作业古诗文默写;"));
        assertFalse(rows.toString().contains("一元一次方程练习"));
        assertTrue(rows.toString(), rows.toString().endsWith("考试2023-2024学年第二学期期中考试;考试2024年3月月考;"));

        ViewPager banners = (ViewPager) main.findViewById(R.id.adv_pager);
        // A banner can only be clicked once a child page exists, hence the getChildCount check
        // besides the count of two.
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2 && banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        Intent banner = waitForScreen(main, BannerActivity.class);
        assertEquals("http://127.0.0.1:8080/schoolScore/banner1.html", banner.getStringExtra("banner_url"));

        tap(main, R.id.ll_true_query);
        waitForScreen(main, TrueQueryActivity.class);
        tap(main, R.id.ll_challenge_parsing);
        waitForScreen(main, ChallengeParsingActivity.class);
        // These two tiles open no screen; they move the main pager to pages 1 and 2.
        tap(main, R.id.ll_workbook);
        assertEquals(1, main.getViewPager().getCurrentItem());
        tap(main, R.id.ll_query_grade);
        assertEquals(2, main.getViewPager().getCurrentItem());
    }
}
