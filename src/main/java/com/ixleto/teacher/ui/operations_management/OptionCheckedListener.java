/*
 * Stores a right or wrong mark on one objective question in ObjectiveAdapter when that question's
 * radio group changes.
 */
package com.ixleto.teacher.ui.operations_management;

import android.widget.RadioGroup;

import com.ixleto.teacher.R;

class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CheckSubjectiveActivity.ObjectiveAdapter adapter;
    final int position;

    OptionCheckedListener(CheckSubjectiveActivity.ObjectiveAdapter adapter, int position) {
        this.adapter = adapter;
        // The row position is fixed at construction and is used on every change to find the item
        // to mark.
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_right stores result "1" and rb_wrong stores "2"; any other id, such as -1 after the
        // group is cleared, leaves the stored result unchanged.
        switch (checkedId) {
            case R.id.rb_right:
                adapter.getItem(position).setResult("1");
                break;
            case R.id.rb_wrong:
                adapter.getItem(position).setResult("2");
                break;
            default:
                break;
        }
    }
}
