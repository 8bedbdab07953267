/*
 * Measures the indicator row once, just before it is first drawn. It stores in GuideActivity the
 * first dot's x position and the span to the last dot, which GuidePageChangeListener uses to slide
 * the selected dot, and it places that dot over the first one.
 */
package com.ixleto.teacher.ui.login;

import android.graphics.Point;
import android.graphics.Rect;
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
      // The listener removes itself at once, so the measurement runs on only one pre-draw pass.
      activity.indicatorLayout.getViewTreeObserver().removeOnPreDrawListener(this);

      Rect rootRect = new Rect();
      Point offset = new Point();
      activity.rootLayout.getGlobalVisibleRect(rootRect, offset);

      Rect firstRect = new Rect();
      activity.indicatorLayout.getChildAt(0).getGlobalVisibleRect(firstRect);
      // Shifts the first dot's screen rectangle so it is relative to rootLayout's visible origin.
      firstRect.offset(-offset.x, -offset.y);

      Rect endRect = new Rect();
      activity.indicatorLayout.getChildAt(views.length - 1).getGlobalVisibleRect(endRect);
      activity.indicatorDistance = endRect.left - activity.indicatorLayout.getLeft();

      activity.indicatorStartX = firstRect.left;

      activity.selectedIndicator.setTranslationX(firstRect.left);
      activity.selectedIndicator.setTranslationY(firstRect.top);
      // Returning true lets this frame's drawing go ahead.
      return true;
    }
  }
