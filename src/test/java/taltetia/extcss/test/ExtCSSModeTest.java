/*
 * Writes a source with an import, a nested rule and a media block to a temporary folder as
 * style.txt, runs the command line on that folder in min and then line mode, and compares
 * style.css with the expected text after each run. Static stylesheet state is cleared before each
 * run and reset afterward.
 */
package taltetia.extcss.test;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

import taltetia.extcss.parse.ExtCSS;
import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.parse.format.NormalFormat;
import taltetia.extcss.util.FileUtil;

/**
 * Runs the command line on one source in the min and line layouts.
 */
public class ExtCSSModeTest extends TestCase
{
	/**
	 * The nested .b rule is expected to come out flattened as the selector .a .b, while the import
	 * keeps its own line in both modes.
	 */
	private static final String SOURCE = "@import url(\"a.css\");\n"
		+ ".a { color: red; margin: 0 auto; .b { padding: 0; } }\n"
		+ "@media print { .m { color: blue; } }\n";

	public void testModes() throws Exception
	{
		File dir = Files.createTempDirectory("extcss").toFile();
		FileUtil.writeFileContent(new File(dir, "style.txt").getPath(), SOURCE);
		String css = new File(dir, "style.css").getPath();
		try
		{
			// The parsed list is static and shared, so it is cleared to keep one run's result out
			// of the next.
			StyleSheet.parsedList.clear();
			ExtCSS.main(new String[] { dir.getPath(), "min" });
			assertEquals("@import url(\"a.css\");\n"
				+ ".a{color:red;margin:0 auto;}.a .b{padding:0;}@media print{.m{color:blue;}}\n",
				FileUtil.readFileContent(css));

			StyleSheet.parsedList.clear();
			// This run overwrites the same style.css, so the next assertion sees only the
			// line-mode output.
			ExtCSS.main(new String[] { dir.getPath(), "line" });
			assertEquals("@import url(\"a.css\");\n"
				+ ".a{color:red;margin:0 auto;}\n"
				+ ".a .b{padding:0;}\n"
				+ "@media print{\n"
				+ "\t.m{color:blue;}\n"
				+ "}\n",
				FileUtil.readFileContent(css));
		}
		finally
		{
			StyleSheet.parsedList.clear();
			// The format is static, so it is set back to NormalFormat for any later test.
			StyleSheet.format = new NormalFormat();
			// File.delete does not remove a non-empty directory, so the entries are deleted first.
			for(File file : dir.listFiles())
			{
				file.delete();
			}
			dir.delete();
		}
	}
}
