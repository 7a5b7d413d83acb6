/*
 * Declares an empty public class named Int with no members.
 */
package com.brarevex.appgift.melhorvalorcerveja;

public class Int {
}
