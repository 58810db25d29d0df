package com.valberen.megafarmer;

/**
 * Stand-in for Monkey's native BBDataBuffer (brl.databuffer): a fixed-size byte array.
 * PeekByte gives the byte signed, as the native one does.
 */
class BBDataBuffer{
	byte[] _data;
	int _length;
	boolean _New(int length){
		_data=new byte[length];
		_length=length;
		return true;
	}
	void Discard(){
		_data=null;
		_length=0;
	}
	int Length(){
		return _length;
	}
	int PeekByte(int addr){
		return _data[addr];
	}
	void PokeByte(int addr,int value){
		_data[addr]=(byte)value;
	}
}
