package com.zenmevan.imageselector.view;

import android.view.animation.Animation;

/**
 * Takes the sheet off the window once its slide-down ends.
 */
class HideAnimationListener implements Animation.AnimationListener {

    /**
     * Reads the sheet's package-private fields, so this class must stay in the sheet's package.
     */
    final ActionSheet sheet;

    HideAnimationListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        sheet.contentLayout.setVisibility(ActionSheet.GONE);
        // hide() can run twice (the mask calls it back), so the view may already be removed.
        if (sheet.getParent() != null) {
            sheet.windowManager.removeView(sheet);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
