/*
 * Lists the string-array resource and highlights at most one entry. Clicks only report a position;
 * the owner then calls select(), which stores the index and rebinds every row so the old highlight
 * clears and the new one shows.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnobex.instashape.R;

/**
 * The items of R.array.list_items; the selected one gets a light background.
 */
public class ListAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    Context context;
    String[] items;
    Listener listener;
    /**
     * Index of the highlighted row. -1, or any value outside 0 to items.length - 1, highlights
     * nothing.
     */
    int selected = -1;

    public ListAdapter(Context context, Listener listener) {
        this.context = context;
        this.items = context.getResources().getStringArray(R.array.list_items);
        this.listener = listener;
    }

    // -1 selects none.
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public CategoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setPadding(20, 20, 20, 20);
        // Reuses CategoryAdapter.Holder, which is package-private, so this adapter has to stay in
        // the same package.
        return new CategoryAdapter.Holder(text);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.Holder holder, final int position) {
        holder.text.setText(items[position]);
        // Set on every bind, the transparent case included, because a recycled row may still show
        // an earlier highlight.
        holder.text.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public interface Listener {
        void onItemClicked(int position);
    }
}
