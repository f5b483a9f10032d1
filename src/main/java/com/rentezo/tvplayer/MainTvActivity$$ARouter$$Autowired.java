/*
 * Copies launch extras onto a MainTvActivity's fields for the ARouter inject call. Each lookup
 * passes the field's current value as the default, so a missing extra leaves the field as it was.
 */
package com.rentezo.tvplayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainTvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Called from MainTvActivity.onCreate before its views and data are set up, so vod_id,
   * progress_at, number and mIsHistory are filled in before initData and the list callbacks read
   * them.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainTvActivity substitute = (MainTvActivity)target;
    substitute.vod_id = substitute.getIntent().getIntExtra("vod_id", substitute.vod_id);
    substitute.progress_at = substitute.getIntent().getIntExtra("progress_at", substitute.progress_at);
    substitute.number = substitute.getIntent().getIntExtra("number", substitute.number);
    substitute.mIsHistory = substitute.getIntent().getBooleanExtra("mIsHistory", substitute.mIsHistory);
  }
}
