package com.valberen.megafarmer;

import java.io.File;

/**
 * Stand-in for Monkey's native file-system helper (brl.filesystem): maps Monkey paths to files.
 * monkey://internal/NAME is NAME in the app's private files folder; a path without a scheme is
 * used as it is; other schemes (monkey://data/ is read-only assets) map to no file.
 */
class BBFileSystem{
	static File RealPath(String path){
		if(path.startsWith("monkey://internal/")){
			return new File(BBAndroidGame._androidGame._activity.getFilesDir(),path.substring(18));
		}
		if(path.indexOf(":/")>=0){
			return null;
		}
		return new File(path);
	}
	static boolean DeleteFile(String path){
		File f=RealPath(path);
		return f!=null && f.isFile() && f.delete();
	}
}
