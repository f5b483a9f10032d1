/*
 * The presenter loads followed videos into an adapter and opens a delete dialog. The view shows
 * that adapter or an empty state.
 */
package com.dalnenor.presenter.mycollection;

import com.dalnenor.model.FollowVideos;
import com.dalnenor.view.adapter.FollowVideosAdapter;

import java.util.List;

public interface MyCollectionContract_Fragment {
    interface View {

        void showTvInfo(FollowVideosAdapter adapter, boolean isFirst);

        void showNoDataFragment();
    }

    interface Presenter {
        void getTvInfo(boolean isFirst);

        void showDeleteTvDialog(int position, List<FollowVideos.DataBean> datas);
    }
}
