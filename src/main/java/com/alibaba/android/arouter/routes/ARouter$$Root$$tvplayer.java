/*
 * Maps the group name "tvplayer" to the class whose loadInto fills in that group's routes; the key
 * must match the group string used in those route entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tvplayer implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tvplayer", ARouter$$Group$$tvplayer.class);
  }
}
