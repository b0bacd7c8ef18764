/*
 * Holds one lazily created instance that every screen reads for the display size, the UI typeface,
 * the fonts users can choose and the sticker categories. names and items run in step: index i of
 * names labels the category whose Item holds that category's asset prefix and a count. buildPath
 * turns a sticker name into its path under the assets, and buildUrl turns it into a server
 * address.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Screen size, fonts and sticker categories shared by every screen. Sizes are the display's pixels.
 */
public class AppConfig {

    private static AppConfig instance;

    public int screenWidth;
    public int screenHeight;
    public Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    /**
     * Callers index this array by font number, so valid numbers are 0 to 4. Reordering the array
     * changes which font each number selects.
     */
    public Typeface[] typefaces = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE,
            Typeface.create("cursive", Typeface.NORMAL), Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)};
    public String defaultLabel = "Remove Ads";
    // Base address of the sticker server, set from R.string.sticker_server by AppHelper.
    public String serverUrl = "";

    // Entry 0 is "none": no stickers.
    public String[] names = {"None", "Shapes", "Badges"};
    /**
     * Must stay in step with names, with the same length and order; the "None" entry is an Item
     * with an empty prefix and a count of 0.
     */
    public ArrayList<Item> items = new ArrayList<>();

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private AppConfig() {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        items.add(new Item("", 0));
        items.add(new Item("shape", 3));
        items.add(new Item("badge", 3));
    }

    /**
     * Path of a bundled sticker in the assets.
     */
    public String buildPath(String name) {
        // For example, buildPath("shape1") returns "stickers/shape1.png".
        return "stickers/" + name + ".png";
    }

    public String buildUrl(String name) {
        // Plain concatenation with no separator added, so serverUrl must already end in whatever
        // should come before the name.
        return serverUrl + name;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public void applyToolbarTypeface(Toolbar toolbar) {
        // Only direct TextView children get the typeface; views nested deeper are left alone.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    public void applyMenuTypeface(MenuItem item) {
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new TypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(title);
    }

    public static class Item {
        private final String prefix;
        private final int count;

        public Item(String prefix, int count) {
            this.prefix = prefix;
            this.count = count;
        }

        public String getPrefix() {
            return prefix;
        }

        public int getCount() {
            return count;
        }
    }
}
