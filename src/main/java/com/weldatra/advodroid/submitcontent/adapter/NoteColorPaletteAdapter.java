/*
 * Shows a palette of color strings in a RecyclerView, optionally with one arrow cell in front, and
 * tracks a single selected cell. Positions are adapter positions, so every lookup into the color
 * list first subtracts the arrow offset, which is one or zero. A click on a color cell is handled
 * inside its view holder: it moves the selection, rebinds the cell that was selected before, and
 * passes the chosen color string to the listener.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.NoteColorView;

import java.util.List;

public class NoteColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> colors;
    private int selected;
    private boolean displayArrow;
    private OnColorSelectedListener listener;
    private int prevSelected = -1;

    public NoteColorPaletteAdapter(List<String> colors, boolean displayArrow, OnColorSelectedListener listener) {
        this.colors = colors;
        this.displayArrow = displayArrow;
        this.listener = listener;
        // Selection starts on the first color, which is at position 1 when the arrow takes
        // position 0.
        this.selected = displayArrow ? 1 : 0;
    }

    public String getSelectedColor() {
        // With the arrow shown and selected at 2, this returns colors.get(1).
        return colors.get(selected - getArrowPositionOffset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // View type 0 is the arrow; ViewHolder is abstract, so an empty anonymous subclass is
            // needed.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_arrow, parent, false)) {};
        }

        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) return;

        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so entries
        // must be in a form such as "#RRGGBB".
        colorViewHolder.view.setColor(Color.parseColor(colors.get(position - getArrowPositionOffset())));
        colorViewHolder.view.setSelected(selected == position);
    }

    @Override
    public int getItemCount() {
        return getArrowPositionOffset() + colors.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (displayArrow) {
            return position == 0 ? 0 : 1;
        }

        return 1;
    }

    private int getArrowPositionOffset() {
        return displayArrow ? 1 : 0;
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        
        private final NoteColorView view;

        ColorViewHolder(View itemView, OnColorSelectedListener listener) {
            super(itemView);
            view = (NoteColorView) itemView;
            view.setOnClickListener((View v) -> {
                // notifyItemChanged rebinds the old cell so it is drawn unselected; the clicked
                // cell is marked directly, without a rebind.
                prevSelected = selected;
                selected = getAdapterPosition();

                if (prevSelected >= 0 && prevSelected != selected) {
                    notifyItemChanged(prevSelected);
                }
                view.setSelected(true);

                listener.onColorSelected(colors.get(selected - getArrowPositionOffset()));
            });
        }
    }

    public interface OnColorSelectedListener {
         void onColorSelected(String color);
    }
}
