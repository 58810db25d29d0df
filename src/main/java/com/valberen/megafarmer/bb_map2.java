/*
 * Declares a package-private class with no members, holding no state or behavior.
 */
package com.valberen.megafarmer;

class bb_map2
{
}
