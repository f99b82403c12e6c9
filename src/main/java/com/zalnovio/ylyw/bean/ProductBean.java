/*
 * ProductAdapter shows these three fields: name, price and image.
 */
package com.zalnovio.ylyw.bean;

public class ProductBean {
    public String Product_Name;
    public String Product_Price;
    public String Product_Img;
}
