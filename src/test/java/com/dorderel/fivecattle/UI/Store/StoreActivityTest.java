/*
 * Exercises the main store page, StoreActivity, under Robolectric. The tests cover the header
 * reached from search, the menu's cart bar, spec popup and cart sheet, stock limits, lodging and
 * closed stores, group jumps, tab round trips, goods details, favourites, sharing, calling and the
 * local saved-cart database. open() starts the app, sets touch mode and builds the page for a
 * store id. goodsRow() then finds menu rows through the static StoreActivity.mGoodsFragment and
 * NewGoodsFragment.mGoodsList, so it needs a page built first. The package-visible helpers are
 * reused by ReportMerchantActivityTest. Assertions read views, toasts, started Intents, the
 * server's state and the cart database.
 */
package com.dorderel.fivecattle.UI.Store;

import com.dorderel.fivecattle.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorderel.fivecattle.R;
import com.dorderel.fivecattle.UI.Eluson.activity.SearchResultActivity;
import com.dorderel.fivecattle.UI.LoginActivity;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsInfo;
import com.dorderel.fivecattle.tool.DBManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public class StoreActivityTest extends AppTestBase {

    /**
     * This is a thin wrapper over appStarted(), kept so other tests in the package can call it.
     */
    static void started() {
        appStarted();
    }

    static StoreActivity open(int storeId) {
        started();
        // The user taps into the page, so it runs in touch mode (as the list's scroll listener expects).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("store_id", storeId);
        // settle() runs before returning, so callers get a page whose header and menu have loaded.
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** Search for a store, tap the row, and the store page shows its header from the stand-in. */
    @Test
    public void searchOpensTheStorePage() {
        started();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_content", "火锅");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        settle();
        RecyclerView rv = result.findViewById(R.id.rv_content);
        // Measuring and laying out into a 480 by 2000 box gives the RecyclerView child views to
        // click, because no real layout pass has run.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        settle();
        List<String> shown = texts(store.getWindow().getDecorView());
        // These strings span the header, rating, address, average price, monthly sales, hours with
        // open state, and the three section titles.
        assertTrue(shown.containsAll(Arrays.asList("老城火锅（南山店）", "3.7分", "深圳市南山区科技园南路18号", "平均单价¥80.0", "月售120",
                "营业时间：10:00-22:00  |  营业中", "优惠商品", "用户评价", "温馨提醒")));
    }

    /** The menu row of the named goods, scrolled into view. */
    static View goodsRow(String name) {
        // The row lookup goes through static fields and takes no store argument, so it works on
        // the menu those fields currently hold.
        ListView list = StoreActivity.mGoodsFragment.getView().findViewById(R.id.lv_content);
        for (int i = 0; i < NewGoodsFragment.mGoodsList.size(); i++) {
            if (NewGoodsFragment.mGoodsList.get(i).getGoods_name().equals(name)) {
                // setSelection scrolls row i toward the top; ListView only has child views for
                // visible rows, so the child index is i minus the first visible position. For
                // example, row 7 with first visible 5 is child 2.
                list.setSelection(i);
                settle();
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // A name missing from the menu fails the test, with that name as the message.
        throw new AssertionError(name);
    }

    /**
     * The click is followed by settle(), so its effects land before the next assertion.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    static String shown(StoreActivity store, int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    /** Plain goods by +/-, goods with a spec through the popup; the bar counts them and totals plat_price x qty. */
    @Test
    public void cartCountsAndTotalsPlainAndSpecGoods() {
        loggedInAsSeedUser();
        StoreActivity store = open(1);
        // Each plus adds one goods at 32.00, so two give count 2 and ¥64.00.
        click(goodsRow("鲜毛肚"), R.id.iv_plus);
        click(goodsRow("鲜毛肚"), R.id.iv_plus);
        assertEquals("2", store.mTvCount.getText().toString());
        assertEquals("¥64.00", store.mTvPrice.getText().toString());

        // xgg_tv opens the spec popup with the first spec already selected, as the "已选规格" line
        // shows.
        click(goodsRow("麻辣牛肉"), R.id.xgg_tv);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popView = pop.getContentView();
        assertEquals("已选规格:  微辣", ((TextView) popView.findViewById(R.id.xgg_show_tv)).getText().toString());
        // add_car_tv adds one spec line at 42.00 and iv_plus_add raises it to 2, so the bar shows
        // 2 + 2 = 4 and 64.00 + 2 × 42.00 = 148.00.
        click(popView, R.id.add_car_tv);
        click(popView, R.id.iv_plus_add);
        assertEquals("2", ((TextView) popView.findViewById(R.id.tv_count_number)).getText().toString());
        assertEquals("4", store.mTvCount.getText().toString());
        assertEquals("¥148.00", store.mTvPrice.getText().toString());

        click(store.getWindow().getDecorView(), R.id.iv_cart);
        View sheet = store.mBottomSheet;
        assertTrue(texts(sheet).contains("已选商品(4)"));
        RecyclerView lines = sheet.findViewById(R.id.rv_select);
        // The cart sheet's list needs the same manual measure and layout before it has children.
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 1000);
        // There are two lines: the plain goods and the spec goods.
        assertEquals(2, lines.getChildCount());
        // The first line is the plain goods; minus takes it to 1, giving 3 and 148.00 − 32.00 =
        // 116.00.
        click(lines.getChildAt(0), R.id.tv_minus);
        assertEquals("3", store.mTvCount.getText().toString());
        assertEquals("¥116.00", store.mTvPrice.getText().toString());

        // Settlement writes the cart to the local database as one cart for store 1.
        click(store.getWindow().getDecorView(), R.id.tv_settlement);
        List<CartGoods> saved = DBManager.SearchCartGoods();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getStore_id());
        List<String> savedLines = new ArrayList<>();
        for (CartGoodsInfo line : saved.get(0).getList_goods()) {
            // Each line becomes goods_id, "x", count and attributes; the plain goods has empty
            // attributes, so it reads 102x1.
            savedLines.add(line.getGoods_id() + "x" + line.getGoods_num() + line.getGoods_attributes());
        }
        assertEquals(Arrays.asList("102x1", "101x2 微辣"), savedLines);
    }

    /** Picking the shown spec again keeps its cart line: the reopened popup shows that line's count, not "add". */
    @Test
    public void repickedSpecReopensOnItsCartLine() {
        StoreActivity store = open(1);
        click(goodsRow("麻辣牛肉"), R.id.xgg_tv);
        View popView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) viewWithText(popView, "微辣").getParent().getParent()).performClick();
        click(popView, R.id.add_car_tv);
        // dele_pop_img closes the popup, so the next xgg_tv tap builds a fresh one.
        click(popView, R.id.dele_pop_img);

        click(goodsRow("麻辣牛肉"), R.id.xgg_tv);
        popView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The reopened popup matches the existing line: add button hidden and that line's count of
        // 1.
        assertEquals("the add button shows again", View.GONE, popView.findViewById(R.id.add_car_tv).getVisibility());
        assertEquals("1", ((TextView) popView.findViewById(R.id.tv_count_number)).getText().toString());
        assertEquals("1", store.mTvCount.getText().toString());
    }

    /** "+" stops at the goods' stock, so sold-out goods cannot be added at all. */
    @Test
    public void plusStopsAtTheStock() {
        StoreActivity store = open(1);
        // The beer row is refused at once with the max-quantity toast, and the static mCartCount
        // stays 0.
        click(goodsRow("啤酒"), R.id.iv_plus);
        assertEquals("已达最大数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StoreActivity.mCartCount);
        // Eleven taps on a goods priced 32.00 stop at 10, so the eleventh is refused and the total
        // is 10 × 32.00 = 320.00.
        for (int i = 0; i < 11; i++) {
            click(goodsRow("鲜毛肚"), R.id.iv_plus);
        }
        assertEquals("10", store.mTvCount.getText().toString());
        assertEquals("¥320.00", store.mTvPrice.getText().toString());
    }

    /** A cart left in one store is not carried to the next: checkout there asks for goods first. */
    @Test
    public void anotherStoreStartsWithAnEmptyCart() {
        loggedInAsSeedUser();
        StoreActivity first = open(1);
        click(goodsRow("鲜毛肚"), R.id.iv_plus);
        // Back leaves store 1 with one item in its cart before store 3 is opened.
        first.onBackPressed();
        StoreActivity second = open(3);
        // Store 3 starts with nothing, so settlement shows the choose-goods toast and starts no
        // activity.
        click(second.getWindow().getDecorView(), R.id.tv_settlement);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(second).getNextStartedActivity());
    }

    /** A lodging store shows its hotel tags and the stay dates instead of the cart bar. */
    @Test
    public void lodgingStoreShowsRoomsNotTheCart() {
        StoreActivity store = open(2);
        List<String> shown = texts(store.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("海景酒店（福田店）", "免费WiFi", "含早餐", "共1晚")));
        // Store 2's page hides the whole cart bar, shopCartMain.
        assertEquals(View.GONE, store.findViewById(R.id.shopCartMain).getVisibility());

        click(goodsRow("大床房"), R.id.iv_goods_pic);
        ProductDetailsActivity room = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        settle();
        List<String> detail = texts(room.getWindow().getDecorView());
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList("大床房", "¥328.00", "房间提供免费WiFi")));
        // The room detail hides the stock count.
        assertEquals(View.GONE, room.findViewById(R.id.stock_count).getVisibility());
    }

    /** A closed store says so and offers no cart. */
    @Test
    public void closedStoreShowsRestingAndNoCart() {
        // Status 2 is set on store 3 before its page loads, and the page then shows it closed.
        server.state().stores.get(3).put("status", 2);
        StoreActivity store = open(3);
        List<String> shown = texts(store.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("营业时间：08:00-21:00  |  打烊", "商家休息中，暂不接单")));
        assertEquals(View.GONE, store.findViewById(R.id.shopCartMain).getVisibility());
    }

    /** The menu lists the groups beside the goods; a group tap jumps the list to its first goods and marks it. */
    @Test
    public void menuGroupTapJumpsToItsGoods() {
        open(1);
        View menu = StoreActivity.mGoodsFragment.getView();
        RecyclerView types = menu.findViewById(R.id.rv_type);
        // Only the first three group names are compared, in order.
        assertEquals(Arrays.asList("招牌推荐", "锅底", "饮品"), texts(types).subList(0, 3));
        // Tapping the third group jumps the list to its first goods and sets the type adapter's
        // selected id to 3.
        types.getChildAt(2).performClick();
        settle();
        ListView list = menu.findViewById(R.id.lv_content);
        assertEquals("酸梅汤", NewGoodsFragment.mGoodsList.get(list.getFirstVisiblePosition()).getGoods_name());
        assertEquals(3, NewGoodsFragment.mTypeAdapter.mSelectTypeId);
    }

    /** Going through the reviews to the tips tab and back rebuilds the menu with each group listed once. */
    @Test
    public void menuGroupsStayOnceAfterATabRoundTrip() {
        StoreActivity store = open(1);
        // CommentFragmentTest.tab switches to the tab at the given index; the last call here
        // returns the menu's view.
        CommentFragmentTest.tab(store, 1, CommentFragment.class);
        CommentFragmentTest.tab(store, 2, TipsFragment.class);
        RecyclerView types = CommentFragmentTest.tab(store, 0, NewGoodsFragment.class).findViewById(R.id.rv_type);
        // The whole list is compared, so a group added twice by the rebuild would fail it.
        assertEquals(Arrays.asList("招牌推荐", "锅底", "饮品"), texts(types));
    }

    /** The goods picture opens its detail, which shows the stand-in's goods. */
    @Test
    public void goodsPictureOpensItsDetail() {
        StoreActivity store = open(1);
        click(goodsRow("鲜毛肚"), R.id.iv_goods_pic);
        Intent next = shadowOf(store).getNextStartedActivity();
        // The detail Intent carries the tapped row's goods id, 102.
        assertEquals(102, next.getIntExtra("goods_id", 0));
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        settle();
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The detail shows the platform price, the store price and the monthly sales of that
        // goods.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("鲜毛肚", "七上八下", "¥32.00", "门店价：¥38.00", "月售 20")));
    }

    /** The heart stores a favourite that the collection list returns, and a second tap drops it. */
    @Test
    public void favouriteTogglesInTheStandIn() {
        loggedInAsSeedUser();
        StoreActivity store = open(1);
        click(store.getWindow().getDecorView(), R.id.iv_like);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Exactly one favourite record links user 1001 and store 1 after the first tap.
        assertEquals(1, server.state().collects.count(c -> c.l("user_id") == 1001 && c.l("store_id") == 1));
        click(store.getWindow().getDecorView(), R.id.iv_like);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The second tap removes it, leaving no record for store 1.
        assertEquals(0, server.state().collects.count(c -> c.l("store_id") == 1));
    }

    /** A logged-out favourite is refused by the server and sends the user to login. */
    @Test
    public void loggedOutFavouriteGoesToLogin() {
        // There is no login step, so the server refuses the favourite and the page opens
        // LoginActivity.
        StoreActivity store = open(1);
        click(store.getWindow().getDecorView(), R.id.iv_like);
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.state().collects.count(c -> c.l("store_id") == 1));
    }

    /** Share fetches the user's link once and hands the store name and link to the share sheet. */
    @Test
    public void shareSendsTheStoreNameAndLink() {
        loggedInAsSeedUser();
        StoreActivity store = open(1);
        click(store.getWindow().getDecorView(), R.id.iv_share);
        Intent chooser = shadowOf(store).getNextStartedActivity();
        // The share goes through a chooser; the actual send Intent sits in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("老城火锅（南山店）", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // endsWith is used because other text comes before the link; the link is built from the
        // server's base URL and user_id 1001.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "h5/share.html?user_id=1001"));
    }

    /** The phone sheet offers both numbers and dials the chosen one; the address opens the location page. */
    @Test
    public void callAndLocation() {
        StoreActivity store = open(1);
        // With CALL_PHONE granted before the tap, the call goes straight through and no permission
        // request is needed.
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(store.getWindow().getDecorView(), R.id.iv_call);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the sheet is the mobile number.
        shadowOf(sheet).clickOnItem(1);
        Intent call = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13512345678", call.getDataString());

        click(store.getWindow().getDecorView(), R.id.tv_address);
        Intent where = shadowOf(store).getNextStartedActivity();
        StoreLocationActivity location = Robolectric.buildActivity(StoreLocationActivity.class, where).setup().get();
        List<String> shown = texts(location.getWindow().getDecorView());
        // The location page shows the store's name, address and coordinates.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("老城火锅（南山店）", "深圳市南山区科技园南路18号", "经度：113.93    纬度：22.5333")));
    }

    /** The cart DB: a saved cart older than 20 minutes is dropped when a store page loads, a newer one is kept. */
    @Test
    public void savedCartsExpireAfterTwentyMinutes() {
        started();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("store_id", 1);
        // Only create() runs; both carts are inserted before settle(), so the expiry check on load
        // must act on them after they exist.
        Robolectric.buildActivity(StoreActivity.class, intent).create();
        long now = System.currentTimeMillis();
        // 21 minutes is past the 20-minute limit and 19 is within it, so only the store 4 cart
        // should survive.
        DBManager.insertData(cart(3, now - 21 * 60_000L));
        DBManager.insertData(cart(4, now - 19 * 60_000L));
        settle();
        List<CartGoods> left = DBManager.SearchCartGoods();
        assertEquals(1, left.size());
        assertEquals(4, left.get(0).getStore_id());
    }

    /**
     * The cart has only a store id, a timestamp and an empty line list, which is all the expiry
     * check looks at here.
     */
    private static CartGoods cart(int storeId, long timestamp) {
        CartGoods cart = new CartGoods();
        cart.setStore_id(storeId);
        cart.setTimestamp(timestamp);
        cart.setList_goods(new ArrayList<>());
        return cart;
    }
}
