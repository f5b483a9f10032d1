/*
 * Lists VideoDetailBean items by name, shows a state icon on the row at currentPosition, and turns
 * key presses on each row into listener callbacks. On key release, pressing down on the last row
 * or up on the first row asks the listener to shake that row. Enter or center reports the item,
 * its state view and its position through onKeuOk. setCurrentPosition refreshes every row so the
 * icon moves.
 */
package com.dalnenor.view.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnenor.R;
import com.dalnenor.model.VideoDetailBean;

public class VideoDetailAdapter extends BaseQuickAdapter<VideoDetailBean, BaseViewHolder> {
    private OnFocusChangeListener onFocusChangeListener;
    /**
     * Defaults to 0, so the first row shows the state icon until it is set.
     */
    private int currentPosition;
    private OnKeyListener onKeyListener;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    public VideoDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final VideoDetailBean videoDetailBean) {
        baseViewHolder.setText(R.id.video_detail_name_tv, videoDetailBean.getName());
        baseViewHolder.getView(R.id.video_detail_container_cy).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        // Captured at bind time and used by the key handler below, so rows that move must be
        // rebound for the edge checks to stay correct.
        final int position = getItemPosition(videoDetailBean);
        baseViewHolder.getView(R.id.video_detail_container_cy).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled. Every ACTION_DOWN returns false, so normal focus
                // movement still runs on key down.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        // KEYCODE_UNKNOWN is grouped with down. With 5 items, down on position 4
                        // (size - 1) triggers the shake, while other rows do nothing here.
                        case KeyEvent.KEYCODE_UNKNOWN:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (position == getData().size() - 1) {
                                if (onKeyListener != null) {
                                    onKeyListener.shakeView(baseViewHolder.getView(R.id.video_detail_container_cy));
                                }
                            }
                            break;
                        // SOFT_LEFT is grouped with up, and only position 0 shakes.
                        case KeyEvent.KEYCODE_SOFT_LEFT:
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (position == 0) {
                                if (onKeyListener != null) {
                                    onKeyListener.shakeView(baseViewHolder.getView(R.id.video_detail_container_cy));
                                }
                            }
                            break;
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            if (onKeyListener != null) {
                                onKeyListener.onKeuOk(videoDetailBean, baseViewHolder.getView(R.id.video_detail_state_iv), position);
                            }
                            // Only the OK keys consume the event. The edge shakes fall through to
                            // return false.
                            return true;
                    }
                }

                return false;
            }
        });
        // Both branches set visibility because recycled rows keep their previous state.
        if (currentPosition == position) {
            baseViewHolder.getView(R.id.video_detail_state_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.video_detail_state_iv).setVisibility(View.INVISIBLE);
        }
    }

    public interface OnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnKeyListener {
        void shakeView(View targetView);

        void onKeuOk(VideoDetailBean item, View stateView, int position);
    }
}
