package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as the data binding compiler generates it for the app
 * module: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.tgtg.DataBinderMapperImpl());
  }
}
