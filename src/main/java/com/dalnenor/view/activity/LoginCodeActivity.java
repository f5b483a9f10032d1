/*
 * Verification-code login screen, opened with a service id in the "service_id" extra. A six-digit
 * code is typed on an on-screen keypad and sent to the presenter with the service id when the
 * login button is pressed. Success then runs a chain of callbacks, each asking the presenter for
 * the next step: loginSuccess saves the tokens and the logged-in flag, showUserInfo saves the
 * profile values, and insertUserMemberInfo stores the member record and opens MainActivity. The
 * loading indicator shown before the request is hidden only at the end of that chain or in
 * onError.
 */
package com.dalnenor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pigcoresupportlibrary.bean.RnTokenBean;
import com.example.pigcoresupportlibrary.utils.DecodeUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.example.pigcoresupportlibrary.utils.window.DisplayUtils;
import com.dalnenor.MainActivity;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.greendb.usermember.UserMemberDataBase;
import com.dalnenor.greendb.usermember.UserMemberManger;
import com.dalnenor.model.LoginBean;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberInfo;
import com.dalnenor.presenter.login.LoginCodeContract;
import com.dalnenor.presenter.login.LoginCodePresenter;
import com.dalnenor.utils.GridSpacingItemDecoration;
import com.dalnenor.view.adapter.NumberKeyboardAdapter;
import com.dalnenor.view.widget.FocusLinearLayout;

public class LoginCodeActivity extends BaseActivity implements LoginCodeContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rvKeyboard)
    RecyclerView rvKeyboard;
    @BindView(R.id.flLogin)
    FocusLinearLayout flLogin;
    @BindView(R.id.rlPrivacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;
    private LoginCodeContract.Presenter presenter;
    /**
     * Replaced in initData by the intent extra, which makes it null if the extra is missing.
     */
    private String service_id = "";
    /**
     * Holds the digits typed so far, at most six; etPhone only mirrors it.
     */
    private String codeStr = "";
    private String[] keyboards = {"1","2","3","4","5","6","7","8","清空","9","0","删除"};

    private NumberKeyboardAdapter numberKeyboardAdapter;
    private UserMemberDataBase userMemberDataBase;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initUI() {
        // The field shows the code but cannot be edited directly, so all of its text comes from
        // codeStr.
        etPhone.setEnabled(false);
        GridLayoutManager mgr = new GridLayoutManager(this,4);
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        rvKeyboard.setLayoutManager(mgr);
        rvKeyboard.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvKeyboard.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(2,this),false));
        numberKeyboardAdapter = new NumberKeyboardAdapter(keyboards);
        numberKeyboardAdapter.setHasStableIds(true);
        rvKeyboard.setItemAnimator(null);
        rvKeyboard.setAdapter(numberKeyboardAdapter);
        numberKeyboardAdapter.setOnItemClickListener(new NumberKeyboardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if("清空".equals(keyboards[position])){
                    codeStr = "";
                    etPhone.setText("");
                }else if("删除".equals(keyboards[position])){
                    if(codeStr.length()>0){
                        codeStr = codeStr.substring(0,codeStr.length()-1);
                    }
                    etPhone.setText(codeStr);
                }else{
                    // Caps the code at six digits and ignores further digit presses.
                    if(codeStr.length()==6){
                        return;
                    }
                    codeStr+=keyboards[position];
                    etPhone.setText(codeStr);

                    // On the sixth digit, focus moves to the login button, whose focus listener
                    // then swaps in the selected background.
                    if(codeStr.length()==6){
                        flLogin.requestFocus();
                    }
                }
            }
        });
        flLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    flLogin.setBackgroundResource(R.drawable.keyboard_selected);
                }else{
                    flLogin.setBackgroundResource(R.drawable.keyboard_default);
                }
            }
        });
        setOnFocusBackground(rlPrivacy);
        setOnFocusBackground(rlAgreement);

    }

    private void setOnFocusBackground(ViewGroup viewGroup){
        viewGroup.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    viewGroup.setBackgroundResource(R.drawable.item_layoutselected);
                }else{
                    viewGroup.setBackground(null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        service_id = getIntent().getStringExtra("service_id");
        presenter = new LoginCodePresenter(this);
        // Created here and used only in insertUserMemberInfo, at the end of the login chain.
        userMemberDataBase = new UserMemberManger(this);

    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    /**
     * Stores serviceId under the same "service_id" key that initData reads back.
     */
    public static void goActivity(Activity activity,String serviceId){
        Intent intent = new Intent(activity,LoginCodeActivity.class);
        intent.putExtra("service_id",serviceId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.flLogin,R.id.rlPrivacy,R.id.rlAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flLogin:
                // The code must be exactly 6 characters, otherwise a toast is shown and no
                // request is sent.
                if(!checkCode(codeStr)){
                    return;
                }
                showLoading();
                // The loading indicator started above stays on until insertUserMemberInfo or
                // onError hides it.
                presenter.loginForCode(service_id,codeStr);
                break;
            case R.id.rlPrivacy:
                    AgreementAvtivity.goActivity(this,1);
                break;
            case R.id.rlAgreement:
                AgreementAvtivity.goActivity(this,2);
                break;
        }
    }
    /**
     * Checks only the length, so any six characters pass; the keypad can only add digits.
     */
    private boolean checkCode(String code){
        if(code.length()!=6){
            Toast.makeText(this,"验证码有误",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        RnTokenBean data = loginBean.getData();
        // Both tokens and the has_login flag are written through the application instance before
        // getUserInfo is called.
        SPUtils.putString(MainApplication.getInstance(), "access_token", data.getAccess_token().getValue());
        SPUtils.putString(MainApplication.getInstance(), "refresh_token", data.getRefresh_token().getValue());
        SPUtils.put(MainApplication.getInstance(),"has_login",true);
        presenter.getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // The decoded text is cut from index 11 up to the first "1olry", and that piece is saved
        // as user_vuk. If the marker is absent, indexOf returns -1 and substring throws; it also
        // throws if the marker starts before index 11.
        String vuk = DecodeUtils.decodeString(userInfoBean.getData().getVuk());
        int i = vuk.indexOf("1olry");
        String key = vuk.substring(11,i);
        SPUtils.putString(MainApplication.getInstance(),"user_vuk",key);
        SPUtils.putString(MainApplication.getInstance(), "uid", userInfoBean.getData().getUid());
        SPUtils.putString(MainApplication.getInstance(), "user_name", userInfoBean.getData().getNickname());
        SPUtils.putString(MainApplication.getInstance(), "user_pic", userInfoBean.getData().getIcon());
        // Passes the uid just read from the response; the chain then continues in
        // insertUserMemberInfo.
        presenter.getUserMemberInfo(userInfoBean.getData().getUid());

    }

    @Override
    public void insertUserMemberInfo(UserMemberInfo userMemberInfo) {
        // Stores the member record before leaving the screen, then ends the loading state started
        // in onViewClicked.
        userMemberDataBase.insertUserMember(userMemberInfo);
        hideLoading();
        Toast.makeText(this,"登录成功",Toast.LENGTH_SHORT).show();
        MainActivity.goActivity(this);
    }

    @Override
    public void onError(String msg) {

        // Ends the loading state at whichever step failed and shows the presenter's message,
        // leaving the typed code in place for another attempt.
        hideLoading();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }


}
