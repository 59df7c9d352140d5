package app.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.LayoutDataBinderMapper;

/**
 * The binding lookups only check view tags and always return null. Real bindings come from the
 * mappers returned by collectDependencies().
 */
public class BindingMapper extends DataBinderMapper {
    public static final SparseIntArray layoutTags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two sub-mappers added below.
        final List<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new LayoutDataBinderMapper());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutTags starts empty, and SparseIntArray.get returns 0 for a missing key. Until it is
        // filled, this check never passes and no tag is required.
        if (BindingMapper.layoutTags.get(layoutId) > 0) {
            final Object viewTag = view.getTag();
            if (viewTag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns early, before views[0] would throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (BindingMapper.layoutTags.get(layoutId) > 0) {
            final Object viewTag = views[0].getTag();
            if (viewTag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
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
        return null;
    }
}
