// Stand-in for data binding's runtime mapper (not served here).
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the androidx class, declares none of its abstract binding lookup methods.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
