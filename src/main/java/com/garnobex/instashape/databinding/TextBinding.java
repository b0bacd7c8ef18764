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

    public TextBinding(View root) {
        super(root);
        adContainer = (FrameLayout) root.findViewById(R.id.adContainer);
        firstRow = (LinearLayout) root.findViewById(R.id.firstRow);
        secondRow = (LinearLayout) root.findViewById(R.id.secondRow);
        thirdRow = (LinearLayout) root.findViewById(R.id.thirdRow);
        fourthRow = (LinearLayout) root.findViewById(R.id.fourthRow);
        buttonBar = (LinearLayout) root.findViewById(R.id.buttonBar);
        firstLabel = (TextView) root.findViewById(R.id.firstLabel);
        secondLabel = (TextView) root.findViewById(R.id.secondLabel);
        thirdLabel = (TextView) root.findViewById(R.id.thirdLabel);
        fourthLabel = (TextView) root.findViewById(R.id.fourthLabel);
        textInput = (EditText) root.findViewById(R.id.textInput);
        cancelButton = (TextView) root.findViewById(R.id.cancelButton);
        doneButton = (TextView) root.findViewById(R.id.doneButton);
        colorButton = (TextView) root.findViewById(R.id.colorButton);
        fontButton = (TextView) root.findViewById(R.id.fontButton);
        fontPreview = (TextView) root.findViewById(R.id.fontPreview);
        closeButton = (TextView) root.findViewById(R.id.closeButton);
        colorPreview = root.findViewById(R.id.colorPreview);
        shadowSwitch = (Switch) root.findViewById(R.id.shadowSwitch);
    }
}
