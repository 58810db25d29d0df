/*
 * Formats display text: normalizes tabs and escape markers, groups integer digits in threes with
 * the language splitter, and renders seconds as zero-padded hours and minutes.
 */
package com.valberen.megafarmer;

class bb_textfunction
{
	public static String g_fnCleanText(String in)
	{
		String out=in;
		out=bb_std_lang.replace(out,String.valueOf('\t')," ");
		out=bb_std_lang.replace(out,"\u00b4","'");
		// Real tabs become spaces first, so the tabs inserted here from /tab markers survive.
		out=bb_std_lang.replace(out,"/tab",String.valueOf('\t'));
		out=bb_std_lang.replace(out,"/n",String.valueOf('\n'));
		return out;
	}
	
	public static String g_fnTextNumber2Decimal(int in)
	{
		String numberString="";
		String numberAddition="";
		int count=0;
		if(in<0){
			in*=-1;
			numberAddition="-";
		}
		String numberConvert=String.valueOf(in);
		for(int add=numberConvert.length()-1;add>=0;add=add+-1){
			count+=1;
			numberString=String.valueOf((char)numberConvert.charAt(add))+numberString;
			// Tracing 1234567 right to left inserts the splitter before 567 and before 234, giving
			// 1,234,567 with a comma splitter; add!=0 stops a leading splitter.
			if(count==3 && add!=0){
				numberString=bb_engine_language.g_CurrentLanguageNumberSplitter+numberString;
				count=0;
			}
		}
		return numberAddition+numberString;
	}
	
	public static String g_fnTextTimeAsString(int time)
	{
		String s;
		int playedMinutes;
		if(time==-1){
			s="???";
		}else{
			int playedSecond=time;
			// Other negative values clamp to zero and show as 00:00.
			if(time<0){
				playedSecond=0;
			}
			// For 3725 seconds: 62 minutes and 1 hour, leaving 2 minutes, which gives 01:02.
			playedMinutes=playedSecond/60;
			int playedHours=playedMinutes/60;
			playedMinutes-=playedHours*60;
			String hourString=String.valueOf(playedHours);
			if(hourString.length()<2){
				hourString="0"+hourString;
			}
			String minString=String.valueOf(playedMinutes);
			if(minString.length()<2){
				minString="0"+minString;
			}
			s=hourString+":"+minString+" "+bb_gameconfig.g_GameEngine.p_GetWord("game","str_hour","");
		}
		return s;
	}
}
