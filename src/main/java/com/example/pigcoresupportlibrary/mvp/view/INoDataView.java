package com.example.pigcoresupportlibrary.mvp.view;

/**
 * Description : 数据返回为空ImageView
 */
public interface INoDataView {
    /**
     * 没有数据时调用
     */
    void showNoDataView();

    /**
     * 显示没有数据时调用
     * @param dataType 显示的内容类型
     */
    void showNoDataView(int dataType);

    /**
     * 隐藏没有数据时的UI
     */
    void hideNoDataView();
}
