/*
 * Declares the single call that loads watch history and the two screens a view switches between.
 */
package com.dalnenor.presenter.historicalrecord;

public interface HistoricalRecordContract {
    interface Presenter {
        void getTvInfo();
    }

    interface View {
        void showHistoricalRecordFragment();
        void showNoDataFragment();
    }
}
