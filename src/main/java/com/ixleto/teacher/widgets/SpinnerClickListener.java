/*
 * Turns each click into a togglePopup call on the spinner, using the context captured when the
 * listener was built.
 */
package com.ixleto.teacher.widgets;

import android.content.Context;
import android.view.View;

final class SpinnerClickListener implements View.OnClickListener {
		final CustomSpinner spinner;
		final Context context;
		SpinnerClickListener(CustomSpinner spinner, Context ctx) {
			this.spinner = spinner;
			this.context = ctx;
		}
		@Override
		public void onClick(View source) {
			spinner.togglePopup(context);
		}
	}
