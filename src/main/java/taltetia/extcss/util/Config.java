/*
 * Reads key=value lines into a map by handing parseConf to FileUtil.traverseFileLine reflectively;
 * failures are logged and whatever was read before them is returned.
 */
package taltetia.extcss.util;

import java.util.HashMap;

import taltetia.extcss.test.Log;

public class Config
{
	public static HashMap<String, String> getConf(String confPath)
	{
		HashMap<String, String> ret = new HashMap<String, String>();
		try{
			FileUtil.traverseFileLine(confPath, Config.class.getMethod("parseConf", String.class, Object.class), ret);
		}catch(Exception e){
			e.printStackTrace();
			Log.err("getConf Err : " + confPath);
		}
		return ret;
	}
	public static void parseConf(String line, Object ret)
	{
		int pos = line.indexOf('=');
		if (pos != -1)
		{
			// Splits at the first '=', so "a=b=c" gives key "a" and value "b=c"; a repeated key
			// keeps its last value.
			String key = line.substring(0, pos).trim();
			String val = line.substring(pos + 1).trim();
			((HashMap<String, String>)ret).put(key, val);
		}
	}
}
