package com.example.pigcoresupportlibrary.db;

import androidx.room.RoomDatabase;

import com.example.pigcoresupportlibrary.db.dao.UserDao;
import com.example.pigcoresupportlibrary.db.dao.UserMemberDao;

/**
 * Room database holding the `user` and `userMember` tables.
 */
public abstract class PigletDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract UserMemberDao userMemberDao();
}
