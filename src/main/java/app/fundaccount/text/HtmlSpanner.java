/*
 * Converts fund-account markup text into a SpannableStringBuilder by styling each tagged range and
 * then deleting its tags. Formatter.format lays body spans over the whole text, then handles title
 * and subtitle headings, list items, info icons, links and bold, in that order. Each pass loops,
 * re-matching the builder's current text, until no tag of its kind remains. Sizes and colours come
 * from a ThemeStyle, with sizes given in sp and turned into pixels by spToPx.
 */
package app.fundaccount.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;

import com.scb.breezebanking.zm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Turns the simple markup used in fund account texts (title, subtitle, b, a href, li, icon-info)
 * into styled spans.
 */
public final class HtmlSpanner
{

	/**
	 * Shared stateless instance through which callers reach the formatter.
	 */
	public static final Formatter Companion = new Formatter();


	public HtmlSpanner()
	{
	}

	public static final class Formatter
	{

		/**
		 * Each round styles one <b> match with the body size, bold colour and bold typeface, then
		 * removes the tags. Spans set with flag 33 (SPAN_EXCLUSIVE_INCLUSIVE) shrink as their tag
		 * characters are deleted. Example: in "a <b>x</b>" the match is 2..10, so the spans cover
		 * 2..10; deleting 6..10 and then 2..5 leaves "a x" with the spans on just the x.
		 */
		public final void applyBold(SpannableStringBuilder builder, Context context, ThemeStyle style)
		{
			float size = style.bodySize;
			int color = style.boldColor;
			// Flag 2 is CASE_INSENSITIVE, so <B> also matches. The lazy .*? pairs each opener with
			// the nearest closer, and without DOTALL a pair split by a line break does not match.
			Pattern pattern = Pattern.compile("<b>.*?</b>", 2);
			for (boolean done = false; !done;)
			{
				// A fresh matcher over the current text is needed each round because the previous
				// round shortened the builder.
				Matcher matcher = pattern.matcher(builder.toString());
				if (matcher.find())
				{
					builder.setSpan(new AbsoluteSizeSpan(spToPx(context, size)), matcher.start(), matcher.end(), 33);
					builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 33);
					builder.setSpan(new TypefaceSpan("sc_sans_bold"), matcher.start(), matcher.end(), 33);
					// The closing tag goes first so that matcher.start() still points at the
					// opening tag.
					builder.delete(matcher.end() - 4, matcher.end());
					builder.delete(matcher.start(), matcher.start() + 3);
				} else
				{
					done = true;
				}
			}

		}

		/**
		 * Replaces each <a href="...">text</a> with just its text, which then carries a
		 * NoUnderlineUrlSpan plus the link size and colour.
		 */
		public final void applyLinks(SpannableStringBuilder builder, Context context, ThemeStyle style)
		{
			float size = style.linkSize;
			int color = style.linkColor;
			Pattern pattern = Pattern.compile("<a href=\".*?\">.*?</a>", 2);
			for (boolean done = false; !done;)
			{
				Matcher matcher = pattern.matcher(builder.toString());
				if (matcher.find())
				{
					builder.delete(matcher.start(), matcher.end());
					// The matcher read a String snapshot, so group() still returns the tag text
					// that was just deleted from the builder.
					String tag = matcher.group().toString();
					// Removing every piece around the href value leaves only the URL
					String url = StringsKt.replace(tag, "\"", "", false);
					// Example: for <a href="u">t</a> the split gives "<a href=" and ">t</a>";
					// removing both from <a href=u>t</a> leaves u.
					for (Iterator<String> iterator = (new Regex("(?<=href=).+?(?=>)")).split(tag, 0).iterator(); iterator.hasNext();)
					{
						String piece = iterator.next();
						url = StringsKt.replace(url, piece, "", false);
					}

					// The link text is the first non-empty piece between the tags
					List<String> pieces = (new Regex("<[^<>]+>")).split(tag, 0);
					ArrayList<String> textPieces = new ArrayList<>();
					Iterator<String> pieceIterator = pieces.iterator();
					do
					{
						if (!pieceIterator.hasNext())
						{
							break;
						}

						String piece = pieceIterator.next();

						if (!"".equals(piece))
						{
							textPieces.add(piece);
						}
					} while (true);

					// An anchor with nothing between its tags leaves this list empty, and first()
					// then throws NoSuchElementException.
					String linkText = CollectionsKt.first(textPieces);
					builder.insert(matcher.start(), linkText);

					builder.setSpan(new NoUnderlineUrlSpan(url), matcher.start(), matcher.start() + linkText.length(), 33);
					builder.setSpan(new AbsoluteSizeSpan(spToPx(context, size)), matcher.start(), matcher.start() + linkText.length(), 33);
					builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.start() + linkText.length(), 33);
				} else
				{
					done = true;
				}
			}

		}

		/**
		 * Uses the title size and colour when tag is "title" and the subtitle values for any other
		 * tag. Titles get the light typeface and all other headings the bold one.
		 */
		public final void applyHeading(SpannableStringBuilder builder, Context context, String tag, ThemeStyle style)
		{
			float size = style.titleSize;
			if (!"title".equals(tag))
			{
				size = style.subtitleSize;
			}
			int color = style.titleColor;
			if (!"title".equals(tag))
			{
				color = style.subtitleColor;
			}
			String typeface = "sc_sans_bold";
			if ("title".equals(tag))
			{
				typeface = "sc_sans_light";
			}
			Pattern pattern = Pattern.compile((new StringBuilder()).append("<").append(tag).append(">.*?</").append(tag).append(">").toString(), 2);
			for (boolean done = false; !done;)
			{
				Matcher matcher = pattern.matcher(builder.toString());
				if (matcher.find())
				{
					builder.setSpan(new AbsoluteSizeSpan(spToPx(context, size)), matcher.start(), matcher.end(), 33);
					builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 33);
					builder.setSpan(new TypefaceSpan(typeface), matcher.start(), matcher.end(), 33);
					// For "title" this removes the 8-character closer and then the 7-character
					// opener, the closer first so that start() stays valid.
					builder.delete(matcher.end() - (tag.length() + 3), matcher.end());
					builder.delete(matcher.start(), matcher.start() + (tag.length() + 2));
					// Links inside a heading take the heading's size
					ThemeStyle headingStyle = new ThemeStyle(style.bodySize, style.textColor, style.boldColor, style.titleSize, style.titleColor, style.subtitleSize, style.subtitleColor, size, style.linkColor);
					// Links and bold are applied to a copy of this heading's text only, which then
					// replaces it, so later body text keeps the normal link size.
					int headingEnd = matcher.end() - (tag.length() + 3) - (tag.length() + 2);
					// Example: "<title>Hi</title>" at 0 has end 17, so headingEnd is 17 - 8 - 7 =
					// 2, the end of "Hi".
					SpannableStringBuilder heading = new SpannableStringBuilder(builder, matcher.start(), headingEnd);
					applyLinks(heading, context, headingStyle);
					applyBold(heading, context, headingStyle);
					// By the time the body link and bold passes run, this heading's inner tags are
					// gone, so those passes skip it.
					builder.replace(matcher.start(), headingEnd, heading);
				} else
				{
					done = true;
				}
			}

		}

		/**
		 * Converts an sp size to whole pixels. For example, 13sp at a scaled density of 2.625
		 * gives 34.125, returned as 34.
		 */
		public final int spToPx(Context context, float size)
		{
			Resources resources = context.getResources();
			// In sp the size follows the user's font scale. The cast truncates toward zero.
			return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.getDisplayMetrics());
		}

		/**
		 * Returns a new builder and leaves the input string as it was. Headings run before links
		 * and bold so that tags inside a heading take the heading's sizes.
		 */
		public final SpannableStringBuilder format(Context context, Theme theme, String text)
		{
			int bodySize = spToPx(context, theme.style.bodySize);
			int textColor = theme.style.textColor;
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			// These base spans cover the whole raw text, tags included, and shrink as the tags are
			// removed.
			builder.setSpan(new AbsoluteSizeSpan(bodySize), 0, text.length(), 33);
			builder.setSpan(new TypefaceSpan("sc_sans_regular"), 0, text.length(), 33);
			builder.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 33);
			applyHeading(builder, context, "title", theme.style);
			applyHeading(builder, context, "subtitle", theme.style);
			Pattern pattern = Pattern.compile("<li>.*?</li>", 2);
			for (boolean done = false; !done;)
			{
				Matcher matcher = pattern.matcher(builder.toString());
				if (matcher.find())
				{
					// Deletes the 5-character "</li>" and the 4-character "<li>", then inserts a
					// 6-character bullet prefix, so the item ends 3 characters before the old
					// match end. Example: "<li>ab</li>" at 0 becomes "•     ab", which is 8 = 11 -
					// 3 characters long.
					builder.delete(matcher.end() - 5, matcher.end());
					builder.delete(matcher.start(), matcher.start() + 4);
					builder.insert(matcher.start(), "\u2022     ");
					builder.setSpan(new LeadingMarginSpan.Standard(spToPx(context, 15F), spToPx(context, 33F)), matcher.start(), matcher.end() - 3, 33);
				} else
				{
					done = true;
				}
			}

			Pattern iconPattern = Pattern.compile("<icon-info>.*?</icon-info>", 2);
			for (boolean iconsDone = false; !iconsDone;)
			{
				Matcher iconMatcher = iconPattern.matcher(builder.toString());
				if (iconMatcher.find())
				{
					// Removes the 12-character closer and the 11-character opener. The image span
					// then draws over the first character of the inner text, and a space is
					// inserted after that character.
					builder.delete(iconMatcher.end() - 12, iconMatcher.end());
					builder.delete(iconMatcher.start(), iconMatcher.start() + 11);
					Drawable drawable = context.getDrawable(R.drawable.fund_account_icon_i);
					if (drawable == null)
					{
						// A missing drawable makes the whole format call fail.
						throw new NullPointerException();
					}
					drawable.setBounds(0, 0, spToPx(context, 12F), spToPx(context, 12F));
					// Alignment 1 is ALIGN_BASELINE. The icon is 12sp square.
					ImageSpan imageSpan = new ImageSpan(drawable, 1);
					builder.setSpan(imageSpan, iconMatcher.start(), iconMatcher.start() + 1, 33);
					builder.insert(iconMatcher.start() + 1, " ");
				} else
				{
					iconsDone = true;
				}
			}

			applyLinks(builder, context, theme.style);
			applyBold(builder, context, theme.style);
			return builder;
		}



		private Formatter()
		{
		}
	}

}
