/*
 * Pairs a verification-code login view with its presenter: log in with a service id and a code,
 * then fetch user info and member info, reporting results or error messages to the view.
 */
package com.dalnenor.presenter.login;

import com.dalnenor.model.LoginBean;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberInfo;

public interface LoginCodeContract {

    interface View{
        void loginSuccess(LoginBean loginBean);
        void showUserInfo(UserInfoBean userInfoBean);
        void onError(String msg);
        void insertUserMemberInfo(UserMemberInfo userInfo);
    }

    interface Presenter{
        void loginForCode(String serviceId,String code);
        void getUserInfo();
        void getUserMemberInfo(String userId);
    }

}
