package app.core;

// Stand-in for the content of Compose animation's AnimatedContent:
// @Composable AnimatedContentScope.(target) -> Unit, called as (scope, target, composer, changed).
public interface ContentBody {
    Object invoke(Object scope, Object target, Object composer, Object changed);
}
