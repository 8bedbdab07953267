/*
 * Binds the activity's list view field to the view with id lv_check_objective through
 * ButterKnife's finder, and clears that field again on unbind.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class CheckObjectiveActivity$$ViewBinder<T extends CheckObjectiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the finder reports if the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.lv_check_objective, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_check_objective, "field 'mListView'");

    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
