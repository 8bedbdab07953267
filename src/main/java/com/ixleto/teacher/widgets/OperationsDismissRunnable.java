/*
 * Closes the popup window of the spinner reached through the held animation listener.
 */
package com.ixleto.teacher.widgets;

	final class OperationsDismissRunnable implements Runnable {
		final OperationsAnimationListener holder;
		OperationsDismissRunnable(OperationsAnimationListener holder) {
			this.holder = holder;
		}
		@Override
		public void run() {
			holder.spinner.popupWindow.dismiss();
		}
	}
