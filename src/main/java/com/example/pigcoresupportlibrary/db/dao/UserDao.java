/*
 * Declares a reactive insert of one UserBean and two reactive reads of stored rows, one row or all
 * of them.
 */
package com.example.pigcoresupportlibrary.db.dao;

import com.example.pigcoresupportlibrary.db.bean.UserBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface UserDao {

    Completable inSertUserBean(UserBean userBean);

    Observable<UserBean> getUserbean();

    Observable<List<UserBean>> getUserBeans();

}
