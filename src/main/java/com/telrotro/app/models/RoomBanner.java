/*
 * Read-only JSON:API room-banners resource with a background color hex string and an image URL.
 */
package com.telrotro.app.models;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "room-banners")
public class RoomBanner extends Resource {
    private String bgColorHex;
    private String imageUrl;

    public String getBgColorHex() {
        return bgColorHex;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
