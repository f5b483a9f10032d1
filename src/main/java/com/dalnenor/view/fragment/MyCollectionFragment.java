/*
 * Shows followed items in a six-column grid. The presenter creates the adapter and hands it back
 * through showTvInfo. initData asks for the data as a first load; on that first call the fragment
 * installs click handlers and attaches the adapter, and later calls only refresh it. A long press
 * asks the presenter for a removal dialog, and an EventBus event is posted when the presenter
 * reports no data.
 */
package com.dalnenor.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.R;
import com.dalnenor.model.FollowVideos;
import com.dalnenor.presenter.mycollection.MyCollectionContract_Fragment;
import com.dalnenor.presenter.mycollection.MyCollectionPresenter_Fragment;
import com.dalnenor.utils.RecyclerViewSpacesItemDecoration;
import com.dalnenor.view.adapter.FollowVideosAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionFragment extends BaseFragment implements MyCollectionContract_Fragment.View {
    private MyCollectionContract_Fragment.Presenter presenter;

    @BindView(R.id.rv_tv)
    RecyclerView rvTv;

    @Override
    protected void initData() {
        // The presenter is created in initData, so initData must run before any item is
        // long-pressed.
        presenter = new MyCollectionPresenter_Fragment(this, getActivity());
        presenter.getTvInfo(true); //获取关注电台数据
    }

    @Override
    protected void initUI() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTv.setLayoutManager(gridLayoutManager);

        HashMap<String, Integer> map = new HashMap<>();
        // Only a bottom_decoration entry, 100, is given to the decoration.
        map.put("bottom_decoration", 100);

        rvTv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

    }

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mycollection;
    }

    @Override
    public void showTvInfo(final FollowVideosAdapter adapter, boolean isFirstLoad) {

        // The adapter is attached only on the first load, and later loads just refresh it. The
        // click listener set here reads the adapter's current data on each click.
        if (isFirstLoad){
            adapter.setOnItemClickListener(new FollowVideosAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", adapter.getDataBase().get(position).getId()).navigation();

                }

                @Override
                public void onItemLongClick(View v, int position, List<FollowVideos.DataBean> tvList) {
                    presenter.showDeleteTvDialog(position, tvList); //弹出长按取消关注电台询问框
                }
            });
            rvTv.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showNoDataFragment() {
        // Posts this string as the event object, so it reaches subscribers that take String
        // events.
        EventBus.getDefault().post("MyCollectionActivity");
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
