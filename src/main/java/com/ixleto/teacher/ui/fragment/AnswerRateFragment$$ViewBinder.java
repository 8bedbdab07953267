/*
 * Binds AnswerRateFragment's two @Bind fields: bind finds the class spinner and the statistics
 * list in source and casts them to the field types, and unbind sets both back to null.
 * findRequiredView throws, naming the field, when an id is absent from the layout.
 */
package com.ixleto.teacher.ui.fragment;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class AnswerRateFragment$$ViewBinder<T extends AnswerRateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.chooseClass = finder.castView(finder.findRequiredView(source, R.id.choose_class, "field 'chooseClass'"), R.id.choose_class, "field 'chooseClass'");
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_statistical_chart, "field 'mListView'"), R.id.lv_statistical_chart, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.chooseClass = null;
        target.mListView = null;
    }
}
