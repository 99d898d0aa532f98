/*
 * Fills the store's static cart state the way the screen's buttons would, saves it, and returns a
 * SubmitOrdersActivity intent carrying the store's name, address, category, appointment switch and
 * meal data. Cart lines come as flat triples of goods id, count and spec. Any earlier cart is
 * cleared first, and saveDataToDb runs only after the store id is set.
 */
package com.dorderel.fivecattle.UI.Store;

import android.content.Intent;

import com.dorderel.fivecattle.base.DiscountedGoodsBean;
import com.dorderel.fivecattle.bean.StoreDetailInfoBean;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import backend.Rec;
import backend.State;

/** Test helper: fills the store's cart as StoreActivity's +/- buttons do and builds the intent its checkout (toPay) starts. */
final class Checkout {
    private Checkout() { }

    /** lines: goods_id, count, spec ("" for none); popNumber as the head-count wheel gives it ("3人") or null. */
    static Intent cart(State st, int storeId, String popNumber, Object... lines) {
        Gson gson = new Gson();
        // These lists and the count are static and outlive any activity; without clearing them, a
        // cart left by an earlier test would add to this one.
        StoreActivity.mList.clear();
        StoreActivity.arrStringList.clear();
        NewGoodsFragment.ecList.clear();
        StoreActivity.mCartCount = 0;
        // Steps through the triples: the arguments (5, 2, "", 7, 1, "L") give two lines and a cart
        // count of 3. A length that is not a multiple of three throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < lines.length; i += 3) {
            Rec g = st.goods.get(((Number) lines[i]).longValue());
            // The goods record is narrowed to these fields and round-tripped through JSON, so the
            // bean is filled as it would be from a server response.
            DiscountedGoodsBean.DataBean.ListGoodsBean bean = gson.fromJson(gson.toJson(g.pick("goods_id", "goods_name", "goods_desc",
                    "goods_pic", "goods_price", "plat_price", "stock_count", "goods_type")), DiscountedGoodsBean.DataBean.ListGoodsBean.class);
            int count = (Integer) lines[i + 1];
            String spec = (String) lines[i + 2];
            // A line without a spec keeps its count on the bean; a specced line stores its count
            // in ecList under the spec. Two lines with the same spec leave only the last count in
            // the map, while mCartCount adds both.
            if (spec.isEmpty()) bean.setCount(count);
            else NewGoodsFragment.ecList.put(spec, count);
            StoreActivity.mList.add(bean);
            StoreActivity.arrStringList.add(spec);
            StoreActivity.mCartCount += count;
        }
        // The store id is set before the save, so the save sees this store and not one left from
        // an earlier test.
        StoreActivity.mStoreId = storeId;
        StoreActivity.saveDataToDb();
        Rec s = st.stores.get(storeId);
        // table_number is put explicitly as null, so the extra is present but has no value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrdersActivity.class)
                .putExtra("store_name", s.s("store_name")).putExtra("address", s.s("store_address"))
                .putExtra("category_id", s.s("category_id")).putExtra("store_id", storeId).putExtra("table_number", (String) null)
                .putExtra("appoSwitch", s.i("appointment_switch")).putExtra("categoryId", s.s("category_id"))
                .putExtra("meelData", gson.fromJson(gson.toJson(s.get("meel_data")), StoreDetailInfoBean.DataBean.StoreInfoBean.MeelData.class));
        // With a null popNumber the extra is left out entirely, not put with a null value.
        return popNumber == null ? intent : intent.putExtra("popNumber", popNumber);
    }
}
