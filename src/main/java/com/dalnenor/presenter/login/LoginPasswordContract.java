/*
 * Pairs a password login view with its presenter: log in with mobile and password, then fetch user
 * info and member info, reporting results or error messages to the view.
 */
package com.dalnenor.presenter.login;

import com.dalnenor.model.LoginBean;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberInfo;

public interface LoginPasswordContract {

    interface View{
        void loginSuccess(LoginBean loginBean);
        void showUserInfo(UserInfoBean userInfoBean);
        void insertUserMemberInfo(UserMemberInfo userInfo);
        void onError(String msg);
    }

    interface Presenter{
        void login(String mobile,String password);
        void getUserInfo();
        void getUserMemberInfo(String userId);
    }
}
