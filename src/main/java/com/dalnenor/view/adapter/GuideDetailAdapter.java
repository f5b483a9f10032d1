package com.dalnenor.view.adapter;

import android.content.Context;

import com.dalnenor.model.Topics;

import java.util.List;

/**
 * A guide topic's elements: the same cover-and-name cards, data and listener as TopicsAdapter.
 */
public class GuideDetailAdapter extends TopicsAdapter {

    public GuideDetailAdapter(List<Topics.DataBean> list, Context context) {
        super(list, context);
    }
}
