/*
 * ButterKnife binding for WorkAnalysisActivity: bind finds lv_work_analysis in source and casts it
 * into mListView, and unbind sets the field back to null.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class WorkAnalysisActivity$$ViewBinder<T extends WorkAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the view is missing, and the quoted text names the field in
        // its error.
        view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
