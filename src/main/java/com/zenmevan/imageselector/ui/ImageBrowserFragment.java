/*
 * Shows a swipeable pager over a list of image paths taken from the host activity's intent.
 * onAttach keeps the activity. onCreateView reads the start index and the path list from the
 * currIndex and dataList extras before inflating, and onViewCreated then finds the views, installs
 * the pager adapter at that index and wires the back control. The inner adapter builds one
 * PageImageView per page and loads the file into it through LocalImageLoader. On each page change
 * it resets the previous page's zoom and warns if the new page's load failed.
 */
package com.zenmevan.imageselector.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.zenmevan.imageselector.view.PageImageView;
import com.belmeria.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览界面
 *
 */
public class ImageBrowserFragment extends Fragment {

    /**
     * 图片资源(路径)列表
     */
    private List<String> imagePaths;

    /**
     * 开始索引
     */
    private int currentIndex;

    /**
     * 图片资源数量
     */
    private int count;


    /**
     * 返回键
     */
    private View backView;

    /**
     * 媒体浏览器
     */
    private ViewPager viewPager;

    /**
     * Set in onAttach; loadArguments, the failure toast and BackClickListener all use it, so it
     * must be set before the view is created.
     */
    Activity activity;
    protected View rootView;

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the views are built, because initViews uses currentIndex and the pager's
        // page count uses imagePaths.
        loadArguments();

        // Inflated without a parent, so the layout root's layout parameters are not resolved
        // against a container.
        this.rootView = inflater.inflate(R.layout.activity_image_browser, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        bindListeners();
    }
    /**
     * 装载默认参数
     */
    private void loadArguments(){
        Intent intent = activity.getIntent();
        currentIndex = intent.getIntExtra("currIndex", 0);
        // A missing extra gives null, which is replaced below by an empty list so that the pager
        // simply shows no pages.
        imagePaths = (List<String>) intent.getSerializableExtra("dataList");
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
        }
        count = imagePaths.size();
    }

    /**
     * Looks up views inside the inflated root, so it works only after onCreateView has set
     * rootView.
     */
    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }


    /**
     * 初始化控件
     * <p/>
     */
    private void initViews() {
        backView = findViewById(R.id.back_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        viewPager.setAdapter(new ImagePagerAdapter());
        // Called after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * 绑定事件
     * <p/>
     */
    private void bindListeners() {
        backView.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 图片浏览页适配器
     *
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * 当前图片视图
         */
        protected PageImageView currentView;


        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the page view itself, as returned by instantiateItem, so
            // comparing the two objects is enough.
            return view.equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page that has left the pager's range; if the user returns to it,
            // instantiateItem builds and loads it again.
            container.removeView((View) object);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // setPrimaryItem is called repeatedly, so this test limits the work to a real page
            // change or to the first call, when no view is cached yet. The null check matters
            // because currentIndex already equals the starting page on that first call.
            if (currentIndex != position || currentView == null) {

                // 复原上一次浏览的视图
                if (currentView != null) {
                    // Returns the page being left to its minimum zoom, without animation.
                    currentView.getImageView().setScale(currentView.getImageView().getMinimumScale(), false);
                }

                // 缓存当前视图

                currentIndex = position;
                currentView = (PageImageView) object;

                // 加载失败提示
                if (!currentView.isLoadSuccess()) {
                    // A page still loading counts as loaded (PageImageView starts with loadSuccess
                    // true), so only a load that has already failed is reported.
                    Toast.makeText(activity,
                            "图片加载失败,请确认图片或网络可用!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PageImageView pageView = new PageImageView(activity);
            String filePath = imagePaths.get(position);

            container.addView(pageView, 0);

            // Loading is asynchronous; the page shows its progress state until the callback
            // reports the result to this page's view.
            LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO)
                    .loadImage(filePath, pageView.getImageView(), createLoadListener(pageView));

            return pageView;
        }


        /**
         * 获取图片加载监听器
         *
         * @param pageView 图片视图
         */
        private LocalImageLoader.ImageLoadListener createLoadListener(PageImageView pageView) {
            // Each page gets its own callback bound to its own view, so a late result updates the
            // right page.
            return new ImageLoadCallback(this, pageView);
        }
    }

}
