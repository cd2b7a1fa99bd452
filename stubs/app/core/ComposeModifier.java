package app.core;

// Stand-in for Compose UI's Modifier as the sign-in screen names it: every modifier function
// returns this type.
public interface ComposeModifier extends UiModifier {
}
