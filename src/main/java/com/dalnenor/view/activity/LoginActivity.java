/*
 * Login screen where the phone number is typed on an on-screen number keypad instead of the system
 * keyboard. Key presses edit phoneStr and mirror it into a disabled EditText. The code button
 * checks the number and asks the presenter to send a code, showing a loading indicator until
 * sendCodeSuccess or onError hides it; on success it opens LoginCodeActivity with the returned
 * service id. The password button opens LoginPasswordActivity with the same number, and two rows
 * open the agreement screen with 1 or 2.
 */
package com.dalnenor.view.activity;

import android.content.Context;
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

import com.example.pigcoresupportlibrary.utils.window.DisplayUtils;
import com.dalnenor.R;
import com.dalnenor.presenter.login.LoginContract;
import com.dalnenor.presenter.login.LoginPresenter;
import com.dalnenor.utils.GridSpacingItemDecoration;
import com.dalnenor.view.adapter.NumberKeyboardAdapter;
import com.dalnenor.view.widget.FocusLinearLayout;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rvKeyboard)
    RecyclerView rvKeyboard;
    @BindView(R.id.flCode)
    FocusLinearLayout flCode;
    @BindView(R.id.flpass)
    FocusLinearLayout flpass;
    @BindView(R.id.rlPrivacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;
    /**
     * Holds the typed number; the EditText only displays it.
     */
    private String phoneStr = "";
    /**
     * Key labels in grid order, which with four columns gives three rows. The click handler picks
     * its action by label, so index 8 clears and index 11 deletes.
     */
    private String[] keyboards = {"1","2","3","4","5","6","7","8","清空","9","0","删除"};
    private NumberKeyboardAdapter numberKeyboardAdapter;
    private LoginContract.Presenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUI() {
        // Disabled so the number changes only through the keypad, which keeps phoneStr and the
        // displayed text in step.
        etPhone.setEnabled(false);
        GridLayoutManager mgr = new GridLayoutManager(this,4);
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        rvKeyboard.setLayoutManager(mgr);
        // The RecyclerView offers focus to a key first and keeps it itself only if no key takes
        // it.
        rvKeyboard.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvKeyboard.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(2,this),false));
        numberKeyboardAdapter = new NumberKeyboardAdapter(keyboards);
        numberKeyboardAdapter.setHasStableIds(true);
        rvKeyboard.setItemAnimator(null);
        rvKeyboard.setAdapter(numberKeyboardAdapter);
        numberKeyboardAdapter.setOnItemClickListener(new NumberKeyboardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Actions are chosen by comparing labels rather than positions, so reordering
                // keyboards keeps each action on its key.
                if("清空".equals(keyboards[position])){
                    phoneStr = "";
                    etPhone.setText("");
                }else if("删除".equals(keyboards[position])){
                    // Delete on an empty number leaves it empty and only resets the text.
                    if(phoneStr.length()>0){
                        phoneStr = phoneStr.substring(0,phoneStr.length()-1);
                    }
                    etPhone.setText(phoneStr);
                }else{
                    // Caps input at 11 digits: a twelfth digit press is ignored.
                    if(phoneStr.length()==11){
                        return;
                    }
                    phoneStr+=keyboards[position];
                    etPhone.setText(phoneStr);

                    // Once the eleventh digit is entered, focus jumps to the code button, whose
                    // focus listener swaps in the selected background.
                    if(phoneStr.length()==11){
                        flCode.requestFocus();
                    }
                }
            }
        });
        flCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    flCode.setBackgroundResource(R.drawable.keyboard_selected);
                }else{
                    flCode.setBackgroundResource(R.drawable.keyboard_default);
                }
            }
        });
        setOnFocusBackground(rlPrivacy);
        setOnFocusBackground(rlAgreement);

    }
    /**
     * Gives a row the item_layoutselected background while it has focus and removes its background
     * otherwise.
     */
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
        presenter = new LoginPresenter(this);
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public static void goActivity(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }
    @OnClick({R.id.flCode, R.id.flpass,R.id.rlPrivacy,R.id.rlAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flCode:
                if(!checkPhone(phoneStr)){
                    return;
                }
                // The loading indicator stays until the presenter answers through sendCodeSuccess
                // or onError, both of which hide it.
                showLoading();
                presenter.sendCode(phoneStr);
                break;
            case R.id.flpass:
                if(!checkPhone(phoneStr)){
                    return;
                }
                LoginPasswordActivity.goActivity(this,phoneStr);
                break;
            case R.id.rlPrivacy:
                // Both agreement rows open the same screen and differ only in the 1 or 2 passed.
                AgreementAvtivity.goActivity(this,1);
                break;
            case R.id.rlAgreement:
                AgreementAvtivity.goActivity(this,2);
                break;
        }
    }
    /**
     * Accepts a number only if it is exactly 11 characters long and starts with 1. For example,
     * 12345678901 passes, while 2345678901 fails on length. Both failures show the same toast.
     */
    private boolean checkPhone(String phone){
        if(phone.length()!=11){
            Toast.makeText(this,"请输入合法手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!phone.startsWith("1")){
            Toast.makeText(this,"请输入合法手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    public void sendCodeSuccess(String msg,String serviceId) {
        hideLoading();
        Toast.makeText(this,"发送成功",Toast.LENGTH_SHORT).show();
        // Hands the service id from the presenter to the code screen, which reads it back as its
        // "service_id" extra.
        LoginCodeActivity.goActivity(this,serviceId);
    }


    @Override
    public void onError(String msg) {

        hideLoading();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

}
