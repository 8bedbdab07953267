/*
 * Full-screen pager over a list of image paths passed in the intent. onCreate reads the dataList
 * and currIndex extras, builds a PageAdapter whose pages each load one image through
 * LocalImageLoader, then wires the back view. The adapter keeps the shown page in currentIndex and
 * currentPage. When the shown page changes, it resets the zoom of the page being left, and it
 * shows a toast if the new page's load result, stored by PageLoadListener, is not a success.
 */
package com.zenmevan.imageselector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.zenmevan.imageselector.view.PageImageView;
import com.belmeria.a.R2;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserActivity extends Activity {

    private View       backView;
    private ViewPager  viewPager;
    private List<String> imageList;
    private int count;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.activity_image_browser);

        initData();
        initViews();
        bindListeners();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        Intent intent = getIntent();
        // With no extra, the start page is the first image.
        currentIndex = intent.getIntExtra("currIndex", 0);
        imageList = (List<String>) intent.getSerializableExtra("dataList");
        // A missing extra yields an empty list, so the pager shows no pages instead of failing on
        // null.
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        count = imageList.size();
    }

    private void initViews() {
        backView = findViewById(R2.Id.back_view);
        viewPager = (ViewPager) findViewById(R2.Id.view_pager);
        // The adapter must be set before setCurrentItem; otherwise the index has no pages to point
        // at.
        PageAdapter pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(currentIndex);
    }

    private void bindListeners() {
        backView.setOnClickListener(new BrowserBackListener(this));
    }

    class PageAdapter extends PagerAdapter {

        protected PageImageView currentPage;

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is itself the key returned by instantiateItem, so view identity
            // decides the match.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager calls this repeatedly for the same page, so the work runs only on a real
            // page change or on the first call.
            if (currentIndex != position || currentPage == null) {
                if (currentPage != null) {
                    // Resets the page being left to its minimum zoom, so it is not still zoomed in
                    // when the user swipes back to it.
                    currentPage.getImageView().setScale(currentPage.getImageView().getMinimumScale(), false);
                }
                currentIndex = position;
                currentPage = (PageImageView) object;
                // The check runs only when a page becomes primary, not when its load finishes, so
                // a result that arrives later does not trigger a toast here.
                if (!currentPage.isLoadSuccess()) {
                    Toast.makeText(ImageBrowserActivity.this, "图片加载失败,请确认图片或网络可用!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PageImageView pageImageView = new PageImageView(ImageBrowserActivity.this);
            String imageUrl = imageList.get(position);
            // Index 0 puts the page first among the container's children; the pager positions
            // pages itself.
            container.addView(pageImageView, 0);
            LocalImageLoader loader = LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO);
            // PageLoadListener records the success flag on the page and swaps the progress bar for
            // the image when the loader reports back.
            loader.loadImage(imageUrl, pageImageView.getImageView(), createLoadListener(pageImageView));
            return pageImageView;
        }

        private LocalImageLoader.ImageLoadListener createLoadListener(PageImageView pageImageView) {
            return new PageLoadListener(this, pageImageView);
        }

    }

}
