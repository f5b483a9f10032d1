/*
 * Pairs a view told of a sent code or an error with a presenter that sends a login code.
 */
package com.dalnenor.presenter.login;

public interface LoginContract {
    interface View {

        /**
         * 发送成功
         */
        void sendCodeSuccess(String phone,String serviceId);

        /**
         * 提示信息
         */
        void onError(String msg);
    }

    interface Presenter{
        /**
         * 登录-发送验证码
         */
        void sendCode(String phone);
    }
}
