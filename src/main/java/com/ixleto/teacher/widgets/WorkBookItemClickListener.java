package com.ixleto.teacher.widgets;

import android.view.View;
import android.widget.AdapterView;

final class WorkBookItemClickListener implements AdapterView.OnItemClickListener {
		final WorkBookSpinner spinner;
		WorkBookItemClickListener(WorkBookSpinner spinner) {
			this.spinner = spinner;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The label shows the item's toString(), so items of any type display here.
			Object selectedItem = parent.getItemAtPosition(position);
			spinner.anchor.setText(selectedItem.toString());
			// hide the drop-down
			spinner.dismiss();
			// No listener is required to be set beforehand; without one only the label changes.
			if (spinner.itemSelectedListener != null) {
				spinner.itemSelectedListener.onItemSelected(parent, view, position, id);
			}
		}
	}
