/*
 * Handles a tap on a drop-down row. It shows the row item's toString() on the spinner's anchor and
 * dismisses the drop-down. Then, if a selection listener is set, it passes that listener the same
 * four arguments.
 */
package com.ixleto.teacher.widgets;

import android.view.View;
import android.widget.AdapterView;

final class OperationsItemClickListener implements AdapterView.OnItemClickListener {
		final OperationsAccountSpinner spinner;
		OperationsItemClickListener(OperationsAccountSpinner spinner) {
			this.spinner = spinner;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object selectedItem = parent.getItemAtPosition(position);
			spinner.anchor.setText(selectedItem.toString());
			// hide the drop-down
			spinner.dismiss();
			// If no listener was set, only the label changes.
			if (spinner.itemSelectedListener != null) {
				spinner.itemSelectedListener.onItemSelected(parent, view, position, id);
			}
		}
	}
