/*
 * Keeps a class's checked flag in step with its checkbox in the class grid, and recolours the
 * label: white when checked, black when not.
 */
package com.ixleto.teacher.ui.operations_management;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class ClassCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddWorkBookFirstActivity.ClassAdapter adapter;
    final CheckBox box;
    final com.ixleto.teacher.entity.Class clazz;
    ClassCheckListener(AddWorkBookFirstActivity.ClassAdapter classAdapter,CheckBox b, com.ixleto.teacher.entity.Class c){
        adapter=classAdapter;
        box=b;
        clazz=c;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The text colour and the stored flag are always set together, so the label always shows
        // the stored state.
        if (isChecked) {
           box.setTextColor(Color.WHITE);
           // The choice is recorded on the class entity itself, not only in the checkbox view.
           clazz.setChecked(true);
        } else {
            box.setTextColor(Color.BLACK);
            clazz.setChecked(false);
        }
    }
}
