/*
 * Contract for the sectioned history list: the presenter loads records or deletes them through a
 * dialog, and the view receives three adapters plus a visibility setting for each section.
 */
package com.dalnenor.presenter.historicalrecord;

import com.dalnenor.model.GetWatCheHistory;
import com.dalnenor.view.adapter.HistoryAdapter;

import java.util.List;

public interface HistoricalRecordContract_Fragment {
    interface Presenter {
        void getTvInfo(boolean isFirstRequest);
        void showDeleteTvDialog(int position, List<GetWatCheHistory.DataBean> getWatcheHistory);
    }

    interface View {
        void showTvInfo(HistoryAdapter todayAdapter, HistoryAdapter yesterdayAdapter, HistoryAdapter earlierAdapter, boolean isFirst);
        void showNoDataFragment();
        void setTodayViewVisibility(int visibility);
        void setYesterdayViewVisibility(int visibility);
        void setEarlierViewVisibility(int visibility);
    }
}
