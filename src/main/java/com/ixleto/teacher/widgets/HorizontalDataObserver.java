/*
 * Keeps a HorizontalListView in step with its adapter: a change marks the data as changed, and an
 * invalidation resets the list instead. Both clear the notified flag and the pressed state, then
 * request a redraw and a new layout.
 */
package com.ixleto.teacher.widgets;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
  final HorizontalListView listView;
  HorizontalDataObserver(HorizontalListView listView) {
    this.listView = listView;
  }
  @Override
  public void onChanged() {
    listView.dataChanged = true;
    listView.hasNotifiedForData = false;
    listView.resetPressedState();
    listView.invalidate();
    listView.requestLayout();
  }
  @Override
  public void onInvalidated() {
    listView.hasNotifiedForData = false;
    listView.resetPressedState();
    listView.reset();
    listView.invalidate();
    listView.requestLayout();
  }
}
