package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by name; the data-binding compiler normally
 * generates it. MergedDataBinderMapper also adds every mapper that these list in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaldanor.android.picturexx.recognize.DataBinderMapperImpl());
  }
}
