/*
 * Shows a seven-column grid of sticker names built from the fragment arguments. A click ends the
 * activity with the sticker's location as its result. A locally stored file is preferred.
 * Otherwise, when the network is up, a URL from AppConfig is returned. When the network is down, a
 * toast is shown and the screen stays open. The names keep %20, so the same string can serve both
 * URL building and the file lookup in getStickerFile.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import adapters.StickerGridAdapter;
import com.garnobex.instashape.R;
import com.garnobex.instashape.databinding.FragmentStickerBinding;
import app.common.AppConfig;

import java.io.File;
import java.util.ArrayList;

public class StickerFragment extends Fragment implements StickerGridAdapter.Listener {

    FragmentStickerBinding binding;

    AppConfig config = AppConfig.getInstance();
    ArrayList<String> names = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, container, false);
        setupGrid();
        return binding.getRoot();
    }

    private void setupGrid() {
        // Seven columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        Bundle args = getArguments();
        // Arguments must be set before the view is created. SIZE defaults to 0, which leaves the
        // grid empty.
        String what = args.getString("WHAT", ".jpg");
        int size = args.getInt("SIZE", 0);

        names.clear();
        for (int i = 0; i < size; i++) {
            // Names are numbered from 1. For example, WHAT "cat" gives "cat%20(1).png" for the
            // first cell.
            names.add(what+"%20("+(i+1)+").png");
        }

        StickerGridAdapter emojiGridAdapter = new StickerGridAdapter(getActivity(), names, this);
        binding.recyclerView.setAdapter(emojiGridAdapter);
    }


    @Override
    public void onStickerClicked(int index) {
       // A file already in the private directory wins. The result carries its path with LOCAL
       // true.
       if(getStickerFile(names.get(index)).exists()){
           String path = getStickerFile(names.get(index)).getPath();
           Intent data = getActivity().getIntent();
           data.putExtra("PATH", path);
           data.putExtra("LOCAL", true);

           // The extras are put on the activity's own launch intent, which is then returned as the
           // result before finishing.
           getActivity().setResult(Activity.RESULT_OK, data);
           getActivity().finish();
           // With 0 as the enter animation, only the exit animation plays as the activity closes.
           getActivity().overridePendingTransition(0, R.anim.from_middletobottom);
       }
       else{
           // Without a local copy, a URL is returned with LOCAL false, but only while a network is
           // connected.
           if(config.isNetworkConnected(getActivity())){
               String url = config.buildUrl(names.get(index));
               Intent data = getActivity().getIntent();
               data.putExtra("PATH", url);
               data.putExtra("LOCAL", false);

               getActivity().setResult(Activity.RESULT_OK, data);
               getActivity().finish();
               getActivity().overridePendingTransition(0, R.anim.from_middletobottom);
           }
           else{
               Toast.makeText(getActivity(), "Internet not available",Toast.LENGTH_SHORT).show();
           }
       }
    }


    @Override
    public void onFileReady(String path) {

    }

    // Downloaded stickers are kept in the private "emoji" directory, named with spaces instead of %20.
    private File getStickerFile(String path){
        ContextWrapper cw = new ContextWrapper(getActivity());
        File directory = cw.getDir("emoji", Context.MODE_PRIVATE);
        return new File(directory, path.replace("%20"," "));
    }


}
