/*
 * Holds the selector's settings and its running selection in one serializable object: the maximum
 * count, single or multi mode, whether a preview is offered, the original-quality flag and the
 * list of chosen paths. The selection checks, the counter text and the quality label all read the
 * same selectedPaths list, maxCount and original flag. They stay consistent only while every
 * change goes through addSelected, removeSelected or setSelectedPaths.
 */
package com.zenmevan.imageselector.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择器参数上下文信息
 *
 */
public class SelectorParams implements Serializable{
    private static final long serialVersionUID = 1;

    /**
     * 最大可选图片数据
     */
    public static final int DEFAULT_MAX_COUNT = 9;

    /**
     * 默认颜色
     */
    public static final int COLOR_BLUE = 0xff0072c6;

    /**
     * Opaque ARGB colour, with alpha byte 0xff like COLOR_BLUE.
     */
    public static final int COLOR_LIGHT_GRAY = 0xffcccccc;

    /**
     * 质量标识
     */
    public static final String[] QUALITY_LABELS = new String[]{"标清", "原图"};

    /**
     * 最大选择图片数量
     */
    protected int maxCount = DEFAULT_MAX_COUNT;

    /**
     * 是否允许多选模式
     */
    protected boolean multiMode = true;


    /**
     * 提供预览选项
     */
    protected boolean showPreview = true;

    /**
     * 原图
     */
    protected boolean original = false;

    /**
     * 已选媒体列表
     */
    protected ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * 获取最大可选媒体数目
     */
    public int getMaxCount() {
        return this.maxCount;
    }

    /**
     * 设置可选媒体数目
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    /**
     * 是否使用多选模式
     */
    public boolean isMultiMode() {
        return this.multiMode;
    }

    /**
     * 设置可否多选
     */
    public void setMultiMode(boolean multi) {
        this.multiMode = multi;
    }

    /**
     * 显示预览按钮
     */
    public boolean isShowPreview() {
        return showPreview;
    }
    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    /**
     * 是否选择原图
     */
    public boolean isOriginal() {
        return original;
    }
    public void setOriginal(boolean original) {
        this.original = original;
    }

    /**
     * 已经选中的图片路径列表
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }
    public void setSelectedPaths(ArrayList<String> paths) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show up here.
        selectedPaths = paths;
    }


    /**
     * 获取数量提示文本
     */
    public String getCountText() {
        // Selected count over the limit; for example, 3 chosen with the default limit gives "3/9".
        return this.selectedPaths.size() + "/" + getMaxCount();
    }


    /**
     * 获取质量文本
     */
    public String getQualityLabel() {
        // Original quality maps to index 1 and standard quality to index 0, so the order of
        // QUALITY_LABELS must match this.
        int current = original ? 1 : 0;
        return QUALITY_LABELS[current];
    }


    /**
     * 是否还允许选择媒体
     */
    public boolean canSelectMore() {
        // Strict less-than: with maxCount 9, the ninth add is allowed and the tenth is refused; a
        // maxCount of 0 or less allows none.
        return this.selectedPaths.size() < this.maxCount;
    }

    /**
     * 媒体是否已被选择
     */
    public boolean isSelected(String imagePath) {
        return this.selectedPaths.contains(imagePath);
    }

    /**
     * 添加已选媒体
     */
    public void addSelected(String imagePath) {
        // Checks neither canSelectMore nor duplicates, so callers must check before adding.
        this.selectedPaths.add(imagePath);
    }

    /**
     * 移除已选媒体
     */
    public void removeSelected(String imagePath) {
        // Removes the first equal path only; a path that is not in the list leaves it unchanged.
        this.selectedPaths.remove(imagePath);
    }

    public static final String CONTEXT_NAME = "SelectorParamContext";

}
