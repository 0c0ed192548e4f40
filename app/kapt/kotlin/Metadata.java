package kotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Given to the kapt run only: Dagger 2.51 reads Kotlin metadata up to 2.0.0, and kapt's stubs are
 * written at that version (-Xmetadata-version=2.0.0). Dagger validates this annotation type, so it
 * must not be the 2.3 stdlib class. Nothing of it reaches the compiled classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Metadata {
    int k() default 1;

    int[] mv() default {};

    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};

    String xs() default "";

    String pn() default "";

    int xi() default 0;
}
