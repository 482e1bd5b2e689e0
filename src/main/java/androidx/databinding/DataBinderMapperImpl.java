package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name; the data-binding compiler normally
 * generates it into the application. It merges the mapper of every module in the build, and each module
 * mapper brings the mappers it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // One line per module mapper in the build.
    addMapper(new com.zaldanor.android.picturexx.splash.DataBinderMapperImpl());
    addMapper(new com.zaldanor.android.picturexx.recognize.DataBinderMapperImpl());
    addMapper(new com.zaldanor.android.picturexx.settings.DataBinderMapperImpl());
    addMapper(new com.zaldanor.android.picturexx.search.DataBinderMapperImpl());
  }
}
