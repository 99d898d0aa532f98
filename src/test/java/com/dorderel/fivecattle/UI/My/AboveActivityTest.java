/*
 * Robolectric check of the About screen: its title, app name and version text, and that tapping
 * ll_above_version starts VersionUpdateActivity.
 */
package com.dorderel.fivecattle.UI.My;

import static com.dorderel.fivecattle.UI.My.Setting.Steps.click;
import static com.dorderel.fivecattle.UI.My.Setting.Steps.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboveActivityTest extends AppTestBase {

    /** About: the app's name and version; 版本更新 opens VersionUpdateActivity, which nothing else starts. */
    @Test
    public void showsNameAndVersionAndOpensTheUpdateCheck() {
        AboveActivity above = Robolectric.buildActivity(AboveActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) above.findViewById(R.id.title)).getText().toString());
        assertEquals("五牛惠生活", ((TextView) above.findViewById(R.id.tv_above_name)).getText().toString());
        assertEquals("版本 2.1.8", ((TextView) above.findViewById(R.id.tv_above_version)).getText().toString());
        click(above, R.id.ll_above_version);
        started(above, VersionUpdateActivity.class);
    }
}
