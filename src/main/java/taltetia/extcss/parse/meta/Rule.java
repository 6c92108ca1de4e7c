/*
 * Base for anything that can appear in a rule set body and expand into plain CSS rules through
 * val().
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;

public abstract class Rule
{
	/**
	 * 将当前Rule的值展开为正常CSS Rule，结果可能是Declaration或者子Rule
	 */
	public abstract ArrayList<Rule> val();
}
