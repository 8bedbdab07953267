// Stand-in for the app's servers: the calls it answers (see StubServer).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stub.server.State.Analysis;
import stub.server.State.Answer;
import stub.server.State.Assignment;
import stub.server.State.Comment;
import stub.server.State.Course;
import stub.server.State.Exam;
import stub.server.State.ExamQuestion;
import stub.server.State.Invitation;
import stub.server.State.Named;
import stub.server.State.Option;
import stub.server.State.Question;
import stub.server.State.QuestionRef;
import stub.server.State.Reply;
import stub.server.State.Resource;
import stub.server.State.Student;
import stub.server.State.Teacher;
import stub.server.State.Teaching;
import stub.server.StubServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static stub.server.State.empty;

/** Every call the app makes, by "port path"; each answer is computed from the state and the request. */
final class Api {
    interface Call {
        Map<String, Object> run(Req r) throws Exception;
    }

    /** Ends a call with a failure body. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Map<String, Object> body;

        Refused(Map<String, Object> body) {
            super(String.valueOf(body.get("msg")));
            this.body = body;
        }
    }

    static final Map<String, Call> ROUTES = new HashMap<>();
    private static final String LOGIN_FIRST = "登录已失效，请重新登录";

    static {
        String user = "8092 /api/userController/", common = "8092 /api/mobile/commonController/";
        String work = "8092 /api/mobile/assignmentController/", question = "8092 /api/mobile/questionController/";
        ROUTES.put(user + "loginAjax.do", Api::login);
        ROUTES.put(user + "searchAccountInfo.do", Api::searchAccountInfo);
        ROUTES.put(user + "sendValideCode.do", Api::sendValideCode);
        ROUTES.put(user + "checkValideCode.do", Api::checkValideCode);
        ROUTES.put(user + "bindPhoneAndPwd.do", Api::bindPhoneAndPwd);
        ROUTES.put(user + "resetPwd.do", Api::resetPwd);
        ROUTES.put(user + "updateBindInfo.do", Api::updateBindInfo);
        ROUTES.put(user + "updatePhoneNumber.do", Api::updatePhoneNumber);
        ROUTES.put(user + "setPortraitPath.do", Api::setPortraitPath);
        ROUTES.put(user + "getOssToken.do", Api::getOssToken);
        ROUTES.put(common + "getOneTeacherAllClasses.do", Api::getOneTeacherAllClasses);
        ROUTES.put(common + "getOneTeacherAllSubjects.do", Api::getOneTeacherAllSubjects);
        ROUTES.put(common + "getTeacherNewPublish.do", Api::getTeacherNewPublish);
        ROUTES.put(common + "getMyInfo.do", Api::getMyInfo);
        ROUTES.put(common + "getCollections.do", Api::getCollections);
        ROUTES.put(common + "deleteCollectionByID.do", Api::deleteCollectionById);
        ROUTES.put(common + "getAnalysises.do", Api::getAnalysises);
        ROUTES.put(common + "deleteAnalysisByID.do", Api::deleteAnalysisById);
        ROUTES.put(common + "getInviteesInfo.do", Api::getInviteesInfo);
        ROUTES.put(common + "saveInviteeInfo.do", Api::saveInviteeInfo);
        ROUTES.put(work + "queryTeacherAssignmentList.do", Api::queryTeacherAssignmentList);
        ROUTES.put(work + "takeOverAssignment.do", Api::takeOverAssignment);
        ROUTES.put(work + "createAssignment.do", Api::createAssignment);
        ROUTES.put(work + "queryAssignmentResource.do", Api::queryAssignmentResource);
        ROUTES.put(work + "createAssignmentResource.do", Api::createAssignmentResource);
        ROUTES.put(work + "removeAssignmentResource.do", Api::removeAssignmentResource);
        ROUTES.put(work + "moveResourceSort.do", Api::moveResourceSort);
        ROUTES.put(work + "publishAssignment.do", Api::publishAssignment);
        ROUTES.put(work + "publishAssignmentAnswer.do", Api::publishAssignmentAnswer);
        ROUTES.put(work + "getScoreStatisticses.do", Api::getScoreStatisticses);
        ROUTES.put(work + "getAnswerDistributionStatisticses.do", Api::getAnswerDistributionStatisticses);
        ROUTES.put(work + "getSudentScoreStatisticses.do", Api::getStudentScoreStatisticses);
        ROUTES.put(work + "getAssignmentClasses.do", Api::getAssignmentClasses);
        ROUTES.put(work + "searchStudentList.do", Api::searchStudentList);
        ROUTES.put(work + "getQuestionsByAssignmentId.do", Api::getQuestionsByAssignmentId);
        ROUTES.put(work + "saveMyResolution.do", Api::saveMyResolution);
        ROUTES.put(question + "queryQuestionList.do", Api::queryQuestionList);
        ROUTES.put(question + "batchCreateQuestion.do", Api::batchCreateQuestion);
        ROUTES.put(question + "queryOneStudentWaitforPigaiInfo.do", Api::queryOneStudentWaitforPigaiInfo);
        ROUTES.put(question + "modifyQuestionAnswer.do", Api::modifyQuestionAnswer);
        ROUTES.put(question + "batchSaveQuestionResult.do", Api::batchSaveQuestionResult);
        ROUTES.put(question + "queryRealQuestion.do", Api::queryRealQuestion);
        ROUTES.put(question + "queryOneCourseRealQuestions.do", Api::queryOneCourseRealQuestions);
        ROUTES.put(question + "queryAtme.do", Api::queryAtme);
        ROUTES.put("8092 /api/mobile/bannerController/queryBannerList.do", Api::queryBannerList);
        ROUTES.put("8096 /frame/restful/submitAdvice.do", Api::submitAdvice);
        ROUTES.put("8096 /SXWFrame/restful/queryMessageCount.do", Api::queryMessageCount);
        ROUTES.put("8094 /Score/school/restful/queryMessageList.do", Api::queryMessageList);
        ROUTES.put("8094 /Score/school/restful/goodCount.do", Api::goodCount);
        ROUTES.put("8094 /Score/school/restful/replyList.do", Api::replyList);
        ROUTES.put("8094 /Score/school/restful/saveReply.do", Api::saveReply);
    }

    private Api() {
    }

    // ---- envelope helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return obj("success", "true", "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return obj("success", "false", "msg", msg);
    }

    /** Refuses the call unless the condition holds. */
    static void check(boolean condition, String msg) {
        if (!condition) throw new Refused(fail(msg));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> attrs(Map<String, Object> res) {
        return (Map<String, Object>) res.computeIfAbsent("attributes", k -> new LinkedHashMap<String, Object>());
    }

    /** The page asked for (pageNumber from 1, pageSize) of the list; sets total. */
    static <T> List<T> page(Map<String, Object> res, List<T> all, Req r, int defaultSize) {
        int number = Math.max(1, r.i("pageNumber", 1));
        int size = r.i("pageSize", defaultSize);
        if (size < 1) size = defaultSize;
        res.put("total", String.valueOf(all.size()));
        int from = Math.min(all.size(), (int) Math.min(Integer.MAX_VALUE, (long) (number - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static State s() {
        return StubServer.state();
    }

    /** The session's teacher; a call without a valid session is refused. */
    static Teacher me(Req r) {
        Teacher t = r.teacherId() == null ? null : s().teacher(r.teacherId());
        check(t != null, LOGIN_FIRST);
        return t;
    }

    /** The teacher named by an explicit userid (calls sent without the cookie). */
    static Teacher user(Req r) {
        Teacher t = s().teacher(r.p("userid"));
        check(t != null, "用户不存在");
        return t;
    }

    static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.ROOT, "%.4f", (double) part / whole);
    }

    static JsonArray jsonArray(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            check(e.isJsonArray(), "参数格式错误");
            return e.getAsJsonArray();
        } catch (com.google.gson.JsonParseException e) {
            throw new Refused(fail("参数格式错误"));
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean validPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static Date parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    // ---- 2A userController

    static Map<String, Object> account(Teacher t) {
        return obj("id", t.id, "name", t.name, "portraitPath", t.portraitPath,
                "organization", obj("id", s().school.id, "text", s().school.name),
                "tenant", obj("id", s().school.tenantId));
    }

    static Map<String, Object> login(Req r) {
        check(!empty(r.p("username")), "请输入手机号");
        Teacher t = s().teacherByPhone(r.p("username").trim());
        check(t != null && !empty(t.password) && t.password.equals(r.p("password")), "用户名或密码错误");
        t.deviceId = r.p("device_id");
        r.login(t.id);
        Map<String, Object> res = ok("登录成功");
        attrs(res).put("account", account(t));
        return res;
    }

    static Map<String, Object> searchAccountInfo(Req r) {
        for (Teacher t : s().teachers) {
            if (t.name.equals(r.p("name").trim()) && t.idnumber.equalsIgnoreCase(r.p("idnumber").trim())) {
                Map<String, Object> res = ok("");
                attrs(res).put("account", account(t));
                return res;
            }
        }
        return fail("查询不到您的信息");
    }

    /** type "1": a phone to bind (must be free); type "2": a registered phone (reset password). */
    static Map<String, Object> sendValideCode(Req r) {
        String phone = r.p("phonenumber").trim();
        check(validPhone(phone), "手机号格式不正确");
        if ("2".equals(r.p("type"))) {
            check(s().teacherByPhone(phone) != null, "该手机号未注册");
        } else {
            check(s().teacherByPhone(phone) == null, "该手机号已被绑定");
        }
        StubServer.newSmsCode(phone);
        return ok("验证码已发送");
    }

    static Map<String, Object> checkValideCode(Req r) {
        check(StubServer.smsCodeMatches(r.p("phonenumber").trim(), r.p("validecode").trim()), "验证码错误");
        return ok("验证成功");
    }

    static Map<String, Object> bindPhoneAndPwd(Req r) {
        Teacher t = s().teacher(r.p("account_id"));
        check(t != null, "账号不存在");
        String phone = r.p("phonenumber").trim();
        check(StubServer.smsCodeMatches(phone, r.p("validecode").trim()), "验证码错误");
        Teacher other = s().teacherByPhone(phone);
        check(other == null || other == t, "该手机号已被绑定");
        check(!empty(r.p("password")), "密码不能为空");
        t.phone = phone;
        t.password = r.p("password");
        StubServer.useSmsCode(phone);
        return ok("绑定成功");
    }

    static Map<String, Object> resetPwd(Req r) {
        String phone = (empty(r.p("phonenumber")) ? r.p("username") : r.p("phonenumber")).trim();
        Teacher t = s().teacherByPhone(phone);
        check(t != null, "该手机号未注册");
        check(StubServer.smsCodeMatches(phone, r.p("validecode").trim()), "验证码错误");
        check(!empty(r.p("password")), "密码不能为空");
        t.password = r.p("password");
        StubServer.useSmsCode(phone);
        return ok("密码修改成功");
    }

    static Map<String, Object> updateBindInfo(Req r) {
        Teacher t = me(r);
        check(t.password.equals(r.p("password")), "密码错误");
        check(!empty(r.p("newName")), "姓名不能为空");
        check(validIdNumber(r.p("newIdnumber").trim()), "身份证号码不正确");
        t.name = r.p("newName").trim();
        t.idnumber = r.p("newIdnumber").trim().toUpperCase();
        return ok("修改成功");
    }

    static Map<String, Object> updatePhoneNumber(Req r) {
        Teacher t = me(r);
        String phone = r.p("changePhoneNumber").trim();
        check(validPhone(phone), "手机号格式不正确");
        Teacher other = s().teacherByPhone(phone);
        check(other == null || other == t, "该手机号已被绑定");
        check(StubServer.smsCodeMatches(phone, r.p("validcode").trim()), "验证码错误");
        t.phone = phone;
        StubServer.useSmsCode(phone);
        return ok("修改手机号成功");
    }

    static Map<String, Object> setPortraitPath(Req r) {
        Teacher t = me(r);
        check(!empty(r.p("portraitPath")), "头像地址不能为空");
        t.portraitPath = r.p("portraitPath");
        Map<String, Object> res = ok("修改成功");
        attrs(res).put("portraitPath", t.portraitPath);
        return res;
    }

    /** STS-like credentials for the OSS endpoint; uploads go under startWith. */
    static Map<String, Object> getOssToken(Req r) {
        Teacher t = me(r);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiration = iso.format(new Date(System.currentTimeMillis() + 3600 * 1000L));
        Map<String, Object> res = ok("");
        attrs(res).put("token", obj("accessKeyId", "STS.stub" + t.id,
                "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", UUID.randomUUID().toString() + UUID.randomUUID().toString(),
                "expiration", expiration, "bucketName", s().bucket, "endPoint", StubServer.OSS_ENDPOINT,
                "startWith", "teacher/" + t.id));
        return res;
    }

    // ---- 2B commonController

    static List<Named> subjectsOf(Teacher t) {
        List<Named> list = new ArrayList<>();
        for (Teaching teaching : t.teaches) {
            Named subject = s().subject(teaching.subjectId);
            if (subject != null && !list.contains(subject)) list.add(subject);
        }
        return list;
    }

    static List<String> classIdsOf(Teacher t, String subjectId) {
        List<String> list = new ArrayList<>();
        for (Teaching teaching : t.teaches) {
            if (empty(subjectId) || teaching.subjectId.equals(subjectId)) {
                for (String c : teaching.classIds) if (!list.contains(c)) list.add(c);
            }
        }
        return list;
    }

    static Map<String, Object> getOneTeacherAllClasses(Req r) {
        Teacher t = me(r);
        List<Object> classes = new ArrayList<>();
        for (String id : classIdsOf(t, r.p("subjectId"))) {
            int count = 0;
            for (Student st : s().students) if (st.classId.equals(id)) count++;
            classes.add(obj("id", id, "classname", s().clazz(id).name, "studentnum", String.valueOf(count)));
        }
        Map<String, Object> res = ok("");
        attrs(res).put("classes", classes);
        return res;
    }

    static Map<String, Object> getOneTeacherAllSubjects(Req r) {
        Teacher t = me(r);
        List<Object> subjects = new ArrayList<>();
        for (Named n : subjectsOf(t)) subjects.add(obj("id", n.id, "name", n.name));
        Map<String, Object> res = ok("");
        attrs(res).put("subjects", subjects);
        return res;
    }

    /** Published homework in the teacher's classes (any teacher's) and the exams, newest first. */
    static Map<String, Object> getTeacherNewPublish(Req r) {
        if (r.teacherId() == null || s().teacher(r.teacherId()) == null) {
            Map<String, Object> res = fail(LOGIN_FIRST);
            attrs(res).put("assignments", new ArrayList<>());
            return res;
        }
        Teacher t = me(r);
        List<String> myClasses = classIdsOf(t, null);
        List<Assignment> published = new ArrayList<>();
        for (Assignment a : s().assignments) {
            if (!"0".equals(a.state) && !Collections.disjoint(a.classIds, myClasses)) published.add(a);
        }
        published.sort((x, y) -> y.startTime.compareTo(x.startTime));
        List<Object> assignments = new ArrayList<>();
        for (Assignment a : published.subList(0, Math.min(10, published.size()))) {
            assignments.add(obj("id", a.id, "name", a.name, "type", "2", "from_name", s().teacher(a.teacherId).name));
        }
        List<Exam> exams = new ArrayList<>(s().exams);
        exams.sort((x, y) -> y.time.compareTo(x.time));
        List<Object> examRows = new ArrayList<>();
        for (Exam e : exams) examRows.add(obj("id", e.id, "name", e.name, "type", "1", "from_name", e.from));
        Map<String, Object> res = ok("");
        attrs(res).put("assignments", assignments);
        attrs(res).put("exams", examRows);
        return res;
    }

    static Map<String, Object> getMyInfo(Req r) {
        Teacher t = me(r);
        Map<String, Object> res = ok("");
        attrs(res).put("myInfo", obj("accountId", t.id, "accountName", t.name, "schoolName", s().school.name));
        return res;
    }

    static List<Object> options(QuestionRef q) {
        List<Object> list = new ArrayList<>();
        for (Option o : q.options()) list.add(obj("answerOption", o.answerOption, "content", o.content));
        return list;
    }

    static Map<String, Object> getCollections(Req r) {
        Teacher t = me(r);
        List<State.Collection> mine = new ArrayList<>();
        for (State.Collection c : s().collections) {
            if (c.teacherId.equals(t.id) && s().question(c.questionId) != null) mine.add(c);
        }
        mine.sort((x, y) -> Long.compare(Long.parseLong(y.time), Long.parseLong(x.time)));
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (State.Collection c : page(res, mine, r, 10)) {
            QuestionRef q = s().question(c.questionId);
            rows.add(obj("id", c.id, "collect_time", c.time, "question", obj("id", q.id(), "catagory", q.catagory(),
                    "type", q.type(), "trunkName", q.trunkName(), "questionOptionses", options(q),
                    "assignmentResource", obj("url", q.url()))));
        }
        attrs(res).put("collections", rows);
        return res;
    }

    static Map<String, Object> deleteCollectionById(Req r) {
        Teacher t = me(r);
        for (Iterator<State.Collection> it = s().collections.iterator(); it.hasNext(); ) {
            State.Collection c = it.next();
            if (c.id.equals(r.p("collection_id")) && c.teacherId.equals(t.id)) {
                it.remove();
                return ok("删除成功");
            }
        }
        return fail("收藏不存在");
    }

    static Map<String, Object> getAnalysises(Req r) {
        Teacher t = me(r);
        List<Analysis> mine = new ArrayList<>();
        for (Analysis a : s().analyses) {
            if (a.teacherId.equals(t.id) && s().question(a.questionId) != null) mine.add(a);
        }
        mine.sort((x, y) -> y.time.compareTo(x.time));
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Analysis a : page(res, mine, r, 10)) {
            QuestionRef q = s().question(a.questionId);
            rows.add(obj("id", a.id, "questionId", a.questionId, "catagory", q.catagory(), "time", a.time,
                    "resourceType", a.resourceType, "questionUrl", q.url(), "questionName", q.trunkName()));
        }
        res.put("rows", rows);
        return res;
    }

    static Map<String, Object> deleteAnalysisById(Req r) {
        Teacher t = me(r);
        for (Iterator<Analysis> it = s().analyses.iterator(); it.hasNext(); ) {
            Analysis a = it.next();
            if (a.id.equals(r.p("analysis_id")) && a.teacherId.equals(t.id)) {
                it.remove();
                return ok("删除成功");
            }
        }
        return fail("解析不存在");
    }

    /** Colleagues (the school's other teachers), by subject taught and part of the name. */
    static Map<String, Object> getInviteesInfo(Req r) {
        Teacher t = me(r);
        List<Teacher> found = new ArrayList<>();
        for (Teacher other : s().teachers) {
            if (other == t || !other.name.contains(r.p("name").trim())) continue;
            boolean teaches = empty(r.p("subject_id"));
            for (Teaching teaching : other.teaches) teaches |= teaching.subjectId.equals(r.p("subject_id"));
            if (teaches) found.add(other);
        }
        Map<String, Object> res = ok("");
        List<Object> persons = new ArrayList<>();
        for (Teacher p : page(res, found, r, 999)) persons.add(obj("id", p.id, "name", p.name));
        attrs(res).put("persons", persons);
        return res;
    }

    static Map<String, Object> saveInviteeInfo(Req r) {
        Teacher t = me(r);
        check(s().question(r.p("question_id")) != null, "试题不存在");
        Teacher invitee = s().teacher(r.p("invitee_id"));
        check(invitee != null, "被邀请人不存在");
        check(invitee != t, "不能邀请自己");
        for (Invitation i : s().invitations) {
            if (i.fromId.equals(t.id) && i.toId.equals(invitee.id) && i.questionId.equals(r.p("question_id"))) {
                return ok("成功邀请");
            }
        }
        Invitation i = new Invitation();
        i.id = s().nextId("iv");
        i.fromId = t.id;
        i.toId = invitee.id;
        i.questionId = r.p("question_id");
        i.time = State.now();
        s().invitations.add(i);
        return ok("成功邀请");
    }

    // ---- 2B assignmentController

    /** The teacher's own assignment; a new one whose start time has come is now in progress. */
    static Assignment myAssignment(Req r) {
        Teacher t = me(r);
        Assignment a = s().assignment(r.p("assignment_id"));
        check(a != null && a.teacherId.equals(t.id), "作业不存在");
        refresh(a);
        return a;
    }

    static void refresh(Assignment a) {
        Date start = parseTime(a.startTime);
        if ("1".equals(a.state) && (start == null || !start.after(new Date()))) a.state = "2";
    }

    static Map<String, Object> queryTeacherAssignmentList(Req r) {
        if (r.teacherId() == null || s().teacher(r.teacherId()) == null) {
            Map<String, Object> res = fail(LOGIN_FIRST);
            res.put("total", "0");
            attrs(res).put("assignments", new ArrayList<>());
            return res;
        }
        Teacher t = me(r);
        List<Assignment> mine = new ArrayList<>();
        for (Assignment a : s().assignments) {
            if (a.teacherId.equals(t.id) && (empty(r.p("base_course_id")) || a.subjectId.equals(r.p("base_course_id")))) {
                refresh(a);
                mine.add(a);
            }
        }
        mine.sort((x, y) -> y.created.compareTo(x.created));
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Assignment a : page(res, mine, r, 20)) {
            Named subject = s().subject(a.subjectId);
            Date created = parseTime(a.created);
            long days = created == null ? 0 : (System.currentTimeMillis() - created.getTime()) / (24 * 3600 * 1000L);
            rows.add(obj("id", a.id, "name", a.name, "course_name", subject == null ? "" : subject.name,
                    "start_time", a.startTime,
                    "showTimeStr", empty(a.endTime) ? a.startTime : a.startTime + " 至 " + a.endTime,
                    "state", a.state, "receive_number", String.valueOf(s().submitted(a, null).size()),
                    "total_number", String.valueOf(s().studentsOf(a, null).size()),
                    "beforeDeleteDays", String.valueOf(Math.max(0, 7 - days))));
        }
        attrs(res).put("assignments", rows);
        return res;
    }

    static Map<String, Object> takeOverAssignment(Req r) {
        Assignment a = myAssignment(r);
        check("2".equals(a.state), "作业不在进行中");
        a.state = "3";
        return ok("收作业完成");
    }

    static Map<String, Object> createAssignment(Req r) {
        Teacher t = me(r);
        check(!empty(r.p("assignment_name")), "请输入作业名称");
        String subjectId = r.p("base_course_id");
        check(subjectsOf(t).contains(s().subject(subjectId)), "请选择科目");
        List<String> classIds = new ArrayList<>();
        for (JsonElement e : jsonArray(r.p("base_class_str"))) {
            String id = str(e.getAsJsonObject(), "id");
            check(classIdsOf(t, subjectId).contains(id), "班级不存在: " + id);
            classIds.add(id);
        }
        check(!classIds.isEmpty(), "请选择班级");
        Assignment a = new Assignment();
        a.id = s().nextId("a");
        a.teacherId = t.id;
        a.name = r.p("assignment_name").trim();
        a.subjectId = subjectId;
        a.classIds = classIds;
        a.created = State.now();
        a.startTime = empty(r.p("start_time")) ? a.created : r.p("start_time");
        a.endTime = r.p("end_time");
        a.state = "0";
        List<Object> resourceIds = new ArrayList<>();
        for (JsonElement e : jsonArray(r.p("resources"))) {
            Resource res = new Resource();
            res.id = s().nextId("r");
            res.url = str(e.getAsJsonObject(), "url");
            res.type = empty(str(e.getAsJsonObject(), "type")) ? "1" : str(e.getAsJsonObject(), "type");
            check(!empty(res.url), "资源地址不能为空");
            a.resources.add(res);
            resourceIds.add(res.id);
        }
        check(!a.resources.isEmpty(), "请添加作业图片");
        s().assignments.add(a);
        Map<String, Object> res = ok("创建成功");
        attrs(res).put("assignment_id", a.id);
        attrs(res).put("resource_id", resourceIds);
        return res;
    }

    static Map<String, Object> queryAssignmentResource(Req r) {
        Assignment a = myAssignment(r);
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Resource x : page(res, a.resources, r, 999)) {
            rows.add(obj("resource_id", x.id, "resource_url", x.url, "resource_type", x.type));
        }
        attrs(res).put("resources", rows);
        return res;
    }

    /** Pages can change only before the assignment is published. */
    static Assignment editable(Assignment a) {
        check("0".equals(a.state), "作业已发布，不能修改");
        return a;
    }

    static Resource myResource(Req r) {
        Teacher t = me(r);
        Resource x = s().resource(r.p("resource_id"));
        check(x != null && s().assignmentOf(x).teacherId.equals(t.id), "资源不存在");
        editable(s().assignmentOf(x));
        return x;
    }

    /** before_resource_id: "-1" after the first page, "" at the end, else before that page. */
    static Map<String, Object> createAssignmentResource(Req r) {
        Assignment a = editable(myAssignment(r));
        check(!empty(r.p("resource_url")), "资源地址不能为空");
        String before = r.p("before_resource_id");
        int at = a.resources.size();
        if ("-1".equals(before)) {
            at = Math.min(1, a.resources.size());
        } else if (!empty(before)) {
            for (int i = 0; i < a.resources.size(); i++) if (a.resources.get(i).id.equals(before)) at = i;
        }
        Resource x = new Resource();
        x.id = s().nextId("r");
        x.url = r.p("resource_url");
        x.type = empty(r.p("resource_type")) ? "1" : r.p("resource_type");
        a.resources.add(at, x);
        Map<String, Object> res = ok("添加成功");
        attrs(res).put("resource_Id", x.id);
        return res;
    }

    static Map<String, Object> removeAssignmentResource(Req r) {
        Resource x = myResource(r);
        Assignment a = s().assignmentOf(x);
        check(a.resources.size() > 1, "请勿删除全部资源");
        a.resources.remove(x);
        return ok("删除成功");
    }

    /** direction "1" one place left, else one place right. */
    static Map<String, Object> moveResourceSort(Req r) {
        Resource x = myResource(r);
        List<Resource> list = s().assignmentOf(x).resources;
        int from = list.indexOf(x);
        int to = "1".equals(r.p("direction")) ? from - 1 : from + 1;
        check(to >= 0 && to < list.size(), "无法移动");
        Collections.swap(list, from, to);
        return ok("移动成功");
    }

    static Map<String, Object> publishAssignment(Req r) {
        Assignment a = myAssignment(r);
        check("0".equals(a.state), "作业已发布");
        check(!s().questions(a).isEmpty(), "请先添加题目");
        Date start = parseTime(a.startTime);
        a.state = start != null && start.after(new Date()) ? "1" : "2";
        return ok("发布成功");
    }

    static Map<String, Object> publishAssignmentAnswer(Req r) {
        Assignment a = myAssignment(r);
        check("3".equals(a.state), "作业尚未收缴");
        a.state = "4";
        return ok("批改作业完成");
    }

    static Map<String, Object> getAssignmentClasses(Req r) {
        Assignment a = myAssignment(r);
        List<Object> rows = new ArrayList<>();
        for (String id : a.classIds) rows.add(obj("name", s().clazz(id).name, "baseClassId", id));
        Map<String, Object> res = ok("");
        attrs(res).put("assignment_classes", rows);
        return res;
    }

    /** Sorts rows by their "rate", ascending for order "asc", else descending; ties keep their order. */
    static void sortByRate(List<Map<String, Object>> rows, String order) {
        Comparator<Map<String, Object>> byRate = Comparator.comparingDouble(m -> Double.parseDouble((String) m.get("rate")));
        rows.sort("asc".equals(order) ? byRate : byRate.reversed());
    }

    /** Per question: the share of the class's handed-in students who got it right. */
    static Map<String, Object> getScoreStatisticses(Req r) {
        Assignment a = myAssignment(r);
        List<Student> handedIn = s().submitted(a, r.p("assignment_class_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question q : s().questions(a)) {
            int right = 0;
            for (Student st : handedIn) if (s().correct(q, s().answer(st.id, q.id))) right++;
            rows.add(obj("question_id", q.id, "question_no", q.no, "resource_url", s().resourceOf(q).url,
                    "rate", rate(right, handedIn.size())));
        }
        sortByRate(rows, r.p("order"));
        Map<String, Object> res = ok("");
        attrs(res).put("assignment_score_statisticses", page(res, rows, r, 10));
        return res;
    }

    /** Per question: choice questions the share choosing each option; others [right, wrong]. */
    static Map<String, Object> getAnswerDistributionStatisticses(Req r) {
        Assignment a = myAssignment(r);
        List<Student> handedIn = s().submitted(a, r.p("assignment_class_id"));
        List<Object> rows = new ArrayList<>();
        for (Question q : s().questions(a)) {
            List<Object> distributions = new ArrayList<>();
            if ("1".equals(q.type)) {
                for (String label : State.optionLabels(q.optionCount)) {
                    int chose = 0;
                    for (Student st : handedIn) {
                        Answer ans = s().answer(st.id, q.id);
                        if (ans != null && State.letters(ans.content).contains(label)) chose++;
                    }
                    distributions.add(obj("option", label, "rate", rate(chose, handedIn.size())));
                }
            } else {
                int right = 0;
                for (Student st : handedIn) if (s().correct(q, s().answer(st.id, q.id))) right++;
                distributions.add(obj("option", "正确", "rate", rate(right, handedIn.size())));
                distributions.add(obj("option", "错误", "rate", rate(handedIn.size() - right, handedIn.size())));
            }
            rows.add(obj("question_id", q.id, "question_type", "1".equals(q.type) ? "1" : "2", "question_no", q.no,
                    "resource_url", s().resourceOf(q).url, "distributions", distributions));
        }
        Map<String, Object> res = ok("");
        attrs(res).put("answer_distribution_statisticses", page(res, rows, r, 10));
        return res;
    }

    /** Per student of the class: the share of the assignment's questions answered right. */
    static Map<String, Object> getStudentScoreStatisticses(Req r) {
        Assignment a = myAssignment(r);
        List<Question> questions = s().questions(a);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Student st : s().studentsOf(a, r.p("assignment_class_id"))) {
            int right = 0;
            for (Question q : questions) if (s().correct(q, s().answer(st.id, q.id))) right++;
            rows.add(obj("student_id", st.id, "student_name", st.name, "student_portraitpath", st.portraitPath,
                    "rate", rate(right, questions.size())));
        }
        sortByRate(rows, r.p("order"));
        Map<String, Object> res = ok("");
        attrs(res).put("student_score_statisticses", page(res, rows, r, 10));
        return res;
    }

    /** Students of the assignment's classes (or of the teacher's classes when no assignment is named). */
    static Map<String, Object> searchStudentList(Req r) {
        Teacher t = me(r);
        Assignment a = empty(r.p("assignment_id")) ? null : myAssignment(r);
        List<String> classIds = a != null ? a.classIds : classIdsOf(t, null);
        List<Object> rows = new ArrayList<>();
        for (Student st : s().students) {
            if (classIds.contains(st.classId) && st.name.contains(r.p("name").trim())) {
                rows.add(obj("id", st.id, "studentName", st.name, "classId", st.classId, "baseStudentId", st.id,
                        "primaryKey", st.id, "isPigai", a != null && graded(a, st) ? "1" : "0"));
            }
        }
        Map<String, Object> res = ok("");
        attrs(res).put("students", rows);
        return res;
    }

    static Map<String, Object> getQuestionsByAssignmentId(Req r) {
        Assignment a = myAssignment(r);
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Question q : page(res, s().questions(a), r, 10)) {
            Map<String, Object> row = obj("id", q.id, "type", q.type, "question_no", q.no, "resource_url", s().resourceOf(q).url);
            if ("true".equals(r.p("is_need_answer"))) row.put("answer", q.answer);
            rows.add(row);
        }
        attrs(res).put("questions", rows);
        return res;
    }

    /** The teacher's own resolution of a question (one per question; saving again replaces it). */
    static Map<String, Object> saveMyResolution(Req r) {
        Teacher t = me(r);
        check(s().question(r.p("question_id")) != null, "试题不存在");
        check(!empty(r.p("answer_text")) || !empty(r.p("answer_resource_url")), "请填写解答内容");
        Analysis found = null;
        for (Analysis a : s().analyses) {
            if (a.teacherId.equals(t.id) && a.questionId.equals(r.p("question_id"))) found = a;
        }
        if (found == null) {
            found = new Analysis();
            found.id = s().nextId("an");
            found.teacherId = t.id;
            found.questionId = r.p("question_id");
            s().analyses.add(found);
        }
        found.time = State.now();
        found.resourceType = r.p("answer_resource_type");
        found.url = r.p("answer_resource_url");
        found.text = r.p("answer_text");
        return ok("保存成功");
    }

    // ---- 2B questionController

    /** type 1: the choice questions with their keys, type 2: the gap ones; each list under a title row. */
    static Map<String, Object> queryQuestionList(Req r) {
        Assignment a = myAssignment(r);
        String type = r.p("type");
        List<Object> rows = new ArrayList<>();
        for (Question q : s().questions(a)) {
            if (!q.type.equals(type)) continue;
            List<Object> options = new ArrayList<>();
            if ("1".equals(type)) {
                for (String label : State.optionLabels(q.optionCount)) options.add(obj("option_answer", label, "option_content", ""));
            }
            rows.add(obj("question_id", q.id, "type", q.type, "question_no", q.no,
                    "question_url", s().resourceOf(q).url, "answer", q.answer, "options", options));
        }
        if (!rows.isEmpty()) {
            rows.add(0, obj("question_id", "", "type", "0", "question_no", "", "question_url", "",
                    "answer", "1".equals(type) ? "选择题" : "填空题", "options", new ArrayList<>()));
        }
        Map<String, Object> res = ok("");
        attrs(res).put("questions", rows);
        return res;
    }

    /** question_str: [{resource_id, questions:[{option_count, question_no, type}]}]; a page's list is replaced. */
    static Map<String, Object> batchCreateQuestion(Req r) {
        Teacher t = me(r);
        for (JsonElement e : jsonArray(r.p("question_str"))) {
            JsonObject group = e.getAsJsonObject();
            Resource x = s().resource(str(group, "resource_id"));
            check(x != null && s().assignmentOf(x).teacherId.equals(t.id), "资源不存在");
            editable(s().assignmentOf(x));
            List<Question> questions = new ArrayList<>();
            JsonElement list = group.get("questions");
            for (JsonElement qe : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject qo = qe.getAsJsonObject();
                Question q = new Question();
                q.id = s().nextId("q");
                q.no = str(qo, "question_no");
                q.type = str(qo, "type");
                check(Arrays.asList("1", "2", "3").contains(q.type), "题型不正确");
                q.optionCount = empty(str(qo, "option_count")) ? 0 : qo.get("option_count").getAsInt();
                questions.add(q);
            }
            x.questions = questions;
        }
        return ok("保存成功");
    }

    /** answer_json: [{question_id, type, answer}] sets the keys; title rows (no such question) are skipped. */
    static Map<String, Object> modifyQuestionAnswer(Req r) {
        me(r);
        for (JsonElement e : jsonArray(r.p("answer_json"))) {
            QuestionRef ref = s().question(str(e.getAsJsonObject(), "question_id"));
            if (ref != null && ref.question != null) {
                String answer = str(e.getAsJsonObject(), "answer");
                ref.question.answer = "1".equals(ref.question.type) ? State.letters(answer) : answer.trim();
            }
        }
        return ok("保存成功");
    }

    static List<Question> writtenQuestions(Assignment a) {
        List<Question> list = new ArrayList<>();
        for (Question q : s().questions(a)) if ("3".equals(q.type)) list.add(q);
        return list;
    }

    /** Every written question of the student's has a mark. */
    static boolean graded(Assignment a, Student st) {
        for (Question q : writtenQuestions(a)) {
            Answer ans = s().answer(st.id, q.id);
            if (ans == null || empty(ans.result)) return false;
        }
        return true;
    }

    /**
     * A handed-in student's written answers to grade ("" picks the first not fully graded); no written questions or
     * nobody handed in gives empty resources (nothing to grade).
     */
    static Map<String, Object> queryOneStudentWaitforPigaiInfo(Req r) {
        Assignment a = myAssignment(r);
        List<Student> handedIn = s().submitted(a, null);
        List<Question> written = writtenQuestions(a);
        Map<String, Object> res = ok("");
        if (written.isEmpty() || handedIn.isEmpty()) {
            attrs(res).put("student", obj("student_id", "", "student_name", "", "before_student_id", "", "after_student_id", "",
                    "current", "0", "all", String.valueOf(handedIn.size()), "resources", new ArrayList<>()));
            return res;
        }
        Student st = null;
        if (empty(r.p("base_student_id"))) {
            for (Student x : handedIn) if (st == null && !graded(a, x)) st = x;
            if (st == null) st = handedIn.get(0);
        } else {
            st = s().student(r.p("base_student_id"));
            check(st != null && handedIn.contains(st), "该学生未提交作业");
        }
        int at = handedIn.indexOf(st);
        int gradedCount = 0;
        for (Student x : handedIn) if (graded(a, x)) gradedCount++;
        List<Object> resources = new ArrayList<>();
        for (Resource x : a.resources) {
            List<Object> questions = new ArrayList<>();
            for (Question q : x.questions) {
                if (!written.contains(q)) continue;
                Answer ans = s().answer(st.id, q.id);
                questions.add(obj("question_id", q.id, "question_no", q.no, "type", q.type, "sort", q.no,
                        "answer_type", ans != null && !empty(ans.url) ? "1" : "4",
                        "answer_content", ans == null ? "" : ans.content, "answer_url", ans == null ? "" : ans.url,
                        "result", ans == null ? "" : ans.result, "trunk_name", ""));
            }
            if (!questions.isEmpty()) resources.add(obj("resource_id", x.id, "resource_url", x.url, "questions", questions));
        }
        attrs(res).put("student", obj("student_id", st.id, "student_name", st.name,
                "before_student_id", at > 0 ? handedIn.get(at - 1).id : "",
                "after_student_id", at < handedIn.size() - 1 ? handedIn.get(at + 1).id : "",
                "current", String.valueOf(gradedCount), "all", String.valueOf(handedIn.size()), "resources", resources));
        return res;
    }

    /** question_result_str: [{base_student_id, questions:[{question_id, is_correct}]}]; no is_correct clears the mark. */
    static Map<String, Object> batchSaveQuestionResult(Req r) {
        me(r);
        for (JsonElement e : jsonArray(r.p("question_result_str"))) {
            JsonObject request = e.getAsJsonObject();
            Student st = s().student(str(request, "base_student_id"));
            check(st != null, "学生不存在");
            JsonElement list = request.get("questions");
            for (JsonElement qe : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
                QuestionRef ref = s().question(str(qe.getAsJsonObject(), "question_id"));
                check(ref != null && ref.question != null, "试题不存在");
                Answer ans = s().answer(st.id, ref.question.id);
                if (ans == null) {
                    ans = new Answer();
                    ans.studentId = st.id;
                    ans.questionId = ref.question.id;
                    s().answers.add(ans);
                }
                String mark = str(qe.getAsJsonObject(), "is_correct");
                ans.result = "1".equals(mark) || "2".equals(mark) ? mark : "";
            }
        }
        return ok("保存成功");
    }

    static Map<String, Object> queryRealQuestion(Req r) {
        me(r);
        List<Exam> exams = new ArrayList<>();
        for (Exam e : s().exams) if (empty(r.p("exam_type")) || e.type.equals(r.p("exam_type"))) exams.add(e);
        exams.sort((x, y) -> y.time.compareTo(x.time));
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Exam e : page(res, exams, r, 20)) {
            List<Object> courses = new ArrayList<>();
            for (Course c : e.courses) courses.add(obj("id", c.id, "name", c.name));
            rows.add(obj("exam_id", e.id, "exam_name", e.name, "exam_time", e.time, "courses", courses));
        }
        attrs(res).put("exams", rows);
        return res;
    }

    static Map<String, Object> queryOneCourseRealQuestions(Req r) {
        me(r);
        Course course = null;
        for (Exam e : s().exams) {
            if (e.id.equals(r.p("exam_id"))) for (Course c : e.courses) if (c.id.equals(r.p("courseid"))) course = c;
        }
        check(course != null, "考试科目不存在");
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (ExamQuestion q : page(res, course.questions, r, 10)) {
            List<Object> options = new ArrayList<>();
            for (Option o : q.options) options.add(obj("answerOption", o.answerOption, "content", o.content));
            List<Object> points = new ArrayList<>();
            for (String p : q.points) points.add(obj("pointName", p));
            rows.add(obj("id", q.id, "type", q.type, "question_no", q.no, "trunkName", q.trunkName,
                    "questionOptions", options, "questionPoints", points, "ratio", q.ratio));
        }
        attrs(res).put("questions", rows);
        return res;
    }

    /** Questions other teachers invited this one to resolve, newest first. */
    static Map<String, Object> queryAtme(Req r) {
        Teacher t = me(r);
        List<Invitation> mine = new ArrayList<>();
        for (Invitation i : s().invitations) if (i.toId.equals(t.id) && s().question(i.questionId) != null) mine.add(i);
        mine.sort((x, y) -> y.time.compareTo(x.time));
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Invitation i : page(res, mine, r, 10)) {
            QuestionRef q = s().question(i.questionId);
            Teacher from = s().teacher(i.fromId);
            List<Object> points = new ArrayList<>();
            for (String p : q.points()) points.add(obj("name", p));
            rows.add(obj("question_id", q.id(), "catagory", q.catagory(), "question_url", q.url(),
                    "source", (from == null ? "" : from.name + "邀请您解析：") + q.source(),
                    "question_trunk_name", q.trunkName(), "points", points, "time", i.time));
        }
        attrs(res).put("questions", rows);
        return res;
    }

    // ---- bannerController

    static Map<String, Object> queryBannerList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Banner b : s().banners) {
            if (empty(r.p("app_type")) || b.appType.equals(r.p("app_type"))) rows.add(obj("path", b.path, "url", b.url));
        }
        Map<String, Object> res = ok("");
        attrs(res).put("bathUrl", StubServer.OSS_ENDPOINT + "/" + s().bucket);
        attrs(res).put("banners", rows);
        return res;
    }

    // ---- 2C, 2D, 2E: sent without the cookie, the teacher named by userid

    static Map<String, Object> submitAdvice(Req r) {
        check(!empty(r.p("content")), "请输入您的意见");
        State.Advice advice = new State.Advice();
        advice.userId = r.p("userid");
        advice.appId = r.p("appid");
        advice.content = r.p("content");
        advice.time = State.now();
        s().advices.add(advice);
        return ok("提交成功");
    }

    static List<Comment> commentsTo(Teacher t) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : s().comments) if (c.toIds.contains(t.id)) list.add(c);
        list.sort((x, y) -> y.createdtime.compareTo(x.createdtime));
        return list;
    }

    /** Comments addressed to the teacher, newest first; those listed count as read. */
    static Map<String, Object> queryMessageList(Req r) {
        Teacher t = user(r);
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Comment c : page(res, commentsTo(t), r, 10)) {
            Teacher author = s().teacher(c.teacherId);
            if (!c.readBy.contains(t.id)) c.readBy.add(t.id);
            rows.add(obj("id", c.id, "portraitPath", author.portraitPath, "teachername", author.name,
                    "subjectname", c.subjectname, "createdtime", c.createdtime, "examname", c.examname,
                    "content", c.content, "replyCount", String.valueOf(c.replies.size()),
                    "goodcount", String.valueOf(c.goods.size()), "up", c.goods.contains(t.id) ? "1" : "0",
                    "teacherid", c.teacherId));
        }
        res.put("rows", rows);
        return res;
    }

    /** Thanks (likes) a comment once per user. */
    static Map<String, Object> goodCount(Req r) {
        Teacher t = user(r);
        Comment c = s().comment(r.p("commentid"));
        check(c != null, "点评不存在");
        if (!c.goods.contains(t.id)) c.goods.add(t.id);
        Map<String, Object> res = ok("");
        res.put("total", String.valueOf(c.goods.size()));
        return res;
    }

    static Map<String, Object> replyList(Req r) {
        Comment c = s().comment(r.p("commentid"));
        check(c != null, "点评不存在");
        Map<String, Object> res = ok("");
        List<Object> rows = new ArrayList<>();
        for (Reply x : page(res, c.replies, r, 10)) {
            rows.add(obj("portraitPath", x.portraitPath, "name", x.name, "category", x.category,
                    "className", x.className, "createdtime", x.createdtime, "content", x.content));
        }
        res.put("rows", rows);
        return res;
    }

    static Map<String, Object> saveReply(Req r) {
        Teacher t = user(r);
        Comment c = s().comment(r.p("commentid"));
        check(c != null, "点评不存在");
        check(!empty(r.p("content")), "回复内容不能为空");
        Reply x = new Reply();
        x.userId = t.id;
        x.name = t.name;
        x.category = "2";
        x.portraitPath = empty(r.p("portraitPath")) ? t.portraitPath : r.p("portraitPath");
        x.content = r.p("content");
        x.createdtime = State.now();
        c.replies.add(x);
        return ok("回复成功");
    }

    /** total = comments to the teacher not yet listed by them. */
    static Map<String, Object> queryMessageCount(Req r) {
        Teacher t = user(r);
        int unread = 0;
        for (Comment c : commentsTo(t)) if (!c.readBy.contains(t.id)) unread++;
        Map<String, Object> res = ok("");
        res.put("total", String.valueOf(unread));
        return res;
    }
}
