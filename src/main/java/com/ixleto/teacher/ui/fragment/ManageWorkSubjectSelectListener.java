/*
 * Reloads assignments from page 1 whenever a subject is picked in the spinner, first storing the
 * chosen course id on the fragment.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.CustomSpinner;

class ManageWorkSubjectSelectListener implements CustomSpinner.OnItemSelectedListener {
    final ManageWorkFragment fragment;

    ManageWorkSubjectSelectListener(ManageWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner row 0 comes before the subjects and clears the filter to an empty id. Later rows
        // are shifted by one, so row 3 maps to subjects.get(2).
        if (position == 0) {
            fragment.courseId = "";
        } else {
            fragment.courseId = fragment.subjects.get(position - 1).getId();
        }

        fragment.loadAssignments(fragment.courseId, 1);
    }
}
