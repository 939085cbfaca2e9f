/*
 * A bottom-anchored editor where the user types text, picks a font from one horizontal list and a
 * color from another, then hands the result to a TextConfirmListener. onCreate finds the views and
 * wires the clickable ones. show posts ShowTextEditRunnable 50 ms later, which runs resetEditor to
 * load the preset text and typeface, toggle the keyboard and rebuild both adapters. Color picks
 * arrive through FontColorSelectListener as resource ids and are resolved on confirm.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.FontAdapter;
import com.mirovio.xdt.adapters.FontColorAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextEditDialog extends Dialog implements View.OnClickListener, FontAdapter.OnFontClickListener {
    /**
     * Package-private, as are fontColorPreview, color and colorChanged, so FontColorSelectListener
     * can write to them.
     */
    Context context;
    public EditText editText;
    private ImageView clearButton;
    private ImageView fontButton;
    private Button okButton;
    private RelativeLayout extraLayout;
    private LinearLayout fontLayout;
    private RelativeLayout colorLayout;
    private RecyclerView colorRecycler;
    CircleImageView fontColorPreview;
    private TextView textView;
    /**
     * Holds either the value passed to setColor or, after a swatch pick, a resource id;
     * colorChanged tells onClick which of the two it is.
     */
    int color;
    private String text;
    /**
     * Passed through unchanged on confirm; this dialog never applies it to the edit field.
     */
    private float textSize = 10f;
    private Typeface typeface;
    private TextConfirmListener listener;
    private Handler handler;
    /**
     * Passed to FontAdapter as its items.
     */
    private String[] chineseNumbers = new String[]{"一", "二", "三", "四", "五", "六", "七", "八"};


    public TextEditDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The cast requires an Activity context, and any other Context throws ClassCastException
        // here.
        setOwnerActivity((Activity) context);
        // Bound to the constructing thread's Looper; it is used only to delay resetEditor after
        // show.
        handler = new Handler();
    }


    /**
     * Set by FontColorSelectListener and cleared by resetEditor.
     */
    boolean colorChanged = false;

    /**
     * Runs on every show, so each opening starts in black with fresh adapters and no pending color
     * pick. text must be set first, because a null text makes text.length() throw.
     */
    final void resetEditor() {
        colorChanged = false;
        editText.setText(text);
        // Puts the cursor after the last character so typing continues the preset text.
        editText.setSelection(text.length());
        editText.requestFocus();
        // Starts black whatever value setColor was given, while color itself keeps that value for
        // confirm.
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setTypeface(typeface);
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
        colorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        FontColorAdapter adapter = new FontColorAdapter();
        colorRecycler.setAdapter(adapter);
        adapter.setListener(new FontColorSelectListener(this));

        // The font list sits inside fontLayout, so it is looked up there.
        RecyclerView fontRecycler = (RecyclerView) fontLayout.findViewById(R.id.txt_font_recycler);
        fontRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        FontAdapter fontAdapter = new FontAdapter(chineseNumbers);
        fontRecycler.setAdapter(fontAdapter);
        fontAdapter.setListener(this);
    }

    @Override
    public void onFontClick(int position, Typeface typeface) {
        // Stored so the chosen font reaches the listener on confirm.
        this.typeface = typeface;
        editText.setTypeface(typeface);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // A picked color is still a resource id and is resolved here
                if (colorChanged) {
                    color = context.getResources().getColor(color);
                }
                // listener must be set before the user taps ok. The text is read here, before the
                // field is cleared below.
                listener.onTextConfirm(editText.getText().toString(), textSize, color, typeface);
                editText.setText("");
                dismiss();
                break;
            case R.id.img_edit_fonts:
                // Each tap flips the font list between shown and hidden.
                if (fontLayout.getVisibility() == View.VISIBLE) {
                    fontLayout.setVisibility(View.GONE);
                } else {
                    fontLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.clear_text:
                editText.setText("");
                break;
            case R.id.txt_color_rl:
                // Each tap flips the color list between shown and hidden.
                if (colorRecycler.getVisibility() == View.GONE) {
                    setColorListVisibility(View.GONE, View.VISIBLE, View.GONE);
                } else {
                    setColorListVisibility(View.GONE, View.GONE, View.GONE);
                }
                break;
        }
    }

    private void setColorListVisibility(int fontVisibility, int colorVisibility, int extraVisibility) {
        colorRecycler.setVisibility(colorVisibility);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_template_text_form);
        setCanceledOnTouchOutside(true);
        // The dialog fills the screen width, takes the height of its content and sits at the
        // bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        editText = (EditText) findViewById(R.id.edit_text);
        clearButton = (ImageView) findViewById(R.id.clear_text);
        fontButton = (ImageView) findViewById(R.id.img_edit_fonts);
        okButton = (Button) findViewById(R.id.ok);
        fontLayout = (LinearLayout) findViewById(R.id.fontLayout);
        colorLayout = (RelativeLayout) findViewById(R.id.txt_color_rl);
        colorRecycler = (RecyclerView) findViewById(R.id.txt_color_recycler);
        fontColorPreview = (CircleImageView) findViewById(R.id.cImgFontColorDis);
        // Wires the four targets that onClick handles; the list adapters get their listeners
        // later, in resetEditor.
        okButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Sent as is on confirm unless a swatch is picked, so it is treated as a color value, not a
     * resource id.
     */
    public void setColor(int color) {
        this.color = color;
    }


    public void setListener(TextConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the views exist before the delayed reset
        // reads them.
        super.show();
        // The reset runs 50 ms later instead of inline.
        handler.postDelayed(new ShowTextEditRunnable(this), 50L);
    }

    public interface TextConfirmListener {
        public void onTextConfirm(String inputText, float textSize, int color, Typeface typeface);
    }
}
