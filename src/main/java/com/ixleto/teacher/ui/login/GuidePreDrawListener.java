package com.ixleto.teacher.ui.login;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class GuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final GuideActivity activity;
    final TextView[] views;

    GuidePreDrawListener(GuideActivity activity, TextView[] views) {
      this.activity = activity;
      this.views = views;
    }

    @Override
    public boolean onPreDraw() {
      activity.indicatorLayout.getViewTreeObserver().removeOnPreDrawListener(this);

      Rect rootRect = new Rect();
      Point offset = new Point();
      activity.rootLayout.getGlobalVisibleRect(rootRect, offset);

      Rect firstRect = new Rect();
      activity.indicatorLayout.getChildAt(0).getGlobalVisibleRect(firstRect);
      firstRect.offset(-offset.x, -offset.y);

      Rect endRect = new Rect();
      activity.indicatorLayout.getChildAt(views.length - 1).getGlobalVisibleRect(endRect);
      activity.lastPageIndex = endRect.left - activity.indicatorLayout.getLeft();

      activity.selectedIndex = firstRect.left;

      ViewCompat.setTranslationX((View) activity.selectedIndicator, firstRect.left);
      ViewCompat.setTranslationY((View) activity.selectedIndicator, firstRect.top);
      return true;
    }
  }
