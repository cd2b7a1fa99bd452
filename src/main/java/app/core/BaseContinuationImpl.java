/*
 * Base for coroutine state-machine frames. Each frame holds the continuation its result goes to,
 * and resumeWith runs invokeSuspend for this frame and then walks up that completion chain in a
 * loop. A frame that suspends stops the walk, and a thrown exception becomes a failure result for
 * the caller frame. The first completion outside this hierarchy receives the final result through
 * its own resumeWith. getCallerFrame and getStackTraceElement serve debugging: they expose the
 * chain and rebuild a stack frame from the DebugMetadata annotation.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseContinuationImpl implements Continuation, CoroutineStackFrame, Serializable {
    /**
     * Receives this frame's result; resumeWith rejects a frame whose completion is null.
     */
    public final Continuation completion;

    public BaseContinuationImpl(Continuation continuation) {
        this.completion = continuation;
    }

    /**
     * Subclasses that can be restarted with a new completion override this. The base version only
     * checks its argument and always throws.
     */
    public Continuation create(Object result, Continuation completion) {
        Checks.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuationImpl current = this;
        Continuation callerCompletion = current.completion;
        Checks.checkNotNull(callerCompletion);
        // The loop replaces recursion, so stack depth stays constant however long the completion
        // chain is.
        while (true) {
            try {
                result = current.invokeSuspend(result);
                // A suspended frame waits for a later resumeWith, so nothing is passed upward yet.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                // The exception becomes a failure value, so the caller frame receives it as its
                // result and it does not escape the loop.
                result = Checks.createFailure(t);
            }
            // Runs once for each finished frame, after its result is known and before that result
            // moves upward.
            current.afterResume();
            // A completion outside this hierarchy ends the walk and is resumed directly with the
            // final success or failure.
            if (!(callerCompletion instanceof BaseContinuationImpl)) {
                callerCompletion.resumeWith(result);
                return;
            } else {
                // Otherwise the caller frame becomes current and gets this result on the next
                // pass; its own completion must also be non-null.
                current = (BaseContinuationImpl) callerCompletion;
                Continuation next = current.completion;
                Checks.checkNotNull(next);
                callerCompletion = next;
            }
        }
    }

    /**
     * Returns the frame's result or COROUTINE_SUSPENDED; the argument is the value or failure the
     * frame resumes with.
     */
    public abstract Object invokeSuspend(Object result);

    public void afterResume() {
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation completion = this.completion;
        if (completion instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) completion;
        }
        return null;
    }

    /**
     * Returns null when the class has no DebugMetadata; any reflective failure is rethrown
     * unchecked.
     */
    public StackTraceElement getStackTraceElement() {
        try {
            DebugMetadata annotation = getClass().getAnnotation(DebugMetadata.class);
            String moduleName = null;
            StackTraceElement element = null;
            if (annotation != null) {
                int version = annotation.v();
                // Only metadata version 1 or below is accepted; a newer version throws.
                if (version > 1) {
                    throw new IllegalStateException(("Debug metadata version mismatch. Expected: 1, got " + version
                            + ". Please update the Kotlin standard library.").toString());
                }
                int lineNumber = -1;
                int labelIndex = -1;
                // The state machine label is one ahead of the line table index.
                try {
                    Field labelField = getClass().getDeclaredField("label");
                    labelField.setAccessible(true);
                    Object label = labelField.get(this);
                    Integer labelValue;
                    if (label instanceof Integer) {
                        labelValue = (Integer) label;
                    } else {
                        labelValue = null;
                    }
                    // A missing or non-Integer label counts as 0, which gives index -1 and leaves
                    // the line number at -1. Example: label 3 reads l()[2].
                    labelIndex = (labelValue != null ? labelValue.intValue() : 0) - 1;
                } catch (Exception e) {}
                if (labelIndex >= 0) {
                    lineNumber = annotation.l()[labelIndex];
                }
                // Module lookup methods are resolved once and cached; a sentinel marks them as unavailable.
                ObjectTriple moduleMethods = ComposeRuntime.moduleMethods;
                ObjectTriple unavailable = ComposeRuntime.noModuleMethods;
                // Lookup runs only while the shared field is null. If it fails, for example on a
                // runtime without java.lang.Module, the sentinel is stored, so every later call
                // goes straight to the plain class name.
                if (moduleMethods == null) {
                    try {
                        Method getModule = Class.class.getDeclaredMethod("getModule");
                        Method getDescriptor = getClass().getClassLoader().loadClass("java.lang.Module")
                                .getDeclaredMethod("getDescriptor");
                        Method getName = getClass().getClassLoader()
                                .loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name");
                        moduleMethods = ComposeRuntime.moduleMethods = new ObjectTriple(getModule, getDescriptor, getName);
                    } catch (Exception e) {
                        ComposeRuntime.moduleMethods = unavailable;
                        moduleMethods = unavailable;
                    }
                }
                // Each step stops at the first null, so moduleName stays null unless a String name
                // is actually obtained.
                if (moduleMethods != unavailable) {
                    Method moduleMethod = (Method) moduleMethods.first;
                    Object module;
                    if (moduleMethod != null) {
                        module = moduleMethod.invoke(getClass());
                    } else {
                        module = null;
                    }
                    if (module != null) {
                        Method descriptorMethod = (Method) moduleMethods.second;
                        Object descriptor;
                        if (descriptorMethod != null) {
                            descriptor = descriptorMethod.invoke(module);
                        } else {
                            descriptor = null;
                        }
                        if (descriptor != null) {
                            Method nameMethod = (Method) moduleMethods.third;
                            Object name;
                            if (nameMethod != null) {
                                name = nameMethod.invoke(descriptor);
                            } else {
                                name = null;
                            }
                            if (name instanceof String) {
                                moduleName = (String) name;
                            }
                        }
                    }
                }
                // Example: module m and class a.B give "m/a.B"; without a module name the result
                // is just "a.B".
                String className = moduleName == null ? annotation.c() : moduleName + "/" + annotation.c();
                element = new StackTraceElement(className, annotation.m(), annotation.f(), lineNumber);
            }
            return element;
        } catch (Throwable thrown) {
            // Checked reflection exceptions pass out undeclared through the generic rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Falls back to the runtime class name when no stack element can be built.
        StringBuilder builder = new StringBuilder("Continuation at ");
        Object location = getStackTraceElement();
        if (location == null) {
            location = getClass().getName();
        }
        builder.append(location);
        return builder.toString();
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
