/*
 * Holds a list of ShopTabsChildBean, exposed through one getter.
 */
package com.zalnovio.ylyw.bean;

import java.util.List;

public class ShopTabsBean {
    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
