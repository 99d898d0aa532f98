/*
 * Checks the help screen reached from the My tab: it builds the activity from the intent that tab
 * entry starts, compares the listed questions with the server state's problem records, then clicks
 * the first row and looks for that record's answer text in the latest alert dialog.
 */
package com.dorderel.fivecattle.UI.My.Customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.My.MyTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Rec;

public class CustomerServiceActivityTest extends AppTestBase {

    /** Help: 帮助和客服 lists the stand-in's common questions; a tapped one shows its answer. */
    @Test
    public void listsTheQuestionsAndShowsATappedOnesAnswer() {
        appStarted();
        loggedInAsSeedUser();
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class,
                MyTab.tap(R.id.tv_help_and_customer_service)).setup().get();
        settle();
        // Records keyed 1 and 2 are expected in that order, so the row at child 0 must be record
        // 1, whose content the dialog should show.
        Rec first = server.state().problems.get(1);
        List<String> shown = texts(screen.findViewById(R.id.rv_problem));
        assertEquals(List.of(first.s("question"), server.state().problems.get(2).s("question")), shown);

        MyTab.click(((RecyclerView) screen.findViewById(R.id.rv_problem)).getChildAt(0));
        settle();
        List<String> answer = texts(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(answer.toString(), answer.contains(first.s("content")));
    }
}
