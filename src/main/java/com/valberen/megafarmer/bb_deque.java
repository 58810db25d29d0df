/*
 * Declares an empty class; it holds no fields or methods.
 */
package com.valberen.megafarmer;

class bb_deque {
}
