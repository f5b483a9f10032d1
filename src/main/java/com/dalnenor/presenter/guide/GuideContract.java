/*
 * Pairs the guide list view, which shows one page of entries, with the presenter that requests a
 * page.
 */
package com.dalnenor.presenter.guide;

import com.dalnenor.model.Guide;

import java.util.List;

public interface GuideContract {
    interface View{
        void showGuideData(List<Guide.DataBean> list);
    }

    interface Presenter{
        void getGuideData(int page,int pageSize);
    }
}
