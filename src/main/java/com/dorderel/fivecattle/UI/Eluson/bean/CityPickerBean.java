/*
 * Data holder for a city picker: a flat list of hot cities, plus cities grouped under a letter,
 * with each group holding its own city list. It has no logic, and every list stays null until it
 * is set.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import java.util.List;

public class CityPickerBean {

    private List<ListHotBean> list_hot;
    private List<ListLetterBean> list_letter;

    public List<ListHotBean> getList_hot() {
        return list_hot;
    }

    public void setList_hot(List<ListHotBean> list_hot) {
        this.list_hot = list_hot;
    }

    public List<ListLetterBean> getList_letter() {
        return list_letter;
    }

    public void setList_letter(List<ListLetterBean> list_letter) {
        this.list_letter = list_letter;
    }

    /**
     * One hot-city entry, holding only the city name.
     */
    public static class ListHotBean {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * One letter group; list_city holds the cities filed under that letter.
     */
    public static class ListLetterBean {
        private String letter;
        private List<ListCityBean> list_city;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ListCityBean> getList_city() {
            return list_city;
        }

        public void setList_city(List<ListCityBean> list_city) {
            this.list_city = list_city;
        }

        /**
         * One city inside a letter group. It has the same shape as ListHotBean but is a separate
         * type.
         */
        public static class ListCityBean {
            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
