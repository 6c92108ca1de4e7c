/*
 * Readable output: a tab per level of indent, a space after each property, and a newline after
 * each rule and each rule set.
 */
package taltetia.extcss.parse.format;

public class NormalFormat extends Format{
	public NormalFormat(){
		this.beginTab = "\t";
		this.endRule = "\n";
		this.afterPropBlank = " ";
		this.endRuleSet = "\n";
	}
}
