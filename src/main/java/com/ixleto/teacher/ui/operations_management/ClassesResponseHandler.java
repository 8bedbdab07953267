/*
 * Handles the class-list reply for the chosen subject. On success it stores the classes on the
 * activity and puts a new adapter built over them on the grid.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.ClassesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ClassesResponseHandler extends JsonResponseHandler<ClassesResponse>{
    final  AddWorkBookFirstActivity activity;
    ClassesResponseHandler(AddWorkBookFirstActivity parent, Type type, Context context){
        super(type,context);
        activity = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // A null result, or any success value other than the exact string "true", leaves the old
        // list and adapter in place.
        if (getResult() != null && "true".equals(getResult().getSuccess())) {
            activity.classList = getResult().getAttributes().getClasses();
            // ClassAdapter is an inner class of the activity, hence the activity.new form.
            activity.classAdapter = activity.new ClassAdapter(activity.classList, activity);
            activity.gv_class.setAdapter(activity.classAdapter);

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();

    }
}
