/*
 * View-side callbacks that UserMemberWrapperPresenter invokes with member data or a failure
 * message.
 */
package com.rentezo.tvplayer.temp;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;

public interface IUserMemberWrapperView {

    void loadUserMemberWrapper(UserMemberWrapperBean userMemberWrapperBean);
    void onFail(String msg);
}
