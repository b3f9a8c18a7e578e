/*
 * Registers the app's own binding mapper as the only child of the merged mapper that data binding
 * loads.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it merges the app's own mapper, which in turn
 * brings in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.misarel.collabtic.DataBinderMapperImpl());
  }
}
