/*
 * Lets a user type a password on an on-screen grid keypad and log in with the phone number passed
 * in through goActivity. Key taps append to passStr, which is mirrored into a disabled EditText.
 * The clear, delete, case and symbol buttons edit passStr or swap the keys shown through the
 * shared adapterList. Login is a chain of presenter callbacks: loginSuccess saves the tokens and
 * asks for user info, showUserInfo saves profile values and asks for member info, and
 * insertUserMemberInfo stores the record locally and opens MainActivity. The loading indicator
 * shown at login is hidden only at the end of that chain or in onError.
 */
package com.dalnenor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pigcoresupportlibrary.bean.RnTokenBean;
import com.example.pigcoresupportlibrary.utils.DecodeUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.MainActivity;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.greendb.usermember.UserMemberDataBase;
import com.dalnenor.greendb.usermember.UserMemberManger;
import com.dalnenor.model.LoginBean;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberInfo;
import com.dalnenor.presenter.login.LoginPasswordContract;
import com.dalnenor.presenter.login.LoginPasswordPresenter;
import com.dalnenor.view.adapter.PasswordAdapter;
import com.dalnenor.view.widget.FocusButton;
import com.dalnenor.view.widget.FocusLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginPasswordActivity extends BaseActivity implements LoginPasswordContract.View {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rvKeyboard)
    RecyclerView rvKeyboard;
    @BindView(R.id.flLogin)
    FocusLinearLayout flLogin;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnClear)
    FocusButton btnClear;
    @BindView(R.id.btnDelete)
    FocusButton btnDelete;
    @BindView(R.id.btnChange)
    FocusButton btnChange;
    @BindView(R.id.btnSymbol)
    FocusButton btnSymbol;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.rlCode)
    RelativeLayout rlCode;
    @BindView(R.id.rlPrivacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;
    private String phone;
    private LoginPasswordContract.Presenter presenter;
    private UserMemberDataBase userMemberDataBase;
    /**
     * Password typed so far; it starts empty and the key listener caps it at 20 characters.
     */
    private String passStr="";
    private PasswordAdapter passwordAdapter;
    /**
     * 26 letters then 10 digits, 36 keys filling six rows of the six-column grid; charBigs has the
     * same layout in uppercase.
     */
    private String[] chars={
            "a","b","c","d","e","f","g",
            "h","i","j","k","l","m","n",
            "o","p","q","r","s","t","u",
            "v","w","x","y","z","1","2",
            "3","4","5","6","7","8","9","0"
    };
    private String[] charBigs={"A","B","C","D","E","F","G",
            "H","I","J","K","L","M","N",
            "O","P","Q","R","S","T","U",
            "V","W","X","Y","Z","1","2",
            "3","4","5","6","7","8","9","0"};
    /**
     * 18 symbol keys, which fill three rows of six.
     */
    private String[] symbols={"-","/",":",";","(",")","$","@",".",",","?","!","\"" ,"*" ,"#","_","%","&"};
    /**
     * isChars picks letters or symbols and isBigchars picks the case; the case is kept while
     * symbols are showing, so switching back restores it.
     */
    private boolean isChars=true;
    private boolean isBigchars=false;
    /**
     * The list handed to PasswordAdapter; each key-set change clears and refills it in place
     * rather than reassigning it, so the list object given to the adapter stays the one being
     * edited.
     */
    private List<String> adapterList=new ArrayList<>();
    private List<String> charList=new ArrayList<>();
    private List<String> charBigList=new ArrayList<>();
    private List<String> symbolList=new ArrayList<>();
    public static void goActivity(Activity context,String phone){
        Intent intent =new Intent(context ,LoginPasswordActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        // Disabled so the field only reflects passStr and cannot be typed into directly.
        etPhone.setEnabled(false);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing must
        // be switched back on afterwards.
        tvCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCode.getPaint().setAntiAlias(true);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(LoginPasswordActivity.this,6);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvKeyboard.setLayoutManager(gridLayoutManager);
        // Lets keypad cells take focus before the RecyclerView itself, so directional navigation
        // lands on single keys.
        rvKeyboard.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        passwordAdapter=new PasswordAdapter(adapterList);
        passwordAdapter.setHasStableIds(true);
        // With no item animator, swapping the whole key set through notifyDataSetChanged redraws
        // at once.
        rvKeyboard.setItemAnimator(null);
        rvKeyboard.setAdapter(passwordAdapter);
        passwordAdapter.setOnItemClickListener(new PasswordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps beyond 20 characters are ignored; with 19 typed, one tap makes 20 and the
                // next does nothing.
                if(passStr.length()==20){
                    return;
                }
                // position indexes the set on screen now, so the same cell types a different
                // character after a case or symbol switch.
                passStr+=adapterList.get(position);
                etPhone.setText(passStr);
            }
        });

        setOnFocusBackground(rlCode);
        setOnFocusBackground(rlPrivacy);
        setOnFocusBackground(rlAgreement);
    }

    private void setOnFocusBackground(ViewGroup view) {
        // Shows the selected drawable while the row has focus and clears the background when focus
        // leaves, so the focused row is visible.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    view.setBackgroundResource(R.drawable.item_layoutselected);
                }else{
                    view.setBackground(null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        userMemberDataBase = new UserMemberManger(LoginPasswordActivity.this);
        presenter=new LoginPasswordPresenter(this);
        phone=getIntent().getStringExtra("phone");
        // Arrays.asList gives fixed-size lists backed by the arrays; they are only read, and
        // adapterList is the list that gets changed.
        charList= Arrays.asList(this.chars);
        charBigList= Arrays.asList(this.charBigs);
        symbolList= Arrays.asList(this.symbols);
        // Relies on initUI having created passwordAdapter already; the keypad starts on the
        // lowercase set.
        adapterList.clear();
        adapterList.addAll(charList);
        passwordAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_password;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    @OnClick({R.id.rlCode, R.id.rlPrivacy, R.id.rlAgreement,R.id.btnClear,R.id.btnDelete,R.id.btnChange,R.id.btnSymbol,R.id.flLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCode:
                finish();
                break;
            case R.id.rlPrivacy:
                //隐私
                AgreementAvtivity.goActivity(this, 1);
                break;
            case R.id.rlAgreement:
                //协议
                AgreementAvtivity.goActivity(this, 2);
                break;
            case R.id.btnClear:
                // The buffer and the shown text are reset together; the field is never read back,
                // so both must stay in step.
                passStr="";
                etPhone.setText("");
                break;
            case R.id.btnDelete:
                // On an empty buffer nothing is removed; the field is just set again.
                if(passStr.length()>0){
                    passStr=passStr.substring(0,passStr.length()-1);
                }
                etPhone.setText(passStr);
                break;
            case R.id.btnChange:
                // Flips the case and forces letters back into view. For example, lowercase, then
                // symbols, then this button shows uppercase letters. The label names the case the
                // next press switches to.
                isBigchars=!isBigchars;
                isChars=true;
                adapterList.clear();
                adapterList.addAll(isBigchars?charBigList:charList);
                passwordAdapter.notifyDataSetChanged();
                tvChange.setText(isBigchars?"小写":"大写");
                break;
            case R.id.btnSymbol:
                // Toggles between symbols and letters; returning to letters reuses the case held
                // in isBigchars.
                isChars=!isChars;
                adapterList.clear();
                adapterList.addAll(isChars?(isBigchars?charBigList:charList):symbolList);
                passwordAdapter.notifyDataSetChanged();
                break;
            case R.id.flLogin:
                // An empty password stops here with a prompt and sends no request.
                if(TextUtils.isEmpty(passStr)){
                    Toast.makeText(LoginPasswordActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading();
                presenter.login(phone,passStr);
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean body) {
        RnTokenBean data = body.getData();
        // Both tokens are stored and has_login is set before user info is requested.
        SPUtils.putString(MainApplication.getInstance(), "access_token", data.getAccess_token().getValue());
        SPUtils.putString(MainApplication.getInstance(), "refresh_token", data.getRefresh_token().getValue());
        SPUtils.put(MainApplication.getInstance(), "has_login", true);
        presenter.getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        String vuk = DecodeUtils.decodeString(data.getData().getVuk());
        // Keeps the text from index 11 up to the first occurrence of the marker. The decoded value
        // must contain that marker at or after index 11, or substring throws
        // StringIndexOutOfBoundsException.
        String key = vuk.substring(11, vuk.indexOf("1olry"));
        SPUtils.putString(MainApplication.getInstance(), "user_vuk", key);
        SPUtils.putString(MainApplication.getInstance(), "uid", data.getData().getUid());
        SPUtils.putString(MainApplication.getInstance(), "user_name", data.getData().getNickname());
        SPUtils.putString(MainApplication.getInstance(), "user_pic", data.getData().getIcon());
        // The stored uid is also passed on to request member info, the last step of the chain.
        presenter.getUserMemberInfo(data.getData().getUid());
    }

    @Override
    public void insertUserMemberInfo(UserMemberInfo userMemberInfo) {
        // The member record is stored locally before the loading indicator is hidden and
        // MainActivity is opened.
        userMemberDataBase.insertUserMember(userMemberInfo);
        hideLoading();
        Toast.makeText(LoginPasswordActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
        MainActivity.goActivity(this);
    }

    @Override
    public void onError(String message) {
        // Hides the loading indicator whichever step failed, and shows the message as given.
        hideLoading();
        Toast.makeText(LoginPasswordActivity.this,message,Toast.LENGTH_SHORT).show();
    }
}
