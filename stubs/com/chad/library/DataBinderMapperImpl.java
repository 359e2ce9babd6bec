package com.chad.library;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the binding mapper of the adapter library (not served here).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
