/*
 * Stand-in for the unserved data binding runtime (androidx.databinding:databinding-runtime), written
 * from its callers: the app's fragments, dialogs and adapters and the generated bindings. Inflates
 * a layout and hands its root to the app's DataBinderMapperImpl (and the mappers it depends on),
 * which picks the binding class by the root's tag "layout/<name>_0". The real runtime reaches that
 * mapper through a class the data binding compiler writes into each app; here it is loaded by the
 * app's package name.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    private static final DataBindingComponent sDefaultComponent = null; // the app sets none

    private DataBindingUtil() {
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
        ViewGroup parent, boolean attachToParent) {
        int startChildren = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // inflate returned the parent: the layout's root is the child it just added
            return bind(parent.getChildAt(startChildren), layoutId);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        ViewDataBinding bound = ViewDataBinding.getBinding(root);
        if (bound != null) {
            return (T) bound;
        }
        synchronized (sMappers) {
            if (sMappers.isEmpty()) {
                String name = root.getContext().getPackageName() + ".DataBinderMapperImpl";
                try {
                    addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no data binding mapper " + name, e);
                }
            }
        }
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(sDefaultComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
