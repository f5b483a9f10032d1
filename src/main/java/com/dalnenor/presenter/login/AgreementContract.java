/*
 * Pairs a view that shows agreement text with a presenter fetching it by kind.
 */
package com.dalnenor.presenter.login;

public interface AgreementContract {

    interface View{
        void showAgreement(String text);
    }

    interface Presenter{
        void getAgreement(int code);
    }
}
