/*
 * Base for the output formats. Subclasses fill in the indent unit and separators, and level counts
 * the nesting depth, so an indent is that unit repeated level times: level 2 with a tab gives two
 * tabs.
 */
package taltetia.extcss.parse.format;

import taltetia.extcss.util.Str;

public abstract class Format {
	protected String beginTab , afterPropBlank , endRule , endRuleSet;
	protected int level = 0;
	
	public String getBeginNameTab(){
		return Str.repeatStr(Str.getStr(this.beginTab), this.level);
	}
	public String getBeginPropTab(){
		return Str.repeatStr(Str.getStr(this.beginTab), this.level);
	}
	public String getRBraceTab(){
		return getBeginNameTab();
	}
	
	public String getAfterPropBlank(){
		return Str.getStr(this.afterPropBlank);
	}
	public String getEndRule(){
		return Str.getStr(this.endRule);
	}
	public String getEndRuleSet(){
		return Str.getStr(this.endRuleSet);
	}
	
	/**
	 * addLevel and subLevel must be paired around each nested block, or later indents drift.
	 */
	public void addLevel(){
		this.level++;
	}
	public void subLevel(){
		this.level--;
	}
}
