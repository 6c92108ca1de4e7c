/*
 * Minified output: every indent and separator is empty.
 */
package taltetia.extcss.parse.format;

public class MinFormat extends Format{
	public MinFormat(){
		this.beginTab = "";
		this.endRule = "";
		this.afterPropBlank = "";
		this.endRuleSet = "";
	}
}
