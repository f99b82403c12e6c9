/*
 * A banner record exposed through getters only; nothing in the class sets a field.
 */
package com.zalnovio.ylyw.bean;

import java.util.List;

public class BannerBean {
    /**
     * Holds BannerBeans of the same type, so one bean can carry a nested list of banners.
     */
    private List<BannerBean> list;
    private String id;
    private String title;
    private String img;
    private String href;
    private String type;
    private String type_value;
    private String color;

    public List<BannerBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getColor() {
        return color;
    }
}
