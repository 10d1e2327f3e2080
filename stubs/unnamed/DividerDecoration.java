package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for a RecyclerView divider library (not served): a builder for a decoration that
 * draws a line of one colour under each row, as thick as the size provider gives for that row.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {

  /** The divider thickness in pixels of the row at a position; 0 means no divider. */
  public interface SizeProvider {
    long getSize(int group, int position);
  }

  private final Paint paint = new Paint();
  private final SizeProvider sizeProvider;

  private DividerDecoration(int color, SizeProvider sizeProvider) {
    paint.setColor(color);
    this.sizeProvider = sizeProvider;
  }

  public static Builder with(Context context) {
    return new Builder();
  }

  public void attachTo(RecyclerView recyclerView) {
    recyclerView.addItemDecoration(this);
  }

  private long sizeAt(View view, RecyclerView parent) {
    int position = parent.getChildAdapterPosition(view);
    return position == RecyclerView.NO_POSITION ? 0L : sizeProvider.getSize(0, position);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(0, 0, 0, (int) sizeAt(view, parent));
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      long size = sizeAt(child, parent);
      if (size > 0) {
        canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
      }
    }
  }

  public static final class Builder {
    private int color;
    private SizeProvider sizeProvider = (group, position) -> 1L;

    public Builder color(int color) {
      this.color = color;
      return this;
    }

    public Builder sizeProvider(SizeProvider sizeProvider) {
      this.sizeProvider = sizeProvider;
      return this;
    }

    public DividerDecoration build() {
      return new DividerDecoration(color, sizeProvider);
    }
  }
}
