/*
 * Response body for a banner request. On top of the fields inherited from BaseResult, it carries
 * an attributes object that holds a banner list and a URL string, each set and read through plain
 * getters and setters.
 */
package com.zenmevan.entity;

import com.zenmevan.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class BannerResponse extends BaseResult implements Serializable {
    private Inner attributes;

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }

    /**
     * A non-static inner class, so each Inner instance belongs to an enclosing BannerResponse.
     */
    public class Inner {
        private List<Banner> banners;
        private String       bathUrl;

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }

        public String getBathUrl() {
            return bathUrl;
        }

        public void setBathUrl(String bathUrl) {
            this.bathUrl = bathUrl;
        }

    }
}
