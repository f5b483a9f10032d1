/*
 * Pairs a logout view, told of success or an error, with its presenter.
 */
package com.dalnenor.presenter.login;

public interface UserSwitchContract {

    interface View{
         void onError(String msg);
         void LoginOutSucceed();
    }

    interface Presenter{
         void loginOut();
    }
}
