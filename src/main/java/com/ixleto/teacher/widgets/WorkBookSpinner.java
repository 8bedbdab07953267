/*
 * A button that opens a drop-down list of adapter items in a popup below itself, with a drawn
 * triangle as its right-hand compound drawable. The constructor builds the arrow and the list and
 * wires both click handlers. The popup window is created on the first click in toggleDropDown,
 * which then either shows it with a slide-down or calls dismiss. dismiss never closes the window
 * itself; it starts a slide-up animation that carries a WorkBookAnimationListener. setAdapter
 * fills the list and picks the initial label, and a tapped row replaces the label and notifies the
 * optional listener.
 */
package com.ixleto.teacher.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

public class WorkBookSpinner extends Button{

	private Context mContext;
	/**
	 * Stays null until the first toggleDropDown. isPopupShowing and dismiss check for null, but
	 * showDropDown does not, so showDropDown must only run after toggleDropDown has built the
	 * window.
	 */
	protected PopupWindow popupWindow = null;
	protected DropDownListView dropDownList;
	private ArrowView arrowView;
	/**
	 * Both animations are built on first use and then reused for every later show or hide.
	 */
	private Animation showAnimation;
	private Animation hideAnimation;
	/**
	 * Set to this instance in the constructor; the item click listener writes the picked text
	 * here, and the popup anchors below it.
	 */
	WorkBookSpinner anchor;
	/**
	 * Stays null until setOnItemSeletedListener is called; while null, picking a row only changes
	 * the label.
	 */
	OnItemSelectedListener itemSelectedListener;

	@SuppressLint({ "NewApi", "Recycle" })
	public WorkBookSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		// Must be assigned before initViews, which uses anchor for the arrow drawable and the
		// click listener.
		anchor = this;

		initViews(mContext);
	}

	/**
	 * Return whether the popup is visible
	 * 
	 * @return
	 */
	public boolean isPopupShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	/**
	 * Initializes the view and puts everything together
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi")
	private void initViews(Context context) {
		// setCompoundDrawables draws with the drawable's existing bounds, which ArrowView has
		// already set to 30 by 20.
		arrowView = new ArrowView(context, null, anchor);
		anchor.setCompoundDrawables(null, null, arrowView.getDrawable(), null);
		anchor.setOnClickListener(new WorkBookClickListener(this, context));

		dropDownList = new DropDownListView(context);
		dropDownList
				.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		dropDownList
				.setBackgroundResource(R.drawable.sinnper_shape_bg);
		// A zero cache colour hint stops the list from painting a solid colour over the shaped
		// background while scrolling.
		dropDownList.setCacheColorHint(0);
		dropDownList.setPadding(5, 5, 5, 5);
		dropDownList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		dropDownList.setOnItemClickListener(new WorkBookItemClickListener(this));
	}

	/**
	 * toggles the DropDown menu
	 * 
	 * @param context
	 */
	protected void toggleDropDown(Context context) {

		if (popupWindow == null) {
			popupWindow = new PopupWindow(mContext);
			// The width is read from the button only once, here, so a later resize of the button
			// does not change the popup width.
			popupWindow.setWidth(anchor.getWidth());
			// PopupWindow needs a background drawable, even a transparent one, to close on outside
			// touches and back presses. Those closes skip the hide animation.
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setFocusable(true);
			popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setContentView(dropDownList);
			popupWindow
					.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		}

		if (!popupWindow.isShowing()) {
			showDropDown();
		} else {
			dismiss();
		}

	}

	/**
	 * showDropDown
	 */
	protected void showDropDown() {

		if (!popupWindow.isShowing()) {
			if (showAnimation == null) {
				// Slides the list from one full own height above its place (y from -1 to 0,
				// relative to itself) down into place over 100 ms, accelerating.
				showAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1,
						Animation.RELATIVE_TO_SELF, 0);
				showAnimation.setInterpolator(new AccelerateInterpolator());
				showAnimation.setDuration(100);
			}

			popupWindow.getContentView().startAnimation(showAnimation);
			popupWindow.showAsDropDown(anchor);

		}
	}

	/**
	 * Dismiss the drop down menu
	 */
	public void dismiss() {

		// Does nothing unless the popup exists and is showing. Because isShowing stays true until
		// the window really closes, a second call within the 150 ms restarts the slide-up.
		if (anchor != null && popupWindow != null && popupWindow.isShowing()) {
			if (hideAnimation == null) {

				// Moves the list from its place up by one full own height (y from 0 to -1) over
				// 150 ms.
				hideAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1);
				hideAnimation.setDuration(150);

				// The listener is attached only once, when the animation is built, and stays with
				// the reused animation.
				hideAnimation
						.setAnimationListener(new WorkBookAnimationListener(this));
			}

			popupWindow.getContentView().startAnimation(hideAnimation);
		}
	}

	/**
	 * set the top text from the Adapter
	 * 
	 * @param listAdapter
	 */
	private void setTopText(ListAdapter listAdapter) {
		// Example: items present and the label empty gives the label item 0's text. Items present
		// and the label non-empty keeps the label. No items sets "select" and overwrites any text.
		if (listAdapter.getCount() > 0) {
			// set the top part to the first item if not already set
			if (anchor.getText().toString().equals("")) {
				// The label shows the item's toString(), as a picked item does.
				anchor.setText(listAdapter.getItem(0).toString());
			}
		} else {
			anchor.setText("select");
		}
	}

	/**
	 * sets the adapter
	 * 
	 * @param listAdapter
	 */
	public void setAdapter(ListAdapter listAdapter) {
		if (dropDownList == null) {
			throw new NullPointerException("Listview null");
		} else {
			// listAdapter must not be null, since setTopText calls getCount on it right after.
			dropDownList.setAdapter(listAdapter);
			setTopText(listAdapter);
		}
	}

	/**
	 * sets the on item selected listener
	 * 
	 * @param listener
	 */
	public void setOnItemSeletedListener(OnItemSelectedListener listener) {

		this.itemSelectedListener = listener;
	}

	@SuppressLint("WrongCall")
	protected final class ArrowView extends View {

		private int width = 30;
		private int height = 20;
		protected boolean flipped;
		protected ShapeDrawable shapeDrawable;
		private Matrix matrix;

		public ArrowView(Context context, AttributeSet attrs, View accessory) {
			super(context, attrs);

			// The path traces (0,0) to (30,0) to (15,20) and back, a downward-pointing triangle
			// filled black in a 30 by 20 box.
			Path path = new Path();
			path.moveTo(0, 0);
			path.lineTo(width, 0);
			path.lineTo(width / 2, height);
			path.lineTo(0, 0);

			shapeDrawable = new ShapeDrawable(new PathShape(path, width, height));
			shapeDrawable.getPaint().setColor(Color.BLACK);
			shapeDrawable.setBounds(0, 0, width, height);

			matrix = new Matrix();
		}

		/**
		 * Recolours the same ShapeDrawable that the button already shows, so the arrow on the
		 * button changes as well.
		 */
		public void setColor(int c) {
			shapeDrawable.getPaint().setColor(c);
		}

		/**
		 * Returns the very ShapeDrawable this view holds, not a copy made from it.
		 */
		protected Drawable getDrawable() {

			Canvas canvas = new Canvas();
			shapeDrawable.draw(canvas);

			super.onDraw(canvas);
			return shapeDrawable;

		}

	}

	private final class DropDownListView extends ListView {

		public DropDownListView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}

		public DropDownListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public DropDownListView(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {

			// On ACTION_DOWN, picks the selector shape by row. The first row gets rounded top
			// corners, the last row rounded bottom corners, and the others a plain shape. With one
			// item, row 0 counts as first. A touch outside any row keeps the current selector. The
			// event then always goes on to the normal ListView handling.
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:

				int x = (int) ev.getX();
				int y = (int) ev.getY();
				int itemnumber = pointToPosition(x, y);
				if (itemnumber == AdapterView.INVALID_POSITION) {
					break;
				} else {
					if (itemnumber == 0) {
						setSelector(R.drawable.spinnper_corner_round_top);
					}

					else if (itemnumber == (getAdapter().getCount() - 1))
						setSelector(R.drawable.spinnper_corner_round_bottom);
					else
						setSelector(R.drawable.spinnper_corner_shape);

				}

				break;

			}

			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * listener on item click.
	 *
	 */
	public interface OnItemSelectedListener {

		/**
		 * Receives the same arguments the drop-down list's item click was given.
		 */
		public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id);
	}
}
