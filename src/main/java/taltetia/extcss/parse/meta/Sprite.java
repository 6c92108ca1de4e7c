/*
 * Builds a sprite image term from an argument expression. The first two comma-separated arguments,
 * with their quotes removed, are the source and target file names passed to CssSprite.createImg.
 * Any further arguments are printed after the image's own text.
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;

import taltetia.extcss.util.img.CssSprite;
import taltetia.extcss.util.img.Img;

public class Sprite extends Term
{
	private Img img;
	private CssSprite cssSprite;
	private String srcFileName;
	private String targetFileName;
	private ArrayList<String> args;
	
	public Sprite(CssSprite cssSprite, Expr expr)
	{
		// A null expression or fewer than two arguments skips init. The file names then stay null,
		// so toString returns its argument error text.
		if(expr == null) return;
		this.cssSprite = cssSprite;
		args = expr.getArgs();
		if(args == null || args.size() < 2) return;
		init();
	}
	
	public String toString()
	{
		if(srcFileName == null || targetFileName == null)
		{
			return "sprite Args Err";
		}
		if(img == null)
		{
			return "sprite Img Err";
		}
		String otherStr = otherArgsToString();
		otherStr = otherStr.equals("") ? "" : " " + otherStr;
		return img.toString() + otherStr;
	}
	
	private String otherArgsToString()
	{
		StringBuffer ret = new StringBuffer();
		int len = args.size();
		// Arguments from the third one on are concatenated with no separator between them.
		for(int i = 2; i < len; i++)
		{
			ret.append(args.get(i));
		}
		return ret.toString();
	}
	
	private void init()
	{
		srcFileName = trimQuo(args.get(0));
		targetFileName = trimQuo(args.get(1));
		img = cssSprite.createImg(srcFileName, targetFileName);
	}

	private static boolean isQuo(char c)
	{
		if(c == '"' || c == '\'')
			return true;
		return false;
	}
	
	/**
	 * Strips one quote character from each end when both ends are quotes, even if the two quotes
	 * differ. A string of one character is kept as it is.
	 */
	private static String trimQuo(String str)
	{
		int len = str.length();
		if(len > 1 && isQuo(str.charAt(0)) && isQuo(str.charAt(len - 1)))
		{
			return str.substring(1, len - 1);
		}
		return str;
	}
}
