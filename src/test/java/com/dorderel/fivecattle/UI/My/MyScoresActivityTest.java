/*
 * Robolectric tests cover the points screen, the detail for each kind of points and the conversion
 * of points into balance, reading the server's user record afterwards. open() reaches the points
 * screen through the "我的" tab. detail() clicks a kind's row and builds the detail from the intent
 * that click starts, so a test moves from the list to a detail and then to conversion.
 */
package com.dorderel.fivecattle.UI.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.WebViewActivity;
import com.dorderel.fivecattle.http.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Rec;

/**
 * A 1000dp-high screen gives every points row room to lay out inside the window.
 */
@Config(qualifiers = "h1000dp")
public class MyScoresActivityTest extends AppTestBase {

    /**
     * Clicks the row with the given id, then builds and settles the detail screen from the intent
     * that click started.
     */
    private static MyScoresDetailActivity detail(MyScoresActivity scores, int row) {
        MyTab.click(scores.findViewById(row));
        Intent intent = MyTab.started(scores);
        MyScoresDetailActivity d = Robolectric.buildActivity(MyScoresDetailActivity.class, intent).setup().get();
        settle();
        return d;
    }

    private MyScoresActivity open() {
        AppTestBase.appStarted();
        loggedInAsSeedUser();
        MyScoresActivity scores = Robolectric.buildActivity(MyScoresActivity.class, MyTab.tap(R.id.tv_integral)).setup().get();
        settle();
        return scores;
    }

    /** The three kinds of points, the consume points' details and the rule page. */
    @Test
    public void pointsDetailsAndRules() {
        MyScoresActivity scores = open();
        // Each row reads its name, its amount and an arrow, in that order.
        assertEquals(List.of("权益积分", "50", "›"), texts(scores.findViewById(R.id.ll_integral_type1)));
        assertEquals(List.of("消费积分", "200", "›"), texts(scores.findViewById(R.id.ll_integral_type3)));
        MyScoresDetailActivity d = detail(scores, R.id.ll_integral_type3);
        List<String> shown = texts(d.getWindow().getDecorView());
        // The totals agree: 220 earned less 20 used leaves the 200 shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("消费积分", "200", "共获取：220", "已使用：20", "消费赠送", "+220", "悬赏提问", "-20")));
        // The consume points offer no conversion, whereas the interest points' detail does in the
        // next test.
        assertFalse(d.findViewById(R.id.tv_conversion).isShown());
        MyTab.click(d.findViewById(R.id.tv_integral_rules));
        Intent web = MyTab.started(d);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The rules link is the fixed HttpUrl.SCORE_RULE_URL, opened in the app's web view.
        assertEquals(HttpUrl.SCORE_RULE_URL, web.getStringExtra("url"));
    }

    /** 20 of the 50 interest points become balance; more than is available, or no number, is refused. */
    @Test
    public void convertInterestPointsToBalance() {
        MyScoresDetailActivity d = detail(open(), R.id.ll_integral_type1);
        MyTab.click(d.findViewById(R.id.tv_conversion));
        Intent intent = MyTab.started(d);
        // The detail passes the 50 available points on as a double.
        assertEquals(50.0, intent.getDoubleExtra("current_integral", 0), 0.001);
        IntegralToBalanceActivity convert = Robolectric.buildActivity(IntegralToBalanceActivity.class, intent).setup().get();
        EditText amount = convert.findViewById(R.id.et_amount);
        amount.setText("50.5");
        MyTab.click(convert.findViewById(R.id.tv_to_balance));
        // 50.5 exceeds the 50 available and is refused.
        assertEquals("转出积分大于账户可转积分", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        MyTab.click(convert.findViewById(R.id.tv_to_balance));
        // A lone dot is not a number and gets its own message.
        assertEquals("请输入正确的转出积分", ShadowToast.getTextOfLatestToast());
        amount.setText("20");
        MyTab.click(convert.findViewById(R.id.tv_to_balance));
        settle();
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
        // A successful conversion closes the conversion screen.
        assertTrue(convert.isFinishing());
        Rec user = server.state().users.get(1001);
        assertEquals(520.0, user.d("current_balance"), 0.001);
        // 20 points move one for one: the balance goes from 500 to 520 and the interest points
        // from 50 to 30.
        assertEquals(30.0, user.d("current_interest"), 0.001);
    }
}
