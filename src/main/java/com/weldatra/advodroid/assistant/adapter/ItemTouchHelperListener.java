/*
 * Lets the touch-helper callback ask whether a position may move and report moves and swipe
 * dismissals.
 */
package com.weldatra.advodroid.assistant.adapter;

public interface ItemTouchHelperListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    TouchModel getTouchModel(int adapterPosition);
}
