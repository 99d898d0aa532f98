/*
 * Hosts fragments inside the older main activity's content frame and checks what they render. The
 * popular-articles fragment must show an article from the current city and leave out one from
 * another city. The two layout-only fragments must each create a view. Each fragment is committed
 * synchronously and then settled, so its view and any loaded data exist before the assertions read
 * them.
 */
package com.dorderel.fivecattle.UI.Eluson.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.MainActivity;
import com.dorderel.fivecattle.UI.OlderHost;

import org.junit.Test;

public class FindPopularFragmentTest extends AppTestBase {

    /**
     * commitNow creates the fragment's view before returning, and settle lets background loads and
     * posted work finish, so a list is filled before it is read.
     */
    private static void host(MainActivity main, Fragment fragment) {
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragment).commitNow();
        settle();
    }

    /** The unused popular-articles fragment lists the city's popular articles when shown. */
    @Test
    public void popularArticlesOfTheCity() {
        MainActivity main = OlderHost.startMain(null);
        FindPopularFragment popular = new FindPopularFragment();
        host(main, popular);
        java.util.List<String> shown = texts(popular.getView().findViewById(R.id.rv_content));
        assertTrue(shown.toString(), shown.contains("南山这家火锅店的牛肉真的太新鲜了，强烈推荐大家去试试！"));
        // The Guangzhou article must be missing, which shows the list is filtered by city rather
        // than listing every article.
        assertTrue(shown.toString(), !shown.contains("广州塔夜景很美，晚上七点以后灯光秀开始，值得一看。"));
    }

    /** The live and famous-deer fragments are their layouts alone. */
    @Test
    public void layoutOnlyFragmentsShow() {
        MainActivity main = OlderHost.startMain(null);
        LiveFragment live = new LiveFragment();
        FamousDeerFragment deer = new FamousDeerFragment();
        // add stacks both fragments in the same frame instead of replacing one with the other, so
        // each keeps its own view.
        host(main, live);
        host(main, deer);
        assertNotNull(live.getView());
        assertNotNull(deer.getView());
    }
}
