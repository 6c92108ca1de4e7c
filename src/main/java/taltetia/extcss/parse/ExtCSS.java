/*
 * Command-line entry point that takes a file or directory path and an optional output mode, picks
 * the matching output Format, and hands the path to StyleSheet.run.
 */
package taltetia.extcss.parse;

import taltetia.extcss.parse.format.LineFormat;
import taltetia.extcss.parse.format.MinFormat;
import taltetia.extcss.parse.format.NormalFormat;
import taltetia.extcss.test.Log;

public class ExtCSS {
	public static void main(String []args){
		if(args.length == 0){
			Log.err("Args should be : <filename/dirName> <mode(min|line|normal)>");
		}else{
			String fileName = args[0];
			
			// With only a path, StyleSheet.format keeps its default; any mode other than min or
			// line, such as pretty, also falls back to NormalFormat.
			if(args.length >= 2){
				String mode = args[1];
				if(mode.equals("min")){
					StyleSheet.format = new MinFormat();
				}else if(mode.equals("line")){
					StyleSheet.format = new LineFormat();
				}else{
					StyleSheet.format = new NormalFormat();
				}
			}
			
			StyleSheet.run(fileName);
		}
	}
}
