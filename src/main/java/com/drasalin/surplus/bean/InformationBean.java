/*
 * News item. DataBean holds the text, creation time, title image, read count and a list of
 * carousel images.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 资讯
 */
public class InformationBean {

    /**
     * Static, so it can be created on its own without an outer instance.
     */
    public static class DataBean {

        private String contents;
        private String create_time;
        private String title_img;
        /**
         * Read count as an int, 0 when unset.
         */
        private int sumread;
        /**
         * Each SowpicBean carries only an image URL. The list stays null if never set.
         */
        private List<SowpicBean> sowpic;

        public String getContents() {
            return contents;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle_img() {
            return title_img;
        }

        public int getSumread() {
            return sumread;
        }

        public List<SowpicBean> getSowpic() {
            return sowpic;
        }

        public static class SowpicBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
