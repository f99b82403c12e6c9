/*
 * A shop tab record set once through its constructor; only the name has a getter.
 */
package com.zalnovio.ylyw.bean;

public class ShopTabsChildBean {
    private String id;
    private String name;
    private String img;
    private String pid;

    public ShopTabsChildBean(String id, String name, String img, String pid) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.pid = pid;
    }

    public String getName() {
        return name;
    }
}
