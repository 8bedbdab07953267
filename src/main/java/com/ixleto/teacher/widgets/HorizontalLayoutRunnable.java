/*
 * Asks the wrapped horizontal list view for a new layout pass each time it runs.
 */
package com.ixleto.teacher.widgets;

class HorizontalLayoutRunnable implements Runnable {
  final HorizontalListView listView;
  HorizontalLayoutRunnable(HorizontalListView listView) {
    this.listView = listView;
  }
  @Override
  public void run() {
    listView.requestLayout();
  }
}
