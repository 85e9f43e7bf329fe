/*
 * Runtime-retained annotation holding a required string array; an empty array is allowed.
 */
package meta.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeValues {

    public abstract String[] value();
}
