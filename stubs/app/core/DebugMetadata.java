package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata (renamed): version, line numbers per
// suspension label, class, method and file name of a compiled suspend lambda.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    int v() default 1;

    int[] l() default {};

    String c() default "";

    String m() default "";

    String f() default "";
}
