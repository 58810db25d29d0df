/*
 * Unchecked exception whose message is always the constructor's fixed text.
 */
package com.valberen.megafarmer;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
