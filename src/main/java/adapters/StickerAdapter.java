/*
 * Opens each asset path and decodes it into a bitmap on the calling thread during binding, then
 * shows it in a padded ImageView; the single selected item gets a light-grey background. A click
 * first moves the highlight through select() and then tells the Listener twice with the same
 * position: onStickerSelected, then onStickerClicked.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the stickers at the given asset paths; the selected one gets a light background.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    Context context;
    ArrayList<String> paths;
    Listener listener;
    int selected = -1;

    public StickerAdapter(Context context, ArrayList<String> paths, Listener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    // -1 selects none.
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setPadding(10, 10, 10, 10);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // try-with-resources closes the asset stream whether decoding works or not. A path that
        // cannot be opened sets a null bitmap, so the cell shows nothing instead of a recycled
        // holder's old image.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            holder.image.setImageBitmap(null);
        }
        holder.image.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select() updates selected before the listener runs, so the listener already sees
                // the new highlight index.
                select(position);
                listener.onStickerSelected(position);
                listener.onStickerClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public interface Listener {
        void onStickerSelected(int position);
        void onStickerClicked(int position);
    }
}
