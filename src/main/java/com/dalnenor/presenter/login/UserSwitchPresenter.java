/*
 * Logs the user out with one POST and tells the view whether it worked, turning errors into a
 * message for onError.
 */
package com.dalnenor.presenter.login;

import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.BaseBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import okhttp3.Call;

public class UserSwitchPresenter implements UserSwitchContract.Presenter {

    private UserSwitchContract.View view;
    private Http http;

    public UserSwitchPresenter(UserSwitchContract.View view) {
        this.view = view;

        http = new HttpRequestImpl();
    }

    @Override
    public void loginOut() {
       // The logout POST is sent with no body or parameters from here.
       http.httpPost(HttpConfig.LOGIN_OUT, new HttpCallBack() {
           @Override
           public void onError(Call call, Exception e, int id) {
               Log.i("onError",id+"");

               try {
                   // The exception message is read as a JSON error body for its msg; if that
                   // fails, the generic "网络异常" is shown.
                   BaseBean baseBean = GsonUtils.parseJson(e.getMessage(),BaseBean.class);
                   view.onError(baseBean.getMsg());
               }catch (Exception ee){
                   view.onError("网络异常");
                   ee.printStackTrace();
               }

               e.printStackTrace();
           }

           @Override
           public void onResponse(String response, int id) {

               try {
                   Log.i("onResponse",response);
                   BaseBean baseBean = GsonUtils.parseJson(response,BaseBean.class);
                   // Any non-null parsed BaseBean counts as success and its fields are not
                   // checked; a null result calls nothing on the view.
                   if(baseBean != null){
                      view.LoginOutSucceed();
                   }
               }catch (Exception e){
                   e.printStackTrace();
                   view.onError("网络异常");
               }
           }
       });
    }
}
