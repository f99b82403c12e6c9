/*
 * A goods item; TodayHighlightsAdapter shows its title, price and picture.
 */
package com.zalnovio.ylyw.bean;

public class HaoDanBean {
    public String itemtitle;
    public String itemprice;
    public String itempic;
}
