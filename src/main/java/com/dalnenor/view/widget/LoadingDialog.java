package com.dalnenor.view.widget;

import android.app.Dialog;
import android.content.Context;

import com.dalnenor.R;

/**
 * Small undimmed dialog showing only a spinner while a request runs. Back closes it; a touch
 * outside does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            return new LoadingDialog(context);
        }
    }
}
