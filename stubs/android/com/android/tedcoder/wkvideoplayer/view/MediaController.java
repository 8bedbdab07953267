// Stand-in for WkVideoPlayer's MediaController: the bar under the video with play/pause, full screen and close.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MediaController extends LinearLayout {
    public enum PageType {
        EXPAND, SHRINK
    }

    final TextView playView;
    final TextView pageView;
    final TextView closeView;

    public MediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0x99000000);
        playView = addButton(context);
        pageView = addButton(context);
        closeView = addButton(context);
        closeView.setText("关闭");
        setPlaying(false);
        setPageType(PageType.SHRINK);
    }

    private TextView addButton(Context context) {
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    void setPlaying(boolean playing) {
        playView.setText(playing ? "暂停" : "播放");
    }

    void setPageType(PageType type) {
        pageView.setText(type == PageType.EXPAND ? "退出全屏" : "全屏");
    }
}
