/*
 * Collection screen contract: the presenter checks followed videos, and the view shows either a
 * list or an empty fragment.
 */
package com.dalnenor.presenter.mycollection;

public interface MyCollectionContract {
     interface View {
        void showMyCollectionFragment();
        void showNoDataFragment();
        void setUserInfo();
    }

     interface Presenter {
        void getTvInfo();
    }
}
