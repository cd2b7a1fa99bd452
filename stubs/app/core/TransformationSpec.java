package app.core;

/** Stand-in for Compose's VisualTransformation of a text field (how the shown text differs from the value). */
public class TransformationSpec {
}
