/*
 * Checks that JsonResponseHandler parses a response body into the requested class. A refused
 * answer shows the server's message as a toast, or a fixed no-homework text for one particular
 * message. A body that is not JSON leaves the result null, and a failed request shows a
 * network-error toast.
 */
package com.zenmevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ixleto.teacher.entity.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class JsonResponseHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Feeds the body to the handler as an HTTP 200 answer with no headers, as the HTTP client
     * would deliver it.
     */
    private JsonResponseHandler<BaseResponse> answer(String body) {
        JsonResponseHandler<BaseResponse> handler = new JsonResponseHandler<>(BaseResponse.class, activity);
        handler.onSuccess(200, null, body.getBytes(StandardCharsets.UTF_8));
        return handler;
    }

    @Test
    public void aSuccessfulAnswerIsParsedWithoutAMessage() {
        JsonResponseHandler<BaseResponse> handler = answer("{\"success\":true,\"msg\":\"ok\",\"total\":12}");
        // The JSON true and the number 12 both come back as strings.
        assertEquals("true", handler.getResult().getSuccess());
        assertEquals("12", handler.getResult().getTotal());
        // A successful answer shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aRefusedAnswerShowsTheServersMessageOrNoHomeworkForAStudentWithoutClass() {
        // A refused answer toasts the server's msg text.
        answer("{\"success\":\"false\",\"msg\":\"密码错误\"}");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        answer("{\"success\":\"false\",\"msg\":\"查询科目失败：该学生没有班级信息！\"}");
        // The message saying the student has no class is replaced by the no-homework text.
        assertEquals("暂无作业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestOrABodyThatIsNotJsonShowsNoResult() {
        JsonResponseHandler<BaseResponse> handler = answer("<html>");
        // A body that is not JSON leaves the result null.
        assertNull(handler.getResult());
        handler.onFailure(500, null, null, new RuntimeException());
        // A failed request toasts the generic network-error text whatever the status code.
        assertEquals("网络出错，请重试", ShadowToast.getTextOfLatestToast());
    }
}
