package app.dmds.scan.model;

import java.util.Objects;

/**
 * Margins added around the detected document before it is cropped, each a fraction of the
 * document's size on that axis; all zero means no padding.
 */
public class CropPadding {
    public float top;
    public float bottom;
    public float left;
    public float right;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CropPadding that = (CropPadding) o;
        return Float.compare(that.top, top) == 0 && Float.compare(that.bottom, bottom) == 0
                && Float.compare(that.left, left) == 0 && Float.compare(that.right, right) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, bottom, left, right);
    }
}
