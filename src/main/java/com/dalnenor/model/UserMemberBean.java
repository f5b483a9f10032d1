package com.dalnenor.model;

/**
 * Response of the member info request; data is what gets stored with greenDAO.
 */
public class UserMemberBean {

    private UserMemberInfo data;

    public UserMemberInfo getData() {
        return data;
    }
}
