package com.ixleto.teacher.widgets;

import android.view.animation.Animation;

/**
 * When the hide animation ends, closes the popup on the next loop pass (not inside the callback).
 */
final class SpinnerAnimationListener implements Animation.AnimationListener {
		final CustomSpinner spinner;
		SpinnerAnimationListener(CustomSpinner spinner) {
			this.spinner = spinner;
		}
		@Override
		public void onAnimationStart(Animation animation) {
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			// Runs on the spinner's UI thread after this callback returns; a spinner not attached
			// to a window holds the runnable until it is.
			spinner.post(new DismissRunnable(this));
		}
	}
