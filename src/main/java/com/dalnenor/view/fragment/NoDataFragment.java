/*
 * Shows an empty-state page above a horizontal row of recommended items, with the page's title,
 * image and prompt chosen by the host activity. initData builds a NoDataPresenter and asks it for
 * items. The presenter answers through showTvInfo with a ready TopicsAdapter. That adapter is
 * attached to rvRecommend and wired so a tap opens the player route with the tapped item's id.
 * initUI only sets up the list's layout and spacing and picks the texts.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.R;
import com.dalnenor.presenter.nodata.NoDataContract;
import com.dalnenor.presenter.nodata.NoDataPresenter;
import com.dalnenor.utils.RecyclerViewSpacesItemDecoration;
import com.dalnenor.view.adapter.TopicsAdapter;

import java.util.HashMap;

public class NoDataFragment extends BaseFragment implements NoDataContract.View {
    /**
     * Matched with contains against the host activity's fully qualified class name, so any
     * activity whose name includes this text gets the history texts; the history check runs before
     * the collection check.
     */
    public static final String HISTORICALRECORDACTIVITYFLAG="HistoricalRecordActivity";
    public static final String MYCOLLECTIONACTIVITYFLAG="MyCollectionActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    @BindView(R.id.tv_noDataPrompt)
    TextView tvNoDataPrompt;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private NoDataContract.Presenter presenter;

    @Override
    protected void initData() {
        presenter = new NoDataPresenter(this, getActivity());
        presenter.getTvInfo();
    }

    /**
     * If the host's class name contains neither flag, the title, image and prompt keep whatever
     * the layout gives them.
     */
    @Override
    protected void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The map goes to RecyclerViewSpacesItemDecoration, which reads this key; 30 is the
        // spacing value it receives.
        hashMap.put("right_decoration", 30);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));

        //根据要显示的Activity，确定某些控件显示的内容
        if ((getActivity().getClass().getName()).contains(HISTORICALRECORDACTIVITYFLAG)){
            tvTitle.setText(getResources().getString(R.string.historicalRecord_history));
            imgNoData.setBackgroundResource(R.mipmap.historicalrecord_nodata);
            tvNoDataPrompt.setText(getResources().getString(R.string.historicalRecord_noDataPrompt));
        }else if ((getActivity().getClass().getName()).contains(MYCOLLECTIONACTIVITYFLAG)){
            tvTitle.setText(getResources().getString(R.string.myCollection_collection));
            imgNoData.setBackgroundResource(R.mipmap.mycollection_nodata);
            tvNoDataPrompt.setText(getResources().getString(R.string.myCollection_noDataPrompt));
        }

    }

    @Override
    public void showTvInfo(TopicsAdapter adapter) {
        // rvRecommend must already be bound when the presenter calls back, since the adapter is
        // set on it directly.
        rvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener(new TopicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's getDataBase() list, and that item's id is sent to
                // the "/tvplayer/mainactivity" route as the int extra "vod_id".
                ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", adapter.getDataBase().get(position).getId()).navigation();
            }

            // Long presses are given no action.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public static NoDataFragment newInstance() {
        return new NoDataFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_nodata;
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
