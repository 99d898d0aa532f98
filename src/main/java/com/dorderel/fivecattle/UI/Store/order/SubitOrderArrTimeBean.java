/*
 * Holds a list of appointment time slots, each with a time string and a can_choose flag.
 * SubitOrderArrTimeAdapter displays the time text and greys out slots whose flag is 0.
 */
package com.dorderel.fivecattle.UI.Store.order;

import java.util.List;

public class SubitOrderArrTimeBean {

    private List<ArrTimeBean> appointment_time;

    public List<ArrTimeBean> getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(List<ArrTimeBean> appointment_time) {
        this.appointment_time = appointment_time;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing SubitOrderArrTimeBean
     * instance.
     */
    public class ArrTimeBean {
        private String appointment_time;
        /**
         * 0 marks the slot as unavailable; the adapter treats any other value as available.
         */
        private int can_choose;

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public int getCan_choose() {
            return can_choose;
        }

        public void setCan_choose(int can_choose) {
            this.can_choose = can_choose;
        }
    }

}
