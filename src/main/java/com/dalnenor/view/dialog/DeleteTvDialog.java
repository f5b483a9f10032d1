/*
 * Wraps a full-width dialog anchored at the bottom, with two buttons that call the listener's
 * delete or deleteAll and then close the dialog. The Dialog is built on the first
 * showDeleteTvDialog call and reused after that. Buttons get click handlers only if a listener is
 * set at build time. If none was set then, the buttons stay without handlers for the dialog's
 * lifetime. Once handlers exist, they read the listener field at click time.
 */
package com.dalnenor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusButton;

public class DeleteTvDialog {

    private Context context;
    private  onDeleteListener deleteListener;

    public DeleteTvDialog(Context context) {
        this.context = context;
    }

    private Dialog dialog;

    public onDeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(onDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void showDeleteTvDialog(){
        // Shows the dialog built earlier, with the same layout and handlers.
        if (dialog != null) {
            dialog.show();
            return;
        }

        dialog = new Dialog(context, R.style.deleteTv_anim);
        dialog.setContentView(R.layout.layout_deletetv);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width together with BOTTOM gravity makes the dialog span the screen width
        // along the bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

     FocusButton btn_delete = dialog.findViewById(R.id.btn_delete);
    FocusButton  btn_deleteAll = dialog.findViewById(R.id.btn_deleteAll);


        if (deleteListener != null) {
            btn_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteListener.delete();
                    // Dismisses without clearing the field, so the same dialog is shown again on
                    // the next call.
                    dialog.dismiss();
                }
            });

            btn_deleteAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.deleteAll();
                    dialog.dismiss();
                }
            });

        }

        dialog.show();
    }

    public interface onDeleteListener{
        void delete();
        void deleteAll();
    }
}
