/*
 * An index bar that splits its height into equal cells, one for each of the 27 entries of LETTERS.
 * onTouchEvent maps the touch's y to a cell. While the finger is down, a change of cell is stored
 * in choose, reported to the listener and shown in the optional text view. onDraw centres each
 * letter in its cell and paints the chosen one black. Up or cancel clears choose, the grey
 * background and the text view.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z index bar beside a list. Touching or sliding over a letter shows it in the text view given
 * to setTextView and tells the listener; lifting the finger hides the text view again.
 */
public class SideBar extends View {

    public interface OnSectionSelectedListener {
        void onSectionSelected(String section);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = Color.rgb(0x66, 0x66, 0x66);
    private static final int TOUCHED_BACKGROUND = 0x22000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSectionSelectedListener listener;
    private TextView textView;
    /**
     * The value -1 means no letter is chosen; otherwise this is an index into LETTERS, which
     * onDraw uses to highlight it.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(TEXT_COLOR);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnSectionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 540 px gives 20 px per letter.
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so this centres the text box in the cell. A cell of 20 with
        // ascent -11 and descent 3 gives a baseline (20+11-3)/2 = 14 below the cell top.
        float baselineOffset = (cellHeight - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            // The single paint is shared, so its colour is set again for every letter; otherwise
            // the black would carry over to the letters after the chosen one.
            paint.setColor(i == choose ? Color.BLACK : TEXT_COLOR);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch's y is scaled to a cell: y 100 of 540 gives (int)5.0 = 5, "F". The cast
        // truncates toward zero, so y just above the top gives 0. A touch far outside gives an
        // index the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(TOUCHED_BACKGROUND);
                // Comparing with choose makes the listener fire once per cell entered, not on
                // every move. The range check ignores touches below the last cell, such as y equal
                // to the height, which gives 27.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onSectionSelected(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // The view always claims the event, so it keeps receiving the gesture through to up or
        // cancel and can clear the selection then.
        return true;
    }
}
