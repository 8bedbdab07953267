package com.ixleto.teacher.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixleto.teacher.R;

/**
 * Drop-down of the statistics screens (class, sort order): the same design as WorkBookSpinner,
 * a Button that opens a PopupWindow holding a ListView.
 */
public class OperationsAccountSpinner extends Button {

	private Context mContext;
	protected PopupWindow popupWindow = null;
	protected DropDownListView dropDownList;
	private Animation showAnimation;
	private Animation hideAnimation;
	OperationsAccountSpinner anchor;
	/**
	 * Null until setOnItemSeletedListener is called.
	 */
	OnItemSelectedListener itemSelectedListener;

	public OperationsAccountSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		anchor = this;
		initViews(mContext);
	}

	private void initViews(Context context) {
		// A black downward triangle, 30 x 20, as the right-hand compound drawable.
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(30, 0);
		path.lineTo(15, 20);
		path.lineTo(0, 0);
		ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 30, 20));
		arrow.getPaint().setColor(Color.BLACK);
		// setCompoundDrawables uses the drawable's bounds as they are. Without setBounds the arrow
		// would have zero size.
		arrow.setBounds(0, 0, 30, 20);
		anchor.setCompoundDrawables(null, null, arrow, null);
		anchor.setOnClickListener(new OperationsClickListener(this, context));

		dropDownList = new DropDownListView(context);
		dropDownList.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dropDownList.setBackgroundResource(R.drawable.sinnper_shape_bg);
		// A transparent cache hint keeps the rounded background visible while the list scrolls.
		dropDownList.setCacheColorHint(0);
		dropDownList.setPadding(5, 5, 5, 5);
		dropDownList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		dropDownList.setOnItemClickListener(new OperationsItemClickListener(this));
	}

	/**
	 * Opens the drop-down, or closes it if it is showing.
	 */
	protected void toggleDropDown(Context context) {
		// Built on the first toggle, when the button has its laid-out width.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(mContext);
			// Read only once. A toggle before layout gives width 0, and later width changes are
			// never applied.
			popupWindow.setWidth(anchor.getWidth());
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Focusable, with a background, so a touch outside or the back key closes the popup.
			// Closing this way skips the hide animation.
			popupWindow.setFocusable(true);
			popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setContentView(dropDownList);
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		}

		if (!popupWindow.isShowing()) {
			showDropDown();
		} else {
			dismiss();
		}
	}

	protected void showDropDown() {
		if (!popupWindow.isShowing()) {
			if (showAnimation == null) {
				// Slides the list down from one full height above its place, taking 100 ms.
				showAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1,
						Animation.RELATIVE_TO_SELF, 0);
				showAnimation.setInterpolator(new AccelerateInterpolator());
				showAnimation.setDuration(100);
			}
			// The slide starts on the content before the popup is shown, so the first frame
			// already starts above its place.
			popupWindow.getContentView().startAnimation(showAnimation);
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * Slides the list up; the popup is closed when that animation ends.
	 */
	public void dismiss() {
		// The popup stays showing during the hide animation, so a second call restarts the slide.
		if (anchor != null && popupWindow != null && popupWindow.isShowing()) {
			if (hideAnimation == null) {
				hideAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1);
				hideAnimation.setDuration(150);
				hideAnimation.setAnimationListener(new OperationsAnimationListener(this));
			}
			popupWindow.getContentView().startAnimation(hideAnimation);
		}
	}

	/**
	 * An empty adapter sets the label to "select"; otherwise the first item is shown only when
	 * the label is still empty, so an earlier choice is kept.
	 */
	private void setTopText(ListAdapter listAdapter) {
		if (listAdapter.getCount() > 0) {
			if (anchor.getText().toString().equals("")) {
				anchor.setText(listAdapter.getItem(0).toString());
			}
		} else {
			// The literal "select" label replaces any earlier choice.
			anchor.setText("select");
		}
	}

	public void setAdapter(ListAdapter listAdapter) {
		dropDownList.setAdapter(listAdapter);
		// The label is set after the adapter, so it shows the new data.
		setTopText(listAdapter);
	}

	public void setOnItemSeletedListener(OnItemSelectedListener listener) {
		this.itemSelectedListener = listener;
	}

	private final class DropDownListView extends ListView {

		public DropDownListView(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			// On touch-down the selector matches the row's corners: rounded top for the first row,
			// rounded bottom for the last, square otherwise.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				int itemnumber = pointToPosition((int) ev.getX(), (int) ev.getY());
				// In a one-row list the only row is position 0, so it gets the rounded-top
				// selector only.
				if (itemnumber == 0) {
					setSelector(R.drawable.spinnper_corner_round_top);
				} else if (itemnumber != AdapterView.INVALID_POSITION
						&& itemnumber == getAdapter().getCount() - 1) {
					setSelector(R.drawable.spinnper_corner_round_bottom);
				} else if (itemnumber != AdapterView.INVALID_POSITION) {
					setSelector(R.drawable.spinnper_corner_shape);
				}
			}
			return super.onInterceptTouchEvent(ev);
		}
	}

	public interface OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id);
	}
}
