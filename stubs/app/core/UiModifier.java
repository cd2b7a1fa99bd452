package app.core;

// Stand-in for Compose UI's Modifier interface (renamed): an immutable chain of elements that
// ViewBinder folds into View layout parameters, padding, clicks and scrolling.
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return new ModifierElement(this, ModifierElement.THEN, 0, 0, 0, 0, other, null);
    }
}
