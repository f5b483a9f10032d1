package com.example.pigcoresupportlibrary.bean;

/**
 * Response of the member info request, read for the membership expiry.
 */
public class UserMemberWrapperBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UserMemberWrapperBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private int id;
        private boolean is_member;
        /**
         * Membership expiry in epoch seconds; 0 when not a member.
         */
        private int member;

        public int getMember() {
            return member;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", is_member=" + is_member +
                    ", member=" + member +
                    '}';
        }
    }
}
