/*
 * Hosts one list whose adapter reports clicks back to this fragment, which passes them as
 * positions to an optional Listener. selectItem lets the owner pass a position into the adapter
 * from outside.
 */
package app.picker;

import adapters.ListAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnobex.instashape.R;

public class ListFragment extends Fragment implements ListAdapter.Listener{

    RecyclerView recyclerView;
    ListAdapter adapter;
    Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ListAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setListener(Listener l){
        this.listener = l;
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void selectItem(int position){
        if(adapter!=null){
            adapter.select(position);
        }
    }

    /**
     * Clicks that arrive while no Listener is set are dropped.
     */
    @Override
    public void onItemClicked(int position) {
        if(listener!=null){
            listener.onSelect(position);
        }
    }

    public interface Listener{
        void onSelect(int position);
    }
}
