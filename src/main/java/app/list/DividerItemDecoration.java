package app.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    /**
     * Loads the drawable once and reuses it for every offset and draw call.
     */
    public DividerItemDecoration(Context context, int dividerDrawableId) {
        divider = ContextCompat.getDrawable(context, dividerDrawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Skip first view and place divider before rest of them
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }

        // Set divider height as offset for the drawing of the divider in the parent (recyclerView)
        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        // Draw a divider below each child view except the last
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);

            // The cast requires children to carry RecyclerView.LayoutParams, which RecyclerView
            // assigns to its children.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int dividerLeft = params.leftMargin;
            int dividerRight = parent.getWidth() - params.rightMargin;
            // Each divider starts below the child's bottom margin and is one intrinsic height
            // tall. It spans the width between the child's left and right margins.
            int dividerTop = view.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();

            // Set position of the divider
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            // Draw the divider
            divider.draw(c);
        }
    }
}
