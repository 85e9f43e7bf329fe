/*
 * Runtime-retained annotation carrying one required string, readable through reflection.
 */
package meta.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeValue {

    public abstract String value();
}
