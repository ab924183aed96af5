/*
 * Adds the same gap on all four sides of every item of a RecyclerView, converting 4dp to pixels
 * once at construction. Two neighbouring items therefore end up two margins apart.
 */
package velraria.henshinbelt.krooo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of a list by 4dp on every side.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(Context context) {
        // For example, a density of 2.625 gives 10.5, which the int cast truncates to 10 px.
        margin = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
