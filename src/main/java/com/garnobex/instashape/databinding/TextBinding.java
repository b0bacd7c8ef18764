/*
 * Looks up every view of the text-editing screen once by id and keeps each in a final field. The
 * screen's code can then reach the input, the four labelled rows, the button bar, the colour and
 * font previews, the shadow switch and the ad slot without repeated lookups. The constructor must
 * get the inflated root of that layout. Each field holds whatever findViewById returned for its
 * id.
 */
package com.garnobex.instashape.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.garnobex.instashape.R;

/**
 * Binding of the activity_text layout.
 */
public class TextBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final LinearLayout firstRow, secondRow, thirdRow, fourthRow, buttonBar;
    public final TextView firstLabel, secondLabel, thirdLabel, fourthLabel;
    public final EditText textInput;
    public final TextView cancelButton, doneButton, colorButton, fontButton, fontPreview, closeButton;
    public final View colorPreview;
    public final Switch shadowSwitch;

    /**
     * All lookups run once here, after the base class has taken the root, so the fields never
     * change for the binding's lifetime.
     */
    public TextBinding(View root) {
        super(root);
        adContainer = root.findViewById(R.id.adContainer);
        firstRow = root.findViewById(R.id.firstRow);
        secondRow = root.findViewById(R.id.secondRow);
        thirdRow = root.findViewById(R.id.thirdRow);
        fourthRow = root.findViewById(R.id.fourthRow);
        buttonBar = root.findViewById(R.id.buttonBar);
        firstLabel = root.findViewById(R.id.firstLabel);
        secondLabel = root.findViewById(R.id.secondLabel);
        thirdLabel = root.findViewById(R.id.thirdLabel);
        fourthLabel = root.findViewById(R.id.fourthLabel);
        textInput = root.findViewById(R.id.textInput);
        cancelButton = root.findViewById(R.id.cancelButton);
        doneButton = root.findViewById(R.id.doneButton);
        colorButton = root.findViewById(R.id.colorButton);
        fontButton = root.findViewById(R.id.fontButton);
        fontPreview = root.findViewById(R.id.fontPreview);
        closeButton = root.findViewById(R.id.closeButton);
        colorPreview = root.findViewById(R.id.colorPreview);
        shadowSwitch = root.findViewById(R.id.shadowSwitch);
    }
}
