/*
 * Builds a dialog whose content is a vertical stack: a strip filled with the caller's current
 * colour, above a PaletteBar. The dialog registers itself as the bar's listener. It forwards each
 * pick to the caller's listener and then closes.
 */
package view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers the palette colours; a pick is reported to the listener and closes the dialog. The
 * initial colour is shown as a strip above the palette.
 */
public class ColorPickerDialog extends AlertDialog implements PaletteBar.Listener {
    ColorPickerListener listener;

    public interface ColorPickerListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int color, ColorPickerListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        View preview = new View(context);
        preview.setBackgroundColor(color);
        // Heights are raw pixel values, 40 here and 120 for the bar, with no scaling for screen
        // density.
        container.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40));

        PaletteBar palette = new PaletteBar(context);
        palette.setListener(this);
        container.addView(palette, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        setView(container);
    }

    @Override
    public void onColorSelected(int color) {
        // The caller is told before dismiss runs. The listener is called without a null check, so
        // it must be non-null.
        listener.onColorSelected(color);
        dismiss();
    }
}
