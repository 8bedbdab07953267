/*
 * When run, closes the popup window of the spinner held by the animation listener.
 */
package com.ixleto.teacher.widgets;

	final class WorkBookDismissRunnable implements Runnable {
		final WorkBookAnimationListener holder;
		WorkBookDismissRunnable(WorkBookAnimationListener holder) {
			this.holder = holder;
		}
		@Override
		public void run() {
			holder.spinner.popupWindow.dismiss();
		}
	}
