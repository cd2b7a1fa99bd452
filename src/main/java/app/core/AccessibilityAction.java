/*
 * Value type that pairs a label with an ActionHandler. Two instances are equal when both fields
 * are equal, and either field may be null.
 */
package app.core;

/**
 * Pairs a label with an accessibility action.
 */
public final class AccessibilityAction {
    public final String label;
    public final ActionHandler action;

    public AccessibilityAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccessibilityAction)) return false;
        AccessibilityAction that = (AccessibilityAction) o;
        // areEqual is used for both fields, so two null labels or two null actions count as equal.
        if (!Checks.areEqual(label, that.label)) return false;
        if (!Checks.areEqual(action, that.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash with null fields counted as 0; when both fields are null the
        // result is 31 * 0 + 0 = 0.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + label + ", action=" + action + ")";
    }
}
