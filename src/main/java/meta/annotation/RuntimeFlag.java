/*
 * Memberless marker annotation, kept at runtime for reflective lookup.
 */
package meta.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeFlag {

}
