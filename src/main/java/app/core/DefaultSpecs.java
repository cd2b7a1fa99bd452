/*
 * Holds one shared default built at class load from SpacerFactory.zeroSpacer.
 */
package app.core;

public abstract class DefaultSpecs {
   public static final ValueHolder LAZY_DEFAULT;

   static {
      LAZY_DEFAULT = BitOps.provideDefault(SpacerFactory.zeroSpacer);
   }
}
