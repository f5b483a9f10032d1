/*
 * Pairs the guide detail view, which shows topic entries, with the presenter that loads one page
 * of topics for a classification ID.
 */
package com.dalnenor.presenter.guide;

import com.dalnenor.model.Topics;

import java.util.List;

public interface GuideDetailContract {
    interface View{
        void showGuideDetail(List<Topics.DataBean> list);
    }

    interface Presenter{
        void getGuideDetail(int classifyID,int page,int pageSize);
    }
}
