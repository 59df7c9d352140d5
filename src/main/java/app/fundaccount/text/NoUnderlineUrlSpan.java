/*
 * A URLSpan whose text keeps the superclass link drawing state except for the underline, which is
 * turned off after the superclass sets it.
 */
package app.fundaccount.text;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan
{

	public NoUnderlineUrlSpan(String url)
	{
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint paint)
	{
		super.updateDrawState(paint);
		paint.setUnderlineText(false);
	}
}
