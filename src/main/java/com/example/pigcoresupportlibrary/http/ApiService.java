/*
 * Empty interface in the http package that declares no request methods.
 */
package com.example.pigcoresupportlibrary.http;

public interface ApiService {
}
