package app.core;

/** Stand-in for Compose's TtsAnnotation: the base of text-to-speech annotations. */
public abstract class AnnotationBase {
}
