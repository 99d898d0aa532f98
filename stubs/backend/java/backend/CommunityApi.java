/*
 * Registers in-memory handlers for the community endpoints (articles with comments, author-only
 * replies and likes, questions with answers, follows, blocks, reports, shares and profiles), each
 * reading its parameters through Req and changing the shared State tables in place. The helpers
 * article and question resolve an id and reject soft-deleted rows. The helper other falls back to
 * the caller's own id when other_id is absent. Response rows are built by articles, questions,
 * answer, comment and people, which join users and categories and recount likes and comments on
 * every call rather than storing totals. Deleting an article or question only sets its deleted
 * flag, and follows and blocks are looked up per row from the subscribes and shields tables.
 */
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendStandIn.*;

/** Backend stand-in: articles (posts), comments, replies, likes, Q&A, follows, blocks, reports, community profiles. */
final class CommunityApi {
    private CommunityApi() { }

    static void register(BackendStandIn b) {
        b.on("api/find_article/list_article", r -> {
            long uid = r.uid(), cat = r.l("category_id");
            int type = r.i("type", 1);
            if (type != 1 && uid == 0) r.user();
            String city = r.s("city").replaceAll("市$", ""), q = r.s("search");
            List<Rec> l = r.st.articles.newest(a -> a.i("deleted") == 0 && !blocked(r.st, uid, a.l("user_id"))
                    && (type == 3 ? a.l("user_id") == uid : type == 2 ? follows(r.st, uid, a.l("user_id")) : city.isEmpty() || a.s("city").equals(city))
                    && (q.isEmpty() || a.s("content").contains(q)) && (cat == 0 || a.l("category_id") == cat));
            if (type == 1) l.sort(Comparator.comparingInt(a -> -(likes(r.st, "article", a.l("article_id")) * 3 + comments(r.st, a) * 2 + a.i("browse_count"))));
            return articles(r, page(l, r));
        });
        b.on("api/find_article/list_hot", r -> {
            List<Object> out = new ArrayList<>();
            for (Object n : r.st.config.list("hot_search")) out.add(m("hot_name", n, "store_name", n));
            return out;
        });
        b.on("api/find_article/list_category", r -> {
            List<Object> out = new ArrayList<>();
            for (Rec c : r.st.findCategories.all()) out.add(c.pick("category_id", "category_name"));
            return out;
        });
        b.on("api/find_article/get_article_info", r -> {
            Rec a = article(r);
            a.put("browse_count", a.l("browse_count") + 1);
            return articles(r, List.of(a)).get(0);
        });
        b.on("api/find_article/list_article_comment", r -> {
            Rec a = article(r);
            List<Object> out = new ArrayList<>();
            for (Rec c : page(r.st.articleComments.newest(c -> c.l("article_id") == a.l("article_id")), r)) out.add(comment(r.st, c, "article_comment"));
            return out;
        });
        b.on("api/find_article/list_article_like", r -> {
            Rec a = article(r);
            List<Object> out = new ArrayList<>();
            for (Rec l : page(r.st.likes.newest(l -> l.s("kind").equals("article") && l.l("target_id") == a.l("article_id")), r))
                out.add(brief(r.st, l.l("user_id")));
            return out;
        });
        b.on("api/find_article/insert_article_comment", r -> {
            Rec u = r.user();
            Rec a = article(r);
            String c = r.need("content", "评论内容");
            r.st.articleComments.insert(m("article_id", a.l("article_id"), "user_id", u.l("user_id"), "content", c, "add_time", now()));
            AccountApi.notifyCommunity(r.st, a.l("user_id"), u, 1, a.l("article_id"), 1, c, a.s("pics"));
            return msg("评论成功");
        });
        b.on("api/find_article/insert_article_reply", r -> reply(r, r.st.articleComments));
        b.on("api/find_article/insert_article_comment_like", r -> like(r, "article_comment", r.rec(r.st.articleComments, "comment_id", "评论").l("comment_id")));
        b.on("api/find_article/insert_article_like", r -> {
            Rec a = article(r);
            Object out = like(r, "article", a.l("article_id"));
            AccountApi.notifyCommunity(r.st, a.l("user_id"), r.user(), 1, a.l("article_id"), 2, "赞了你的说说", a.s("pics"));
            return out;
        });
        b.on("api/find_article/insert_article", r -> {
            Rec u = r.user();
            Rec c = r.rec(r.st.findCategories, "category_id", "分类");
            String content = r.need("content", "内容");
            if (content.length() < 10) throw new Fail("内容不能少于10个字");
            r.st.articles.insert(m("user_id", u.l("user_id"), "category_id", c.l("category_id"), "content", content,
                    "pics", r.app.savePics(r.s("pics")), "city", r.s("city").replaceAll("市$", ""), "browse_count", 0, "add_time", now(), "deleted", 0));
            return msg("发布成功");
        });
        b.on("api/find_article/list_article_report_type", r -> StoreApi.wrap(r.st.config.list("article_report_types"), "report_type"));
        b.on("api/find_article/insert_article_report", r -> {
            Rec u = r.user();
            Rec a = article(r);
            r.st.reports.insert(m("kind", "article", "user_id", u.l("user_id"), "article_id", a.l("article_id"), "comment_id", r.l("comment_id"),
                    "report_type", r.need("report_type", "举报类型"), "add_time", now()));
            return msg("举报成功，我们会尽快处理");
        });

        // Q&A
        b.on("api/find_question/list_question", r -> {
            String city = r.s("city").replaceAll("市$", "");
            long uid = r.uid();
            return questions(r, page(r.st.questions.newest(q -> q.i("deleted") == 0 && !blocked(r.st, uid, q.l("user_id"))
                    && (city.isEmpty() || q.s("city").equals(city))), r));
        });
        b.on("api/find_question/get_question_info", r -> {
            Rec q = question(r);
            q.put("browse_count", q.l("browse_count") + 1);
            Rec asker = r.st.users.get(q.l("user_id"));
            List<Rec> answers = r.st.answers.newest(a -> a.l("question_id") == q.l("question_id"));
            List<Object> rows = new ArrayList<>();
            for (Rec a : page(answers, r)) {
                a.put("browse_count", a.l("browse_count") + 1);
                rows.add(answer(r, a));
            }
            return q.pick("question_id", "user_id", "title", "content", "pics", "tags", "integral", "add_time", "browse_count")
                    .with("user_name", asker.s("user_name")).with("head_pic", asker.s("head_pic")).with("answer_count", answers.size()).with("list_answer", rows);
        });
        b.on("api/find_question/list_question_comment", r -> {
            Rec a = r.rec(r.st.answers, "answer_id", "回答");
            List<Object> out = new ArrayList<>();
            for (Rec c : page(r.st.questionComments.newest(c -> c.l("answer_id") == a.l("answer_id")), r)) out.add(comment(r.st, c, "question_comment"));
            return out;
        });
        b.on("api/find_question/insert_question_comment", r -> {
            Rec u = r.user();
            Rec a = r.rec(r.st.answers, "answer_id", "回答");
            String c = r.need("content", "评论内容");
            r.st.questionComments.insert(m("question_id", a.l("question_id"), "answer_id", a.l("answer_id"), "user_id", u.l("user_id"), "content", c, "add_time", now()));
            AccountApi.notifyCommunity(r.st, a.l("user_id"), u, 2, a.l("question_id"), 1, c, "");
            return msg("评论成功");
        });
        b.on("api/find_question/insert_question_reply", r -> reply(r, r.st.questionComments));
        b.on("api/find_question/insert_question_comment_like", r -> like(r, "answer", r.rec(r.st.answers, "answer_id", "回答").l("answer_id")));
        b.on("api/find_question/insert_question_like", r -> like(r, "answer", r.rec(r.st.answers, "answer_id", "回答").l("answer_id")));
        b.on("api/find_question/insert_question", r -> {
            Rec u = r.user();
            String title = r.need("title", "标题"), content = r.need("content", "问题描述");
            if (content.length() < 10) throw new Fail("问题描述不能少于10个字");
            String tags = r.s("tags").equals("null") ? "" : r.s("tags");
            if (tags.split(",").length > 3) throw new Fail("标签最多选择3个");
            long reward = r.l("integral");
            if (reward < 0) throw new Fail("悬赏积分不能为负");
            if (reward > u.d("current_consume")) throw new Fail("积分不足");
            Rec q = r.st.questions.insert(m("user_id", u.l("user_id"), "title", title, "content", content, "pics", "", "tags", tags,
                    "integral", reward, "city", r.s("city").replaceAll("市$", ""), "browse_count", 0, "add_time", now(), "deleted", 0));
            if (reward > 0) WalletApi.points(r.st, u, "current_consume", -reward, "悬赏提问：" + title);
            return msg("发布成功", m("question_id", q.l("question_id")));
        });
        b.on("api/find_question/list_tag", r -> StoreApi.wrap(r.st.config.list("question_tags"), "tag_name"));
        b.on("api/find_question/answer_question", r -> {
            Rec u = r.user();
            Rec q = question(r);
            String c = r.need("content", "回答内容");
            if (c.length() < 5) throw new Fail("回答内容不能少于5个字");
            r.st.answers.insert(m("question_id", q.l("question_id"), "user_id", u.l("user_id"), "content", c, "pics", r.app.savePics(r.s("pics")),
                    "is_anonymous", r.i("is_anonymous", 0), "browse_count", 0, "add_time", now()));
            AccountApi.notifyCommunity(r.st, q.l("user_id"), u, 2, q.l("question_id"), 3, c, "");
            return msg("回答成功");
        });
        b.on("api/find_question/list_question_report_type", r -> StoreApi.wrap(r.st.config.list("question_report_types"), "report_type"));
        b.on("api/find_question/insert_question_report", r -> {
            Rec u = r.user();
            Rec q = question(r);
            r.st.reports.insert(m("kind", "question", "user_id", u.l("user_id"), "question_id", q.l("question_id"), "answer_id", r.l("answer_id"),
                    "comment_id", r.l("comment_id"), "report_type", r.need("report_type", "举报类型"), "add_time", now()));
            return msg("举报成功，我们会尽快处理");
        });

        // community profiles
        b.on("api/community/get_personal_info", r -> {
            long other = other(r);
            Rec o = r.rec(r.st.users, r.has("other_id") ? "other_id" : "user_id", "用户");
            return o.pick("user_id", "head_pic", "user_name", "signature")
                    .with("subscribe_count", r.st.subscribes.count(x -> x.l("user_id") == other))
                    .with("fans_count", r.st.subscribes.count(x -> x.l("other_id") == other))
                    .with("article_count", r.st.articles.count(x -> x.l("user_id") == other && x.i("deleted") == 0))
                    .with("is_subscribe", follows(r.st, r.uid(), other) ? 1 : 0);
        });
        b.on("api/community/list_subscribe", r -> people(r, r.st.subscribes.newest(x -> x.l("user_id") == other(r)), "other_id"));
        b.on("api/community/list_fans", r -> people(r, r.st.subscribes.newest(x -> x.l("other_id") == other(r)), "user_id"));
        b.on("api/community/list_article", r -> {
            long other = other(r);
            List<Rec> l = r.st.articles.newest(a -> a.l("user_id") == other && a.i("deleted") == 0);
            return articles(r, r.has("page") ? page(l, r) : l);
        });
        b.on("api/community/list_question", r -> {
            long other = other(r);
            return questions(r, page(r.st.questions.newest(q -> q.l("user_id") == other && q.i("deleted") == 0), r));
        });
        b.on("api/community/insert_subscribe", r -> {
            Rec u = r.user();
            Rec o = r.rec(r.st.users, "other_id", "用户");
            if (o == u) throw new Fail("不能关注自己");
            if (follows(r.st, u.l("user_id"), o.l("user_id"))) throw new Fail("已关注");
            r.st.subscribes.insert(m("user_id", u.l("user_id"), "other_id", o.l("user_id"), "add_time", now()));
            return msg("关注成功");
        });
        b.on("api/community/delete_subscribe", r -> {
            Rec u = r.user();
            Rec x = r.st.subscribes.first(s -> s.l("user_id") == u.l("user_id") && s.l("other_id") == r.l("other_id"));
            if (x == null) throw new Fail("尚未关注");
            r.st.subscribes.remove(x.l("subscribe_id"));
            return msg("已取消关注");
        });
        b.on("api/community/shield_article", r -> {
            Rec u = r.user();
            Rec o = r.rec(r.st.users, "other_id", "用户");
            if (o == u) throw new Fail("不能屏蔽自己");
            if (!blocked(r.st, u.l("user_id"), o.l("user_id")))
                r.st.shields.insert(m("user_id", u.l("user_id"), "other_id", o.l("user_id"), "type", r.i("type", 2), "add_time", now()));
            return msg("屏蔽成功");
        });
        b.on("api/community/delete_article", r -> {
            Rec a = article(r);
            if (a.l("user_id") != r.user().l("user_id")) throw new Fail("只能删除自己的说说");
            a.put("deleted", 1);
            return msg("删除成功");
        });
        b.on("api/community/delete_question", r -> {
            Rec q = question(r);
            if (q.l("user_id") != r.user().l("user_id")) throw new Fail("只能删除自己的问题");
            q.put("deleted", 1);
            return msg("删除成功");
        });
        b.on("api/community/insert_share", r -> {
            Rec u = r.user();
            r.st.shares.insert(m("user_id", u.l("user_id"), "article_id", r.l("article_id"), "add_time", now()));
            return msg("分享成功");
        });
        b.on("api/community/list_share", r -> {
            long uid = r.user().l("user_id");
            List<Rec> l = new ArrayList<>();
            for (Rec s : r.st.shares.newest(s -> s.l("user_id") == uid)) if (r.st.articles.get(s.l("article_id")) != null) l.add(r.st.articles.get(s.l("article_id")));
            return articles(r, page(l, r));
        });
    }

    private static Rec article(Req r) {
        Rec a = r.rec(r.st.articles, "article_id", "说说");
        if (a.i("deleted") == 1) throw new Fail("说说不存在");
        return a;
    }

    private static Rec question(Req r) {
        Rec q = r.rec(r.st.questions, "question_id", "问题");
        if (q.i("deleted") == 1) throw new Fail("问题不存在");
        return q;
    }

    private static long other(Req r) { return r.has("other_id") ? r.l("other_id") : r.uid(); }

    static boolean follows(State st, long uid, long other) {
        return st.subscribes.first(s -> s.l("user_id") == uid && s.l("other_id") == other) != null;
    }

    private static boolean blocked(State st, long uid, long other) {
        return uid != 0 && st.shields.first(s -> s.l("user_id") == uid && s.l("other_id") == other) != null;
    }

    private static int likes(State st, String kind, long id) {
        return st.likes.count(l -> l.s("kind").equals(kind) && l.l("target_id") == id);
    }

    private static boolean liked(State st, String kind, long id, long uid) {
        return st.likes.first(l -> l.s("kind").equals(kind) && l.l("target_id") == id && l.l("user_id") == uid) != null;
    }

    private static int comments(State st, Rec a) { return st.articleComments.count(c -> c.l("article_id") == a.l("article_id")); }

    /** A like, once per user. */
    private static Object like(Req r, String kind, long id) {
        Rec u = r.user();
        if (liked(r.st, kind, id, u.l("user_id"))) throw new Fail("您已经点过赞了");
        r.st.likes.insert(m("kind", kind, "target_id", id, "user_id", u.l("user_id"), "add_time", now()));
        return msg("点赞成功", m("like_count", likes(r.st, kind, id)));
    }

    private static Object reply(Req r, State.Table comments) {
        Rec u = r.user();
        Rec c = r.rec(comments, "comment_id", "评论");
        Rec parent = comments == r.st.articleComments ? r.st.articles.get(c.l("article_id")) : r.st.questions.get(c.l("question_id"));
        if (parent.l("user_id") != u.l("user_id")) throw new Fail("只有作者可以回复");
        String content = r.need("content", "回复内容");
        c.list("replies").add(m("user_id", u.l("user_id"), "user_name", u.s("user_name"), "content", content, "add_time", now()));
        return msg("回复成功");
    }

    static Rec brief(State st, long uid) {
        Rec u = st.users.get(uid);
        return u == null ? m("user_id", uid, "user_name", "", "head_pic", "") : u.pick("user_id", "user_name", "head_pic");
    }

    private static Rec comment(State st, Rec c, String kind) {
        List<Object> replies = c.list("replies");
        Rec last = replies.isEmpty() ? null : (Rec) replies.get(replies.size() - 1);
        int n = likes(st, kind, c.l("comment_id"));
        return brief(st, c.l("user_id")).with("comment_id", c.l("comment_id")).with("content", c.s("content")).with("add_time", c.s("add_time"))
                .with("like_count", n).with("like2_count", n).with("reply_count", replies.size())
                .with("reply_content", last == null ? "" : last.s("content")).with("reply_user_name", last == null ? "" : last.s("user_name"));
    }

    private static List<Object> articles(Req r, List<Rec> list) {
        List<Object> out = new ArrayList<>();
        for (Rec a : list) {
            Rec c = r.st.findCategories.get(a.l("category_id"));
            long id = a.l("article_id");
            out.add(brief(r.st, a.l("user_id")).with("article_id", id).with("category_name", c == null ? "" : c.s("category_name"))
                    .with("is_subscribe", follows(r.st, r.uid(), a.l("user_id")) ? 1 : 0).with("browse_count", a.l("browse_count"))
                    .with("content", a.s("content")).with("pics", a.s("pics")).with("add_time", a.s("add_time")).with("comment_count", comments(r.st, a))
                    .with("like_count", likes(r.st, "article", id)).with("is_like", liked(r.st, "article", id, r.uid()) ? 1 : 0));
        }
        return out;
    }

    private static Rec answer(Req r, Rec a) {
        long id = a.l("answer_id");
        Rec row = a.i("is_anonymous") == 1 ? m("user_id", 0L, "user_name", "匿名用户", "head_pic", "images/avatar_anonymous.png") : brief(r.st, a.l("user_id"));
        return row.with("answer_id", id).with("content", a.s("content")).with("pics", a.s("pics")).with("add_time", a.s("add_time"))
                .with("comment_count", r.st.questionComments.count(c -> c.l("answer_id") == id)).with("like_count", likes(r.st, "answer", id))
                .with("browse_count", a.l("browse_count")).with("is_like", liked(r.st, "answer", id, r.uid()) ? 1 : 0);
    }

    /** Questions with their most-liked answer's id and counts. */
    private static List<Object> questions(Req r, List<Rec> list) {
        List<Object> out = new ArrayList<>();
        for (Rec q : list) {
            List<Rec> ans = r.st.answers.where(a -> a.l("question_id") == q.l("question_id"));
            Rec top = ans.stream().max(Comparator.comparingInt(a -> likes(r.st, "answer", a.l("answer_id")))).orElse(null);
            out.add(brief(r.st, q.l("user_id")).with("question_id", q.l("question_id")).with("answer_id", top == null ? 0 : top.l("answer_id"))
                    .with("title", q.s("title")).with("content", q.s("content")).with("pics", q.s("pics")).with("tags", q.s("tags"))
                    .with("add_time", q.s("add_time")).with("browse_count", q.l("browse_count")).with("comment_count", ans.size())
                    .with("like_count", top == null ? 0 : likes(r.st, "answer", top.l("answer_id"))).with("integral", q.l("integral")));
        }
        return out;
    }

    private static Object people(Req r, List<Rec> rows, String key) {
        List<Object> out = new ArrayList<>();
        for (Rec s : page(rows, r)) {
            Rec u = r.st.users.get(s.l(key));
            if (u != null) out.add(u.pick("user_id", "user_name", "head_pic", "signature").with("is_subscribe", follows(r.st, r.uid(), u.l("user_id")) ? 1 : 0));
        }
        return out;
    }
}
