/*
 * Empty class with no members, state or behaviour.
 */
package com.valberen.megafarmer;

class bb_alert_reader{
}
