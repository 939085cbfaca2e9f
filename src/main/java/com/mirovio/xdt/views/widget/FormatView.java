/*
 * Inflates one editable row with model, price and inventory fields and a delete control, and
 * passes delete clicks to an optional listener. Price focus changes go to FormatFocusListener,
 * which is given this row.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;

public class FormatView extends RelativeLayout implements View.OnClickListener {

    public EditText modelEdit;
    public EditText priceEdit;
    public EditText inventoryEdit;

    public String label;
    public TextView deleteView;
    private OnDeleteListener deleteListener;

    /**
     * This is the only constructor, so the row is built in code. Inflating it from an XML layout
     * would need a constructor that takes an AttributeSet.
     */
    public FormatView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_price_modle,this,true);
        modelEdit = (EditText) findViewById(R.id.ed_modle);
        modelEdit.setSingleLine(true);
        priceEdit = (EditText) findViewById(R.id.ed_price);
        inventoryEdit = (EditText) findViewById(R.id.ed_inventory);
        deleteView = (TextView) findViewById(R.id.tvModleDelete);
        deleteView.setOnClickListener(this);
        priceEdit.setOnFocusChangeListener(new FormatFocusListener(this));

    }


    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are ignored.
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
