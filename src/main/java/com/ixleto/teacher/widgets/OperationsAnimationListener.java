package com.ixleto.teacher.widgets;

import android.view.animation.Animation;

/**
 * When the hide animation ends, closes the popup on the next loop pass (not inside the callback).
 */
final class OperationsAnimationListener implements Animation.AnimationListener {
		final OperationsAccountSpinner spinner;
		OperationsAnimationListener(OperationsAccountSpinner spinner) {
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
			spinner.post(new OperationsDismissRunnable(this));
		}
	}
