/*
 * Prints debug, info and error messages to standard output with a bracketed level prefix; each
 * level is switched on or off through its public static flag.
 */
package taltetia.extcss.test;

public class Log
{
	public static boolean DEBUG = true;
	public static boolean INFO = true;
	public static boolean ERR = true;
	public static void debug(String message)
	{
		if (DEBUG)
		{
			System.out.println("[DEBUG]" + message);
		}
	}
	public static void info(String message)
	{
		if (INFO)
		{
			System.out.println("[INFO]" + message);
		}
	}
	public static void err(String message)
	{
		if (ERR)
		{
			System.out.println("[ERR]" + message);
		}
	}
}
