/*
 * JUnit 3 tests that compare StyleSheet output with stored expectations. The static initializer
 * runs StyleSheet.run over the input directory once, when the class loads and before any test.
 * Each test then reads the file named by swapping an input file's extension for StyleSheet.SUFFIX
 * and compares it with the same-named file in the output directory. Both texts are printed before
 * the assertion so a mismatch can be inspected by eye.
 */
package taltetia.extcss.test;

import junit.framework.Assert;
import junit.framework.TestCase;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.util.FileUtil;

public class StyleSheetTest extends TestCase
{
	/**
	 * Both directories are relative to the working directory the tests run from.
	 */
	private static String inDir = "./test/in/";
	private static String outDir = "./test/out/";
	static
	{
		StyleSheet.run(inDir);
	}

	public void setUp()
	{
	}

	public void tearDown()
	{
	}

	/**
	 * Each test names a file expected in both directories; JUnit 3 finds these methods by their
	 * test prefix.
	 */
	public void testCss()
	{
		unitTest("css.txt");
	}
	public void testScope()
	{
		unitTest("scope.txt");
	}
	public void testMedia()
	{
		unitTest("media.txt");
	}
	public void testPage()
	{
		unitTest("page.txt");
	}
	public void testVar()
	{
		unitTest("var.txt");
	}
	public void testFunction()
	{
		unitTest("function.txt");
	}
	public void testBySel()
	{
		unitTest("bysel.txt");
	}
	public void testImport()
	{
		unitTest("import.txt");
	}
	public void testInclude()
	{
		unitTest("include.txt");
	}
	public void testRequire()
	{
		unitTest("require.txt");
	}
	public void testLessVar()
	{
		unitTest("less_var.txt");
	}
	public void testGFunction()
	{
		unitTest("g_function.txt");
	}
	public void testAnd()
	{
		unitTest("and.txt");
	}
	public void testSprite()
	{
		unitTest("sprite.txt");
	}
	public void testIEfunction()
	{
		unitTest("test_IE_function.txt");
	}
	public void testHack()
	{
		unitTest("test_hack.txt");
	}
	public void testAbbr()
	{
		unitTest("abbr.txt");
	}

	private void unitTest(String fileName)
	{
		System.out.println("================  Test: " + fileName + "  ====================");
		System.out.println("==========================================================");
		System.out.println("===================   Expected   =========================");
		// A missing file reads as an empty string rather than throwing, so the mismatch shows up
		// in the assertion.
		String expected = FileUtil.readFileContent(outDir + fileName);
		System.out.println("==========================================================");
		System.out.println(expected);
		System.out.println("===================    Actual    =========================");
		String actual = getInputText(inDir + fileName);
		System.out.println("==========================================================");
		System.out.println(actual);
		System.out.println("===================   End Test   =========================");
		// Both sides pass through readFileContent, so line endings are already "\n" and
		// differences there cannot fail the test.
		Assert.assertEquals(expected, actual);
	}

	private String getInputText(String fileName)
	{
		// Uses the string overload, so ./test/in/css.txt becomes ./test/in/css. followed by
		// SUFFIX.
		String inputFile = FileUtil.changeFileNameBySuffix(fileName, StyleSheet.SUFFIX);
		return FileUtil.readFileContent(inputFile);
	}
}
