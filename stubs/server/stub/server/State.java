// Stand-in for the app's servers: their data (see StubServer).
package stub.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The stand-in's data: loaded from seed.json, then changed by the calls. Field names are the seed's keys. */
public class State {
    public static class School { public String id, name, tenantId; }
    public static class Named { public String id, name; }
    public static class Teaching { public String subjectId; public List<String> classIds = new ArrayList<>(); }
    public static class Teacher {
        public String id, name, idnumber, phone = "", password = "", portraitPath = "", deviceId = "";
        public List<Teaching> teaches = new ArrayList<>();
    }
    public static class Student { public String id, name, classId, portraitPath = ""; }
    /** type "1" choice, "2" gap, "3" written; answer is the key ("" until set). */
    public static class Question { public String id, no, type, answer = ""; public int optionCount; }
    public static class Resource { public String id, url, type = "1"; public List<Question> questions = new ArrayList<>(); }
    /** state "0" unpublished, "1" new (not started), "2" in progress, "3" collected, "4" graded. */
    public static class Assignment {
        public String id, teacherId, name, subjectId, startTime = "", endTime = "", created, state;
        public List<String> classIds = new ArrayList<>();
        public List<Resource> resources = new ArrayList<>();
    }
    /** A student's answer; result is the teacher's mark ("1" right, "2" wrong, "" none). */
    public static class Answer { public String studentId, questionId, content = "", url = "", result = ""; }
    public static class Option { public String answerOption, content; }
    public static class ExamQuestion {
        public String id, type, no, trunkName, ratio = "";
        public List<Option> options = new ArrayList<>();
        public List<String> points = new ArrayList<>();
    }
    public static class Course { public String id, name, subjectId; public List<ExamQuestion> questions = new ArrayList<>(); }
    public static class Exam { public String id, name, time, type = "0", from; public List<Course> courses = new ArrayList<>(); }
    public static class Reply { public String userId, name, category, className = "", portraitPath = "", content, createdtime; }
    public static class Comment {
        public String id, teacherId, subjectname, examname, content, createdtime;
        public List<String> toIds = new ArrayList<>(), goods = new ArrayList<>(), readBy = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
    }
    public static class Collection { public String id, teacherId, questionId, time; }
    /** A teacher's own resolution of a question; resourceType 1 image, 2 video, 3 voice, 4 text only. */
    public static class Analysis { public String id, teacherId, questionId, time, resourceType, url = "", text = ""; }
    /** One teacher asking another to resolve a question (the invitee's queryAtme list). */
    public static class Invitation { public String id, fromId, toId, questionId, time; }
    public static class Banner { public String id, path, url, appType; }
    public static class Advice { public String userId, appId, content, time; }

    public String bucket;
    public School school;
    public List<Named> subjects = new ArrayList<>(), classes = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Assignment> assignments = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();
    public List<Exam> exams = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Collection> collections = new ArrayList<>();
    public List<Analysis> analyses = new ArrayList<>();
    public List<Invitation> invitations = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Advice> advices = new ArrayList<>();

    private transient int seq = 1000;

    /** Reads seed.json from the classpath, else from stubs/server/seed.json. */
    static State load() {
        try (InputStream in = openSeed(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(reader, State.class);
            for (Assignment a : state.assignments) {
                if (a.created == null) {
                    a.created = now();
                }
            }
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the stand-in's seed.json", e);
        }
    }

    private static InputStream openSeed() throws Exception {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/seed.json"));
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- finders (null when absent)

    public Teacher teacher(String id) {
        for (Teacher t : teachers) if (t.id.equals(id)) return t;
        return null;
    }

    public Teacher teacherByPhone(String phone) {
        if (empty(phone)) return null;
        for (Teacher t : teachers) if (phone.equals(t.phone)) return t;
        return null;
    }

    public Student student(String id) {
        for (Student s : students) if (s.id.equals(id)) return s;
        return null;
    }

    public Named subject(String id) {
        for (Named s : subjects) if (s.id.equals(id)) return s;
        return null;
    }

    public Named clazz(String id) {
        for (Named c : classes) if (c.id.equals(id)) return c;
        return null;
    }

    public Assignment assignment(String id) {
        for (Assignment a : assignments) if (a.id.equals(id)) return a;
        return null;
    }

    public Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    Resource resource(String id) {
        for (Assignment a : assignments) for (Resource r : a.resources) if (r.id.equals(id)) return r;
        return null;
    }

    Assignment assignmentOf(Resource r) {
        for (Assignment a : assignments) if (a.resources.contains(r)) return a;
        return null;
    }

    List<Question> questions(Assignment a) {
        List<Question> list = new ArrayList<>();
        for (Resource r : a.resources) list.addAll(r.questions);
        return list;
    }

    Resource resourceOf(Question q) {
        for (Assignment a : assignments) for (Resource r : a.resources) if (r.questions.contains(q)) return r;
        return null;
    }

    public Answer answer(String studentId, String questionId) {
        for (Answer a : answers) if (a.studentId.equals(studentId) && a.questionId.equals(questionId)) return a;
        return null;
    }

    /** Students of the assignment's classes, in seed order. */
    List<Student> studentsOf(Assignment a, String classId) {
        List<Student> list = new ArrayList<>();
        for (Student s : students) {
            if (a.classIds.contains(s.classId) && (empty(classId) || s.classId.equals(classId))) list.add(s);
        }
        return list;
    }

    /** Students who handed the assignment in (answered at least one of its questions). */
    List<Student> submitted(Assignment a, String classId) {
        List<Student> list = new ArrayList<>();
        List<Question> qs = questions(a);
        for (Student s : studentsOf(a, classId)) {
            for (Question q : qs) {
                if (answer(s.id, q.id) != null) { list.add(s); break; }
            }
        }
        return list;
    }

    /** Right when the teacher marked it so; else objective answers are checked against the key. */
    boolean correct(Question q, Answer a) {
        if (a == null) return false;
        if (!empty(a.result)) return "1".equals(a.result);
        if (empty(q.answer) || a.content == null) return false;
        if ("1".equals(q.type)) return letters(a.content).equals(letters(q.answer));
        if ("2".equals(q.type)) return a.content.trim().equalsIgnoreCase(q.answer.trim());
        return false;
    }

    static String letters(String s) {
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Option labels A, B, C... of a choice question. */
    static List<String> optionLabels(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(String.valueOf((char) ('A' + i)));
        return list;
    }

    /** Any question the app can point at by id: an assignment's (a picture) or an exam's (text). */
    public class QuestionRef {
        Assignment assignment;
        Resource resource;
        Question question;
        Exam exam;
        Course course;
        ExamQuestion examQuestion;

        String id() { return question != null ? question.id : examQuestion.id; }
        /** "0" picture, "1" text. */
        String catagory() { return question != null ? "0" : "1"; }
        String type() { return question != null ? question.type : examQuestion.type; }
        String url() { return question != null ? resource.url : ""; }
        String trunkName() { return question != null ? "" : examQuestion.trunkName; }
        String source() { return question != null ? assignment.name : exam.name + " " + course.name; }
        String subjectId() { return question != null ? assignment.subjectId : course.subjectId; }

        List<Option> options() {
            if (question == null) return examQuestion.options;
            List<Option> list = new ArrayList<>();
            if ("1".equals(question.type)) {
                for (String label : optionLabels(question.optionCount)) {
                    Option o = new Option();
                    o.answerOption = label;
                    o.content = "";
                    list.add(o);
                }
            }
            return list;
        }

        List<String> points() { return question != null ? new ArrayList<String>() : examQuestion.points; }
    }

    public QuestionRef question(String id) {
        if (empty(id)) return null;
        QuestionRef ref = new QuestionRef();
        for (Assignment a : assignments) for (Resource r : a.resources) for (Question q : r.questions) {
            if (q.id.equals(id)) {
                ref.assignment = a;
                ref.resource = r;
                ref.question = q;
                return ref;
            }
        }
        for (Exam e : exams) for (Course c : e.courses) for (ExamQuestion q : c.questions) {
            if (q.id.equals(id)) {
                ref.exam = e;
                ref.course = c;
                ref.examQuestion = q;
                return ref;
            }
        }
        return null;
    }
}
