/*
 * Shows a full-screen popup built from a tip layout, lets the caller set its name text, and closes
 * the popup five seconds after each showAtLocation call.
 */
package com.dalnenor.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnenor.R;

/**
 * 直播提示
 */
public class VideoLiveTipPopup extends PopupWindow {
    private TextView tvName;
    private View contentView;

    private final Context mContext;

    public VideoLiveTipPopup(Context context) {
        this.mContext = context;
        initView();
    }

    public void setLiveName(String name) {
        this.tvName.setText(name);
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.video_live_layout_popup_tip, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        tvName = contentView.findViewById(R.id.tvName);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The 5000 ms dismiss is posted on the content view's handler, so it runs even if the
        // popup was closed earlier by other means.
        contentView.postDelayed(this::dismiss, 5000);
    }
}
