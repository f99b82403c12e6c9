/*
 * Public fields for a city record; code and name strings.
 */
package com.zalnovio.ylyw.bean;

public class CityBean {
    public String Area_InnerCode;
    public String Area_XmlCode;
    public String Area_Name;
    public String Area_PCode;
}
