/*
 * Declares the public class BilloActivty, which has no fields or methods.
 */
package com.dalnenor;

public class BilloActivty {

}
