/*
 * Holds a push notification payload built either from a string map or from a Bundle. The map
 * constructor defaults a missing id to 0 and a missing title or message to "", while the Bundle
 * constructor takes values as stored. isMarketingPush is true only when marketing is exactly "1".
 */
package com.milavo.android.models;

import android.os.Bundle;

import java.util.Map;

public class PushData {

    public Integer id;

    public String targetUrl;

    public String bigImage;

    public String title;

    public String message;

    public String marketing;

    public boolean isMarketingPush(){
        return  marketing != null && marketing.equals("1");
         }

    public PushData(){}

    public PushData(Map<String, String> params){
        // Integer.parseInt throws NumberFormatException for a non-numeric id.
        id = (params.get("id") != null ? Integer.parseInt(params.get("id")) : 0);
        title = (params.get("title") != null ? params.get("title"): "");
        message = (params.get("message") != null ? params.get("message") : "");
        // The map supplies the image under "imageUrl", while the Bundle constructor reads
        // "bigImage".
        bigImage = (params.get("imageUrl"));
        targetUrl = (params.get("targetUrl"));
        marketing = (params.get("marketing"));
    }

    public PushData(Bundle data){
        // Bundle.getInt returns 0 when the key is absent; getString returns null.
        id = (data.getInt("id"));
        title = (data.getString("title"));
        message = (data.getString("message"));
        bigImage = (data.getString("bigImage"));
        targetUrl = (data.getString("targetUrl"));
        marketing = (data.getString("marketing"));
    }
}
