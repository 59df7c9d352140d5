/*
 * Draws a four-corner outline on an Android Canvas in the style set at construction, or a round
 * marker of radius 40. Both line-based outline styles join the corners in the order A, B, D, C.
 */
package app.scan.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

public class ShapeDrawer {

	public enum ShapeStyle {
		CORNERS, RECTANGLE, POLYGON, OVERLAY
	}

	public ShapeStyle style;

	public ShapeDrawer(ShapeStyle style) {
		this.style = style;
	}

	public void drawShape(Canvas canvas, Paint paint, Point pointA, Point pointB, Point pointC, Point pointD, float len, float width) {
		// This is half of width. For example, width 8 gives 4, so each horizontal stroke starts 4
		// past its corner.
		float correction = width / 2;

		if (style == ShapeStyle.CORNERS) {
			// Each corner gets two strokes of length len: down and right at A, down and left at B,
			// up and right at C, and up and left at D.
			canvas.drawLine(pointA.x, pointA.y, pointA.x, pointA.y + len, paint);
			canvas.drawLine(pointA.x - correction, pointA.y, pointA.x + len, pointA.y, paint);

			canvas.drawLine(pointB.x, pointB.y + correction, pointB.x, pointB.y + len, paint);
			canvas.drawLine(pointB.x + correction, pointB.y, pointB.x - len, pointB.y, paint);

			canvas.drawLine(pointC.x, pointC.y, pointC.x, pointC.y - len, paint);
			canvas.drawLine(pointC.x - correction, pointC.y, pointC.x + len, pointC.y, paint);

			canvas.drawLine(pointD.x, pointD.y, pointD.x, pointD.y - len, paint);
			canvas.drawLine(pointD.x + correction, pointD.y, pointD.x - len, pointD.y, paint);
		} else if (style == ShapeStyle.POLYGON) {
			canvas.drawLine(pointA.x - 0f, pointA.y, pointB.x + 0f, pointB.y, paint);
			canvas.drawLine(pointB.x, pointB.y, pointD.x, pointD.y, paint);
			canvas.drawLine(pointD.x + 0f, pointD.y, pointC.x - 0f, pointC.y, paint);
			canvas.drawLine(pointC.x, pointC.y, pointA.x, pointA.y, paint);
		} else if (style == ShapeStyle.RECTANGLE) {
			// A single closed path, so the paint's style decides whether the quadrilateral is
			// filled or only stroked.
			Path path = new Path();
			path.moveTo(pointA.x, pointA.y);
			path.lineTo(pointA.x, pointA.y);
			path.lineTo(pointB.x, pointB.y);
			path.lineTo(pointD.x, pointD.y);
			path.lineTo(pointC.x, pointC.y);
			path.close();
			canvas.drawPath(path, paint);
		}
	}

	public void drawMarker(Canvas canvas, Paint paint, Point center) {
		canvas.drawCircle(center.x, center.y, 40, paint);
	}
}
