/*
 * Kotlin one-argument function that puts a downloaded bitmap, or null after a failure, into the
 * icon view's image. It runs from onPostExecute on the main thread.
 */
package app.fundaccount.views;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IconBitmapCallback extends Lambda<Unit>
 implements Function1<Bitmap, Unit>
{

	public final FundAccountMobileIconView iconView;

	public IconBitmapCallback(FundAccountMobileIconView iconView)
	{
		super(1);
		this.iconView = iconView;
	}

	@Override
	public Unit invoke(Bitmap bitmap)
	{
		iconView.getIconImageView().setImageBitmap(bitmap);
		return Unit.INSTANCE;
	}
}
