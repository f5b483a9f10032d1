/*
 * Bottom sheet asking the user to open a membership, built for D-pad use. Cancel closes it;
 * confirm navigates through ARouter to the membership route and then closes it. Both buttons swap
 * between selected and normal background shapes as focus moves, since a TV remote has no hover to
 * show which one is active.
 */
package com.rentezo.tvplayer.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rentezo.tvplayer.R;

public class OpenMemberDialog extends BottomSheetDialog {

    private View rootView;
    private Context mContext;
    private Button cancelBt;
    private Button sureBt;

    int peekHeight = 0;


    public OpenMemberDialog(Context context) {
        super(context);
        initData(context);
    }

    public OpenMemberDialog(Context context, int theme) {
        super(context, theme);
        initData(context);
    }

    /**
     * Both constructors run this after super, so the layout and listeners are set up whatever
     * theme is passed.
     */
    private void initData(Context context) {
        mContext = context;

        // Inflated without a parent and then installed with setContentView, which makes it the
        // sheet's content.
        rootView = LayoutInflater.from(context).inflate(R.layout.open_member_dialog_layout,null);

        cancelBt = rootView.findViewById(R.id.open_member_dialog_cancel_tv);
        sureBt = rootView.findViewById(R.id.open_member_dialog_sure_tv);

        setContentView(rootView);

        cancelBt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the D-pad center and the Enter key are listed, so both remote select and
                // keyboard Enter confirm.
                switch (keyCode){
                    //enter
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        dismiss();
                        return true;
                }
                // Other keys return false, so D-pad moves between the two buttons are still
                // handled normally.
                return false;
            }
        });

        cancelBt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // The background is the only focus indicator here; each focus change resets it
                    // to one of the two shapes.
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.open_member_dialog_bt_select_shape));
                }else {
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.open_member_dialog_bt_normal_shape));
                }

            }
        });

        sureBt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.open_member_dialog_bt_select_shape));
                }else {
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.open_member_dialog_bt_normal_shape));
                }
            }
        });

        sureBt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    //enter
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        //跳转开通会员页面
                        ARouter.getInstance().build("/app/openedvipactivity").navigation();
                        dismiss();
                        // Returning true consumes the key, so the button's default click handling
                        // does not also run.
                        return true;
                }
                return false;
            }
        });


    }


}
