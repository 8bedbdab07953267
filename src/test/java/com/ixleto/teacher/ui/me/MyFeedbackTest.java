/*
 * Submits feedback from its screen. An empty text is refused with a toast and the screen stays
 * open, while a filled text is stored on StubServer as the newest advice, with the user id, the
 * app id and the content, and the screen closes.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

public class MyFeedbackTest extends AppTestBase {

    @Test
    public void theTextSentIsKeptByTheServerAndTheScreenCloses() {
        logIn("13812345678", "123456");
        MyFeedbackActivity feedback = open(MyFeedbackActivity.class);
        tap(feedback, R.id.bt_submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_my_suggestion, "希望能按班级筛选点评");
        tap(feedback, R.id.bt_submit);
        waitFor(feedback::isFinishing);
        assertEquals("谢谢您的意见", ShadowToast.getTextOfLatestToast());
        synchronized (StubServer.class) {
            // The advice just sent is the last one in the server's list; read under the StubServer
            // class lock.
            State.Advice advice = StubServer.state().advices.get(StubServer.state().advices.size() - 1);
            assertEquals("t1", advice.userId);
            assertEquals("1", advice.appId);
            assertEquals("希望能按班级筛选点评", advice.content);
        }
    }
}
