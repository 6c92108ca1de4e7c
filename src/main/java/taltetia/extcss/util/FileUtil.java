/*
 * Static file helpers for reading or overwriting a whole file, visiting each line of a file or
 * each file under a directory through a static Method, and swapping filename extensions. I/O and
 * callback failures are logged through Log instead of thrown, so callers get empty or partial
 * results.
 */
package taltetia.extcss.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;

import taltetia.extcss.test.Log;

public class FileUtil
{
	public static String getFileRealPath(File file, String filePath)
	{
		// Joins with '/' onto the parent directory without normalising; e.g. /a/b.css with
		// "img/x.png" gives /a/img/x.png.
		return file.getParentFile().getAbsolutePath() + "/" + filePath;
	}
	
	public static String readFileContent(String fileName)
	{
		File file = new File(fileName);
		BufferedReader reader = null;
		StringBuffer ret = new StringBuffer();
		try
		{
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			
			while ((tempString = reader.readLine()) != null)
			{
				// readLine strips terminators, so every line, the last included, ends in "\n", and
				// "\r\n" files come back with "\n".
				ret.append(tempString + "\n");
			}
			reader.close();
		}
		catch (IOException e)
		{
			Log.err("Operate File Err : " + fileName);
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e1)
				{
					Log.err("Close File Err : " + fileName);
				}
			}
		}
		return ret.toString();
	}
	public static void traverseFileLine(String fileName, Method callback, Object arg)
	{
		File file = new File(fileName);
		// A directory is skipped without any callback.
		if (file.isDirectory())
		{
			return;
		}
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			while ((tempString = reader.readLine()) != null)
			{
				// The callback must be static with parameters (String, Object); arg is the same
				// object on every call so it can collect results, and an exception stops the
				// remaining lines.
				callback.invoke(null, tempString, arg);
			}
			reader.close();
		}
		catch (Exception e)
		{
			Log.err("traverseFileLine Err : " + fileName);
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e1)
				{
					Log.err("Close File Err : " + fileName);
				}
			}
		}
	}
	/**
	 * 覆盖原文件
	 */
	public static void writeFileContent(String path, String content)
	{
		BufferedWriter output = null;
		try
		{
			File f = new File(path);
			if (!f.exists())
			{
				if (!f.createNewFile())
				{
					Log.err("Create File Err : " + path);
					return;
				}
			}
			// FileWriter truncates an existing file, so old content is fully replaced.
			output = new BufferedWriter(new FileWriter(f));
			output.write(content);
			output.close();
		}
		catch (Exception e)
		{
			Log.err("Operate File Err : " + path);
		}
		finally
		{
			if (output != null)
			{
				try
				{
					output.close();
				}
				catch (IOException e1)
				{
					Log.err("Close File Err : " + path);
				}
			}
		}
	}
	public static String getSuffix(String fileName)
	{
		int dot = fileName.lastIndexOf('.');
		// No dot, or a dot as the last character, gives ""; e.g. "a.png" gives "png".
		if ((dot > -1) && (dot < (fileName.length() - 1)))
		{
			return fileName.substring(dot + 1);
		}
		return "";
	}
	/**
	 * Replaces the absolute path's extension, e.g. /x/a.less with "css" gives /x/a.css; if the
	 * extension already matches or is absent, ".new" is appended instead, so the result never
	 * equals the input path.
	 */
	public static String changeFileNameBySuffix(File file, String suffix)
	{
		String filename = file.getAbsolutePath();
		int dot = filename.lastIndexOf('.');
		if ((dot > -1) && (dot < (filename.length() - 1)))
		{
			String oldSuffix = filename.substring(dot + 1);
			if (oldSuffix.equals(suffix))
			{
				return filename + ".new";
			}
			else
			{
				return filename.substring(0, dot + 1) + suffix;
			}
		}
		return filename + ".new";
	}
	/**
	 * Same rule as the File overload, applied to the path exactly as given.
	 */
	public static String changeFileNameBySuffix(String filename, String suffix)
	{
		int dot = filename.lastIndexOf('.');
		if ((dot > -1) && (dot < (filename.length() - 1)))
		{
			String oldSuffix = filename.substring(dot + 1);
			if (oldSuffix.equals(suffix))
			{
				return filename + ".new";
			}
			else
			{
				return filename.substring(0, dot + 1) + suffix;
			}
		}
		return filename + ".new";
	}
	/**
	 * @param callback
	 *            遍历文件回调
	 */
	public static void traverseDir(File file, Method callback)
	{
		if (callback == null)
		{
			return;
		}
		if (file.isDirectory())
		{
			File[] fs = file.listFiles();
			int len = fs.length;
			for (int i = 0; i < len; i++)
			{
				File tmpfile = fs[i];
				// Depth-first; only non-directory entries reach the callback, in whatever order
				// listFiles returns them.
				traverseDir(tmpfile, callback);
			}
		}
		else
		{
			try
			{
				// Callback must be static with one File parameter; a failure is logged and
				// traversal goes on with the next file.
				callback.invoke(null, file);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.err("Err at traverseDir :" + callback.getName());
			}
		}
	}
	
}
