/*
 * Four preset styles for the formatter. Each is a ThemeStyle whose arguments come in the order
 * body size, text colour, bold colour, title size and colour, subtitle size and colour, then link
 * size and colour. Sizes are sp values, and colours are parsed from hex strings when the enum
 * loads.
 */
package app.fundaccount.text;

import android.graphics.Color;

public enum Theme
{
		
	DEFAULT(new ThemeStyle(13F, Color.parseColor("#555555"), Color.parseColor("#000000"), 17F, Color.parseColor("#555555"), 15F, Color.parseColor("#000000"), 13F, Color.parseColor("#0091EA"))),
	FOOTER(new ThemeStyle(13F, Color.parseColor("#000000"), Color.parseColor("#000000"), 17F, Color.parseColor("#000000"), 15F, Color.parseColor("#000000"), 13F, Color.parseColor("#0091EA"))),
	FOOTER_PHONE(new ThemeStyle(12F, Color.parseColor("#555555"), Color.parseColor("#000000"), 17F, Color.parseColor("#000000"), 15F, Color.parseColor("#000000"), 17F, Color.parseColor("#0091EA"))),
	FOOTER_CHAT(new ThemeStyle(13F, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 17F, Color.parseColor("#ffffff"), 15F, Color.parseColor("#ffffff"), 13F, Color.parseColor("#ffffff")));
	
	public final ThemeStyle style;
	
	private Theme(ThemeStyle style)
	{
		this.style = style;
	}
	
}
