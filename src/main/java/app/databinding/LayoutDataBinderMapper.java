/*
 * Turns a layout resource id plus an inflated root view into the generated binding object for one
 * of nine fragment layouts. layoutCodes first maps the layout id to a code from 1 to 9. The
 * single-view getDataBinder then checks the root view's tag against the expected string for that
 * code and constructs the matching binding class. Unknown layout ids get null, and a missing or
 * mismatched tag throws. The array overload, getLayoutId and convertBrIdToString return fixed
 * answers, and collectDependencies hands back the library's base mapper as its one dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ocr.ui.binding.AlertBindingImpl;
import app.ocr.ui.binding.DocumentManualBindingImpl;
import app.ocr.ui.binding.DocumentScanBindingImpl;
import app.ocr.ui.binding.FaceBindingImpl;
import app.ocr.ui.binding.FlipBindingImpl;
import app.ocr.ui.binding.GuideBindingImpl;
import app.ocr.ui.binding.GuideMoreInfoBindingImpl;
import app.ocr.ui.binding.ReviewCompactBindingImpl;
import app.ocr.ui.binding.ReviewFullBindingImpl;
import app.util.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * These codes must equal the literals passed to layoutCodes.put below, which writes the
     * numbers directly rather than using these names. Changing one side alone sends a layout to
     * the wrong case.
     */
    private static final int LAYOUT_FRAGMENTALERT = 1;
    private static final int LAYOUT_FRAGMENTDOCUMENT = 2;
    private static final int LAYOUT_FRAGMENTDOCUMENTMANUAL = 3;
    private static final int LAYOUT_FRAGMENTFACE = 4;
    private static final int LAYOUT_FRAGMENTFLIP = 5;
    private static final int LAYOUT_FRAGMENTGUIDE = 6;
    private static final int LAYOUT_FRAGMENTGUIDEMOREINFO = 7;
    private static final int LAYOUT_FRAGMENTREVIEWDOCUMENT = 8;
    private static final int LAYOUT_FRAGMENTREVIEWFACE = 9;

    /**
     * SparseIntArray.get returns 0 for a key that was never put, so 0 is reserved to mean an
     * unknown layout and the codes start at 1.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(9);

    static {
        layoutCodes.put(LayoutIds.fragment_alert, 1);
        layoutCodes.put(LayoutIds.fragment_document, 2);
        layoutCodes.put(LayoutIds.fragment_document_manual, 3);
        layoutCodes.put(LayoutIds.fragment_face, 4);
        layoutCodes.put(LayoutIds.fragment_flip, 5);
        layoutCodes.put(LayoutIds.fragment_guide, 6);
        layoutCodes.put(LayoutIds.fragment_guide_more_info, 7);
        layoutCodes.put(LayoutIds.fragment_review_document, 8);
        layoutCodes.put(LayoutIds.fragment_review_face, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the one mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        // For a layout id absent from the table this is 0, which skips the whole switch and
        // reaches the final return null.
        int code = layoutCodes.get(layoutId);

        if (code > 0) {
            final Object tag = view.getTag();
            // Binding needs the tag set on the root view. A null tag throws here, before any code
            // is matched.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only the exact tag string ending in _0. Because equals is
                // called on the literal, any tag that is not an equal String, including one of
                // another type, takes the throw. Example: layoutId fragment_face gives code 4, the
                // tag layout/fragment_face_0 matches, and a FaceBindingImpl is returned.
                switch (code) {
                    case LAYOUT_FRAGMENTALERT: {
                        if ("layout/fragment_alert_0".equals(tag)) {
                            return new AlertBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_alert is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTDOCUMENT: {
                        if ("layout/fragment_document_0".equals(tag)) {
                            return new DocumentScanBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_document is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTDOCUMENTMANUAL: {
                        if ("layout/fragment_document_manual_0".equals(tag)) {
                            return new DocumentManualBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_document_manual is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTFACE: {
                        if ("layout/fragment_face_0".equals(tag)) {
                            return new FaceBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_face is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTFLIP: {
                        if ("layout/fragment_flip_0".equals(tag)) {
                            return new FlipBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_flip is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTGUIDE: {
                        if ("layout/fragment_guide_0".equals(tag)) {
                            return new GuideBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_guide is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTGUIDEMOREINFO: {
                        if ("layout/fragment_guide_more_info_0".equals(tag)) {
                            return new GuideMoreInfoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_guide_more_info is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTREVIEWDOCUMENT: {
                        if ("layout/fragment_review_document_0".equals(tag)) {
                            // fragment_review_document is paired with ReviewFullBindingImpl
                            // through its tag, not through a matching class name.
                            return new ReviewFullBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_review_document is invalid. Received: ", tag));
                    }
                    case LAYOUT_FRAGMENTREVIEWFACE: {
                        if ("layout/fragment_review_face_0".equals(tag)) {
                            // Likewise, fragment_review_face builds a ReviewCompactBindingImpl.
                            return new ReviewCompactBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_review_face is invalid. Received: ", tag));
                    }
                    // A code outside 1 to 9 lands here and falls through to return null.
                    default: {
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // Null or empty views, or an id that layoutCodes doesn't know, count as unknown. The null
        // test comes first, so views.length is never read on a null array.
        boolean isKnownLayout = ((views == null) || (views.length == 0) || layoutCodes.get(layoutId) <= 0) ?
                false : true;

        if ((!isKnownLayout)) {
            return null;
        }

        // Only the first view's tag is checked.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        // Every path past the tag check returns null, so this overload builds no binding for any
        // of the nine layouts.
        return null;
    }

    // Looked up only when an existing view is bound by its tag (DataBindingUtil.bind), which the
    // app never does: no layout id or binding-variable name is known here.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no binding-variable name is available from this mapper.
        return null;
    }
}
