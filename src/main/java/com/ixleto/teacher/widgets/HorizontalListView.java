/*
 * Shows adapter items in one horizontal row, attaching only the items that overlap the inner width
 * and keeping detached views in per-view-type queues for reuse. Drags and flings only move nextX,
 * directly or through the Scroller, and request layout; onLayout then shifts displayOffset by the
 * change, adds children on the right, drops off-screen ones, adds children on the left and
 * positions them. maxX stays Integer.MAX_VALUE until the last item is attached, and from then on
 * it bounds scrolling. The gesture listener also drives the pressed look and item clicks, and
 * dataChanged makes the next layout rebuild every child at the same scroll position.
 */
package com.ixleto.teacher.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.ixleto.teacher.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * A list that lays its items out left to right and scrolls horizontally (drag and fling).
 * Only the visible items are attached; views that scroll off are recycled per view type.
 * A tap on an item calls the OnItemClickListener. Attrs: android:divider, dividerWidth.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

  protected ListAdapter adapter;
  GestureDetector gestureDetector;
  /** Set by the data observer: the children are rebuilt at the next layout. */
  boolean dataChanged = false;
  /** Cleared by the data observer whenever the data changes. */
  boolean hasNotifiedForData = false;

  private final Scroller scroller;
  private final HorizontalDataObserver dataObserver = new HorizontalDataObserver(this);
  /**
   * Indexed by getItemViewType, so the adapter's types must run from 0 to getViewTypeCount() - 1
   * for obtainView to find a queue.
   */
  private final List<Queue<View>> recycledViews = new ArrayList<Queue<View>>();
  private Drawable divider;
  /**
   * Gap in pixels between neighbouring items; layout uses it even when divider is null, so items
   * stay spaced without a drawable.
   */
  private int dividerWidth;
  private final Rect dividerRect = new Rect();

  /** Scroll position (content x at the left edge) now and after the pending layout. */
  private int currentX;
  private int nextX;
  /**
   * Integer.MAX_VALUE means the list end is not yet known, so neither the right clamp in onLayout
   * nor the fling bound limits anything.
   */
  private int maxX = Integer.MAX_VALUE;
  /** Adapter index of the first attached child, and that child's left edge. */
  private int leftViewIndex;
  private int displayOffset;
  private int selectedIndex = INVALID_POSITION;
  private View touchedChild;
  /**
   * Last height spec given to onMeasure, reused by measureChild so items are measured against this
   * view's height.
   */
  private int heightMeasureSpec;

  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new Scroller(context);
    gestureDetector = new GestureDetector(context, new GestureListener());
    setOnTouchListener(new HorizontalTouchListener(this));
    setWillNotDraw(false);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.horizontalListViewAttrs);
    divider = a.getDrawable(R.styleable.HorizontalListView_android_divider);
    if (divider != null) {
      dividerWidth = divider.getIntrinsicWidth();
    }
    dividerWidth = a.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth, dividerWidth);
    a.recycle();
    // Drawables without an intrinsic size report -1, which would make items overlap; a negative
    // width becomes 0.
    if (dividerWidth < 0) {
      dividerWidth = 0;
    }
  }

  @Override
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void setAdapter(ListAdapter newAdapter) {
    if (adapter != null) {
      adapter.unregisterDataSetObserver(dataObserver);
    }
    adapter = newAdapter;
    // Cached views came from the old adapter, so they are dropped before queues are made for the
    // new adapter's types.
    recycledViews.clear();
    if (adapter != null) {
      adapter.registerDataSetObserver(dataObserver);
      for (int i = 0; i < adapter.getViewTypeCount(); i++) {
        recycledViews.add(new LinkedList<View>());
      }
    }
    reset();
  }

  /** Back to the start: no children, scrolled to 0. */
  void reset() {
    clearState();
    requestLayout();
  }

  private void clearState() {
    scroller.forceFinished(true);
    currentX = 0;
    nextX = 0;
    maxX = Integer.MAX_VALUE;
    leftViewIndex = 0;
    displayOffset = 0;
    removeAllViewsInLayout();
  }

  @Override
  public View getSelectedView() {
    // When the item is not attached, for example INVALID_POSITION with leftViewIndex 0 giving
    // index -1, getChildAt returns null.
    return getChildAt(selectedIndex - leftViewIndex);
  }

  @Override
  public void setSelection(int position) {
    selectedIndex = position;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    this.heightMeasureSpec = heightMeasureSpec;
    // Without an exact height the list is as tall as its first item.
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        && adapter != null && adapter.getCount() > 0) {
      View child = obtainView(0);
      measureChild(child);
      // Example: a 150 px item with 5 px top and bottom padding gives 160, which an AT_MOST 120
      // spec cuts to 120.
      int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
      // The probe view is never attached; recycling it lets fillRight reuse it for position 0.
      recycle(0, child);
      if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
        height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
      }
      setMeasuredDimension(getMeasuredWidth(), height);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (adapter == null) {
      return;
    }
    invalidate();
    if (dataChanged) {
      // Rebuild every child from the new data, keeping the scroll position.
      int oldX = currentX;
      clearState();
      // clearState zeroes nextX, so the old position is put back after it; maxX is found anew.
      nextX = oldX;
      dataChanged = false;
    }
    if (scroller.computeScrollOffset()) {
      nextX = scroller.getCurrX();
    }
    if (nextX < 0) {
      nextX = 0;
      scroller.forceFinished(true);
    } else if (nextX > maxX) {
      nextX = maxX;
      scroller.forceFinished(true);
    }

    // Children move opposite to the scroll: going from currentX 0 to nextX 30 lowers displayOffset
    // by 30 and shifts every child 30 px left.
    displayOffset += currentX - nextX;
    currentX = nextX;
    // Order matters: removeOffscreen must see the newly added children, and fillLeft then closes
    // any gap the scroll opened on the left before positionChildren places everything.
    fillRight();
    removeOffscreen();
    fillLeft();
    positionChildren();

    if (updateMaxX() && nextX > maxX) {
      // The end of the list came into view: lay out again at the clamped position.
      onLayout(changed, left, top, right, bottom);
      return;
    }
    if (!scroller.isFinished()) {
      postOnAnimation(new HorizontalLayoutRunnable(this));
    }
  }

  private int renderWidth() {
    return getWidth() - getPaddingLeft() - getPaddingRight();
  }

  /** Right edge of the last child, in the same frame as displayOffset. */
  private int rightEdge() {
    // Example: displayOffset -20, two 100 px children and a 5 px divider give 185; with no
    // children the result is displayOffset itself.
    int edge = displayOffset;
    for (int i = 0; i < getChildCount(); i++) {
      edge += (i > 0 ? dividerWidth : 0) + getChildAt(i).getMeasuredWidth();
    }
    return edge;
  }

  private void fillRight() {
    int edge = rightEdge();
    int next = leftViewIndex + getChildCount();
    // Adds items until the row reaches the inner width or the adapter runs out; an item that only
    // partly fits is still added.
    while (edge < renderWidth() && next < adapter.getCount()) {
      View child = obtainView(next);
      addAndMeasureChild(child, -1);
      edge += (getChildCount() > 1 ? dividerWidth : 0) + child.getMeasuredWidth();
      next++;
    }
  }

  private void fillLeft() {
    // A positive displayOffset is a gap before the first child; each prepended item takes its
    // width plus a divider, so 30 with a 100 px item and 5 px divider becomes -75.
    while (displayOffset > 0 && leftViewIndex > 0) {
      leftViewIndex--;
      View child = obtainView(leftViewIndex);
      addAndMeasureChild(child, 0);
      displayOffset -= child.getMeasuredWidth() + dividerWidth;
    }
  }

  private void removeOffscreen() {
    View first = getChildAt(0);
    // A child whose right edge is at or left of 0 is off screen: displayOffset -120 and width 100
    // give -20, so it goes and displayOffset becomes -15.
    while (first != null && displayOffset + first.getMeasuredWidth() <= 0) {
      displayOffset += first.getMeasuredWidth() + dividerWidth;
      // Recycled by adapter position so it lands in the queue of its view type.
      recycle(leftViewIndex, first);
      removeViewInLayout(first);
      leftViewIndex++;
      first = getChildAt(0);
    }
    View last = getChildAt(getChildCount() - 1);
    // At least one child stays; the last one goes when its left edge is at or past the inner
    // width.
    while (last != null && getChildCount() > 1 && rightEdge() - last.getMeasuredWidth() >= renderWidth()) {
      recycle(leftViewIndex + getChildCount() - 1, last);
      removeViewInLayout(last);
      last = getChildAt(getChildCount() - 1);
    }
  }

  private void positionChildren() {
    int left = displayOffset + getPaddingLeft();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int width = child.getMeasuredWidth();
      child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
      left += width + dividerWidth;
    }
  }

  /** Once the last item is attached, the farthest scroll is known. Returns whether it changed. */
  private boolean updateMaxX() {
    if (getChildCount() == 0 || leftViewIndex + getChildCount() < adapter.getCount()) {
      return false;
    }
    int old = maxX;
    // Example: currentX 300, rightEdge 450 and inner width 400 give 350; content narrower than the
    // view gives 0, so it cannot scroll.
    maxX = Math.max(0, currentX + rightEdge() - renderWidth());
    return old != maxX;
  }

  private View obtainView(int position) {
    Queue<View> cache = recycledViews.get(adapter.getItemViewType(position));
    return adapter.getView(position, cache.poll(), this);
  }

  private void recycle(int position, View view) {
    int type = adapter.getItemViewType(position);
    // Views whose type has no queue, such as IGNORE_ITEM_VIEW_TYPE (-1), are dropped.
    if (type >= 0 && type < recycledViews.size()) {
      recycledViews.get(type).offer(view);
    }
  }

  private void addAndMeasureChild(View child, int index) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    // Index -1 appends and 0 prepends; adding in layout avoids a further layout request inside
    // onLayout.
    addViewInLayout(child, index, params, true);
    measureChild(child);
  }

  private void measureChild(View child) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    int heightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
        getPaddingTop() + getPaddingBottom(), params.height);
    // A positive width is used exactly; WRAP_CONTENT, MATCH_PARENT or 0 are measured
    // unconstrained, so MATCH_PARENT does not fill the row.
    int widthSpec = params.width > 0
        ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    child.measure(widthSpec, heightSpec);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (divider == null || dividerWidth == 0) {
      return;
    }
    // A divider after each child but the last item of the adapter.
    for (int i = 0; i < getChildCount(); i++) {
      // No divider follows the adapter's last item, even when that item is attached.
      if (leftViewIndex + i == adapter.getCount() - 1) {
        break;
      }
      View child = getChildAt(i);
      dividerRect.set(child.getRight(), getPaddingTop(), child.getRight() + dividerWidth,
          getHeight() - getPaddingBottom());
      divider.setBounds(dividerRect);
      divider.draw(canvas);
    }
  }

  /** Takes the pressed look off the item under the finger. */
  void resetPressedState() {
    if (touchedChild != null) {
      touchedChild.setPressed(false);
      refreshDrawableState();
      touchedChild = null;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      resetPressedState();
      // A parent list may take touches again.
      if (getParent() != null) {
        getParent().requestDisallowInterceptTouchEvent(false);
      }
    }
    return super.onTouchEvent(event);
  }

  /**
   * Hit rects share the event's coordinates; a touch on a divider gap or on padding gives -1.
   */
  private int childIndexAt(float x, float y) {
    Rect rect = new Rect();
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).getHitRect(rect);
      if (rect.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  private class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
      // A touch stops a fling; otherwise the item under the finger looks pressed.
      boolean wasFlinging = !scroller.isFinished();
      scroller.forceFinished(true);
      resetPressedState();
      int index = childIndexAt(e.getX(), e.getY());
      if (!wasFlinging && index >= 0) {
        touchedChild = getChildAt(index);
        touchedChild.setPressed(true);
        refreshDrawableState();
      }
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      resetPressedState();
      // Keep a parent list from taking over a horizontal drag.
      if (getParent() != null) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
      // distanceX is the previous x minus the current one, so dragging left by 20 px adds 20 and
      // moves the content on.
      nextX += (int) distanceX;
      requestLayout();
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Velocity is negated because a rightward fling scrolls back toward 0; the upper bound maxX
      // stays open until the end is known.
      scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
      requestLayout();
      return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      resetPressedState();
      int index = childIndexAt(e.getX(), e.getY());
      if (index >= 0) {
        // Child index plus leftViewIndex gives the adapter position passed to the click listener.
        int position = leftViewIndex + index;
        performItemClick(getChildAt(index), position, adapter.getItemId(position));
        return true;
      }
      return false;
    }
  }
}
