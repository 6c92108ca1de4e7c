/*
 * Prints an at-media style block: the medium name, the media list joined by commas, then the child
 * scopes one indent level deeper inside braces. Only child scopes are written inside the block;
 * output does not print rules added to the Media itself.
 */
package taltetia.extcss.parse.scope;

import java.util.ArrayList;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.util.Str;

public class Media extends Scope
{
	private ArrayList<String> media;
	private String mediumName = "media";
	
	public Media(Scope parent)
	{
		super(parent);
		media = new ArrayList<String>();
	}
	
	public void addMedium(String medium)
	{
		media.add(medium);
	}
	
	public void setMediumName(String mediumName)
	{
		// Surrounding whitespace is trimmed because output adds its own space after the name.
		this.mediumName = mediumName.trim();
	}

	@Override
	public String output()
	{
		StringBuffer ret = new StringBuffer();
		ret.append(StyleSheet.format.getBeginNameTab()).append(mediumName).append(" ").append(Str.ArrayList2String(media, ","));
		ret.append("{").append(StyleSheet.format.getEndRuleSet());
		StyleSheet.format.addLevel();
		ret.append(outputChildrenScope());
		StyleSheet.format.subLevel();
		ret.append(StyleSheet.format.getBeginNameTab()).append("}").append(StyleSheet.format.getEndRuleSet());
		return ret.toString();
	}
}
