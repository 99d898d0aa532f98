/*
 * Carries a list of payment methods, each entry pairing an integer pay type with an integer
 * can-use value, through plain getters and setters; the list stays null until set and nothing
 * checks or limits the values.
 */
package com.dorderel.fivecattle.UI.Store.pay;

import java.util.List;

public class PayWayBean {

    private List<PayWayData> pay_methods;

    public List<PayWayData> getPay_methods() {
        return pay_methods;
    }

    public void setPay_methods(List<PayWayData> pay_methods) {
        this.pay_methods = pay_methods;
    }

    public class PayWayData {
        private int pay_type;
        private int can_use;

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getCan_use() {
            return can_use;
        }

        public void setCan_use(int can_use) {
            this.can_use = can_use;
        }
    }
}
