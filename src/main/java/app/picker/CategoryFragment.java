/*
 * Shows a category list and, for the chosen category, a list of sticker paths built from the
 * shared AppConfig. Category picks rebuild the sticker list, and sticker picks are reported to the
 * Listener. Call setListener before any selection arrives, because the callbacks call the listener
 * without checking it.
 */
package app.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.CategoryAdapter;
import adapters.StickerAdapter;
import com.garnobex.instashape.R;
import app.common.AppConfig;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements CategoryAdapter.Listener, StickerAdapter.Listener{


    RecyclerView categoryList;
    RecyclerView stickerList;
    CategoryAdapter categoryAdapter;
    StickerAdapter itemAdapter;
    Listener listener;

    AppConfig config =  AppConfig.getInstance();

    ArrayList<String> items = new ArrayList<>();
    /**
     * Index of the category whose stickers are shown. 0 means none, so picking any other category
     * afterwards always rebuilds the list.
     */
    int selected = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler, container, false);
        categoryList = view.findViewById(R.id.recyclerView);
        stickerList = view.findViewById(R.id.recyclerView2);

        categoryAdapter = new CategoryAdapter(getActivity(), config.names, this);
        categoryList.setAdapter(categoryAdapter);

        return view;
    }

    public void setListener(Listener l){
        this.listener = l;
    }

    @Override
    public void onCategorySelected(int index) {
        // Category 0 is the empty choice: it hides the sticker list and reports the no drawable
        // instead of building paths.
        if(index==0){
            stickerList.setVisibility(View.GONE);
            listener.onCategoryChanged(R.drawable.no);
            selected = 0;
        }
        else{
            // Picking the category that is already shown does nothing, so the current sticker list
            // is kept.
            if(selected!=index){
                selected = index;
                items.clear();
                // Paths are numbered from 1 up to the count. For example, prefix "s" with count 3
                // gives paths built from s1, s2 and s3.
                for (int i = 1; i <= config.items.get(selected).getCount(); i++) {
                    items.add(config.buildPath(config.items.get(selected).getPrefix()+i));
                }

                stickerList.setVisibility(View.VISIBLE);
                itemAdapter = new StickerAdapter(getActivity(), items, this);
                stickerList.setAdapter(itemAdapter);
                itemAdapter.select(-1);
            }

        }
    }

    @Override
    public void onStickerClicked(int index) {
        // The index comes from the adapter built on items, so it maps to the path at the same
        // position.
        listener.onStickerChosen(items.get(index));
    }

    @Override
    public void onStickerSelected(int index) {
        listener.onStickerSelectedIndex(index);
    }

    /**
     * Before onCreateView there is no adapter, and the call does nothing.
     */
    public void refresh(){
        if(categoryAdapter!=null){
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public interface Listener{
        void onStickerChosen(String url);
        void onStickerSelectedIndex(int position);
        void onCategoryChanged(int new_res);
    }

}
