/*
 * Model contract whose listener gets member data or a failure message; UserMemberWrapperModel
 * starts its request when the listener is set.
 */
package com.rentezo.tvplayer.temp;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;

public interface IUserMemberWrapperImpl {

    interface  IUserMemberWrapperListener{

        void loadUserMemberWrapperBean(UserMemberWrapperBean userMemberWrapperBean);
        void onFail(String msg);
    }

    void setIUserMemberWrapperListener(IUserMemberWrapperListener listener);
}
