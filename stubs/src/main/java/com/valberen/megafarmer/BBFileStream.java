package com.valberen.megafarmer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for Monkey's native BBFileStream (brl.filestream) over a RandomAccessFile. Modes: "r"
 * reads an existing file, "w" creates or truncates, "u" reads and writes, creating the file if
 * it is missing. Open gives false when the file cannot be opened.
 */
class BBFileStream{
	RandomAccessFile _file;
	boolean Open(String path,String mode){
		File f=BBFileSystem.RealPath(path);
		if(f==null) return false;
		try{
			if(mode.equals("r")){
				_file=new RandomAccessFile(f,"r");
			}else if(mode.equals("w")){
				_file=new RandomAccessFile(f,"rw");
				_file.setLength(0);
			}else if(mode.equals("u")){
				_file=new RandomAccessFile(f,"rw");
			}
		}catch(IOException ex){
			_file=null;
		}
		return _file!=null;
	}
	void Close(){
		if(_file==null) return;
		try{
			_file.close();
		}catch(IOException ex){
		}
		_file=null;
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException ex){
			return 0;
		}
	}
	void Seek(int position){
		try{
			_file.seek(position);
		}catch(IOException ex){
		}
	}
	int Read(BBDataBuffer buffer,int offset,int count){
		try{
			int n=_file.read(buffer._data,offset,count);
			return n<0 ? 0 : n;
		}catch(IOException ex){
			return 0;
		}
	}
	int Write(BBDataBuffer buffer,int offset,int count){
		try{
			_file.write(buffer._data,offset,count);
			return count;
		}catch(IOException ex){
			return 0;
		}
	}
}
