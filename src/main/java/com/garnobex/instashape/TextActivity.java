/*
 * Edits the text, colour, font and shadow options, saving each choice to AppHelper as soon as it
 * is made. onCreate sizes every row and control from the shared screen dimensions, restores the
 * saved colour, font and shadow into the views, and builds one colour dialog and one font dialog.
 * Those dialogs report back through onColorSelected and select. Done returns the trimmed text as
 * the PATH extra with RESULT_OK; cancel, close and back only finish, all with the same slide-down
 * exit animation.
 */
package com.garnobex.instashape;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout.LayoutParams;

import app.common.AdManager;
import app.common.AppConfig;
import helper.AppHelper;

import com.garnobex.instashape.databinding.TextBinding;

import view.ColorPickerDialog;
import view.FontPickerDialog;

/**
 * Acts as click listener and as the listener for both dialogs, so every click and picker result
 * arrives on this instance.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener, ColorPickerDialog.ColorPickerListener, FontPickerDialog.FontSelectListener {

    /**
     * Generated from activity_text; every view below is reached through it.
     */
    TextBinding binding;

    AppConfig screenConfig = AppConfig.getInstance();
    ColorPickerDialog colorPicker;
    FontPickerDialog fontPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdManager.getInstance().showInterstitial(this, false);

        AdManager.getInstance().loadNativeAd(this, binding.adContainer, R.layout.native_banner);

        // With the stored purchase flag set, the container is hidden right after the load call.
        if (AppHelper.getPurchase())
            binding.adContainer.setVisibility(View.GONE);

        // One params object serves all four rows: 100/1280 of the height with margins of 30 and
        // 10, so a 1920 px screen gives rows 150 tall with 45 above and 15 below.
        int height = (screenConfig.screenHeight * 100) / 1280;
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        params1.topMargin = (screenConfig.screenHeight * 30) / 1280;
        params1.bottomMargin = (screenConfig.screenHeight * 10) / 1280;
        binding.firstRow.setLayoutParams(params1);
        binding.secondRow.setLayoutParams(params1);
        binding.thirdRow.setLayoutParams(params1);
        binding.fourthRow.setLayoutParams(params1);

        // Labels get a fixed column 180/720 of the width, so 270 px at 1080, indented 45 px.
        int width = (screenConfig.screenWidth * 180) / 720;
        LayoutParams params5 = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params5.leftMargin = (screenConfig.screenWidth * 30) / 720;

        binding.firstLabel.setLayoutParams(params5);
        binding.secondLabel.setLayoutParams(params5);
        binding.thirdLabel.setLayoutParams(params5);
        binding.fourthLabel.setLayoutParams(params5);

        // height and width are reused for each block, and LayoutParams takes the values when
        // built, so each params object must be created before the next reassignment.
        height = (screenConfig.screenHeight * 80) / 1280;
        width = (screenConfig.screenWidth * 400) / 720;
        LayoutParams params2 = new LayoutParams(width, height);

        binding.textInput.setLayoutParams(params2);
        // Horizontal padding only, 10/720 of the width, keeps the text off the field edges.
        binding.textInput.setPadding((screenConfig.screenWidth * 10) / 720, 0, (screenConfig.screenWidth * 10) / 720, 0);

        height = (screenConfig.screenHeight * 90) / 1280;
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        params3.topMargin = (screenConfig.screenHeight * 30) / 1280;
        binding.buttonBar.setLayoutParams(params3);

        width = (screenConfig.screenWidth * 150) / 720;
        // Both buttons keep the 90/1280 bar height from just above and take 150/720 of the width,
        // with small side margins and a bottom margin.
        LayoutParams params4 = new LayoutParams(width, height);
        params4.leftMargin = (screenConfig.screenWidth * 5) / 720;
        params4.rightMargin = (screenConfig.screenWidth * 5) / 720;
        params4.bottomMargin = (screenConfig.screenHeight * 15) / 1280;
        binding.cancelButton.setLayoutParams(params4);
        binding.doneButton.setLayoutParams(params4);

        height = (screenConfig.screenHeight * 80) / 1280;
        // The swatch uses height for both sides, so it stays square on any aspect ratio.
        LayoutParams params6 = new LayoutParams(height, height);
        binding.colorPreview.setLayoutParams(params6);

        LayoutParams params7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params7.leftMargin = (screenConfig.screenWidth * 60) / 720;
        binding.colorButton.setLayoutParams(params7);
        binding.fontButton.setLayoutParams(params7);

        binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.fourthLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.textInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.fontPreview.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);
        binding.doneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 35 / 720);

        binding.firstLabel.setTypeface(screenConfig.typeface);
        binding.secondLabel.setTypeface(screenConfig.typeface);
        binding.thirdLabel.setTypeface(screenConfig.typeface);
        binding.fourthLabel.setTypeface(screenConfig.typeface);
        binding.textInput.setTypeface(screenConfig.typeface);
        binding.fontPreview.setTypeface(screenConfig.typeface);
        binding.cancelButton.setTypeface(screenConfig.typeface);
        binding.doneButton.setTypeface(screenConfig.typeface);

        binding.colorButton.setOnClickListener(this);
        binding.fontButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);

        // The saved value is restored before the listener is attached, so restoring it does not
        // write it back through setShadow.
        binding.shadowSwitch.setChecked(AppHelper.getShadow());

        binding.shadowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppHelper.setShadow(b);
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(0, R.anim.from_middletobottom);

                AdManager.getInstance().showInterstitial(TextActivity.this, true);

            }
        });

        // The saved colour goes to both the input text and the swatch, and seeds the colour
        // dialog.
        binding.textInput.setTextColor(AppHelper.getColor());
        binding.colorPreview.setBackgroundColor(AppHelper.getColor());

        colorPicker = new ColorPickerDialog(this, AppHelper.getColor(), this);

        // getFont() is an index into typefaces and replaces the default typeface set above on
        // these two views; a stored value outside the array bounds throws here.
        binding.fontPreview.setTypeface(screenConfig.typefaces[AppHelper.getFont()]);
        binding.textInput.setTypeface(screenConfig.typefaces[AppHelper.getFont()]);

        // Gets the same array that select indexes, so a chosen position and the stored font refer
        // to the same typeface.
        fontPicker = new FontPickerDialog(this, screenConfig.typefaces, this);

    }

    /**
     * Finishes without calling super, so no result is set and the caller gets RESULT_CANCELED; the
     * zero enter animation and slide-down exit replace the default transition.
     */
    @Override
    public void onBackPressed() {

        finish();
        overridePendingTransition(0, R.anim.from_middletobottom);

        AdManager.getInstance().showInterstitial(TextActivity.this, true);

    }

    @Override
    public void onClick(View v) {

        if (v == binding.colorButton) {

            // The isShowing check stops repeated taps from opening the dialog again while it is
            // open.
            if (colorPicker != null) {
                if (!colorPicker.isShowing())
                    colorPicker.show();
            }

        } else if (v == binding.fontButton) {

            if (fontPicker != null) {
                if (!fontPicker.isShowing())
                    fontPicker.show();
            }

        } else if (v == binding.cancelButton) {
            // Cancel sets no result and, unlike close, back and done, requests no interstitial.
            finish();
            overridePendingTransition(0, R.anim.from_middletobottom);

        } else if (v == binding.doneButton) {
            // Hand the entered text back to the caller
            Intent intent = getIntent();
            // The caller's own intent is reused to carry the result. Trimming means input of only
            // spaces comes back as an empty string.
            intent.putExtra("PATH", binding.textInput.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, R.anim.from_middletobottom);

            AdManager.getInstance().showInterstitial(TextActivity.this, true);
        }

    }

    @Override
    public void onColorSelected(int color) {

        // Saved at once, so the colour persists even if the screen is then cancelled.
        AppHelper.setColor(color);

        binding.colorPreview.setBackgroundColor(color);
        binding.textInput.setTextColor(color);

    }

    @Override
    public void select(int position) {

        // Stores the index first, closes the dialog if it is still open, then applies
        // typefaces[position] to both the preview and the input.
        AppHelper.setFont(position);

        if (fontPicker != null) {
            if (fontPicker.isShowing())
                fontPicker.dismiss();
        }

        binding.fontPreview.setTypeface(screenConfig.typefaces[position]);
        binding.textInput.setTypeface(screenConfig.typefaces[position]);

    }
}
