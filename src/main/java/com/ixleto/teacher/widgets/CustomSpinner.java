/*
 * A Button that works as a drop-down picker. It shows a downward triangle as its right-hand
 * compound drawable, and a click toggles a PopupWindow below it that holds a ListView of the
 * adapter's items. The popup is built on the first toggle and reused afterwards. Showing slides
 * the list down from above. Hiding only starts a slide-up animation whose listener receives this
 * spinner. Item clicks go to SpinnerItemClickListener, and the list swaps its selector on touch so
 * the first and last rows get rounded highlights.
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

/**
 * DropDownListView
 */
public class CustomSpinner extends Button {
    /**
     * Stays null until the first togglePopup. isPopupShowing and dismiss check for null but
     * showPopup does not, so showPopup may only run after a toggle has created the window.
     */
    protected PopupWindow popupWindow = null;
    private ArrowView arrowView;
    protected DropDownList dropDownList;

    /**
     * Never added to a layout; it exists only to build the arrow drawable that the button shows.
     */
    @SuppressLint("WrongCall")
    protected final class ArrowView extends View {

        /**
         * 箭头绘图区域
         **/
        private int width = 30;
        /**
         * These values serve as the path coordinates, the PathShape's standard size and the
         * bounds, so the triangle is drawn at 1:1 scale, 30 by 20 pixels.
         */
        private int height = 20;

        protected boolean selected;

        protected ShapeDrawable arrowDrawable;
        private Matrix arrowMatrix;

        public ArrowView(Context context, AttributeSet attrs, View view) {
            super(context, attrs);

            // 绘制箭头
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            // Integer division gives an apex at (15, 20), bottom centre, so the triangle points
            // down.
            path.lineTo(width / 2, height);
            path.lineTo(0, 0);
            arrowDrawable = new ShapeDrawable(new PathShape(path, width, height));

            arrowDrawable.getPaint().setColor(Color.WHITE);
            // setCompoundDrawables keeps a drawable's existing bounds, so without this call the
            // arrow would have empty bounds.
            arrowDrawable.setBounds(0, 0, width, height);
            arrowMatrix = new Matrix();
        }

        /**
         * Recolours the same ShapeDrawable instance that getDrawable hands to the button.
         */
        public void setColor(int color) {
            arrowDrawable.getPaint().setColor(color);
        }

        /**
         * Returns arrowDrawable itself, the object the button holds, not a copy.
         */
        protected Drawable getDrawable() {
            Canvas canvas = new Canvas();
            arrowDrawable.draw(canvas);
            onDraw(canvas);
            return arrowDrawable;
        }
    }

    /**
     * Always refers to this instance; it is set in the constructor.
     */
    CustomSpinner spinner;//下拉自定义控件对象
    /**
     * Stays null until setOnItemSeletedListener is called.
     */
    OnItemSelectedListener itemSelectedListener;//下拉自定义控件的监听对象
    private Context mContext;

    public boolean isPopupShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    private Animation showAnimation;//控件显示动画
    private Animation hideAnimation;//控件消失动画

    @SuppressLint({"NewApi", "Recycle"})
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        spinner = this;
        // Runs in the constructor, so the arrow and the list exist before any setAdapter call.
        initViews(mContext);
    }

    @SuppressLint("NewApi")
    private void initViews(Context context) {
        arrowView = new ArrowView(context, null, spinner);
        spinner.setCompoundDrawables(null, null, arrowView.getDrawable(), null);
        spinner.setOnClickListener(new SpinnerClickListener(this, context));

        // Built once here and reused as the popup's content view for every show.
        dropDownList = new DropDownList(context);
        dropDownList.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置下拉框背景
        dropDownList.setBackgroundResource(R.drawable.sinnper_shape_bg);//设置下拉数据的选项框的背景shape

        // 设置下拉框缓存颜色
        dropDownList.setCacheColorHint(0);

        // 设置下拉框的 距离边框 的内部距离
        dropDownList.setPadding(5, 5, 5, 5);
        // 关闭overscroll特效
        dropDownList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dropDownList.setOnItemClickListener(new SpinnerItemClickListener(this));

    }


    protected void togglePopup(Context context) {
        if (popupWindow == null) {
            // The width is read from the button at the first toggle only, so later size changes do
            // not resize the popup.
            popupWindow = new PopupWindow(mContext);
            // 设置下拉框宽高
            popupWindow.setWidth(spinner.getWidth());

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 设置可获取焦点
            popupWindow.setFocusable(true);
            // FILL_PARENT lets the list extend to the bottom of the window instead of wrapping its
            // rows.
            popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置可触摸弹出框以外的区域
            popupWindow.setOutsideTouchable(true);

            // 设置下拉框显示内容控件
            popupWindow.setContentView(dropDownList);

            // 设置输入法模式
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }
        //如果popupWindow已经显示，点击则隐藏

        if (!popupWindow.isShowing()) {
            // Each click alternates: show if hidden, otherwise start the hide animation.
            showPopup();
        } else {
            dismiss();
        }
    }

    //显示下拉框
    protected void showPopup() {
        if (!popupWindow.isShowing()) {
            if (showAnimation == null) {
                // Moves from minus one list height to zero, so the list drops down from behind the
                // button over 100 ms with acceleration.
                showAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, -1,
                        TranslateAnimation.RELATIVE_TO_SELF, 0);
                showAnimation.setInterpolator(new AccelerateInterpolator());
                showAnimation.setDuration(100);
            }

            (popupWindow.getContentView()).startAnimation(showAnimation);

            // The animation is started before showing, and the popup is anchored directly under
            // the button.
            popupWindow.showAsDropDown(spinner);
        }

    }

    // 隐藏PopupWindow
    public void dismiss() {
        // Does nothing before the first toggle or while the popup is already hidden.
        if (spinner != null && popupWindow != null && popupWindow.isShowing()) {
            if (hideAnimation == null) {
                // Moves from zero to minus one list height, sliding up over 150 ms. This method
                // never calls popupWindow.dismiss; the popup stays showing while the animation
                // runs.
                hideAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, -1);
                hideAnimation.setDuration(150);
                // Attached once, when the animation is lazily created, and reused on every hide.
                hideAnimation.setAnimationListener(new SpinnerAnimationListener(this));
            }
            popupWindow.getContentView().startAnimation(hideAnimation);
        }
    }

    //设置顶部文本
    private void setTopText(ListAdapter adapter) {
        // With an empty adapter the button shows "select", replacing any earlier text.
        if (adapter.getCount() <= 0) {
            spinner.setText("select");
        } else if (spinner.getText().toString().equals("")) {
            // The item's toString() is shown, as for a picked item. Existing non-empty text is
            // kept, so only the first fill uses item 0.
            spinner.setText(adapter.getItem(0).toString());
        }
    }

    //设置StringList适配器
    public void setAdapter(ListAdapter adapter) {
        // The list is created in the constructor, so this only fails if that step did not run.
        if (dropDownList == null) {
            throw new NullPointerException("Listview null");
        }
        dropDownList.setAdapter(adapter);

        //spinner topview
        setTopText(adapter);
    }

    /**
     * The method name is spelled as it stands; callers must use it exactly.
     */
    public void setOnItemSeletedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        public abstract void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * 下拉列表控件
     */
    private final class DropDownList extends ListView {
        public DropDownList(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public DropDownList(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DropDownList(Context context) {
            super(context);
        }

        /**
         * Only ACTION_DOWN changes the selector, and the method always returns the superclass
         * result, so interception itself is unchanged. With five items, row 0 gets the rounded-top
         * selector, row 4 the rounded-bottom one, and rows 1 to 3 the plain one. With a single
         * item, row 0 matches the first test and gets the top shape.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                //DropDownList 单击事件触发监听
                case MotionEvent.ACTION_DOWN:
                    // A touch on padding or below the last row yields INVALID_POSITION and leaves
                    // the current selector in place.
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION) {
                        //单击的是列表的开始位置时选择器为setSelector(R.drawable.spinnper_corner_round_top);
                        if (position == 0) {
                            setSelector(R.drawable.spinnper_corner_round_top);
                        } else if (position == (this.getAdapter().getCount() - 1)) {//单击的是listview的结束位置时选择器设置为setSelector(R.drawable.spinnper_corner_round_bottom);
                            setSelector(R.drawable.spinnper_corner_round_bottom);
                        } else {//单击的是中间位置
                            setSelector(R.drawable.spinnper_corner_shape);//单击背景变化
                        }
                    }

                // The down case falls through to this break, which has no further effect.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }
}
