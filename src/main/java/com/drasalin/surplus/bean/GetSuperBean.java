/*
 * Holds a total count and a list of level entries, each pairing a superior_level number and its
 * level_name with a person_count, all moved through plain get/set pairs.
 */
package com.drasalin.surplus.bean;

import java.util.List;

public class GetSuperBean {

    /**
     * Stored as given. Nothing checks it against the person_count values, so entries of 3 and 5
     * with a sum_count of 10 are kept unchanged.
     */
    private int sum_count;
    private List<SuperiorListBean> superior_list;

    public int getSum_count() {
        return sum_count;
    }

    public void setSum_count(int sum_count) {
        this.sum_count = sum_count;
    }

    public List<SuperiorListBean> getSuperior_list() {
        return superior_list;
    }

    public void setSuperior_list(List<SuperiorListBean> superior_list) {
        this.superior_list = superior_list;
    }

    /**
     * Static, so entries can be built without an outer GetSuperBean. Neither class here implements
     * Serializable.
     */
    public static class SuperiorListBean {

        private int superior_level;
        private String level_name;
        private int person_count;

        public int getSuperior_level() {
            return superior_level;
        }

        public void setSuperior_level(int superior_level) {
            this.superior_level = superior_level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getPerson_count() {
            return person_count;
        }

        public void setPerson_count(int person_count) {
            this.person_count = person_count;
        }
    }
}
