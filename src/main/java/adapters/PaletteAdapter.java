/*
 * Shows each int colour as a square view whose background is that colour. A click calls the
 * Listener twice with the same item, first onColorSelected with the colour value and then
 * onItemSelected with its position.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * One colour swatch per colour; a tap reports the colour and its position.
 */
public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.Holder> {

    Context context;
    int[] colors;
    Listener listener;

    public PaletteAdapter(Context context, int[] colors, Listener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // The 80 by 80 size is in raw pixels, not dp, so the squares look smaller on denser
        // screens.
        swatch.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour comes before the position, so a listener that acts on both sees them
                // in that order.
                listener.onColorSelected(colors[position]);
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface Listener {
        void onColorSelected(int color);
        void onItemSelected(int position);
    }
}
