/*
 * Gives a RecyclerView drag up and down and swipe start and end through ItemTouchHelper, and
 * forwards each move and swipe to the listener. The constructor flags can switch either gesture
 * off entirely. For each row, the listener's touch model then decides whether any movement is
 * allowed at all.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperListener itemTouchHelperListener;
    /**
     * Set to zero in the constructor when dragging is disabled, which makes makeMovementFlags
     * grant no drag directions.
     */
    private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    private int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

    public SimpleItemTouchHelperCallback(ItemTouchHelperListener listener, boolean swipeEnable, boolean dragEnable) {
        itemTouchHelperListener = listener;
        if (!swipeEnable)
            this.swipeFlags = 0;
        if (!dragEnable)
            this.dragFlags = 0;

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //Return 0 to disable movements on a viewHolder position
        //So its needed to add dragFlags and swipeFlags to the makeMovemnetFlags method
        if (itemTouchHelperListener.getTouchModel(viewHolder.getAdapterPosition()).canBeDismissed())
            return makeMovementFlags(dragFlags, swipeFlags);
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returns true whatever the listener's boolean result is, so ItemTouchHelper always treats
        // the move as done.
        itemTouchHelperListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The listener is expected to remove the item and notify the adapter; otherwise the swiped
        // row would stay off screen while still holding its slot.
        itemTouchHelperListener.onItemDismiss(viewHolder.getAdapterPosition());

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Always true: per-row control comes only from getMovementFlags, and zeroed swipe flags
        // still stop swiping even though this returns true.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

}
