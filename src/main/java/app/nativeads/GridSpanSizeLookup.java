/*
 * Makes items of view type 1021 span two grid columns and every other item span one; the recycler
 * view must have an adapter when spans are requested.
 */
package app.nativeads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;
    public final int viewType;
    public final int spanCount;

    public GridSpanSizeLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        viewType = 1021;
        spanCount = 2;
    }

    @Override
    public int getSpanSize(int position) {
        if (recyclerView.getAdapter().getItemViewType(position) == viewType)
            return spanCount;
        return 1;
    }
}
