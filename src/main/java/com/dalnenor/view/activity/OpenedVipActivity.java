/*
 * Shows a web page in a WebView and, when the user presses back, refreshes the stored membership
 * flag before closing. initUI configures the WebView and exposes a JsInterface to page scripts.
 * initData builds the page address from a stored base URL and installs a client that keeps http
 * and https links inside the same WebView. On back, getUserMemberBean starts a presenter fetch for
 * the stored user id. Its result arrives in loadUserMemberWrapper, which writes the "is_member"
 * preference.
 */
package com.dalnenor.view.activity;

import android.graphics.Color;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.example.pigcoresupportlibrary.utils.DataUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.R;
import com.dalnenor.utils.JsInterface;
import com.dalnenor.view.widget.LollipopFixedWebView;
import com.rentezo.tvplayer.temp.IUserMemberWrapperView;
import com.rentezo.tvplayer.temp.UserMemberWrapperPresenter;

public class OpenedVipActivity extends BaseActivity implements IUserMemberWrapperView {

    @BindView(R.id.wv_vip)
    LollipopFixedWebView wvVip;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_openedvip;
    }

    @Override
    protected void initUI() {
        //设置WebView 背景色
        wvVip.setBackgroundColor(Color.parseColor("#000000"));
        //获取WebSettings
        WebSettings webSetting = wvVip.getSettings();
        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webSetting.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode lets the page lay out at its own viewport
        // width and then scales it to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSetting.setAllowFileAccess(true);// 设置可以访问文件
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSetting.setAppCacheEnabled(false);// 关闭webview中缓存
        webSetting.setDomStorageEnabled(true);
        //添加js交互接口类，并起别名
        wvVip.addJavascriptInterface(new JsInterface(this), "PigletNative");
        // Draws the WebView in software instead of on a hardware layer.
        wvVip.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void initData() {
        // Uses the default base when no "h5_url" is stored. The fixed page path is appended as is,
        // so a stored base that ends in a slash gives a double slash before TV_web.
        String strUrl = SPUtils.getString(this, "h5_url", "https://h5.example");
        wvVip.loadUrl( strUrl + "/TV_web/index.html");

        //用webview组件打开网页的时候，默认是调用其他软件（如系统自带的浏览器）去打开网页。其咋做呢，
        // 一般来说是这样，写一个Client去继承WebViewClient，然后用override方法onPageFinished来实现任意你想要的操作
        wvVip.setWebViewClient(new WebViewClient() {
            // The view is made visible on finish and in both error callbacks, so it appears
            // whether the page loads or fails.
            public void onPageFinished(WebView webView, String url) {
                wvVip.setVisibility(View.VISIBLE);
            }

            // For http and https links the current load is stopped and the link is loaded in this
            // same WebView. Returning true means no other app is asked to open it. Any other
            // scheme returns false and is left to the WebView's default handling.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webView.stopLoading();
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                wvVip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                wvVip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on.
                handler.cancel(); // 证书无效时停止加载
            }
        });
    }

    /**
     * A failed fetch is ignored, so the stored "is_member" value stays as it was.
     */
    @Override
    public void onFail(String errMsg) {

    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here. The membership fetch is started and the activity is closed,
            // and returning true keeps the default back handling from also running.
            case KeyEvent.KEYCODE_BACK:
                getUserMemberBean();
                finish();
                return true;
        }
        //在执行下面语句后，仍执行覆盖的动作
        return super.onKeyDown(keyCode, event);
    }


    private static final  String TAG = "chen debug";
    /**
     * 获取用户的 member 信息，以便判断用户是否已选开通
     */
    private void getUserMemberBean() {
        Log.i(TAG, "getUserMemberBean: 获取用户的信息");
        // An empty user id is passed on when no "uid" is stored.
        String userId = SPUtils.getString(getApplicationContext(), "uid", "");
        UserMemberWrapperPresenter<IUserMemberWrapperView> userMemberWrapperPresenter = new UserMemberWrapperPresenter<>(this, userId);
        userMemberWrapperPresenter.fetch();
    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadUserMemberWrapper(UserMemberWrapperBean bean) {
        Log.i(TAG, "loadUserMemberWrapper: 用户的会员消息： " + bean.toString());
        // Stores true only when the member value is strictly greater than
        // DataUtils.getPhpSd_Time(). For example, 1700 against 1600 gives true, while equal values
        // give false. bean.getData() is dereferenced without a check, so it must not be null.
        SPUtils.put(this, "is_member", bean.getData().getMember() > DataUtils.getPhpSd_Time());
    }
}
