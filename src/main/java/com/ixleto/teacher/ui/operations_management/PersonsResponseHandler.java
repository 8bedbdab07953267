/*
 * Appends the people from a successful search reply to the activity's persons list and refreshes
 * the adapter.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.PersonsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class PersonsResponseHandler extends JsonResponseHandler<PersonsResponse> {
    final InviteParsingActivity activity;
    PersonsResponseHandler(InviteParsingActivity parent,Type type,Context context){
        super(type,context);
        activity=parent;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Results are added, not swapped in, so persons has to be cleared before a new search if
        // old rows should not remain. A success without attributes changes nothing.
        if ("true".equals(getResult().getSuccess()) && getResult().getAttributes() != null) {
            activity.persons.addAll(getResult().getAttributes().getPersons());
            activity.personAdapter.notifyDataSetChanged();

        }
    }
}
