package app.core;

/** Stand-in for Compose's OffsetMapping between the original and the transformed text. */
public interface OffsetMapper {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
