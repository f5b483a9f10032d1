/*
 * Registers the single player screen of the tvplayer group in the router's route map, together
 * with the names of the parameters that screen declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rentezo.tvplayer.MainTvActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$tvplayer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap pairs four parameter names with integer codes; three of them share
    // code 3.
    atlas.put("/tvplayer/mainactivity", RouteMeta.build(RouteType.ACTIVITY, MainTvActivity.class, "/tvplayer/mainactivity", "tvplayer", new HashMap<String, Integer>(){{put("number", 3); put("progress_at", 3); put("mIsHistory", 0); put("vod_id", 3); }}, -1, -2147483648));
  }
}
