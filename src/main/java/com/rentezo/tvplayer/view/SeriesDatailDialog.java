/*
 * Shows a full-screen summary of one title: Glide loads a background image and the cover, and text
 * views receive the name, score, year, area, class, actors and description from a DataBean. Both
 * constructors store the bean before calling init, because initView reads it immediately;
 * setDataBean afterwards changes only the field, not the shown text. Pressing back notifies an
 * optional listener before the default key handling.
 */
package com.rentezo.tvplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

/**
 * 剧集的信息的弹窗
 */
public class SeriesDatailDialog extends Dialog {
    private Context mContext;
    private SeriesDetailBean.DataBean dataBean;
    private ImageView imageView;
    private View rootView;
    private static final String TAG = "mira debug";
    private ImageView cover_iv;
    private TextView name;
    private TextView score;
    private TextView year;
    private TextView area;
    private ConstraintLayout constraintLayout;
    private onDismissListener onDismissListener;
    private TextView tag;
    private TextView doctor;


    /**
     * This is a separate interface from Dialog's own dismiss listener. It is called only from
     * onKeyDown on the back key.
     */
    public void setOnDismissListener(SeriesDatailDialog.onDismissListener listener) {
        onDismissListener = listener;
    }

    private TextView Seriescontent;

    public interface onDismissListener {
        void dismiss();
    }

    public void setDataBean(SeriesDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SeriesDatailDialog(Context context, int themeResId, SeriesDetailBean.DataBean dataBean, String background) {
        super(context, themeResId);
        this.dataBean = dataBean;
        init(context, background);

    }

    /**
     * Uses the platform's default dialog theme.
     */
    public SeriesDatailDialog(Context context, SeriesDetailBean.DataBean dataBean, String background) {
        super(context);
        this.dataBean = dataBean;
        init(context, background);
    }


    private void init(Context context, String background) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.series_detail_dialog_layout, null);
        setContentView(rootView);
        // Looked up through the dialog rather than rootView; both resolve the same view once
        // setContentView has run. The background string is loaded with Glide's default caching.
        imageView = findViewById(R.id.series_detail_background_icon);
        Glide.with(context).load(background).into(imageView);
        cover_iv = rootView.findViewById(R.id.series_detail_dialog_cover_iv);
        name = rootView.findViewById(R.id.series_detail_dialog_name);
        score = rootView.findViewById(R.id.series_detail_dialog_score);
        year = rootView.findViewById(R.id.series_detail_dialog_year_tv);
        area = rootView.findViewById(R.id.series_detail_dialog_area_tv);
        tag = rootView.findViewById(R.id.tv_player_series_dialog_tag_tv);
        doctor = rootView.findViewById(R.id.tv_player_series_dialog_doctor_tv);
        Seriescontent = rootView.findViewById(R.id.series_detail_dialog_description_tv);
        constraintLayout = rootView.findViewById(R.id.series_detail_dialog_viewgroup);
        initView(context);

    }


    private void initView(Context context) {
        // DiskCacheStrategy.ALL keeps both the original and the resized cover on disk.
        Glide.with(context)
                .load(dataBean.getPic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cover_iv);
        name.setText(dataBean.getName());
        // String concatenation writes "null" when a getter returns null.
        score.setText("小猪评分" + dataBean.getScore());
        year.setText(dataBean.getYear());
        area.setText(dataBean.getArea());
        tag.setText(dataBean.getClassX());
        doctor.setText("主演:" + dataBean.getActors());
        // getContent must not be null. Only the literal "&nbsp;" entity is removed, and other
        // markup stays in the text.
        String newContent = dataBean.getContent().replace("&nbsp;", "");
        Log.i(TAG, "initView: newContent  " + newContent);
        Seriescontent.setText("简介:" + newContent);

        // Unlike the series sheet, touching outside does not close this dialog.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown:" + event.getAction());
        // The listener runs first, then super applies the normal back handling, so the dialog
        // still closes when cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onDismissListener != null) {
                onDismissListener.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
