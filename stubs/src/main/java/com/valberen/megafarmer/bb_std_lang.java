package com.valberen.megafarmer;

import java.lang.reflect.Array;

/**
 * Stand-in for Monkey's native language runtime (bb_std_lang): the constants, empty arrays and
 * string and array helpers that the translated code calls.
 */
class bb_std_lang{
	static final float D2R=0.017453292f;
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	static final boolean[] emptyBoolArray=new boolean[0];
	static final String[] emptyStringArray=new String[0];

	/**
	 * Throws an unchecked exception with t_err as its message. bb_app.g_EndApp passes "" to end
	 * the app.
	 */
	public static void error(String t_err){
		throw new RuntimeException(t_err);
	}

	public static void print(String t_str){
		System.out.println(t_str);
	}

	/**
	 * Replaces every literal occurrence of t_find.
	 */
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}

	/**
	 * t_sep is literal text, not a pattern. Empty fields are kept ("a,,b" gives "a","","b"), and
	 * an empty t_sep splits into single characters.
	 */
	public static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			String[] t_chars=new String[t_str.length()];
			for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
				t_chars[t_i]=t_str.substring(t_i,t_i+1);
			}
			return t_chars;
		}
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		int t_start=0;
		int t_i=t_str.indexOf(t_sep);
		while(t_i!=-1){
			t_parts.add(t_str.substring(t_start,t_i));
			t_start=t_i+t_sep.length();
			t_i=t_str.indexOf(t_sep,t_start);
		}
		t_parts.add(t_str.substring(t_start));
		return t_parts.toArray(new String[t_parts.size()]);
	}

	public static int length(int[] t_arr){
		return t_arr.length;
	}

	public static int length(Object[] t_arr){
		return t_arr.length;
	}

	/**
	 * New slots get "".
	 */
	public static String[] resize(String[] t_arr,int t_len){
		String[] t_res=new String[t_len];
		int t_n=Math.min(t_arr.length,t_len);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		for(int t_i=t_n;t_i<t_len;t_i=t_i+1){
			t_res[t_i]="";
		}
		return t_res;
	}

	/**
	 * Copies t_arr into a new array of t_len elements of t_elem. New slots hold 0, false or null,
	 * except that an array of arrays gets empty arrays, as Monkey arrays are never null.
	 */
	public static Object resize(Object t_arr,int t_len,Class t_elem){
		Object t_res=Array.newInstance(t_elem,t_len);
		int t_n=Math.min(Array.getLength(t_arr),t_len);
		System.arraycopy(t_arr,0,t_res,0,t_n);
		if(t_elem.isArray()){
			for(int t_i=t_n;t_i<t_len;t_i=t_i+1){
				Array.set(t_res,t_i,Array.newInstance(t_elem.getComponentType(),0));
			}
		}
		return t_res;
	}

	/**
	 * Each int is one UTF-16 char.
	 */
	public static String fromChars(int[] t_chars){
		char[] t_c=new char[t_chars.length];
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			t_c[t_i]=(char)t_chars[t_i];
		}
		return new String(t_c);
	}

	public static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}

	/**
	 * Copy of the elements t_from up to (not including) t_to, as an array of the same type.
	 */
	public static Object sliceArray(Object t_arr,int t_from,int t_to){
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_to-t_from);
		System.arraycopy(t_arr,t_from,t_res,0,t_to-t_from);
		return t_res;
	}
}
