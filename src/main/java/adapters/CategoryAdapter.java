/*
 * Binds an array of category names to RecyclerView rows, each a plain TextView in the shared
 * AppConfig typeface. A click sends the row's position to the Listener, which maps it back to
 * names or to an array that runs in step with it.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppConfig;

/**
 * One text item per category name; a tap reports the item's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    Context context;
    String[] names;
    Listener listener;

    public CategoryAdapter(Context context, String[] names, Listener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setPadding(20, 20, 20, 20);
        // The typeface is read once per created holder, so a later change to AppConfig.typeface
        // reaches only rows created after that change.
        text.setTypeface(AppConfig.getInstance().typeface);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.text.setText(names[position]);
        // The click handler is replaced on every bind, so a recycled holder reports the position
        // it now shows, not the one it was first bound to.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategorySelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public interface Listener {
        void onCategorySelected(int position);
    }
}
