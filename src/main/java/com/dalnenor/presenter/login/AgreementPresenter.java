/*
 * Fetches agreement text with one GET and passes its content string to the view's showAgreement.
 * Failures are only logged, so the view hears nothing when the request or the parsing fails.
 */
package com.dalnenor.presenter.login;

import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.AgreementBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import okhttp3.Call;

public class AgreementPresenter implements AgreementContract.Presenter {

    private AgreementContract.View view;
    private Http http;

    public AgreementPresenter(AgreementContract.View view) {
        this.view = view;

        http = new HttpRequestImpl();
    }

    @Override
    public void getAgreement(int type) {

        // Type 1 selects the private agreement URL and type 2 the user agreement URL; any other
        // value leaves url empty and the GET is still sent.
        String url = "";
        if(type == 1){
            url = HttpConfig.AGREEMENT_PRIVATE;
        }else if(type == 2){
            url = HttpConfig.AGREEMENT_USER;
        }
        http.httpGet(url, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse",response);
                    AgreementBean agreementBean = GsonUtils.parseJson(response,AgreementBean.class);
                    // Content is shown only when both the parsed bean and its data are non-null;
                    // otherwise the response is dropped without notice.
                    if(agreementBean != null && agreementBean.getData() != null){
                        view.showAgreement(agreementBean.getData().getContent());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
