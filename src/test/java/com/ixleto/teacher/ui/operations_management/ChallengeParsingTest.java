package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;

import stub.server.State;
import stub.server.StubServer;

public class ChallengeParsingTest extends AppTestBase {

    /**
     * Trims because the tests compare bare text and the layouts may pad it.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void theChallengedQuestionsComePageByPageAndEachOpensWritingItsAnalysis() {
        // ten more questions put to t1, older than the seed's two: they come after them
        for (int i = 0; i < 10; i++) {
            State.Invitation invitation = new State.Invitation();
            invitation.id = "ivx" + i;
            invitation.fromId = "t2";
            invitation.toId = "t1";
            invitation.questionId = "a2q1";
            invitation.time = "2024-01-0" + i + " 08:00";
            StubServer.state().invitations.add(invitation);
        }
        logIn("13812345678", "123456");
        ChallengeParsingActivity screen = open(ChallengeParsingActivity.class);
        ListView list = screen.mListView.getRefreshableView();
        // The first page brings ten of the twelve questions: the ten added here come after the
        // seed's two.
        waitFor(() -> screen.challenges.size() == 10);
        // the newest: a picture question of an assignment, then a text question of an exam
        View picture = list.getAdapter().getView(0, null, list);
        assertEquals("赵刚邀请您解析：正数和负数", text(picture, R.id.tv_from));
        assertEquals("未关联", text(picture, R.id.tv_knowledge_point));
        View words = list.getAdapter().getView(1, null, list);
        assertEquals("|-5| = ____", text(words, R.id.tv_sub));
        assertEquals("绝对值;", text(words, R.id.tv_knowledge_point));

        pullUp(screen.mListView);
        waitFor(() -> screen.challenges.size() == 12);
        assertEquals("李芳邀请您解析：有理数加减法", text(list.getAdapter().getView(11, null, list), R.id.tv_from));
        // the last page is in: pulling up again asks for no further page
        pullUp(screen.mListView);
        // Twelve rows at ten a page make two pages, so pageIndex stays at 2 after the extra pull.
        assertEquals(2, screen.pageIndex);

        // with pictures turned off, a picture row that is reused shows no picture of its own
        View row = list.getAdapter().getView(0, null, list);
        // The setting is switched only after the row is built with its picture, so an empty iv_sub
        // proves the adapter clears a reused row rather than simply never filling it.
        OssConfigUtil.save(AppContext.getInstance(), "setting_is_load_picture", false);
        list.getAdapter().getView(2, row, list);
        assertNull(((ImageView) row.findViewById(R.id.iv_sub)).getDrawable());
        OssConfigUtil.save(AppContext.getInstance(), "setting_is_load_picture", true);

        list.setSelection(0);
        // getChildAt counts visible children, so child 1 is adapter position 1 only once the list
        // has scrolled to the top and laid out at least two rows.
        waitFor(() -> list.getFirstVisiblePosition() == 0 && list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.linearLayout_bt).performClick();
        assertEquals("eq2", waitForScreen(screen, IParseActivity.class).getStringExtra(IParseActivity.ARG_QUESTION_ID));
    }
}
