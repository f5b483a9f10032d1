/*
 * Shows an agreement text chosen by an int type. initData reads the type from the launch intent,
 * creates a presenter and asks it for that agreement. The presenter answers through showAgreement,
 * which hides the progress bar and shows the scroll view holding the text. The bound view fields
 * are ready before initData runs, because BaseActivity binds views first.
 */
package com.dalnenor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnenor.R;
import com.dalnenor.presenter.login.AgreementContract;
import com.dalnenor.presenter.login.AgreementPresenter;

public class AgreementAvtivity extends BaseActivity implements AgreementContract.View {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.svContent)
    ScrollView svContent;
    private AgreementContract.Presenter presenter;
    private int type;


    /**
     * Puts the type under the "type" key, which initData reads back.
     */
    public static void goActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, AgreementAvtivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // If the intent has no "type" extra, the type is 1.
        type = getIntent().getIntExtra("type", 1);
        presenter = new AgreementPresenter(this);
        presenter.getAgreement(type);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void showAgreement(String content) {
        // Null or empty content returns early, so the progress bar stays visible and the text is
        // never set.
        if (TextUtils.isEmpty(content))
            return;
        progress.setVisibility(View.GONE);
        svContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


}
