package com.example.pigcoresupportlibrary.db.dao;

import com.example.pigcoresupportlibrary.db.bean.UserMemberBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Reads re-emit whenever the `userMember` table changes; the insert is deferred until subscribed.
 */
public interface UserMemberDao {

    Completable inSertUserBean(UserMemberBean userMemberBean);

    Observable<UserMemberBean> getUserMember();

    Observable<UserMemberBean> getUserByIdMember(int uid);

    Observable<List<UserMemberBean>> getUserMemberBeans();

}
