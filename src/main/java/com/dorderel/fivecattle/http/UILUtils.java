/*
 * Declares a public class in the http package that has no fields or methods.
 */
package com.dorderel.fivecattle.http;

public class UILUtils {
}
