/*
 * Declares storage operations for UserMemberInfo records: insert, list, delete one, delete all and
 * fetch the first.
 */
package com.dalnenor.greendb.usermember;

import com.dalnenor.model.UserMemberInfo;

import java.util.List;

/**
 * Membership
 */
public interface UserMemberDataBase {

    void insertUserMember(UserMemberInfo bean);

    List<UserMemberInfo> getUserMemberList();

    void deleteUserMember(UserMemberInfo bean);

    void deleteAll();

    UserMemberInfo getFirstUserMember();
}
