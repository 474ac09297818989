/*
 * Holds one learn article, read from a JSON object by fromJson.
 */
package model;

import java.io.Serializable;

import org.json.JSONObject;

/** One learn article (insight) as the learn pages list and open it. */
public final class ContentItem implements Serializable {
    public int id;
    public String title = "";
    public String content = "";
    public String imageUrl = "";
    public int section;

    public static ContentItem fromJson(JSONObject json) {
        ContentItem item = new ContentItem();
        // optInt and optString fall back to 0 and "" when a key is missing, so a partial object
        // still yields an item.
        item.id = json.optInt("id");
        item.title = json.optString("title");
        item.content = json.optString("content");
        // The image URL is read from the key "image".
        item.imageUrl = json.optString("image");
        item.section = json.optInt("section");
        return item;
    }
}
