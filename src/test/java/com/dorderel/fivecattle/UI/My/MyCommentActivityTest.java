package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertTrue;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MyCommentActivityTest extends AppTestBase {

    /** J84: my evaluation of 老城火锅 with its store. */
    @Test
    public void myEvaluations() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, MyTab.tap(R.id.tv_evaluation)).setup().get();
        settle();
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("我的评价", "张三", "分量很足，性价比高。", "老城火锅（南山店）")));
        assertTrue(!shown.contains("牛肉很新鲜，服务员很热情，下次还来。"));
    }
}
