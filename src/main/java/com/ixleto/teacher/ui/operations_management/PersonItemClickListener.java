/*
 * Tapping a person in the search results invites that person, by id and name, to the activity's
 * current question through invitePerson.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

class PersonItemClickListener implements AdapterView.OnItemClickListener {
    final InviteParsingActivity activity;
    PersonItemClickListener(InviteParsingActivity parent){
        activity=parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position indexes persons directly, so the list and the adapter must stay in the
        // same order.
        activity.invitePerson(activity.questionId, activity.persons.get(i).getId(), activity.persons.get(i).getName());
    }
}
