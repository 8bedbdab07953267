package com.zenmevan.imageselector.model;

/**
 * 媒体储存目录信息
 *
 */
public class BucketInfo {

    /**
     * 目录ID
     */
    public int bucketId;

    /**
     * 目录名称
     */
    public String bucketName;

    /**
     * 封面预览图片
     */
    public String coverPath = null;

    /**
     * 媒体数目
     */
    public int count;

    /**
     * Construction method
     *
     * @param bucketId   目录ID
     * @param bucketName 目录名称
     * @param coverPath  封面预览图片路径
     */
    public BucketInfo(int bucketId, String bucketName, String coverPath) {
        this.bucketId = bucketId;
        // A null name becomes an empty string, so bucketName is never null after construction.
        this.bucketName = nullToEmpty(bucketName);
        this.coverPath = coverPath;
        this.count = 0;
    }

    @Override
    public int hashCode() {
        // Identity is the bucket id alone, matching equals; name, cover and count do not take
        // part.
        return bucketId;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        // Two buckets are equal when their ids match, even if names or counts differ.
        if (o instanceof BucketInfo) {
            BucketInfo bucket = (BucketInfo) o;
            if (bucketId == bucket.bucketId) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * nullToEmpty
     *
     * @param value
     * @return value if it is NOT null, otherwise return ''.
     */
    public String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

}
