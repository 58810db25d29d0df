/*
 * Record of one product's identifier, type, texts, price string and status flags.
 */
package com.valberen.megafarmer;

class BBProduct{
	public String identifier;
	public int type;
	public String description;
	public String title;
	public String price;
	public boolean owned;
	public boolean valid;
	public boolean interrupted;
}
