package com.zenmevan.widgets.pull_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixleto.teacher.R;

/**
 * Wraps a scrolling view with a header above it and a footer below it, both hidden (negative
 * padding). Pulling down at the top of the content shows the header, pulling up at the bottom
 * shows the footer; letting go far enough starts a refresh (pull down) or a load of more data
 * (pull up), which the owner ends with onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Finger distance per pixel of pull, so the pull feels heavy. */
    private static final float OFFSET_RATIO = 2.5f;
    /**
     * Milliseconds for each slide back or to the refreshing position.
     */
    private static final int SCROLL_DURATION = 200;

    /**
     * RESET is at rest. PULL is pulled less than the full height. RELEASE is pulled past it, so
     * letting go starts a refresh or load. REFRESHING lasts until the owner's complete call.
     * NO_MORE_DATA is for the footer only.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_NO_MORE_DATA = 4;

    private final T refreshableView;
    private final TextView headerHint;
    private final ProgressBar headerProgress;
    private final TextView footerHint;
    private final ProgressBar footerProgress;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final Scroller scroller;

    /**
     * Pull down is on by default, pull up off.
     */
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean hasMoreData = true;
    private int headerState;
    private int footerState;
    private float lastMotionY;
    private boolean beingDragged;
    private OnRefreshListener<T> refreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
        headerHint = (TextView) header.findViewById(R.id.pull_to_refresh_header_hint_textview);
        headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_header_progressbar);
        View footer = inflater.inflate(R.layout.pull_to_load_footer, this, false);
        footerHint = (TextView) footer.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footer.findViewById(R.id.pull_to_load_footer_progressbar);

        // Called from this constructor, before the subclass's own fields are initialized, so it
        // must not use them.
        refreshableView = createRefreshableView(context);
        addView(header);
        // Height 0 with weight 1. With the negative padding, the space left after header and
        // footer is exactly this view's height.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footer);

        // Measured once, unconstrained, for their natural heights; these fix the padding and the
        // release thresholds.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(unspecified, unspecified);
        footer.measure(unspecified, unspecified);
        headerHeight = header.getMeasuredHeight();
        footerHeight = footer.getMeasuredHeight();
        // The content fills this view; header and footer lie just outside it.
        setPadding(0, -headerHeight, 0, -footerHeight);

        setHeaderState(STATE_RESET);
        setFooterState(STATE_RESET);
    }

    protected abstract T createRefreshableView(Context context);

    /** Whether the content is scrolled to its top, so a pull down shows the header. */
    protected abstract boolean isReadyForPullDown();

    /** Whether the content is scrolled to its end, so a pull up shows the footer. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    /** With no more data, a pull up shows so and loads nothing. */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // A running load keeps its footer; onPullUpRefreshComplete applies hasMoreData when the
        // load ends.
        if (footerState != STATE_REFRESHING) {
            setFooterState(hasMoreData ? STATE_RESET : STATE_NO_MORE_DATA);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /** Ends a pull-down refresh: the header slides away. */
    public void onPullDownRefreshComplete() {
        if (headerState == STATE_REFRESHING) {
            setHeaderState(STATE_RESET);
            // Slides back only while the header still shows; the user may have pushed it away
            // already.
            if (getScrollY() < 0) {
                smoothScrollTo(0);
            }
        }
    }

    /** Ends a pull-up load: the footer slides away. */
    public void onPullUpRefreshComplete() {
        if (footerState == STATE_REFRESHING) {
            setFooterState(hasMoreData ? STATE_RESET : STATE_NO_MORE_DATA);
            if (getScrollY() > 0) {
                smoothScrollTo(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With both pulls off, every touch goes to the content.
        if (!pullRefreshEnabled && !pullLoadEnabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionY = ev.getY();
            beingDragged = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !beingDragged) {
            checkDragStart(ev.getY());
        }
        // Returning true takes the rest of the gesture from the content, which gets ACTION_CANCEL.
        return beingDragged;
    }

    /** Once the finger has moved past the touch slop, decides whether this move is a pull. */
    private void checkDragStart(float y) {
        float dy = y - lastMotionY;
        if (Math.abs(dy) > touchSlop) {
            // Moves the origin here so the slop isn't added to the pull as a jump.
            lastMotionY = y;
            // A pull down starts at the content's top on a downward move, or in either direction
            // while the header is partly out (scrollY < 0). Pull up mirrors this at the end.
            beingDragged = (pullRefreshEnabled && isReadyForPullDown() && (dy > 0 || getScrollY() < 0))
                    || (pullLoadEnabled && isReadyForPullUp() && (dy < 0 || getScrollY() > 0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnabled && !pullLoadEnabled) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the content didn't take the touch (e.g. below the last row).
                lastMotionY = ev.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(ev.getY());
                    return true;
                }
                float dy = ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                // The finger takes over from a slide still running.
                scroller.forceFinished(true);
                // While the header is out, every move goes to it, upward too, so the user can push
                // it back. The footer works the same way with scrollY > 0.
                if (getScrollY() < 0 || (dy > 0 && pullRefreshEnabled && isReadyForPullDown())) {
                    // Only part of the finger's move scrolls: 100 px of finger moves the header 40
                    // px.
                    pullHeader(dy / OFFSET_RATIO);
                } else if (getScrollY() > 0 || (dy < 0 && pullLoadEnabled && isReadyForPullUp())) {
                    pullFooter(dy / OFFSET_RATIO);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never became a drag ends without a release.
                if (beingDragged) {
                    release();
                }
                beingDragged = false;
                return true;
            default:
                return true;
        }
    }

    private void pullHeader(float delta) {
        // Clamped at 0, so pushing the header back stops at the content's top: delta -20 (finger
        // 50 px up) turns scrollY -50 into -30.
        int y = Math.min(0, getScrollY() - (int) delta);
        scrollTo(0, y);
        // A refreshing header keeps its state, so pulling it further doesn't start a second
        // refresh.
        if (headerState != STATE_REFRESHING) {
            // Strictly past the full height: with a 60 px header, -61 is RELEASE and -60 is still
            // PULL.
            setHeaderState(-y > headerHeight ? STATE_RELEASE : STATE_PULL);
        }
    }

    private void pullFooter(float delta) {
        int y = Math.max(0, getScrollY() - (int) delta);
        scrollTo(0, y);
        // With no more data the footer stays NO_MORE_DATA and never reaches RELEASE, so release
        // loads nothing.
        if (footerState != STATE_REFRESHING && hasMoreData) {
            setFooterState(y > footerHeight ? STATE_RELEASE : STATE_PULL);
        }
    }

    /** The finger let go: refresh or load if pulled far enough, else slide back. */
    private void release() {
        // The sign of scrollY tells which end is out; at 0 there is nothing to release.
        if (getScrollY() < 0) {
            boolean refresh = headerState == STATE_RELEASE;
            if (refresh) {
                setHeaderState(STATE_REFRESHING);
            } else if (headerState != STATE_REFRESHING) {
                setHeaderState(STATE_RESET);
            }
            // A refreshing header stops fully shown at -headerHeight; any other header slides
            // away. The state is set before the listener runs, so the listener may call
            // onPullDownRefreshComplete at once.
            smoothScrollTo(headerState == STATE_REFRESHING ? -headerHeight : 0);
            if (refresh && refreshListener != null) {
                refreshListener.onPullDownToRefresh(this);
            }
        } else if (getScrollY() > 0) {
            boolean load = footerState == STATE_RELEASE;
            if (load) {
                setFooterState(STATE_REFRESHING);
            } else if (footerState == STATE_PULL) {
                setFooterState(STATE_RESET);
            }
            smoothScrollTo(footerState == STATE_REFRESHING ? footerHeight : 0);
            if (load && refreshListener != null) {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        // Stops a running slide so the new one starts from the current scroll.
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
        // Drops a pending frame so only one chain of scrollStep runs.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** One frame of smoothScrollTo; it posts itself again until the scroll ends. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Returns false once the scroll has ended or been force-finished, which ends the
            // chain.
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postOnAnimation(this);
            }
        }
    };

    private void setHeaderState(int state) {
        headerState = state;
        if (state == STATE_RELEASE) {
            headerHint.setText(R.string.pull_to_refresh_header_hint_ready);
        } else if (state == STATE_REFRESHING) {
            headerHint.setText(R.string.pull_to_refresh_header_hint_loading);
        } else {
            headerHint.setText(R.string.pull_to_refresh_header_hint_normal);
        }
        // INVISIBLE keeps the bar's space, so the header keeps the height measured in the
        // constructor.
        headerProgress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
    }

    private void setFooterState(int state) {
        footerState = state;
        if (state == STATE_RELEASE) {
            footerHint.setText(R.string.pull_to_refresh_footer_hint_ready);
        } else if (state == STATE_REFRESHING) {
            footerHint.setText(R.string.pull_to_refresh_header_hint_loading);
        } else if (state == STATE_NO_MORE_DATA) {
            footerHint.setText(R.string.pull_to_refresh_no_more_data);
        } else {
            footerHint.setText(R.string.pull_to_refresh_header_hint_normal2);
        }
        footerProgress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
    }
}
