/*
 * One Robolectric test opens the user's evaluations from the "我的" tab and checks both what the
 * screen shows and where a tap on a picture leads. A picture is set on the seed evaluation before
 * the screen opens, which gives the nine-grid a first cell to tap. The preview intent is then read
 * from Robolectric's record of started activities.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.customize.NineGrid.ImagePreviewActivity;
import com.dorderel.fivecattle.http.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MyCommentActivityTest extends AppTestBase {

    /** My evaluation of 老城火锅 with its store; a tap on its picture opens the preview. */
    @Test
    public void myEvaluations() {
        // Set before the screen is built, so the evaluation it loads carries the picture.
        server.state().evaluations.get(4).put("pics", "images/eval_1_1.png");
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, MyTab.tap(R.id.tv_evaluation)).setup().get();
        settle();
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("我的评价", "张三", "分量很足，性价比高。", "老城火锅（南山店）")));
        // Another user's evaluation text must be absent, which shows the list holds only the
        // signed-in user's own.
        assertTrue(!shown.contains("牛肉很新鲜，服务员很热情，下次还来。"));

        ((ViewGroup) mine.findViewById(R.id.nineTestlayout)).getChildAt(0).performClick();
        Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the full address, made by joining the server's relative path to
        // HttpUrl.BASE_URL.
        assertEquals(List.of(HttpUrl.BASE_URL + "images/eval_1_1.png"), preview.getStringArrayListExtra("imageList"));
    }
}
