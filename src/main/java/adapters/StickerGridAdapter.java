/*
 * Looks up one file per sticker name in the app-private "emoji" directory on every bind and
 * decodes it on the calling thread. A present file is shown on a clear background; an absent one
 * leaves the cell empty and grey. A click reports only the position, and nothing in this adapter
 * writes those files.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per sticker name, showing the stored copy from the private "emoji" directory or a grey
 * placeholder when none is stored.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    Context context;
    ArrayList<String> names;
    Listener listener;

    public StickerGridAdapter(Context context, ArrayList<String> names, Listener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public StickerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // The minimum height keeps an empty placeholder cell visible; with no bitmap, an
        // adjust-bounds ImageView has no content height of its own.
        image.setMinimumHeight(60);
        image.setPadding(5, 5, 5, 5);
        return new StickerAdapter.Holder(image);
    }

    @Override
    public void onBindViewHolder(StickerAdapter.Holder holder, final int position) {
        // Only "%20" is turned back into a space, so a name such as "star%20blue" maps to the file
        // "star blue". Any other percent escape stays as written in the file name.
        File file = new File(context.getDir("emoji", Context.MODE_PRIVATE), names.get(position).replace("%20", " "));
        if (file.exists()) {
            holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            holder.image.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.image.setImageBitmap(null);
            holder.image.setBackgroundColor(Color.LTGRAY);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStickerClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public interface Listener {
        void onStickerClicked(int position);
        void onFileReady(String path);
    }
}
