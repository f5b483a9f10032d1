/*
 * Shows an app update prompt, downloads the APK from the given URL on a background thread, and
 * saves it under external storage. When the download finishes, it checks the file's signers
 * against the installed app before launching the installer. Type 2 hides the later button and
 * blocks Back, while type 1 lets the user leave and closes itself when the download ends. The
 * worker thread stores progress and posts messages to mHandler, which updates the bar and calls
 * updata at the end. dismiss sets interceptFlag, which stops the copy loop after its current
 * chunk.
 */
package com.dalnenor.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dalnenor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateDialog extends Dialog {
    private static final String TAG = "UpdateDialog";
    private Context mContext;
    private View rootView;
    private TextView updateTv;
    private TextView laterTv;
    private ProgressBar progressBar;
    /**
     * Written by the download thread and read in mHandler. It holds a percentage from 0 to 100
     * when the server reports a content length.
     */
    int progress;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    /**
     * Evaluated once when the class loads. The APK is saved directly under this directory.
     */
    private static final String saveRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private int type;
    /**
     * Set by dismiss and checked after each written chunk. It is never reset, so a download
     * started after a dismiss stops after its first chunk.
     */
    private boolean interceptFlag = false;

    /**
     * Index 0 holds the download URL and index 1 holds the target file path, both filled by init.
     */
    String[] strings = new String[2];
    private File  apkFile;
    private MOnClickListener onClickListener;

    public void setOnClickListener(MOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public UpdateDialog(@NonNull Context context, int type, String url) {
        super(context);
        init(context, type, url);
    }

    public UpdateDialog(@NonNull Context context, int themeResId, int type, String url) {
        super(context, themeResId);
        init(context, type, url);
    }


    private void init(Context context, int type, String url) {
        mContext = context;
        this.type = type;
        strings[0] = url;
        // The file name is fixed, so each download overwrites the previous file.
        strings[1] = saveRootPath + "/AMJ-TV.apk";
        rootView = LayoutInflater.from(context).inflate(R.layout.updata_layout, null);
        updateTv = rootView.findViewById(R.id.pigcore_updata_update);
        laterTv = rootView.findViewById(R.id.pigcore_updata_later);
        // Type 2 hides the later button, leaving update as the only choice.
        if (type == 2) {
            laterTv.setVisibility(View.INVISIBLE);
        }
        progressBar = rootView.findViewById(R.id.downing_act_item_progressbar);

        initListener();

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);

        // A touch or click starts the download directly. The OK keys are instead consumed by the
        // key listener below and routed to loadClick.
        updateTv.setOnClickListener(v->{
            doDownFile();
        });
    }

    private void initListener() {
        updateTv.setOnFocusChangeListener(buttonFocusChangeListener);
        // Only type 1 wires the later button, because type 2 hides it.
        if (type == 1) {
            laterTv.setOnFocusChangeListener(buttonFocusChangeListener);
            laterTv.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The key action is not checked, so the dialog already dismisses on the DOWN
                    // event.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            dismiss();
                            return true;
                    }

                    return false;
                }
            });
        }
        updateTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Returns true for both DOWN and UP, so the view's own click never runs on
                        // these keys. loadClick runs once, on UP.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            if (onClickListener != null) {
                                onClickListener.loadClick();
                            }
                        }
                        return true;
                }
                return false;
            }
        });
    }

    View.OnFocusChangeListener buttonFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_series_collect_fouces_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_series_fouces_shape));
            }
        }
    };
    /**
     * Hides both buttons while the thread runs. The catch block in the runnable shows them again
     * after an IOException.
     */
    private void doDownFile() {
        progressBar.setVisibility(View.VISIBLE);
        updateTv.setVisibility(View.INVISIBLE);
        laterTv.setVisibility(View.INVISIBLE);
        new Thread(mdownApkRunnable).start();
    }

    /**
     * Lets callers, such as a loadClick listener, start the same download.
     */
    public void getFile() {
        doDownFile();
    }

    /**
     * Bound to the looper of the thread that constructs the dialog, so progress and install steps
     * run there rather than on the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    progressBar.setProgress(progress);
                    break;
                case DOWN_OVER:
                    updata();
                    break;
            }
        }
    };

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String url = strings[0];
                Log.i(TAG, "run: u: " + url);

                String path = strings[1];
                Log.i("ddd", "run: s" + strings[1]);

                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.connect();
                Log.i(TAG, "run: a");
                int contentLength = connection.getContentLength();
                Log.i(TAG, "run: b");
                InputStream inputStream = connection.getInputStream();
                Log.i(TAG, "run: c");
                int count = 0;
                Log.i(TAG, "run: d");
                apkFile = new File(path);
                FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                Log.i(TAG, "run: e");

                byte[] bytes = new byte[1024];
                int numRead;

                while (true) {
                    numRead = inputStream.read(bytes);
                    // Math.max keeps the -1 end-of-stream value from lowering the count.
                    count += Math.max(numRead, 0);
                    // Uses float division and then scales to a percentage. For example, 524288
                    // bytes read of 1048576 gives (524288/1048576)*100 = 50. A DOWN_UPDATE message
                    // is sent for every chunk.
                    progress = (int) (((float) count / contentLength) * 100);
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // At end of stream, the last DOWN_UPDATE has already been sent, and DOWN_OVER
                    // then triggers updata on the handler's thread.
                    if (numRead <= 0) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fileOutputStream.write(bytes, 0, numRead);

                    // Checked after each write, so a dismissed dialog stops copying. In that case
                    // no DOWN_OVER is sent and no install starts.
                    if (interceptFlag) {
                        break;
                    }
                }

                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // The buttons come back, so the download can be tried again (or, for type 1, left).
                mHandler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    updateTv.setVisibility(View.VISIBLE);
                    laterTv.setVisibility(type == 2 ? View.INVISIBLE : View.VISIBLE);
                    updateTv.requestFocus();
                });
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Type 2 swallows Back, so the prompt cannot be left. Type 1 dismisses and then still
        // passes the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                return true;
            }
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updata() {
        // Type 1 closes the dialog before the install starts. Type 2 leaves the dialog open.
        if (type == 1){
            dismiss();
        }

        if (apkFile == null) {
            return;
        }
        if (!apkFile.exists()) {
            return;
        } else {
            // Stops here when the file's signers differ from the running app's, so no installer is
            // launched.
            if (!hasSameSigner(apkFile)) {
                Log.e(TAG, "updata: package signature does not match");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
            // From Android 7.0, file URIs cannot be handed to other apps, so a FileProvider
            // content URI with a read grant is used. The authority must match the provider
            // declared for this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                // 生成FileProvider url
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
                intent.setDataAndType(contentUri, mimeType);
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), mimeType);
            }
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, e.getMessage()); // without this, app crashes if no app handles the file type
            }
        }
    }


    /**
     * Returns true only when the archive parses, names this same package, and its signature set
     * equals the installed app's exactly. Any missing data or a failed lookup returns false.
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !mContext.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter, but every signer must appear on both
            // sides.
            return new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after dismissing, so a running download loop stops at its next chunk check.
        interceptFlag = true;
    }

    /**
     * Called when OK is released on the update button.
     */
    public interface MOnClickListener {
        void loadClick();
    }
}
