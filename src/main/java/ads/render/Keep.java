/*
 * Marker annotation, retained at runtime, placed on classes in this package.
 */
package ads.render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {
}
