/*
 * Wraps an untitled, non-cancelable Dialog with a transparent theme that shows a progress spinner,
 * sized in proportion to the screen width stored in AppConfig. show acts only when the dialog is
 * not already showing, and hide only when it is. Window failures in either method are logged
 * instead of thrown.
 */
package view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.common.AppConfig;

import com.garnobex.instashape.R;

public class LoaderDialog {
    Activity activity;
    Dialog dialog;

    /**
     * screenWidth is read once, in the constructor; if it is still 0, the frame and spinner get
     * zero size.
     */
    AppConfig displayInfo = AppConfig.getInstance();
    public LoaderDialog(Activity activity){
        this.activity=activity;
        dialog = new Dialog(this.activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loader);
        // Back presses and outside touches cannot close it, so only hide dismisses it.
        dialog.setCancelable(false);
        FrameLayout layout = dialog.findViewById(R.id.frame);
        ProgressBar progressBar=dialog.findViewById(R.id.progressBar1);
        // sizes scale with the screen width relative to a 720px reference width
        int frameSize=displayInfo.screenWidth*270/720;
        // For example, a screenWidth of 1080 gives a 1080 × 270 / 720 = 405 px frame; multiplying
        // before dividing keeps integer precision.
        layout.setLayoutParams(new FrameLayout.LayoutParams(frameSize,frameSize,Gravity.CENTER));

        // The same 1080 width gives a 120 px spinner.
        int progressSize=displayInfo.screenWidth*80/720;
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(progressSize,progressSize,Gravity.CENTER));


    }
    public void show(){
        try{
            if (!(dialog == null || dialog.isShowing())){
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void hide(){
        if (!(dialog == null || !dialog.isShowing())){
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
