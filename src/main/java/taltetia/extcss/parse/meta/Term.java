/*
 * Marker base type shared by every value term kind; it declares no members.
 */
package taltetia.extcss.parse.meta;

public abstract class Term
{
}
