/*
 * Binds TrueQueryActivity's three view fields. bind finds each required view by id and casts it to
 * the field's type, and unbind sets each field back to null.
 */
package com.ixleto.teacher.ui.home;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class TrueQueryActivity$$ViewBinder<T extends TrueQueryActivity> implements ButterKnife.ViewBinder<T> {
    public TrueQueryActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text names the field in the exception ButterKnife throws when a required view
        // is absent.
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_true_query, "field 'mListView'"), R.id.lv_true_query, "field 'mListView'");
        target.mBackIV = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mBackIV'"), R.id.iv_back, "field 'mBackIV'");
        target.tv_no_data = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'"), R.id.tv_no_data, "field 'tv_no_data'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mBackIV = null;
        target.tv_no_data = null;
    }
}
