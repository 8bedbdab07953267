/*
 * Fills the subject filter. On a reply whose success is the string "true", it appends the subjects
 * to the fragment's list, adds each name to subjectNames and tells the spinner adapter to redraw.
 */
package com.ixleto.teacher.ui.fragment;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.SubjectsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SubjectsHandler extends JsonResponseHandler<SubjectsResponse> {
    final ManageWorkFragment fragment;

    SubjectsHandler(ManageWorkFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(this.getResult().getSuccess())) {
            fragment.subjects.addAll(this.getResult().getAttributes().getSubjects());

            // The loop walks the subjects list in order, so names are added in the same order as
            // their subjects.
            for(int i = 0; i < fragment.subjects.size(); ++i) {
                fragment.subjectNames.add(fragment.subjects.get(i).getName());
            }

            fragment.spinnerAdapter.notifyDataSetChanged();
        }

    }
}
