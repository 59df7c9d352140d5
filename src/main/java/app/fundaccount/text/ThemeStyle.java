/*
 * Immutable set of sizes and colours read by the formatter. Sizes are in sp and converted to
 * pixels where they are used, and colours are packed ARGB ints. The constructor takes its
 * arguments in a different order from the field declarations.
 */
package app.fundaccount.text;

public final class ThemeStyle
{

	public final float bodySize;
	public final int boldColor;
	public final float linkSize;
	public final int linkColor;
	public final float subtitleSize;
	public final int subtitleColor;
	public final int textColor;
	public final float titleSize;
	public final int titleColor;

	public ThemeStyle(float bodySize, int textColor, int boldColor, float titleSize, int titleColor, float subtitleSize, 
			int subtitleColor, float linkSize, int linkColor)
	{
		this.bodySize = bodySize;
		this.textColor = textColor;
		this.boldColor = boldColor;
		this.titleSize = titleSize;
		this.titleColor = titleColor;
		this.subtitleSize = subtitleSize;
		this.subtitleColor = subtitleColor;
		this.linkSize = linkSize;
		this.linkColor = linkColor;
	}
}
