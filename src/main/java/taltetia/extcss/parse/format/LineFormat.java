/*
 * Puts each rule set on one line. Names are tab-indented by depth, properties and the closing
 * brace get no indent or separators, and a newline ends each rule set.
 */
package taltetia.extcss.parse.format;

import taltetia.extcss.util.Str;

public class LineFormat extends Format{
	public LineFormat(){
		this.beginTab = "";
		this.endRule = "";
		this.afterPropBlank = "";
		this.endRuleSet = "\n";
	}
	
	public String getBeginNameTab(){
		return Str.repeatStr("\t", this.level);
	}
	public String getRBraceTab(){
		return "";
	}
}
