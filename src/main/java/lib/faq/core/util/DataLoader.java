/*
 * Runs off the main thread. It reads the raw JSON into bytes, parses it as UTF-8 and flattens it
 * into rows: each section contributes a title row followed by its card rows. Each Section records
 * the index of its title row and of its last row. The result is always handed to the listener
 * through runOnUiThread, even when reading fails.
 */
package lib.faq.core.util;

import android.util.Log;

import com.cylalor.faqlib.activity.FAQActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.faq.core.listener.DataLoadedListener;
import lib.faq.core.model.FaqItem;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Reads the FAQ (res/raw/faq_data.json: sections, each with its name, title and cards) into the page's rows:
 * a title row per section, then its cards; each section knows its first and last row. The rows go to the
 * listener on the main thread.
 */
public final class DataLoader implements Runnable {
    private final FAQActivity activity;
    private final DataLoadedListener listener;

    public DataLoader(FAQActivity activity, DataLoadedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<FAQActivity.ListItem> items = new ArrayList<>();
        List<FAQActivity.Section> sections = new ArrayList<>();
        try (InputStream in = activity.getResources().openRawResource(R.raw.faq_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // A read returns -1 at the end of the stream; the loop also stops on 0, and anything
            // read so far is kept.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray groups = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String name = group.getString("name");
                String title = group.getString("title");
                // The section's position is its title row's index, taken before that row is added.
                // For example, with 3 cards in the first section and 2 in the second, the titles
                // sit at rows 0 and 4, the cards at rows 1 to 3 and 5 to 6, and the ends are 3 and
                // 6.
                FAQActivity.Section section = activity.new Section(name, title, items.size());
                items.add(activity.new ListItem(title, null, i, name));
                JSONArray cards = group.getJSONArray("items");
                for (int j = 0; j < cards.length(); j++) {
                    JSONObject card = cards.getJSONObject(j);
                    items.add(activity.new ListItem(new FaqItem(card.getString("title"), card.getString("content"))));
                }
                // The section ends at the last row added, which is the title row itself when the
                // section has no cards.
                section.end = items.size() - 1;
                sections.add(section);
            }
        } catch (Exception e) {
            Log.e("FAQ", "the FAQ could not be read", e);
            items.clear();
            sections.clear();
        }
        // The lists are effectively final and are no longer changed here, so the lambda can hand
        // them to the main thread.
        activity.runOnUiThread(() -> listener.onLoaded(items, sections));
    }
}
