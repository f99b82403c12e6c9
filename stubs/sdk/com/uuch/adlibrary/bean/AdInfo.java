// Stand-in for the ad dialog library's ad (com.uuch.adlibrary, obfuscated setters): a(id), b(title),
// c(image url).
package com.uuch.adlibrary.bean;

public class AdInfo {
    public String adId;
    public String title;
    public String activityImg;

    public void a(String adId) {
        this.adId = adId;
    }

    public void b(String title) {
        this.title = title;
    }

    public void c(String activityImg) {
        this.activityImg = activityImg;
    }
}
