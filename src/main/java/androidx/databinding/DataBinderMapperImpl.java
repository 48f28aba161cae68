package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands every layout to the app's own
 * mapper, which in turn adds the base adapters as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlatro.volume_bootster.DataBinderMapperImpl());
  }
}
