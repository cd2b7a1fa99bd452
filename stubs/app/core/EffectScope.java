package app.core;

// Stand-in for Compose's DisposableEffectScope (renamed): the receiver of a disposable effect's start.
public final class EffectScope {
}
