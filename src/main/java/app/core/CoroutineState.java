/*
 * Suspend frame that stores the value it is resumed with and sets the top bit of label. It then
 * re-enters ComposeRuntime.runStep, passing itself as the last argument.
 */
package app.core;

public final class CoroutineState extends SuspendFrame {
   public Object result;
   public int label;
   public StateCollector collector;

   public CoroutineState(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object resumeStep(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return ComposeRuntime.runStep(null, 0.0F, null, this);
   }
}
