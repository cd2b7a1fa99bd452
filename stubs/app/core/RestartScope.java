package app.core;

// Stand-in for Compose's RecomposeScopeImpl under the home screen's name; see RecomposeScope.
public class RestartScope extends RecomposeScope {
}
