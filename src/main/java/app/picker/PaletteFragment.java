/*
 * Builds the colour picker screen: a colour list, a palette bar and an opacity seek bar, all sized
 * from the screen dimensions in AppConfig. Each control reports through the Callback set by
 * setCallback. The list reports to onPositionChanged and onSizeChanged, the bar to onPaletteColor,
 * and the seek bar to onAlphaChanged. setCallback should run before onCreateView, or the initial
 * alpha report is skipped.
 */
package app.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import adapters.PaletteAdapter;
import com.garnobex.instashape.R;
import app.common.AppConfig;
import data.PaletteColors;
import view.PaletteBar;

public class PaletteFragment extends Fragment implements PaletteAdapter.Listener{

    RecyclerView recyclerView;
    PaletteAdapter adapter;
    PaletteBar palette;
    SeekBar seekBar;
    Callback callback;

    AppConfig config =  AppConfig.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        palette = view.findViewById(R.id.palette);
        seekBar = view.findViewById(R.id.seekbar);

        adapter = new PaletteAdapter(getActivity(), PaletteColors.colors, this);
        recyclerView.setAdapter(adapter);

        seekBar.setVisibility(View.VISIBLE);

        // Sizes are scaled from a 720x1280 reference screen.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(700* config.screenWidth/720, 100* config.screenHeight/1280);
        // Each size is multiplied before dividing, so the integer result keeps its scale. On a
        // 1080x1920 screen the bar is 1050 by 150 px and this margin is 15 px. Dividing first
        // would turn 700/720 into zero.
        params1.bottomMargin = 10*config.screenHeight/1280;
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        palette.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = params2.rightMargin = 10*config.screenWidth/720;
        params2.bottomMargin = 20*config.screenHeight/1280;

        seekBar.setLayoutParams(params2);

        // On a 1080-wide screen this is 5*1080/720 = 7 px, because integer division drops the .5.
        palette.setColorMarginPx(5*config.screenWidth/720);
        palette.setListener(new PaletteBar.Listener() {
            @Override
            public void onColorSelected(int color) {
                if(callback!=null){
                    callback.onPaletteColor(color);
                }
            }
        });

        // Progress 0..100 maps to alpha progress/100.0, so 40 gives 0.4.
        seekBar.setMax(100);
        seekBar.setProgress(100);
        // The change listener is not attached yet, so setProgress(100) reports nothing. This
        // explicit call gives the owner the starting alpha of 1.0 to match the full bar.
        if(callback!=null){
            callback.onAlphaChanged(1.0f);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes are reported the same as
                // drags.
                if(callback!=null)
                    callback.onAlphaChanged((float) (progress / 100.0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A colour picked from the list goes to onPositionChanged, while palette bar colours go to
     * onPaletteColor.
     */
    @Override
    public void onColorSelected(int color) {
        if(callback!=null){
            callback.onPositionChanged(color);
        }
    }

    @Override
    public void onItemSelected(int size) {
        if(callback!=null){
            callback.onSizeChanged(size);
        }
    }

    /**
     * Before onCreateView the adapter is null, and the call does nothing.
     */
    public void refresh(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public interface Callback{
        void onPositionChanged(int val);
        void onSizeChanged(int size);
        void onPaletteColor(int color);
        void onAlphaChanged(float a);
    }
}
