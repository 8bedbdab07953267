/*
 * Queries the external image store for all images, for one folder's images, or for a folder list
 * with counts and covers, each ordered newest first. query wraps the content resolver and turns
 * any failure into null, which queryBuckets maps to an empty list. queryBuckets makes one pass
 * over all rows, grouping them by folder id.
 */
package com.zenmevan.imageselector.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zenmevan.imageselector.model.BucketInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 媒体库图片查询。图片游标的第 1 列是文件路径。
 */
public class ImageQuery {

    /**
     * "全部图片" 目录的 ID
     */
    public static final int ALL_BUCKET_ID = 999999;

    /**
     * Column order is fixed: index 1 is the file path that readers of these cursors use.
     */
    private static final String[] IMAGE_COLUMNS = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE};

    /**
     * Newest first, which also makes each folder's first row its cover in queryBuckets.
     */
    private static final String ORDER = MediaStore.Images.Media.DATE_TAKEN + " DESC";

    /**
     * 全部图片, 最新的在前。没有媒体库时返回 null。
     */
    public static Cursor queryImages(Context context) {
        return query(context, IMAGE_COLUMNS, null, null);
    }

    /**
     * 某个目录下大于 8K 的图片; "全部图片" 的 ID 返回全部图片。
     */
    public static Cursor queryBucketImages(Context context, String bucketId) {
        // Compared as text, so the all-images ID routes to the unfiltered query.
        if (String.valueOf(ALL_BUCKET_ID).equals(bucketId)) {
            return queryImages(context);
        }
        // Only a single folder applies the size filter; the all-images query has none.
        return query(context, IMAGE_COLUMNS,
                MediaStore.Images.Media.BUCKET_ID + "=? and " + MediaStore.Images.Media.SIZE + ">8192",
                new String[]{bucketId});
    }

    /**
     * 图片目录列表: 第一项为 "全部图片", 其后每个目录一项, 封面为其最新的图片。
     */
    public static ArrayList<BucketInfo> queryBuckets(Context context) {
        ArrayList<BucketInfo> result = new ArrayList<BucketInfo>();
        Cursor cursor = query(context, new String[]{
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA}, null, null);
        // No cursor yields an empty list, without even the all-images entry.
        if (cursor == null) {
            return result;
        }
        BucketInfo all = new BucketInfo(ALL_BUCKET_ID, "最近照片", null);
        // Insertion order keeps the folders in the order of their newest image.
        LinkedHashMap<Integer, BucketInfo> buckets = new LinkedHashMap<Integer, BucketInfo>();
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String path = cursor.getString(2);
                BucketInfo bucket = buckets.get(id);
                if (bucket == null) {
                    // The first row seen for a folder supplies its name and, being its newest, its
                    // cover.
                    bucket = new BucketInfo(id, cursor.getString(1), path);
                    buckets.put(id, bucket);
                }
                bucket.count++;
                // Example: rows A (folder 5), B (folder 7), C (folder 5) give all = 3 with cover
                // A, folder 5 = 2 with cover A, folder 7 = 1 with cover B.
                if (all.coverPath == null) {
                    all.coverPath = path;
                }
                all.count++;
            }
        } finally {
            cursor.close();
        }
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    private static Cursor query(Context context, String[] columns, String selection, String[] args) {
        try {
            return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, selection, args, ORDER);
        } catch (Exception e) {
            // No media provider or no permission: no images.
            e.printStackTrace();
            return null;
        }
    }
}
