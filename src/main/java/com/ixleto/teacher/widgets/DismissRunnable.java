/*
 * Dismisses the popup window of the spinner that the given animation listener holds.
 */
package com.ixleto.teacher.widgets;

	final class DismissRunnable implements Runnable {
		final SpinnerAnimationListener holder;
		DismissRunnable(SpinnerAnimationListener holder) {
			this.holder = holder;
		}
		@Override
		public void run() {
			holder.spinner.popupWindow.dismiss();
		}
	}
