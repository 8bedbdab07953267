/*
 * Tests the screen that invites a colleague to analyse a question: a search by name lists matching
 * people, and tapping one sends an invitation that the stub server records before the screen
 * closes. Each search term is saved, so a later opening shows the terms under a history heading
 * with a clear footer. Clearing that history removes the terms for good, not only from the open
 * screen.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

public class InviteParsingTest extends AppTestBase {

    /**
     * Every call opens a new screen for question a4q3 and subject s1, the ids that end up in the
     * invitation.
     */
    static InviteParsingActivity openInvite() {
        // as the analysis page's invite link opens it
        return open(InviteParsingActivity.class, new Intent()
                .putExtra(InviteParsingActivity.QUESTION_ID_EXTRA, "a4q3")
                .putExtra(InviteParsingActivity.SUBJECT_ID_EXTRA, "s1"));
    }

    static String heading(InviteParsingActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_history)).getText().toString();
    }

    /**
     * Passes the position as both the row position and the row id.
     */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void aColleagueFoundByNameIsInvitedAndTheSearchIsOfferedAgain() {
        logIn("13812345678", "123456");
        InviteParsingActivity screen = openInvite();
        // With no earlier searches, the heading is empty and the clear-history footer is hidden.
        assertEquals("", heading(screen));
        assertEquals(View.INVISIBLE, screen.historyFooter.getVisibility());

        type(screen, R.id.et_search, "赵");
        tap(screen, R.id.tv_search);
        // persons holds the search results; the term 赵 matches exactly one person.
        waitFor(() -> screen.persons.size() == 1);
        ListView list = (ListView) screen.findViewById(R.id.lv_name_list);
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("赵刚", ((TextView) list.getChildAt(0).findViewById(R.id.tv_show)).getText().toString());
        // Tapping the person sends the invitation, shows a toast and closes the screen.
        tapRow(list, 0);
        waitFor(screen::isFinishing);
        assertEquals("成功邀请", ShadowToast.getTextOfLatestToast());
        State.Invitation sent = StubServer.state().invitations.get(StubServer.state().invitations.size() - 1);
        // The last recorded invitation goes from t1 to t4 for question a4q3.
        assertEquals("t1 t4 a4q3", sent.fromId + " " + sent.toId + " " + sent.questionId);

        InviteParsingActivity again = openInvite();
        // The term searched before now appears under the history heading, with the clear footer
        // shown.
        assertEquals("历史纪录", heading(again));
        assertEquals(View.VISIBLE, again.historyFooter.getVisibility());
        ListView history = (ListView) again.findViewById(R.id.lv_name_list);
        assertEquals("赵", ((TextView) history.getChildAt(0).findViewById(R.id.tv_show)).getText().toString());
        // Tapping a history row puts the term back in the search box and runs the search again.
        tapRow(history, 0);
        assertEquals("赵", ((TextView) again.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> again.persons.size() == 1);
    }

    @Test
    public void anEmptySearchIsRefusedAndClearingTheHistoryForgetsIt() {
        logIn("13812345678", "123456");
        InviteParsingActivity screen = openInvite();
        // A search with an empty box is refused with a toast.
        tap(screen, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_search, "赵");
        tap(screen, R.id.tv_search);
        waitFor(() -> screen.persons.size() == 1);
        type(screen, R.id.et_search, "赵刚");
        tap(screen, R.id.tv_search);
        waitFor(() -> screen.persons.size() == 1);
        screen.finish();

        InviteParsingActivity again = openInvite();
        // The two different terms, 赵 and 赵刚, are both kept.
        assertEquals(2, again.names.size());
        again.historyFooter.performClick();
        assertEquals(0, again.names.size());
        assertEquals("", heading(again));
        // A fresh screen also starts empty, so clearing removed the stored terms, not just the
        // list on screen.
        assertEquals(0, openInvite().names.size());
    }
}
