/*
 * Shows watch history in three grids, today, yesterday and earlier, each under a header text.
 * initData creates the presenter and requests the history; the presenter answers through
 * showTvInfo with one adapter per grid, which are attached on the first call and only refreshed
 * later. Clicking an entry routes to the player with that entry's video id, progress and number, a
 * long click hands the entry list to the presenter's delete dialog, and the visibility setters
 * show or hide a header with its grid. showNoDataFragment posts a string event on the default
 * EventBus.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.R;
import com.dalnenor.model.GetWatCheHistory;
import com.dalnenor.presenter.historicalrecord.HistoricalRecordContract_Fragment;
import com.dalnenor.presenter.historicalrecord.HistoricalRecordPresenter_Fragment;
import com.dalnenor.utils.RecyclerViewSpacesItemDecoration;
import com.dalnenor.view.adapter.HistoryAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoricalRecordFragment extends BaseFragment implements HistoricalRecordContract_Fragment.View{

    @BindView(R.id.rv_today)
    RecyclerView rvToday;

    @BindView(R.id.rv_yesterday)
    RecyclerView rvYesterday;

    @BindView(R.id.rv_earlier)
    RecyclerView rvEarlier;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;

    @BindView(R.id.tv_earlier)
    TextView tvEarlier;

    /**
     * Created in initData and used by every long-click handler.
     */
    private HistoricalRecordContract_Fragment.Presenter presenter;

    @Override
    protected void initData() {
        presenter = new HistoricalRecordPresenter_Fragment(getActivity(), this);
        presenter.getTvInfo(true);
    }

    @Override
    protected void initUI() {
        // Six columns per row, laid out vertically; the same setup is repeated for each of the
        // three grids.
        GridLayoutManager todayLayoutManager = new GridLayoutManager(getActivity(), 6);
        todayLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvToday.setLayoutManager(todayLayoutManager);
        // Items take focus before the list itself, as in the other two grids.
        rvToday.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // One map with bottom_decoration 40 is passed to all three decorations, so the three grids
        // get the same bottom spacing.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration",40);
        rvToday.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        GridLayoutManager yesterdayLayoutManager = new GridLayoutManager(getActivity(), 6);
        yesterdayLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvYesterday.setLayoutManager(yesterdayLayoutManager);
        rvYesterday.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvYesterday.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        GridLayoutManager earlierLayoutManager = new GridLayoutManager(getActivity(), 6);
        earlierLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvEarlier.setLayoutManager(earlierLayoutManager);
        rvEarlier.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvEarlier.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
    }

    public static HistoricalRecordFragment newInstance() {

    return new HistoricalRecordFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_historicalrecord;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void showTvInfo(HistoryAdapter todayAdapter, HistoryAdapter yesterdayAdapter,HistoryAdapter earlierAdapter,boolean isFirst){
        // Adapters and listeners are attached only on the first call; later calls just redraw the
        // adapters they receive, so these must be the instances attached here for the grids to
        // change.
        if (isFirst){
            rvToday.setAdapter(todayAdapter);
            rvYesterday.setAdapter(yesterdayAdapter);
            rvEarlier.setAdapter(earlierAdapter);
            todayAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the adapter's getDataBase list; vod_id, progress_at and
                    // number come from that entry, and mIsHistory is always sent as true.
                    ARouter.getInstance().build("/tvplayer/mainactivity")
                            .withInt("vod_id", todayAdapter.getDataBase().get(position).getV_id())
                            .withInt("progress_at",todayAdapter.getDataBase().get(position).getProgress_at())
                            .withInt("number",todayAdapter.getDataBase().get(position).getNumber())
                            .withBoolean("mIsHistory",true)
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position,List<GetWatCheHistory.DataBean> dataList) {
                    // Passes the position together with the list the adapter supplies; the same
                    // presenter call serves all three grids.
                    presenter.showDeleteTvDialog(position,dataList);
                }
            });

            yesterdayAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same route and extras as the today grid, read from the yesterday adapter's
                    // data.
                    ARouter.getInstance().build("/tvplayer/mainactivity")
                            .withInt("vod_id", yesterdayAdapter.getDataBase().get(position).getV_id())
                            .withInt("progress_at",yesterdayAdapter.getDataBase().get(position).getProgress_at())
                            .withInt("number",yesterdayAdapter.getDataBase().get(position).getNumber())
                            .withBoolean("mIsHistory",true)
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position,List<GetWatCheHistory.DataBean> dataList) {
                    presenter.showDeleteTvDialog(position,dataList);
                }
            });

            earlierAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same route and extras again, read from the earlier adapter's data.
                    ARouter.getInstance().build("/tvplayer/mainactivity")
                            .withInt("vod_id", earlierAdapter.getDataBase().get(position).getV_id())
                            .withInt("progress_at",earlierAdapter.getDataBase().get(position).getProgress_at())
                            .withInt("number",earlierAdapter.getDataBase().get(position).getNumber())
                            .withBoolean("mIsHistory",true)
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position,List<GetWatCheHistory.DataBean> dataList) {
                    presenter.showDeleteTvDialog(position,dataList);
                }
            });
        }else {
            // Refresh only; the listeners set on the first call stay in place.
            todayAdapter.notifyDataSetChanged();
            yesterdayAdapter.notifyDataSetChanged();
            earlierAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void setTodayViewVisibility(int visibility){
        tvToday.setVisibility(visibility);
        rvToday.setVisibility(visibility);
    }

    @Override
    public void setYesterdayViewVisibility(int visibility){
        tvYesterday.setVisibility(visibility);
        rvYesterday.setVisibility(visibility);
    }

    @Override
    public void setEarlierViewVisibility(int visibility){
        tvEarlier.setVisibility(visibility);
        rvEarlier.setVisibility(visibility);
    }

    @Override
    public void showNoDataFragment(){
        // The event is the plain string HistoricalRecordActivity on the default bus; any
        // subscriber for String events receives it.
        EventBus.getDefault().post("HistoricalRecordActivity");
    }

}
