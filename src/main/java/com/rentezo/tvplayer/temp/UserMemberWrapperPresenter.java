/*
 * Passes member data from UserMemberWrapperModel to a view held through a WeakReference, so a
 * finished screen is not kept alive by a pending request. The uid is fixed at construction, and
 * each fetch call starts a new request through the model.
 */
package com.rentezo.tvplayer.temp;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;

import java.lang.ref.WeakReference;

public class UserMemberWrapperPresenter<T extends  IUserMemberWrapperView> {

    UserMemberWrapperModel impl = new UserMemberWrapperModel();
    WeakReference<T> mView;

    public UserMemberWrapperPresenter(T view,String uid) {
        mView = new WeakReference<>(view);
        impl.setUid(uid);
    }

        public void fetch() {
            if (mView != null) {
                if (impl != null) {
                    impl.setIUserMemberWrapperListener(new IUserMemberWrapperImpl.IUserMemberWrapperListener() {
                        @Override
                        public void loadUserMemberWrapperBean(UserMemberWrapperBean userMemberWrapperBean) {
                            // If the view was collected while the request ran, the result is
                            // dropped.
                            if (mView.get() == null) {
                                return;
                            }
                            if (impl == null) {
                                return;
                            }
                            mView.get().loadUserMemberWrapper(userMemberWrapperBean);

                        }

                        @Override
                        public void onFail(String msg) {
                            // Failures follow the same rule: they are forwarded only while the
                            // view is still reachable.
                            if (mView != null && mView.get() != null){
                                mView.get().onFail(msg);
                            }
                        }
                    });
                }
            }
        }
}
