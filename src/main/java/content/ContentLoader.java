package content;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import model.ContentItem;

import org.json.JSONArray;

/** Reads the learn articles that ship with the app, in the user's language where there is a file for it. */
public final class ContentLoader {
    private ContentLoader() {
    }

    /** All articles for the locale (learn/insights_LANG.json, else learn/insights.json); empty if none ship. */
    public static ArrayList<ContentItem> loadAll(Context context, Locale locale) {
        ArrayList<ContentItem> items = new ArrayList<>();
        String text = read(context, "learn/insights_" + locale.getLanguage() + ".json");
        if (text == null) {
            text = read(context, "learn/insights.json");
        }
        if (text == null) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                items.add(ContentItem.fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The article with the given id, or null. */
    public static ContentItem loadById(Context context, int id, Locale locale) {
        for (ContentItem item : loadAll(context, locale)) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    private static String read(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
