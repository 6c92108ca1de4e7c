/*
 * String helpers for removing spaces, joining list elements, mapping null to an empty string and
 * repeating text.
 */
package taltetia.extcss.util;

import java.util.ArrayList;

public class Str
{
	public static String trimBlank(String text)
	{
		StringBuffer ret = new StringBuffer();
		int len = text.length();
		for(int i =0;i<len;i++)
		{
			char c = text.charAt(i);
			// Only the space character is dropped; tabs and newlines stay.
			if(c != ' ')
			{
				ret.append(c);
			}
		}
		return ret.toString();
	}
	public static String ArrayList2String(ArrayList src, String separator, boolean needEnd)
	{
		if (src == null)
			return "";
		StringBuffer ret = new StringBuffer();
		int len = src.size();
		for (int i = 0;i < len;i ++)
		{
			ret.append(src.get(i));
			// needEnd also puts the separator after the last element: [a,b] with "," gives "a,b"
			// or "a,b,".
			if (needEnd || (i < len - 1))
			{
				ret.append(separator);
			}

		}
		return ret.toString();
	}
	public static String ArrayList2String(ArrayList src, String separator)
	{
		return ArrayList2String(src, separator, false);
	}
	public static String getStr(String text){
		return text == null ? "" : text;
	}
	public static String repeatStr(String text, int time)
	{
		StringBuffer ret = new StringBuffer();
		// A zero or negative count gives an empty string.
		for(int i = 0;i < time; i++)
		{
			ret.append(text);
		}
		return ret.toString();
	}
}
