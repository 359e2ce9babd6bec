package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for data binding's runtime mapper (not served here): a mapper lists the mappers of the
 * libraries it depends on.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
