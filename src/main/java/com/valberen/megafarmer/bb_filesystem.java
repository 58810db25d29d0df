/*
 * Static wrapper that passes file deletion to BBFileSystem and returns its result.
 */
package com.valberen.megafarmer;

class bb_filesystem{
	public static boolean g_DeleteFile(String t_path){
		return BBFileSystem.DeleteFile(t_path);
	}
}
