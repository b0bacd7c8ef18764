/*
 * Builds one list row per typeface in the array: each row is a TextView that shows the same sample
 * text in fonts[position]. A click passes that position to the FontListener, which looks the
 * typeface up in the array the caller supplied.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per typeface with a sample text; a tap reports the row's position.
 */
public class FontAdapter extends BaseAdapter {

    Context context;
    Typeface[] fonts;
    FontListener listener;

    public FontAdapter(Context context, Typeface[] fonts, FontListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is kept only if it is a TextView. Every property is set again below
        // because a reused row still carries the previous row's font.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(30, 30, 30, 30);
        text.setTextSize(20);
        text.setText("Sample Text");
        text.setTypeface(fonts[position]);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontSelected(position);
            }
        });
        return text;
    }

    public interface FontListener {
        void onFontSelected(int position);
    }
}
