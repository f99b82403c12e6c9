/*
 * A module list; HomeIconAdapter shows each item's name and img.
 */
package com.zalnovio.ylyw.bean;

import java.util.List;

public class SetBean {
    public List<Item> moduleList;

    public static class Item {
        public String id;
        public String name;
        public String img;
        public String is_index_show;
    }
}
