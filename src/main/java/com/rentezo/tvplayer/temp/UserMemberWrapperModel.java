/*
 * Fetches the user's member record over HTTP and reports it to one listener. Setting the listener
 * is what sends the request, so setUid must be called first. The call runs on the IO scheduler and
 * callbacks arrive on the Android main thread. Success delivers the bean; any error turns into
 * onFail with a text message.
 */
package com.rentezo.tvplayer.temp;

import android.util.Log;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.rentezo.tvplayer.http.RetorfitHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class UserMemberWrapperModel implements IUserMemberWrapperImpl {

    private static final String TAG = "member debug";

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void setIUserMemberWrapperListener(IUserMemberWrapperListener listener) {

        // A new Retrofit service is built on every call, so each listener registration produces
        // its own separate request.
        Retrofit retrofit = RetorfitHelper.getRetrofitIsTokenHolder();

        GetUserMemberService service = retrofit.create(GetUserMemberService.class);
        Observable<UserMemberWrapperBean> observable = service.getUserMemberWrapperService(uid);

        // This scheduling keeps network I/O off the main thread while letting listener code touch
        // views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserMemberWrapperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserMemberWrapperBean userMemberWrapperBean) {
                        if (listener!=null){
                            listener.loadUserMemberWrapperBean(userMemberWrapperBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: e.to" + e.toString());
                        // Every error reaches the listener. An HTTP error response gives its body
                        // first.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            try {
                                // Reading the error body can throw IOException; in that case only
                                // the exception text below reaches the listener.
                                String errorBody = httpException.response().errorBody().string();

                                //根据errorBody 进行操作
                                if (listener!=null){
                                    listener.onFail(errorBody);
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        // This runs for HTTP errors too, so an HTTP failure calls onFail twice,
                        // the second time with the exception text.
                        if (listener!=null){
                            listener.onFail(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
