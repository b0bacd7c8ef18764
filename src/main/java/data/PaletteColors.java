/*
 * Holds the fixed, ordered list of colours that the palette views draw and pick from.
 */
package data;

import android.graphics.Color;

/**
 * The colours offered by the palette bar and the colour list.
 */
public class PaletteColors {

    /**
     * Order matters: PaletteBar maps cell i to entry i, and callers pick colours by index. The
     * array is public and can be changed in place.
     */
    public static int[] colors = {
            Color.WHITE, Color.BLACK, Color.GRAY, Color.rgb(244, 67, 54), Color.rgb(233, 30, 99),
            Color.rgb(156, 39, 176), Color.rgb(63, 81, 181), Color.rgb(33, 150, 243), Color.rgb(0, 188, 212),
            Color.rgb(0, 150, 136), Color.rgb(76, 175, 80), Color.rgb(205, 220, 57), Color.rgb(255, 235, 59),
            Color.rgb(255, 152, 0), Color.rgb(121, 85, 72)
    };
}
