/*
 * Forms the bottom row of a BlockContainer, holding an add button and a remove button that are
 * each 80 units tall, and tracks how many rows have been added. A button press goes through
 * IncreaseListener or ReduceListener to onIncrease or onDecrease. These ask the view to add or
 * remove a block, then show or hide buttons based on the current count. Showing or hiding a button
 * resizes this row by the button's height and reports the same change to the view through
 * setBlockHeight. The container changes count through initStyle and decrementCount.
 */
package com.mirovio.xdt.cache;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.mirovio.xdt.book.Note;
import com.mirovio.xdt.book.Page;
import com.mirovio.xdt.template.item.ItemBase;
import com.mirovio.xdt.views.widget.TemplateEditView;

public class LengthAdjustBlock extends RowElement {
    /**
     * Upper limit for count; at or above it the add button is hidden.
     */
    public static final int MAX_COUNT = 10;
    private int count;
    ButtonElement removeButton;
    ButtonElement addButton;

    public LengthAdjustBlock(TemplateEditView view, float x, float y, Page model, int count) {
        super(view, x, y, model, count);
        initButtons();
    }

    private void initButtons() {
        Note e = new Note();
        e.setHeight(80f);
        e.setWidth(view.getResource().getData().width);
        e.setOpacity(0f);
        // A top offset of 80 puts the remove button in the second slot, below the add button at 0.
        e.setScale(80f);
        e.title = "-减少模版长度";
        e.color = "#eb1e35";
        e.level = 30;
        e.content = "center";
        e.createdAt = "center";
        removeButton = new ButtonElement(view, 0, rect.top, e, index);
        removeButton.setListener(new ReduceListener(this));

        e = new Note();
        e.setHeight(80f);
        e.setWidth(view.getResource().getData().width);
        e.setOpacity(0f);
        e.setScale(0f);
        e.title = "+增加模版长度";
        e.color = "#21cbb0";
        e.level = 30;
        e.content = "center";
        e.createdAt = "center";
        addButton = new ButtonElement(view, 0, rect.top, e, index);
        addButton.setListener(new IncreaseListener(this));
        // Only the add button is a child at first; the remove button starts disabled and is
        // attached later by showRemoveButton.
        appendChild(addButton);
        removeButton.setEnabled(false);
        if (count >= MAX_COUNT) {
            hideAddButton();
        }
    }

    final void onIncrease() {
        view.startBlock(index);
        // count is checked after the view call returns, so any change made during that call is
        // seen here.
        if (count > 0 && !removeButton.isEnabled()) {
            showRemoveButton();
        }
        if (count >= MAX_COUNT && addButton.isEnabled()) {
            hideAddButton();
        }
    }

    final void onDecrease() {
        view.finishBlock(index);
        if (count <= 0 && removeButton.isEnabled()) {
            hideRemoveButton();
        }
        if (count < MAX_COUNT && !addButton.isEnabled()) {
            showAddButton();
        }
    }

    private void showRemoveButton() {
        removeButton.setEnabled(true);
        removeButton.rect.set(rect.left, rect.top + removeButton.data.offsetY, rect.right, rect.bottom
                + removeButton.data.offsetY);
        resize(0, removeButton.rect.height());
        // Appended, so it becomes the second child and gets the lower slot in updateButtonWidths.
        appendChild(removeButton);
        updateButtonWidths();
        view.setBlockHeight(index, removeButton.rect.height());
    }

    private void hideRemoveButton() {
        removeButton.setEnabled(false);
        resize(0, -removeButton.rect.height());
        removeChild(removeButton);
        updateButtonWidths();
        // Lays the row out again at its current top now that only one child is left.
        setPosition(0, rect.top);
        view.setBlockHeight(index, -removeButton.rect.height());
    }

    private void showAddButton() {
        addButton.setEnabled(true);
        resize(0, addButton.rect.height());
        // Inserted at index 0 so the add button keeps the top slot.
        addChild(0, addButton);
        updateButtonWidths();
        view.setBlockHeight(index, addButton.rect.height());
    }

    private void hideAddButton() {
        addButton.setEnabled(false);
        resize(0, -addButton.rect.height());
        removeChild(addButton);
        updateButtonWidths();
        view.setBlockHeight(index, -addButton.rect.height());
    }

    public void setPosition(float x, float y) {
        for (ItemBase it : children) {
            it.setPosition(x, y);
        }
        float height = 80f;
        // One child, or none, gives a height of 80 and two give 160; the model's opacity and scale
        // act as the left and top offsets.
        if (children.size() == 2) {
            height = 160f;
        }
        rect = new RectF(model.getOpacity() + x, model.getScale() + y, model.getWidth()
                + model.getOpacity() + x, height + model.getScale() + y);
    }

    private void updateButtonWidths() {
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            ItemBase it = children.get(i);
            // Slot 0 sits at top 0 and slot 1 at top 80, both at the full resource width and 80
            // high.
            if (i == 0) {
                it.model.setOpacity(0);
                it.model.setScale(0);
                it.model.setWidth(view.getResource().getData().width);
                it.model.setHeight(80f);
            } else if (i == 1) {
                it.model.setOpacity(0);
                it.model.setScale(80);
                it.model.setWidth(view.getResource().getData().width);
                it.model.setHeight(80f);
            }
        }
    }

    public void drawOverlay(Canvas canvas) {

    }

    public void initStyle() {
        count++;
    }

    public void decrementCount() {
        count--;
    }

    public int buildChildren() {
        // Returns the current row height truncated to an int.
        return (int) rect.height();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
