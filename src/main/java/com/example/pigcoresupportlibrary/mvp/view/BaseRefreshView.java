package com.example.pigcoresupportlibrary.mvp.view;

/**
 * Description : 刷新View的基类 写项目时如果不写刷新的VIew可以不继承此类
 */
public interface BaseRefreshView {
}
