/*
 * Checks the list of comments addressed to the logged-in teacher and the detail screen of a single
 * comment, both paged by pull-up, against data added to StubServer. A like shows in the row at
 * once and is then stored on the server, and a second like on the same comment is refused by the
 * app itself. Sending a reply clears the input and reloads the replies from the first page.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

// a phone's screen: the detail's header leaves the replies too little room on Robolectric's default one
@Config(qualifiers = "w360dp-h640dp")
public class GradeCommentTest extends AppTestBase {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True once the server lists teacher t1 among the comment's likers; read under the StubServer
     * class lock.
     */
    static boolean liked(String commentId) {
        synchronized (StubServer.class) {
            return StubServer.state().comment(commentId).goods.contains("t1");
        }
    }

    @Test
    public void theCommentsToTheTeacherComePageByPageAndALikeIsCountedOnTheServer() {
        logIn("13812345678", "123456");
        synchronized (StubServer.class) {
            // Eleven extra comments from t2 addressed to t1; with the two already there the server
            // holds 13, which come as a first page of 10 and a second of 3.
            for (int i = 0; i < 11; i++) {
                State.Comment c = new State.Comment();
                c.id = "x" + i;
                c.teacherId = "t2";
                c.toIds.add("t1");
                c.subjectname = "语文";
                c.examname = "月考";
                c.content = "点评" + i;
                // Each comment gets a later createdtime than the one before it, so x0 is the
                // oldest of the eleven and ends up last, at index 12.
                c.createdtime = "2024-01-" + (10 + i) + " 10:00";
                StubServer.state().comments.add(c);
            }
        }
        GradeCommentListActivity list = open(GradeCommentListActivity.class);
        ListView rows = list.mListView.getRefreshableView();
        waitFor(() -> rows.getCount() == 10);
        View first = row(rows, 0);
        assertEquals("王老师，初一(1)班这次期中数学进步很大，语文默写还需加强。", text(first, R.id.tv_content));
        assertEquals("李芳", text(first, R.id.tv_comment_teacher));
        assertEquals("回复(1)", text(first, R.id.tv_replycount));
        assertEquals("感谢(0)", text(first, R.id.tv_goodcount));
        assertEquals("感谢(1)", text(row(rows, 1), R.id.tv_goodcount));
        pullUp(list.mListView);
        waitFor(() -> rows.getCount() == 13);
        assertEquals("点评0", text(row(rows, 12), R.id.tv_content));

        row(rows, 0).findViewById(R.id.linearLayout_thank).performClick();
        // The count goes up in the row before the server has answered; the wait below confirms
        // that the server stored the like.
        assertEquals("感谢(1)", text(row(rows, 0), R.id.tv_goodcount));
        waitFor(() -> liked("m1"));
        // scrolled away and back, the like stays and a second one is refused
        row(rows, 12);
        assertEquals("感谢(1)", text(row(rows, 0), R.id.tv_goodcount));
        row(rows, 0).findViewById(R.id.linearLayout_thank).performClick();
        // The refusal toast comes at once, without a server round trip, and the count stays at
        // one.
        assertEquals("您已经点过赞了！", ShadowToast.getTextOfLatestToast());
        assertEquals("感谢(1)", text(row(rows, 0), R.id.tv_goodcount));
    }

    @Test
    public void aCommentsRepliesComePageByPageTheCommentIsLikedAndAReplySentShowsInTheList() {
        logIn("13812345678", "123456");
        synchronized (StubServer.class) {
            // Ten more replies to m1, which already has one, make eleven, shown as a first page of
            // 10 and a second of 1.
            for (int i = 0; i < 10; i++) {
                State.Reply r = new State.Reply();
                r.userId = "st1";
                r.name = "陈晨";
                r.category = "1";
                r.className = "初一(1)班";
                r.content = "回复" + i;
                // The hours rise with i, so these come after the reply that was already there,
                // which stays at index 0.
                r.createdtime = "2024-04-26 1" + i + ":00";
                StubServer.state().comment("m1").replies.add(r);
            }
        }
        GradeCommentListActivity list = open(GradeCommentListActivity.class);
        ListView comments = list.mListView.getRefreshableView();
        waitFor(() -> comments.getCount() == 2);
        // Row 0 is comment m1; its reply control opens that comment's detail screen.
        row(comments, 0).findViewById(R.id.linearLayout_reply).performClick();
        GradeCommentDetailActivity detail = follow(waitForScreen(list, GradeCommentDetailActivity.class));
        assertEquals("王老师，初一(1)班这次期中数学进步很大，语文默写还需加强。", text(detail.getWindow().getDecorView(), R.id.tv_content));
        ListView replies = detail.mListView.getRefreshableView();
        waitFor(() -> replies.getCount() == 10);
        assertEquals("谢谢老师，我会加油！", text(row(replies, 0), R.id.tv_detail_content));
        assertEquals("初一(1)班", text(row(replies, 0), R.id.tv_comment_course));
        pullUp(detail.mListView);
        waitFor(() -> replies.getCount() == 11);

        tap(detail, R.id.linearLayout_thank);
        // The detail's count goes up at once, and the wait below confirms the like on the server.
        assertEquals("感谢(1)", detail.goodCountText.getText().toString());
        waitFor(() -> liked("m1"));

        type(detail, R.id.et_answer, "收到，谢谢");
        tap(detail, R.id.tv_send);
        assertEquals("", detail.myReply.getText().toString());
        // the list is loaded again from page 1; the new reply is the 12th
        waitFor(() -> replies.getCount() == 10);
        pullUp(detail.mListView);
        waitFor(() -> replies.getCount() == 12);
        View mine = row(replies, 11);
        assertEquals("收到，谢谢", text(mine, R.id.tv_detail_content));
        assertEquals("王丽", text(mine, R.id.tv_comment_name));
        // For the teacher's own reply tv_comment_course holds a subject, while for the pupil's
        // reply at index 0 it holds a class name.
        assertEquals("语文", text(mine, R.id.tv_comment_course));
    }
}
