package com.ixleto.teacher.ui.fragment;

import com.zenmevan.entity.Banner;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.app.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Builds the banner image URLs and hands them to the banner view, together with a click listener.
 */
class HomeBannerCallback extends JsonResponseHandler<BannerResponse> {
    final HomeFragment this$0;
    
    HomeBannerCallback(final HomeFragment this$0, final Type type) {
        super(type);
        this.this$0 = this$0;
    }
    
    @Override
    public void onSuccess(final int n, final Header[] array, final byte[] array2) {
        super.onSuccess(n, array, array2);
        // Nothing is shown unless the response reports success and includes a banner list.
        if ("true".equals(this.getResult().getSuccess()) && this.getResult().getAttributes().getBanners() != null) {
            final ArrayList<String> list = new ArrayList<String>();
            for (final Banner banner : this.getResult().getAttributes().getBanners()) {
                final StringBuilder sb = new StringBuilder();
                // Each URL is the base URL, then "/", then the banner path. For example, base
                // "base" and path "a.png" give "base/a.png".
                list.add(sb.append(this.getResult().getAttributes().getBathUrl()).append("/").append(banner.getPath()).toString());
            }
            this.this$0.mBanner.setImageUrls(list, new ManageWorkBannerListener(this));
        }
    }
}
