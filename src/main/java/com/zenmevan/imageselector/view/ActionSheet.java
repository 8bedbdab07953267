/*
 * Shows a bottom sheet of text buttons over the current window. showActions attaches the view to
 * the WindowManager as a full-screen translucent layer if it has no parent yet, shows the mask,
 * rebuilds the button column at the bottom and slides it up. hide hides the mask and slides the
 * column back down, with HideAnimationListener receiving the end of that animation. Button clicks,
 * the mask's dismissal and the back key call back into the sheet through small listener classes
 * that each hold a reference to it.
 */
package com.zenmevan.imageselector.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belmeria.a.R2;
import com.zenmevan.imageselector.util.ViewStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿iphone底部菜单控件。
 */
public class ActionSheet extends RelativeLayout {

    /**
     * Receives the position of the tapped button in the actions array passed to showActions.
     */
    public interface ItemSelectListener<T1> {
        void onItemSelected(T1 index);
    }

    /**
     * For the cancel button, a true result keeps the sheet open.
     */
    public interface ResultCallback<Tresult> {
        Tresult invoke();
    }

    protected ActionMask mask;

    /**
     * Vertical column pinned to the parent's bottom; it stays hidden until showActions and is
     * rebuilt on every call.
     */
    protected LinearLayout contentLayout;

    /**
     * Set only when showActions runs with showSelectBtn true, so it is null until then and keeps
     * the previous button if a later call passes false.
     */
    protected Button cancelButton;

    protected GestureDetector gestureDetector;

    /**
     * Length in ms of both slide animations, also given to the mask.
     */
    protected static final long durationMillis = 200;

    protected WindowManager windowManager;

    public ActionSheet(Context context) {
        super(context);
        initialize();
    }

    public ActionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ActionSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * All three constructors route here, so the mask, column, gesture detector and key handling
     * exist however the view is created.
     */
    protected void initialize() {
        mask = new ActionMask(getContext(), this);
        mask.setCanCancel(true);
        mask.setDurationMillis(durationMillis);
        // When the mask is dismissed, MaskListener calls hide so the column slides away with it.
        mask.setOnMaskListener(new MaskListener(ActionSheet.this));

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setVisibility(GONE);

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // 8dp side margins; at density 2.0 that is 16 px.
        params.leftMargin = params.rightMargin = (int) toPixels(getContext(), TypedValue.COMPLEX_UNIT_DIP, 8);
        addView(contentLayout, params);
        // Kept so showActions can attach this view as its own window.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // A single tap seen by this detector hides the sheet, but it only acts on events passed
        // into it.
        gestureDetector = new GestureDetector(getContext(),
                new SingleTapListener(ActionSheet.this));

        setOnKeyListener(new BackKeyListener(ActionSheet.this));
        // The view must be focusable, in touch mode too, for key events such as back to reach the
        // OnKeyListener.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void showActions(String[] actions, final ItemSelectListener<Integer> itemListener) {
        showActions(actions, null, itemListener, null, true);
    }

    public void showActions(String[] actions, final ItemSelectListener<Integer> itemListener, boolean showSelectBtn) {
        showActions(actions, null, itemListener, null, showSelectBtn);
    }

    public void showActions(
            String[] actions,
            boolean[] hiddenActions,
            final ItemSelectListener<Integer> itemListener,
            final ResultCallback<Boolean> cancelCallback, boolean showSelectBtn) {
        // Attaches only on the first call; later calls reuse the existing window, so the view is
        // never added twice.
        if (getParent() == null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(this, lp);
        }
        mask.show();

        contentLayout.setVisibility(VISIBLE);
        // Clearing keeps buttons from a previous call from piling up under the new ones.
        contentLayout.removeAllViews();

        final List<Button> actionBtns = new ArrayList<Button>();
        LinearLayout.LayoutParams aparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A raw 1 px gap, not dp, between action buttons; this one params object is shared by all
        // of them.
        aparams.topMargin = 1;

        // actions must be non-null; index i is passed to the click listener, so hidden buttons do
        // not shift the indices of the others.
        for (int i = 0, count = actions.length; i < count; i++) {
            Button actionBtn = new Button(getContext());
            actionBtn.setBackgroundResource(R2.Drawable.actionsheet_button1);
            actionBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            actionBtn.setText(actions[i]);
            actionBtn.setTextColor(0xff007aff);
            actionBtn.setOnClickListener(new ItemClickListener(i, ActionSheet.this, itemListener));
            // 对应标记为true的项不显示
            if (hiddenActions != null && i < hiddenActions.length && hiddenActions[i]) {
                actionBtn.setVisibility(View.GONE);
            }
            // Hidden buttons are still added and still go into actionBtns, so the styling step
            // below receives them too.
            contentLayout.addView(actionBtn, aparams);
            actionBtns.add(actionBtn);
        }

        // Passes every button, hidden ones included, to ViewStyler along with the single, top,
        // center and bottom backgrounds.
        ViewStyler.applyBackgrounds(actionBtns.toArray(new View[]{}),
                new int[]{R2.Drawable.actionsheet_button_single,
                        R2.Drawable.actionsheet_button_top,
                        R2.Drawable.actionsheet_button_center,
                        R2.Drawable.actionsheet_button_bottom});

        // 13dp gaps above and below set the cancel button apart from the action buttons.
        int cancelMargin = (int) toPixels(getContext(), TypedValue.COMPLEX_UNIT_DIP, 13);
        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cparams.setMargins(0, cancelMargin, 0, cancelMargin);
        if (showSelectBtn) {
            cancelButton = new Button(getContext());
            cancelButton.setBackgroundResource(R2.Drawable.actionsheet_button_single);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            cancelButton.setTextColor(0xff007aff);
            cancelButton.setText("取消");
            // With no cancelCallback a click hides the sheet; otherwise the callback's result
            // decides.
            cancelButton.setOnClickListener(new CancelClickListener(ActionSheet.this, cancelCallback));
            contentLayout.addView(cancelButton, cparams);
        }

        // Clearing first drops any slide still running, such as a hide started just before.
        contentLayout.clearAnimation();
        // Y moves from 1.0 to 0.0 of the column's own height: it starts fully below its resting
        // place and slides up over 200 ms.
        TranslateAnimation showAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnim.setDuration(durationMillis);
        contentLayout.startAnimation(showAnim);
    }

    public void hide() {
        mask.hide();

        contentLayout.clearAnimation();
        // Reverse of the show slide, 0.0 to 1.0 of its own height, ending just below its resting
        // place.
        TranslateAnimation hideAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        hideAnim.setDuration(durationMillis);
        hideAnim.setAnimationListener(new HideAnimationListener(ActionSheet.this));
        contentLayout.startAnimation(hideAnim);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * 根据不同平台的分辨率，取得密度转换为像素值
     *
     * @param unit   为TypedValue的常量，如TypedValue.COMPLEX_UNIT_PX，TypedValue.COMPLEX_UNIT_DIP
     * @param size   为相应unit下的值
     */
    public static float toPixels(Context context, int unit, float size) {
        // applyDimension scales by the display metrics: 13 dip at density 3.0 gives 39.0, and
        // callers cast to int, dropping any fraction.
        return TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
    }
}
