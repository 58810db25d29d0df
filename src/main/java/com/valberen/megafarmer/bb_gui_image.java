/*
 * Declares the package-private class bb_gui_image, which holds no members.
 */
package com.valberen.megafarmer;

class bb_gui_image
{
}
