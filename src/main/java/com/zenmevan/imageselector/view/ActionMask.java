/*
 * A clickable overlay that adds itself to a target view group at full size, starts hidden, and
 * fades in on show and out on hide over durationMillis. The showing flag turns repeated calls into
 * no-ops, and each real change is reported to the listener.
 */
package com.zenmevan.imageselector.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

/**
 * 半透明遮罩: 覆盖在目标视图上, 淡入淡出显示。
 */
public class ActionMask extends FrameLayout {

    public interface OnMaskListener {
        void onMaskShow();

        void onMaskDismiss();
    }

    boolean canCancel = true;
    private long durationMillis;
    private boolean showing;
    private OnMaskListener onMaskListener;

    public ActionMask(Context context, ViewGroup target) {
        super(context);
        setBackgroundColor(0x88000000);
        setVisibility(GONE);
        setOnClickListener(new MaskClickListener(this));
        // Constructing the mask attaches it to the target; no separate add is needed.
        target.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Left unset, the duration is 0 and each fade is instant.
     */
    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setOnMaskListener(OnMaskListener onMaskListener) {
        this.onMaskListener = onMaskListener;
    }

    public void show() {
        // A repeated show or hide does nothing: the sheet and the mask call each other's hide.
        if (showing) {
            return;
        }
        showing = true;
        setVisibility(VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(durationMillis);
        startAnimation(anim);
        // The listener is called without a null check, so setOnMaskListener has to come before
        // show or hide.
        onMaskListener.onMaskShow();
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(durationMillis);
        startAnimation(anim);
        // The fade still draws while the mask is GONE.
        setVisibility(GONE);
        onMaskListener.onMaskDismiss();
    }
}
