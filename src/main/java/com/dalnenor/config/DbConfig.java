/*
 * Holds the local database file name in a mutable static field, not a constant.
 */
package com.dalnenor.config;

public class DbConfig {

    public static String DB_NAME = "dalnenor.db";
}
