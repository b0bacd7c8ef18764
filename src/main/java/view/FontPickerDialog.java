/*
 * AlertDialog that lists typefaces and reports the chosen index. The constructor fills the dialog
 * with a full-size ListView backed by a FontAdapter and passes itself as the adapter's
 * FontListener. onFontSelected forwards the position to the FontSelectListener supplied by the
 * caller.
 */
package view;

import adapter.FontAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class FontPickerDialog extends AlertDialog implements FontAdapter.FontListener{
    Context context;
    Typeface[] fonts;
    FontSelectListener listener;
    @Override
    public void onFontSelected(int position) {
        // The position is an index into the fonts array that was passed in; the dialog is not
        // dismissed here, and a null listener throws NullPointerException.
        listener.select(position);
    }

    public interface FontSelectListener{
        public void select(int position);
    }
    public FontPickerDialog(Context context, Typeface[] fonts, FontSelectListener listener) {
        super(context);
        this.context=context;
        this.fonts=fonts;
        this.listener=listener;
        RelativeLayout container=new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                            ,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        ListView listView=new ListView(this.context);
        listView.setAdapter(new FontAdapter(this.context,this.fonts,this));
        container.addView(listView,params);
        setView(container);
    }
}
