package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates (it names this class directly). It merges the app's
 * mapper, which brings the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.milavo.android.DataBinderMapperImpl());
    }
}
