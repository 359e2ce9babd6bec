package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the binding mapper of data binding's base adapters library (not served here).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
