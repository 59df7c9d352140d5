package app.dmds.scan.model;

/**
 * Margins added around the detected document before it is cropped, each a fraction of the
 * document's size on that axis; all zero means no padding.
 */
public class CropPadding {
    public float top;
    public float bottom;
    public float left;
    public float right;
}
