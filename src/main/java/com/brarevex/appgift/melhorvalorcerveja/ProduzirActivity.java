/*
 * Empty class; it extends nothing and declares no members.
 */
package com.brarevex.appgift.melhorvalorcerveja;

public class ProduzirActivity {
}
